/*
 * Finds repeaters among the discovered device-API services. Each one is classed as configured or
 * unconfigured by comparing its address with the unconfigured-repeater IP. That IP is read from
 * shared preferences and falls back to the built-in constant. getConfiguredRepeaterService and
 * getConfiguredRepeaterIP both go through GetRepeaterServices(true) and use its first match.
 */
package com.cyrazo.dlan2.model.unsorted;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.repositories.Products.ListDeviceMT;

import java.util.ArrayList;
import java.util.List;

public class RepeaterHelper {

    private static final String _UNCONFIGURED_REPEATER_IP = "2.2.2.1";

    /**
     * The address of an unconfigured repeater: the setting "_UNCONFIGURED_REPEATER_IP" in "dLAN2",
     * by default _UNCONFIGURED_REPEATER_IP.
     */
    public static String getUnconfiguredRepeaterIP() {
        // Mode 0 is Context.MODE_PRIVATE. The preference is read on every call, so a changed value
        // applies from the next lookup on.
        return App.getApp().getSharedPreferences("dLAN2", 0).getString("_UNCONFIGURED_REPEATER_IP", _UNCONFIGURED_REPEATER_IP);
    }

    /**
     * @param onlyConfigured
     * <ul>
     *     <li>
     *         true - returns List of only <b>configured</b> repeaters
     *     </li>
     *     <li>
     *         false - returns List of only <b>NON-configured</b> repeaters
     *     </li>
     * </ul>
     * @return List of repeaters
     */
    public static List<DiscoveredDevice> GetRepeaterServices(boolean onlyConfigured)
    {
        final List<DiscoveredDevice> DiscoveredDeviceServices = App.getApp().m_Discovery.GetDeviceApi();
        final List<DiscoveredDevice> repeaterServices = new ArrayList<>();

        if(DiscoveredDeviceServices == null ) {
            return repeaterServices;
        }


        for (DiscoveredDevice dService : DiscoveredDeviceServices) {
            if(dService != null) {
                // Services without an address are left out in both modes, so neither list ever
                // holds them.
                if (ListDeviceMT.getInstance().IsRepeater(dService.MTCode) && dService.m_InetAddress != null) {
                    boolean isRepeaterConfigured = !dService.m_InetAddress.getHostAddress().equals(getUnconfiguredRepeaterIP());
                    // This test is equivalent to onlyConfigured == isRepeaterConfigured.
                    if ((onlyConfigured && isRepeaterConfigured) || (!onlyConfigured && !isRepeaterConfigured))
                        repeaterServices.add(dService);
                }

            }
        }

        return repeaterServices;
    }

    public static DiscoveredDevice getConfiguredRepeaterService() {
        final List<DiscoveredDevice> configuredRepeaters = GetRepeaterServices(true);
        // Takes the first configured repeater in discovery order, or null if none.
        return configuredRepeaters.size() > 0 ? configuredRepeaters.get(0) : null;
    }

    public static String getConfiguredRepeaterIP() {
        DiscoveredDevice repeater = getConfiguredRepeaterService();
        if(repeater == null) {
            return null;
        }
        // The address cannot be null here because GetRepeaterServices drops services without one.
        return repeater.m_InetAddress.getHostAddress();
    }
}
