/*
 * Pulls device facts out of the lines of a device's HTML status page by text search rather than
 * HTML parsing. getSerialNumber and getFirmwareVersion read a line a fixed number of lines below a
 * marker id and strip surrounding <dd> tags. ToGarlalioDevice first requires the page to carry the
 * product marker text, then extracts the MAC, product class and name from single lines and
 * assembles a network-overview Device. Every lookup stops at the first line containing its key, so
 * results depend on how the page is broken into lines. Each field falls back to a fixed default
 * when its line is absent.
 */
package com.cyrazo.dlan2.model.migrate;

import com.cyrazo.dlan2.model.unsorted.MACHelper;

import java.util.List;

import garlalio.net;

//_____________________________________________________________________________

public class ParseIndexHtml {
    private List<String> m_data;
    private String m_IPv4;

    //_____________________________________________________________________________
    public ParseIndexHtml(List<String> data, String ipv4             ) {
        m_data = data;
        m_IPv4 = ipv4;
        }

    //_____________________________________________________________________________
    public String getSerialNumber (                                                ) {

        String SerialNumberTaggedAndSeparated
                = getValueFromIndexHtml_Relative(
                        m_data, "hw_serial_number", 2
                        );
        String SerialNumber = "0000000000000000";
        if(SerialNumberTaggedAndSeparated!=null && SerialNumberTaggedAndSeparated.length()!=0) {
            SerialNumber = SerialNumberTaggedAndSeparated.trim();
            // Tags are removed only when they sit at the very start or end after trimming, so
            // '<dd> ABC </dd>' keeps the spaces inside.
            if (SerialNumber.startsWith("<dd>")) { SerialNumber = SerialNumber.substring(4);           }
            if (SerialNumber.endsWith("</dd>")) { SerialNumber = SerialNumber.substring(0, SerialNumber.length() - 5); }
            }

        return(SerialNumber);
        }

    //_____________________________________________________________________________
    public String getFirmwareVersion(                                              ){
        if(m_data == null){ return("0.0.0.0"); }

        // <p id="sw_version" class="gl-firmware">
        // <li><strong>Software:</strong></li>
        // <li class="device-list">
        // <dd>
        // 7.8.3.24
        // </dd>
        String FirmwareVersionTaggedAndSeparated
                = getValueFromIndexHtml_Relative(
                               m_data, "sw_version", 4
                       );

        String FirmwareVersion = "0.0.0.0";
        // Takes the line four below the first line mentioning sw_version, as in the sample above.
        // Unlike ParseDataCfl there is no cut at '_', so any suffix after the version is kept.
        if(FirmwareVersionTaggedAndSeparated!=null && FirmwareVersionTaggedAndSeparated.length()!=0){
            FirmwareVersion = FirmwareVersionTaggedAndSeparated.trim();
            if (FirmwareVersion.startsWith("<dd>"    )){
                FirmwareVersion = FirmwareVersion.substring(4);
            }
            if (FirmwareVersion.endsWith("</dd>"    )) {
                FirmwareVersion = FirmwareVersion.substring(0, FirmwareVersion.length() - 5);
            }


            int pos = FirmwareVersion.indexOf("7.8.");
            if(pos!=-1){
                FirmwareVersion = FirmwareVersion.substring(pos);
                }

            }

        return(FirmwareVersion);
        }

