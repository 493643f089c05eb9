/*
 * Runs the firmware-update screen: it lists the devices held in
 * App.FW_UpdateData.m_FW_DeviceUpdateInfos and lets the user skip or start the update. Starting
 * calls __SendStart on a background thread. It asks the backend to update every fully supported
 * device in parallel, saves the list to file, then starts the countdown thread. __WaitUntilFinish
 * counts down 600 seconds, starts the HTTP upload for limited devices, and every 5 seconds
 * compares discovered firmware versions with the stored ones. At the end it turns devices still
 * Outdated into Error and shows the finished UI. The start time and the from-menu flag go to the
 * "dLAN2" preferences, and a forced start reloads the saved list and resumes the countdown from
 * that time.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.migrate.magic_lan2full.UploadFW;
import com.cyrazo.dlan2.model.providers.BackendDeviceAPI;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.FW_container;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import device.update;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/*
 * Firmware update screen.
 * Logic:
 * This screen shows the list of upgradeable devices.
 * User can skip the update and leave the screen.
 * If user selects <Update> button, upgrading of all listed devices is started.
 * A 10 minutes countdown is started, during which the device versions are checked.
 * If upgrading is done, the new firmware version string becomes the current firmware version.
 */
public class FirmwareUpdate extends BaseActivityActionBar {

    /**
     * Set from the "FW_Update_Forced_Start_" extra. When true, the screen skips the user's choice
     * and only waits, counting elapsed time from App.FW_UpdateData.m_longFWUpdateStarted.
     */
    private boolean m_bForcedUpdate = false;

    /**
     * Footer holding Skip and Update all. It is shown first and swapped out for
     * m_updateFinishedButtons once updating starts.
     */
    private View m_updateButtons;
    /**
     * Footer holding Continue. It is added when updating starts, but its button stays invisible
     * until the countdown finishes.
     */
    private View m_updateFinishedButtons;
    private ListView m_listView;

    /**
     * Shows the remaining time as mm:ss. It is invisible before the update starts and again after
     * it ends.
     */
    private TextView m_timerText;

    private Button m_btnSkip;
    private Button m_btnUpdateAll;
    private Button m_btnContinue;

