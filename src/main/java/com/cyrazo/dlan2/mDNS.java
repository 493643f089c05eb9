/*
 * Runs DNS-SD discovery in the local. domain for three service types: _dvl-plcnetapi._tcp,
 * _http._tcp and _dvl-deviceapi._tcp. It mirrors what it finds into App.m_Discovery.m_List, tagged
 * PLC, HTTP or WIFI. Each type has its own browse, resolve and IP-record pipeline, its own
 * subscription and its own MdnsQueryHelper timer. startDiscovery starts the timers and the three
 * pipelines; stopDiscovery unsubscribes them and stops the timers. HTTP services are also kept in
 * a local BonjourServicesList, which callers read through GetHTTP_BonjourServicesList.
 */
package com.cyrazo.dlan2;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.cyrazo.dlan2.model.unsorted.BonjourServicesList;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.MdnsQueryHelper;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.github.druk.rxdnssd.BonjourService;
import com.github.druk.rxdnssd.RxDnssd;
import com.github.druk.rxdnssd.RxDnssdBindable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class mDNS {
    /**
     * Bound to the system DNS-SD daemon through RxDnssdBindable, created in the constructor.
     */
    private RxDnssd mRxDnssd;

    private BonjourServicesList          m_HTTP_BonjourServicesList;
    private Subscription                 m_PLC_Subscription;
    private Subscription                 m_HTTP_Subscription;
    private Subscription                 m_Device_Subscription;
    /**
     * Acquired once, in the constructor, through WiFiHelper.
     */
    private WifiManager.MulticastLock    m_multicastLock;
    /**
     * There is one query helper per service type, so each type's timer can be stopped on its own
     * when that type is first found.
     */
    private MdnsQueryHelper              m_plc_mdnsQueryHelper    = new MdnsQueryHelper();
    private MdnsQueryHelper              m_http_mdnsQueryHelper   = new MdnsQueryHelper();
    private MdnsQueryHelper              m_device_mdnsQueryHelper = new MdnsQueryHelper();

    public mDNS(Context context){
        LogUtils.debug("Using systems dns sd daemon");
        this.mRxDnssd = new RxDnssdBindable(context);
        this.m_HTTP_BonjourServicesList = new BonjourServicesList(BonjourServicesList.mDNS_Type.HTTP);
        m_multicastLock = WiFiHelper.MulticastLockAquire();
    }

    public void stopDiscovery(){
        LogUtils.debug( "App -> stop mDNS browser");
        // The null checks let stopDiscovery run before any startDiscovery call.
        if (m_PLC_Subscription != null) {
            m_PLC_Subscription.unsubscribe();
        }

        if (m_HTTP_Subscription != null) {
            m_HTTP_Subscription.unsubscribe();
        }

        if (m_Device_Subscription != null) {
            m_Device_Subscription.unsubscribe();
        }

        m_plc_mdnsQueryHelper.stopQueryTimer();
        m_http_mdnsQueryHelper.stopQueryTimer();
        m_device_mdnsQueryHelper.stopQueryTimer();
    }

    public void startDiscovery(){

        // The timers start before the browses begin. The callbacks below stop each type's timer
        // when a service of that type is found.
        m_plc_mdnsQueryHelper.startQueryTimer("_dvl-plcnetapi._tcp","local.");
        m_http_mdnsQueryHelper.startQueryTimer("_http._tcp","local.");
        m_device_mdnsQueryHelper.startQueryTimer("_dvl-deviceapi._tcp","local.");

        LogUtils.debug( "App -> start mDNS browser");

        // Start browsing for PLC _dvl-plcnetapi._tcp
        m_PLC_Subscription = mRxDnssd.browse("_dvl-plcnetapi._tcp", "local.")
                .compose(mRxDnssd.resolve())
                .compose(mRxDnssd.queryIPRecords())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BonjourService>() {
                    @Override
                    public void call(BonjourService service) {
                        // Browsing, resolving and the IP lookup run on the io scheduler, while
                        // these callbacks run on the Android main thread, so the shared list is
                        // updated on the UI thread.
                        if (!service.isLost()) {
                            App.m_Discovery.m_List.addMDNS(service, BonjourServicesList.mDNS_Type.PLC);
                            LogUtils.debug( "Add plc: " + service.toString());
                            m_plc_mdnsQueryHelper.stopQueryTimer();
                        } else {
                            // A lost service is removed under the same PLC tag it was added with.
                            App.m_Discovery.m_List.removeByMDNS(service, BonjourServicesList.mDNS_Type.PLC);
                            LogUtils.debug( "Remove plc: " + service.toString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Errors are only logged. After onError this subscription is finished, and
                        // browsing for this type stays stopped until startDiscovery runs again.
                        LogUtils.error( "Error plc: ", e);
                    }
                });


        // Start browsing for HTTP _http._tcp
        m_HTTP_Subscription = mRxDnssd.browse("_http._tcp", "local.")
                .compose(mRxDnssd.resolve())
                .compose(mRxDnssd.queryIPRecords())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BonjourService>() {
                    @Override
                    public void call(BonjourService service) {
                        if (!service.isLost()) {
                            // HTTP services go into both the local list and the shared discovery
                            // list, and are removed from both when lost.
                            m_HTTP_BonjourServicesList.add(service);
                            App.m_Discovery.m_List.addMDNS(service,BonjourServicesList.mDNS_Type.HTTP);
                            LogUtils.debug( "Add http: " + service.toString());
                            m_http_mdnsQueryHelper.stopQueryTimer();
                        } else {
                            m_HTTP_BonjourServicesList.remove(service);
                            App.m_Discovery.m_List.removeByMDNS(service,BonjourServicesList.mDNS_Type.HTTP);
                            LogUtils.debug( "Remove http: " + service.toString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtils.error( "Error http: ", e);
                    }
                });


        // Start browsing for Devices _dvl-deviceapi._tcp
        m_Device_Subscription = mRxDnssd.browse("_dvl-deviceapi._tcp", "local.")
                .compose(mRxDnssd.resolve())
                .compose(mRxDnssd.queryIPRecords())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BonjourService>() {
                    @Override
                    public void call(BonjourService service) {
                        if (!service.isLost()) {
                            // Services of the device API type are tagged WIFI in the shared list.
                            App.m_Discovery.m_List.addMDNS(service, BonjourServicesList.mDNS_Type.WIFI);
                            LogUtils.debug( "Add device: " + service.toString());
                            m_device_mdnsQueryHelper.stopQueryTimer();
                        } else {
                            App.m_Discovery.m_List.removeByMDNS(service, BonjourServicesList.mDNS_Type.WIFI);
                            LogUtils.debug( "Remove device: " + service.toString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtils.error( "Error device: ", e);
                    }
                });
        LogUtils.debug( "App -> startDiscovery()");
    }

    public BonjourServicesList GetHTTP_BonjourServicesList() {
        // Creates an empty HTTP list if the field is null, so callers never get null.
        if (m_HTTP_BonjourServicesList == null){
            m_HTTP_BonjourServicesList = new BonjourServicesList(BonjourServicesList.mDNS_Type.HTTP);
        }
        return m_HTTP_BonjourServicesList;
    }
}
