/*
 * Lazily builds one shared catalogue of device models from five JSON asset lists and resolves a
 * model from a numeric code and a product name. The constructor fills four maps. Magic and Mesh
 * entries share one map keyed by code, dLAN entries with codes go to a second, dLAN entries
 * without codes are keyed by exact name, and Repeater entries go to a fourth. Get tries those maps
 * and the name-based builders in a fixed order and otherwise builds a generic entry, so it never
 * returns null. The maps are written only while the single instance is constructed.
 */
package com.cyrazo.dlan2.model.repositories.Products;

import com.cyrazo.dlan2.model.Constants;
import com.cyrazo.dlan2.model.unsorted.AssetsHelper;
import com.cyrazo.dlan2.model.unsorted.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDeviceMT
{
    /**
     * Public name fragments: _PLUS1_ and _PLUS2_ mark plus models, and _DINRAIL_ marks DIN-rail
     * ones in the builders below.
     */
    public static final String _1200_ = "1200";
    public static final String _550_ = "550";
    public static final String _PLUS1_ = "+";
    public static final String _PLUS2_ = "PLUS";
    public static final String _DINRAIL_ = "DINRAIL";
    private static final String _DLAN_ = "DLAN";
    private static final String _SAT_ = "SAT";
    private static final String _CAM_ = "CAM";
    private static final String _GENERIC_DLAN_PICTURE_ = "generic_dlan";
    /**
     * Any of these three fragments marks a name as WiFi. The fragments are upper case because
     * every test runs on the upper-cased name.
     */
    private static final String _WIFI_ = "WIFI";
    private static final String _WLAN_ = "WLAN";
    private static final String _WIRELESS_ = "WIRELESS";
    private static final String _MAGIC_ = "MAGIC";
    private static final String _MAGIC_LAN1_ = "CYRAZO MAGIC 1 LAN";
    private static final String _MAGIC_LAN2_ = "CYRAZO MAGIC 2 LAN";
    private static final String _MAGIC_WIFI1_ = "CYRAZO MAGIC 1 WIFI";
    private static final String _MAGIC_WIFI2_ = "CYRAZO MAGIC 2 WIFI";
    private static final String _MESH_ = "MESH";

    /**
     * Used only by IsSingleBand. "DLAN 550 WIFI" does not match inside "DLAN 550+ WIFI" because of
     * the "+", so both forms are listed.
     */
    private static final String _MAGIC1_WIFI_1_0_ = "MAGIC 1 WIFI 1-0";
    private static final String _550_PLUS_WIFI_ = "DLAN 550+ WIFI";
    private static final String _550_WIFI_ = "DLAN 550 WIFI";

    private static final int[][] m_alternativeMT =
    {
        {3129,          3072},
        {3130,          3073},
        {3131,          3074},
        {3132,          3075}
    };

    /**
     * volatile lets getInstance read INSTANCE without the lock and still see a fully built object
     * once it is set.
     */
    private static volatile ListDeviceMT INSTANCE = null;

    public static ListDeviceMT getInstance()
    {
        if (INSTANCE==null)
        {
            synchronized (ListDeviceMT.class) {
                // The second null test inside the lock stops two threads that both saw null from
                // each building and loading the catalogue.
                if (INSTANCE==null) {
                    INSTANCE = new ListDeviceMT();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Holds both the Magic and Mesh lists keyed by code. A Mesh entry with the same code as a
     * Magic one replaces it, because Mesh loads second.
     */
    private Map<Integer, DeviceMT> m_map_Magic = new HashMap<>();
    private Map<Integer, DeviceMT> m_map_dLAN = new HashMap<>();
    /**
     * Keyed by ProductName, so Get matches it only on the exact, case-sensitive name.
     */
    private Map<String, DeviceMT> m_map_dLAN_noMT = new HashMap<>();
    private Map<Integer, DeviceMT> m_map_Repeater = new HashMap<>();

    public final List<String> m_load_errors = new ArrayList<>();

    private ListDeviceMT()
    {
        final long start = System.currentTimeMillis();
        AssetsHelper assetsHelper = new AssetsHelper();

        m_map_Magic.clear();
        m_map_dLAN_noMT.clear();
        m_map_Repeater.clear();

        // Each call parses one asset list. The flags pick the target map, and also the type and
        // mesh flag stamped on every entry.
        Load(assetsHelper.loadMagicDevicesMTList(), true, false, Constants.ProductType.Magic, false);
        Load(assetsHelper.loadMeshDevicesMTList(), true, false, Constants.ProductType.Magic, true);
        Load(assetsHelper.loaddLANDevicesMTList(), false, false, Constants.ProductType.dLAN, false);
        Load(assetsHelper.loaddLANDevicesMTList_noCodes(), false, true, Constants.ProductType.dLAN, false);
        LoadRepeater(assetsHelper.loadRepeaterDevicesMTList());

        LogUtils.info("DevicesMT load duration: "+(System.currentTimeMillis()-start));
    }

    /**
     * Parses the "list" array into m_map_Repeater keyed by code and skips entries that fail to
     * convert. A parse error for the whole list empties the map, including entries already added.
     */
    private void LoadRepeater(String data)
    {
        try
        {
            JSONObject jo = new JSONObject(data);
            JSONArray jArr = jo.getJSONArray("list");
            if (jArr != null)
            {
                int i;
                for (i = 0; i < jArr.length(); i++)
                {
                    DeviceMT it = __DeviceMT_FromJson((JSONObject) jArr.get(i), Constants.ProductType.Repeater, false);
                    if (it != null)
                    {
                        m_map_Repeater.put(it.MTCode, it);
                    }
                }
            }
        }
        catch(JSONException e)
        {
            m_map_Repeater.clear();
        }
    }

    /**
     * The magic flag wins over noMT. A noMT entry is stored by name and all others by code, and a
     * later entry with the same key replaces an earlier one.
     */
    private void Load(String data, boolean magic, boolean noMT, Constants.ProductType productType, boolean isMesh)
    {
        try
        {
            JSONObject jo = new JSONObject(data);
            JSONArray jArr = jo.getJSONArray("list");
            if (jArr != null)
            {
                int i;
                for (i = 0; i < jArr.length(); i++)
                {
                    DeviceMT it = __DeviceMT_FromJson((JSONObject) jArr.get(i), productType, isMesh);
                    if (it != null)
                    {
                        if(magic)
                            m_map_Magic.put(it.MTCode, it);
                        else if(noMT)
                            m_map_dLAN_noMT.put(it.ProductName, it);
                        else
                            m_map_dLAN.put(it.MTCode, it);
                    }
                }
            }
        }
        catch(JSONException e)
        {
            // Clears the whole target map, so a broken Mesh list also discards the Magic entries
            // loaded before it.
            if(magic)
                m_map_Magic.clear();
            else if(noMT)
                m_map_dLAN_noMT.clear();
            else
                m_map_dLAN.clear();
        }
    }

    /**
     * Returns null after printing the stack trace when wifi, mt, name, icon or photo cannot be
     * read. Callers skip null results.
     */
    private static DeviceMT __DeviceMT_FromJson(JSONObject jsonObject, Constants.ProductType type, boolean isMesh)
    {
        if(jsonObject ==null)
            return null;

        try
        {
            boolean wifi = false;
            // Only whether "wifi" holds non-empty text counts, not what it says, so "no" also sets
            // WiFi while "" leaves it false.
            String aux = jsonObject.getString("wifi");
            if(aux!=null && aux.length() > 0)
                wifi = true;

            DeviceMT entry = new DeviceMT(
                    jsonObject.getInt("mt"),
                    type,
                    isMesh,
                    jsonObject.getString ("name"),
                    wifi,
                    jsonObject.getString ("icon"),
                    jsonObject.getString ("photo")
            );
            return entry;
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a Magic WiFi entry with mesh set for any name containing "MESH" in any case, such as
     * "Magic 2 WiFi mesh". A null, empty or other name gives null.
     */
    private DeviceMT GetDefaultIfMesh(final int mtCode, final String productName)
    {
        if (productName == null || productName.length() == 0)
            return null;
        String temp = productName.toUpperCase();
        boolean mesh = temp.contains(_MESH_);
        if (!mesh)
            return null;

        Constants.ProductType type = Constants.ProductType.Magic;
        boolean wifi = true;
        String name = productName;
        String pict_list = "eu_wifi";
        String pict_info = "magic_wifi_de";

        return new DeviceMT(mtCode, type, mesh, name, wifi, pict_list, pict_info);
    }

    /**
     * Any name containing "MAGIC" yields a Magic entry, WiFi by default. Only names containing
     * "CYRAZO MAGIC 1 LAN" or "2 LAN" become LAN, so "Magic 1 LAN" without the prefix stays WiFi.
     * DIN-rail is checked only when the name is not one of the "CYRAZO MAGIC n WIFI" forms.
     */
    private DeviceMT GetDefaultIfMagic(final int mtCode, final String productName)
    {
        if(productName==null || productName.length()==0)
            return null;

        String temp = productName.toUpperCase();
        boolean magic = temp.contains(_MAGIC_);
        if(!magic)
            return null;

        Constants.ProductType type = Constants.ProductType.Magic;
        boolean mesh = false;
        boolean wifi = true;
        String name = productName;
        String pict_list = "eu_wifi";
        String pict_info = "magic_wifi_de";

        // Example: "Cyrazo Magic 2 LAN DinRail" counts as LAN, so it takes the LAN pictures and
        // the DIN-rail test never runs.
        boolean lan = (temp.contains(_MAGIC_LAN1_) || temp.contains(_MAGIC_LAN2_));
        boolean lanDinRail = false;
        if(lan)
        {
            wifi = false;
            pict_list = "eu_lan";
            pict_info = "magic_lan_de";
        }
        else
        {
            boolean wifiMagic = (temp.contains(_MAGIC_WIFI1_) || temp.contains(_MAGIC_WIFI2_));
            if(!wifiMagic)
            {
                lanDinRail = temp.contains(ListDeviceMT._DINRAIL_);
                if(lanDinRail)
                {
                    wifi = false;
                    pict_list = "dinrail_icon";
                    pict_info = "ps_dinrail_sk_de_02_screen";
                }
            }
        }

        return new DeviceMT(mtCode, type, mesh, name, wifi, pict_list, pict_info);
    }

    /**
     * Returns null unless the name contains "DLAN". Mesh is always false here.
     */
    private DeviceMT GetDefaultIfdLAN(final int mtCode, final String productName)
    {
        if(productName==null || productName.length()==0)
            return null;

        String temp = productName.toUpperCase();
        boolean dlan = temp.contains(_DLAN_);
        if(!dlan)
            return null;

        boolean plus = (temp.contains(_PLUS1_) || temp.contains(_PLUS2_));
        boolean wifi = (temp.contains(_WIFI_) || temp.contains(_WLAN_) || temp.contains(_WIRELESS_));
        // CAM is tested before SAT. Either one gives the generic picture for both images before
        // any plus or DIN-rail test runs.
        if(temp.contains(_CAM_))
            return new DeviceMT(mtCode, Constants.ProductType.dLAN, false, productName, wifi, _GENERIC_DLAN_PICTURE_, _GENERIC_DLAN_PICTURE_);
        else if(temp.contains(_SAT_))
            return new DeviceMT(mtCode, Constants.ProductType.dLAN, false, productName, wifi, _GENERIC_DLAN_PICTURE_, _GENERIC_DLAN_PICTURE_);

        String pict_list = "eu_wifi";
        String pict_info = "magic_wifi_de";
        // DIN-rail wins first. Otherwise LAN without plus gives mini_lan, LAN with plus gives
        // eu_lan, WiFi without plus gives mini_wifi, and WiFi with plus keeps the defaults. For
        // example, "dLAN 550+ WiFi" keeps eu_wifi and magic_wifi_de.
        boolean dinRail = temp.contains(ListDeviceMT._DINRAIL_);
        if(dinRail)
        {
            pict_list = "dinrail_icon";
            pict_info = "ps_dinrail_sk_de_02_screen";
        }
        else
        {
            if(!wifi)
            {
                if(!plus)
                {
                    pict_list = "mini_lan";
                    pict_info = "dlan_mini_lan";
                }
                else
                {
                    pict_list = "eu_lan";
                    pict_info = "magic_lan_de";
                }
            }
            else if(!plus)
            {
                pict_list = "mini_wifi";
                pict_info = "dlan550_wifi";
            }
        }

        return new DeviceMT(mtCode, Constants.ProductType.dLAN, false, productName, wifi, pict_list, pict_info);
    }

    /**
     * Accepts any name, including null, which becomes "" and leaves both flags false, giving
     * mini_lan. The info picture is always the generic one. The null name is passed on and stored
     * as "" by DeviceMT.
     */
    private DeviceMT GetDefaultAlien(final int mtCode, final String productName)
    {
        String temp = productName==null? "" : productName;
        temp = temp.toUpperCase();

        boolean plus = (temp.contains(_PLUS1_) || temp.contains(_PLUS2_));
        boolean wifi = (temp.contains(_WIFI_) || temp.contains(_WLAN_) || temp.contains(_WIRELESS_));
        if(temp.contains(_CAM_))
            return new DeviceMT(mtCode, Constants.ProductType.dLAN, false, productName, wifi, _GENERIC_DLAN_PICTURE_, _GENERIC_DLAN_PICTURE_);
        else if(temp.contains(_SAT_))
            return new DeviceMT(mtCode, Constants.ProductType.dLAN, false, productName, wifi, _GENERIC_DLAN_PICTURE_, _GENERIC_DLAN_PICTURE_);

        String pict_list = "";
        String pict_info = _GENERIC_DLAN_PICTURE_;
        if(!wifi)
        {
            if(!plus)
            {
                pict_list = "mini_lan";
            }
            else
            {
                pict_list = "eu_lan";
            }
        }
        else if(plus)
        {
            pict_list = "eu_wifi";
        }
        else {
            pict_list = "mini_wifi";
        }
        return new DeviceMT(mtCode, Constants.ProductType.dLAN, false, productName, wifi, pict_list, pict_info);
    }

    /**
     * The first hit wins, in this order: Magic/Mesh map by code (skipped for code 0), the Mesh
     * name rule, the Magic name rule, the dLAN map by code, the no-code map by exact name, the
     * dLAN name rule, the Repeater map, and finally the generic builder. So a known dLAN code
     * whose name contains "MAGIC" still resolves as Magic, and a Repeater code whose name contains
     * "DLAN" is built by the dLAN rule.
     */
    public DeviceMT Get(final int mtCode, final String productName)
    {
        if(mtCode!=0)
        {
            for (Map.Entry<Integer, DeviceMT> entry : m_map_Magic.entrySet())
            {
                if (mtCode == entry.getKey())
                    return entry.getValue();
            }
        }

        DeviceMT defaultDLAN = GetDefaultIfMesh(mtCode, productName);
        if(defaultDLAN!=null)
            return defaultDLAN;

        defaultDLAN = GetDefaultIfMagic(mtCode, productName);
        if(defaultDLAN!=null)
            return defaultDLAN;

        for (Map.Entry<Integer, DeviceMT> entry : m_map_dLAN.entrySet())
        {
            if (mtCode == entry.getKey())
                return entry.getValue();
        }

        for (Map.Entry<String, DeviceMT> entry : m_map_dLAN_noMT.entrySet())
        {
            if (productName.compareTo(entry.getKey())==0)
                return entry.getValue();
        }

        defaultDLAN = GetDefaultIfdLAN(mtCode, productName);
        if(defaultDLAN!=null)
            return defaultDLAN;

        for (Map.Entry<Integer, DeviceMT> entry : m_map_Repeater.entrySet())
        {
            if (mtCode == entry.getKey())
                return entry.getValue();
        }

        // giving up, have no information about this device
        return GetDefaultAlien(mtCode, productName);
    }

    /**
     * Substring test on the upper-cased name, so "Cyrazo dLAN 550 WiFi Set" counts. A null name
     * gives false.
     */
    public static boolean IsSingleBand(final String productName)
    {
        if(productName==null)
            return false;

        String temp = productName.toUpperCase();
        return ( (temp.contains(_550_PLUS_WIFI_))
                || (temp.contains(_550_WIFI_))
                || (temp.contains(_MAGIC1_WIFI_1_0_))
                );
    }

    /**
     * True only for codes loaded from the Repeater list. If that list failed to parse, the map is
     * empty and every code gives false.
     */
    public boolean IsRepeater(int mt)
    {
        for (Map.Entry<Integer, DeviceMT> entry : m_map_Repeater.entrySet())
        {
            if(mt==entry.getKey())
                return true;
        }
        return false;
    }

}
