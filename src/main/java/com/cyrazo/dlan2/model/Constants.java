/*
 * Holds constant string keys, mDNS service names, timing numbers and integer codes shared by the
 * rest of the app; the class keeps no state and has no behaviour beyond these values.
 */
package com.cyrazo.dlan2.model;

public class Constants {
    public static final String TAG = "dLAN2";

    public static final String AutoFocus = "AutoFocus";
    public static final String UseFlash = "UseFlash";

    /**
     * Three product kinds. The semicolon after the enum is an empty declaration with no effect.
     */
    public enum ProductType {dLAN, Magic, Repeater}

    ;

    public static final int PairingScanRateNO_sec = 10;

    public static final int RefreshRate = 4;

    /**
     * The expression 60 * 5 gives 300.
     */
    public static final int ReachableTimeout = 60 * 5;

    public static final String _ALLOWED_IPS_IN_URLS_ = "allowed_ips_in_urls";
    public static final String _FW_UPDATE_FORCED_START_ = "FW_Update_Forced_Start_";
    public static final String _PASS_ = "pass";
    public static final String _SSID_ = "ssid";
    public static final String _SELECTED_SSID_ = "selected_ssid";

    public static final String _DEVICE_IP_ = "device_ip";
    public static final String _DEVICE_SCREEN_NAME_ = "device_screen_name";

    public static final String _EXIT_WIZARD_AFTER_FW_UPDATE = "ExitWizardAfter_FW_Update";
    public static final String _LONG_FW_UPDATE_STARTED_ = "LongFWUpdateStarted";
    public static final String _REPEATER_REPOSITIONING_COUNT_ = "RepeaterRepositioning";

    public static final String _FF = "FF";

    /**
     * Service types in DNS-SD "_name._proto" form; joined with _MDNS_DOMAIN_ they read, for
     * example, "_dvl-plcnetapi._tcp.local.". The plcnetapi and deviceapi parts match the default
     * API paths in BeRequestBuilder.
     */
    public static final String SERVICE_TYPE_WEBUI = "_http._tcp";
    public static final String SERVICE_TYPE_PLC = "_dvl-plcnetapi._tcp";
    public static final String SERVICE_TYPE_WIFI = "_dvl-deviceapi._tcp";
    public static final String _MDNS_DOMAIN_ = "local.";
    public static final String _CYRAZO_WIFI = "cyrazo.wifi";

    public static final String _NETWORK_EXTENDER_ = "Network Extender";

    public static final String __EXPERT_MODE__ = "expert_mode";
    public static final String __BANDWIDTH_MODE__ = "bandwidth_mode";

    public static final String _PRODUCT_TYPE_KEY = "ProductType";
    public static final String _MESH_FROM_MENU_ = "mesh_from_menu";
    public static final String _PRODUCT_MESH_KEY = "ProductMesh";

    public static final String _FW_UPDATE_FROMMENU_ = "FW_Update_FromMenu";

    /**
     * The four codes are all different values, so a returned result can be matched to the code it
     * was started with.
     */
    public static final int _ACTIVITY_FOR_RESULT_WIFI_ = 1234;
    public static final int _ACTIVITY_FOR_RESULT_FEEDBACK_ = 1235;
    public static final int _ACTIVITY_FOR_RESULT_LED_ = 1236;
    public static final int __INFO_SCREEN__ = 12346;

    public static final String _LAN_TYPE_ = "lan_type";
    public static final String DRAWABLE = "drawable";
    public static final String _HOME_CONTROL_PRODUCT_NAME_ = "cyrazo Home Control";

    public static final String _MAGIC_LAN_LIMITED_BASE_ = "Magic LAN";

    public static final String ARG_NETWORK_NUMBER = "network_number";
    public static final String _ARG_NETWORK_MAC_ = "network_mac";

    /**
     * Both constants hold the same string, so they name the same key wherever either is used.
     */
    public static final String _MAC_ = "device_url";
    public static final String _DEVICE_URL_ = "device_url";

    public static final String _LEGAL_DETAILS_TITLE_ = "title";
    public static final String _LEGAL_DETAILS_FILENAME_ = "file";
    public static final String _LEGAL_DETAILS_RES_ID_ = "id";
}