    // Thread show progressbar and each 5 seconds check for new firmware
    private Thread m_threadWait10Minutes = new Thread(new Runnable() {
        public void run() {
            // A Thread object can be started only once, so this countdown runs at most once per
            // screen instance. It is started either from __SendStart or from onCreate on a forced
            // start.
            __WaitUntilFinish();
        }
    });
    // Start upgrade of LITE-devices (without Hawkbit support) in separate thread.
    private Thread m_threadStartLimitedUpdate = new Thread(new Runnable() {
        public void run() {
            // Each call to startMagicLANLimitedUpdate blocks for up to 210 seconds, so limited
            // devices are uploaded one after another, not in parallel.
            for (int i = 0; i < App.FW_UpdateData.m_FW_DeviceUpdateInfos.size(); i++) {
                DeviceUpdateInfo di = App.FW_UpdateData.m_FW_DeviceUpdateInfos.get(i);
                if (di.LimitedSupport) {
                    startMagicLANLimitedUpdate(di);
                }
            }
        }
    });


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no option items.
        return true;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firmware_update);

        DisableTL_Icon();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        setTitle(R.string.fw_update_title);

        try {
            Intent intent = getIntent();

            // The flag is kept globally and under "FW_Update_FromMenu". Later it picks the exit
            // screen in ExitScreen and the statistics route in __WaitUntilFinish.
            App.FW_UpdateData.m_bFW_StartedFromNavigationMenu = intent.getBooleanExtra("ExitWizardAfter_FW_Update", false);
            SharedPreferences prefs = getSharedPreferences("dLAN2", 0);
            prefs.edit().putBoolean("FW_Update_FromMenu", App.FW_UpdateData.m_bFW_StartedFromNavigationMenu).apply();

            m_bForcedUpdate = intent.getBooleanExtra("FW_Update_Forced_Start_", false);
        } catch (Exception e) {
            // If reading the intent fails, the screen assumes it was not opened from the menu, and
            // m_bForcedUpdate keeps its default of false.
            App.FW_UpdateData.m_bFW_StartedFromNavigationMenu = false;
            LogUtils.error(e.toString());
        }

        m_listView = findViewById(R.id.list);
        // Both footers are inflated up front, without a parent, so they can be added to and
        // removed from the list as footer views.
        m_updateButtons = getLayoutInflater().inflate(R.layout.update_buttons, null);
        m_updateFinishedButtons = getLayoutInflater().inflate(R.layout.update_finished_buttons, null);

        m_listView.setAdapter(new DeviceRow(this));

        m_btnSkip = m_updateButtons.findViewById(R.id.btnSkip);
        m_btnUpdateAll = m_updateButtons.findViewById(R.id.btnUpdateAll);
        // Continue is looked up in the finished footer, not in the activity layout, because it
        // lives inside that inflated view.
        m_btnContinue = m_updateFinishedButtons.findViewById(R.id.btnContinue);

        m_timerText = findViewById(R.id.timer_text);

        // User skip or rejected button and exit screen from this page.
        m_btnSkip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Remove devices for update from file.

                App.FW_UpdateData.m_FW_DeviceUpdateInfos = new ArrayList<DeviceUpdateInfo>();
                // Writing an empty list means a later forced start finds no devices to resume.
                DeviceUpdateInfo.WriteToFile(App.FW_UpdateData.m_FW_DeviceUpdateInfos);

                // The start time is reset to 0 both in memory and under "LongFWUpdateStarted", so
                // no pending update is remembered.
                App.FW_UpdateData.m_longFWUpdateStarted = 0;
                SharedPreferences prefs = getSharedPreferences("dLAN2",0);
                prefs.edit().putLong("LongFWUpdateStarted",App.FW_UpdateData.m_longFWUpdateStarted).apply();

                SharedPreferences prefs2 = getSharedPreferences("dLAN2",0);
                // Stores the from-menu flag again unchanged, keeping the preference in step with
                // the global value.
                prefs2.edit().putBoolean("FW_Update_FromMenu",App.FW_UpdateData.m_bFW_StartedFromNavigationMenu).apply();

                ExitScreen();
            }
        });
        // User continues after finished update and exits screen from this page.
        m_btnContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Remove devices for update from file.

                App.FW_UpdateData.m_FW_DeviceUpdateInfos = new ArrayList<DeviceUpdateInfo>();
                // Same cleanup as Skip. This button becomes visible only after __WaitUntilFinish
                // has finished.
                DeviceUpdateInfo.WriteToFile(App.FW_UpdateData.m_FW_DeviceUpdateInfos);

                App.FW_UpdateData.m_longFWUpdateStarted = 0;
                SharedPreferences prefs = getSharedPreferences("dLAN2",0);
                prefs.edit().putLong("LongFWUpdateStarted",App.FW_UpdateData.m_longFWUpdateStarted).apply();

                SharedPreferences prefs2 = getSharedPreferences("dLAN2",0);
                prefs2.edit().putBoolean("FW_Update_FromMenu",App.FW_UpdateData.m_bFW_StartedFromNavigationMenu).apply();

                ExitScreen();
            }
        });

        // Adds the Skip/Update footer. It must run after both footers are inflated above.
        __setUItoInitialState();

        m_btnUpdateAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The UI switch happens on the main thread first. __SendStart then runs on its own
                // thread because it joins worker threads for up to 10 seconds each.
                __setUI_onclickUpdateAll();

                Thread threadStartUpdate = new Thread(new Runnable() {
                    public void run() {
                        __SendStart();
                    }
                });
                threadStartUpdate.start();
            }
        });

        // Forced start: continue with the saved list of devices and wait for the update.
        if (m_bForcedUpdate) {
            // No start requests are sent here. The saved list replaces the in-memory one only when
            // the file read returns non-null, and the countdown uses the start time already in
            // App.FW_UpdateData.
            __setUI_onclickUpdateAll();
            List<DeviceUpdateInfo> list = DeviceUpdateInfo.ReadFromFile();
            if (list != null) {
                App.FW_UpdateData.m_FW_DeviceUpdateInfos = list;
            }

            m_threadWait10Minutes.start();
        }
    }


    // Upgrading of all devices. This steps are follow:
    // 1. Save current time in global variable and in preferences.
    // 2. Start the Hawkbit update of all devices with full support.
    // 3. Start thread what watch for upgrading or need time to reboot update devices.

    private void __SendStart() {
        // The start time is taken before any request is sent, so a forced restart measures elapsed
        // time from this moment.
        App.FW_UpdateData.m_longFWUpdateStarted = System.currentTimeMillis();

        SharedPreferences prefs = getSharedPreferences("dLAN2",0);
        prefs.edit().putLong("LongFWUpdateStarted",App.FW_UpdateData.m_longFWUpdateStarted).apply();

        SharedPreferences prefs2 = getSharedPreferences("dLAN2",0);
        prefs2.edit().putBoolean("FW_Update_FromMenu",App.FW_UpdateData.m_bFW_StartedFromNavigationMenu).apply();

        // UI is changed from previous thread.

        int c_nMaxThreadsCount = App.FW_UpdateData.m_FW_DeviceUpdateInfos.size();
        // One slot per listed device, limited ones included. For those, the thread body does
        // nothing because of the LimitedSupport check.
        Thread[] threads = new Thread[c_nMaxThreadsCount];

        for (int ii = 0; ii < App.FW_UpdateData.m_FW_DeviceUpdateInfos.size(); ii++) {
            DeviceUpdateInfo di = App.FW_UpdateData.m_FW_DeviceUpdateInfos.get(ii);
            // di is a fresh local in each iteration, so each anonymous thread captures its own
            // device.
            threads[ii] = new Thread() {
                public void run() {
                    try {
                        if (!di.LimitedSupport) {
                            startUpdateByHawkbit(di);
                        }
                    } catch (Exception e) {
                        // An exception is only logged, and the device keeps whatever status it
                        // had.
                        LogUtils.debug("Update devices with new firmware.");
                    }
                }
            };
        }

        // All threads are started before any join, so the backend requests run in parallel.
        for (int i = 0; i < c_nMaxThreadsCount; i++) {
            threads[i].start();
        }

        for (int i = 0; i < c_nMaxThreadsCount; i++) {
            Thread tt = threads[i];
            if (tt != null) {
                try {
                    // Each join waits at most 10 seconds. With 3 devices, this loop returns after
                    // about 30 seconds at worst, and a thread still running after its timeout
                    // carries on in the background.
                    tt.join(10000);
                } catch (InterruptedException e) {
                    LogUtils.debug("FWUpdating -> InterruptedException in Thread ask for UpdateFirmware");
                }
            }
        }

        // Saves the statuses set by startUpdateByHawkbit, so a forced restart reads them back from
        // file.
        DeviceUpdateInfo.WriteToFile(App.FW_UpdateData.m_FW_DeviceUpdateInfos);


        // The countdown begins only after every request has finished or timed out.
        m_threadWait10Minutes.start();
    }

    // Count down and periodically check the devices for new firmware.
    // Updating of devices without Hawkbit support is started here too.
    // Devices which are still outdated at the end get the error state.

    private void __WaitUntilFinish() {
        // Wait some time and check for new firmware.
        // Set device status as updated.

        final int C_TIME_IN_SECONDS_TO_UPDATE = 600; // 10 minutes

        // A normal start begins at 0. A forced start resumes: if the update started 130500 ms ago,
        // passedSeconds is 130 and the remaining time is 470.
        int passedSeconds = 0;
        if (m_bForcedUpdate) {
            long timePassed = System.currentTimeMillis() - App.FW_UpdateData.m_longFWUpdateStarted;
            passedSeconds = (int) (timePassed / 1000);
        }

        // Clamps the elapsed time. After 900 seconds it becomes 600, the remaining time is 0, and
        // the loop below is skipped straight to the final classification.
        if (passedSeconds > C_TIME_IN_SECONDS_TO_UPDATE) {
            passedSeconds = C_TIME_IN_SECONDS_TO_UPDATE;
        }

        App.FW_UpdateData.m_nFW_RemainingTime = C_TIME_IN_SECONDS_TO_UPDATE - passedSeconds;
        App.FW_UpdateData.m_bFW_UpdateInProgress = true;
        LogUtils.debug("FirmwareUpdate -> m_threadWait5Minutes passedSeconds=" + passedSeconds);
        LogUtils.debug("FirmwareUpdate -> m_threadWait5Minutes m_nFW_RemainingTime=" + App.FW_UpdateData.m_nFW_RemainingTime);

        // refresh info for UI

        _on_UIthread_updateDevicesList();
        // Shows the list and timer once before the first version check, which may be delayed by
        // the sleep below.
        _on_UIthread__updateTimer(SecondsToString(App.FW_UpdateData.m_nFW_RemainingTime));

        // Sleep to give mDNS time to collect info
        if (m_bForcedUpdate) {
            try {
                LogUtils.debug("FirmwareUpdate -> m_threadWait5Minutes Sleep to give mDNS time to collect info");
                // On a forced start, this pause lets discovery fill its device list before the
                // first comparison.
                Thread.sleep(2 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Runs one version check before the limited uploads start. A limited device already marked
        // Actual still gets its upload, but its wait loop ends at once.
        UpdateDeviceVersionInfo(App.FW_UpdateData.m_FW_DeviceUpdateInfos);
        // Start LITE upgrading - using not Hawkbit update, but send files with http.
        m_threadStartLimitedUpdate.start();

        // One pass per second plus the time spent checking, so the real run is slightly longer
        // than 600 seconds. The remaining time shown runs from 600 (or the resumed value) down to
        // 1.
        for (int ii = passedSeconds; ii < C_TIME_IN_SECONDS_TO_UPDATE; ii++) {
            App.FW_UpdateData.m_nFW_RemainingTime = (C_TIME_IN_SECONDS_TO_UPDATE - ii);
            _on_UIthread__updateTimer(SecondsToString(App.FW_UpdateData.m_nFW_RemainingTime));

            // Each 5 seconds check for update, refresh devices items on UI.
            if ((ii % 5) == 0) {

                // The check follows ii, not time since this thread began. With passedSeconds 132,
                // the first check in the loop is at ii 135. When every device is Actual, the loop
                // ends early.
                UpdateDeviceVersionInfo(App.FW_UpdateData.m_FW_DeviceUpdateInfos);

                boolean bAllUptoDate = AllDevicesUptodate(App.FW_UpdateData.m_FW_DeviceUpdateInfos);
                if (bAllUptoDate) {
                    break;
                }
            }

            // refresh info for UI
            if ((ii % 5) == 0) {
                // The list refresh comes after the break, so on an early finish the last refresh
                // comes from _on_UIthread__set_UI_toUpdateFinished.
                _on_UIthread_updateDevicesList();
            }

            try {
                // An interrupt is only printed, and the countdown continues with the next second.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Reached both on an early finish and on timeout.
        App.FW_UpdateData.m_nFW_RemainingTime = 0;
        App.FW_UpdateData.m_bFW_UpdateInProgress = false;

        //if updating is not finished then changing status
        for (DeviceUpdateInfo di : App.FW_UpdateData.m_FW_DeviceUpdateInfos) {
            // if updated succesfully then new firmware is installed and he must be changed like current of app
            if (di.getStatus() == DeviceUpdateInfo.VersionStatus.Actual) {
                // An empty or null new version leaves the current one as it is. Otherwise the
                // current version is replaced, after the event below has reported the old version.
                if ((di.getFW_New() != null) && (di.getFW_New().length() != 0)) {

                    if (di.LimitedSupport) {
                        String sTransactionData = "";
                        sTransactionData = di.MT +"+"+ di.getFW_Current();
                        String stRoute = "";
                        // Route: from the menu gives InCheckUpdate; otherwise, from extend gives
                        // InExtend; otherwise InInstall.
                        if (App.FW_UpdateData.m_bFW_StartedFromNavigationMenu) {
                            stRoute = "MagicLAN_FW_update_InCheckUpdate";
                        } else {
                            if (App.FW_UpdateData.m_bCalledFromExtend) {
                                stRoute = "MagicLAN_FW_update_InExtend";
                            } else {
                                stRoute = "MagicLAN_FW_update_InInstall";
                            }
                        }
                        StatisticsHelper.SendEvent(stRoute,sTransactionData);
                    }

                    LogUtils.debug("FirmwareUpdate=> 5 minutes passed.Device state=Actual. FW string old= " + di.getFW_Current() + " new= " + di.getFW_New());
                    di.setFW_Current(di.getFW_New());
                }
            }


            // Only Outdated devices become Error. Devices already in Error, for example after
            // UNKNOWN_ERROR, keep that status. Error devices produce the partial-success text in
            // the finished UI.
            if (di.getStatus() == DeviceUpdateInfo.VersionStatus.Outdated) {
                if (di.LimitedSupport) {
                    String sTransactionData = di.MT +"+"+ di.getFW_Current();
                    StatisticsHelper.SendEvent("MagicLAN_FW_updateFAIL",sTransactionData);
                }

                LogUtils.debug("FirmwareUpdate=> 5 minutes passed.Device state=Outdated. FW string old= " + di.getFW_Current() + " new= " + di.getFW_New());
                // Setting Error also ends the status wait loop in a limited device's upload
                // thread.
                di.setStatus(DeviceUpdateInfo.VersionStatus.Error);
            }
        }

        // The finished UI reads the shared list when its posted runnable runs. The 2-second pause
        // before the list is replaced gives it time to see the final statuses.
        _on_UIthread__set_UI_toUpdateFinished();


        try {
            Thread.sleep(2 * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Clears the saved list and the start time, as Skip and Continue do, so a later forced
        // start has nothing to resume.
        App.FW_UpdateData.m_FW_DeviceUpdateInfos = new ArrayList<DeviceUpdateInfo>();
        DeviceUpdateInfo.WriteToFile(App.FW_UpdateData.m_FW_DeviceUpdateInfos);
        App.FW_UpdateData.m_longFWUpdateStarted = 0;

        SharedPreferences prefs = getSharedPreferences("dLAN2",0);
        prefs.edit().putLong("LongFWUpdateStarted",App.FW_UpdateData.m_longFWUpdateStarted).apply();

        SharedPreferences prefs2 = getSharedPreferences("dLAN2",0);
        prefs2.edit().putBoolean("FW_Update_FromMenu",App.FW_UpdateData.m_bFW_StartedFromNavigationMenu).apply();
    }

    // Start creating task on firmware update server.
    private DeviceUpdateInfo startUpdateByHawkbit(DeviceUpdateInfo di) {
        // Devices already Actual are skipped. A null result or a started update gives Outdated, so
        // the countdown keeps checking them. UPDATE_NOT_AVAILABLE gives Actual, and UNKNOWN_ERROR
        // gives Error. On MalformedURLException the status is left unchanged.
        if (di.getStatus() != DeviceUpdateInfo.VersionStatus.Actual) {
            update.UpdateFirmwareStart res = null;
            try {
                res = BackendDeviceAPI.getInstance().UpdateFirmwareStart(di.getURL_Update());
                if (res == null) {
                    // update is running or no actual
                    di.setStatus(DeviceUpdateInfo.VersionStatus.Outdated);

                    LogUtils.debug(di.getURL_Update() + " => NULL (updating or not - it is no actual)");
                } else {
                    if (res.getResult() == update.UpdateFirmwareStart.Result.UPDATE_NOT_AVAILABLE) {
                        //update is not available
                        di.setStatus(DeviceUpdateInfo.VersionStatus.Actual);
                        LogUtils.debug(di.getURL_Update() + " => UPDATE_NOT_AVAILABLE");
                    } else if (res.getResult() == update.UpdateFirmwareStart.Result.UNKNOWN_ERROR) {
                        //unknown error
                        di.setStatus(DeviceUpdateInfo.VersionStatus.Error);
                        LogUtils.debug(di.getURL_Update() + " => UNKNOWN_ERROR");
                    } else {
                        //update started => changing status

                        di.setStatus(DeviceUpdateInfo.VersionStatus.Outdated);

                        LogUtils.debug(di.getURL_Update() + " => UPDATE_STARTED");
                    }
                }
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }
        }

        return di;
    }

    @Override
    protected void onStop() {
        // Nothing here stops the background threads, so the countdown and uploads go on after the
        // screen stops.
        super.onStop();
    }

    private void startMagicLANLimitedUpdate(final DeviceUpdateInfo di) {

        // The caller's join gives up after this many seconds, even if the upload thread is still
        // waiting for a status change.
        final int c_nWaitSeconds = 210; // 3.5 minutes

        try {

            Thread thread = new Thread() {
                public void run() {
                    try {
                        // The upload runs first. The wait loop below ends when the status
                        // becomes Actual, or Error at the end of the countdown, and only
                        // __WaitUntilFinish sets these for limited devices.
                        UploadFW upd = new UploadFW(di.IP, di.getFW_Binary(), di.isBefore783(), di.getCSRF(), di.getSerialNumber());
                        upd.Work();

                        // Wait until the device reports the new firmware or the countdown ends
                        while (di.getStatus() == DeviceUpdateInfo.VersionStatus.Outdated)
                        {
                            // Polls every 4 ms. The status is changed by other threads, in
                            // UpdateDeviceVersionInfo or at the end of the countdown.
                            Thread.sleep(4);
                        }

                        if ((di.getStatus() == DeviceUpdateInfo.VersionStatus.Actual) && (di.getFW_New() != null) && (di.getFW_New().length() != 0)) {
                            di.setFW_Current(di.getFW_New());
                        }
                        // The thread stays alive for another 10 seconds after the status leaves
                        // Outdated.
                        Thread.sleep(10*1000); // 10 seconds, time for rebooting
                        LogUtils.debug("startMagicLANLimitedUpdate: Exit update thread - UPDATED STATUS FOUND");
                    }catch (Exception e) {
                        LogUtils.debug("startMagicLANLimitedUpdate: EXCEPTION!!! Exception= " + e.toString());
                    }
                }
            };

            thread.start();

            // Thread join() method wait child thread to be terminated and then continue parent thread
            thread.join(c_nWaitSeconds*1000);

        }catch (InterruptedException e) {
            // An interrupted join is logged and the method returns, so the next limited device is
            // started.
            LogUtils.debug("FW_UPDATE: EXCEPTION!!! Check devices for new firmware timeout! Join threads exception!!!! exc= " + e.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new adapter each time instead of refreshing the old one. The work is posted, so
     * background threads can call this, and a call from the UI thread runs later.
     */
    private void _on_UIthread_updateDevicesList() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                DeviceRow devs= new DeviceRow(FirmwareUpdate.this);
                m_listView.setAdapter(devs);
                devs.notifyDataSetChanged();
            }
        });
    }

    private void _on_UIthread__updateTimer(String s) {
        // Copied into a final local so the anonymous Runnable can capture it.
        final String time = s;

        this.runOnUiThread(new Runnable() {
            public void run() {
                m_timerText.setText(time);
            }
        });
    }

    private void _on_UIthread__set_UI_toUpdateFinished() {
        this.runOnUiThread(new Runnable() {
            public void run() {

                // Posts a second runnable, which runs after this one has finished.
                _on_UIthread_updateDevicesList();

                setTitle(R.string.fw_updated_title);
                UpdateTitle();

                boolean bUpgradeException = hasFinishedUpdateWithError(App.FW_UpdateData.m_FW_DeviceUpdateInfos);

                TextView text = findViewById(R.id.text);
                // Shows the partial-success text when at least one device ended in Error.
                text.setText(bUpgradeException ? R.string.migrate_to_delos_text_description_finished_partial : R.string.fw_updated_description);

                m_btnContinue.setEnabled(true);
                m_btnContinue.setVisibility(View.VISIBLE);

                // Sets the timer to "00:00" through a further posted runnable, then hides it.
                _on_UIthread__updateTimer(SecondsToString(0));
                m_timerText.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Runs on the UI thread during onCreate, before any update starts.
     */
    private void __setUItoInitialState() {
        setTitle(R.string.fw_update_title);
        UpdateTitle();

        m_timerText.setVisibility(View.INVISIBLE);

        TextView text = findViewById(R.id.text);
        text.setText(R.string.fw_updates_available_install);

        _on_UIthread_updateDevicesList();

        // The Skip/Update footer is the only footer until __setUI_onclickUpdateAll swaps it out.
        m_listView.addFooterView(m_updateButtons);
        m_btnContinue.setVisibility(View.INVISIBLE);
    }

    private void __setUI_onclickUpdateAll() {
        // Swaps the footers so Skip and Update all can no longer be pressed. Continue stays hidden
        // until the countdown ends.
        m_listView.removeFooterView(m_updateButtons);
        m_listView.addFooterView(m_updateFinishedButtons);
        m_btnContinue.setVisibility(View.INVISIBLE);

        setTitle(R.string.fw_updating_title);
        UpdateTitle();

        m_timerText.setVisibility(View.VISIBLE);

        TextView text = findViewById(R.id.text);
        text.setText(R.string.fw_update_description);

        _on_UIthread_updateDevicesList();
    }

    /**
     * Does not call super, so Back does nothing. The screen can be left only through Skip or
     * Continue.
     */
    @Override
    public void onBackPressed() {
    }

    protected void ExitScreen() {
        Class<?> nextScreenClass = null;
        // Coming from extend or from the menu leads to the network overview. Otherwise the flow
        // continues to DeviceNameActivity.
        boolean bGotoNetworkOverview = App.FW_UpdateData.m_bCalledFromExtend || App.FW_UpdateData.m_bFW_StartedFromNavigationMenu;
        if (bGotoNetworkOverview) {
            nextScreenClass = NetworkOverviewActivity.class;
        } else  {
            nextScreenClass = DeviceNameActivity.class;
        }

        // finish only schedules this activity's end, so starting the next one below still works.
        finish();
        // Start next activity
        Intent intent = new Intent(this, nextScreenClass);
        // The extend flag is reset once used. The from-menu flag is left as it is.
        App.FW_UpdateData.m_bCalledFromExtend = false;
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reports this screen name to analytics on every resume.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
        firebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_fw_update), null );
    }

    // Updates info of connected devices local firmware version by discovered service characteristics.
    // If version is different than local then device is update sucessfully.

    private void UpdateDeviceVersionInfo(List<DeviceUpdateInfo> list) {
        // For each device not yet Actual, the version that discovery reports for the same serial
        // is compared case-insensitively with the stored current version. Any difference means
        // Actual and equality means Outdated. For example, stored "5.10.2" and discovered "5.12.0"
        // gives Actual. A device not found in discovery keeps its status.
        if(list==null){
            return;
        }

        List<Pair<String,String>> pairlist= getSerialNumbersAndFW_Version();
        String serviceFWVersion;
        boolean bUpgraded;
        for(DeviceUpdateInfo info:list){
            if (info.getStatus() != DeviceUpdateInfo.VersionStatus.Actual) {
                serviceFWVersion = GetFWVersionOfService(pairlist, info.getSerialNumber());
                if (serviceFWVersion == null) {
                    continue;
                }
                bUpgraded = serviceFWVersion.compareToIgnoreCase(info.getFW_Current()) != 0;

                DeviceUpdateInfo.VersionStatus st = bUpgraded ? DeviceUpdateInfo.VersionStatus.Actual : DeviceUpdateInfo.VersionStatus.Outdated;
                info.setStatus(st);

                // While this flag is set, every checked device is kept Outdated whatever the
                // comparison says, so the early break in __WaitUntilFinish cannot happen.
                if (FW_container._bForceUpdatesFound_) {
                    info.setStatus(DeviceUpdateInfo.VersionStatus.Outdated);
                }
            }
        }
    }

    /**
     * Takes only discovered devices with a non-empty serial number. A null version becomes an
     * empty string, so each pair's second value is non-null.
     */
    private List<Pair<String,String>> getSerialNumbersAndFW_Version(){
        List<Pair<String,String>> pairlist= new ArrayList<Pair<String,String>>();
        List<DiscoveredDevice> l = App.getApp().m_Discovery.GetDeviceApi();
        Pair<String,String> pair_SerialNumber_FW_version;
        for(DiscoveredDevice discoveredDevice: l){

            if((discoveredDevice.SerialNumber!=null) && (discoveredDevice.SerialNumber.length()>0)){
                String sFwVersion=discoveredDevice.FW_Version;
                if(sFwVersion==null){
                    sFwVersion="";
                }
                pair_SerialNumber_FW_version = new Pair<String, String>(discoveredDevice.SerialNumber, sFwVersion);
                pairlist.add(pair_SerialNumber_FW_version);
            }
        }

        return pairlist;
    }

    /**
     * Linear search with case-insensitive serial matching, where the first match wins. Returns
     * null if either input is null or nothing matches.
     */
    private String GetFWVersionOfService(List<Pair<String,String>> devices, String serialNumber) {
        if (devices == null || serialNumber == null) {
            return null;
        } else {
            for (int i = 0; i < devices.size(); i++) {
                Pair<String, String> pair = devices.get(i);
                if (pair == null) {
                    continue;
                }

                if (pair.first.compareToIgnoreCase(serialNumber) == 0) {
                    return pair.second;
                }
            }
        }

        return null;
    }

    /**
     * Returns true for a null or empty list, so an empty list ends the countdown at its first
     * check. Returns false as soon as one device is not Actual.
     */
    private boolean AllDevicesUptodate(List<DeviceUpdateInfo> list){
        if(list==null){ return true; }
        for(DeviceUpdateInfo info:list){
            if(info.getStatus()==DeviceUpdateInfo.VersionStatus.Actual){
                continue;
            }
            else{
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false for a null or empty list, and true as soon as one device is in Error.
     */
    private boolean hasFinishedUpdateWithError(List<DeviceUpdateInfo> list){
        if(list==null){ return false; }
        for(DeviceUpdateInfo info:list){
            if(info.getStatus()==DeviceUpdateInfo.VersionStatus.Error){
                return true;
            }
        }
        return false;
    }

    /**
     * Minutes and seconds, both zero-padded: 470 gives "07:50" and 600 gives "10:00".
     */
    private String SecondsToString(int seconds) {
        final int m = seconds / 60;
        final int s = seconds % 60;

        return String.format("%02d:%02d", m, s);
    }

}
