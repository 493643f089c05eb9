/*
 * Runs the firmware update for the devices passed under the "SN" extra and shows their progress.
 * Start resets the UI and launches m_runnable on a worker thread. The worker loads each needed
 * firmware asset once, uploads it to every pending device in parallel threads, then polls
 * discovery every 5 seconds for up to 600 seconds, marking a device updated when its serial number
 * appears again. m_forMigration, m_passedTime and m_update_in_progress are shared with
 * MigrateAdapter, and UI work is handed over through runOnUiThread. Afterwards a footer offers
 * Continue, plus Retry unless every device succeeded.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.migrate.linux2delos.LinuxHostHelper;
import com.cyrazo.dlan2.model.migrate.linux2delos.dLAN_MigrateInfo;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.String_Helper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MigrateToDelosUpdate extends BaseActivityActionBar {
    /**
     * Public so MigrateAdapter can read it; the Updated flags on its entries are the only record
     * of success.
     */
    public ArrayList<dLAN_MigrateInfo> m_forMigration;
    private boolean m_bExitAfterUpdateScreen;

    private Button m_btnRetry, m_btnContinue;
    private View m_updateFinishedButtons;

    /**
     * Seconds elapsed in the polling phase, which MigrateAdapter reads as progress out of 600.
     */
    public int m_passedTime = 0;
    /**
     * Cleared when polling ends and set again at the start of each run; it decides whether rows
     * show progress or status.
     */
    public boolean m_update_in_progress = true;

    private ListView m_listView;
    private TextView m_headerText;

    /**
     * Result of AllUpdated: None when no device succeeded, Some when only part did, All when every
     * one did or the list is empty.
     */
    enum DevicesUpdateStatus {None, Some, All}

    // -------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // -------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.migrate_to_delos_update);
        m_bExitAfterUpdateScreen = getIntent().getBooleanExtra("ExitWizardAfter_FW_Update", true);

        DisableTL_Icon();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle(R.string.fw_updating_title);

        //text
        m_headerText = findViewById(R.id.text_header);

        // array migrate info
        m_forMigration = getIntent().getParcelableArrayListExtra("SN");
        // A missing extra yields an empty list. The worker then uploads nothing, and its first
        // check finds AllUpdated reporting All.
        if (m_forMigration == null) m_forMigration = new ArrayList<>();

        for (dLAN_MigrateInfo item : m_forMigration) {
            StatisticsHelper.SendEvent("migrate_to_delos_start_update", item.ProductName);
        }

        m_listView = findViewById(R.id.list);

        // Inflated once and reused; Start removes it and __setUI_onUpdateFinished adds it back as
        // the list footer.
        m_updateFinishedButtons = getLayoutInflater().inflate(R.layout.migrate_finished_buttons, null);
        m_listView.setAdapter(new MigrateAdapter(MigrateToDelosUpdate.this));

        m_btnRetry = m_updateFinishedButtons.findViewById(R.id.btnRetry);
        m_btnContinue = m_updateFinishedButtons.findViewById(R.id.btnContinue);

        m_btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole worker, which skips the devices already marked updated.
                Start();
            }
        });

        m_btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitScreen();
            }
        });

        Start();
    }

    private void Start() {
        // Takes the footer away before a new run so the buttons vanish while it works.
        m_listView.removeFooterView(m_updateFinishedButtons);
        __setUItoInitialState();
        // Uploads, joins and polling all block, so they run off the UI thread.
        new Thread(m_runnable).start();
    }

    /**
     * Reads a whole asset into memory; any IOException gives an empty array, which is then sent as
     * the upload body.
     */
    private byte[] getBytesFromAssetFile(String filename) {
        byte[] buffer = new byte[0];
        try {
            InputStream input = App.getApp().getApplicationContext().getAssets().open(filename);

            int size = input.available();
            buffer = new byte[size];
            new DataInputStream(input).readFully(buffer);
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }

        return buffer;
    }

    private Runnable m_runnable = new Runnable() {
        @Override
        public void run() {
            // Both fields are reset here so that a retry starts from zero and pending rows show
            // progress again.
            m_passedTime = 0;
            m_update_in_progress = true;
            _on_UIthread_updateDevicesList();

            byte[] DVL_FW_550 = {};
            byte[] DVL_FW_1200 = {};

            boolean bUpdate_550 = false, bUpdate_1200 = false;

            // This first pass only records which of the two firmware files any device needs,
            // comparing names without regard to case.
            for (int i = 0; i < m_forMigration.size(); i++){
                if ("delos_dlan-550-wifi_5.2.1_2019-02-19.bin.dvl".compareToIgnoreCase(m_forMigration.get(i).DVL) == 0){
                    bUpdate_550 = true;
                }
                if ("delos_dlan-1200-ac_5.2.1_2019-02-19.bin.dvl".compareToIgnoreCase(m_forMigration.get(i).DVL) == 0){
                    bUpdate_1200 = true;
                }
            }

            // Each needed asset is read at most once, and the same array is shared by all devices
            // of that type.
            if (bUpdate_550) DVL_FW_550 = getBytesFromAssetFile("delos_dlan-550-wifi_5.2.1_2019-02-19.bin.dvl");
            if (bUpdate_1200) DVL_FW_1200 = getBytesFromAssetFile("delos_dlan-1200-ac_5.2.1_2019-02-19.bin.dvl");

            int count = m_forMigration.size();
            // Indexed like m_forMigration, so slot i belongs to device i.
            Thread[] threads = new Thread[count];

            for (int i = 0; i < m_forMigration.size(); i++) {
                // A retry leaves out the devices already updated; their slot stays null.
                if (m_forMigration.get(i).Updated) continue;

                byte[] FW = new byte[0];
                // A DVL name matching neither file leaves an empty body.
                if ("delos_dlan-550-wifi_5.2.1_2019-02-19.bin.dvl".compareToIgnoreCase(m_forMigration.get(i).DVL) == 0){
                    FW = DVL_FW_550;
                }else if ("delos_dlan-1200-ac_5.2.1_2019-02-19.bin.dvl".compareToIgnoreCase(m_forMigration.get(i).DVL) == 0){
                    FW = DVL_FW_1200;
                }

                // Copied into finals so the anonymous thread can capture them.
                final String ip = m_forMigration.get(i).IP;
                final byte[] body = FW;

                // One thread per device to update. Each upload to port 80 has a 180 000 ms
                // timeout, and failures are only logged.
                threads[i] = new Thread() {
                    public void run() {
                        try {
                            LinuxHostHelper helper = new LinuxHostHelper();
                            helper.uploadFirmware(ip, 80, body, 60 * 3 * 1000, "", "", "");
                        } catch (Exception exc) {
                            LogUtils.debug("FW_UPDATE: EXCEPTION!!! Check devices for new firmware. exc= " + exc.toString());
                        }
                    }
                };

                threads[i].start();
            }

            // Wait for all threads to finish its work
            for (int i = 0; i < count; i++) {
                // Slots of skipped devices are null and are passed over. Each join waits at most
                // 181 000 ms, one second beyond the upload timeout.
                if (threads[i] != null) {
                    try {
                        int timeout = 60 * 3 * 1000 + 1000;
                        threads[i].join(timeout);
                    } catch (InterruptedException exc) {
                        LogUtils.debug("FW_UPDATE: EXCEPTION!!! Check devices for new firmware. Join threads exception!!!! exc= " + exc.toString());
                    }
                }
            }

            // Poll discovery until all devices are updated or 10 minutes have passed
            m_passedTime = 0;
            while (true) {
                // 60 * 10 = 600 one-second steps, the same bound as the progress bar maximum.
                if (m_passedTime >= (60 * 10)) {
                    break;
                }

                // Checks run on seconds 0, 5, 10 and so on up to 595; at 12 seconds, for example,
                // only the sleep runs.
                if (m_passedTime % 5 == 0) {
                    UpdateDeviceVersionInfo();
                    _on_UIthread_updateDevicesList();

                    // Stops early once every device has reappeared, so a full success ends before
                    // the 600-second limit.
                    if (AllUpdated() == DevicesUpdateStatus.All) break;
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Counts loop turns, not wall time, since each check adds its own duration to the
                // one-second sleep.
                m_passedTime++;
            }

            // Cleared before the final redraw so that every row shows its status icon.
            m_update_in_progress = false;
            for (dLAN_MigrateInfo item : m_forMigration) {
                if (item.Updated)
                    StatisticsHelper.SendEvent("migrate_to_delos_updated", item.ProductName);
                else
                    StatisticsHelper.SendEvent("migrate_to_delos_failed", item.ProductName);
            }

            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The overall status is evaluated again on the UI thread when the finished state is
            // drawn.
            _on_UIthread__set_UI_toUpdateFinished();
        }
    };

    // -------------------------------------------------------------------------
    private void _on_UIthread_updateDevicesList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fresh adapter re-reads the shared list and progress fields. The worker thread
                // calls this method, so the work is posted to the UI thread.
                MigrateAdapter adapter = new MigrateAdapter(MigrateToDelosUpdate.this);
                m_listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    // -------------------------------------------------------------------------
    private void _on_UIthread__set_UI_toUpdateFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                __setUI_onUpdateFinished(AllUpdated());
            }
        });
    }

    // -------------------------------------------------------------------------
    private void __setUItoInitialState() {
        // Runs on the UI thread from Start; both buttons stay hidden and disabled until the run
        // ends.
        setTitle(R.string.fw_updating_title);
        UpdateTitle();

        m_headerText.setText(String_Helper.EscapeString(this, R.string.migrate_to_delos_text_description_initial));

        _on_UIthread_updateDevicesList();

        m_btnRetry.setVisibility(View.INVISIBLE);
        m_btnRetry.setEnabled(false);

        m_btnContinue.setVisibility(View.INVISIBLE);
        m_btnContinue.setEnabled(false);
    }

    // -------------------------------------------------------------------------
    private void __setUI_onUpdateFinished(DevicesUpdateStatus status) {
        // Add footer
        m_listView.addFooterView(m_updateFinishedButtons);

        // Retry is shown and enabled unless the status is All; Continue is always offered.
        m_btnRetry.setVisibility(status == DevicesUpdateStatus.All ? View.INVISIBLE : View.VISIBLE);
        m_btnRetry.setEnabled(status != DevicesUpdateStatus.All);
        m_btnContinue.setVisibility(View.VISIBLE);
        m_btnContinue.setEnabled(true);

        setTitle(R.string.fw_update_status_title);
        UpdateTitle();

        // The success text is the default for All; None and Some switch to the fail and partial
        // texts.
        int statusTextRes = R.string.migrate_to_delos_text_description_finished_ok;

        if (status == DevicesUpdateStatus.None)
            statusTextRes = R.string.migrate_to_delos_text_description_finished_fail;
        else if (status == DevicesUpdateStatus.Some)
            statusTextRes = R.string.migrate_to_delos_text_description_finished_partial;

        m_headerText.setText(statusTextRes);

        // Redraws so the rows show their final icons.
        _on_UIthread_updateDevicesList();
    }

    // -------------------------------------------------------------------------
    protected void ExitScreen() {
        // True leads to NetworkOverviewActivity, false to DeviceNameActivity; the flag is passed
        // on to the next screen.
        Class<?> nextActivityClass = (m_bExitAfterUpdateScreen) ? NetworkOverviewActivity.class : DeviceNameActivity.class;

        Intent intent = new Intent(MigrateToDelosUpdate.this, nextActivityClass);
        intent.putExtra("ExitWizardAfter_FW_Update", m_bExitAfterUpdateScreen);
        finish();
        startActivity(intent);
    }

    // -------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    // -------------------------------------------------------------------------
    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        // Reports the screen name to analytics on each resume.
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.migrate_to_delos_screen), null);
    }

    // -------------------------------------------------------------------------
    public DevicesUpdateStatus AllUpdated() {
        // Count the devices already marked as updated
        int passed = 0;

        // Example: 3 entries with one updated give passed 1, so Some; 0 of 3 gives None; an empty
        // list gives 0 == 0, so All.
        for (dLAN_MigrateInfo item : m_forMigration) {
            if (item.Updated)
                passed++;
        }

        // All devices were updated
        if (passed == m_forMigration.size())
            return DevicesUpdateStatus.All;

        if (passed == 0)
            return DevicesUpdateStatus.None;

        return DevicesUpdateStatus.Some;
    }

    // -------------------------------------------------------------------------
    private void UpdateDeviceVersionInfo() {
        // Serial numbers from the app-wide discovery are collected once per check, before any
        // entry is compared.
        List<String> lSN_Discovered = getSerialNumbers();

        for (dLAN_MigrateInfo item : m_forMigration) {
            // skip ready
            if (item.Updated)
                continue;

            // A device counts as updated once its serial number appears in discovery; this method
            // never clears the flag.
            if (ExistInMDNS(lSN_Discovered, item.SN)) item.Updated = true;
        }
    }

    // -------------------------------------------------------------------------
    private List<String> getSerialNumbers() {
        ArrayList<String> lSN = new ArrayList<>();

        for (DiscoveredDevice device : App.m_Discovery.GetDeviceApi()) {
            // Devices without a serial number are left out.
            if (device.SerialNumber != null) {
                lSN.add(device.SerialNumber);
            }
        }

        return lSN;
    }

    // -------------------------------------------------------------------------
    private boolean ExistInMDNS(List<String> lSN, String SN) {
        boolean res = false;

        // A null list or serial number never matches.
        if (lSN == null || SN == null)
            return false;

        // Compares without regard to case and skips null entries, so "ab12" matches "AB12".
        for (int ix = 0; ix < lSN.size(); ix++)
            if (lSN.get(ix) != null && lSN.get(ix).compareToIgnoreCase(SN) == 0)
                return true;

        return res;
    }
}
