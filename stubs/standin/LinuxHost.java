// Part of the device stand-in (see HomeNetwork): a dLAN device on old, Linux-based firmware. It has
// no PLC API, no device API and no FAQ hellos: it announces its web UI with DNS-SD (_http._tcp,
// named with its product) at its IPv6 address only, gives its system information at
// http://[ipv6]/cgi-bin/htmlmgr?_file=sysinfo and takes a firmware upload on the web UI at its
// IPv4 address, after which it reboots into that firmware with a device API (see Firmware).
// Its IPv6 address fd00::<last part of the IPv4 address> must be on an interface of the network
// namespace the run is in (run.sh puts fd00::120 to fd00::123 on wlan0).
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jmdns.ServiceInfo;
import javax.jmdns.impl.DNSIncoming;
import javax.jmdns.impl.DNSOutgoing;
import javax.jmdns.impl.DNSQuestion;
import javax.jmdns.impl.DNSRecord;
import javax.jmdns.impl.HostInfo;
import javax.jmdns.impl.ServiceInfoImpl;
import javax.jmdns.impl.constants.DNSConstants;
import javax.jmdns.impl.constants.DNSRecordClass;

import garlalio.net;

public class LinuxHost {

    private static final String SYSINFO = "GET /cgi-bin/htmlmgr?_file=sysinfo HTTP/1.1";
    // the fields of the web UI's update form besides the image (part upload)
    private static final String[] UPDATE_FORM = {"_file", "/wgl/main.wgl", "_style", "std", "_lang", "", "_dir", "spec",
            "_page", "result", "_plain", "1", "_type", "update", ":sys:System.FirmwareUpgrade", "/tmp/upload.bin"};
    private static final int TTL = 120;
    // how long an idle kept-alive sysinfo connection stays open
    private static final int KEEP_ALIVE_MS = 5000;
    private static final AtomicInteger STARTS = new AtomicInteger();

    public final InetAddress ipv6;
    public volatile String country = "DE";
    // of the web UI's user admin
    public volatile String password = "";

    private MulticastSocket dnssd;
    private ServerSocket sysinfo;
    private InetAddress group;
    private HostInfo host;
    private ServiceInfoImpl service;

    private LinuxHost(InetAddress ipv6) {
        this.ipv6 = ipv6;
    }

    /**
     * A WiFi device of the given product on old Linux firmware at ip.
     */
    public static Device device(String ip, int mt, String product) throws IOException {
        String last = ip.substring(ip.lastIndexOf('.') + 1);
        String hex = String.format("%02X", Integer.parseInt(last));
        Device d = new Device(ip, "00:0B:3B:50:00:" + hex, "17500000000000" + hex, mt, product, "", "3.3.2",
                net.GetNetworkOverview.Device.Technology.HPAV_THUNDERBOLT);
        d.firmwareDate = "2018-06-14";
        d.linux = new LinuxHost(InetAddress.getByName("fd00::" + last));
        return d;
    }

