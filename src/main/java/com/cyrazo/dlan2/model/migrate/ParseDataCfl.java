/*
 * Reads a key=value text dump, one entry per list element, and turns it into a network-overview
 * Device record plus serial number, CSRF token and firmware version strings. The constructor only
 * stores the line list and the IPv4 address. Every getter then scans those lines through
 * getValueFromDataCfl, which takes the first line starting with the requested key. Keys that are
 * not found are replaced by fixed defaults, so the getters return non-null strings.
 * ToGarlalioDevice returns null only when there are no lines at all.
 */
package com.cyrazo.dlan2.model.migrate;

import com.cyrazo.dlan2.model.unsorted.MACHelper;

import java.util.List;

import garlalio.net;

//_____________________________________________________________________________

public class ParseDataCfl
	{
    /**
     * Holds the caller's list reference rather than a copy, so later changes to that list are seen
     * by every getter.
     */
    private List<String> m_data;
    private String m_IPv4;

    //_____________________________________________________________________________
    public ParseDataCfl(List<String> data, String ipv4             ) {
        m_data = data;
        m_IPv4 = ipv4;
        }

    //_____________________________________________________________________________
    public net.GetNetworkOverview.Device ToGarlalioDevice (                          ) {
        // Only a missing or empty list gives null; a list that has lines but none of the keys
        // still yields a device filled with defaults.
        if(m_data==null || m_data.size()==0){
            return(null);
            }

        // Two different DEVICE_NAME keys feed the builder: the production one becomes the product
        // name and the node one becomes the user device name.
        String DeviceName = getValueFromDataCfl(m_data, "SYSTEM.PRODUCTION.DEVICE_NAME=" );
        String MAC = getValueFromDataCfl(m_data, "SYSTEM.PRODUCTION.MAC_ADDR=" );
        String PRODUCT_CLASS = getValueFromDataCfl(m_data, "SYSTEM.PRODUCTION.PRODUCT_CLASS=");
        String DEVICE_NAME      = getValueFromDataCfl(m_data, "NODE.GENERAL.DEVICE_NAME=");

        if (DeviceName == null) {
            DeviceName = "";
        }
        if (MAC == null || MAC.length() == 0) {
            MAC = "000000000000";
        }
        // Runs after the fallback, so the default goes through the same MACHelper.PlainMac
        // conversion as a value read from the data.
        MAC = MACHelper.PlainMac(MAC);
        if (PRODUCT_CLASS == null || PRODUCT_CLASS.length() == 0) {
            PRODUCT_CLASS = "MT0";
        }
        if (DEVICE_NAME == null) {
            DEVICE_NAME = "";
        }

        net.GetNetworkOverview.Device.Topology topo = net.GetNetworkOverview.Device.Topology.UNKNOWN_TOPOLOGY;
        net.GetNetworkOverview.Device.Technology tech = net.GetNetworkOverview.Device.Technology.GHN_SPIRIT;

        // Only the IPv4 address, MAC, product id and the two names come from the data; the
        // version, network-name and router fields are fixed literals.
        return net.GetNetworkOverview.Device.newBuilder()
                .setAttachedToRouter(false)
                .clearBridgedDevices()
                .setFriendlyVersion("friendly version")
                .setFullVersion("full version")
                .setIpv4Address(this.m_IPv4)
                .setMacAddress(MAC)
                .setProductId(PRODUCT_CLASS)
                .setProductName(DeviceName)
                .setTechnology(tech)
                .setTopology(topo)
                .setUserDeviceName(DEVICE_NAME)
                .setUserNetworkName("user network")
                .build();
        }

    //_____________________________________________________________________________
    private String getValueFromDataCfl (List<String> data, String key                   ){
        // A plain prefix test with the '=' included in each key, so the first matching line wins
        // and the rest of it after the key is returned unchanged, e.g. 'CSRFTOKEN=ab12' gives
        // 'ab12'.
        if(data == null || key == null || key.length() == 0) {
            return(null);
            }
    
        for (String line : data) {
            if(line.length()==0){ continue; }
            if(line.startsWith(key)){
                return(line.substring(key.length()));
                }
            }

        return(null);
        }

    //_____________________________________________________________________________
    public String getSerialNumber (                                                ) {
        // Any value found is returned as is, without trimming or format checks.
        String ret = getValueFromDataCfl(m_data, "SYSTEM.PRODUCTION.SERIAL_NUMBER=");
        if(ret==null){ ret="0000000000000000"; }
        return(ret);
        }
        
    //_____________________________________________________________________________
    public String getCSRF (                                                        ){
        String ret = getValueFromDataCfl(m_data, "CSRFTOKEN=");
        if(ret==null){ ret="00000000000000000000000000000000"; }
        return(ret);
        }

    //_____________________________________________________________________________
    public String getFirmwareVersion (                                             ){
        String version = getValueFromDataCfl(m_data, "SYSTEM.GENERAL.FW_VERSION="); 
        if(version==null){ return("0.0.0.0"); }
        
        int pos = version.indexOf("7.8.");
        if(pos!=-1){
            version = version.substring(pos);
            }
    
        int divider = version.indexOf('_');
        if(divider != -1){ version = version.substring(0, divider); }

        return(version);
        }

    //_____________________________________________________________________________

}
