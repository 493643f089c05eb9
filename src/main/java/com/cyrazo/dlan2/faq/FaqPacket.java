/*
 * Decodes a received datagram into NUL-separated text fields and, for hello packets, builds a
 * Device from them. parse runs once, from the constructor; the other methods only read the
 * collected fields.
 */
package com.cyrazo.dlan2.faq;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class FaqPacket {
    private ArrayList<String> fields = new ArrayList<>();

    FaqPacket(ByteBuffer buffer) {
        parse(buffer);
    }

    /**
     * Scans the whole backing array, not just the received bytes, splitting at each zero byte and
     * stopping after seven fields. Zero padding behind a short datagram therefore yields empty
     * strings: hello\0a\0 in a 1500-byte buffer gives hello, a, then five empty fields. Always
     * returns 0.
     */
    int parse(ByteBuffer buffer) {
        byte[] packetArray = buffer.array();
        int begin = 0;
        for(int i=0; i<packetArray.length; i++) {
            if(packetArray[i] == 0) {
                fields.add(new String(Arrays.copyOfRange(packetArray, begin, i)));

                if(fields.size() == 7) {

                    return 0;
                }

                begin = i + 1;
            }
        }
        return 0;
    }

    /**
     * Returns null when fewer than i + 1 fields were found.
     */
    private String getFieldAsString(int i) {
        if (fields.size() >= i + 1)
            return fields.get(i);
        else return null;
    }

    public boolean isHello() {
        return "hello".equals(getPacketType()) && fields.size() >= 7;
    }

    public Device device() throws UnknownHostException {
        Device result = null;
        if (isHello()) {
            String type = fields.get(1);
            String id  = fields.get(2);
            // getByName may do a name lookup when the field is not a literal address, and throws
            // UnknownHostException if that fails.
            InetAddress ip = InetAddress.getByName(fields.get(3));
            InetAddress mask = InetAddress.getByName(fields.get(4));
            URL statusURL;
            String inlineStatus;
            // Field 5 becomes the status URL when it parses as one; otherwise it is kept as inline
            // status text. Exactly one of the two is set.
            try {
                statusURL = new URL(fields.get(5));
                inlineStatus = null;
            } catch (MalformedURLException e) {
                statusURL = null;
                inlineStatus = fields.get(5);
            }

            String packetId = fields.get(6);

            result = new Device(type, id, ip, mask, statusURL, inlineStatus, packetId);
        }

        return result;
    }

    public String getPacketType() {
        return getFieldAsString(0);
    }
    @Override
    public String toString() {
        return isHello()
                ? "Hello packet with fields [" + fields.get(0) + ", " + fields.get(1) + ", " + fields.get(2) + ", " + fields.get(3) + ", " + fields.get(4) + ", " + fields.get(5) + ", " + fields.get(6) + "]"
                : "Unknown packet";
    }
}
