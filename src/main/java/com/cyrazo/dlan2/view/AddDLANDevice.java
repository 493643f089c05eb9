/*
 * Runs a four-step wizard for adding one dLAN device: step 1 explains it, step 2 scans for up to
 * three minutes, step 3 reports that time ran out and step 4 names the device that appeared.
 * Entering step 2 through SwitchToStep starts two java.util.Timer threads that share this
 * activity's fields. A one-second progress timer ends at step 3 after 180 ticks, and a four-second
 * scan timer refreshes the DLAN network and ends at step 4 once the set of seen MAC addresses
 * grows. Whichever finishes first stops both timers and posts the step change to the UI thread.
 * onResume resyncs progress from the wall clock, and onDestroy cancels the timers.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.PLCRepository;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NetManager;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import garlalio.net;

public class AddDLANDevice extends BaseActivityActionBar
{
    private ProgressBar m_ProgressBar = null;

    // Timer for the progress on step 2
    private Timer m_TimerProgress;
    private Timer m_TimerScanNetwork;

    /**
     * Wall-clock milliseconds stamped by SwitchToStep(2); onResume subtracts it from the current
     * time to get whole seconds spent scanning.
     */
    protected long m_lDateTimeStarted; // if not 0 - step 2 has been started

    // Private var for gui flow
    private boolean m_bFirstScan = true;
    /**
     * Seconds counted by the progress timer and overwritten by onResume; 180 ends the scan,
     * matching the progress bar maximum set in onCreate.
     */
    private int m_nScanTimeElapsed = 0;
    /**
     * MAC addresses seen during the current scan; _StartScan replaces the set so each visit to
     * step 2 starts from an empty baseline.
     */
    private HashSet<String> m_foundMAC = new HashSet<String>();
    /**
     * Product name of a MAC that appeared after the baseline scan, written by the scan timer and
     * shown on step 4.
     */
    private String m_strNewDevice;

    // UI
    private LinearLayout m_llStep1;
    private LinearLayout m_llStep2;
    private LinearLayout m_llStep3;
    private LinearLayout m_llStep4;
    private Button m_btnStart;
    private Button m_btnRetry;
    private TextView m_tvCompatible;
    private Button m_btnCancel;
    private Button m_btnDone;
    private Button m_btnMore;

    /**
     * Current wizard step, 1 to 4; it decides the toolbar icon, whether back works and whether
     * onResume checks the scan time.
     */
    private int m_nStep = 1;

    /**
     * The settings item is consumed without any action; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void SetHamburger()
    {
        if (m_nStep == 1)
            EnableTL_Icon();
        else
            DisableTL_Icon();
    }

    /**
     * Back is swallowed on steps 2 to 4, so the wizard is left only through its buttons and a
     * running scan keeps going.
     */
    @Override
    public void onBackPressed()
    {
        if (m_nStep == 1)
            super.onBackPressed();
    }

    /**
     * Out-of-range steps are ignored and exactly one step layout stays visible. Only step 2 starts
     * anything, so the timer tasks stop both timers themselves before moving to step 3 or 4.
     */
    private void SwitchToStep(int a_nStep)
    {
        if (a_nStep < 1 || a_nStep > 4)
            return;

        m_nStep = a_nStep;
        SetHamburger();

        m_llStep1.setVisibility(m_nStep == 1 ? View.VISIBLE : View.GONE);
        m_llStep2.setVisibility(m_nStep == 2 ? View.VISIBLE : View.GONE);
        m_llStep3.setVisibility(m_nStep == 3 ? View.VISIBLE : View.GONE);
        m_llStep4.setVisibility(m_nStep == 4 ? View.VISIBLE : View.GONE);

        if (a_nStep == 2)
        {
            _StartProgressTimer();
            _StartScan();
            // Stamped after both timers are scheduled; onResume uses it to detect a scan that ran
            // out while the activity was in the background.
            m_lDateTimeStarted = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_dlan_device);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SetHamburger();

        setTitle(getString(R.string.extend_existing_network_title));

        m_ProgressBar = findViewById(R.id.progress_step2);
        // 180 one-second ticks of the progress timer fill the bar, giving a three-minute scan.
        m_ProgressBar.setMax(180);

        TextView text2_1 = findViewById(R.id.text2_1);
        text2_1.setTypeface(App.CyrazoTypeface);

        m_llStep1 = findViewById(R.id.step1);
        m_llStep2 = findViewById(R.id.step2);
        m_llStep3 = findViewById(R.id.step3);
        m_llStep4 = findViewById(R.id.step4);

        m_btnStart = findViewById(R.id.btnStart);
        m_btnRetry = findViewById(R.id.btnRetry);
        m_tvCompatible = findViewById(R.id.tvCompatible);
        m_btnCancel = findViewById(R.id.btnCancel);
        m_btnDone = findViewById(R.id.btnDone);
        m_btnMore = findViewById(R.id.btnMore);

        m_btnStart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SwitchToStep(2);
            }
        });

        // Retry, like Start, re-enters step 2 and so begins a fresh scan with an empty MAC set.
        m_btnRetry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SwitchToStep(2);
            }
        });

        findViewById(R.id.tvCompatible).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(AddDLANDevice.this, CompatibilityList.class);
                startActivity(intent);
            }
        });

        // Cancel and Done both close the wizard and open NetworkOverviewActivity.
        m_btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                Intent intent = new Intent(AddDLANDevice.this, NetworkOverviewActivity.class);
                startActivity(intent);
            }
        });

        m_btnDone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                Intent intent = new Intent(AddDLANDevice.this, NetworkOverviewActivity.class);
                startActivity(intent);
            }
        });

        m_btnMore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SwitchToStep(1);
            }
        });
    }

    /**
     * Stopping the timers here keeps their tasks from running against a destroyed activity; both
     * stop methods return quietly when no timer is running.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        m_lDateTimeStarted = 0; // reset
        _StopProgressTimer();
        _StopScan();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics l_FireBaseAnalyticsInst = FirebaseAnalytics.getInstance(getApplicationContext());
        l_FireBaseAnalyticsInst.setCurrentScreen(this, getString(R.string.screen_name_add_single_device_screen), null);

        long curr = System.currentTimeMillis();
        // Example: a start 200 000 ms ago gives 200 s, past the limit, so the activity closes; 95
        // 000 ms gives 95, and the bar and counter jump to 95 and the progress timer counts on
        // from there.
        int time_elapsed_s = (int) ((curr - m_lDateTimeStarted) / 1000);

        if (m_nStep == 2)
        {
            // scan time is over while the activity was in the background
            if ((m_lDateTimeStarted != 0) && (time_elapsed_s > 180))
            {
                LogUtils.error("AddDeviceActivity->onResume-> Time elapsed!");
                AddDLANDevice.this.finish();

            } else
            {
                m_nScanTimeElapsed = time_elapsed_s;
                m_ProgressBar.setProgress(time_elapsed_s);
            }
        }
    }

    /**
     * Each tick runs on the timer thread: it keeps the set size from before the update, refreshes
     * the network list through NetManager.Update and adds every reported MAC. Example: the first
     * tick sees 2 devices (old_count 0, so no name is kept); a later tick sees 3, old_count is 2,
     * the new MAC's product name is saved and 3 > 2 moves to step 4.
     */
    private void _StartScan()
    {
        m_bFirstScan = true; // reset
        m_strNewDevice = null; // reset
        m_foundMAC = new HashSet<String>(); // reset

        m_TimerScanNetwork = new Timer();
        m_TimerScanNetwork.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                int old_count = m_foundMAC.size();
                NetManager.Update();

                SingleNetwork l_singleNetwork = App.Networks.getNetworkByTechnology(SingleNetwork.NETWORK_TYPE.DLAN);

                // With no DLAN network or no devices yet, the tick does nothing and the baseline
                // stays empty until a later tick.
                if (l_singleNetwork == null || l_singleNetwork.getDevicesCount() == 0) return;

                // COLLECT FOUND MAC-s and product names for newly found device(s)
                for (net.GetNetworkOverview.Device plcDevice : l_singleNetwork.getDevices())
                {
                    // check if is new MAC - set new device name - it will be used on finish screen
                    if (m_foundMAC.add(plcDevice.getMacAddress()))
                    {
                        // When several new MACs appear in one tick, the name from the last one in
                        // iteration order is kept.
                        if (old_count > 0) // there is old saved MAC-s
                            m_strNewDevice = plcDevice.getProductName();
                    }
                }

                // m_bFirstScan limits SetPairDeviceStart to a single call per scan, made on the
                // first tick that found any device.
                if (m_bFirstScan && m_foundMAC.size() > 0)
                {
                    PLCRepository.getInstance().SetPairDeviceStart(l_singleNetwork, App.getApp().m_Discovery.GetPlc());
                    m_bFirstScan = false;
                }

                // a new device has appeared - pairing is finished
                if (old_count > 0 && m_foundMAC.size() > old_count)
                {
                    LogUtils.error("AddDeviceActivity->StartScan->OnTimer->END CHECK PASSED old_count = " + old_count + " ; new_count = " + m_foundMAC.size());

                    // Both timers are stopped before step 4 is posted; SwitchToStep changes views,
                    // so it runs through runOnUiThread.
                    _StopProgressTimer();
                    _StopScan();
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ((TextView) findViewById(R.id.text4_2)).setText(m_strNewDevice);
                            SwitchToStep(4);
                        }
                    });
                }
            }
        }, 1L, 4000L);

    }

    /**
     * Resets the counter and ticks once a second starting after 50 ms; at 180 ticks it stops both
     * timers and shows step 3 on the UI thread.
     */
    private void _StartProgressTimer()
    {
        m_nScanTimeElapsed = 0;
        m_TimerProgress = new Timer();
        m_TimerProgress.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                m_nScanTimeElapsed++;
                m_ProgressBar.setProgress(m_nScanTimeElapsed);

                // 3 min scan
                if (m_nScanTimeElapsed >= 180)
                {
                    _StopProgressTimer();
                    _StopScan();

                    LogUtils.error("AddDeviceActivity->_StartProgressTimer->OnTimer->Time elapsed!");

                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            SwitchToStep(3);
                        }
                    });
                }
            }
        }, 50L, 1000L); //update every 1000ms
    }

    /**
     * Synchronized on the activity together with _StopScan because timer threads and onDestroy
     * both call them; clearing the field makes repeat calls do nothing.
     */
    private synchronized void _StopProgressTimer()
    {
        if (m_TimerProgress != null)
        {
            m_TimerProgress.cancel();
            m_TimerProgress = null;
        }
    }

    public synchronized void _StopScan()
    {
        if (m_TimerScanNetwork != null)
        {
            m_TimerScanNetwork.cancel();
            // purge drops the cancelled tasks from the timer's queue.
            m_TimerScanNetwork.purge();
            m_TimerScanNetwork = null;
        }
    }

    /**
     * No items are added here; returning true still lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }
}
