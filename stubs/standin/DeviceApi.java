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
            case "WifiParametersSet":
            case "SetWifiParameters": {
                // devices with the "wifi0" feature take the newer of the two calls
                boolean newer = device.features.contains("wifi0");
                if (newer != endpoint.equals("SetWifiParameters"))
                    return Device.Response.notFound();
                wifinetwork.WifiParametersSet request = wifinetwork.WifiParametersSet.parseFrom(body);
                device.wifiSsid = request.getSsid();
                device.wifiKey = request.getKey();
                return Device.Response.ok(wifinetwork.WifiParametersSetResponse.newBuilder()
                        .setResult(wifinetwork.WifiResult.WIFI_SUCCESS).build());
            }
            case "WifiGuestAccessSet":
                device.guestWifi = wifinetwork.WifiGuestAccessSet.parseFrom(body).getEnable();
                return Device.Response.ok(wifinetwork.WifiGuestAccessSetResponse.newBuilder()
                        .setResult(wifinetwork.WifiResult.WIFI_SUCCESS).build());
            case "UpdateFirmwareCheck":
                return Device.Response.ok(Firmware.check(device));
            case "UpdateFirmwareStart":
                return Device.Response.ok(Firmware.start(device));
            case "WifiNeighborAPsGet":
            case "WifiRepeaterParametersSet":
            case "WifiRepeatedAPsGet":
                return device instanceof Repeater ? ((Repeater) device).handle(endpoint, body) : Device.Response.notFound();
            default:
                return Device.Response.notFound();
        }
    }
}
