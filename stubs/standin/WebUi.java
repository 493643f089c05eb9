// Part of the device stand-in (see HomeNetwork): the web UI of a device.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;

/**
 * http://ip/: the device's configuration page.
 */
class WebUi {

    static Device.Response handle(Device device, HttpExchange exchange, byte[] body) {
        if (device.limited)
            return MagicLimited.handle(device, exchange, body);
        if (device instanceof Repeater1200 && exchange.getRequestURI().getPath().equals("/api/"))
            return ((Repeater1200) device).api(body);
        if (device.linux != null)
            return device.linux.handle(device, exchange, body);
        if (!exchange.getRequestURI().getPath().equals("/"))
            return Device.Response.notFound();
        String page = "<html><head><title>" + device.product + "</title></head><body><h1>" + device.name
                + "</h1><p>" + device.product + " " + device.firmware + "</p></body></html>\n";
        return new Device.Response(200, page.getBytes(StandardCharsets.UTF_8));
    }
}
