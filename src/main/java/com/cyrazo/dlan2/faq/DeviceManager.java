/*
 * Keeps a time-limited cache of devices keyed by id and tells callers whether an announcement was
 * new. add refreshes the timestamp of a known device with the same id and address; otherwise it
 * caches the device, attaches its status stream and prunes expired entries. list prunes the cache
 * and returns a snapshot, which FaqService polls through the one-second timer.
 */
package com.cyrazo.dlan2.faq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.w3c.dom.Document;

import rx.Observable;

public class DeviceManager {

    private static final long DEFAULT_AGE_INTERVAL = 30;

    private Map<String, CachedDevice> deviceCache = new ConcurrentHashMap<>();
    private StatusParser statusParser;
    /**
     * Emits 0 immediately, then once a second.
     */
    Observable<Long> timer = Observable.interval(1000, TimeUnit.MILLISECONDS).startWith(0L);
    private long ageInterval;

    public DeviceManager(long ageInterval) {
        this.ageInterval = ageInterval;
        this.statusParser = new StatusParser(new StatusDownloader());
    }

    public DeviceManager() {
        this(DEFAULT_AGE_INTERVAL);
    }

    public boolean add(Device d) {
        long secondsSinceEpoch = System.currentTimeMillis()/1000;

        String id = d.id;
        // Same id and same IP: only the age is refreshed, and nothing new is reported.
        if (deviceCache.get(id) != null && !deviceCache.get(id).device.statusChanged(d)) {
            deviceCache.get(d.id).age = secondsSinceEpoch;
            return false;
        }

        CachedDevice cd = new CachedDevice(d, secondsSinceEpoch);
        // The status stream below uses replay(1).autoConnect, so the download and parse run once,
        // at the first subscriber, and later subscribers get the cached document.
        deviceCache.put(id, cd);
        // Don't want failed status parses to kill the whole stream
        d.status = statusParser.parseStatus(d).onErrorResumeNext(Observable.<Document>empty()).replay(1).autoConnect();

        checkDeviceAge();

        return true;
    }

    public void checkDeviceAge() {
        long now = System.currentTimeMillis()/1000;
        for (Iterator<Map.Entry<String, CachedDevice>> it = deviceCache.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, CachedDevice> e = it.next();
            // Ages are whole seconds. With ageInterval 30, an entry stamped at 100 survives at
            // 130, because 30 is not greater than 30, and is removed at 131.
            long valSeconds = now - e.getValue().age;
            if (valSeconds > ageInterval) {
                it.remove();
            }
        }
    }

    public List<Device> list() {
        checkDeviceAge();

        List<Device> deviceList = new ArrayList<>();
        for (CachedDevice cd : deviceCache.values()) {
            deviceList.add(cd.device);
        }
        return deviceList;
    }

    private class CachedDevice {
        Device device;
        long age;

        CachedDevice(Device device, long age) {
            this.device = device;
            this.age = age;
        }
    }
}
