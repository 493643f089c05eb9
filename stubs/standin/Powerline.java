// Part of the device stand-in (see HomeNetwork): one powerline network of devices.
package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import garlalio.net;

/**
 * The devices that see each other over the power line. Every member's PLC API answers
 * GetNetworkOverview with all members and the data rates between them.
 */
public class Powerline {

    public final List<Device> members = new CopyOnWriteArrayList<>();
    // plugged in, their pairing button pressed: they join at the next PairDeviceStart (see Pairing)
    public final List<Device> waiting = new CopyOnWriteArrayList<>();
    volatile HomeNetwork home;
    // a mesh's WiFi devices share their WiFi settings (see MeshKit)
    public volatile boolean mesh;

    public Device add(Device device) {
        device.powerline = this;
        members.add(device);
        return device;
    }

    public Device find(String mac) {
        for (Device d : members)
            if (d.plainMac().equalsIgnoreCase(mac.replace(":", "")))
                return d;
        return null;
    }

    net.GetNetworkOverview overview() {
        net.GetNetworkOverview.LogicalNetwork.Builder network = net.GetNetworkOverview.LogicalNetwork.newBuilder();
        for (Device from : members) {
            network.addDevices(from.overviewEntry());
            for (Device to : members) {
                if (from != to)
                    network.addDataRates(net.GetNetworkOverview.DataRate.newBuilder()
                            .setMacAddressFrom(from.mac).setMacAddressTo(to.mac)
                            .setTxRate(rate(from, to)).setRxRate(rate(to, from)).build());
            }
        }
        return net.GetNetworkOverview.newBuilder().setNetwork(network.build()).build();
    }

    // a fixed rate per pair, lower the further apart the addresses are
    private static double rate(Device from, Device to) {
        int a = Integer.parseInt(from.ip.substring(from.ip.lastIndexOf('.') + 1));
        int b = Integer.parseInt(to.ip.substring(to.ip.lastIndexOf('.') + 1));
        return 900 - 100 * Math.abs(a - b) - (a < b ? 20 : 0);
    }
}