    synchronized void start(Device device) throws IOException {
        sysinfo = new ServerSocket();
        sysinfo.bind(new InetSocketAddress(ipv6, Device.WEB_PORT));
        final ServerSocket server = sysinfo;
        new Thread(() -> serveSysinfo(device, server), "standin sysinfo " + device.ip).start();

        // DNS-SD with the records jmdns writes, but for an IPv6 host on the IPv4 link of the others
        host = HostInfo.newHostInfo(ipv6, null, "linux-" + device.serial);
        service = (ServiceInfoImpl) ServiceInfo.create("_http._tcp.local.",
                device.product + " #" + device.serial + "-linux" + STARTS.incrementAndGet(), Device.WEB_PORT, "");
        group = InetAddress.getByName(DNSConstants.MDNS_GROUP);
        NetworkInterface link = NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress());
        dnssd = new MulticastSocket(DNSConstants.MDNS_PORT);
        dnssd.setNetworkInterface(link);
        dnssd.joinGroup(new InetSocketAddress(group, DNSConstants.MDNS_PORT), link);
        final MulticastSocket socket = dnssd;
        new Thread(() -> answerQueries(socket), "standin dnssd " + device.ip).start();
        announce(TTL);
    }

    synchronized void stop() {
        if (dnssd != null) {
            try {
                announce(0);
            } catch (IOException ignored) {
            }
            dnssd.close();
            dnssd = null;
        }
        if (sysinfo != null) {
            try {
                sysinfo.close();
            } catch (IOException ignored) {
            }
            sysinfo = null;
        }
    }

    /**
     * The service's PTR, SRV and TXT records and the host's address in one answer; TTL 0 says
     * goodbye.
     */
    private synchronized void announce(int ttl) throws IOException {
        DNSOutgoing out = new DNSOutgoing(DNSConstants.FLAGS_QR_RESPONSE | DNSConstants.FLAGS_AA);
        for (DNSRecord record : service.answers(DNSRecordClass.CLASS_IN, true, ttl, host))
            out.addAnswer(record, 0);
        for (DNSRecord record : host.answers(DNSRecordClass.CLASS_IN, true, ttl))
            out.addAnswer(record, 0);
        byte[] data = out.data();
        dnssd.send(new DatagramPacket(data, data.length, group, DNSConstants.MDNS_PORT));
    }

    private void answerQueries(MulticastSocket socket) {
        byte[] buffer = new byte[9000];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                DNSIncoming in = new DNSIncoming(packet);
                if (!in.isQuery())
                    continue;
                for (DNSQuestion question : in.getQuestions()) {
                    String name = question.getName();
                    if (name.equalsIgnoreCase(service.getType()) || name.equalsIgnoreCase(service.getQualifiedName())
                            || name.equalsIgnoreCase(host.getName())) {
                        synchronized (this) {
                            if (dnssd == socket)
                                announce(TTL);
                        }
                        break;
                    }
                }
            } catch (IOException e) {
                if (!socket.isClosed())
                    System.err.println("standin: DNS-SD of " + ipv6 + ": " + e);
            }
        }
    }

    /**
     * Reads a request up to its blank line and answers. As an HTTP/1.1 server it closes the
     * connection when the request asks for it (Connection: close), else keeps it open for a next
     * request until the client closes it or KEEP_ALIVE_MS pass.
     */
    private void serveSysinfo(Device device, ServerSocket server) {
        while (!server.isClosed()) {
            try (Socket client = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
                String request = in.readLine();
                boolean close = false;
                for (String line = request; line != null && !line.isEmpty(); line = in.readLine())
                    close |= line.equalsIgnoreCase("Connection: close");
                byte[] body = (SYSINFO.equals(request) ? sysinfo(device) : "").getBytes(StandardCharsets.UTF_8);
                String head = (SYSINFO.equals(request) ? "HTTP/1.1 200 OK\r\nContent-Type: text/xml\r\n" : "HTTP/1.1 404 Not Found\r\n")
                        + (close ? "Connection: close\r\n" : "") + "Content-Length: " + body.length + "\r\n\r\n";
                client.getOutputStream().write(head.getBytes(StandardCharsets.US_ASCII));
                client.getOutputStream().write(body);
                if (!close) {
                    client.setSoTimeout(KEEP_ALIVE_MS);
                    try {
                        in.readLine();
                    } catch (SocketTimeoutException ignored) {
                    }
                }
            } catch (IOException e) {
                if (!server.isClosed())
                    System.err.println("standin: sysinfo of " + device.ip + ": " + e);
            }
        }
    }

    private String sysinfo(Device device) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<status>\n    <devicetype>" + device.product
                + "</devicetype>\n    <serial-number>" + device.serial + "</serial-number>\n    <ip-address>" + device.ip
                + "</ip-address>\n    <homeplug>\n        <mac-address>" + device.mac + "</mac-address>\n    </homeplug>\n"
                + "    <firmware>\n        <version>" + device.firmware + "</version>\n        <date>" + device.firmwareDate
                + "</date>\n    </firmware>\n    <wireless>\n        <WiFiCountryCode>" + country
                + "</WiFiCountryCode>\n    </wireless>\n</status>\n";
    }

    /**
     * POST /cgi-bin/htmlmgr, user admin: a multipart form that asks for a firmware update with the
     * image in the part upload, whose text names its version and date.
     */
    Device.Response handle(Device device, HttpExchange exchange, byte[] body) {
        if (!exchange.getRequestMethod().equals("POST") || !exchange.getRequestURI().getPath().equals("/cgi-bin/htmlmgr"))
            return Device.Response.notFound();
        String login = "Basic " + Base64.getEncoder().encodeToString(("admin:" + password).getBytes(StandardCharsets.US_ASCII));
        if (!login.equals(exchange.getRequestHeaders().getFirst("Authorization")))
            return new Device.Response(401, new byte[0]);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = new HashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head >= 0 && part.endsWith("\r\n") && name.find() && name.start() < head)
                form.put(name.group(1), part.substring(head + 4, part.length() - 2));
        }
        Matcher image = Pattern.compile("(\\d+\\.\\d+\\.\\d+) (\\d{4}-\\d{2}-\\d{2})").matcher(form.getOrDefault("upload", ""));
        boolean update = image.find();
        for (int i = 0; i < UPDATE_FORM.length; i += 2)
            update &= UPDATE_FORM[i + 1].equals(form.get(UPDATE_FORM[i]));
        if (!update)
            return new Device.Response(400, new byte[0]);
        device.firmwareDate = image.group(2);
        Firmware.install(device, image.group(1));
        return new Device.Response(200, "__DVLAPP__ upload_successful\n".getBytes(StandardCharsets.US_ASCII));
    }
}
