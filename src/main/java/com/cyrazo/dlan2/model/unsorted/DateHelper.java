/*
 * Date checks against the device's current local calendar.
 */
package com.cyrazo.dlan2.model.unsorted;

import java.util.Calendar;

public class DateHelper {

    /**
     * December and the first week of January.
     */
    public static boolean isCurrentDateInChristmasRange() {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, so the named constants are compared. For example, January
        // 6 returns true and January 7 returns false.
        return month == Calendar.DECEMBER || (month == Calendar.JANUARY && day <= 6);
    }
}
