/*
 * Holds a repeater's status and settings for the 5 GHz and 2.4 GHz bands as mapped by Gson; fields
 * absent from the JSON keep their empty or zero initial values.
 */
package com.cyrazo.dlan2;

import com.google.gson.annotations.SerializedName;

public class NewRepeaterInfo {
    
    public String mode = "";
    public String name = "";
    public String version = "";

    public String sta_ssid_5g = "";
    public String sta_signal_5g = "";
    @SerializedName("sta_signal_2.4g")
    public String sta_signal_2_4g = "";
    public String sta_tx_speed_5g = "";
    @SerializedName("sta_tx_speed_2.4g")
    public String sta_tx_speed_2_4g = "";
    @SerializedName("sta_rx_speed_2.4g")
    public String sta_rx_speed_2_4g = "";
    public String sta_rx_speed_5g = "";

    public String ssid_5g = "";
    public String security_5g = "";
    public String password_5g = "";
    public int wireless_clients_5g = 0;

    @SerializedName("ssid_2.4g")
    public String ssid_2_4g = "";
    @SerializedName("password_2.4g")
    public String password_2_4g = "";
    @SerializedName("wireless_clients_2.4g")
    public int wireless_clients_2_4g = 0;

    public String ip = "";
    public String mask = "";
    public String gateway = "";
    public String ip6_global = "";
    public String ip6_link = "";
    
    
}
