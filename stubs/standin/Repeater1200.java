// Part of the device stand-in (see HomeNetwork): a WiFi repeater without the device API (the
// Repeater 1200), which answers the form POST get_info=1 at http://ip/api/ with JSON.
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import garlalio.net;

/**
 * It always answers at its address; unconfigured it reports that address as its own, configured
 * (by WPS) it reports the LAN address it got, its uplink to the router and its clients.
 */
public class Repeater1200 extends Device {

    public final String lanIp;
    public volatile boolean configured;
    // the uplink to the router: on 5 GHz or on 2.4 GHz, signal in dBm, speed in Mbit/s
    public volatile boolean uplink5g = true;
    public volatile int uplinkSignal = -65;
    public volatile int uplinkSpeed = 866;
    // with the uplink on 5 GHz, a second one on 2.4 GHz at this signal in dBm (0: none)
    public volatile int uplinkSignal24;
    // get_info answered with its JSON cut short, as a dropped connection leaves it
    public volatile boolean truncated;
    public volatile int clients24;
    public volatile int clients5;

    public Repeater1200(String ip, String lanIp, String mac, String serial) {
        super(ip, mac, serial, 2806, "cyrazo WiFi 5 Repeater 1200", "Repeater 1200", "1.0.3",
                net.GetNetworkOverview.Device.Technology.UNKNOWN_TECHNOLOGY);
        this.lanIp = lanIp;
        wifiSsid = "cyrazo WiFi 5 Repeater 1200";
    }

    /**
     * The WPS buttons pressed on the repeater and on the router of the network ssid: the repeater
     * joins it and offers it under the same name and key.
     */
    public void pressWps(String ssid, String key) {
        wifiSsid = ssid;
        wifiKey = key;
        configured = true;
    }

    Device.Response api(byte[] body) {
        if (!new String(body, StandardCharsets.UTF_8).equals("get_info=1"))
            return new Device.Response(400, new byte[0]);
        String uplink = configured ? wifiSsid : "";
        String signal = configured ? String.valueOf(uplinkSignal) : "";
        String speed = configured ? uplinkSpeed + " Mbit/s" : "";
        JsonObject info = new JsonObject();
        info.addProperty("mode", "repeater");
        info.addProperty("name", name);
        info.addProperty("version", firmware);
        info.addProperty("ip", configured ? lanIp : ip);
        info.addProperty("mask", "255.0.0.0");
        info.addProperty("gateway", configured ? "127.0.0.1" : "");
        info.addProperty("ip6_global", "");
        info.addProperty("ip6_link", "");
        info.addProperty("sta_ssid_5g", uplink5g ? uplink : "");
        info.addProperty("sta_signal_5g", uplink5g ? signal : "");
        info.addProperty("sta_signal_2.4g", uplink5g ? (configured && uplinkSignal24 != 0 ? String.valueOf(uplinkSignal24) : "") : signal);
        info.addProperty("sta_tx_speed_5g", uplink5g ? speed : "");
        info.addProperty("sta_tx_speed_2.4g", uplink5g ? "" : speed);
        info.addProperty("sta_rx_speed_5g", uplink5g ? speed : "");
        info.addProperty("sta_rx_speed_2.4g", uplink5g ? "" : speed);
        info.addProperty("ssid_5g", wifiSsid);
        info.addProperty("ssid_2.4g", wifiSsid);
        info.addProperty("security_5g", wifiKey.isEmpty() ? "none" : "WPA2");
        info.addProperty("password_5g", wifiKey);
        info.addProperty("password_2.4g", wifiKey);
        info.addProperty("wireless_clients_5g", clients5);
        info.addProperty("wireless_clients_2.4g", clients24);
        byte[] json = info.toString().getBytes(StandardCharsets.UTF_8);
        return new Device.Response(200, truncated ? Arrays.copyOf(json, json.length / 2) : json);
    }
}
