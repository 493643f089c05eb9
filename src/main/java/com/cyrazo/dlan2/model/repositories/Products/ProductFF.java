package com.cyrazo.dlan2.model.repositories.Products;

import com.cyrazo.dlan2.model.Constants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product package as sold, identified by its FF (order code), with the devices it contains.
 * Read from the catalogue assets, e.g.
 * {"FF":"08711","L1":"cyrazo Magic 2 LAN 1-1","L2":"Starter Kit","Country":"DE",
 * "ProductImage":"magic_lan_de","devices":[{"mt":3005,"name":""},{"mt":3005,"name":""}]}.
 */
public class ProductFF
{
    public final String FF;
    public final String Name;
    public final String L1;
    public final String L2;
    public final String Country;
    public final String ProductImage;
    public final Constants.ProductType Type;
    public final boolean Mesh;
    public final boolean HasWiFi;

    private final List<DeviceMT> m_Devices;

    private ProductFF(String ff, String l1, String l2, String country, String productImage, Constants.ProductType type, boolean mesh, List<DeviceMT> devices)
    {
        FF = ff;
        L1 = l1;
        L2 = l2;
        Name = (l1 + " " + l2).trim();
        Country = country;
        ProductImage = productImage;
        Type = type;
        Mesh = mesh;
        m_Devices = devices;

        boolean wifi = false;
        for (DeviceMT d : devices)
            wifi |= d.WiFi;
        HasWiFi = wifi;
    }

    /**
     * Type and mesh come from the list the entry is read from. Null when a device entry can't be
     * read; a missing FF, L1 or device list throws.
     */
    public static ProductFF __ProductFF_FromJson(JSONObject o, Constants.ProductType type, boolean mesh) throws JSONException
    {
        List<DeviceMT> devices = new ArrayList<>();
        JSONArray jDevices = o.getJSONArray("devices");
        for (int i = 0; i < jDevices.length(); i++)
        {
            JSONObject d = jDevices.optJSONObject(i);
            if (d == null)
                return null;
            devices.add(ListDeviceMT.getInstance().Get(d.optInt("mt"), d.optString("name")));
        }

        return new ProductFF(o.getString("FF"), o.getString("L1"), o.optString("L2"), o.optString("Country"),
                o.optString("ProductImage"), type, mesh, devices);
    }

    /**
     * A copy: callers may sort it.
     */
    public List<DeviceMT> GetDevices()
    {
        return new ArrayList<>(m_Devices);
    }

    public int DevicesCount()
    {
        return m_Devices.size();
    }

    public int WiFiDevicesCount()
    {
        int count = 0;
        for (DeviceMT d : m_Devices)
            if (d.WiFi)
                count++;
        return count;
    }

    public boolean HasPlusWiFiDevice()
    {
        for (DeviceMT d : m_Devices)
            if (d.WiFi && d.IsPlus())
                return true;
        return false;
    }

    public boolean HasDinRailDevice()
    {
        for (DeviceMT d : m_Devices)
            if (d.IsDinRail())
                return true;
        return false;
    }
}
