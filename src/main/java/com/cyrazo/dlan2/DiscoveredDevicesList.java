/*
 * Keeps the set of devices found on the local network, merging two sources: devices reported by
 * the FAQ cloud service, and mDNS (Bonjour) services of PLC, WIFI and HTTP type. PLC and WIFI
 * services share one list with FAQ devices, while HTTP services go to a separate list, and each
 * list is guarded by synchronizing on itself. FAQ entries take precedence: an mDNS announcement
 * never overwrites an entry marked AvailableInFAQ, and mDNS removal leaves such entries in place.
 * For a matched non-FAQ entry, a PLC service refreshes only its plcnet API fields and a WIFI
 * service only its device API fields, so one entry can carry both.
 */
package com.cyrazo.dlan2;

import com.cyrazo.dlan2.model.BeRequestBuilder;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.ServiceApiParams;
import com.cyrazo.dlan2.model.unsorted.BonjourServicesList;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NSDHelper;
import com.github.druk.rxdnssd.BonjourService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DiscoveredDevicesList {

    /**
     * Entries from FAQ and from PLC and WIFI services; every read and write synchronizes on this
     * list. Entries are replaced with new objects rather than changed in place, and GetCopy hands
     * out copies.
     */
    private final ArrayList<DiscoveredDevice> devices;
    /**
     * Devices from HTTP services, kept unique by IPv4 address and guarded by its own monitor.
     */
    private final ArrayList<DiscoveredDevice> http_devices;
    /**
     * The last resolved record of each service, by BonjourService.equals: a lost service comes
     * without TXT records and addresses, which removeByMDNS matches by.
     */
    private final Map<BonjourService, BonjourService> resolved = new ConcurrentHashMap<>();

    public DiscoveredDevicesList() {

        devices = new ArrayList<>();
        http_devices = new ArrayList<>();
    }

    /**
     * Empties only the main list; HTTP entries and the resolved map are kept.
     */
    public void clear() {
        synchronized (devices) {
            devices.clear();
        }
    }

    public int count() {
        synchronized (devices) {
            return devices.size();
        }
    }


    /**
     * Inserts or replaces a device from the FAQ service, so FAQ data overwrites whatever mDNS
     * built for that device.
     */
    public void addFromFAQ(DiscoveredDevice dd) {

        if (dd == null) {
            return;
        }

        synchronized (devices) {
            // если уже есть в коллекции тогда заменим
            for (int i = 0; i < devices.size(); i++) {
                DiscoveredDevice d = devices.get(i);
                if (d == null) {
                    continue;
                }

                // Only the first entry matching by serial number, MAC or IP is overwritten; any
                // later entry that also matches remains.
                if (d.SameBySerialNumber(dd) || d.SameByMac(dd) || d.SameByIP(dd.m_InetAddress)) {
                    devices.set(i, dd);
                    return;
                }
            }
            // если нашли или заменили то останавливаемся

            // если не нашли то добавим
            devices.add(dd);
        }
    }

    /**
     * Records a resolved mDNS service. HTTP services go to http_devices, and PLC and WIFI services
     * are merged into devices by MAC or serial number, or by IPv4 address. For any other type the
     * switch has no case, so only the resolved map changes.
     */
    public void addMDNS(BonjourService s, BonjourServicesList.mDNS_Type mDNS_type) {
        if (s == null) {
            return;
        }
        // Stored before any filtering so that removeByMDNS can later fetch this full record;
        // ConcurrentHashMap keeps the first equal key but makes this latest record the value.
        resolved.put(s, s);

        if (mDNS_type == BonjourServicesList.mDNS_Type.HTTP) {

            synchronized (http_devices) {
                // если уже есть в коллекции тогда ничего не делаем
                for (int i = 0; i < http_devices.size(); i++) {
                    DiscoveredDevice dd = http_devices.get(i);
                    // A service without an IPv4 address never matches, so each such announcement
                    // appends a new entry.
                    if (s.getInet4Address() != null && dd != null && dd.SameByIP(s.getInet4Address()))
                        return;
                }

                // если не нашли то добавим
                DiscoveredDevice dd = __FromHttp(s);
                if (dd != null) {
                    http_devices.add(dd);
                }
                return;
            }
        }


        synchronized (devices) {

            DiscoveredDevice dd;
            switch (mDNS_type) {

                // Matching uses GetMAC alone, without the GetMAC_dlan fallback that
                // __FromGarlalioApi applies.
                case PLC:
                    // плк
                    String mac = NSDHelper.GetMAC(s);

                    // если уже есть в коллекции тогда ничего не делаем
                    for (int i = 0; i < devices.size(); i++) {
                        DiscoveredDevice d = devices.get(i);
                        if (d == null) {
                            continue;
                        }

                        // Matches by MAC or, when the service has one, by IPv4 address; the loop
                        // returns after the first match, so at most one entry changes.
                        if (d.SameByMac(mac) || (s.getInet4Address() != null && d.SameByIP(s.getInet4Address()))) {
                            if (d.AvailableInFAQ) {
                                // Если мы взяли из облака и это новое устройство то
                                // берем данные из облака
                                return;
                            } else {
                                // или обновляем только данные плк
                                dd = __UpdateFromGarlalioApi(d, s);
                                // The rebuilt copy keeps the entry's address, serial number,
                                // device API and firmware and takes plcnet API, MAC and technology
                                // from this service; it is non-null here because the entry is not
                                // from FAQ and s is non-null.
                                if (dd != null) {
                                    devices.set(i, dd);
                                }
                            }
                            return;
                        }
                    }

                    // если не нашли то добавим
                    dd = __FromGarlalioApi(s);
                    if (dd != null) {
                        devices.add(dd);
                    }

                    break;

                case WIFI:

                    // если уже есть в коллекции тогда заменим
                    String serialNumber = NSDHelper.GetSerialNumber(s);
                    // Without a serial number in the TXT records no existing entry is searched,
                    // not even by IP, and a new entry is appended below.
                    if (serialNumber != null) {
                        for (int i = 0; i < devices.size(); i++) {
                            DiscoveredDevice d = devices.get(i);
                            if (d == null) {
                                continue;
                            }

                            if (d.SameBySerialNumber(serialNumber) || (s.getInet4Address() != null && d.SameByIP(s.getInet4Address()))) {
                                if (d.AvailableInFAQ) {
                                    // Если мы взяли из облака и это новое устройство то
                                    // берем данные из облака
                                    return;
                                } else {
                                    // или обновляем только данные deviceapi
                                    dd = UpdateFromDeviceApi(d, s);
                                    // The copy keeps the entry's address, hostname, plcnet API,
                                    // MAC and technology, so a device seen first as PLC and then
                                    // as WIFI at the same IPv4 address ends up as one entry.
                                    if (dd != null) {
                                        devices.set(i, dd);
                                    }
                                }
                                return;
                            }
                        }
                    }

                    // если не нашли то добавим
                    dd = __FromDeviceApi(s);
                    if (dd != null) {
                        devices.add(dd);
                    }

                    break;

            }
        }
    }

    /**
     * Removes the first entry whose serial number equals that of dd, whether it came from FAQ or
     * from mDNS; unlike addFromFAQ, MAC and IP play no part.
     */
    public void removeByFAQ(DiscoveredDevice dd) {

        if (dd == null) {
            return;
        }

        synchronized (devices) {

            for (int i = 0; i < devices.size(); i++) {

                DiscoveredDevice d = devices.get(i);
                if (d == null) {
                    continue;
                }

                if (!d.SameBySerialNumber(dd)) {
                    continue;
                }

                devices.remove(i);
                return;
            }
        }
    }

    /**
     * Removes the entry for a lost mDNS service unless that entry came from FAQ. Only the first
     * matching entry is considered: if it is from FAQ the search stops and nothing is removed.
     */
    public void removeByMDNS(BonjourService s, BonjourServicesList.mDNS_Type mDNS_type) {
        if (s == null) {
            return;
        }
        // Swaps the lost service for the stored resolved record, which carries the TXT records and
        // addresses needed for matching, and drops it from the map; with no stored record the lost
        // service itself is used.
        if (resolved.containsKey(s))
            s = resolved.remove(s);

        if (mDNS_type == BonjourServicesList.mDNS_Type.HTTP) {

            synchronized (http_devices) {
                // Any exception while matching is logged and ends the search without removing
                // anything.
                try {
                    for (int i = 0; i < http_devices.size(); i++) {

                        DiscoveredDevice d = http_devices.get(i);

                        // Matches by IPv4 address text; when the record has no IPv4 address the
                        // entry is compared with an empty string.
                        if (!d.SameByIP(s.getInet4Address() != null ? s.getInet4Address().getHostAddress() : ""))
                            continue;

                        if (!d.AvailableInFAQ) {
                            http_devices.remove(i);
                            return;
                        }
                        break;
                    }
                } catch (Exception ex) {
                    LogUtils.error(ex.toString());
                }
            }
            return;
        }

        synchronized (devices) {
            for (int i = 0; i < devices.size(); i++) {

                DiscoveredDevice d = devices.get(i);
                if (d == null) {
                    continue;
                }

                try {
                    switch (mDNS_type) {
                        case PLC:
                            // PLC entries match by MAC alone and WIFI entries by serial number
                            // alone, without the IP fallback addMDNS uses; any other type matches
                            // nothing.
                            if (!d.SameByMac(NSDHelper.GetMAC(s))) {
                                continue;
                            }
                            break;
                        case WIFI:
                            if (!d.SameBySerialNumber(NSDHelper.GetSerialNumber(s))) {
                                continue;
                            }
                            break;
                        default:
                            continue;
                    }
                } catch (Exception ex) {
                    // A failure while matching one entry is logged and the search moves on to the
                    // next entry.
                    LogUtils.error(ex.toString());
                    continue;
                }

                // The first matched entry ends the loop; it is removed only if it did not come
                // from FAQ.
                if (!d.AvailableInFAQ) {
                    devices.remove(i);
                }
                break;
            }
        }
    }

    /**
     * Builds a snapshot under the lock with the DiscoveredDevice copy constructor, so callers can
     * iterate and change it without holding the lock or affecting the list.
     */
    public List<DiscoveredDevice> GetCopy() {
        ArrayList<DiscoveredDevice> ddCopy = new ArrayList<>();

        synchronized (devices) {
            for (DiscoveredDevice dd : devices) {
                ddCopy.add(new DiscoveredDevice(dd));
            }
            return ddCopy;
        }
    }

    @Override
    public String toString() {

        // Formats from a snapshot, so the lock is held only while copying, not while each device
        // is rendered.
        List<DiscoveredDevice> dd = GetCopy();

        StringBuilder sb = new StringBuilder(500);

        sb.append(System.lineSeparator() + "#########################" + System.lineSeparator());

        for (DiscoveredDevice d : dd) {

            sb.append(d.toString() + System.lineSeparator());
        }
        sb.append(System.lineSeparator() + "#########################" + System.lineSeparator());

        return sb.toString();
    }

    /**
     * Builds a minimal non-FAQ entry holding only the IPv4 address and hostname, with empty
     * strings, zero or null in the other fields.
     */
    private DiscoveredDevice __FromHttp(BonjourService s) {

        if (s == null) {
            return null;
        }

        return new DiscoveredDevice(false,
                s.getInet4Address(),
                null,
                s.getHostname(),
                "",
                0,
                null,
                "",
                "",
                null,
                null,
                null,
                "");
    }

    /**
     * Builds a new non-FAQ entry from a WIFI service's TXT records: device API parameters, serial
     * number, MT code, firmware data and features, while plcnet API, MAC and technology stay null.
     */
    private DiscoveredDevice __FromDeviceApi(
            BonjourService s) {

        if (s == null) {
            return null;
        }

        InetAddress ia = null;

        String sPort = String.valueOf(s.getPort());
        String path = NSDHelper.GetPath(s);
        String ver = NSDHelper.GetVer(s);
        String featurs = NSDHelper.GetFeatures(s);

        String fw_Version = NSDHelper.GetFirmwareVersion(s);
        String fw_dateTime = NSDHelper.GetFirmwareDate(s);
        String productName = NSDHelper.GetProduct(s);
        // An absent or empty product value falls back to a name derived from the service name.
        if (productName == null || productName.length() == 0)
            productName = NSDHelper.GetProductNameFromServiceName(s.getServiceName());

        String sMTCode = NSDHelper.GetMT(s);
        // An absent or empty MT value becomes 0; a non-numeric one makes parseInt throw
        // NumberFormatException, which leaves addMDNS without adding anything.
        int mtCode = (sMTCode != null && sMTCode.length() > 0) ? Integer.parseInt(sMTCode) : 0;

        // Missing path and version fall back to defaults: a service on port 80 with neither in its
        // TXT records yields path "deviceapi", port 80 and version "v0".
        int port = Integer.parseInt((sPort == null || sPort.length() == 0) ? BeRequestBuilder._DEFAULT_DEVICE_API_PORT_ : sPort);
        String DeviceApiPath = (path == null || path.length() == 0) ? "deviceapi" : path;
        String DeviceApiVer = (ver == null || ver.length() == 0) ? "v0" : ver;

        ServiceApiParams DeviceApi = new ServiceApiParams(DeviceApiPath, port, DeviceApiVer);

        // Prefers the IPv4 address, then IPv6; with neither, the entry's address is null.
        if (s.getInet4Address() != null) {
            ia = s.getInet4Address();
        } else if (s.getInet6Address() != null) {
            ia = s.getInet6Address();
        }

        return new DiscoveredDevice(false,
                ia,
                productName,
                s.getHostname(),
                NSDHelper.GetSerialNumber(s),
                mtCode,
                DeviceApi,
                fw_Version,
                fw_dateTime,
                null,
                null,
                null,
                featurs);
    }

    /**
     * Builds a new non-FAQ entry from a PLC service with plcnet API parameters, MAC and
     * technology, leaving serial number null and MT code 0 until WIFI data fills them.
     */
    private DiscoveredDevice __FromGarlalioApi(
            BonjourService s) {

        if (s == null) {
            return null;
        }

        InetAddress ia = null;

        String sPort = String.valueOf(s.getPort());
        String path = NSDHelper.GetPath(s);
        String ver = NSDHelper.GetVer(s);

        String technology = NSDHelper.GetTechnology(s);

        String mac = NSDHelper.GetMAC(s);
        if (mac == null) {
            // вариант для dlan 1.0
            mac = NSDHelper.GetMAC_dlan(s);
        }

        int port = Integer.parseInt((sPort == null || sPort.length() == 0) ? BeRequestBuilder._DEFAULT_GARLALIO_API_PORT_ : sPort);
        String GarlaLioApiPath = (path == null || path.length() == 0) ? "plcnetapi" : path;
        // Same defaults as for the device API but with path "plcnetapi": a service on port 80
        // without path or version gives ("plcnetapi", 80, "v0").
        String GarlaLioApiVer = (ver == null || ver.length() == 0) ? "v0" : ver;

        ServiceApiParams plcnetapi = new ServiceApiParams(GarlaLioApiPath, port, GarlaLioApiVer);

        if (s.getInet4Address() != null) {
            ia = s.getInet4Address();
        } else if (s.getInet6Address() != null) {
            ia = s.getInet6Address();
        }

        String productName = NSDHelper.GetProduct(s);
        if (productName == null || productName.length() == 0)
            productName = NSDHelper.GetProductNameFromServiceName(s.getServiceName());

        return new DiscoveredDevice(false,
                ia,
                productName,
                s.getHostname(),
                null,
                0,
                null,
                null,
                null,
                plcnetapi,
                mac,
                technology,
                null);
    }

    /**
     * Returns a copy of a non-FAQ entry whose plcnet API, MAC and technology come from the service
     * and all other fields from old_d; returns null for a FAQ entry or a null service, and the
     * caller then keeps old_d.
     */
    private DiscoveredDevice __UpdateFromGarlalioApi(DiscoveredDevice old_d, BonjourService s) {
        if (old_d.AvailableInFAQ) {
            return null;
        }

        if (s == null) {
            return null;
        }

        String mac = NSDHelper.GetMAC(s);
        if (mac == null) {
            // вариант для dlan 1.0
            mac = NSDHelper.GetMAC_dlan(s);
        }

        String sPort = String.valueOf(s.getPort());
        String path = NSDHelper.GetPath(s);
        String ver = NSDHelper.GetVer(s);
        String technology = NSDHelper.GetTechnology(s);

        int port = Integer.parseInt((sPort == null || sPort.length() == 0) ? BeRequestBuilder._DEFAULT_GARLALIO_API_PORT_ : sPort);
        String GarlaLioApiPath = (path == null || path.length() == 0) ? "plcnetapi" : path;
        String GarlaLioApiVer = (ver == null || ver.length() == 0) ? "v0" : ver;

        ServiceApiParams plcnetapi = new ServiceApiParams(GarlaLioApiPath, port, GarlaLioApiVer);

        return new DiscoveredDevice(false,
                old_d.m_InetAddress,
                old_d.DeviceType,
                old_d.HostName,
                old_d.SerialNumber,
                old_d.MTCode,
                old_d.DeviceApi,
                old_d.FW_Version,
                old_d.FW_DateTime,
                plcnetapi,
                mac,
                technology,
                old_d.DeviceApiFeatures);
    }

    /**
     * Counterpart of __UpdateFromGarlalioApi for WIFI services: keeps old_d's address, hostname
     * and PLC fields and replaces product name, serial number, MT code, device API, firmware data
     * and features; returns null for a FAQ entry or a null service.
     */
    private DiscoveredDevice UpdateFromDeviceApi(DiscoveredDevice old_d, BonjourService s) {
        if (old_d.AvailableInFAQ) {
            return null;
        }

        if (s == null) {
            return null;
        }

        String serial = NSDHelper.GetSerialNumber(s);
        String sPort = String.valueOf(s.getPort());
        String path = NSDHelper.GetPath(s);
        String ver = NSDHelper.GetVer(s);
        String featurs = NSDHelper.GetFeatures(s);
        String fw_Version = NSDHelper.GetFirmwareVersion(s);
        String fw_dateTime = NSDHelper.GetFirmwareDate(s);
        // Taken straight from the TXT records, without the service-name fallback used when an
        // entry is first created, so an existing product name can be replaced by an empty or null
        // one.
        String productName = NSDHelper.GetProduct(s);
        String sMTCode = NSDHelper.GetMT(s);

        int mtCode = (sMTCode != null && sMTCode.length() > 0) ? Integer.parseInt(sMTCode) : 0;

        int port = Integer.parseInt((sPort == null || sPort.length() == 0) ? BeRequestBuilder._DEFAULT_DEVICE_API_PORT_ : sPort);
        String DeviceApiPath = (path == null || path.length() == 0) ? "deviceapi" : path;
        String DeviceApiVer = (ver == null || ver.length() == 0) ? "v0" : ver;

        ServiceApiParams deviceapi = new ServiceApiParams(DeviceApiPath, port, DeviceApiVer);

        return new DiscoveredDevice(old_d.AvailableInFAQ,
                old_d.m_InetAddress,
                productName,
                old_d.HostName,
                serial,
                mtCode,
                deviceapi,
                fw_Version,
                fw_dateTime,
                old_d.GarlaLioApi,
                old_d.MAC,
                old_d.Technology,
                featurs);
    }
}
