/*
 * Holds one network device as a set of public final fields: its address, identity, firmware,
 * powerline data and the parameters of its two service APIs. An instance is built from an XML
 * status document, from explicit values, or as a copy of another instance, and its fields never
 * change afterwards. BeRequestBuilder reads m_InetAddress together with DeviceApi or GarlaLioApi
 * to form request URLs. The Same* methods compare devices by IP text, serial number or MAC, each
 * returning false when either side lacks the value.
 */
package com.cyrazo.dlan2.model;

import com.cyrazo.dlan2.faq.util.XmlUtil;
import com.cyrazo.dlan2.model.unsorted.MACHelper;

import java.net.InetAddress;

import org.w3c.dom.Document;

public class DiscoveredDevice {

    /**
     * Can be null when passed in; SameByIP then returns false, and BeRequestBuilder returns null
     * for such a device.
     */
    public final InetAddress m_InetAddress;

    /**
     * The explicit-values and copy constructors replace a null with "", so DeviceType is null only
     * if XmlUtil returned null.
     */
    public final String DeviceType;
    public final String HostName;
    public final String SerialNumber;
    public final int MTCode;

    public final String FW_DateTime;
    public final String FW_Version;

    public final String Technology;
    /**
     * The XML constructor normalises the MAC through MACHelper.PlainMac; the other two
     * constructors store it as given.
     */
    public final String MAC;

    public final boolean AvailableInFAQ;

    public final ServiceApiParams GarlaLioApi;
    public final ServiceApiParams DeviceApi;

    public final String DeviceApiFeatures;

    /**
     * Reads the status, firmware, powerline, deviceapi and plcnetapi sections of the document.
     * DeviceApi and GarlaLioApi are always created here, so the null checks in BeRequestBuilder only
     * reject devices from the other constructors.
     */
    public DiscoveredDevice(InetAddress address, Document document, boolean availableInFAQ)
    {
        this.AvailableInFAQ = availableInFAQ;

        this.m_InetAddress = address;
        this.DeviceType = XmlUtil.getStringValue(document, "status", "device-type");
        this.HostName = XmlUtil.getStringValue(document, "status", "hostname");
        this.SerialNumber = XmlUtil.getStringValue(document, "status", "serial-number");
        this.MTCode = XmlUtil.getIntValue(document, "status", "mt-number");

        this.FW_DateTime = XmlUtil.getStringValue(document, "firmware", "date");
        this.FW_Version = XmlUtil.getStringValue(document, "firmware", "version");

        this.Technology = XmlUtil.getStringValue(document, "powerline", "technology");
        this.MAC = MACHelper.PlainMac(XmlUtil.getStringValue(document, "powerline", "mac-address"));

        this.DeviceApiFeatures = XmlUtil.getStringValue(document, "deviceapi", "features");

        int deviceApiPort = XmlUtil.getIntValue(document, "deviceapi", "port");
        String deviceApiVersion = XmlUtil.getStringValue(document, "deviceapi", "version");
        String deviceApiPath = XmlUtil.getStringValue(document, "deviceapi", "path");
        this.DeviceApi = new ServiceApiParams(deviceApiPath, deviceApiPort, deviceApiVersion);

        String garlaLioApiPath = XmlUtil.getStringValue(document, "plcnetapi", "path");
        String garlaLioApiVersion = XmlUtil.getStringValue(document, "plcnetapi", "version");
        int garlaLioApiPort = XmlUtil.getIntValue(document, "plcnetapi", "port");
        this.GarlaLioApi = new ServiceApiParams(garlaLioApiPath, garlaLioApiPort, garlaLioApiVersion);
    }

