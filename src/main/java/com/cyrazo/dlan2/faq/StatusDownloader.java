package com.cyrazo.dlan2.faq;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Fetches the status document of a device that announced a status URL instead of inline status.
 */
public class StatusDownloader {

    private static final int TIMEOUT_MS = 3000;

    /**
     * Emits a copy of the device whose inline status is the downloaded text; a failed download
     * ends the stream with an error.
     */
    public Observable<Device> updateStatus(Device device) {
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) device.statusURL.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new Device(device.type, device.id, device.ip, device.mask, device.statusURL,
                        out.toString("UTF-8"), device.packetId);
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io());
    }
}
