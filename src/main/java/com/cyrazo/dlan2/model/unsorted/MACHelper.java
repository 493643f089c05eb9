package com.cyrazo.dlan2.model.unsorted;

/**
 * MAC addresses arrive as "00:0B:3B:12:34:56", "00-0b-3b-12-34-56" or "000B3B123456". The plain
 * form has no separators and is upper case. Nothing is validated, so pseudo MACs such as
 * "cyrazo.wifi" compare as well.
 */
public class MACHelper {

    /**
     * Returns null for null.
     */
    public static String PlainMac(String mac) {
        if (mac == null)
            return null;

        return mac.trim().replace(":", "").replace("-", "").toUpperCase();
    }

    /**
     * False when either side is null.
     */
    public static boolean SameMAC(String mac1, String mac2) {
        if (mac1 == null || mac2 == null)
            return false;

        return PlainMac(mac1).equals(PlainMac(mac2));
    }
}
