/*
 * Reads bundled JSON asset files, each named by one loader method, into strings. All loaders go
 * through loadAsset, which reads the whole file and decodes it as UTF-8.
 */
package com.cyrazo.dlan2.model.unsorted;

import com.cyrazo.dlan2.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the catalogue and other text files bundled in the assets. A file that can't be read
 * gives "".
 */
public class AssetsHelper {

    public String loadMagicProductFFList() {
        return loadAsset("products_magic.json");
    }

    public String loadMeshProductFFList() {
        return loadAsset("products_mesh.json");
    }

    public String loadDLANProductFFList() {
        return loadAsset("products_dlan.json");
    }

    public String loadRepeaterProductFFList() {
        return loadAsset("products_repeater.json");
    }

    public String loadMagicDevicesMTList() {
        return loadAsset("devices_magic.json");
    }

    public String loadMeshDevicesMTList() {
        return loadAsset("devices_mesh.json");
    }

    public String loaddLANDevicesMTList() {
        return loadAsset("devices_dlan.json");
    }

    public String loaddLANDevicesMTList_noCodes() {
        return loadAsset("devices_dlan_nocodes.json");
    }

    public String loadRepeaterDevicesMTList() {
        return loadAsset("devices_repeater.json");
    }

    /**
     * The stream is closed by try-with-resources on both success and failure.
     */
    public String loadAsset(String fileName) {
        try (InputStream in = App.getApp().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
            // Decoding happens only after every chunk has been collected, so a multi-byte
            // character split across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.error("asset " + fileName + ": " + e);
            // A missing or unreadable file is logged and treated as empty content instead of
            // throwing.
            return "";
        }
    }
}