    /**
     * Stores every argument as given, except that a null deviceType becomes "". Either API
     * parameter set may be null here, and BeRequestBuilder then returns null for that API.
     */
    public DiscoveredDevice( boolean availableInFAQ, InetAddress address, String deviceType, String hostName, String serialNumber, int mtCode,
                             ServiceApiParams deviceApi, String fwVersion, String fwDateTime, ServiceApiParams garlaLioApi, String mac, String technology, String deviceAPIFeatures )
    {
        this.AvailableInFAQ = availableInFAQ;

        this.m_InetAddress = address;
        this.DeviceType = deviceType != null ? deviceType : "";
        this.HostName = hostName;
        this.SerialNumber = serialNumber;
        this.MTCode = mtCode;

        this.DeviceApi = deviceApi;

        this.FW_Version = fwVersion;
        this.FW_DateTime = fwDateTime;

        this.GarlaLioApi = garlaLioApi;
        this.MAC = mac;

        this.Technology = technology;

        this.DeviceApiFeatures = deviceAPIFeatures;
    }

    /**
     * Copies d field by field and throws NullPointerException when d is null. Both
     * ServiceApiParams objects are rebuilt, so the copy never shares them with d; strings and the
     * address reference are shared.
     */
    public DiscoveredDevice(DiscoveredDevice d)
    {
        this.AvailableInFAQ = d.AvailableInFAQ;

        this.m_InetAddress = d.m_InetAddress;
        this.DeviceType = d.DeviceType != null ? d.DeviceType : "";
        this.HostName = d.HostName;
        this.SerialNumber = d.SerialNumber;
        this.MTCode = d.MTCode;

        this.DeviceApi = d.DeviceApi != null ?
                new ServiceApiParams(d.DeviceApi.Path, d.DeviceApi.Port, d.DeviceApi.Version) :
                null;

        this.FW_Version = d.FW_Version;
        this.FW_DateTime = d.FW_DateTime;

        this.GarlaLioApi = d.GarlaLioApi != null ?
                new ServiceApiParams(d.GarlaLioApi.Path, d.GarlaLioApi.Port, d.GarlaLioApi.Version) :
                null;

        this.MAC = d.MAC;

        this.Technology = d.Technology;

        this.DeviceApiFeatures = d.DeviceApiFeatures;
    }

    /**
     * Delegates to the string overload, comparing the text from getHostAddress.
     */
    public boolean SameByIP(InetAddress address)
    {
        if (address == null) return false;

        return SameByIP(address.getHostAddress());
    }

    public boolean SameBySerialNumber(DiscoveredDevice otherDevice)
    {
        boolean res = false;

        if (otherDevice == null) return res;
        if (otherDevice.SerialNumber == null) return res;
        if (SerialNumber == null) return res;

        // The match ignores case, so "ab12cd" equals "AB12CD".
        if (SerialNumber.compareToIgnoreCase(otherDevice.SerialNumber) == 0)
        {
            res = true;
        }

        return res;
    }

    public boolean SameBySerialNumber(String deviceSN)
    {
        boolean res = false;

        // A null or empty argument returns false, even when the stored serial number is also
        // empty.
        if (deviceSN == null || deviceSN.length() == 0) return res;

        if (SerialNumber == null) return res;

        if (SerialNumber.compareToIgnoreCase(deviceSN) == 0)
        {
            res = true;
        }

        return res;
    }

    public boolean SameByIP(String address)
    {
        boolean res = false;

        if (address == null || address.length() == 0) return res;

        InetAddress local = m_InetAddress;

        if (local == null) return res;

        if (local.getHostAddress().compareToIgnoreCase(address) == 0)
        {
            res = true;
        }

        return res;
    }

    public boolean SameByMac(DiscoveredDevice otherDevice)
    {
        boolean res = false;

        if (otherDevice == null) return res;

        if (otherDevice.MAC == null) return res;

        // What counts as the same MAC is decided by MACHelper.SameMAC, for example whether
        // separators matter.
        return MACHelper.SameMAC(MAC, otherDevice.MAC);
    }

    public boolean SameByMac(String mac)
    {
        boolean res = false;

        // A null or empty argument, or a null stored MAC, returns false without calling MACHelper.
        if (mac == null || mac.length() == 0) return res;

        if (MAC == null) return res;

        return MACHelper.SameMAC(MAC, mac);
    }

    @Override
    public String toString() { return "DiscoveredDevice# " + m_InetAddress + "; MT:" + MTCode + " " + DeviceType + " SN:" + SerialNumber + " MAC:" + MAC; }
}
