// Stand-in for com.github.druk.rxdnssd (not served): the calls the app makes on a DNS-SD daemon.
package com.github.druk.rxdnssd;

import rx.Observable;

public interface RxDnssd {

    /**
     * Every service of the type that appears (found) or goes (lost), until unsubscribed.
     */
    Observable<BonjourService> browse(String regType, String domain);

    /**
     * Adds host name, port and TXT records to found services; lost ones pass unchanged.
     */
    Observable.Transformer<BonjourService, BonjourService> resolve();

    /**
     * Adds the IPv4 and IPv6 addresses of the host to found services; lost ones pass unchanged.
     */
    Observable.Transformer<BonjourService, BonjourService> queryIPRecords();
}
