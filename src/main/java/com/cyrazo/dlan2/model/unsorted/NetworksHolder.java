package com.cyrazo.dlan2.model.unsorted;

import android.util.Log;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import garlalio.net;

/*
* this is where Networks of the Network Overview get stored
  with main purpose to quickly access required information */
public class NetworksHolder {
    //region PRIVATE DATA
    //Network Overview Networks
    private List<SingleNetwork> m_Networks = new ArrayList<>();

    /**
     * These flags are a cache built by setNetworks and describe only the last list passed in. They
     * stay false until the first call.
     */
    private boolean m_bExistingMagicNet = false;
    private boolean m_bExistingMesh = false;
    private boolean m_bExistingDLANNet = false;
    private boolean m_bExistingRepeaterNet = false;
    //endregion

    //region PUBLIC API
    public boolean ExistMagicNet() {
        return m_bExistingMagicNet;
    }
    public boolean ExistMeshNet() {
        return m_bExistingMesh;
    }
    public boolean ExistDLanNet() { return m_bExistingDLANNet; }

    public boolean ExistRepeaterNet() {
        return m_bExistingRepeaterNet;
    }

    public int Count(){
        return m_Networks.size();
    }

    /**
     * True only when exactly one network is held and getDevice finds an entry for the key
     * "cyrazo.wifi".
     */
    public boolean isOnlyRepeater1200Discovered(){
        //only one Network exists and its a repeater 1200
        if(this.Count() == 1 && getDevice("cyrazo.wifi") != null)
           return true;
        else return false;
    }

    /**
     * The entries are copied into the holder's own list, so later adds or removes on the caller's
     * list do not change it. Null entries are kept but skipped when the flags are computed.
     */
    public void setNetworks(List<SingleNetwork> networks) {
        this.m_Networks.clear();
        this.m_Networks.addAll(networks);

        //cache which network types exist
        boolean existMagic = false;
        boolean existMesh = false;
        boolean existDLan = false;
        boolean existRepeater = false;

        // Mesh is only counted for MAGIC_FULL or MAGIC_LIMITED networks. An IsMesh flag on any
        // other type is ignored.
        for (int i =0; i < networks.size(); i++){
            SingleNetwork net = networks.get(i);
            if(net != null) {
               if (net.NetType == SingleNetwork.NETWORK_TYPE.MAGIC_FULL || net.NetType == SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED) {
                    existMagic = true;
                    if(net.IsMesh)
                        existMesh = true;
                }
                else if (net.NetType == SingleNetwork.NETWORK_TYPE.DLAN){
                   existDLan = true;
               }
                else if (net.NetType == SingleNetwork.NETWORK_TYPE.REPEATER){
                   existRepeater = true;
               }
            }
        }

        // All four flags are assigned after the scan, so they are always replaced together.
        m_bExistingMagicNet = existMagic;
        m_bExistingDLANNet = existDLan;
        m_bExistingRepeaterNet = existRepeater;
        m_bExistingMesh = existMesh;

        //send OneSignal tags only once
        if(App.m_sendOneSignalTags) {
            App.m_sendOneSignalTags = false;
            sendOneSignalTags();
        }else {
            Log.d("checkTags","not first opening");
        }
    }

    /**
     * This reads the flags through App.Networks rather than this instance. The tags match the list
     * just set only when this holder is App.Networks.
     */
    private void sendOneSignalTags() {
        Log.d("checkTags-magic", String.valueOf(App.Networks.ExistMagicNet()));
        Log.d("checkTags-mesh", String.valueOf(App.Networks.ExistMeshNet()));
        OneSignal.sendTag("isMagic", String.valueOf(App.Networks.ExistMagicNet()));
        OneSignal.sendTag("isMesh", String.valueOf(App.Networks.ExistMeshNet()));
        OneSignal.sendTag("isDlan", String.valueOf(App.Networks.ExistDLanNet()));
        OneSignal.sendTag("isRepeater", String.valueOf(App.Networks.ExistRepeaterNet()));
    }


    /**  get Network by position in the actual networks list */
    public SingleNetwork getNetworkByPosition(int position)
    {
        // An out-of-range position returns null instead of throwing.
        if (position <0 || position >= m_Networks.size())
            return null;

        return m_Networks.get(position);
    }

