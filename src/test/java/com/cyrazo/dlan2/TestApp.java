package com.cyrazo.dlan2;

import android.app.Activity;
import android.os.Bundle;

import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.util.ReflectionHelpers;

/**
 * The application of every Robolectric run (Robolectric takes Test + the manifest's application
 * class): before the app starts, the repeater addresses the code names are pointed at the
 * stand-in's repeaters on loopback (see README, Settings), so no run calls them. Each test starts
 * as a fresh process does: no product chosen yet (an earlier test's choice would filter the
 * rename list, DeviceNameActivity), and with no screen of an earlier test still resumed: Robolectric
 * runs every test in one JVM, where their refresh timers (the overview's, DeviceDashboard's, ...)
 * would keep calling NetManager.Update beside this test's, two threads rewriting App.Networks at once.
 */
public class TestApp extends App {

    private static final Set<Activity> s_Resumed = new HashSet<>();

    @Override
    public void onCreate() {
        for (Activity screen : new ArrayList<>(s_Resumed))
            ReflectionHelpers.callInstanceMethod(screen, "performPause");
        s_Resumed.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                s_Resumed.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                s_Resumed.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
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
