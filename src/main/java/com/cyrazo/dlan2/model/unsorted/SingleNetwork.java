/*
 * Keeps one network's device list and data-rate list, as built from a network overview reply. The
 * constructor works out the mesh flag, the display name and the gateway MAC from the device list,
 * in that order. AppendDevices can later merge in devices seen from another source, matching them
 * by MAC. Callers look up devices by MAC or IP and look up the rate between two MACs. The device
 * list passed in is stored as it is, so appends also change the caller's list.
 */
package com.cyrazo.dlan2.model.unsorted;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListDeviceMT;

import java.util.ArrayList;
import java.util.List;

import garlalio.net;

public class SingleNetwork {
    private List<net.GetNetworkOverview.Device> m_devices = new ArrayList<>();
    private List<net.GetNetworkOverview.DataRate> m_rates = new ArrayList<>();
    public final NETWORK_TYPE NetType;
    public final String Name;
    /**
     * MAC of the first device flagged as attached to the router, or the fixed "unknown MAC" text
     * when no device is flagged.
     */
    public String GatewayMAC;
    /**
     * True only when a non-null, non-empty device list was given at construction.
     */
    public final boolean Inited;
    public final boolean IsMesh;

    /**
     * Set only through SetSourceForNetworkOverview and stored after MACHelper.PlainMac, so it
     * stays null until that call.
     */
    private String m_MACUsedForNetworkOverview;
    private String m_HostUsedForNetworkOverview;

    private static final String __UNKNOWN_MAC_ = "unknown MAC";

    public enum NETWORK_TYPE{
        MAGIC_FULL,
        MAGIC_LIMITED,
        DLAN,
        REPEATER,
        OLD_DLAN
    }

    public List<net.GetNetworkOverview.Device> getDevices() {
        return m_devices;
    }

    public String getHostUsedForNetworkOverview() {
        return m_HostUsedForNetworkOverview;
    }

    public String getMACUsedForNetworkOverview() {
        return m_MACUsedForNetworkOverview;
    }

    public int getDevicesCount() {
        return this.m_devices.size();
    }

    public SingleNetwork
            (
                    NETWORK_TYPE type,
                    List<net.GetNetworkOverview.Device> netOverview
            )
    {
        NetType=type;
        // Must run before Name is chosen, because the name of a full network depends on the mesh
        // flag.
        IsMesh = isMeshNetwork(netOverview);
        Name=getNameFromType(NetType,IsMesh);
        // m_devices has to be assigned before the next line, because getNetworkAttachedDeviceMAC
        // scans this field and not the argument.
        m_devices=(netOverview != null)?netOverview:new ArrayList<net.GetNetworkOverview.Device>();
        GatewayMAC = getNetworkAttachedDeviceMAC();
        Inited = (netOverview != null && netOverview.size() > 0);
    }

    /**
     * Returns true at the first device whose product id and product name resolve to a ListDeviceMT
     * entry with Mesh set; a null or empty list gives false.
     */
    private boolean isMeshNetwork(List<net.GetNetworkOverview.Device> netOverview)
    {
        if (netOverview == null)
            return false;
        for (net.GetNetworkOverview.Device dev : netOverview)
        {
            int code = DeviceMT.MTCodeFromString(dev.getProductId());
            DeviceMT devMt = ListDeviceMT.getInstance().Get(code,dev.getProductName());
            if (devMt != null && devMt.Mesh)
                return true;
        }
        return false;
    }

    /**
     * DLAN and OLD_DLAN share one string resource, and REPEATER and MAGIC_LIMITED return fixed
     * text. MAGIC_FULL reaches the default branch, where IsMesh picks the mesh or the plain name
     * resource.
     */
    private String getNameFromType(NETWORK_TYPE type, boolean IsMesh) {
        switch (type)
        {
            case DLAN:
            case OLD_DLAN:
                return App.getApp().getString(R.string.network_overview_network_name_dlan);
            case REPEATER:
                return "Network Extender";
            case MAGIC_LIMITED:
                return "Magic LAN";
            default:
            {
                int id = IsMesh ? R.string.network_overview_network_name_mesh : R.string.network_overview_network_name_magic;
                return App.getApp().getString(id);
            }
        }
    }

