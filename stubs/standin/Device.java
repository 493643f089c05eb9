// Part of the device stand-in (see HomeNetwork): one device of the home network.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import device.wifinetwork;
import garlalio.net;

/**
 * A device at its own loopback address. It answers the PLC API (port 47219) when it is a
 * powerline device, the device API (port 14791) when it has one, and its web UI (port 80); it
 * announces itself with FAQ hellos and/or DNS-SD. Its fields are its state.
 */
public class Device {

    public static final int PLC_PORT = 47219;
    public static final int DEVICE_API_PORT = 14791;
    public static final int WEB_PORT = 80;
    private static final AtomicInteger STARTS = new AtomicInteger();

    // a repeater moves to another address when it reboots configured
    public volatile String ip;
    public final String mac;
    public final String serial;
    public final int mt;
    public final String product;
    public final net.GetNetworkOverview.Device.Technology technology;
    public volatile String name;
    public volatile String firmware;
    public volatile String firmwareDate = "2020-06-05";
    public volatile boolean attachedToRouter;
    public volatile Powerline powerline;
    // null: no device API
    public volatile String features;
    // announced with FAQ hellos, else with DNS-SD
    public volatile boolean faq;

    public volatile String wifiSsid = "";
    public volatile String wifiKey = "";
    public volatile boolean guestWifi;
    // answers WiFi settings with an error and keeps its own
    public volatile boolean refusesWifi;
    public final List<Station> wifiClients = new CopyOnWriteArrayList<>();
    // the MACs of the devices plugged into its LAN ports
    public final List<String> lanClients = new CopyOnWriteArrayList<>();
    public volatile boolean identifying;
    // the firmware an update through the device API installs; null: none offered
    public volatile String newFirmware;
    // old Magic firmware that answers only on its web UI, on its power line or not (see MagicLimited)
    public volatile boolean limited;
    // that web UI has /assets/data.cfl, else only its index page
    public volatile boolean dataCfl = true;
    // old Linux firmware: sysinfo over IPv6 and a firmware upload on its web UI (see LinuxHost)
    public volatile LinuxHost linux;
    // the name of the last firmware file uploaded to the web UI
    public volatile String uploaded;
    // off the network while it reboots (see Firmware)
    volatile boolean offline;
    volatile boolean running;

    private final List<HttpServer> servers = new ArrayList<>();
    private JmDNS dnssd;

    public Device(String ip, String mac, String serial, int mt, String product, String name, String firmware,
                  net.GetNetworkOverview.Device.Technology technology) {
        this.ip = ip;
        this.mac = mac;
        this.serial = serial;
        this.mt = mt;
        this.product = product;
        this.name = name;
        this.firmware = firmware;
        this.technology = technology;
    }

    String hostName() {
        return "host-" + serial;
    }

    public String plainMac() {
        return mac.replace(":", "");
    }

    synchronized void start() throws IOException {
        running = true;
        if (powerline != null && !limited)
            serve(PLC_PORT, "plcnetapi");
        if (features != null)
            serve(DEVICE_API_PORT, "deviceapi");
        serve(WEB_PORT, "");
        if (linux != null) {
            linux.start(this);
            return;
        }

        dnssd = JmDNS.create(InetAddress.getByName(ip), hostName());
        // a name of its own per start, so that a run never meets the records of an earlier run
        String service = product + " #" + serial + "-" + STARTS.incrementAndGet();
        if (!faq && powerline != null && !limited)
            dnssd.registerService(ServiceInfo.create("_dvl-plcnetapi._tcp.local.", service, PLC_PORT, 0, 0, plcTxt()));
        if (!faq && features != null)
            dnssd.registerService(ServiceInfo.create("_dvl-deviceapi._tcp.local.", service, DEVICE_API_PORT, 0, 0, deviceApiTxt()));
        dnssd.registerService(ServiceInfo.create("_http._tcp.local.", service, WEB_PORT, ""));
    }

    synchronized void stop() {
        running = false;
        offline = false;
        for (HttpServer server : servers)
            server.stop(0);
        servers.clear();
        if (linux != null)
            linux.stop();
        if (dnssd != null) {
            dnssd.unregisterAllServices();
            try {
                dnssd.close();
            } catch (IOException ignored) {
            }
            dnssd = null;
        }
    }

