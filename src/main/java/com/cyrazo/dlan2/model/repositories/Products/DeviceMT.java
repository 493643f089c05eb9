/*
 * Describes one device model with a numeric code, product type, mesh and WiFi flags, name and two
 * image names. Null strings are stored as "", so later name tests can call string methods without
 * null checks.
 */
package com.cyrazo.dlan2.model.repositories.Products;

import com.cyrazo.dlan2.model.Constants;

import garlalio.net;

public class DeviceMT
{
    public final int MTCode;
    public final Constants.ProductType Type;
    public final boolean Mesh;
    public final String ProductName;
    public final boolean WiFi;
    public final String Icon;
    public final String Photo;

    public DeviceMT(int mt, Constants.ProductType type, boolean mesh, String productName, boolean wifi, String icon, String photo)
    {
        MTCode = mt;
        Type = type;
        Mesh = mesh;
        ProductName = productName==null? "" : productName;
        WiFi = wifi;
        Icon = icon==null? "" : icon;
        Photo = photo==null? "" : photo;
    }
    /**
     * Keeps only digits and dots, so "MT 3129" gives 3129, while null, empty or digit-free input
     * gives 0. A remaining dot, or a number too large for an int, makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static int MTCodeFromString(final String strMT)
    {
        if(strMT==null || strMT.length()==0)
            return 0;
        String temp = strMT.replaceAll("[^\\d.]", "");
        if(temp.length()==0)
            return 0;
        return Integer.parseInt(temp);
    }
    public static boolean IsMagicType(final net.GetNetworkOverview.Device device)
    {
        // Only the reported technology decides this, never the code or the name.
        return device.getTechnology() == net.GetNetworkOverview.Device.Technology.GHN_SPIRIT;
    }

    public boolean IsPlus()
    {
        // Every Magic model counts as plus except code 3167, and every Repeater does. Any other
        // type decides by a "+" or "PLUS" in the name, so "dLAN 1200+" is plus.
        if(Type == Constants.ProductType.Magic)
            return MTCode != 3167;
        if(Type == Constants.ProductType.Repeater)
            return true;
        String temp = ProductName.toUpperCase();
        return temp.contains("+") || temp.contains("PLUS");
    }

    public boolean IsDinRail()
    {
        return ( MTCode == 2729
                || MTCode == 3166
                || ProductName.toUpperCase().contains("DINRAIL")
                );
    }

    /**
     * Lower-cases both names, maps '|' to '-' and drops "cyrazo ". So "Cyrazo dLAN 550|WiFi"
     * equals "dLAN 550-WiFi". A null argument returns false.
     */
    public boolean SameByProductName(final DeviceMT second)
    {
        boolean result = false;
        if(second==null)
            return result;

        String s = second.ProductName.toLowerCase().replace('|', '-').replace("cyrazo ", "");
        String t = ProductName.toLowerCase().replace('|', '-').replace("cyrazo ", "");
        return (t.compareToIgnoreCase(s) == 0);
    }
}
