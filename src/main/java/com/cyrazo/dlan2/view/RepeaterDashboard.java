/*
 * Shows the state of the configured repeater and refreshes it by polling. The view shows the SSID
 * it repeats, signal bars and link rate for 2.4 and 5 GHz, an advice text and the number of
 * connected clients, plus buttons that open other screens. onResume starts a Timer whose ticks run
 * __Scan on a new thread. The scan asks the first repeater service for its repeated APs and
 * connected stations. _run_on_ui_status then derives a state per band and a total state on the UI
 * thread. The total state (-1 no repeater or no data for either band, 0 no host, otherwise signal
 * bars) picks the texts, check mark, highlighted button and visible buttons.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.BeRequestBuilder;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.providers.BackendDeviceAPI;
import com.cyrazo.dlan2.model.providers.BackendPLC;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NeighborAPInfo_Helper;
import com.cyrazo.dlan2.model.unsorted.RepeaterHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import device.wifinetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RepeaterDashboard extends BaseActivityActionBar {

    private TextView m_textSSID;
    private TextView m_text1_repeated_ssid_state;
    private TextView m_text2_advice;
    private TextView m_text4_clients;


    private ImageView m_imgSignal2;
    private ImageView m_imgSignal5;
    private TextView m_textRate2;
    private TextView m_textRate5;
    private ImageView m_imgCheckMark;

    private AppCompatButton m_btnReposition;
    private AppCompatButton m_btnWeb;
    private AppCompatButton m_btnLED;
    private AppCompatButton m_btnNO;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeater_dashboard);

        setTitle(getString(R.string.repeater_dashboard_title));

        m_textSSID = findViewById(R.id.textSSID);
        m_text1_repeated_ssid_state = findViewById(R.id.text1);
        m_text2_advice = findViewById(R.id.text2);

        m_text4_clients = findViewById(R.id.text4);
        // Tapping the client count opens the per-station list screen.
        m_text4_clients.setOnClickListener(v -> startActivity(new Intent(RepeaterDashboard.this, RepeaterClients.class)));

        m_textRate2 = findViewById(R.id.tvRate2g);
        m_textRate5 = findViewById(R.id.tvRate5g);

        m_imgSignal2 = findViewById(R.id.imgSignal2);
        m_imgSignal5 = findViewById(R.id.imgSignal5);

        m_imgCheckMark = findViewById(R.id.imgCheckMark);

        m_btnReposition = findViewById(R.id.btnReposition);
        m_btnWeb = findViewById(R.id.btnWeb);
        m_btnLED = findViewById(R.id.btnLED);
        m_btnNO = findViewById(R.id.btnNetOverview);


        m_btnLED.setTypeface(App.CyrazoTypeface);
        m_text2_advice.setTypeface(App.CyrazoTypeface);


        m_btnReposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), RepeaterInstallReposition.class);
                intent.putExtra("isRepeaterV2", true);
                startActivity(intent);
            }
        });


        m_btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dashboard is finished before the overview starts, so going back from the
                // overview does not return here.
                finish();
                RepeaterDashboard.this.startActivity(new Intent(RepeaterDashboard.this, NetworkOverviewActivity.class));
            }
        });


        m_btnWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RepeaterDashboard.this, DeviceSettingsActivity.class);

                // The IP is looked up when the button is clicked, not cached. The button is only
                // visible while the last total state is not -1, which needs a configured repeater.
                String sIP = getConfiguredRepeaterIP();
                // The repeater IP is the only one passed as allowed in URLs to the web settings
                // screen.
                String[] allowed_ips_in_urls = {sIP};

                intent.putExtra("device_url", BackendPLC.CreateURLforWebUI(sIP));
                intent.putExtra("device_screen_name", getString(R.string.device_settings_title));
                intent.putExtra("allowed_ips_in_urls", allowed_ips_in_urls);
                intent.putExtra("lan_type", false);
                startActivity(intent);
            }
        });

        m_btnLED.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepeaterDashboard.this.startActivity(new Intent(RepeaterDashboard.this, RepeaterLedReference.class));
            }
        });

        try {
            // Draws the no-repeater state (both bands -1, empty texts, reposition and web buttons
            // hidden) before the first scan answers.
            _run_on_ui_status(true, null, null);

        } catch (Exception oException) {
            oException.printStackTrace();
        }
    }



    @Override
    protected void onDestroy() {
        if(m_Timer != null) {
            m_Timer.cancel();
            m_Timer.purge();
        }
        m_Timer = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if(m_Timer != null) {
            m_Timer.cancel();
            m_Timer.purge();
        }
        m_Timer = null;
        super.onPause();
    }


    // -1 none, 0 no host, otherwise the signal bars of the band
    private int getStateForBand(boolean bNoConfiguredRepeater, List<wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> repeated, wifinetwork.WifiBand band) {
        // Each check returns -1, which covers no repeater, no data and a band the repeater does
        // not report. Otherwise the bars of the first entry with the matching band are returned,
        // e.g. entries [5G:3, 2G:1] asked for 2G give 1.
        if (bNoConfiguredRepeater)
            return -1;

        if(repeated == null || band == null)
            return -1;

        for (int i = 0; i < repeated.size(); i++) {
            wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo rap = repeated.get(i);
            if (rap != null && rap.getBand() == band) {
                return rap.getSignalBars();
            }
        }
        return -1;
    }




    private void _run_on_ui_status(final boolean bNoConfiguredRepeater, final List<wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> repeated, final List<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> connectedClients) {

        // Scan threads can still report after the activity has closed, so late results are dropped
        // here before any view is touched.
        if (isDestroyed() || isFinishing())
            return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                int state2g = getStateForBand(bNoConfiguredRepeater, repeated, wifinetwork.WifiBand.WIFI_BAND_2G);
                int state5g = getStateForBand(bNoConfiguredRepeater, repeated, wifinetwork.WifiBand.WIFI_BAND_5G);

                // The better band decides the overall state, e.g. 2G=-1 and 5G=2 give 2; only both
                // bands at -1 give -1.
                int iTotalState = Math.max(state2g, state5g);


                m_imgSignal2.setImageResource(NeighborAPInfo_Helper.getStrengthImageHorizontal(state2g));
                m_imgSignal5.setImageResource(NeighborAPInfo_Helper.getStrengthImageHorizontal(state5g));

                // The check mark needs one band at exactly 2 bars; a higher bar count on both
                // bands hides it.
                m_imgCheckMark.setVisibility((state2g == 2 || state5g == 2) ? View.VISIBLE : View.GONE);

                // ShowHideButtons, run at the end of this runnable, sets these two buttons again
                // from iTotalState, so its values are the ones that show.
                m_btnReposition.setVisibility(bNoConfiguredRepeater ? View.GONE : View.VISIBLE);
                m_btnWeb.setVisibility(bNoConfiguredRepeater ? View.GONE : View.VISIBLE);

                String ssid = "";
                // The SSID comes from the first repeated AP in the list, whatever its band.
                if(repeated != null && repeated.size() > 0) {
                    wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo r = repeated.get(0);
                    ssid = r.getSsid();
                }


                String sRepeatedSSIDInfo = getRepeatedSSIDInfo(iTotalState, ssid);
                m_text1_repeated_ssid_state.setText(sRepeatedSSIDInfo);
                // The repeated-SSID line is shown only when there is no usable link (-1 or 0), so
                // its text matters only for those states.
                boolean no_ssid = iTotalState == -1 || iTotalState == 0;
                m_text1_repeated_ssid_state.setVisibility(no_ssid  ? View.VISIBLE : View.GONE);

                m_textSSID.setText(ssid);

                String sAdvice = getAdvice(iTotalState);
                m_text2_advice.setText(sAdvice);


                setRepeatedBandsInfo(repeated);



                String sConnectedClients = getConnectedClientsText(bNoConfiguredRepeater, connectedClients);
                m_text4_clients.setText(sConnectedClients);
                m_text4_clients.setVisibility(bNoConfiguredRepeater ? View.INVISIBLE : View.VISIBLE);

                setDefaultButton(iTotalState);

                ShowHideButtons(iTotalState);
            }
        });
    }


    private void ShowHideButtons(int iTotalState) {

        // INVISIBLE keeps the button's space in the layout, so the other buttons do not move when
        // the state drops to -1.
        m_btnReposition.setVisibility(iTotalState == -1 ? View.INVISIBLE : View.VISIBLE);
        m_btnWeb.setVisibility(iTotalState != -1 ? View.VISIBLE : View.INVISIBLE);
        m_btnNO.setVisibility(View.VISIBLE);
        m_btnLED.setVisibility(View.VISIBLE);

    }

    private void setButtonColors(AppCompatButton oButton, boolean bDefault) {
        if (oButton == null)
            return;

        // A default button gets the colours of the other buttons swapped: primary background with
        // default-coloured text.
        int iTextColor = bDefault ? R.color.default_color : R.color.colorPrimary;
        int iBackgroundColor = bDefault ? R.color.colorPrimary : R.color.default_color;

        oButton.setTextColor(getResources().getColor(iTextColor));
        oButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(iBackgroundColor)));
    }

    private void setDefaultButton(int state) {


        // Exactly one button is highlighted for states -1 to 2. Reposition is highlighted for 0, 1
        // and bar counts above 2, network overview for 2, and the LED reference for -1; the web
        // button never is.
        setButtonColors(m_btnReposition, !(state == -1 || state == 2));
        setButtonColors(m_btnWeb, false);
        setButtonColors(m_btnNO, state == 2);
        setButtonColors(m_btnLED, state == -1);
    }

    private String getAdvice(int state) {
        // Any state outside -1 to 2, such as 3 bars, keeps this three-bar advice.
        int iStringID = R.string.repeater_dashboard_text2_3bars;

        if (state == -1)
            iStringID = R.string.repeater_dashboard_text2_0bars_no_connection_to_repeater;

        else if (state == 0)
            iStringID = R.string.repeater_dashboard_text2_0bars_no_host;

        else if (state == 1)
            iStringID = R.string.repeater_dashboard_text2_1bars;

        else if (state == 2)
            iStringID = R.string.repeater_dashboard_text2_2bars;

        return getString(iStringID);
    }

    private String getRepeatedSSIDInfo(int state, String ssid) {

        // Used for every state except -1 and 0, although the line is only shown for those two
        // states.
        int iStringID = R.string.repeater_dashboard_text1_a;
        if (state == -1)
            iStringID = R.string.repeater_dashboard_text1_c;

        else if (state == 0)
            iStringID = R.string.repeater_dashboard_text1_b;

        String sTexta = getString(iStringID);

        // The placeholder is replaced literally instead of formatted, and String.valueOf turns a
        // null SSID into the text "null".
        return sTexta.replace("%1$s", String.valueOf(ssid));
    }


    private void setRepeatedBandsInfo(List<wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> repeated) {
        String s2g = "N/A";
        String s5g = "N/A";

        if(repeated != null) {
            // If several entries share a band, the last one with a nonzero rate sets that band's
            // text.
            for (int i = 0; i < repeated.size(); i++) {
                wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo rap = repeated.get(i);
                if (rap != null) {
                    // Integer division by 1000, e.g. 866000 becomes "866Mbs". Any rate below 1000
                    // gives 0 and leaves "N/A".
                    int iRate = rap.getRate() / 1000;
                    if (rap.getBand() == wifinetwork.WifiBand.WIFI_BAND_2G && iRate != 0)
                        s2g = String.valueOf(iRate) + "Mbs";
                    if (rap.getBand() == wifinetwork.WifiBand.WIFI_BAND_5G && iRate != 0)
                        s5g = String.valueOf(iRate) + "Mbs";
                }
            }
        }

        m_textRate2.setText(s2g);
        m_textRate5.setText(s5g);
    }


    private String getConnectedClientsText(boolean bNoConfiguredRepeater, List<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> connectedClients) {


       // A null list gives empty text, while an empty list gives the text with a count of 0.
       if(bNoConfiguredRepeater || connectedClients == null)
           return "";
        else {
           String s = getString(R.string.repeater_dashboard_text4);
           return s.replace("%1$s", String.valueOf(connectedClients.size()));
       }
    }


    /**
     * Asks RepeaterHelper again on each call and uses the first service; returns null when none is
     * found.
     */
    private DiscoveredDevice getConfiguredRepeaterService() {
        List<DiscoveredDevice> repeaterServices = RepeaterHelper.GetRepeaterServices(true);
        DiscoveredDevice device = null;

        if (repeaterServices.size() > 0) {
            device = repeaterServices.get(0);
        }
        return device;
    }

    private String getConfiguredRepeaterIP() {
        DiscoveredDevice device = getConfiguredRepeaterService();

        if(device == null)
            return null;

        return device.m_InetAddress.getHostAddress();
    }



    private void __Scan() {
        Runnable oRunnable = new Runnable() {
            @Override
            public void run() {

                // Starting with empty lists means a missing repeater yields bNoConfiguredRepeater
                // true with no AP or client data.
                List<wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> repeated = new ArrayList<>();
                List<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> clients = new ArrayList<>();
                DiscoveredDevice device = getConfiguredRepeaterService();
                BackendDeviceAPI api = BackendDeviceAPI.getInstance();

                if (device != null) {
                    repeated = api.GetWifiRepeatedAPsGet(BeRequestBuilder.BuildDeviceAPI(device, "WifiRepeatedAPsGet"));
                    // Both requests run one after the other on this scan thread, so a tick's
                    // duration includes both round trips.
                    clients = _get_clients_(device);
                }

                boolean bNoConfiguredRepeater = device == null;

                try {
                    _run_on_ui_status(bNoConfiguredRepeater, repeated, clients);

                } catch (Exception oException) {
                    oException.printStackTrace();
                }
                // Reset after the UI update has been posted, so the next 4 s tick can start a new
                // scan.
                m_bWorking = false;
            }
        };
        Thread thread = new Thread(oRunnable);
        thread.start();

    }



    private List<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> _get_clients_(DiscoveredDevice device) {
        // A null device gives an empty list, which the dashboard shows as zero clients.
        if(device == null)
            return new ArrayList<>();

        BackendDeviceAPI api = BackendDeviceAPI.getInstance();
        return api.WifiConnectedStationsGet(BeRequestBuilder.BuildDeviceAPI(device, "WifiConnectedStationsGet"));
    }


    private Timer m_Timer;
    // Set by the timer task when it starts a scan, cleared by the scan thread when it ends.
    private volatile boolean m_bWorking;
    /**
     * Skips a tick while the scan thread started by an earlier tick is still running.
     */
    private class MyTimerTaks extends TimerTask {
            @Override
            public void run() {
                if (m_bWorking) {
                    LogUtils.debug("RepeaterInstallStatus->MyTimerTaks->run exit because of m_bWorking");
                    return;
                }
                m_bWorking = true;

                RepeaterDashboard.this.__Scan();
            }
        }



    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(getApplicationContext())
                .setCurrentScreen(this, getString(R.string.screen_name_repeater_install_status), null);


        // A new Timer is needed on each resume because onPause cancels the old one, and a
        // cancelled Timer cannot be reused.
        m_Timer = new Timer();
        // First scan after 200 ms, then every 4 s. Each tick starts a new scan thread, unless the
        // last one is still running.
        m_Timer.schedule(new MyTimerTaks(), 200, 4 * 1000);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the activity adds no menu items.
        return true;
    }


}
