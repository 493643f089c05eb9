/*
 * Runs a receive loop on the shared selector while the service is active. It turns each incoming
 * datagram into a FaqPacket and publishes each hello sender as a Device. Both FaqChannels in
 * FaqService register on this selector, so replies on the search port and broadcasts on the
 * well-known port arrive through this one loop.
 */
package com.cyrazo.dlan2.faq;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Set;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class DeviceDiscovery implements Runnable {
    private FaqService service;
    /**
     * A ReplaySubject re-delivers every device ever emitted to each new subscriber.
     */
    private ReplaySubject<Device> devices = ReplaySubject.create();

    public DeviceDiscovery(FaqService service) {
        this.service = service;
    }

    public Observable<Device> getUpdatedDevices() {
        return devices.asObservable();
    }

    @Override
    public void run() {
        Selector s = service.getSelector();
        Logger logger = service.getLogger();
        while (service.isActive()) {
            try {
                // Blocks until a registered channel is readable or the selector is woken.
                s.select();

                Set<SelectionKey> keys = s.selectedKeys();
                for (SelectionKey key : keys) {

                    if (key.isValid() && key.isReadable()) {
                        // a channel is ready for reading
                        DatagramChannel channel = (DatagramChannel) key.channel();
                        // One datagram per receive; DatagramChannel drops any bytes that do not
                        // fit in the 1500-byte buffer.
                        ByteBuffer buffer = ByteBuffer.allocate(1500);
                        channel.receive(buffer);
                        FaqPacket faqPacket = new FaqPacket(buffer);
                        logger.log("received hello packet " + faqPacket);
                        Device device = faqPacket.device();
                        if(device != null) {
                            devices.onNext(device);

                            logger.log("getting status of " + device);
                        }
                    }
                }
                // The selector does not remove handled keys itself; without this clear, the same
                // keys would be processed again on the next pass.
                keys.clear();
            } catch (IOException e) {
                // This also catches UnknownHostException from device(); the error is logged and
                // the loop keeps running.
                logger.log("Receiving on channel: " + e.getMessage());
            } catch (ClosedSelectorException cs) {
                logger.log("IGNORED:");
            }
        }
    }
}