    public void SetDataRates(List<net.GetNetworkOverview.DataRate> rates)
    {
        // A null argument is turned into an empty list so the loop in getDataRate can always run.
        this.m_rates = (rates != null)?rates:new ArrayList<net.GetNetworkOverview.DataRate>();
    }

    public void SetSourceForNetworkOverview(String host, String mac)
    {
        this.m_HostUsedForNetworkOverview  = host;
        this.m_MACUsedForNetworkOverview = MACHelper.PlainMac(mac);
    }

    /**
     * Compares every MAC here with every MAC in the other list through MACHelper.SameMAC, and
     * returns true on the first shared address. An empty list on either side gives false.
     */
    public boolean ContainsSameMAC(List<net.GetNetworkOverview.Device> other_devices)
    {
        if (this.m_devices == null || other_devices == null)
            return false;

        for (int i=0;i<this.m_devices.size();++i)
        {
            String my_mac = this.m_devices.get(i).getMacAddress();
            for (int j=0;j<other_devices.size();++j)
            {
                if (MACHelper.SameMAC(my_mac,other_devices.get(j).getMacAddress()))
                    return true;
            }
        }

        return false;
    }

    /**
     * Each incoming device is compared with every stored device, including ones appended earlier
     * in this call, so a MAC repeated in newDevices is added only once. A device with a new MAC is
     * appended. When the MAC is already known, the stored entry stays as it is, unless it lacks an
     * important field; in that case it is replaced by a merge that prefers its own values.
     */
    public void AppendDevices(List<net.GetNetworkOverview.Device> newDevices)
    {
        if (newDevices == null)
            return;

        for (net.GetNetworkOverview.Device dev : newDevices) {
            boolean addNew = true;
            for (int i = 0; i < m_devices.size(); ++i)
            {
                net.GetNetworkOverview.Device d = m_devices.get(i);
                if (MACHelper.SameMAC(d.getMacAddress(), dev.getMacAddress())) {
                    addNew=false;
                    // A stored entry that already has a product id, product name and IP is never
                    // overwritten by later data.
                    if (MissingImportantDeviceField(d))
                    {
                        net.GetNetworkOverview.Device merged = MergeDevicesInfo(d,dev);
                        if (merged != null)
                            m_devices.set(i,merged);
                    }
                    break;
                }
            }
            if (addNew)
                m_devices.add(dev);
        }
    }

    //Important = Product MT | Product name | IP address
    private static boolean MissingImportantDeviceField(net.GetNetworkOverview.Device dev)
    {
        // A product id equal to "MT0", ignoring case, counts as missing, as does a null or empty
        // value.
        return (dev == null ||
                dev.getProductId() == null || dev.getProductId().length() == 0 || dev.getProductId().compareToIgnoreCase("MT0") == 0 ||
                dev.getProductName() == null || dev.getProductName().length() == 0 ||
                dev.getIpv4Address() == null || dev.getIpv4Address().length() == 0);
    }

    private static net.GetNetworkOverview.Device MergeDevicesInfo(net.GetNetworkOverview.Device a, net.GetNetworkOverview.Device b)
    {
        if (a == null || b == null)
            return null;

        String newIP = a.getIpv4Address() == null || a.getIpv4Address().length() == 0 ? b.getIpv4Address() : a.getIpv4Address();
        String UserDeviceName = a.getUserDeviceName() == null || a.getUserDeviceName().length() == 0 ? b.getUserDeviceName() : a.getUserDeviceName();

        String productName = a.getProductName() == null || a.getProductName().length() == 0 ? b.getProductName() : a.getProductName();
        String fullVersion = a.getFullVersion() == null || a.getFullVersion().length() == 0 ? b.getFullVersion() : a.getFullVersion();
        String friendlyVersion = a.getFriendlyVersion() == null || a.getFriendlyVersion().length() == 0 ? b.getFriendlyVersion() : a.getFriendlyVersion();

        String productId = (a.getProductId() == null ||
                a.getProductId().length() == 0 ||
                a.getProductId().compareToIgnoreCase("MT0") == 0 ||
                a.getProductId().compareToIgnoreCase("MT") == 0) ?
                b.getProductId() : a.getProductId();

        boolean attached = a.getAttachedToRouter() || b.getAttachedToRouter();

        return net.GetNetworkOverview.Device.newBuilder(a)
                .setAttachedToRouter(attached)
                .setIpv4Address(newIP)
                .setProductId(productId)
                .setProductName(productName)
                .setUserDeviceName(UserDeviceName)
                .setFullVersion(fullVersion)
                .setFriendlyVersion(friendlyVersion)
                .build();
    }

