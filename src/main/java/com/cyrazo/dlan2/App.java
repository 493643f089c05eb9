package com.cyrazo.dlan2;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.cyrazo.dlan2.model.migrate.linux2delos.SysInfoFromLinuxHost;
import com.cyrazo.dlan2.model.migrate.linux2delos.UpdatableDevice;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.DateHelper;
import com.cyrazo.dlan2.model.unsorted.FW_container;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.model.unsorted.NetworksHolder;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

/**
 * Application entry point. The static fields are process-wide state, and most of them are filled
 * in onCreate.
 */
@SuppressWarnings("unused")
public class App  extends MultiDexApplication implements LifecycleObserver
{

// /////HARD////////
    // toggle here if you want to use repeater-simulation in APP
    public static final boolean Repeater_Simulate = false;
// //////////////

    public final static int m_HardcodedWelcomeDT=20211108;
    public static final boolean CHECK_RESOURCES = false;
    public static boolean m_bForceWelcome;
    public static boolean m_bFirstStart = true;
    public static boolean m_bAskForMigrate = true;
    public static boolean m_sendOneSignalTags = true;
    public static List<Pair<SysInfoFromLinuxHost, UpdatableDevice>> m_helperListUpdatable = new ArrayList<>();
    private static boolean m_bChristmasAnimation;
    public static boolean DiagnosticExpertMode = false;
    public static boolean ShowBandWidth = false;
    public static Typeface CyrazoTypeface;

    public static String CurrentConnectionSSID = "";

    //if set to true, the app checks the status api for At least one path = LAN. if no LAN entry found the first entry will be used
    public static final boolean AllowLANOnlyProducts = true;

    //if set to true, the app will add magic SD via serial. if an actual single device was found, that info will be used instead.
    public static final boolean AllowSingleDeviceProducts = true;

    //set to false to hide mesh settings page
    public static final boolean Mesh_Enabled = true;

    public static FW_container FW_UpdateData;

    public static NetworksHolder Networks;

    public static boolean isNetworkEventSend = false;

    //***** Our Discovery Objekt ****//
    public static DiscoveryManager m_Discovery;

    //currently selected product (e.g. dLAN, Magic or Mesh). used anywhere the user do some settings
    public static SelectedProductHelper m_ProductHelper = new SelectedProductHelper();


    //**********global constants for timeouts*********\\
    //  used for long running tasks (e.g. startWPS or startWPSClone) Duration (sec) the inviting device waits for the other device. if no other device inviting, the running wps will be canceled after below length
    public static final int _MESH_WPS_CLONE_DURATION_=120;
    /**
     * Same span as _MESH_WPS_CLONE_DURATION_ but in milliseconds: 120 s * 1000 = 120000 ms.
     */
    public static final int _ROUTER_WPS_CLONE_DURATION =_MESH_WPS_CLONE_DURATION_*1000;

    public static final int _REPEATER_WPS_CLONE_START_TIMEOUT = 10000;//wait xy ms from start of WPS to display results

    //pairing min times
    public static final int _PAIRING_TIME_DLAN = 180;
    public static final int _PAIRING_TIME_MAGIC = 180;
    public static final int _PAIRING_TIME_MESH = 120;

    //  http/read timeouts
    //Mit dem Timeout wird die Zeitspanne angegeben, die für das Schreiben eines Pakets an den Remote Host zur Verfügung steht, bevor eine SocketTimeoutException ausgelöst wird.
    public static final int _CONN_TIMEOUT_WRITE_MS_ = 25000;
    public static final int _CONN_TIMEOUT_WRITE_SHORT_MS_ = 5000;
    public static final int _CONN_TIMEOUT_WRITE_25SEC_MS_ = 25000;
    public static final int _CONN_TIMEOUT_WRITE_MULTIPLY_MS_ = 60000;
    //Die Lesezeit ist die Zeitspanne, die für das Lesen der Antwort vom Server zur Verfügung steht.
    public static final int _CONN_TIMEOUT_READ_MS_ = 5000;
    public static final int _CONN_TIMEOUT_READ_SHORT_MS_ = 2000;
    public static final int _CONN_TIMEOUT_READ_LONG_MS_ = 30000;

    //after reboot device from Mesh master we have to reestablish connections again
    public static final int _MESH_WIFI_SETTINGS_APPLY_AND_SYNC_ = 120000;

    //after reboot device from Repeater we have to reestablish connections again
    public static final int _REPEATER_TIMEOUT_REBOOTING_AFTER_SET_SSID_AND_PASSWPRD_MS_ = 120000;

    //set ssid and password on existing devices of network-host: some might be behind wifi clinets which are not capable of switching their host wifi fast enough, so we need to wait
    public static final int _REPEATER_TIMEOUT_SET_SSID_PASSWORD_FOR_HOST_NETWORKS_MS_ = 60000;

    //time to wait for get repeated networks
    public static final int _REPEATER_TIMEOUT_GET_REPEATED_NETWORKS_MS_ = 3000;

