/*
 * Holds a fixed table of updatable device types, each paired with a target firmware date, version
 * and file name, and looks up an entry by type name.
 */
package com.cyrazo.dlan2.model.migrate.linux2delos;

import java.util.Arrays;
import java.util.List;

/**
 * Collection of all possible Device names
 * Each device has reference (fw_date) to suitable firmware
 */
public class ListUpdatableDeviceTypes
{
    private final List<UpdatableDevice> m_list = Arrays.asList
     (
            new UpdatableDevice("dLAN 1200+ WiFi ac",
                                "2019-02-19", "5.2.1",
                                "delos_dlan-1200-ac_5.2.1_2019-02-19.bin.dvl"),

            new UpdatableDevice("dLAN 550 WiFi",
                                "2019-02-19", "5.2.1",
                                "delos_dlan-550-wifi_5.2.1_2019-02-19.bin.dvl"),

            new UpdatableDevice("dLAN 550+ WiFi",
                                "2019-02-19", "5.2.1",
                                "delos_dlan-550-wifi_5.2.1_2019-02-19.bin.dvl"),

            new UpdatableDevice("dLAN WiFi outdoor",
                                "2019-02-19", "5.2.1",
                                "delos_dlan-550-wifi_5.2.1_2019-02-19.bin.dvl")
     );

    /**
     * The given name is trimmed and compared ignoring case, so surrounding spaces or different
     * capitalisation still match. A null or unknown name gives null, and the first matching entry
     * wins.
     */
    public UpdatableDevice GetInfo(String devicetype)
    {
        if(devicetype != null)
        {
            devicetype = devicetype.trim();
            for (UpdatableDevice d : m_list)
            {
                if (devicetype.equalsIgnoreCase(d.DeviceType) == true) return d;
            }
        }

        return null;
    }
}
