/*
 * Builds HTTP request URLs for a discovered device by joining its address with the port, path and
 * version stored in one of its two ServiceApiParams, then appending an endpoint name. It also
 * holds endpoint names and default API settings as constants. Both builders read only the
 * DiscoveredDevice passed in and share no state. They return null instead of a URL when the
 * device, its API parameters or the endpoint are missing, or when the address is neither IPv4 nor
 * IPv6.
 */
package com.cyrazo.dlan2.model;

import com.cyrazo.dlan2.model.unsorted.LogUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;

/**
*
* BeRequestBuilder
*
* This module creates an URL to generate the request.
*
*/

public class BeRequestBuilder {

    public static final String __PAIR_DEVICE_START = "PairDeviceStart";
    public static final String __SET_USER_DEVICE_NAME = "SetUserDeviceName";

    public static final String __UPDATE_FIRMWARE_CHECK = "UpdateFirmwareCheck";
    public static final String __UPDATE_FIRMWARE_START = "UpdateFirmwareStart";

    public static final String __WIFI_PARAMETERS_SET_NAME = "WifiParametersSet";
    public static final String __SET_WIFI_PARAMETERS_NAME = "SetWifiParameters";

    public static final String __WIFI_GUEST_SET = "WifiGuestAccessSet";

    public static final String __GET_NETWORK_OVERVIEW = "GetNetworkOverview";

    public static final String __IDENTIFY_DEVICE_START = "IdentifyDeviceStart";
    public static final String __IDENTIFY_DEVICE_STOP = "IdentifyDeviceStop";

    /**
     * Default settings for the plcnetapi service; the builders below take port, path and version
     * from the device instead.
     */
    public static final String _DEFAULT_GARLALIO_API_PATH_ = "plcnetapi";
    public static final String _DEFAULT_GARLALIO_API_VER_ = "v0";
    public static final String _DEFAULT_GARLALIO_API_PORT_ = "47219";

    public static final String _DEFAULT_DEVICE_API_PATH_ = "deviceapi";
    public static final String _DEFAULT_DEVICE_API_VER_ = "v0";
    public static final String _DEFAULT_DEVICE_API_PORT_ = "14791";

    public static final String __WIFI_REPEATER_NEIGHBOUR_APS_GET = "WifiNeighborAPsGet";
    public static final String __WIFI_REPEATER_REPEATED_APS_GET = "WifiRepeatedAPsGet";
    public static final String __WIFI_REPEATER_WPS_CLONE_START = "WifiRepeaterWpsClonePbcStart";

    public static final String __SET_REPEATER_WIFI_PARAMETERS = "WifiRepeaterParametersSet";
    public static final String __WIFI_CONNECTED_STATIONS_GET = "WifiConnectedStationsGet";

    /**
     * Builds the URL from GarlaLioApi; any exception while building is logged and turned into a
     * null result, so callers only ever see a string or null.
     */
    public static String BuildGarlalioAPI(DiscoveredDevice d, String endpoint)
    {
        // Guard clauses: a null device, a null GarlaLioApi, or a null or empty endpoint each give
        // null before any address work.
        if (d == null) return null;
        if (d.GarlaLioApi == null) return null;
        if (endpoint == null || endpoint.length() == 0) return null;

        String deviceIpEndpoint = null;

        try
        {
            // An IPv6 literal must be wrapped in brackets so the colon before the port can be told
            // apart from the colons inside the address; a null address fails both instanceof
            // checks and ends in the null return.
            if (d.m_InetAddress instanceof Inet6Address)
            deviceIpEndpoint = "[" + d.m_InetAddress.getHostAddress() + "]";
            else if (d.m_InetAddress instanceof Inet4Address)
                deviceIpEndpoint = d.m_InetAddress.getHostAddress();
            else
                return null;

            String apiItem = "http://" + deviceIpEndpoint + ":" + d.GarlaLioApi.Port + "/" + d.GarlaLioApi.Path + "/" + d.GarlaLioApi.Version + "/" + endpoint;
            return apiItem;

        } catch (Exception e)
        {
            LogUtils.debug(e.toString());
        }
        return null;
    }

    /**
     * Same URL shape as BuildGarlalioAPI, but built from DeviceApi and with no try block, so
     * exceptions reach the caller. Example: port 14791, path deviceapi, version v0.
     */
    public static String BuildDeviceAPI(DiscoveredDevice d, String endpoint)
    {
        if (d == null) return null;
        if (d.DeviceApi == null) return null;
        if (endpoint == null || endpoint.length() == 0) return null;

        String deviceIpEndpoint;

        // The same bracketing rule as above applies, so an IPv6 address fe80::1 turns into
        // [fe80::1].
        if (d.m_InetAddress instanceof Inet6Address)
            deviceIpEndpoint = "[" + d.m_InetAddress.getHostAddress() + "]";
        else if (d.m_InetAddress instanceof Inet4Address)
            deviceIpEndpoint = d.m_InetAddress.getHostAddress();
        else
            return null;

        String apiItem = "http://" + deviceIpEndpoint + ":" + d.DeviceApi.Port + "/" + d.DeviceApi.Path + "/" + d.DeviceApi.Version + "/" + endpoint;
        return apiItem;
    }
}
