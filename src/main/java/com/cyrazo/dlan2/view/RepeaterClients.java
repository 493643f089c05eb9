/*
 * Shows a plain-text list of the Wi-Fi stations connected to the first repeater service that
 * RepeaterHelper returns, and refreshes it by polling. onResume creates a Timer whose MyTimerTaks
 * ticks start __Scan on a new thread unless an earlier scan is still running. The scan asks
 * BackendDeviceAPI for the connected stations and passes the list to _run_on_ui_status, which
 * rebuilds the text on the UI thread. onPause cancels the timer, so polling runs only between
 * onResume and onPause.
 */
package com.cyrazo.dlan2.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.BeRequestBuilder;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.providers.BackendDeviceAPI;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.RepeaterHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import device.wifinetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RepeaterClients extends BaseActivityActionBar {

    private TextView m_text;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeater_clients);

        setTitle(getString(R.string.repeater_clients_title));

        m_text = findViewById(R.id.text);

    }


    @Override
    protected void onPause() {
        // Cancelling stops future ticks only; a scan thread that has already started keeps running
        // and can still post its result after the pause.
        if(m_Timer != null) {
            m_Timer.cancel();
            m_Timer.purge();
        }
        m_Timer = null;
        super.onPause();
    }


    /**
     * Called from the scan thread, so all view work is posted with runOnUiThread. A null list or
     * null entries add nothing, and each station becomes one line followed by a blank line, e.g.
     * "mac;BAND; rx=..; tx=..; type=..".
     */
    private void _run_on_ui_status(final List<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> clients) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StringBuilder oSB = new StringBuilder();
                if(clients != null) {
                    for (wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo client : clients) {
                        if(client != null) {
                            oSB.append(client.getMacAddress() + ";" +
                                    client.getBand().name() + "; " +
                                    "rx=" + client.getRxRate() + "; " +
                                    "tx=" + client.getTxRate() + "; " +
                                    "type=" + client.getVapType().name());
                            oSB.append("\n");
                            oSB.append("\n");
                        }
                    }
                }
                // An empty result still replaces the old text, so stations that are gone disappear
                // from the screen.
                m_text.setText(oSB.toString());
            }
        });
    }





    private void __Scan() {
        Runnable oRunnable = new Runnable() {
            @Override
            public void run() {

                // Starts empty so that when no repeater service is found the screen is cleared
                // rather than left showing old stations.
                List<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> clients = new ArrayList<>();
                List<DiscoveredDevice> services = RepeaterHelper.GetRepeaterServices(true);
                BackendDeviceAPI api = BackendDeviceAPI.getInstance();

                if (services.size() > 0) {
                    // Only the first service in the list is queried, even if several repeaters are
                    // found.
                    clients = api.WifiConnectedStationsGet(BeRequestBuilder.BuildDeviceAPI(services.get(0), "WifiConnectedStationsGet"));
                }

                _run_on_ui_status(clients);
                // Cleared only after the UI update has been posted, so the next timer tick can
                // start a new scan.
                m_bWorking = false;
            }
        };
        Thread thread = new Thread(oRunnable);
        thread.start();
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
           if(m_bWorking) {
               LogUtils.debug("RepeaterInstallStatus->MyTimerTaks->run exit because of m_bWorking");
               return;
           }
           m_bWorking = true;

           RepeaterClients.this.__Scan();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(getApplicationContext())
                .setCurrentScreen(this, getString(R.string.screen_name_repeater_install_status), null);


        // A new Timer is needed on each resume because onPause cancelled the old one, and a
        // cancelled java.util.Timer cannot schedule more tasks.
        m_Timer = new Timer();
        // First scan after 200 ms, then a tick every 12 s.
        m_Timer.schedule(new MyTimerTaks(), 200, 12 * 1000);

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
        // Returns true without inflating a menu, so this screen adds no items of its own.
        return true;
    }



}