    /**
     * Returns the first network whose GatewayMAC matches. A null mac or no match gives null.
     */
    public SingleNetwork getNetworkByEntryPointMAC(String mac) {
        if(mac == null){
            return null;
        }else {
            for (SingleNetwork net : m_Networks) {
                if (net != null && MACHelper.SameMAC(mac, net.GatewayMAC)) {
                    return net;
                }
            }
        }
        return null;
    }

    /**  get the first Network with the given technology */
    public  SingleNetwork getNetworkByTechnology(SingleNetwork.NETWORK_TYPE netType)
    {
        for (SingleNetwork net : this.m_Networks)
        {
            if (net == null)
                continue;
            if (netType == net.NetType)
                return net;
        }
        return null; //Not found
    }

    /** get Network position in the actual networks list */
    public int getPositionOfNetworkByDeviceIP(String sIP)
    {
        // A null IP or no match also returns 0, which cannot be told apart from a hit in the first
        // network.
        if(sIP != null)
        for (int i=0; i < this.m_Networks.size(); i++)
        {
            SingleNetwork n = this.m_Networks.get(i);
            if (n == null)
                continue;
            if (n.FindDeviceByIP(sIP)!= null)
                return i;
        }
        return 0; //if not found
    }

    /** get Network which contains a Device with MAC */
    public SingleNetwork getNetworkContainingMAC(String MAC)
    {
       if(MAC != null)
        for (SingleNetwork network : this.m_Networks)
        {
            if (network == null)
                continue;
            for (net.GetNetworkOverview.Device dev : network.getDevices())
                if (MACHelper.SameMAC(dev.getMacAddress(), MAC))
                    return network;
        }

        return null; //no one contains this !
    }

    /** classic search by MAC through the network overview list
     * returns Clients and Devices too*/
    public net.GetNetworkOverview.Device getDevice(String mac)
    {
       // Searches networks in list order and returns the first device with a matching MAC, or
       // null.
       if(mac != null)
        for (SingleNetwork network : this.m_Networks)
        {
            if (network == null)
                continue;
            for (net.GetNetworkOverview.Device dev : network.getDevices())
            {
                if (MACHelper.SameMAC(dev.getMacAddress(), mac))
                {
                    return dev;
                }
            }
        }
        return null;
    }

    public String getMacByPosition(int position)
    {
        // An out-of-range position or a null entry gives "" rather than null.
        if (position <0 || position >= this.m_Networks.size())
            return "";

        SingleNetwork net = this.m_Networks.get(position);
        if (net == null)
            return "";

        return net.GatewayMAC;
    }

    /**
     * Keeps the services whose plain MAC is found in the network, in their given order. It returns
     * an empty list, never null, for null input or a network with no devices.
     */
    public static List<DiscoveredDevice> getServicesForNetwork(SingleNetwork network, List<DiscoveredDevice> services){

        List<DiscoveredDevice> result = new ArrayList<>();
        if(services == null || network == null){ //no services or network null
            return result; //result is empty at this point
        } else { //services and network not null
            if (network.getDevicesCount() <= 0) { //network contains no devices
                return result; //result is empty at this point
            } else { //iterate through all given services and look if they belongs to the network
                for (DiscoveredDevice plcService : services) {

                    if(network.FindDeviceByMac(MACHelper.PlainMac(plcService.MAC)))
                        result.add(plcService);
                }
            }
        }
        return result;
    }

    public DiscoveredDevice getServicePLCByMAC(String mac)
    {
        // A null or empty MAC gives null without touching discovery. Otherwise the first PLC with
        // a matching MAC is returned.
        if(mac == null || mac.length() <= 0)
          return null;

        List<DiscoveredDevice> plcs = App.m_Discovery.GetPlc();
        for (DiscoveredDevice se : plcs)
            if (MACHelper.SameMAC(se.MAC, mac))
                return se;

        return null;
    }

    public DiscoveredDevice getServiceDeviceAPIByMAC(String mac)
    {
        // Same rule as getServicePLCByMAC, but it searches the device API services.
        if(mac == null || mac.length() <= 0)
            return null;

        List<DiscoveredDevice> products = App.m_Discovery.GetDeviceApi();
        for (final DiscoveredDevice se : products)
            if (MACHelper.SameMAC(se.MAC, mac))
                return se;

        return null;
    }

