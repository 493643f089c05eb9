// Part of the device stand-in (see HomeNetwork): a Magic device on old firmware that answers only
// on its web UI (port 80, DNS-SD _http._tcp): no PLC API, no device API. The web UI gives the
// device's data in /assets/data.cfl (unless dataCfl is off) and on its index page, and takes a
// firmware upload, after which the device reboots into full firmware (see Firmware).
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import garlalio.net;

public class MagicLimited {

    public static Device device(String ip, String mac, String serial, int mt, String product, String name, String firmware) {
        Device device = new Device(ip, mac, serial, mt, product, name, firmware, net.GetNetworkOverview.Device.Technology.GHN_SPIRIT);
        device.limited = true;
        return device;
    }

    static String csrf(Device device) {
        return Integer.toHexString(device.serial.hashCode());
    }

    static Device.Response handle(Device device, HttpExchange exchange, byte[] body) {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("POST") && (path.equals("/") || path.equals("/system.html")))
            return upload(device, exchange, body, path.equals("/"));
        if (path.equals("/assets/data.cfl") && device.dataCfl)
            return text("SYSTEM.PRODUCTION.DEVICE_NAME=" + device.product + "\nSYSTEM.PRODUCTION.MAC_ADDR=" + device.mac
                    + "\nSYSTEM.PRODUCTION.PRODUCT_CLASS=MT" + device.mt + "\nSYSTEM.PRODUCTION.SERIAL_NUMBER=" + device.serial
                    + "\nSYSTEM.GENERAL.FW_VERSION=" + device.firmware + "_" + device.firmwareDate
                    + "\nNODE.GENERAL.DEVICE_NAME=" + device.name + "\nCSRFTOKEN=" + csrf(device) + "\n\n");
        if (path.equals("/"))
            return text("<html>\n<head><title>" + device.name + "</title></head>\n<body>\n<script>let mymac='" + device.plainMac()
                    + "';</script>\n<p id=\"mt\">Product:MT" + device.mt + "|" + device.product + "</p>\n<dl>\n<dd>" + device.product
                    + "</dd>\n<dt id=\"hw_serial_number\">\nSerial number\n<dd>" + device.serial + "</dd>\n</dl>\n<p id=\"sw_version\" class=\"gl-firmware\">\n"
                    + "<li><strong>Software:</strong></li>\n<li class=\"device-list\">\n<dd>\n" + device.firmware + "\n</dd>\n</p>\n</body>\n</html>\n");
        return Device.Response.notFound();
    }

    /**
     * A multipart form with the parts CSRFTOKEN (checked on the newer page "/") and file, whose
     * name carries the firmware version.
     */
    private static Device.Response upload(Device device, HttpExchange exchange, byte[] body, boolean checkToken) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String token = null;
        String file = null;
        int size = 0;
        for (String part : text.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n"))
                continue;
            String content = part.substring(head + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part.substring(0, head));
            if (!name.find())
                continue;
            if (name.group(1).equals("CSRFTOKEN"))
                token = content;
            else if (name.group(1).equals("file")) {
                file = name.group(3);
                size = content.length();
            }
        }
        if (checkToken && !csrf(device).equals(token))
            return new Device.Response(403, new byte[0]);
        Matcher version = Pattern.compile("_(\\d+\\.\\d+\\.\\d+\\.\\d+)_").matcher(file != null ? file : "");
        if (size == 0 || !version.find())
            return new Device.Response(400, new byte[0]);
        device.uploaded = file;
        Firmware.install(device, version.group(1));
        return text("<html><body>Upload complete. The device restarts.</body></html>\n");
    }

    private static Device.Response text(String text) {
        return new Device.Response(200, text.getBytes(StandardCharsets.UTF_8));
    }
}
