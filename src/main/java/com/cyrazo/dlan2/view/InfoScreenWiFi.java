package com.cyrazo.dlan2.view;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrazo.dlan2.R;

/**
 * Tells that no WiFi-capable device was found: InfoScreenNO with its own title and text. Started
 * for a result by WiFiSetupActivity, which leaves setup whatever the result.
 */
public class InfoScreenWiFi extends InfoScreenNO
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setTitle(getString(R.string.info_wifi_title));
        ((TextView) findViewById(R.id.text)).setText(R.string.info_wifi_text);
    }
}
