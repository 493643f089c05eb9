/*
 * Builds fixed in-memory repeater data as wifinetwork and net protocol-buffer messages:
 * neighbouring access points, a one-device repeater list, repeated access points and connected
 * stations. Each public static method builds its messages anew on every call, and nothing is
 * cached or shared between calls. GetRepeaters gets its single device from the private
 * createFakeRepeater. The two ArrayList results can be changed by the caller. The repeated-AP and
 * station lists are read from built messages, and built protocol-buffer messages are immutable.
 */
package com.cyrazo.dlan2.model.unsorted;

import device.wifinetwork;

import java.util.ArrayList;
import java.util.List;

import garlalio.net;

public class NonConfiguredRepeater_Demo {

    /**
     * demo list of neighbouring Wifi APs
     */
    public static List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> GetRepeaterAPsAvailable()
    {
        // Entries are added in this order and are not sorted. Their signal and bar values pair up
        // as -80/1, -60/2, -35/3 and -95/0, so a stronger signal has more bars.
        List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> r  = new ArrayList<>();
        r.add(
                wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.newBuilder().
                        setBand(wifinetwork.WifiBand.WIFI_BAND_5G).
                        setChannel(1234).
                        setMacAddress("01:02:03:04:05:06").
                        setSignal(-80).
                        setSignalBars(1).
                        setSsid("open street net").
                        build()
        );
        // This entry and the next are on the 2G band, so the list covers the 5G, 2G and unknown
        // bands.
        r.add(
                wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.newBuilder().
                        setBand(wifinetwork.WifiBand.WIFI_BAND_2G).
                        setChannel(9).
                        setMacAddress("66:55:44:33:22:11").
                        setSignal(-60).
                        setSignalBars(2).
                        setSsid("Hacked library").
                        build()
        );
        r.add(
                wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.newBuilder().
                        setBand(wifinetwork.WifiBand.WIFI_BAND_2G).
                        setChannel(3).
                        setMacAddress("00:11:22:33:44:55").
                        setSignal(-35).
                        setSignalBars(3).
                        setSsid("MyHome NET").
                        build()
        );
        // This is the only entry with an unknown band, and it has the weakest signal and zero
        // bars.
        r.add(
                wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.newBuilder().
                        setBand(wifinetwork.WifiBand.WIFI_BAND_UNKNOWN).
                        setChannel(32122).
                        setMacAddress("AA:BB:CC:DD:EE:FF").
                        setSignal(-95).
                        setSignalBars(0).
                        setSsid("MyNeighbour NET").
                        build()
        );
        // The caller gets a plain ArrayList, so it may add or remove entries without affecting
        // later calls.
        return r;
    }


    /**
     * returns a demo list with one fake repeater
     */
    public static List<net.GetNetworkOverview.Device> GetRepeaters(){
        // The list always holds exactly one device.
        List<net.GetNetworkOverview.Device> r = new ArrayList<>();
        r.add( createFakeRepeater() );
        return r;
    }

    /**
     * creates a fake repeater device
     */
    private static net.GetNetworkOverview.Device createFakeRepeater() {
        // Topology and technology are set explicitly to the enums' UNKNOWN values.
        net.GetNetworkOverview.Device.Topology           topo = net.GetNetworkOverview.Device.Topology.UNKNOWN_TOPOLOGY;
        net.GetNetworkOverview.Device.Technology         tech = net.GetNetworkOverview.Device.Technology.UNKNOWN_TECHNOLOGY;

        // clearBridgedDevices on a new builder leaves the bridged-device list empty. The MAC
        // address here equals the "MyHome NET" entry in GetRepeaterAPsAvailable.
        net.GetNetworkOverview.Device.Builder b = net.GetNetworkOverview.Device.newBuilder().
                setAttachedToRouter(true).
                clearBridgedDevices().
                setFriendlyVersion("friendly version").
                setFullVersion("full version").
                setIpv4Address("1.2.3.4").
                setMacAddress("00:11:22:33:44:55").
                setProductId("MT98765").
                setProductName("cyrazo WiFi Repeater+ ac").
                setTechnology(tech).setTopology(topo).
                setUserDeviceName("custom device name").
                setUserNetworkName("user network");
        return b.build();
    }

    public static List<wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> GetRepeatedAPs(){
        // Both repeated APs share one SSID, one per band. Their rates work out to 200*1000 =
        // 200000 and 450*1000 = 450000.
        wifinetwork.WifiRepeatedAPsGet packet = wifinetwork.WifiRepeatedAPsGet.newBuilder().
                addRepeatedAps(  wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.newBuilder().
                        setBand(wifinetwork.WifiBand.WIFI_BAND_2G).
                        setSsid("testFTO").
                        setSignalBars(3).
                        setChannel(4).
                        setRate(200*1000).build()).
                addRepeatedAps(  wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.newBuilder().
                        setBand(wifinetwork.WifiBand.WIFI_BAND_5G).
                        setSsid("testFTO").
                        setSignalBars(2).
                        setChannel(123).
                        setRate(450*1000).build()).
                build();
        // This list belongs to the built message, which cannot be modified.
        return packet.getRepeatedApsList();

    }


    public static List<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> GetRepeaterClients(){
        // Band is set through the raw enum number: two stations use 1 and one uses 2. All three
        // have the main-AP VAP type.
        wifinetwork.WifiConnectedStationsGet packet = wifinetwork.WifiConnectedStationsGet.newBuilder().
                addConnectedStations(  wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.newBuilder().
                        setBandValue(1)  .
                        setVapType(wifinetwork.WifiVAPType.WIFI_VAP_MAIN_AP).
                        setMacAddress("12:34:56:78:90:aa:bb").
                        setRxRate(9988771).
                        setTxRate(123456).
                        build()).
                addConnectedStations(  wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.newBuilder().
                        setBandValue(1)  .
                        setVapType(wifinetwork.WifiVAPType.WIFI_VAP_MAIN_AP).
                        setMacAddress("cc:dd:ee:ff:00:11:22").
                        setRxRate(3434341).
                        setTxRate(78900).
                        build()).
                addConnectedStations(  wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.newBuilder().
                        setBandValue(2)  .
                        setVapType(wifinetwork.WifiVAPType.WIFI_VAP_MAIN_AP).
                        setMacAddress("99:88:77:66:55:44:33").
                        setRxRate(1565656).
                        setTxRate(223344).
                        build()).
                build();
        return packet.getConnectedStationsList();
    }



}
