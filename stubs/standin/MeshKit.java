// Part of the device stand-in (see HomeNetwork): the devices of a mesh package, Magic WiFi devices
// that come paired into one Magic network, a mesh: WiFi settings made on one apply to all.
package standin;

import java.util.ArrayList;
import java.util.List;

import garlalio.net;

public class MeshKit {

    /**
     * count devices of the package's MT and product at 127.0.0.first and on, fresh from the box
     * (no name, no WiFi set), one Magic network whose first device is at the router. Each has the
     * PLC API and the device API ("wifi,wifi0") and is announced with DNS-SD.
     */
    public static List<Device> devices(int first, int count, int mt, String product) {
        Powerline mesh = new Powerline();
        mesh.mesh = true;
        List<Device> devices = new ArrayList<>();
        for (int n = first; n < first + count; n++) {
            Device d = mesh.add(new Device("127.0.0." + n, String.format("00:0B:3B:40:00:%02X", n),
                    String.format("19130000000%05d", n), mt, product, "", "7.12.2.96", net.GetNetworkOverview.Device.Technology.GHN_SPIRIT));
            d.features = "wifi,wifi0";
            d.attachedToRouter = n == first;
            devices.add(d);
        }
        return devices;
    }
}