    /**  puts a List or ProductIDs of all available 'real' devices into String Output, test if network is up and running */
    public String GetDevicesFeedbackInfo()
    {
        // One row per network, for example "Home: MT1111;MT7230" plus a line separator. An
        // exception stops the loop, and the text built so far is returned.
        final int INITSIZE = 200;
        final char DELIM = ';';
        StringBuffer s = new StringBuffer(INITSIZE);

        try
        {
            for (int idx = 0; idx < m_Networks.size(); idx++)
            {
                SingleNetwork n = m_Networks.get(idx);
                if (n == null)
                    continue;

                List<net.GetNetworkOverview.Device> listDev = n.getDevices();
                if (listDev == null) continue;

                // A network with no usable devices still gets a row, "Name: ", since only a
                // trailing ';' is trimmed.
                s.append(n.Name + ": ");
                for (net.GetNetworkOverview.Device dev : listDev)
                {
                    if (dev == null) continue;

                    s.append(dev.getProductId() + DELIM);
                }
                //delete last ;
                if( s.length() > 0 && s.charAt(s.length()-1) == DELIM)
                    s.deleteCharAt(s.length()-1);

                s.append(System.lineSeparator()); //new row for next network
            }
        }
        catch(Exception e) {
            LogUtils.error(e.toString());
        }

        return s.toString();
    }

    /**  puts a List or ProductIDs of all available 'real' devices into String Output, orderd by MT id
    String comes in the format: MT1111;MT7230;  */
    public String GetDevicesOrderedByMT()
    {
        // Duplicates are kept and the sort is lexicographic. For example MT7230 and MT1111 give
        // "MT1111;MT7230;" with the trailing ';' kept, and no devices give "".
        List<String> listOfMTs = new ArrayList<>();
        final int INITSIZE = 50;
        final char DELIM = ';';

        try
        {
            for (int idx = 0; idx < m_Networks.size(); idx++)
            {
                SingleNetwork n = m_Networks.get(idx);
                if (n == null)
                    continue;

                List<net.GetNetworkOverview.Device> listDev = n.getDevices();
                if (listDev == null) continue;

                for (net.GetNetworkOverview.Device dev : listDev)
                {
                    if (dev == null)
                        continue; //do not add

                    listOfMTs.add(dev.getProductId());
                }
            }
        }
        catch(Exception e) {
            // After an exception, the IDs collected so far are still sorted and returned.
            LogUtils.error(e.toString());
        }

        //sort by MT
        Collections.sort(listOfMTs);
        //create string
        StringBuilder sb = new StringBuilder(INITSIZE);
        for(String mt : listOfMTs){
            sb.append(mt);
            sb.append(DELIM);
        }
        return sb.toString();
    }

    /*
    *  At least one MAGIC FULL network exist
    * */
    public boolean FoundMagicFullNetwork()
    {
        return FoundMagicFullNetworkInList(m_Networks);
    }

    /**
     * A null list gives false, and null entries are skipped.
     */
    public static boolean FoundMagicFullNetworkInList(List<SingleNetwork> networks)
    {
        if(networks != null)
            for (SingleNetwork network : networks){
                if(network != null && network.NetType == SingleNetwork.NETWORK_TYPE.MAGIC_FULL)
                    return true;
        }
        return false;
    }



    public static boolean FoundDLANNetworkInList(List<SingleNetwork> networks)
    {
        if(networks != null)
            for (SingleNetwork network : networks){
                if(network != null && network.NetType == SingleNetwork.NETWORK_TYPE.DLAN)
                    return true;
            }
        return false;
    }



    /**
     * When includeRepeater is false, REPEATER networks are skipped. Returns true on the first
     * network reporting a WiFi device.
     */
    public  boolean WiFiDevicesFoundInNO(boolean includeRepeater)
    {
        if(m_Networks != null)
            for (SingleNetwork net : this.m_Networks)
            {
                if (net == null || (!includeRepeater && net.NetType == SingleNetwork.NETWORK_TYPE.REPEATER))
                    continue;

                if (net.HasWiFiDevice())
                    return true;
            }

        return false;
    }

    /** look for device with given private ip*/
    public boolean existDeviceWithPIv4(String privateNetPIv4){
        // True as soon as any non-null network reports the address.
        if(m_Networks != null)
            for (SingleNetwork net : this.m_Networks) {
                if (net == null)
                    continue;

                if(net.existDeviceWithPIv4(privateNetPIv4))
                    return true;

            }
        return false;
    }

    //endregion

}