    Map<String, String> plcTxt() {
        Map<String, String> txt = new HashMap<>();
        txt.put("PlcMacAddress", plainMac());
        txt.put("PlcTechnology", technology.name());
        txt.put("Product", product);
        txt.put("Path", "plcnetapi");
        txt.put("version", "v0");
        return txt;
    }

    Map<String, String> deviceApiTxt() {
        Map<String, String> txt = new HashMap<>();
        txt.put("SN", serial);
        txt.put("MT", String.valueOf(mt));
        txt.put("Product", product);
        txt.put("FirmwareVersion", firmware);
        txt.put("FirmwareDate", firmwareDate);
        txt.put("features", features);
        txt.put("Path", "deviceapi");
        txt.put("version", "v0");
        return txt;
    }

    /**
     * The status document of the FAQ hello.
     */
    String status() {
        StringBuilder xml = new StringBuilder("<device><status><device-type>").append(product)
                .append("</device-type><hostname>host-").append(serial).append("</hostname><serial-number>").append(serial)
                .append("</serial-number><mt-number>").append(mt).append("</mt-number></status><firmware><date>")
                .append(firmwareDate).append("</date><version>").append(firmware).append("</version></firmware>")
                .append("<powerline><technology>").append(technology.name()).append("</technology><mac-address>")
                .append(mac).append("</mac-address></powerline>");
        if (features != null)
            xml.append("<deviceapi><path>deviceapi</path><port>").append(DEVICE_API_PORT)
                    .append("</port><version>v0</version><features>").append(features).append("</features></deviceapi>");
        if (powerline != null)
            xml.append("<plcnetapi><path>plcnetapi</path><port>").append(PLC_PORT).append("</port><version>v0</version></plcnetapi>");
        return xml.append("</device>").toString();
    }

    /**
     * This device as the PLC API's overview lists it. Its bridged devices are its LAN clients and,
     * with WiFi, its WiFi clients and itself.
     */
    net.GetNetworkOverview.Device overviewEntry() {
        net.GetNetworkOverview.Device.Builder entry = net.GetNetworkOverview.Device.newBuilder().addAllBridgedDevices(lanClients);
        if (features != null && features.contains("wifi")) {
            for (Station station : wifiClients)
                entry.addBridgedDevices(station.mac);
            entry.addBridgedDevices(mac);
        }
        return entry
                .setProductName(product)
                .setProductId("MT" + mt)
                .setFriendlyVersion(firmware)
                .setFullVersion(firmware)
                .setUserDeviceName(name)
                .setMacAddress(mac)
                .setTechnology(technology)
                .setIpv4Address(ip)
                .setAttachedToRouter(attachedToRouter)
                .build();
    }

    private void serve(int port, final String path) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(ip), port), 0);
        server.createContext("/", exchange -> {
            try {
                String[] parts = exchange.getRequestURI().getPath().split("/");
                String endpoint = parts.length > 0 ? parts[parts.length - 1] : "";
                byte[] body = readAll(exchange.getRequestBody());
                Response response;
                if (path.equals("plcnetapi"))
                    response = PlcApi.handle(this, endpoint, body);
                else if (path.equals("deviceapi"))
                    response = DeviceApi.handle(this, endpoint, body);
                else
                    response = WebUi.handle(this, exchange, body);
                send(exchange, response);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, new Response(500, new byte[0]));
            }
        });
        server.start();
        servers.add(server);
    }

    private static void send(HttpExchange exchange, Response response) throws IOException {
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        if (response.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /**
     * A client of its WiFi: the band and access point (main or guest) it uses, and its rates.
     */
    public static class Station {
        public final String mac;
        public final wifinetwork.WifiBand band;
        public final wifinetwork.WifiVAPType vap;
        // kbit/s
        public final int rxRate;
        public final int txRate;

        public Station(String mac, wifinetwork.WifiBand band, wifinetwork.WifiVAPType vap, int rxRate, int txRate) {
            this.mac = mac;
            this.band = band;
            this.vap = vap;
            this.rxRate = rxRate;
            this.txRate = txRate;
        }
    }

    /**
     * An HTTP answer.
     */
    static class Response {
        final int status;
        final byte[] body;

        Response(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }

        static Response ok(com.google.protobuf.MessageLite message) {
            return new Response(200, message.toByteArray());
        }

        static Response notFound() {
            return new Response(404, new byte[0]);
        }
    }
}
