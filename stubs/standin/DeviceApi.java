// Part of the device stand-in (see HomeNetwork): the device API of a WiFi device.
package standin;

import java.util.ArrayList;
import java.util.List;

import device.wifinetwork;

/**
 * http://ip:14791/deviceapi/v0/<endpoint>: protobuf in, protobuf out.
 */
class DeviceApi {

    static Device.Response handle(Device device, String endpoint, byte[] body) throws Exception {
        switch (endpoint) {
            case "WifiConnectedStationsGet": {
                wifinetwork.WifiConnectedStationsGet.Builder stations = wifinetwork.WifiConnectedStationsGet.newBuilder();
                for (Device.Station station : device.wifiClients)
                    stations.addConnectedStations(wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo.newBuilder()
                            .setMacAddress(station.mac).setBand(station.band).setVapType(station.vap)
                            .setRxRate(station.rxRate).setTxRate(station.txRate));
                return Device.Response.ok(stations.build());
            }
            case "WifiParametersSet":
            case "SetWifiParameters": {
                // devices with the "wifi0" feature take the newer of the two calls
                boolean newer = device.features.contains("wifi0");
                if (newer != endpoint.equals("SetWifiParameters"))
                    return Device.Response.notFound();
                if (device.refusesWifi)
                    return Device.Response.ok(wifinetwork.WifiParametersSetResponse.newBuilder()
                            .setResult(wifinetwork.WifiResult.WIFI_UNKNOWN_ERROR).build());
                wifinetwork.WifiParametersSet request = wifinetwork.WifiParametersSet.parseFrom(body);
                for (Device d : wifiGroup(device)) {
                    d.wifiSsid = request.getSsid();
                    d.wifiKey = request.getKey();
                }
                return Device.Response.ok(wifinetwork.WifiParametersSetResponse.newBuilder()
                        .setResult(wifinetwork.WifiResult.WIFI_SUCCESS).build());
            }
            case "WifiGuestAccessSet": {
                boolean enable = wifinetwork.WifiGuestAccessSet.parseFrom(body).getEnable();
                for (Device d : wifiGroup(device))
                    d.guestWifi = enable;
                return Device.Response.ok(wifinetwork.WifiGuestAccessSetResponse.newBuilder()
                        .setResult(wifinetwork.WifiResult.WIFI_SUCCESS).build());
            }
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

    /**
     * The devices that take a WiFi setting made on this one: the WiFi devices of its mesh (see
     * MeshKit), as the mesh spreads it; else this one alone.
     */
    private static List<Device> wifiGroup(Device device) {
        List<Device> group = new ArrayList<>();
        if (device.powerline != null && device.powerline.mesh) {
            for (Device d : device.powerline.members)
                if (d.features != null && d.features.contains("wifi"))
                    group.add(d);
        } else
            group.add(device);
        return group;
    }
}
