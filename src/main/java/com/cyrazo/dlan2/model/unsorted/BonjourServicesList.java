package com.cyrazo.dlan2.model.unsorted;

import com.github.druk.rxdnssd.BonjourService;

import java.util.ArrayList;
import java.util.List;

/**
 * DNS-SD services of one type, as found by the browser. Services are told apart by
 * BonjourService.equals (name, type, domain, interface), so a lost service removes the entry
 * that was added for it. Guarded by locking on the list.
 */
public class BonjourServicesList {

    public enum mDNS_Type {PLC, HTTP, WIFI}

    private final mDNS_Type m_Type;
    private final List<BonjourService> m_Services = new ArrayList<>();

    public BonjourServicesList(mDNS_Type type) {
        m_Type = type;
    }

    /**
     * A service already listed is replaced, since its records may have changed.
     */
    public void add(BonjourService service) {
        if (service == null)
            return;

        synchronized (m_Services) {
            int ix = m_Services.indexOf(service);
            if (ix >= 0)
                m_Services.set(ix, service);
            else
                m_Services.add(service);
        }
    }

    public void remove(BonjourService service) {
        if (service == null)
            return;

        synchronized (m_Services) {
            m_Services.remove(service);
        }
    }

    public List<BonjourService> GetCopy() {
        synchronized (m_Services) {
            return new ArrayList<>(m_Services);
        }
    }
}
