/*
 * Static helpers over Android's WifiManager and ConnectivityManager, which are fetched from the
 * application context on every call. Most methods return "", -1, 0, false or an empty list when a
 * service or its connection info is missing, instead of throwing. The current SSID is found by
 * matching the connection's network id against the configured networks. The DHCP gateway is turned
 * into dotted text with intToIP4 and compared with the unconfigured repeater addresses.
 * AvailableViaHttpOrHttps probes a host through canConnect2IP.
 */
package com.cyrazo.dlan2.model.unsorted;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiManager.MulticastLock;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.repositories.DevicesWiFiRepo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class WiFiHelper {

    public final static String _UNCONFIGURED_REPEATER_SSID_ = "cyrazo WiFi Repeater+ ac";

    private static WifiManager getWiFiManager() {
        return (WifiManager) App.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static ConnectivityManager getConnectivityManager()
    {
        return (ConnectivityManager) App.getApp().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Creates a new reference-counted lock on each call, so every acquire needs its own
     * MulticastLockRelease. Returns null when there is no WifiManager, and the release method
     * accepts null.
     */
    public static MulticastLock MulticastLockAquire()
    {
        WifiManager wifi = getWiFiManager();
        if (wifi == null)
            return null;

        MulticastLock multicastLock = wifi.createMulticastLock("dLAN2");
        multicastLock.setReferenceCounted(true);
        multicastLock.acquire();
        LogUtils.debug("Aquiring Mutlicast Lock...");
        return multicastLock;
    }

    public static void MulticastLockRelease(MulticastLock lock)
    {
        if (lock == null)
            return;

        LogUtils.debug("Releasing Mutlicast Lock...");
        lock.release();
    }

    /**
     * Never returns null: a missing manager or a null result from the platform both give an empty
     * list.
     */
    public static List<WifiConfiguration> getConfiguredNetworks() {
        WifiManager wifi = getWiFiManager();
        if (wifi == null)
            return (new ArrayList<>());
        List<WifiConfiguration> configs = wifi.getConfiguredNetworks();
        return (configs == null) ? (new ArrayList<WifiConfiguration>()) : configs;
    }

    /**
     * Returns "" when Wi-Fi is off, when there is no connection info, or when the network id is
     * -1, which means the device is not associated with a network.
     */
    public static String GetCurrentConnectionSSID()
    {
        WifiManager wifiManager = getWiFiManager();
        if (wifiManager == null)
            return "";

        if (!wifiManager.isWifiEnabled())
            return "";

        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null)
            return "";
        if (info.getNetworkId() == -1)
            return "";

        return findSSIDForWifiInfo(info.getNetworkId());
    }

    /**
     * Both version branches call the same API and differ only in their annotations. An exception
     * is logged and handled as "no configurations", which gives "". The platform stores UTF-8
     * SSIDs in double quotes, so "\"Home\"" becomes "Home".
     */
    private static String findSSIDForWifiInfo(int networkId)
    {
        List<WifiConfiguration> configs = null;
        WifiManager wifiManager = getWiFiManager();
        if (wifiManager == null)
            return "";

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                configs = getConfiguredWiFiNetworks_10(wifiManager);
            else
                configs = getConfiguredWiFiNetworks_old(wifiManager);
        }
        catch (Exception _e)
        {
            LogUtils.error(_e.toString());
        }

        if (configs != null) for (int i = 0; i < configs.size(); ++i) {
            WifiConfiguration wifi = configs.get(i);
            if (wifi.networkId == networkId)
                return wifi.SSID.replace("\"", "");
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    private static List<WifiConfiguration> getConfiguredWiFiNetworks_old(WifiManager manager)
    {
        return manager.getConfiguredNetworks();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static List<WifiConfiguration> getConfiguredWiFiNetworks_10(WifiManager manager)
    {
        return manager.getConfiguredNetworks();
    }

    /**
     * On Android M and later it checks the WifiManager association first, and then whether the
     * active network uses Wi-Fi transport. On older versions it scans all networks for a connected
     * one of type WIFI.
     */
    public static boolean IsConnected2WiFi()
    {
        ConnectivityManager connectivityManager = getConnectivityManager();
        if (connectivityManager == null)
            return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkWifiOnAndConnected())
                return true;

            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                }
            }
        }
        else
        {
            Network networkArray[] = connectivityManager.getAllNetworks();
            for (Network n : networkArray)
            {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(n);
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected())
                    return true;
            }
        }
        return false;
    }

    /**
     * True only when the adapter is on and the connection info has a network id other than -1.
     */
    private static boolean checkWifiOnAndConnected()
    {
        WifiManager wifiManager = (WifiManager)App.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null)
            return false;

        if (wifiManager.isWifiEnabled())
        { // Wi-Fi adapter is ON
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null)
                return false;

            return wifiInfo.getNetworkId()!= -1;
        }
        else
        {
            return false; // Wi-Fi adapter is OFF
        }
    }

    /**
     * -1 stands for "no network" here, whether the manager or the connection info is missing or
     * the platform itself reports -1.
     */
    public static int getWifiNetworkID()
    {
        WifiManager wifiManager = getWiFiManager();
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null)
                return wifiInfo.getNetworkId();
        }
        return -1;
    }

    /**
     * The binding happens inside the callback each time a Wi-Fi network becomes available, not
     * when this method returns. M and later use bindProcessToNetwork, and Lollipop uses the older
     * static call.
     */
    public static void ForceAppToUseWiFiNetwork()
    {
        final ConnectivityManager connection_manager = getConnectivityManager();

        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        connection_manager.registerNetworkCallback(builder.build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    connection_manager.bindProcessToNetwork(network);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }
            }
        });
    }

    /**
     * True when RepeaterHelper reports at least one discovered service, restricted to configured
     * ones when onlyConfigured is set.
     */
    public static boolean Has_RepeaterMDNS(boolean onlyConfigured)
    {
        List<DiscoveredDevice> list = RepeaterHelper.GetRepeaterServices(onlyConfigured);
        return (list != null && list.size() > 0);
    }

    /**
     * Returns the gateway in DhcpInfo's int form, or 0 when Wi-Fi is unavailable or off, or has no
     * connection info. Callers treat 0 as "no gateway".
     */
    public static int getCurrentConnectionGateway()
    {
        WifiManager wifiManager = getWiFiManager();
        if (wifiManager == null || !wifiManager.isWifiEnabled() || wifiManager.getConnectionInfo() == null)
            return 0;

        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        return dhcp.gateway;
    }

    /**
     * Returns 2 or 3 when the gateway is the unconfigured repeater's address (the settings of
     * RepeaterHelper and DevicesWiFiRepo), and -1 otherwise, including when there is no gateway.
     */
    public static int IsConnectedToUnconfiguredRepeater()
    {
        int ip = getCurrentConnectionGateway();
        if (ip == 0)
            return -1;
        // The RepeaterHelper address is checked first, so if both settings hold the same address,
        // the result is 2.
        if (intToIP4(ip).equals(RepeaterHelper.getUnconfiguredRepeaterIP()))
            return 2;
        if (intToIP4(ip).equals(DevicesWiFiRepo.getUnconfiguredRepeater1200IP()))
            return 3;
        return -1;
    }

    public static String intToIP4 (int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }

    /**
     * The timeout is split in half, and HTTPS is tried only when HTTP fails: 2000 ms gives 1000 ms
     * for each attempt. Integer division turns a timeout of 1 into 0, which URLConnection treats
     * as no limit.
     */
    public static boolean AvailableViaHttpOrHttps(int ip, int timeout)
    {
        String host = intToIP4(ip);
        String address = "http://" + host;
        if (canConnect2IP(address,timeout/2))
            return true;
        address = "https://" + host;
        return canConnect2IP(address,timeout/2);
    }

    /**
     * Success means only that connect() completed within the connect timeout, and no response
     * status is read. Any exception, such as a malformed URL, a refused connection, a timeout or a
     * TLS failure, gives false.
     */
    public static boolean canConnect2IP(String address, int timeout)
    {
        try {
            URL url = new URL(address);
            URLConnection urlConnection = url.openConnection();
            urlConnection.setConnectTimeout(timeout);
            urlConnection.connect();
            ((HttpURLConnection) urlConnection).disconnect();
        }
        catch (Exception e) {
            return false;
        }
        return true;
    }
}
