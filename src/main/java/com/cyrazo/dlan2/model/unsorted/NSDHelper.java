/*
 * Reads named values from the TXT records of a discovered DNS-SD service and trims advertised
 * service names down to a product name. Every getter passes a fixed key to GetStringAttribute, so
 * all lookups share its case-insensitive matching and null handling.
 */
package com.cyrazo.dlan2.model.unsorted;

import com.github.druk.rxdnssd.BonjourService;

import java.util.Map;

public class NSDHelper
{

    /**
     * TXT record keys. Matching ignores case, so these need not match the casing the device
     * advertises.
     */
    private static final String __DEVICEAPI_FEATURES__ = "features";
    private static final String __PLC_PATH_ = "Path";
    private static final String __PLC_MAC_ADDRESS_ = "PlcMacAddress";
    /**
     * GetMAC_dlan reads this key, and GetMAC reads the other one; neither lookup falls back to the
     * other.
     */
    private static final String __PLC_OLD_MAC_ADDRESS_ = "DlanMacAddress";
    private static final String __PLC_VER_ = "version";
    private static final String __PLC_TECHNOLOGY_ = "PlcTechnology";

    private static final String __WIFI_PRODUCT_ = "Product";
    private static final String __WIFI_FW_ = "FirmwareVersion";
    private static final String __WIFI_FW_DATE_ = "FirmwareDate";

    private final static String _WIFI_SN_ = "SN";
    private final static String _WIFI_MT_ = "MT";



    public static String GetMAC(BonjourService srv)
    {
        return GetStringAttribute(srv, __PLC_MAC_ADDRESS_);
    }

    public static String GetMAC_dlan(BonjourService srv) { return GetStringAttribute(srv, __PLC_OLD_MAC_ADDRESS_);}

    public static String GetProduct(BonjourService srv)
    {
        return GetStringAttribute(srv, __WIFI_PRODUCT_);
    }

    public static String GetTechnology(BonjourService srv)
    {
        return GetStringAttribute(srv, __PLC_TECHNOLOGY_);
    }

    public static String GetPath(BonjourService srv)
    {
        return GetStringAttribute(srv, __PLC_PATH_);
    }

    public static String GetVer(BonjourService srv)
    {
        return GetStringAttribute(srv, __PLC_VER_);
    }

    public static String GetFeatures(BonjourService srv){ return  GetStringAttribute(srv, __DEVICEAPI_FEATURES__);}

    public static String GetMT(BonjourService srv){return GetStringAttribute(srv, _WIFI_MT_);}
    public static String GetSerialNumber(BonjourService srv){return  GetStringAttribute(srv, _WIFI_SN_);}
    public static String GetFirmwareVersion(BonjourService srv){return GetStringAttribute(srv, __WIFI_FW_);}
    public static String GetFirmwareDate(BonjourService srv){return GetStringAttribute(srv, __WIFI_FW_DATE_);}

    /**
     * Scans the TXT map and returns the value of the first key equal to attributeName, ignoring
     * case. It returns null when srv, the name, the map or a match is missing. If two keys differ
     * only in case, whichever the map iterates first wins.
     */
    public static String GetStringAttribute(BonjourService srv, String attributeName)
    {

        if(srv == null || attributeName == null)
            return null;

        Map<String, String> txts = srv.getTxtRecords();
        if(txts == null)
            return null;

        for(Map.Entry<String, String> entry : txts.entrySet())
        {
            if(entry == null)
                continue;

            if(entry.getKey() == null)
                continue;

            if(entry.getKey().compareToIgnoreCase(attributeName) == 0)
                return entry.getValue();
        }
        return null;
    }


    /**
     * Cuts at the first " #", then at the first " (v". For example, "plc (v4123) #1" becomes "plc
     * (v4123)" and then "plc". A null name gives an empty string, not null.
     */
    public static String GetProductNameFromServiceName(String serviceName)
    {

        if(serviceName == null)
            return "";

        int hashIX = serviceName.indexOf(" #"); // we can have "plc #1" or "plc (v4123) #1"
        if(hashIX != -1)
            serviceName = serviceName.substring(0, hashIX);

        hashIX = serviceName.indexOf(" (v");
        if(hashIX != -1)
            serviceName = serviceName.substring(0, hashIX);

        return serviceName;
    }

}
