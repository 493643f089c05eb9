// Stand-in for com.github.druk.rxdnssd (not served): where Android binds to the system's DNS-SD
// daemon, this hands browsing and resolving on to jmdns, one instance per multicast interface
// with an IPv4 address, shared by the whole process (the application).
package com.github.druk.rxdnssd;

import android.content.Context;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;
import javax.jmdns.impl.DNSEntry;
import javax.jmdns.impl.DNSRecord;
import javax.jmdns.impl.JmDNSImpl;
import javax.jmdns.impl.constants.DNSRecordClass;
import javax.jmdns.impl.constants.DNSRecordType;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class RxDnssdBindable implements RxDnssd {

    private static final long RESOLVE_TIMEOUT_MS = 3000;

    // interface index -> daemon on that interface
    private static Map<Integer, JmDNS> s_Daemons;
    // the services on the link now, so that a resolve that ends after its service went is dropped
    private static final Set<String> s_Present = ConcurrentHashMap.newKeySet();

    // the application whose process the daemons serve
    private static Context s_Application;

    public RxDnssdBindable(Context context) {
        newProcess(context.getApplicationContext());
    }

    /**
     * Robolectric starts each test's application in the same JVM. A new application stands for a
     * new process: the daemons of the one before go, with its browses, and new ones start with
     * empty caches.
     */
    private static synchronized void newProcess(Context application) {
        if (application == s_Application)
            return;
        s_Application = application;
        if (s_Daemons != null) {
            for (final JmDNS daemon : s_Daemons.values()) {
                new Thread(() -> {
                    try {
                        daemon.close();
                    } catch (IOException ignored) {
                    }
                }).start();
            }
        }
        s_Daemons = null;
        s_Present.clear();
    }

    private static synchronized Map<Integer, JmDNS> daemons() {
        if (s_Daemons == null) {
            s_Daemons = new LinkedHashMap<>();
            try {
                for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (!ni.isUp() || !ni.supportsMulticast())
                        continue;
                    for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                        if (address instanceof Inet4Address) {
                            s_Daemons.put(ni.getIndex(), JmDNS.create(address));
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("DNS-SD daemon not available", e);
            }
        }
        return s_Daemons;
    }

    @Override
    public Observable<BonjourService> browse(final String regType, final String domain) {
        return Observable.create(subscriber -> {
            for (final Map.Entry<Integer, JmDNS> daemon : daemons().entrySet()) {
                final ServiceListener listener = new ServiceListener() {
                    @Override
                    public void serviceAdded(ServiceEvent event) {
                        s_Present.add(daemon.getKey() + "/" + type(regType, domain) + event.getName());
                        subscriber.onNext(new BonjourService(false, daemon.getKey(), event.getName(), regType, domain,
                                null, 0, null, null, null));
                    }

                    @Override
                    public void serviceRemoved(ServiceEvent event) {
                        s_Present.remove(daemon.getKey() + "/" + type(regType, domain) + event.getName());
                        subscriber.onNext(new BonjourService(true, daemon.getKey(), event.getName(), regType, domain,
                                null, 0, null, null, null));
                    }

                    @Override
                    public void serviceResolved(ServiceEvent event) {
                    }
                };
                daemon.getValue().addServiceListener(type(regType, domain), listener);
                subscriber.add(Subscriptions.create(() -> daemon.getValue().removeServiceListener(type(regType, domain), listener)));
            }
        });
    }

    @Override
    public Observable.Transformer<BonjourService, BonjourService> resolve() {
        return services -> services.flatMap(service -> lookUp(service, false));
    }

    @Override
    public Observable.Transformer<BonjourService, BonjourService> queryIPRecords() {
        return services -> services.flatMap(service -> lookUp(service, true));
    }

    /**
     * Asks the daemon of the service's interface for the service's records, again and again while
     * the service is on the link, as a resolve waits; a service that is gone by the answer is dropped.
     */
    private Observable<BonjourService> lookUp(final BonjourService service, final boolean addresses) {
        if (service.isLost())
            return Observable.just(service);

        final String type = type(service.getRegType(), service.getDomain());
        final String present = service.getIfIndex() + "/" + type + service.getServiceName();
        return Observable.<BonjourService>create(subscriber -> {
            JmDNSImpl daemon = (JmDNSImpl) daemons().get(service.getIfIndex());
            while (!subscriber.isUnsubscribed() && s_Present.contains(present)) {
                ServiceInfo info = daemon.getServiceInfo(type, service.getServiceName(), RESOLVE_TIMEOUT_MS);
                if (info != null && addresses) {
                    Inet4Address[] ipv4 = info.getInet4Addresses();
                    Inet6Address[] ipv6 = info.getInet6Addresses();
                    subscriber.onNext(new BonjourService(false, service.getIfIndex(), service.getServiceName(), service.getRegType(),
                            service.getDomain(), service.getHostname(), service.getPort(), service.getTxtRecords(),
                            ipv4.length > 0 ? ipv4[0] : null, ipv6.length > 0 ? ipv6[0] : null));
                    break;
                }
                // jmdns answers once it has host and port; a resolve answers with the TXT record too,
                // so the service is handed on only with the TXT record read from the cache
                DNSEntry text = info == null ? null : daemon.getCache().getDNSEntry(info.getQualifiedName(),
                        DNSRecordType.TYPE_TXT, DNSRecordClass.CLASS_ANY);
                if (text instanceof DNSRecord) {
                    ServiceInfo record = ((DNSRecord) text).getServiceInfo(false);
                    Map<String, String> txt = new HashMap<>();
                    for (String key : Collections.list(record.getPropertyNames()))
                        txt.put(key, record.getPropertyString(key));
                    subscriber.onNext(new BonjourService(false, service.getIfIndex(), service.getServiceName(), service.getRegType(),
                            service.getDomain(), info.getServer(), info.getPort(), txt, null, null));
                    break;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).filter(found -> s_Present.contains(present));
    }

    private static String type(String regType, String domain) {
        return regType + "." + domain;
    }
}
