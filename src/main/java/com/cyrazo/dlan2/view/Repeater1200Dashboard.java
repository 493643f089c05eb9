/*
 * Shows a repeater's live status: signal images for 2.4 and 5 GHz, a bar count, the repeated SSID,
 * advice text, link rates and client count, and which action button is highlighted. onResume
 * starts a Timer that first fires after 200 ms and then every 4 s. Each tick, unless a scan is
 * still running, sets m_bWorking and starts a thread. That thread reads an info string from
 * BackendDeviceAPI, parses it into NewRepeaterInfo and hands it to _run_on_ui_status, which posts
 * the view updates to the UI thread, and then clears the flag. onPause and onDestroy cancel the
 * timer, so polling happens only while the screen is resumed.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.NewRepeaterInfo;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.BeRequestBuilder;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.providers.BackendDeviceAPI;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NeighborAPInfo_Helper;
import com.cyrazo.dlan2.model.unsorted.RepeaterHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import device.wifinetwork;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Repeater1200Dashboard extends BaseActivityActionBar {
    /**
     * Created anew in each onResume because a cancelled java.util.Timer cannot schedule tasks
     * again; cancelled and set to null in onPause and onDestroy.
     */
    private Timer m_Timer;
    // Set by the timer task when it starts a scan, cleared by the scan thread when it ends.
    private volatile boolean m_bWorking = false;
    private TextView m_textSSID, m_text1_repeated_ssid_state;
    private TextView m_text2_advice;
    private TextView m_text4_clients;
    private TextView m_textRate2, m_textRate5;
    private ImageView m_imgSignal2, m_imgSignal5;
    private ImageView m_imgCheckMark;
    private AppCompatButton m_btnReposition;
    private AppCompatButton m_btnWeb;
    private AppCompatButton m_btnLED;
    private AppCompatButton m_btnNO;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeater1200_dashboard);
        setTitle(getString(R.string.repeater_dashboard_title));
        m_textSSID = findViewById(R.id.textSSID);
        m_text1_repeated_ssid_state = findViewById(R.id.text1);
        m_text2_advice = findViewById(R.id.text2);
        m_text4_clients = findViewById(R.id.text4);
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
                intent.putExtra("isRepeaterV2", false);
                startActivity(intent);
            }
        });

        m_btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first removes this dashboard from the back stack, so going back from
                // the overview does not return here.
                finish();
                startActivity(new Intent(Repeater1200Dashboard.this, NetworkOverviewActivity.class));
            }
        });

        m_btnWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL comes from the "dLAN2" preferences under "repeater1200_url", falling
                // back to the string resource when the key is absent.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getSharedPreferences("dLAN2", 0).getString("repeater1200_url", getString(R.string.repeater1200_url))));
                // Needed because the activity is started from the application context rather than
                // an activity context.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(i);
            }
        });

        m_btnLED.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), Repeater1200LedReference.class);
                intent.putExtra("isDashboard", true);
                startActivity(intent);
            }
        });

        // Draws the no-connection state right away, before the timer's first scan result arrives.
        try {
            _run_on_ui_status(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        if (m_Timer != null) {
            // purge drops the cancelled task from the timer's queue. A scan thread already started
            // is not stopped by this.
            m_Timer.cancel();
            m_Timer.purge();
        }
        m_Timer = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (m_Timer != null) {
            m_Timer.cancel();
            m_Timer.purge();
        }
        m_Timer = null;
        super.onPause();
    }

    /**
     * The finishing and destroyed checks run on the calling thread, usually the scan thread. All
     * view changes are then posted to the UI thread, where the null case resets every view and
     * otherwise the best bar count of the two bands drives texts, checkmark and buttons.
     */
    private void _run_on_ui_status(NewRepeaterInfo ri) {
        if (isDestroyed() || isFinishing())
            return;
        runOnUiThread(new Runnable() {
            public void run() {
                if (ri == null) {
                    // With no data, both bands get the image that the helper returns for -100 dB
                    // with the empty flag set.
                    m_imgSignal2.setImageResource(NeighborAPInfo_Helper.getStrengthImageHorizontalDB(-100, true));
                    m_imgSignal5.setImageResource(NeighborAPInfo_Helper.getStrengthImageHorizontalDB(-100, true));
                    m_imgCheckMark.setVisibility(View.GONE);
                    m_btnReposition.setVisibility(View.INVISIBLE);
                    m_btnWeb.setVisibility(View.INVISIBLE);
                    m_text1_repeated_ssid_state.setVisibility(View.GONE);
                    m_textSSID.setText("");
                    String text1 = getRepeatedSSIDInfo(-1, "");
                    String text2 = getAdvice(-1);
                    text2 = text1 + " " + text2;
                    m_text2_advice.setText(text2);
                    m_text4_clients.setText("");
                    m_text4_clients.setVisibility(View.INVISIBLE);
                    setRepeatedBandsInfo(null, null);
                    return;
                }
                int max = 0;
                // the last numeric part of each signal string is used as the (negated) dBm value
                String[] sSignal24 = ri.sta_signal_2_4g.split("[\\-\\].]");
                String[] sSignal5 = ri.sta_signal_5g.split("[\\-\\].]");
                int barConnSignal24 = -1;
                int barConnSignal5 = -1;
                int strengthSignal5 = 0;
                int strengthSignal24 = 0;
                // When 2.4 GHz parses, 5 GHz is read too if it parses. If neither parses, both bar
                // values stay -1, so max is -1.
                if (sSignal24.length > 1) {
                    strengthSignal24 = -Integer.parseInt(sSignal24[sSignal24.length - 1]);
                    barConnSignal24 = NeighborAPInfo_Helper.getBars(strengthSignal24, ri.sta_signal_2_4g.isEmpty());
                    // An unread, empty 5 GHz band keeps strength 0 and rates -1, so the band that
                    // was read sets max.
                    if (sSignal5.length > 1)
                        strengthSignal5 = -Integer.parseInt(sSignal5[sSignal5.length - 1]);
                    barConnSignal5 = NeighborAPInfo_Helper.getBars(strengthSignal5, ri.sta_signal_5g.isEmpty());
                } else if (sSignal5.length > 1) {
                    strengthSignal5 = -Integer.parseInt(sSignal5[sSignal5.length - 1]);
                    // Here only 5 GHz was read, so the 2.4 GHz bars come from strength 0 with that
                    // band's empty flag.
                    barConnSignal24 = NeighborAPInfo_Helper.getBars(0, ri.sta_signal_2_4g.isEmpty());
                    barConnSignal5 = NeighborAPInfo_Helper.getBars(strengthSignal5, ri.sta_signal_5g.isEmpty());
                }
                // max is -1 only when neither band was read; otherwise it is the better band's bar
                // count.
                max = Math.max(barConnSignal24, barConnSignal5);
                m_imgSignal2.setImageResource(NeighborAPInfo_Helper.getStrengthImageHorizontalDB(strengthSignal24, ri.sta_signal_2_4g.isEmpty()));
                m_imgSignal5.setImageResource(NeighborAPInfo_Helper.getStrengthImageHorizontalDB(strengthSignal5, ri.sta_signal_5g.isEmpty()));
                // The checkmark appears when either band has exactly 2 bars.
                m_imgCheckMark.setVisibility(barConnSignal24 == 2 || barConnSignal5 == 2 ? View.VISIBLE : View.GONE);
                // ShowHideButtons at the end of this run hides these two again when max is -1.
                m_btnReposition.setVisibility(View.VISIBLE);
                m_btnWeb.setVisibility(View.VISIBLE);

                boolean repeat_correct = false;
                // Takes the 2.4 GHz SSID and falls back to the 5 GHz sta_ssid field only when the
                // former is empty.
                String ssid = ri.ssid_2_4g.isEmpty() ? ri.sta_ssid_5g : ri.ssid_2_4g;
                // The text1 line is shown only for a bar count of 0 or -1.
                repeat_correct = (max == 0 || max == -1);

                m_text1_repeated_ssid_state.setVisibility(repeat_correct ? View.VISIBLE : View.GONE);
                m_textSSID.setText(ssid);
                String text1 = getRepeatedSSIDInfo(max, ssid);
                String text2 = getAdvice(max);
                text2 = text1 + " " + text2;
                m_text2_advice.setText(text2);
                setRepeatedBandsInfo(ri.sta_tx_speed_2_4g, ri.sta_tx_speed_5g);
                // The client counts of both bands are summed; a total of 0 gives empty text.
                String text4 = getConnectedClientsText(ri.wireless_clients_2_4g + ri.wireless_clients_5g);
                m_text4_clients.setText(text4);
                m_text4_clients.setVisibility(View.VISIBLE);

                setDefaultButton(max);
                ShowHideButtons(max);
            }
        });
    }

    /**
     * Reposition and web buttons are hidden only in the -1 state. The other two buttons are always
     * shown.
     */
    private void ShowHideButtons(int max) {
        m_btnReposition.setVisibility((max == -1) ? View.INVISIBLE : View.VISIBLE);
        m_btnWeb.setVisibility((max == -1) ? View.INVISIBLE : View.VISIBLE);
        m_btnNO.setVisibility(View.VISIBLE);
        m_btnLED.setVisibility(View.VISIBLE);
    }

    /**
     * An active button gets a primary-colored background with default-colored text; an inactive
     * one gets the reverse.
     */
    private void setButtonColors(AppCompatButton btn, boolean isActiveButton) {
        if (btn == null) return;
        int text_color = isActiveButton ? R.color.default_color : R.color.colorPrimary;
        int button_color = isActiveButton ? R.color.colorPrimary : R.color.default_color;
        btn.setTextColor(getResources().getColor(text_color));
        btn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(button_color)));
    }

    /**
     * Reposition is highlighted for 0, 1, 3 or more bars. Network overview is highlighted only at
     * 2 bars and the LED guide only at -1. The web button never is.
     */
    private void setDefaultButton(int barSignalStrength) {
        setButtonColors(m_btnReposition, barSignalStrength == 2 || barSignalStrength == -1 ? false : true);
        setButtonColors(m_btnWeb, false);
        setButtonColors(m_btnNO, barSignalStrength == 2);
        setButtonColors(m_btnLED, barSignalStrength == -1);
    }


    /**
     * Values -1 to 2 each have their own advice string. 3 and any other value, including those
     * below -1, fall to the 3-bar text.
     */
    private String getAdvice(int barSignalStrength) {
        int adviceMessageId;
        switch (barSignalStrength) {
            case -1: {
                adviceMessageId = R.string.repeater_dashboard_text2_0bars_no_connection_to_repeater;
                break;
            }
            case 0: {
                adviceMessageId = R.string.repeater_dashboard_text2_0bars_no_host;
                break;
            }
            case 1: {
                adviceMessageId = R.string.repeater1200_dashboard_text2_1bars;
                break;
            }
            case 2: {
                adviceMessageId = R.string.repeater_dashboard_text2_2bars;
                break;
            }
            case 3:
            default:
                adviceMessageId = R.string.repeater_dashboard_text2_3bars;
                break;
        }
        return getString(adviceMessageId);
    }

    /**
     * Picks text for -1, for 0, or for any other value, then replaces the literal "%1$s" with the
     * SSID. String.valueOf turns a null SSID into "null".
     */
    private String getRepeatedSSIDInfo(int adviceID, String ssid) {
        int messageId;
        switch (adviceID) {
            case -1: {
                messageId = R.string.repeater_dashboard_text1_c;
                break;
            }
            case 0: {
                messageId = R.string.repeater_dashboard_text1_b;
                break;
            }
            default: {
                messageId = R.string.repeater_dashboard_text1_a;
                break;
            }
        }
        String message = getString(messageId);
        message = message.replace("%1$s", String.valueOf(ssid));
        return message;
    }

    private void setRepeatedBandsInfo(String rate2, String rate5) {
        // A null or empty rate is shown as "N/A".
        rate2 = (rate2 == null || rate2.isEmpty()) ? "N/A" : rate2;
        rate5 = (rate5 == null || rate5.isEmpty()) ? "N/A" : rate5;
        m_textRate2.setText(rate2);
        m_textRate5.setText(rate5);
    }

    private String getConnectedClientsText(int clients_count) {
        // For example, 3 clients replaces "%1$s" in the text4 string with "3".
        return (clients_count == 0) ? "" : getString(R.string.repeater_dashboard_text4).replace("%1$s", String.valueOf(clients_count));
    }

    /**
     * The first service returned by RepeaterHelper.GetRepeaterServices(true), or null when the
     * list is empty.
     */
    private DiscoveredDevice getConfiguredRepeaterService() {
        List<DiscoveredDevice> list = RepeaterHelper.GetRepeaterServices(true);
        return (list.size() > 0) ? list.get(0) : null;
    }

    /**
     * Returns null when no repeater service is found, otherwise that service's address as text.
     */
    private String getConfiguredRepeaterIP() {
        DiscoveredDevice service = getConfiguredRepeaterService();
        if (service == null)
            return null;
        return service.m_InetAddress.getHostAddress();
    }

    private void __Scan() {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                DiscoveredDevice service = getConfiguredRepeaterService();
                BackendDeviceAPI backendDeviceAPI = BackendDeviceAPI.getInstance();
                // If GetInfo throws IOException, the reply stays "" and the no-connection state is
                // drawn.
                String[] res = {""};
                try {
                    res[0] = backendDeviceAPI.GetInfo();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                NewRepeaterInfo ri = null;
                // An empty reply, or one that is not a JSON object, is treated as no repeater data,
                // and the no-connection state is drawn.
                if (!res[0].isEmpty()) {
                    try {
                        // A reply that parses to something other than an object fails the cast
                        // with ClassCastException. That exception and Gson's parse errors are both
                        // RuntimeExceptions, so this catch leaves ri null.
                        ri = new Gson().fromJson((JsonObject) new JsonParser().parse(res[0]), NewRepeaterInfo.class);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    _run_on_ui_status(ri);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Cleared after the result is posted, whether or not parsing worked, so the next
                // tick can start a new scan.
                m_bWorking = false;
            }
        };
        Thread thread = new Thread(run);
        thread.start();
    }

    /**
     * Returns an empty list for a null repeater; otherwise it asks the backend for the stations
     * connected to that device, with a request built for "WifiConnectedStationsGet".
     */
    private List<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> _get_clients_(DiscoveredDevice repeater) {
        if (repeater == null)
            return new ArrayList<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo>();
        BackendDeviceAPI backendDeviceAPI = BackendDeviceAPI.getInstance();
        return backendDeviceAPI
                .WifiConnectedStationsGet(BeRequestBuilder.BuildDeviceAPI(repeater, "WifiConnectedStationsGet"));
    }

    /**
     * java.util.Timer runs its tasks one at a time on its own thread. A tick is skipped while the
     * scan thread started by an earlier tick is still running.
     */
    private class MyTimerTaks extends TimerTask {
        @Override
        public void run() {
            // Only ticks on this timer thread set the flag, so one tick's check and set cannot
            // interleave with another tick.
            if (m_bWorking == true) {
                LogUtils.debug("RepeaterInstallStatus->MyTimerTaks->run exit because of m_bWorking");
                return;
            }
            m_bWorking = true;
            __Scan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_repeater_install_status), null);
        m_Timer = new Timer();
        // schedule(task, delay, period) is fixed-delay: each tick is timed from when the previous
        // one actually ran.
        m_Timer.schedule(new MyTimerTaks(), 200, 4000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added here; returning true lets the menu be displayed.
        return true;
    }


}
