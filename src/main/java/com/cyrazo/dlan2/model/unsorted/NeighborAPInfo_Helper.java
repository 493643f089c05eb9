/*
 * Maps Wi-Fi signal strength to a bar level or a drawable resource id, with horizontal and
 * vertical image sets. The strength comes either as dBm or as a 0–3 bar count.
 */
package com.cyrazo.dlan2.model.unsorted;

import com.cyrazo.dlan2.R;

public class NeighborAPInfo_Helper
{
    /**
     * Thresholds: above -60 gives 3, above -70 gives 2, above -85 gives 1, otherwise 0; for
     * example, -65 dBm gives 2. When hasInternet is true it returns -1 whatever the dbm, and
     * getStrengthImageHorizontal turns -1 into the no-bars image.
     */
    public static int getBars(int dbm, boolean hasInternet)
    {
        if(hasInternet)
            return -1;

        if(dbm > -60)
            return 3;
        else if (dbm > -70)
            return 2;
        else if (dbm > -85)
            return 1;

        return 0;
    }

    public static int getStrengthImageHorizontal(int signal01234)
    {
        if(signal01234 == 3)
            return R.drawable.wifi_bars_3;
        else if(signal01234 == 2)
            return R.drawable.wifi_bars_2;
        else if(signal01234 == 1)
            return R.drawable.wifi_bars_1;
        else if(signal01234 == 0)
            return R.drawable.wifi_bars_0;

        return R.drawable.wifi_bars_no;
    }

    public static int getStrengthImageHorizontalDB(int dbm, boolean hasInternet)
    {
        if(hasInternet)
            return R.drawable.wifi_bars_no;

        if(dbm > -60)
            return R.drawable.wifi_bars_3;
        else if (dbm > -70)
            return R.drawable.wifi_bars_2;
        else if (dbm > -85)
            return R.drawable.wifi_bars_1;
        else if (dbm <= -85)
            return R.drawable.wifi_bars_0;

        return 0;
    }

    /**
     * Unlike the horizontal set, any value outside 1–3, including 0 and -1, gets the none image.
     */
    public static int getStrengthImageVertical(int signal01234)
    {
        if(signal01234 == 3)
            return R.drawable.wifi_signal_full;
        else if(signal01234 == 2)
            return R.drawable.wifi_signal_medium;
        else if(signal01234 == 1)
            return R.drawable.wifi_signal_low;

        return R.drawable.wifi_signal_none;
    }
}
