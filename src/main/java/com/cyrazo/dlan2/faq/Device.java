/*
 * Holds one discovered device as decoded from a hello packet: type, id, address, netmask, either a
 * status URL or inline status text, and the packet id. Identity is the id alone, so equals,
 * hashCode and any list comparison treat two devices with the same id as equal, whatever their
 * other fields. DeviceManager uses statusChanged to decide whether a repeated announcement counts
 * as new, and it stores the parsed status stream in status.
 */
package com.cyrazo.dlan2.faq;

import java.net.InetAddress;
import java.net.URL;

import org.w3c.dom.Document;

import rx.Observable;

public class Device {
    public String id;
    /**
     * Left null by both constructors; DeviceManager.add assigns it.
     */
    public Observable<Document> status;
    public String type;
    public InetAddress ip;
    public InetAddress mask;
    public URL statusURL;
    String inlineStatus;
    public String packetId;

    public Device(String type, String id, InetAddress ip, InetAddress mask, URL statusURL,
                  String inlineStatus, String packetId) {
        this.type = type;
        this.id = id;
        this.ip = ip;
        this.mask = mask;
        this.statusURL = statusURL;
        this.inlineStatus = inlineStatus;
        this.packetId = packetId;
    }

    /**
     * Copies every field except status, so the copy has no status stream until one is assigned.
     */
    public Device(Device d) {
        this.type = d.type;
        this.id = d.id;
        this.ip = d.ip;
        this.mask = d.mask;
        this.statusURL = d.statusURL;
        this.inlineStatus = d.inlineStatus;
        this.packetId = d.packetId;
    }

    public String getInlineStatus() {
        return inlineStatus;
    }

    @Override
    public String toString() {
        return "Device " + type + " (" + id + ") :  " + ip + " " + mask + " " + packetId + " " + statusURL + inlineStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Device device = (Device) o;
        return id != null ? id.equals(device.id) : device.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Returns true only when the id or the IP address differs. Type, mask and status text are not
     * compared, so a re-announcement from the same id and address counts as unchanged.
     */
    public boolean statusChanged(Device device) {
        if (!id.equals(device.id)) {
            return true;
        }
        if (!ip.equals(device.ip)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false whenever the ids match, so the field comparison below only runs for devices
     * with different ids.
     */
    public boolean changed(Object o) {
        if (equals(o)) {
            return false;
        }

        Device device = (Device) o;
        if (!type.equals(device.type) ||
                !ip.equals(device.ip) ||
                !mask.equals(device.mask) ||
                !inlineStatus.equals(device.inlineStatus)) {
            return true;
        }

        return false;
    }
}
