// Stand-in for the devices of a home network, which can't be had here: one small program that
// plays them at loopback addresses 127.0.0.x. Devices send FAQ hello packets with inline status
// to 127.0.0.1:19375 or announce themselves with DNS-SD (jmdns), and answer the PLC API, the
// device API and their web UI from their state (see Device, PlcApi, DeviceApi, WebUi).
// Started in-process by the tests and the start command, or alone: java standin.HomeNetwork.
package standin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import device.wifinetwork;
import garlalio.net;

public class HomeNetwork {

    public static final int FAQ_PORT = 19375;
    private static final long HELLO_PERIOD_MS = 5000;

    public final List<Device> devices = new CopyOnWriteArrayList<>();
    private Timer helloTimer;
    private DatagramSocket helloSocket;

    /**
     * A dLAN network of three adapters (FAQ), the first at the router, one with WiFi; and a Magic
     * network of two adapters (DNS-SD), the LAN one at the router, the other with WiFi and three
     * WiFi clients and two LAN clients.
     */
    public static HomeNetwork standard() {
        HomeNetwork home = new HomeNetwork();
        net.GetNetworkOverview.Device.Technology hpav = net.GetNetworkOverview.Device.Technology.HPAV_THUNDERBOLT;
        net.GetNetworkOverview.Device.Technology ghn = net.GetNetworkOverview.Device.Technology.GHN_SPIRIT;
        wifinetwork.WifiBand band2g = wifinetwork.WifiBand.WIFI_BAND_2G;
        wifinetwork.WifiBand band5g = wifinetwork.WifiBand.WIFI_BAND_5G;
        wifinetwork.WifiVAPType mainAp = wifinetwork.WifiVAPType.WIFI_VAP_MAIN_AP;

        Powerline dlan = new Powerline();
        Device d1 = home.add(dlan.add(new Device("127.0.0.2", "00:0B:3B:10:00:02", "1710000000000002", 2730,
                "dLAN 1200+", "Study", "5.4.1", hpav)));
        d1.attachedToRouter = true;
        d1.faq = true;
        Device d2 = home.add(dlan.add(new Device("127.0.0.3", "00:0B:3B:10:00:03", "1710000000000003", 2731,
                "dLAN 1200+ WiFi ac", "Office", "5.4.1", hpav)));
        d2.faq = true;
        d2.features = "wifi";
        d2.wifiSsid = "Home";
        d2.wifiKey = "home-wifi-key";
        d2.wifiClients.add(new Device.Station("3C:22:FB:00:00:01", band2g, mainAp, 144000, 72000));
        Device d3 = home.add(dlan.add(new Device("127.0.0.4", "00:0B:3B:10:00:04", "1710000000000004", 2521,
                "dLAN 550 duo+", "Kitchen", "3.1.0", hpav)));
        d3.faq = true;

        Powerline magic = new Powerline();
        Device m1 = home.add(magic.add(new Device("127.0.0.5", "00:0B:3B:20:00:05", "1811000000000005", 3005,
                "cyrazo Magic 2 LAN 1-1", "Hallway", "7.10.2.77", ghn)));
        m1.attachedToRouter = true;
        Device m2 = home.add(magic.add(new Device("127.0.0.6", "00:0B:3B:20:00:06", "1811000000000006", 3083,
                "cyrazo Magic 2 WiFi next", "Living room", "7.10.2.77", ghn)));
        m2.features = "wifi,wifi0";
        m2.wifiSsid = "Home";
        m2.wifiKey = "home-wifi-key";
        m2.wifiClients.add(new Device.Station("3C:22:FB:00:00:11", band5g, mainAp, 866700, 650000));
        m2.wifiClients.add(new Device.Station("3C:22:FB:00:00:12", band5g, mainAp, 433300, 390000));
        m2.wifiClients.add(new Device.Station("3C:22:FB:00:00:13", band2g, mainAp, 72200, 65000));
        m2.lanClients.add("3C:22:FB:00:00:14");
        m2.lanClients.add("3C:22:FB:00:00:15");
        return home;
    }

    public Device add(Device device) {
        devices.add(device);
        return device;
    }

    /**
     * A device plugged in while the network plays.
     */
    public Device plugIn(Device device) throws IOException {
        add(device).start();
        return device;
    }

    public Device device(String ip) {
        for (Device d : devices)
            if (d.ip.equals(ip))
                return d;
        return null;
    }

    public void start() throws IOException {
        for (Device d : devices) {
            if (d.powerline != null)
                d.powerline.home = this;
            d.start();
        }

        helloSocket = new DatagramSocket();
        helloTimer = new Timer("standin hello", true);
        helloTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                for (Device d : devices)
                    if (d.faq && !d.offline)
                        hello(d);
            }
        }, 0, HELLO_PERIOD_MS);
    }

    void later(TimerTask task, long delayMs) {
        helloTimer.schedule(task, delayMs);
    }

    /**
     * The devices go at once: each one's DNS-SD goodbye takes a few seconds.
     */
    public void stop() throws InterruptedException {
        if (helloTimer != null)
            helloTimer.cancel();
        if (helloSocket != null)
            helloSocket.close();
        List<Thread> stopping = new ArrayList<>();
        for (Device d : devices) {
            Thread t = new Thread(d::stop);
            t.start();
            stopping.add(t);
        }
        for (Thread t : stopping)
            t.join();
    }

    /**
     * hello\0type\0id\0ip\0mask\0status\0packet id\0
     */
    private void hello(Device d) {
        String packet = String.join("\u0000", "hello", d.product, d.plainMac(), d.ip, "255.0.0.0", d.status(),
                String.valueOf(System.currentTimeMillis()), "");
        byte[] data = packet.getBytes(StandardCharsets.UTF_8);
        try {
            helloSocket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), FAQ_PORT));
        } catch (IOException e) {
            System.err.println("standin: hello from " + d.ip + ": " + e);
        }
    }

    public static void main(String[] args) throws Exception {
        HomeNetwork home = standard();
        home.start();
        System.out.println("standin: " + home.devices.size() + " devices playing; Ctrl-C ends");
        Thread.currentThread().join();
    }
}
