package com.cyrazo.dlan2;

import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;

/**
 * The application of every Robolectric run (Robolectric takes Test + the manifest's application
 * class): before the app starts, the repeater addresses the code names are pointed at the
 * stand-in's repeaters on loopback (see README, Settings), so no run calls them. Each test starts
 * as a fresh process does: no product chosen yet (an earlier test's choice would filter the
 * rename list, DeviceNameActivity).
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SelectedProductHelper.FF = null;
        SelectedProductHelper.Type = null;
        SelectedProductHelper.Mesh = false;
        getSharedPreferences("dLAN2", 0).edit()
                .putString("_UNCONFIGURED_REPEATER_IP", "127.0.0.60")
                .putString("IP_UNCONFIGURED_REPEATER_1200", "127.0.0.70")
                .putString("repeater1200_url", "http://127.0.0.70")
                .apply();
        super.onCreate();
    }
}