    /**
     * Removes colons from the stored MAC only and compares it, ignoring case, with the argument as
     * given. So "AA:BB:CC:DD:EE:FF" matches "aabbccddeeff" but not "aa:bb:cc:dd:ee:ff".
     */
    public boolean FindDeviceByMac(String mac)
    {
        if (mac == null)
            return false;

        for (net.GetNetworkOverview.Device device : this.m_devices)
        {
            String mac_ = device.getMacAddress();
            if (mac_ != null && mac_.replace(":","").compareToIgnoreCase(mac) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first device whose IPv4 text equals the argument, ignoring case; devices with an
     * empty IP are skipped, and a null argument gives null.
     */
    public net.GetNetworkOverview.Device FindDeviceByIP(String IP)
    {
        if (IP != null)
            for (net.GetNetworkOverview.Device device : this.m_devices)
            {
                String ip = device.getIpv4Address();
                if (ip.length()>0&&ip.compareToIgnoreCase(IP) == 0) {
                    return device;
                }
            }
        return null;
    }

    public boolean existDeviceWithPIv4( String IP)
    {
         return FindDeviceByIP(IP) != null;
    }

    /**
     * The result depends on list order: the first device flagged as attached wins.
     */
    private String getNetworkAttachedDeviceMAC()
    {
        net.GetNetworkOverview.Device dev;
        for (int i=0;i<this.m_devices.size();++i)
        {
            dev = this.m_devices.get(i);
            if (dev.getAttachedToRouter())
                return dev.getMacAddress();
        }
        return __UNKNOWN_MAC_;
    }

    /**
     * Rates are directed, so an entry from A to B is not returned for a query from B to A. A null
     * or empty argument, or no match, gives a new entry that carries the two MACs with RX and TX
     * rates of 0.
     */
    public net.GetNetworkOverview.DataRate getDataRate(String mac_source, String mac_destination)
    {
        if (mac_source == null  || mac_source.length() <= 0 || mac_destination == null  || mac_destination.length() <= 0)
            return makeNullDataRate(mac_source, mac_destination);

        for (net.GetNetworkOverview.DataRate dr : this.m_rates)
        {
            if (dr == null)
                continue;
            String src = dr.getMacAddressFrom();
            String dst = dr.getMacAddressTo();
            if (src == null || src.length() == 0 || dst == null || dst.length() == 0)
                continue;

            if (MACHelper.SameMAC(mac_source, src) && MACHelper.SameMAC(mac_destination, dst))
                return dr;
        }
        return makeNullDataRate(mac_source, mac_destination);
    }

    private net.GetNetworkOverview.DataRate makeNullDataRate(String mac_source, String mac_destination) {
        return net.GetNetworkOverview.DataRate.newBuilder().setMacAddressFrom(mac_source).setMacAddressTo(mac_destination).setRxRate(0.0d).setTxRate(0.0d).build();
    }

    /**
     * Uses the same product lookup as isMeshNetwork, but checks the WiFi flag.
     */
    public boolean HasWiFiDevice()
    {
        if (m_devices != null) {
            for (net.GetNetworkOverview.Device device : m_devices) {
                int code = DeviceMT.MTCodeFromString(device.getProductId());
                DeviceMT mt = ListDeviceMT.getInstance().Get(code, device.getProductName());
                if (mt!=null && mt.WiFi) {
                    return true;
                }
            }
        }
        return false;
    }
}
