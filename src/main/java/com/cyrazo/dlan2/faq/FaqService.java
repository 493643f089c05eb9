/*
 * Sets up discovery: it selects the interfaces that are up and not loopback, and builds a search
 * channel on an ephemeral port and a receiver channel on the well-known port, both on one
 * selector. The first subscriber to getDevices starts both channels, marks the service active and
 * starts the DeviceDiscovery thread. Discovered devices pass through a DeviceManager and come out
 * as list snapshots refreshed every second. Late subscribers get the latest list, and when the
 * last one unsubscribes, both channels stop and the receive loop ends.
 */
package com.cyrazo.dlan2.faq;

import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.exceptions.Exceptions;

public class FaqService {
    private Selector selector;
    private boolean active = false;
    private FaqChannel searchChannel;
    private FaqChannel receiverChannel;
    private DeviceDiscovery deviceDiscovery;
    private Observable<List<Device>> devices;
    private Logger logger;

    public FaqService(Logger logger) throws IOException {
        this.logger = logger;
        selector = Selector.open();
        // The interface observable uses no scheduler, so this subscribe completes, and the fields
        // below are set before the constructor returns.
        getNetworkInterface()
                .subscribe(list -> {
                    searchChannel = new FaqChannel(list, selector, 0, logger);        // connect to random port
                    receiverChannel = new FaqChannel(list, selector, FaqChannel.DEFAULT_PORT, logger); // use well known port
                    deviceDiscovery = new DeviceDiscovery(this);

                    // Each fresh start, after refCount has dropped to zero, creates a new
                    // DeviceManager, so the cache begins empty again.
                    devices = Observable.create((Observable.OnSubscribe<List<Device>>) subscriber -> {
                        DeviceManager deviceManager = new DeviceManager();
                        searchChannel.start();
                        receiverChannel.start();

                        setActive(true);
                        new Thread(deviceDiscovery).start();

                        deviceDiscovery.getUpdatedDevices()
                                .compose(deviceManagerTransformer(deviceManager))
                                .compose(switchToLatestDeviceManagerSequenceTransformer())
                                .subscribe(subscriber);

                    }).doOnUnsubscribe(() -> {
                        System.out.println("unsubscribed");
                        setActive(false);
                        searchChannel.stop();
                        receiverChannel.stop();
                    }).replay(1).refCount();
                });
    }

    public FaqService() throws IOException {
        this((String m) -> {});
    }

    /**
     * Both accessors are synchronized because the discovery thread reads the flag that the
     * subscribing thread sets.
     */
    private void setActive(boolean active) {
        synchronized (this) {
            this.active = active;
        }
    }

    public boolean isActive() {
        synchronized (this) {
            return active;
        }
    }

    public Selector getSelector() {
        return selector;
    }

    public Observable<List<Device>> getDevices() {
        return devices;
    }

    public Logger getLogger() {
        return logger;
    }

    private Observable.Transformer<Device, DeviceManager> deviceManagerTransformer(DeviceManager deviceManager) {
        // The manager is passed on only when add reports a new or changed device; refreshes of
        // known devices emit nothing.
        return f -> f.flatMap(d -> {
            if (deviceManager.add(d)) {
                return Observable.just(deviceManager);
            } else {
                return Observable.empty();
            }
        });
    }

    private Observable.Transformer<DeviceManager, List<Device>> switchToLatestDeviceManagerSequenceTransformer() {
        // Each emitted manager restarts the one-second poll: its current list is emitted at once,
        // then list() again on every tick. distinctUntilChanged drops a snapshot equal to the
        // previous one, and because Device.equals compares ids only, a list with the same ids in
        // the same order is dropped even if other fields changed.
        return f -> f.switchMap(deviceManager -> deviceManager.timer.withLatestFrom(Observable.just(deviceManager), (aLong, dm) -> dm.list()).startWith(deviceManager.list())).distinctUntilChanged();
    }

    private Observable<List<NetworkInterface>> getNetworkInterface() throws SocketException {
        return Observable.from(Collections.list(NetworkInterface.getNetworkInterfaces()))
                .filter(ni -> {
                    try {
                        // isLoopback and isUp throw the checked SocketException, which is rethrown
                        // unchecked through the stream.
                        return !ni.isLoopback() && ni.isUp();
                    } catch (Throwable e) { throw Exceptions.propagate(e); }
                })
                .reduce(new ArrayList<NetworkInterface>(), (l, e) -> {
                    l.add(e);
                    return l;
                })
                .map((l) -> (List<NetworkInterface>) l);
    }
}
