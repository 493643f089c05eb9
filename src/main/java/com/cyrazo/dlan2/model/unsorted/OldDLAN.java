/*
 * Converts faq Device objects into net.GetNetworkOverview.Device messages. Only the IP, id (used
 * as the MAC address) and type (used as the product name) come from the input. Every other field
 * gets the same fixed value for each device.
 */
package com.cyrazo.dlan2.model.unsorted;

import com.cyrazo.dlan2.faq.Device;

import java.util.ArrayList;
import java.util.List;

import garlalio.net;

public class OldDLAN {
    /**
     * Produces one message per input, in input order. A null list or a null element throws,
     * because convert dereferences device.ip.
     */
    public static List<net.GetNetworkOverview.Device> __Convert_(List<Device> devices) {
        List<net.GetNetworkOverview.Device> res = new ArrayList<>();
        for(Device x : devices) {
            res.add(convert(x));
        }
        return res;
    }

    private static net.GetNetworkOverview.Device convert(Device device) {
        String myip = device.ip.getHostAddress();
        net.GetNetworkOverview.Device.Topology topo = net.GetNetworkOverview.Device.Topology.UNKNOWN_TOPOLOGY;
        net.GetNetworkOverview.Device.Technology tech = net.GetNetworkOverview.Device.Technology.UNKNOWN_TECHNOLOGY;

        net.GetNetworkOverview.Device.Builder builder = net.GetNetworkOverview.Device.newBuilder();
        builder
                .setAttachedToRouter(false)
                .clearBridgedDevices()
                .setFriendlyVersion("friendly version")
                .setFullVersion("full version")
                .setIpv4Address(myip)
                .setMacAddress(device.id)
                .setProductId("MT98765")
                .setProductName(device.type)
                .setTechnology(tech)
                .setTopology(topo)
                .setUserDeviceName("")
                .setUserNetworkName("user network");

        return builder.build();
    }
}
