/*
 * Runs the pairing step of setup: it lists the devices expected for the chosen product and checks
 * them off as network scans find them, within a time limit. Two java.util.Timer threads drive it.
 * A one-second progress timer counts toward the limit and ends the run as FAIL. A ten-second scan
 * timer refreshes the network, matches discovered devices to the list and ends the run as
 * ALL_FOUND once every device is paired. Both timers funnel into __stop_timers, which turns
 * undecided statuses to false, and then into __UpdateUI on the UI thread, where a null progress
 * timer means the run is over.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.Constants;
import com.cyrazo.dlan2.model.migrate.linux2delos.DiscoverUpdatableLinuxHosts;
import com.cyrazo.dlan2.model.migrate.linux2delos.SysInfoFromLinuxHost;
import com.cyrazo.dlan2.model.migrate.linux2delos.UpdatableDevice;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListDeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NetManager;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.cyrazo.dlan2.viewmodel.PairingAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import garlalio.net;

public class PairingActivity extends BaseActivityActionBar
{
    /**
     * Phase of the current pairing run; __UpdateUI shows no failure dialog while it is SCAN.
     */
    private enum State
    {
        SCAN,
        ALL_FOUND,
        SOME_FOUND,
        FAIL
    }

    /**
     * Static, so the phase is shared by every instance of this activity rather than held per
     * screen.
     */
    private static State m_state;
    /**
     * Devices the chosen product should contain, sorted by product name, each with a status: null
     * until a scan decides, true once matched to a discovered device, false when the run stops
     * without a match.
     */
    private ArrayList<Pair<DeviceMT, Boolean>> m_listInstalledDevices;
    private ListView m_ListView;
    private Timer m_TimerProgress;
    private Timer m_TimerScanNetwork;
    private TextView m_tvStatus;
    private ProgressBar m_ProgressBar;
    /**
     * Seconds counted by the progress timer; onResume overwrites it with wall-clock time since
     * m_lDateTimeStarted.
     */
    private int _nScanTimeElapsed = 0;
    /**
     * Time limit of a run in seconds and the progress bar maximum; onCreate sets 180 whether or
     * not the product is Magic.
     */
    private int m_nPairingDurationSeconds;
    protected long m_lDateTimeStarted;
    private Button m_btnContinue;
    private Button m_btnRetry;
    private Button m_btnCancelSetup;
    private Button m_btnFakeForceFind;
    private ProductFF m_product = null;
    /**
     * Replaced by every scan; when non-empty, Continue leads to the migration check and can be
     * enabled without any paired device.
     */
    private List<Pair<SysInfoFromLinuxHost, UpdatableDevice>> m_UpdatableLinuxHosts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing);
        this.setTitle(getString(R.string.pairing_title));

        // Records whether the wizard should exit after a firmware update; the Continue handler
        // below passes false onward.
        App.FW_UpdateData.m_bFW_StartedFromNavigationMenu = getIntent().getBooleanExtra("ExitWizardAfter_FW_Update", false);

        m_tvStatus = findViewById(R.id.tvStatus);
        m_ProgressBar = findViewById(R.id.progress);
        m_ListView = findViewById(R.id.list);
        m_btnContinue = findViewById(R.id.btnContinue);
        m_btnRetry = findViewById(R.id.btnRetry);
        m_btnCancelSetup = findViewById(R.id.btnCancelSetup);
        m_btnFakeForceFind = findViewById(R.id.btnFakeFound);

        m_btnContinue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                __stop_timers();

                // Any updatable Linux host found by the last scan routes to the migration check;
                // otherwise the firmware check follows.
                Class<?> intendedClass = m_UpdatableLinuxHosts.size() > 0 ? MigrateToDelosCheck.class : FirmwareCheck.class;

                Intent updateFlow = new Intent(PairingActivity.this, intendedClass);
                updateFlow.putExtra("ExitWizardAfter_FW_Update", false);
                startActivity(updateFlow);
            }
        });

        m_listInstalledDevices = new ArrayList();
        try
        {
            Intent intent = getIntent();
            // The product code comes from the intent and falls back to the one stored in
            // SelectedProductHelper when the extra is absent.
            String sFF = intent.getStringExtra("FF");
            if (sFF == null)
            {
                sFF = SelectedProductHelper.FF;
            }

            FirebaseCrashlytics.getInstance().setCustomKey("PairingActivity->OnCreate ", "FF=" + sFF);
            m_product = ListProductFF.getInstance().Get(sFF);

            if (m_product != null)
            {
                boolean bMagic = m_product.Type == Constants.ProductType.Magic ? true : false;
                // Both branches give 180 seconds, so Magic and other product types share the same
                // limit.
                m_nPairingDurationSeconds = bMagic ? 3 * 60 : 3 * 60;
                for (DeviceMT d : m_product.GetDevices())
                {
                    // Every expected device starts with a null status, meaning not yet decided.
                    m_listInstalledDevices.add(new Pair<DeviceMT, Boolean>(d, null));
                }
            } else
            {
                // Without a known product the list stays empty and _AllStatusesTrue stays false,
                // so the run ends only by timeout and Continue appears only if updatable hosts are
                // found.
                m_nPairingDurationSeconds = 3 * 60;
                FirebaseCrashlytics.getInstance().setCustomKey("PairingActivity->OnCreate product not found", "FF=" + sFF);
            }

            // Sorting by product name puts same-named devices next to each other, and matches fill
            // them from the top.
            Collections.sort(m_listInstalledDevices, new Comparator<Pair<DeviceMT, Boolean>>()
            {
                @Override
                public int compare(Pair<DeviceMT, Boolean> d1, Pair<DeviceMT, Boolean> d2)
                {
                    return d1.first.ProductName.compareTo(d2.first.ProductName);
                }
            });
        } catch (Exception e)
        {
            // A failure here is only logged; the duration keeps whatever value it had when the
            // exception was thrown.
            LogUtils.error(e.toString());
        }

        m_ProgressBar.setMax(m_nPairingDurationSeconds);
        // All three action buttons stay hidden while the run is in progress; __UpdateUI shows them
        // once the progress timer is gone.
        m_btnContinue.setEnabled(false);
        m_btnContinue.setVisibility(View.INVISIBLE);
        m_btnRetry.setEnabled(false);
        m_btnRetry.setVisibility(View.INVISIBLE);
        m_btnCancelSetup.setVisibility(View.INVISIBLE);
        m_btnCancelSetup.setEnabled(false);
        m_btnCancelSetup.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CancelSetup();
            }
        });

        m_tvStatus.setText(getString(R.string.pairing_progress));
        m_ListView.setAdapter(new PairingAdapter(this, m_listInstalledDevices));
        // Both timers start right away; onResume starts a scan only when no scan timer exists, so
        // this first run is not duplicated.
        m_state = State.SCAN;
        _nScanTimeElapsed = 0;
        _StartProgressTimer();
        _StartScan();

        m_btnRetry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                __stop_timers();
                // Resetting the start time keeps onResume from treating the new run as already
                // expired.
                m_lDateTimeStarted = System.currentTimeMillis();
                _nScanTimeElapsed = 0;
                m_ProgressBar.setProgress(_nScanTimeElapsed);
                m_tvStatus.setText(getString(R.string.pairing_progress));
                _StartProgressTimer();
                _StartScan();
            }
        });
        m_btnFakeForceFind.setVisibility(View.INVISIBLE);

        // Start time used by onResume to count the time spent paused; Retry sets it anew.
        m_lDateTimeStarted = System.currentTimeMillis();
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The timers run on their own threads, so they are cancelled here to stop further ticks
        // and scans after the activity is gone.
        __stop_timers();
    }

    /**
     * Cancels both timers and nulls their fields; the null progress timer is what __UpdateUI reads
     * as the run being over. It is called from the timer tasks as well as from the UI thread, and
     * cancelling a Timer from inside its own task lets the current run finish.
     */
    private void __stop_timers()
    {
        LogUtils.debug("Pairing activity __stop_timers");
        {
            if (m_TimerProgress != null)
            {
                LogUtils.debug("               Pairing activity __stop_timers => m_TimerProgress != null");

                try
                {
                    m_TimerProgress.cancel();
                    m_TimerProgress.purge();
                } catch (Exception e)
                {
                    LogUtils.error(e.toString());
                }

                m_TimerProgress = null;
            }
            // Runs on every call, so any device no scan matched is shown as not found (false)
            // instead of undecided (null).
            __SetFalseStatusOnNullDevices();
        }


        if (m_TimerScanNetwork != null)
        {
            LogUtils.debug("               Pairing activity __stop_timers => m_TimerScanNetwork != null");

            try
            {
                m_TimerScanNetwork.cancel();
                m_TimerScanNetwork.purge();

            } catch (Exception e)
            {
                LogUtils.error(e.toString());
            }
            m_TimerScanNetwork = null;
        }
    }

    /**
     * Rebuilds all statuses from one scan's (MT code, product name) entries. An empty scan returns
     * early and keeps the previous statuses; otherwise every status is reset to null and each
     * entry marks the first same-named device not yet true. Example: two expected devices named A
     * and one discovered A mark only the first A true, the second stays null.
     */
    private synchronized void _SetFoundStatuses(List<Map.Entry<Integer, String>> entryList)
    {
        if (entryList.size() == 0)
        {
            return;
        }

        Collections.sort(entryList, new Comparator<Map.Entry<Integer, String>>()
        {
            @Override
            public int compare(Map.Entry<Integer, String> d1, Map.Entry<Integer, String> d2)
            {
                return d1.getKey().compareTo(d2.getKey());
            }
        });

        for (int i = 0; i < m_listInstalledDevices.size(); i++)
        {
            _SetStatus(i, null);
        }

        for (final Map.Entry entry : entryList)
        {
            int nIdx = _GetFirstNonTrueStatus((Integer) entry.getKey(), (String) entry.getValue());
            if (nIdx != -1)
            {
                _SetStatus(nIdx, true);
            }
        }
    }

    /**
     * Marks every non-WiFi device as paired; _StartScan calls it for dLAN products once updatable
     * Linux hosts are found.
     */
    private void _SetLanDeviceStatusPaired()
    {
        for (int i = 0; i < m_listInstalledDevices.size(); i++)
        {
            Pair<DeviceMT, Boolean> p = m_listInstalledDevices.get(i);
            if (p != null && p.first != null && p.first.WiFi == false)
            {
                p = m_listInstalledDevices.get(i);
                if (p != null)
                {
                    m_listInstalledDevices.set(i, new Pair<DeviceMT, Boolean>(p.first, true));
                }
            }
        }
    }

    /**
     * Leaves the wizard: switches the app flow back to Main and opens the network overview,
     * clearing activities above an existing overview screen.
     */
    private void CancelSetup()
    {
        App.getApp().Flow().setCurrentFlow(HandleActivities.Flow.Main);
        Intent intent = new Intent(PairingActivity.this, NetworkOverviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Ticks once a second after a 50 ms delay; when the count reaches the limit (180 ticks here)
     * the run ends as FAIL, both timers stop and the UI update is posted to the UI thread, since
     * this runs on the timer's thread.
     */
    private void _StartProgressTimer()
    {
        m_TimerProgress = new Timer();
        m_TimerProgress.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                _nScanTimeElapsed++;
                m_ProgressBar.setProgress(_nScanTimeElapsed);
                if (_nScanTimeElapsed >= m_nPairingDurationSeconds)
                {
                    m_state = State.FAIL;
                    __stop_timers();
                    __updateUI_fromTimer__();
                }
            }
        }, 50, 1000);
    }

    /**
     * True only when a product is known and the number of true statuses equals its device count.
     */
    private boolean _AllStatusesTrue()
    {
        return m_product != null && m_product.DevicesCount() == GetPairedCount();
    }

    private void _SetAllStatusesTrue()
    {
        for (int i = 0; i < m_listInstalledDevices.size(); i++)
        {
            _SetStatus(i, true);
        }
    }

    /**
     * Ignores out-of-range indexes; the entry is replaced with a new Pair because a Pair's fields
     * cannot be reassigned.
     */
    private void _SetStatus(int nIdx, Boolean status)
    {
        if (nIdx < 0 || nIdx >= m_listInstalledDevices.size())
        {
            return;
        }

        Pair<DeviceMT, Boolean> p = m_listInstalledDevices.get(nIdx);
        m_listInstalledDevices.set(nIdx, new Pair<DeviceMT, Boolean>(p.first, status));
    }

    /**
     * Returns the index of the first listed device that SameByProductName matches with the catalog
     * entry and whose status is null or false, or -1 when the discovered device is not valid or
     * every match is already true.
     */
    private int _GetFirstNonTrueStatus(int nMTCode, String sProductName)
    {
        DeviceMT fromList = __GetValidDevice(nMTCode, sProductName);

        if (fromList == null)
        {
            return -1;
        }

        for (int i = 0; i < m_listInstalledDevices.size(); i++)
        {
            Pair<DeviceMT, Boolean> p = m_listInstalledDevices.get(i);
            if (p != null)
            {
                if (fromList.SameByProductName(p.first))
                {
                    if (p.second == null || p.second == false)
                    {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Looks up the catalog entry for the discovered MT code and name; returns null when none
     * exists, when its ProductName is null, or when the reported name is null or empty, so such
     * entries never mark a device.
     */
    private DeviceMT __GetValidDevice(int nMTCode, String sProductName)
    {
        DeviceMT fromList = ListDeviceMT.getInstance().Get(nMTCode, sProductName);

        if (fromList == null ||
            fromList.ProductName == null ||
            sProductName == null || sProductName.length() == 0)
        {
            return null;
        }
        return fromList;
    }

    /**
     * Synchronized like _SetFoundStatuses, so a stop cannot interleave with a scan rebuilding the
     * statuses.
     */
    private synchronized void __SetFalseStatusOnNullDevices()
    {
        for (int i = 0; i < m_listInstalledDevices.size(); i++)
        {
            Pair<DeviceMT, Boolean> p = m_listInstalledDevices.get(i);

            if (p.second == null)
            {
                _SetStatus(i, false);
            }
        }
    }

    /**
     * Timer tasks run off the UI thread, so their view changes are posted here.
     */
    private void __updateUI_fromTimer__()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                __UpdateUI();
            }
        });
    }

    private void __UpdateUI()
    {
        // A set progress timer means the run is still going, so all buttons stay hidden.
        boolean scanInProgress = m_TimerProgress != null ? true : false;
        if (scanInProgress)
        {
            m_btnContinue.setEnabled(false);
            m_btnContinue.setVisibility(View.INVISIBLE);
            m_btnRetry.setEnabled(false);
            m_btnRetry.setVisibility(View.INVISIBLE);
            m_btnCancelSetup.setEnabled(false);
            m_btnCancelSetup.setVisibility(View.INVISIBLE);

            m_tvStatus.setText(getString(R.string.pairing_progress));
        } else
        {
            // After a run ends, Continue is enabled when all devices are paired, when at least two
            // are paired, or when updatable hosts were found; Retry and Cancel show unless all are
            // paired. Example: three expected devices with two found enable Continue and still
            // offer Retry.
            _nScanTimeElapsed = 0;
            boolean allTrue = _AllStatusesTrue();
            boolean pairedWiFi = GetPairedCount() > 1 || m_UpdatableLinuxHosts.size() > 0;

            boolean continueEnabled = allTrue || pairedWiFi;
            m_btnContinue.setEnabled(continueEnabled);
            m_btnContinue.setVisibility(continueEnabled ? View.VISIBLE : View.INVISIBLE);
            m_btnRetry.setEnabled(!allTrue);
            m_btnRetry.setVisibility(allTrue ? View.INVISIBLE : View.VISIBLE);
            m_btnCancelSetup.setEnabled(!allTrue);
            m_btnCancelSetup.setVisibility(allTrue ? View.INVISIBLE : View.VISIBLE);

            boolean bMagic = m_product != null && m_product.Type == Constants.ProductType.Magic ? true : false;

            String sText = getString(bMagic ? R.string.pairing_error : R.string.installation__warning_upgrade_advice_dlan);
            m_tvStatus.setText("");
            // The warning dialog appears only for a finished, incomplete run, with the pairing
            // error text for Magic products and the upgrade advice otherwise.
            if (m_state != State.SCAN && allTrue == false)
            {
                CustomDialogs.InstallWarnings(this, getString(R.string.common_attention), sText);
            }
        }

        // The adapter is rebuilt on every call so the list shows the current statuses.
        m_ListView.setAdapter(new PairingAdapter(this, m_listInstalledDevices));
    }

    /**
     * The first scan runs after 200 ms, then every 10 seconds, each on the scan timer's thread.
     */
    public void _StartScan()
    {
        m_state = State.SCAN;
        m_TimerScanNetwork = new Timer();
        m_TimerScanNetwork.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                LogUtils.debug("Pairing activity=> startScan()");
                NetManager.Update();

                // Gathers devices from every known network after NetManager refreshes them,
                // turning each into an (MT code, product name) entry.
                List<net.GetNetworkOverview.Device> devices = new ArrayList<>();
                for (int i = 0; i < App.Networks.Count(); i++)
                {
                    SingleNetwork network = App.Networks.getNetworkByPosition(i);
                    if (network != null && network.getDevices() != null)
                    {
                        devices.addAll(network.getDevices());
                    }
                }

                List<Map.Entry<Integer, String>> data = new ArrayList<Map.Entry<Integer, String>>();
                for (net.GetNetworkOverview.Device device : devices)
                {
                    int nProductCode = DeviceMT.MTCodeFromString(device.getProductId());
                    data.add(new AbstractMap.SimpleEntry<>(nProductCode, device.getProductName()));
                }

                // Each updatable Linux host adds an entry with code 0 and its device type as name,
                // so it can match expected devices by name.
                DiscoverUpdatableLinuxHosts discoverUpdatableLinuxHosts = new DiscoverUpdatableLinuxHosts();
                m_UpdatableLinuxHosts = discoverUpdatableLinuxHosts.Work();
                for (int i = 0; i < m_UpdatableLinuxHosts.size(); i++)
                {
                    if (m_UpdatableLinuxHosts.get(i) != null &&
                            m_UpdatableLinuxHosts.get(i).second != null)
                    {
                        data.add(new AbstractMap.SimpleEntry<>(0, m_UpdatableLinuxHosts.get(i).second.DeviceType));
                    }
                }

                _SetFoundStatuses(data);

                boolean allTrue = false;
                int UpdatablesCount = m_UpdatableLinuxHosts.size();
                // For a dLAN product, finding as many updatable hosts as it has WiFi devices
                // counts as a complete pairing and marks every device true.
                if (m_product != null && m_product.Type == Constants.ProductType.dLAN &&
                        UpdatablesCount > 0 &&
                        m_product.WiFiDevicesCount() == UpdatablesCount)
                {
                    _SetAllStatusesTrue();
                    allTrue = true;
                }

                // With any updatable host found for a dLAN product, all its non-WiFi devices are
                // treated as paired.
                if (UpdatablesCount > 0 && m_product != null && m_product.Type == Constants.ProductType.dLAN)
                {
                    _SetLanDeviceStatusPaired();
                }

                // Otherwise completion is judged from the statuses themselves.
                allTrue |= _AllStatusesTrue();
                if (allTrue)
                {
                    m_state = State.ALL_FOUND;
                    // Stopping the progress timer is what lets the following UI update show the
                    // result; the one-second pause on this thread delays that update.
                    __stop_timers();
                    try
                    {
                        Thread.sleep(1000);
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    LogUtils.debug("Pairing activity=> m_TimerScanNetwork->OnTimer() ->All statuses are TRUE");
                }

                __updateUI_fromTimer__();
            }

        }, 200, 10000);
    }

    /**
     * Counts only true statuses; null and false are skipped.
     */
    private int GetPairedCount()
    {
        int count = 0;
        for (Pair<DeviceMT, Boolean> d : m_listInstalledDevices)
        {
            if (d.second != null)
            {
                if (d.second)
                {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
        firebaseAnalytics.setCurrentScreen(this, this.getString(R.string.screen_name_pairing_devices_screen), null);
        // Waits 4 seconds before scanning when the discovery holds no PLC devices yet, otherwise 1
        // ms; the scan starts only if none is running and the activity is still alive.
        int nTimeDelayAfterResume = App.getApp().m_Discovery.GetPlc().size() == 0 ? 4000 : 1;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (m_TimerScanNetwork == null && !isDestroyed())
                {
                    _StartScan();
                }
            }
        }, nTimeDelayAfterResume);

        // Progress follows wall-clock time since the run started, so time spent in the background
        // counts. Example: 200 seconds since start exceeds 180, so the run fails at once; 90
        // seconds sets the bar to 90.
        int nElapsed = (int) ((System.currentTimeMillis() - m_lDateTimeStarted) / 1000);
        if (nElapsed > m_nPairingDurationSeconds)
        {
            _nScanTimeElapsed = m_nPairingDurationSeconds;
            m_ProgressBar.setProgress(_nScanTimeElapsed);
            m_state = State.FAIL;
            __stop_timers();
            // Called directly because onResume already runs on the UI thread.
            __UpdateUI();
        } else
        {
            m_state = State.SCAN;
            _nScanTimeElapsed = nElapsed;
            m_ProgressBar.setProgress(_nScanTimeElapsed);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating a menu, so no items appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings)
        {
            // The settings item is consumed without any action; other items go to the base class.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
