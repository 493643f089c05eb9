package com.cyrazo.dlan2;

/**
 * The application of every Robolectric run (Robolectric takes Test + the manifest's application
 * class): before the app starts, the repeater addresses the code names are pointed at the
 * stand-in's repeaters on loopback (see README, Settings), so no run calls them.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        getSharedPreferences("dLAN2", 0).edit()
                .putString("_UNCONFIGURED_REPEATER_IP", "127.0.0.60")
                .putString("IP_UNCONFIGURED_REPEATER_1200", "127.0.0.70")
                .putString("repeater1200_url", "http://127.0.0.70")
                .apply();
        super.onCreate();
    }
}
