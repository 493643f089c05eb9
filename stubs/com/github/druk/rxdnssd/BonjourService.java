// Stand-in for com.github.druk.rxdnssd (not served): a DNS-SD service as the browser reports it.
package com.github.druk.rxdnssd;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.Collections;
import java.util.Map;

/**
 * A found or lost DNS-SD service. A lost service carries only its name, type, domain and
 * interface; resolving adds host name, port and TXT records, the address query the addresses.
 * Two services are equal when name, type, domain and interface are.
 */
public class BonjourService {

    private final boolean lost;
    private final int ifIndex;
    private final String serviceName;
    private final String regType;
    private final String domain;
    private final String hostname;
    private final int port;
    private final Map<String, String> txtRecords;
    private final Inet4Address inet4Address;
    private final Inet6Address inet6Address;

    BonjourService(boolean lost, int ifIndex, String serviceName, String regType, String domain,
                   String hostname, int port, Map<String, String> txtRecords,
                   Inet4Address inet4Address, Inet6Address inet6Address) {
        this.lost = lost;
        this.ifIndex = ifIndex;
        this.serviceName = serviceName;
        this.regType = regType;
        this.domain = domain;
        this.hostname = hostname;
        this.port = port;
        this.txtRecords = txtRecords != null ? Collections.unmodifiableMap(txtRecords) : Collections.<String, String>emptyMap();
        this.inet4Address = inet4Address;
        this.inet6Address = inet6Address;
    }

    public boolean isLost() {
        return lost;
    }

    public int getIfIndex() {
        return ifIndex;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getRegType() {
        return regType;
    }

    public String getDomain() {
        return domain;
    }

    public String getHostname() {
        return hostname;
    }

    public int getPort() {
        return port;
    }

    public Map<String, String> getTxtRecords() {
        return txtRecords;
    }

    public Inet4Address getInet4Address() {
        return inet4Address;
    }

    public Inet6Address getInet6Address() {
        return inet6Address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BonjourService)) return false;
        BonjourService that = (BonjourService) o;
        return ifIndex == that.ifIndex && serviceName.equals(that.serviceName)
                && regType.equals(that.regType) && domain.equals(that.domain);
    }

    @Override
    public int hashCode() {
        return (serviceName.hashCode() * 31 + regType.hashCode()) * 31 + domain.hashCode() + ifIndex;
    }

    @Override
    public String toString() {
        return "BonjourService{lost=" + lost + ", name='" + serviceName + "', type='" + regType + "', domain='" + domain
                + "', host='" + hostname + "', port=" + port + ", ipv4=" + inet4Address + ", ipv6=" + inet6Address
                + ", txt=" + txtRecords + "}";
    }
}
