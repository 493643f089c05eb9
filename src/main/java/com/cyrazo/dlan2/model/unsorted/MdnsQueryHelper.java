package com.cyrazo.dlan2.model.unsorted;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Asks the link again and again for services of one type (an mDNS PTR question to
 * 224.0.0.251:5353) until stopQueryTimer is called, so that devices that missed the browser's
 * first questions answer too.
 */
public class MdnsQueryHelper {

    private static final String MDNS_ADDRESS = "224.0.0.251";
    private static final int MDNS_PORT = 5353;
    private static final long QUERY_PERIOD_MS = 3000;

    private Timer m_Timer;

    public synchronized void startQueryTimer(final String regType, final String domain) {
        stopQueryTimer();

        final byte[] query = BuildPtrQuery(regType + "." + domain);
        m_Timer = new Timer("mdns query " + regType, true);
        m_Timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try (MulticastSocket socket = new MulticastSocket()) {
                    socket.send(new DatagramPacket(query, query.length, InetAddress.getByName(MDNS_ADDRESS), MDNS_PORT));
                } catch (Exception e) {
                    LogUtils.error("mDNS query " + regType + ": " + e);
                }
            }
        }, 0, QUERY_PERIOD_MS);
    }

    /**
     * May be called any number of times, also before a start.
     */
    public synchronized void stopQueryTimer() {
        if (m_Timer != null) {
            m_Timer.cancel();
            m_Timer = null;
        }
    }

    /**
     * A DNS message with one question: name, type PTR (12), class IN (1).
     */
    private static byte[] BuildPtrQuery(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] header = {0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0};
        out.write(header, 0, header.length);
        for (String label : name.split("\\.")) {
            if (label.length() == 0)
                continue;
            byte[] bytes = label.getBytes();
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0);
        out.write(0);
        out.write(12);
        out.write(0);
        out.write(1);
        return out.toByteArray();
    }
}
