// Part of the device stand-in (see HomeNetwork): devices as the app's catalogue lists them.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import garlalio.net;

/**
 * Reads the product packages and device codes from src/main/assets (run from the project's
 * folder) and plays new devices as they report themselves: the catalogue's product name and MT
 * code, dLAN with FAQ hellos, Magic with DNS-SD, a device API where the code has WiFi.
 */
public class Catalogue {

    private static final String ASSETS = "src/main/assets/";
    private static final String[] KINDS = {"dlan", "magic"};

    /**
     * A new device of code mt at ip, without a user name.
     */
    public static Device device(int mt, String ip) throws IOException {
        for (String kind : KINDS) {
            for (JsonElement entry : read("devices_" + kind + ".json").getAsJsonArray("list")) {
                JsonObject o = entry.getAsJsonObject();
                if (o.get("mt").getAsInt() != mt)
                    continue;
                boolean dlan = kind.equals("dlan");
                String last = String.format("%02X", Integer.parseInt(ip.substring(ip.lastIndexOf('.') + 1)));
                Device d = new Device(ip, (dlan ? "00:0B:3B:30:00:" : "00:0B:3B:40:00:") + last,
                        (dlan ? "17300000000000" : "18300000000000") + last, mt, o.get("name").getAsString(), "",
                        dlan ? "5.4.1" : "7.10.2.77",
                        dlan ? net.GetNetworkOverview.Device.Technology.HPAV_THUNDERBOLT : net.GetNetworkOverview.Device.Technology.GHN_SPIRIT);
                d.faq = dlan;
                if (!o.get("wifi").getAsString().isEmpty())
                    d.features = dlan ? "wifi" : "wifi,wifi0";
                return d;
            }
        }
        throw new IllegalArgumentException("MT" + mt + " is not in the catalogue");
    }

    /**
     * A home network of one powerline network with the devices of package ff at ips, in the
     * catalogue's order, the first at the router.
     */
    public static HomeNetwork kit(String ff, String... ips) throws IOException {
        for (String kind : KINDS) {
            for (JsonElement entry : read("products_" + kind + ".json").getAsJsonArray("PROD")) {
                JsonObject o = entry.getAsJsonObject();
                if (!o.get("FF").getAsString().equals(ff))
                    continue;
                HomeNetwork home = new HomeNetwork();
                Powerline powerline = new Powerline();
                int i = 0;
                for (JsonElement mt : o.getAsJsonArray("devices"))
                    home.add(powerline.add(device(mt.getAsJsonObject().get("mt").getAsInt(), ips[i++])));
                home.devices.get(0).attachedToRouter = true;
                return home;
            }
        }
        throw new IllegalArgumentException("package " + ff + " is not in the catalogue");
    }

    private static JsonObject read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ASSETS + name)), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
