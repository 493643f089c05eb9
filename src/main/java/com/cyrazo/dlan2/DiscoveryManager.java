/*
 * Drives device discovery by combining a cloud FAQ device list with mDNS browsing, and hands out
 * filtered snapshots of the results. Start launches a background thread that subscribes to
 * FaqService.getDevices and then starts mDNS discovery. On each emitted FAQ list, the callback
 * splits devices into two lists by whether they have a status URL, removes those missing since the
 * previous emission and adds the current ones. Getters work on copies, so callers never hold the
 * lists' locks.
 */
package com.cyrazo.dlan2;

import android.content.Context;
import android.util.Log;

import com.cyrazo.dlan2.faq.Device;
import com.cyrazo.dlan2.faq.FaqService;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.unsorted.BonjourServicesList;
import com.cyrazo.dlan2.model.unsorted.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryManager {

    /**
     * Static, so each new DiscoveryManager replaces the instance shared by all of them;
     * GetHttpServices reads the HTTP service list from it.
     */
    private static mDNS m_mDNS;
    DiscoveredDevicesList m_List;
    AncientDiscoveredDevicesList m_OLD_FAQ_List;
    List<DiscoveredDevice> m_cachedDD;
    List<Device> m_cached_old_FAQDevice;
    FaqService m_faqService;

    public DiscoveryManager(Context ctx) {

        m_List = new DiscoveredDevicesList();
        m_OLD_FAQ_List = new AncientDiscoveredDevicesList();

        m_mDNS = new mDNS(ctx);

        m_cachedDD = new ArrayList<>();
        m_cached_old_FAQDevice = new ArrayList<>();

        // If FaqService cannot be created the error is only printed, m_faqService stays null and
        // Start skips the FAQ download.
        try {
            m_faqService = new FaqService();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts entries that have plcnet API parameters with a path, the same test GetPlc filters by.
     */
    public int getPLC_Count() {
        int cnt = 0;

        List<DiscoveredDevice> dd = m_List.GetCopy();


        for (DiscoveredDevice d : dd) {
            if (d.GarlaLioApi != null && d.GarlaLioApi.Path != null) {
                cnt++;
            }
        }

        return cnt;
    }

    //region DiscoveredDevice
    public List<DiscoveredDevice> GetPlc() {

        // Works on a copy; any entry with a plcnet API path counts as PLC, including a WIFI entry
        // that a PLC service was merged into. Each call also logs both lists.
        List<DiscoveredDevice> dd = m_List.GetCopy();

        List<DiscoveredDevice> plc = new ArrayList<>();

        for (DiscoveredDevice d : dd) {
            if (d.GarlaLioApi != null && d.GarlaLioApi.Path != null) {
                plc.add(d);
            }
        }


        Log.i("dLAN2", m_List.toString());
        Log.i("dLAN2", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        Log.i("dLAN2", m_OLD_FAQ_List.toString());
        Log.i("dLAN2", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");

        return plc;
    }

    public List<DiscoveredDevice> GetDeviceApi() {

        List<DiscoveredDevice> dd = m_List.GetCopy();

        List<DiscoveredDevice> devApi = new ArrayList<>();

        for (DiscoveredDevice d : dd) {
            if (d.DeviceApi != null && d.DeviceApi.Path != null) {
                devApi.add(d);
            }
        }

        Log.i("dLAN2", m_List.toString());
        return devApi;
    }

    public List<Device> GetOld_FAQ_Devices() {

        return m_OLD_FAQ_List.GetCopy();
    }
    //endregion

    //region BonjourService
    public BonjourServicesList GetHttpServices() {
        return m_mDNS.GetHTTP_BonjourServicesList();
    }
    //endregion

    //region Discovery
    // старт загрузки списка с FAQ
    public void Start() {
        // The FAQ download runs on its own thread, so mDNS discovery starts without waiting for
        // it.
        if (m_faqService != null)
            startFAQ();
        m_mDNS.startDiscovery();
    }

    /**
     * Matches by serial number only, so a cached device whose IP changed still counts as present.
     */
    private boolean DeviceExistsInList(DiscoveredDevice _dd, List<DiscoveredDevice> ddList) {
        if (_dd == null || ddList == null)
            return false;

        for (DiscoveredDevice dd : ddList) {
            if (dd.SameBySerialNumber(_dd))
                return true;
        }

        return false;
    }

    /**
     * Compares serial numbers ignoring case; a device without a serial number is never found, so
     * each emission removes it from the older list and re-adds it only if it is still listed.
     */
    private boolean DeviceExistsInList(Device dev, List<Device> devList) {
        if (dev == null || devList == null)
            return false;

        String devSn = AncientDiscoveredDevicesList.getSerialNumber(dev);
        if (devSn == null) {
            return false;
        }

        for (Device d : devList) {
            if (devSn.compareToIgnoreCase(AncientDiscoveredDevicesList.getSerialNumber(d)) == 0)
                return true;
        }

        return false;
    }

    /**
     * Runs the subscription on a new thread because toBlocking().subscribe blocks until the stream
     * completes or fails; errors are only printed.
     */
    private void startFAQ() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                m_faqService.getDevices()
                        .doOnNext(devices -> {
                            List<DiscoveredDevice> dd = new ArrayList<>();
                            List<Device> fd = new ArrayList<>();

                            for (Device d : devices) {
                                if (d == null) {
                                    continue;
                                }

                                // Devices without a status URL but with a status observable become
                                // DiscoveredDevice entries, blocking for the status's first value;
                                // those with a status URL go to the older list, and those with
                                // neither are dropped.
                                if (d.statusURL == null) {
                                    if (d.status != null) {
                                        dd.add(new DiscoveredDevice(d.ip, d.status.toBlocking().first(), true));
                                    }
                                } else {
                                    fd.add(d);
                                }
                            }

                            // Ищем устройства которые надо удалить
                            for (Device d : m_cached_old_FAQDevice) {
                                // The previous emission is compared before the cache is replaced;
                                // both caches are touched only inside this callback.
                                boolean found = DeviceExistsInList(d, fd);
                                if (!found) {
                                    m_OLD_FAQ_List.removeByOLDFAQ(d);
                                }
                            }
                            // обновляем список со старыми устройствами
                            m_cached_old_FAQDevice.clear();
                            m_cached_old_FAQDevice.addAll(fd);


                            // Проверяем что нашли
                            for (Device d : fd) {
                                m_OLD_FAQ_List.addFromOLDFAQ(d);
                            }


                            // Ищем устройства которые надо удалить
                            for (DiscoveredDevice d : m_cachedDD) {
                                boolean found = DeviceExistsInList(d, dd);
                                if (!found) {
                                    m_List.removeByFAQ(d);
                                    LogUtils.debug("startFAQ -> doOnNext REMOVE SN:" + d.SerialNumber + " name:" + d.DeviceType + " ip:" + d.m_InetAddress.getHostAddress());
                                }
                            }
                            // обновляем список с устройствами
                            m_cachedDD.clear();
                            m_cachedDD.addAll(dd);

                            // Проверяем что нашли
                            for (DiscoveredDevice d : dd) {
                                // addFromFAQ replaces any entry matching by serial, MAC or IP, so
                                // FAQ data overwrites mDNS-built entries for the same device.
                                m_List.addFromFAQ(d);
                                LogUtils.debug("startFAQ -> doOnNext ADD SN:" + d.SerialNumber + " name:" + d.DeviceType + " ip:" + d.m_InetAddress.getHostAddress());
                            }


                        })
                        .toBlocking()
                        .subscribe(
                                value -> {
                                },
                                error -> System.out.println(error));
            }
        }).start();
    }
    //endregion
}
