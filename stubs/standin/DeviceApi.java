// Part of the device stand-in (see HomeNetwork): the device API of a WiFi device.
package standin;

import device.wifinetwork;

/**
 * http://ip:14791/deviceapi/v0/<endpoint>: protobuf in, protobuf out.
 */
class DeviceApi {

    static Device.Response handle(Device device, String endpoint, byte[] body) throws Exception {
        switch (endpoint) {
            case "WifiConnectedStationsGet": {
                wifinetwork.WifiConnectedStationsGet.Builder stations = wifinetwork.WifiConnectedStationsGet.newBuilder();
                for (String mac : device.wifiClients)
                    stations.addConnectedStations(wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.newBuilder()
                            .setMacAddress(mac).setBand(wifinetwork.WifiBand.WIFI_BAND_5G)
                            .setVapType(wifinetwork.WifiVAPType.WIFI_VAP_MAIN_AP).setRxRate(433000).setTxRate(433000));
                return Device.Response.ok(stations.build());
            }
            case "WifiNeighborAPsGet":
            case "WifiRepeaterParametersSet":
            case "WifiRepeatedAPsGet":
                return device instanceof Repeater ? ((Repeater) device).handle(endpoint, body) : Device.Response.notFound();
            default:
                return Device.Response.notFound();
        }
    }
}
