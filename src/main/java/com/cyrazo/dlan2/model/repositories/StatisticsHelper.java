/*
 * Holds the analytics event keys and category enums, and sends events to Firebase Analytics as
 * SELECT_CONTENT events. The event key goes in CONTENT_TYPE and its value in ITEM_ID.
 */
package com.cyrazo.dlan2.model.repositories;

import android.os.Bundle;

import com.cyrazo.dlan2.App;
import com.google.firebase.analytics.FirebaseAnalytics;

public class StatisticsHelper
{
    /**
     * Event keys. When one is passed as param to SendEvent, it becomes the CONTENT_TYPE of the
     * logged event.
     */
    public static final String _UPDATABLE_LINUX_HOST_FOUND_ = "updatable_linux_host_found";
    public static final String _MIGRATE_LINUX_TO_DELOS_STARTED_ = "migrate_to_delos_start_update";
    public static final String _MIGRATE_LINUX_TO_DELOS_UPDATED_ = "migrate_to_delos_updated";
    public static final String _MIGRATE_LINUX_TO_DELOS_FAILED_ = "migrate_to_delos_failed";
    public static final String _SELECT_NEW_PRODUCT_ = "select product";
    public static final String _ROUTER_WEB_UI_ = "router web ui";
    public static final String _BANDWIDTH_MODE_ = "bandwidth_mode";
    public static final String _EXTEND_WARRANTY_CLICKED_ = "EXTEND_WARRANY_CLICKED";
    public static final String _BANDWIDTH_ON_START_ = "bandwidth_on_start";
    public static final String _DIAGNOSTIC_MODE_ = "diagnostic_mode";

    /**
     * Keys with a numeric prefix; the prefix is part of the key sent to Firebase.
     */
    public static final String DASHBOARD_OPEN = "1_14_Dashbrd_Open";
    public static final String DASHBOARD_WEB = "1_14_Dashbrd_Web";
    public static final String DASHBOARD_BUTTONS_LIGHT = "1_14_Dashbrd_ButtonLightsRef";
    public static final String DASHBOARD_CONNECTED_CLIENTS = "1_14_Dashbrd_Connected_Clients";
    public static final String ADD_US_DEVICE = "1_14_US_device";
    public static final String NW_COUNT_TYPE = "1_14_NW_count_type";
    public static final String DEVELO_DEVICES_NUMER = "1_14_NumberOfCyrazoDevices";
    public static final String DARK_MODE_ON = "1_14_darkMode";
    public static final String DARK_MODE_OFF = "1_14_darkMode";

    /**
     * Repeater installation event keys, sent verbatim, spaces and case included.
     */
    public static final String REPEATER1200_START_INSTALLATION = "1_15_Rptr_ac1200_start";
    public static final String REPEATER1200_COMPLETE_INSTALLATION = "1_15_Rptr_ac1200_Installed";
    public static final String REPEATER1200_IS_SEEN_AFTER_INSTALLATION = "1_15_Rptr_ac1200_Installed_IsSeen";
    public static final String REPEATER1200_NO_WPS = "1_15_Rptr_ac1200_NoWPS_on_router";

    public static final String WIFI_SETTINGS = "1_15_WiFiSettings";
    public static final String RENAME_DEVICES = "1_15_Rename_Devices";

    /**
     * Firmware update and web UI event keys, in the same form as the other keys.
     */
    public static final String _MAGIC_LAN_LIMITED_FW_UPDATE_OK_INSTALL_ = "MagicLAN_FW_update_InInstall";
    public static final String _MAGIC_LAN_LIMITED_FW_UPDATE_OK_EXTEND_ = "MagicLAN_FW_update_InExtend";
    public static final String _MAGIC_LAN_LIMITED_FW_UPDATE_OK_MANUAL_CHECK_ = "MagicLAN_FW_update_InCheckUpdate";
    public static final String _MAGIC_LAN_LIMITED_FW_UPDATE_FAIL_ = "MagicLAN_FW_updateFAIL";
    public static final String _MAGIC_LAN_LIMITED_WEBUI_ = "magic_lan_limited_webui";

    public static final String _REPEATER_SETUP_1_12_APP_FLOW_ = "1_12_Rptr_APP_flow_installation";
    public static final String _REPEATER_SETUP_1_12_INSTALLED_ = "1_12_Rptr_Number_Of_Installed_device - on save";
    public static final String _REPEATER_SETUP_1_12_WPS_FLOW_ = "1_12_Rptr_WPS_flow_installation";
    public static final String _REPEATER_ADD_REPEATER_SCREEN_= "1_12_Rptr_Add_Repeater_Screen";
    public static final String _REPEATER_1_12_LED_INFO_= "1_12_Rptr_Number_Of_Light_Reference_views";
    public static final String _REPEATER_1_12_REPOSITIONED_ = "1_12_Rptr_Number_Of_Repositioning_Events";
    public static final String _REPEATER_1_12_ALTERNATIVE_NET_SWITCHES_ = "1_12_Rptr_Number_Of_alternative_netwrok_switches";

    /**
     * Support status categories. Their names can be sent as event values through SendEvent's
     * string overload.
     */
    public enum _PRODUCT_SUPPORT_STATUS_ {
        FF_SUPPORTED,
        FF_UNSUPPORTED,
        FF_UNKNOWN,
        FF_LAN_ONLY
    }

    /**
     * How a product was chosen: by scan, manually or from a list.
     */
    public enum _PRODUCT_SELECTED_BY_ {
        SCAN,
        MANUALLY,
        LIST
    }

    /**
     * Installation variants, split by whether a network exists, LAN or WiFi, and single device or
     * package.
     */
    public enum _UPSUPPORTED_INSTALL_ {
        Unsuported_Instal_hasNet_LAN_Package,
        Unsuported_Instal_hasNet_LAN_Single,
        Unsuported_Instal_hasNet_WiFi_Single,
        Unsuported_Instal_NoNet_LAN_Single,
        Unsuported_Instal_NoNet_WiFi_Single,
        Unsuported_Instal_NoNet_LAN_Package,
        Magic_LAN_Single_SelectedToInstall,
        Magic_LAN_Only_Package_SelectedToInstal
    }

    /**
     * Encodes true as "1" and false as "0" and then logs the event through the string overload.
     */
    public static void SendEvent(String param, boolean bValue) {
        String value = (bValue ? "1" : "0");
        SendEvent(param, value);
    }

    /**
     * Builds a Bundle with the value as ITEM_ID and the key as CONTENT_TYPE. It then logs the
     * Bundle as a SELECT_CONTENT event through the FirebaseAnalytics instance for the App context.
     */
    public static void SendEvent(String param, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, value);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, param);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.getApp());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
