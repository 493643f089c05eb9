// Part of the device stand-in (see HomeNetwork): a WiFi repeater with the device API (MT 2805, the
// Repeater+ ac).
package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import device.wifinetwork;
import garlalio.net;

/**
 * Unconfigured, it is at its unconfigured address and lists the networks it hears; given a
 * network to repeat (WifiRepeaterParametersSet, or WPS) it reboots and comes back configured at its
 * own address, announced with DNS-SD, and reports the network it repeats. Its clients are
 * Device.wifiClients (WifiConnectedStationsGet, in DeviceApi).
 */
public class Repeater extends Device {

    public static final int MT = 2805;
    // offline while it reboots: long enough for every DNS-SD client to see it go (jmdns drops
    // records said goodbye to every 10 s), as a real reboot is
    private static final long REBOOT_MS = 12000;

    /**
     * One band of an access point the repeater hears where it is plugged in.
     */
    public static class Network {
        public final String ssid;
        public final String mac;
        public final wifinetwork.WifiBand band;
        public final int channel;
        // dBm
        public final int signal;
        // kbit/s the repeater gets when it repeats this network
        public final int rate;

        public Network(String ssid, String mac, wifinetwork.WifiBand band, int channel, int signal, int rate) {
            this.ssid = ssid;
            this.mac = mac;
            this.band = band;
            this.channel = channel;
            this.signal = signal;
            this.rate = rate;
        }

        int bars() {
            return signal > -60 ? 3 : signal > -70 ? 2 : signal > -85 ? 1 : 0;
        }
    }

    public final String configuredIp;
    public final List<Network> heard = new CopyOnWriteArrayList<>();
    public volatile boolean configured;
    private volatile boolean running;

    /**
     * An unconfigured repeater at unconfiguredIp that takes configuredIp once configured.
     */
    public Repeater(String unconfiguredIp, String configuredIp, String mac, String serial) {
        super(unconfiguredIp, mac, serial, MT, "cyrazo WiFi Repeater+ ac", "Repeater", "2.1.0",
                net.GetNetworkOverview.Device.Technology.UNKNOWN_TECHNOLOGY);
        this.configuredIp = configuredIp;
        features = "wifi";
    }

    public Network hear(Network network) {
        heard.add(network);
        return network;
    }

    /**
     * Repeats the network ssid with key from now on: a running repeater reboots into it, at its
     * configured address.
     */
    public void configure(String ssid, String key) {
        wifiSsid = ssid;
        wifiKey = key;
        if (!running) {
            ip = configuredIp;
            configured = true;
            return;
        }
        new Thread(() -> {
            try {
                // the answer goes out first
                Thread.sleep(300);
                long down = System.currentTimeMillis();
                stop();
                Thread.sleep(Math.max(0, down + REBOOT_MS - System.currentTimeMillis()));
                ip = configuredIp;
                configured = true;
                start();
            } catch (Exception e) {
                System.err.println("standin: repeater reboot: " + e);
            }
        }, "standin repeater reboot").start();
    }

    /**
     * The WPS buttons pressed on the repeater and on the router of the network ssid: the router
     * hands over its key.
     */
    public void pressWps(String ssid, String key) {
        configure(ssid, key);
    }

    // a host name of its own at each address, as it gets a new one when it moves
    @Override
    String hostName() {
        return "host-" + serial + "-" + ip.replace('.', '-');
    }

    @Override
    void start() throws java.io.IOException {
        super.start();
        running = true;
    }

    @Override
    void stop() {
        running = false;
        super.stop();
    }

    Device.Response handle(String endpoint, byte[] body) throws Exception {
        if (!configured && endpoint.equals("WifiNeighborAPsGet")) {
            wifinetwork.WifiNeighborAPsGet.Builder aps = wifinetwork.WifiNeighborAPsGet.newBuilder();
            for (Network n : heard)
                aps.addNeighborAps(wifinetwork.WifiNeighborAPsGet.NeighborAPInfo.newBuilder().setSsid(n.ssid)
                        .setMacAddress(n.mac).setBand(n.band).setChannel(n.channel).setSignal(n.signal).setSignalBars(n.bars()));
            return Device.Response.ok(aps.build());
        }
        if (!configured && endpoint.equals("WifiRepeaterParametersSet")) {
            wifinetwork.WifiRepeaterParametersSet request = wifinetwork.WifiRepeaterParametersSet.parseFrom(body);
            configure(request.getSsid(), request.getKey());
            return Device.Response.ok(wifinetwork.WifiRepeaterParametersSetResponse.newBuilder()
                    .setResult(wifinetwork.WifiResult.WIFI_SUCCESS).build());
        }
        if (configured && endpoint.equals("WifiRepeatedAPsGet")) {
            wifinetwork.WifiRepeatedAPsGet.Builder aps = wifinetwork.WifiRepeatedAPsGet.newBuilder();
            for (Network n : heard)
                if (n.ssid.equals(wifiSsid))
                    aps.addRepeatedAps(wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo.newBuilder().setSsid(n.ssid)
                            .setBand(n.band).setChannel(n.channel).setSignalBars(n.bars()).setRate(n.rate));
            return Device.Response.ok(aps.build());
        }
        return Device.Response.notFound();
    }
}
