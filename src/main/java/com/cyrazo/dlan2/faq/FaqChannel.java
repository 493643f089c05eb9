/*
 * Owns one UDP broadcast socket registered for reads on a shared selector. While started, it
 * broadcasts a whoisthere query on each broadcast-capable address of the given interfaces. start
 * opens and binds the socket and sends the first broadcast at once, then one every five seconds;
 * stop closes the socket and cancels the timer, and close delegates to stop. Replies are not read
 * here: DeviceDiscovery reads them through the selector.
 */
package com.cyrazo.dlan2.faq;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class FaqChannel implements AutoCloseable {

    /**
     * Destination port of every broadcast, and the bind port FaqService gives the receiver
     * channel.
     */
    public static final int DEFAULT_PORT = 19375;
    private static final int DEFAULT_BROADCAST_COUNT = 3;
    private static final long DEFAULT_BROADCAST_INTERVAL = 5000;

    /**
     * Port that broadcasts are sent to. It is separate from port, which is only the local bind
     * port, where 0 means an ephemeral port.
     */
    public int faqPort = DEFAULT_PORT;
    private long broadcastInterval = DEFAULT_BROADCAST_INTERVAL;

    private List<NetworkInterface> networkInterfaceList;
    private Selector selector;
    private DatagramChannel channel;
    Logger logger;
    private int port;
    private int broadcastCount;

    private Subscription broadcastTimerSubscription;

    public FaqChannel(List<NetworkInterface> networkInterfaceList, Selector s, int port, int broadcastCount, Logger logger) {
        this.networkInterfaceList = networkInterfaceList;
        this.selector = s;
        this.port = port;
        this.logger = logger;
        this.broadcastCount = broadcastCount;
    }

    public FaqChannel(List<NetworkInterface> networkInterfaceList, Selector s, int port, Logger logger) {
        this(networkInterfaceList, s, port, DEFAULT_BROADCAST_COUNT, logger);
    }

    @Override
    public void close() throws Exception {
        stop();
    }


    public void start() {
        channel = createChannel(port);

        // interval runs on RxJava's computation scheduler, so broadcasts are sent from a
        // background thread; startWith sends the first one without waiting 5000 ms.
        broadcastTimerSubscription = Observable.interval(broadcastInterval, TimeUnit.MILLISECONDS)
                .startWith(0L)
                .subscribe(l -> broadcastWhoIsThere());
    }

    public void stop() {
        if (channel != null) {
            try {
                // Closing the channel also cancels its selector registration.
                channel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!broadcastTimerSubscription.isUnsubscribed()) {
            broadcastTimerSubscription.unsubscribe();
        }
    }

    private DatagramChannel createChannel(int port) {
        DatagramChannel channel=null;
        try {
            channel = DatagramChannel.open();
            // A channel must be non-blocking before it can be registered with a selector; register
            // throws otherwise.
            channel.configureBlocking(false);
            channel.register(selector, SelectionKey.OP_READ);

            DatagramSocket datagramSocket = channel.socket();
            datagramSocket.setBroadcast(true);
            if (port != 0) {                // reuse address for network port
                datagramSocket.setReuseAddress(true);
            }

            // Binding happens after registration. If any step above throws IOException, the error
            // is only logged, and the returned channel may be partly set up or null.
            datagramSocket.bind(new InetSocketAddress(port));
        } catch (IOException e) {
            logger.log("cannot create datagram channel: " + e.getMessage());
        }

        return channel;
    }

    private ByteBuffer buildWhoIsThere(InterfaceAddress addr, int faqPort) {
        // The fields are NUL-terminated: the literal whoisthere, this interface's address, its
        // dotted netmask, an empty field and 1.
        String packet = "whoisthere\0" +
                addr.getAddress().getHostAddress() + "\0" +
                prefixLengthToNetmask(addr.getNetworkPrefixLength()) + "\0" +
                "\0" + "1\0";
        return ByteBuffer.wrap(packet.getBytes());
    }

    private String prefixLengthToNetmask(int prefixLength) {
        // Example: prefix 24 shifts 0xffffffff left by 8 to 0xffffff00, whose four bytes format as
        // 255.255.255.0.
        int mask = 0xffffffff << (32 - prefixLength);

        return String.format("%d.%d.%d.%d",
                (mask >> 24) & 0xff,
                (mask >> 16) & 0xff,
                (mask >> 8)  & 0xff,
                mask & 0xff);
    }

    private void broadcastWhoIsThere() {

        for (NetworkInterface ni : networkInterfaceList) {
            List<InterfaceAddress> interfaceAddresses = ni.getInterfaceAddresses();
            for (int i = 0; i<interfaceAddresses.size(); i++) {
                try {
                    InterfaceAddress interfaceAddress = interfaceAddresses.get(i);
                    logger.log(interfaceAddress.toString());
                    // getBroadcast is null for addresses without a broadcast address, such as IPv6
                    // ones, so only addresses that have one are used.
                    if (interfaceAddress != null && interfaceAddress.getBroadcast() != null) {
                        ByteBuffer packet = buildWhoIsThere(interfaceAddress, faqPort);
                        // The packet goes to the subnet broadcast address on faqPort, whatever
                        // this channel's own bind port is.
                        InetSocketAddress addr = new InetSocketAddress(interfaceAddress.getBroadcast(), faqPort);

                        logger.log("whoIsThere packet: " + new String(packet.array(), Charset.defaultCharset()));
                        if(channel != null) {
                            channel.send(packet, addr);
                        }
                        else {
                            logger.log("broadcastWhoIsThere => channel is null");
                        }
                    }
                } catch (IOException e) {
                    // A failed send is logged, and the remaining addresses are still tried.
                    logger.log("broadcasting the search packet: " + e.getMessage());
                }
            }
        }
    }
}
