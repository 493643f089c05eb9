package com.cyrazo.dlan2.model.unsorted;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.model.migrate.ParseDataCfl;
import com.cyrazo.dlan2.model.migrate.ParseIndexHtml;
import com.cyrazo.dlan2.model.migrate.magic_lan2full.OldBackend;
import com.github.druk.rxdnssd.BonjourService;

import java.util.ArrayList;
import java.util.List;

import garlalio.net;

/**
 * Finds Magic devices that answer only on their web UI (no PLC API): each host of an HTTP
 * service is asked for its data.cfl, else for its index page.
 */
public class IncompatibleDevices {

    /**
     * A MAGIC_LIMITED network of the devices found, or null when there is none.
     */
    public SingleNetwork Discover() {
        List<String> ips = new ArrayList<>();
        for (BonjourService service : App.m_Discovery.GetHttpServices().GetCopy()) {
            if (service.getInet4Address() != null && !ips.contains(service.getInet4Address().getHostAddress()))
                ips.add(service.getInet4Address().getHostAddress());
        }

        List<net.GetNetworkOverview.Device> devices = new ArrayList<>();
        for (String ip : ips) {
            OldBackend oldBackend = new OldBackend(ip);
            net.GetNetworkOverview.Device device;
            List<String> dataCfl = oldBackend.getResponse(oldBackend.getUrl(true), true);
            if (dataCfl != null)
                device = new ParseDataCfl(dataCfl, ip).ToGarlalioDevice();
            else
                device = new ParseIndexHtml(oldBackend.getResponse(oldBackend.getUrl(false), false), ip).ToGarlalioDevice();

            if (device != null)
                devices.add(device);
        }

        if (devices.isEmpty())
            return null;

        return new SingleNetwork(SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED, devices);
    }
}