    //_____________________________________________________________________________
    public net.GetNetworkOverview.Device ToGarlalioDevice (                          ) {

        // Both guards yield null rather than a device filled with defaults, so a page without the
        // product marker text gives no device.
        if (m_data == null || m_data.size() == 0) {
            return (null);
        }

        if (!isCyrazoMAgicLAN(m_data)) {
            return (null);
        }

        net.GetNetworkOverview.Device.Topology topo = net.GetNetworkOverview.Device.Topology.UNKNOWN_TOPOLOGY;
        net.GetNetworkOverview.Device.Technology tech = net.GetNetworkOverview.Device.Technology.GHN_SPIRIT;

        // Returns the text after 'let mymac=' on the first line holding it; only that exact
        // spelling, with no spaces around '=', matches, otherwise MAC keeps its default.
        String MAC_with_delimiter = getValueFromIndexHtml(m_data, "let mymac=", false);
        String MAC = "000000000000";
        if(MAC_with_delimiter!=null && MAC_with_delimiter.length()!=0){
            //let mymac = 'XXXXXXXXXXXX';
            if(MAC_with_delimiter.startsWith("'")){
                MAC_with_delimiter = MAC_with_delimiter.substring(1);
            }

            // E.g. '001122334455';' becomes '001122334455' once the leading quote is dropped and
            // the text is cut at the next quote; a value without quotes is taken whole.
            int pos = MAC_with_delimiter.indexOf("'");
            if(pos != -1 && pos<MAC_with_delimiter.length()){
                MAC_with_delimiter = MAC_with_delimiter.substring(0, pos);
            }

            MAC = MAC_with_delimiter;
            // Only a value read from the page is passed through PlainMac; the default skips it,
            // unlike in ParseDataCfl.
            MAC = MACHelper.PlainMac(MAC);

        }

        String PRODUCT_CLASS = getValueFromIndexHtml(m_data, "id=\"mt\">", false);
        if(PRODUCT_CLASS!=null && PRODUCT_CLASS.length()!=0){
            // value between ':' and '|', e.g. ...:MT0122|...

            int pos = PRODUCT_CLASS.indexOf(":");
            if(pos != -1){
                PRODUCT_CLASS = PRODUCT_CLASS.substring(pos+1);
            }

            pos = PRODUCT_CLASS.indexOf("|");
            if(pos != -1){
                PRODUCT_CLASS = PRODUCT_CLASS.substring(0, pos);
            }
        } else {
            PRODUCT_CLASS = "MT0";
        }

        // notice space...
        String DEVICE_NAME = getValueFromIndexHtml(m_data, "<dd>cyrazo Magic", true);
        if(DEVICE_NAME!=null && DEVICE_NAME.length()!=0){
            //<dd> DEVICE_NAME </dd> (without blanks)

            int pos = DEVICE_NAME.indexOf("<dd>");
            int pos2 = -1;
            if(pos != -1){
                pos2 = DEVICE_NAME.indexOf("<", pos+4);
                if(pos2 != -1){
                    DEVICE_NAME = DEVICE_NAME.substring(pos+4, pos2);
                }
            }
        } else {
            // A page without the marker line gives ' ... ', spaces included, rather than an empty
            // name.
            DEVICE_NAME = " ... ";
        }


        // notice spaces
        String DeviceName = getValueFromIndexHtml(m_data, "<dd>cyrazo Magic", true);
        if(DeviceName!=null && DeviceName.length()!=0){
            //<dd> DEVICE_NAME </dd> (without blanks)

            int pos = DeviceName.indexOf("<dd>");
            int pos2 = -1;
            if(pos != -1){
                pos2 = DeviceName.indexOf("<", pos+4);
                if(pos != -1 && pos2 != -1 && pos<DeviceName.length() && pos2<DeviceName.length()){
                    DeviceName = DeviceName.substring(pos+4, pos2);
                }
            }
        } else {
            DeviceName = " ... ";
        }

        // Only the IPv4 address, MAC, product id and the two names vary with the page; every other
        // field is a fixed literal.
        net.GetNetworkOverview.Device.Builder builder = net.GetNetworkOverview.Device
                .newBuilder()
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
                .setUserNetworkName("user network");

        return (builder.build());
        }

    //_____________________________________________________________________________
    private String getValueFromIndexHtml_Relative(List<String> data, String key, int positionOffset ) {
        if(data == null || key == null || key.length() == 0) {
            return(null);
            }

        // Finds the first line containing the key whose offset line exists; a match too close to
        // the end is skipped and the scan goes on, so a later match can still be used. The target
        // line is returned untrimmed and may be empty.
        for (int i = 0; i < data.size(); i++){
            String line = data.get(i);
            // Empty lines are skipped only as candidates for the key; they still count toward the
            // offset, because i indexes the full list.
            if(line.length()==0){ continue; }
            int position = line.indexOf(key);
            if(position != -1){
                int position_offset = i + positionOffset;
                if (position_offset < data.size()){
                    return(data.get(position_offset));
                    }
                }
            }

        return(null);
        }

    //_____________________________________________________________________________
    private String getValueFromIndexHtml(List<String> data, String key, boolean returnLine){
        if(data == null || key == null || key.length() == 0) {
            return(null);
            }

        // Matches the key anywhere in a line, not only at its start; e.g. key 'id="mt">' on '<p
        // id="mt">A:B|C</p>' returns 'A:B|C</p>', or the whole line when returnLine is true.
        for (String line : data) {
            if(line.length()==0){ continue; }
            int position = line.indexOf(key);
            if(position != -1){
                if(returnLine) {
                    return(line);
                    }
                else {
                    return(line.substring(position+key.length()));
                    }
                }
            }

        return(null);
        }

    //_____________________________________________________________________________
    private boolean isCyrazoMAgicLAN(List<String> data){

        // Checks every line, skipping null entries, and returns true at the first line holding the
        // marker text.
        if(data == null) {
            return (false);
            }
        for(int i=0; i<data.size(); i++){
            String line = data.get(i);
            if(line != null) {
                if (line.contains("cyrazo Magic")) {
                    return(true);
                    }
                }
            }
        return(false);
        }

    //_____________________________________________________________________________

}
