/*
 * Shows a dashboard for one device, chosen by the MAC in the "device_url" extra and looked up in
 * App.Networks. _set_data_from_NO_ copies the device, its photo and a WiFi flag from the product
 * table into fields, and _run_on_ui_status draws those fields on the UI thread. While the screen
 * is resumed, a Timer runs __Scan every 4 s. Each scan refreshes the network data, reads the
 * device again, fetches the WiFi clients for WiFi products and redraws the screen; onPause cancels
 * the timer. So m_dev, m_bWiFi, m_imgID and m_wifiClients are written on the timer thread and read
 * on the UI thread.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.BeRequestBuilder;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.providers.BackendDeviceAPI;
import com.cyrazo.dlan2.model.providers.BackendPLC;
import com.cyrazo.dlan2.model.repositories.PLCRepository;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListDeviceMT;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.AppResources;
import com.cyrazo.dlan2.model.unsorted.NetManager;
import com.cyrazo.dlan2.view.mesh.MeshLedReference;
import com.google.firebase.analytics.FirebaseAnalytics;

import device.wifinetwork;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import garlalio.net;

public class DeviceDashboard extends BaseActivityActionBar {

    private ImageView m_imgDevice;
    private TextView m_textProductName;
    private TextView m_textDeviceName;
    private AppCompatButton m_btnBlink;
    private AppCompatButton m_btnWeb;
    private AppCompatButton m_btnLED;
    private AppCompatButton m_btnNO;
    private TextView m_tvWiFi;
    private TextView m_tvLAN;
    private String m_MAC;
    /**
     * Current device snapshot. It is null when the MAC is not found, which blanks the names,
     * disables Blink and hides the Web button.
     */
    private net.GetNetworkOverview.Device m_dev;
    private int m_imgID = R.drawable.device_photo_front_de;
    /**
     * True only for products whose table entry is marked WiFi. It shows the WiFi row and turns on
     * the client fetch in __Scan.
     */
    private boolean m_bWiFi = false;
    private LinearLayout m_WiFiLayout;
    private Timer m_Timer;

    /**
     * Stations last read from the device API. The list from the previous tick is kept when no API
     * service is found for the MAC.
     */
    private List<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> m_wifiClients;

    /**
     * Runs one scan per timer tick. While the flag is set, a tick returns at once.
     */
    private class MyTimerTaks extends TimerTask
    {
        private boolean m_bWorking;
        @Override public void run() {

            if ( m_bWorking == true ) {
                return;
            }
            m_bWorking = true;

            __Scan();
            m_bWorking = false;
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.device_dashboard);

        //noinspection ConstantConditions
        this.setTitle( getString( R.string.device_dashboard_title ) );

        StatisticsHelper.SendEvent("1_14_Dashbrd_Open", "opened");

        // The extra is named "device_url", but this screen uses it as the MAC for every lookup.
        m_MAC = getIntent().getStringExtra( "device_url" );

        m_WiFiLayout = findViewById( R.id.wifi_row );

        m_btnBlink = findViewById( R.id.btnBlink );
        m_btnWeb = findViewById( R.id.btnWeb );
        m_btnLED = findViewById( R.id.btnLED );
        m_btnNO  = findViewById( R.id.btnNetOverview );

        m_imgDevice = findViewById( R.id.imgDevice );

        m_tvWiFi = findViewById(R.id.tvWiFi);
        m_tvLAN  = findViewById(R.id.tvLan);

        m_textDeviceName = findViewById( R.id.textDeviceName );
        m_textProductName = findViewById( R.id.textProductName );

        m_btnBlink.setTypeface( App.CyrazoTypeface );

        m_btnBlink.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blink runs on a new thread, so the click handler returns without waiting for the
                // call.
                new Thread(new Runnable() {
                    public void run() {
                        PLCRepository.getInstance().Blink(m_MAC, true);
                    }
                }).start();
            }
        });

        m_btnNO.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();                                   // going back - stop
                startActivity(new Intent(DeviceDashboard.this, NetworkOverviewActivity.class));
            }
        });

        m_btnWeb.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings page opens only when the device has a non-empty IPv4 address. That
                // address becomes the only allowed string, so pages containing it stay in the
                // WebView. The scan thread may replace m_dev meanwhile, so one read of it is used.
                final net.GetNetworkOverview.Device dev = m_dev;
                if ( dev != null && dev.getIpv4Address() != null && dev.getIpv4Address().length() != 0  ) {

                    StatisticsHelper.SendEvent("1_14_Dashbrd_Web", "");

                    final Intent intent = new Intent(DeviceDashboard.this, DeviceSettingsActivity.class);

                    final String URL = dev.getIpv4Address();

                    String[] allowedIps =  {URL};
                    intent.putExtra("device_url", BackendPLC.CreateURLforWebUI(URL));
                    // The user's device name is shown when it is set; when it is empty, the
                    // product name is used instead.
                    intent.putExtra("device_screen_name", dev.getUserDeviceName().length() == 0 ? dev.getProductName() : dev.getUserDeviceName());
                    intent.putExtra("allowed_ips_in_urls",  allowedIps );
                    // lan_type is the inverse of the WiFi flag, so a non-WiFi product opens the
                    // settings page with pinch zoom enabled.
                    intent.putExtra("lan_type", !m_bWiFi);
                    DeviceDashboard.this.startActivity(intent);
                }
            }
        });

        m_btnLED.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsHelper.SendEvent("1_14_Dashbrd_ButtonLightsRef", "1_14_Dashbrd_ButtonLightsRef");
                startActivity(new Intent(DeviceDashboard.this, MeshLedReference.class));
            }
        });

        // Filling and drawing the data once here shows it before the first timer tick, which comes
        // 200 ms after onResume.
        _set_data_from_NO_( m_MAC );

        this._run_on_ui_status();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Cancelling and dropping the timer stops the scans while the screen is paused. onResume
        // creates a new timer because a cancelled Timer cannot be scheduled again.
        if ( m_Timer != null ) {
            m_Timer.cancel();
            m_Timer.purge();
        }
        m_Timer = null;

        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A reused instance switches to the new MAC and redraws at once. The running timer uses
        // the new MAC from its next tick.
        m_MAC = intent.getStringExtra( "device_url" );

        _set_data_from_NO_( m_MAC );

        _run_on_ui_status();
    }

    /**
     * Defaults for an unknown device: the default photo and no WiFi row.
     */
    private void _clean_data_() {
        m_dev = null;
        m_imgID = R.drawable.device_photo_front_de;
        m_bWiFi = false;
    }

    private void _set_data_from_NO_( String MAC_address ) {

        // The lookup uses the m_MAC field.
        m_dev = App.Networks.getDevice(m_MAC );
        if ( m_dev == null ) {
            this._clean_data_();
            return;
        }

        // The product id string is turned into a code. The table entry for that code and the
        // product name gives the photo resource and the WiFi flag; without an entry the defaults
        // are used.
        final int code = DeviceMT.MTCodeFromString( m_dev.getProductId() );
        final DeviceMT mt = ListDeviceMT.getInstance().Get( code, m_dev.getProductName() );
        if ( mt != null  ) {
            m_imgID = AppResources.getDrawableResourceID( mt.Photo );
            m_bWiFi = mt.WiFi;
        } else {
            m_imgID = R.drawable.device_photo_front_de;
            m_bWiFi = false;
        }
    }

    /**
     * Every view change is posted through runOnUiThread, so both onCreate and the timer thread can
     * call this.
     */
    private void _run_on_ui_status() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_textDeviceName.setText( m_dev == null ? "" : m_dev.getUserDeviceName() );
                m_textProductName.setText( m_dev == null ? "" : m_dev.getProductName() );

                m_WiFiLayout.setVisibility( m_bWiFi ? View.VISIBLE : View.GONE );
                m_btnBlink.setEnabled( m_dev != null );
                setVisibilityOfConfigPageButton();

                m_imgDevice.setImageResource( m_imgID );
                
                if ( m_bWiFi ) {
                    // The LAN count is the bridged count minus the WiFi clients, minus one more
                    // while it is still positive, and never below zero. For example, 5 bridged and
                    // 2 WiFi give 5-2=3, then 2.
                    int wifi_count =  m_wifiClients != null ? m_wifiClients.size() : 0;
                    int all_count =  m_dev != null ? m_dev.getBridgedDevicesCount() : 0;
                    int lan_count = all_count;
                    if ( wifi_count > 0 ) lan_count = lan_count - wifi_count;
                    if ( lan_count > 0 ) lan_count = lan_count - 1;
                    if ( lan_count < 0 ) lan_count = 0;
                    m_tvWiFi.setText( String.valueOf( wifi_count ) );
                    m_tvLAN.setText( String.valueOf( lan_count ) );
                } else
                    m_tvLAN.setText(  m_dev != null ? String.valueOf( m_dev.getBridgedDevicesCount() )  : "" );

                // Sent on every redraw, which means once per timer tick as well as on create and
                // on a new intent.
                StatisticsHelper.SendEvent("1_14_Dashbrd_Connected_Clients",
                        "[Wifi="+m_tvWiFi.getText()+", LAN="+m_tvLAN.getText());
               }
        });
    }

    /**
     * The refresh runs off the UI thread, on the timer's thread, so a tick ends with its scan.
     */
    private void __Scan(){

        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The network data is refreshed first so that the device read next reflects it.
                NetManager.Update();
                _set_data_from_NO_( m_MAC );

                /*
                 Reading WiFi connected clients
                  */
                if ( m_bWiFi == true )
                {
                    final BackendDeviceAPI api = BackendDeviceAPI.getInstance();

                    // The request URL is built from the API service found for this MAC.
                    DiscoveredDevice device_api = App.Networks.getServiceDeviceAPIByMAC(m_MAC);
                    if ( device_api != null ) {
                        final String beURL = BeRequestBuilder.BuildDeviceAPI(device_api, "WifiConnectedStationsGet");

                        m_wifiClients = api.WifiConnectedStationsGet(beURL);
                    }
                }

                _run_on_ui_status();
            }
        };

        r.run();
    }

    private void setVisibilityOfConfigPageButton() {
        if ( m_dev != null && m_dev.getIpv4Address() != null && ! m_dev.getIpv4Address().isEmpty() && ! m_dev.getIpv4Address().equals("0.0.0.0")) {
            m_btnWeb.setVisibility(View.VISIBLE);
            m_btnWeb.setEnabled(true);
        }else{
            m_btnWeb.setVisibility(View.GONE);
            m_btnWeb.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics.getInstance(this.getApplicationContext())
                .setCurrentScreen(this,
                        getString(R.string.screen_name_device_dashboard),
                        null /* class override */);

        m_Timer = new Timer();
        // The first scan runs after 200 ms, then every 4000 ms with a fixed delay between runs.
        m_Timer.schedule( new MyTimerTaks(), 200, 4000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without doing anything.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items leaves the menu empty.
        return true;
    }
}