    //time to wait for get CLIENTS
    public static final int _REPEATER_TIMEOUT_GET_CLIENTS_MS_=10000;
    //REPEATER_TIMEOUT_GET_NETWORKS
    public static final int _REPEATER_TIMEOUT_GET_NETWORKS_MS_=30000;

    //after wps/plugin, we have to refresh discovery (in case of adding repeater of other host) and maybe reconnecting wifi
    public static final int _REPEATER_PLUGIN_BOOT_TIME_MS_ = 120000;

    //time to wait for incomming new repeater
    public static final int _NEW_REPEATER_TIMEOUT = 1000;

    private static App app;
    public static App getApp() {
        return app;
    }

    private HandleActivities m_Flow;
    public HandleActivities Flow()
    {
        return m_Flow;
    }

    public static boolean ShowChristmasAnimation()
    {
        return m_bChristmasAnimation;
    }


    // region ONESIGNAL
    private static final String ONESIGNAL_APP_ID = "ONESIGNAL_APP_ID_PLACEHOLDER";

    public void oneSignalImplementations()
    {
        // OneSignal Initialization
        OneSignal.initWithContext(getApp());
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        OneSignal.setNotificationOpenedHandler(new App.NotificationOpenedHandlerClass());
    }

    // opening website when push is recieved
    class NotificationOpenedHandlerClass implements OneSignal.OSNotificationOpenedHandler
    {
        @Override
        public void notificationOpened(OSNotificationOpenedResult result) {
            result.getAction().getType();
            result.getNotification().getAdditionalData();
            String url = result.getNotification().getLaunchURL(); //it contains url of push message
            Log.d("OneSignalExample", "launchUrl set with value: " + url);
            if (url != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // An Application context has no task of its own, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                startActivity(intent);
            }
        }
    }
////////////////////

    @Override public void onCreate()
    {
        super.onCreate();

        // Registers this object so the ON_START and ON_STOP handlers below follow the whole
        // process, not a single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Analytics collection is on only when the agree prompt is not due, using the value stored
        // under "welcome" in the "dLAN2" preferences.
        FirebaseAnalytics.getInstance(getApplicationContext()).setAnalyticsCollectionEnabled(!shouldShowAgree());

        // getApp() returns null until this line runs, so nothing earlier in onCreate may rely on
        // it.
        app = this;

        // Must run after app is assigned, because initWithContext receives getApp(), which returns
        // null until then.
        oneSignalImplementations();

        // The font is loaded once from the APK assets and shared through a static field.
        CyrazoTypeface = Typeface.createFromAsset(getAssets(),"pair.ttf");

        WiFiHelper.ForceAppToUseWiFiNetwork();
        m_Flow = new HandleActivities();

        m_bChristmasAnimation=DateHelper.isCurrentDateInChristmasRange();

        FW_UpdateData = new FW_container();

        Networks = new NetworksHolder();

        // Discovery is created here but only started as the last step of onCreate, after the other
        // static state and the preferences are set up.
        m_Discovery = new DiscoveryManager(this);

        //read stored settings from shared pref
        DiagnosticExpertMode = getSharedPreferences("dLAN2",0).getBoolean("expert_mode", false);
        // Both flags default to false when "dLAN2" has no stored value. Mode 0 is the private
        // mode.
        ShowBandWidth = getSharedPreferences("dLAN2",0).getBoolean("bandwidth_mode", false);
        //send initial setting as statistics event
        StatisticsHelper.SendEvent("bandwidth_on_start", ShowBandWidth);

        CheckNightMode();
        //startup end: start Discovery
        m_Discovery.Start();
    }

    /**
     * Returns true when "welcome" is missing or 0, or is below m_HardcodedWelcomeDT. A stored
     * 20200101 gives true; a stored 20211108 or higher gives false.
     */
    public boolean shouldShowAgree()
    {
        //if no old/new welcome page settings found: ask for new date
        if(getSharedPreferences("dLAN2",0).getInt("welcome", 0)==0)
            return true;

        //if settings found and new date >old date ask for new date
        if(m_HardcodedWelcomeDT>getSharedPreferences("dLAN2",0).getInt("welcome", 0))
            return true;

        //default: no agree pop UP
        return false;
    }
    /**
     * apply writes asynchronously. Storing a value of at least m_HardcodedWelcomeDT makes
     * shouldShowAgree return false from then on.
     */
    public void storeWelcomeDT(int newDT)
    {
        getSharedPreferences("dLAN2",0).edit().putInt("welcome", newDT).apply();
    }

    private void CheckNightMode()
    {
        // The mask keeps only the night-mode bits of uiMode. UNDEFINED sends no statistics event.
        switch (this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
        {
            case Configuration.UI_MODE_NIGHT_YES:
                StatisticsHelper.SendEvent("1_14_darkMode","on");
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                StatisticsHelper.SendEvent("1_14_darkMode","off");
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        // Set to true every time the process comes to the foreground.
        m_sendOneSignalTags = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
    }
}
