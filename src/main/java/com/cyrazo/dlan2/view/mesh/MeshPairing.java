/*
 * A pairing screen that waits up to 120 seconds for the devices of one product to appear in the
 * mesh networks, and shows each device's status as it goes. onCreate builds a name-sorted list of
 * the product's devices, each with a null status. It then starts two timers. A one-second progress
 * timer ends the wait as NO_FOUND, SOME_FOUND or ALL_FOUND. A ten-second scan timer refreshes the
 * networks, marks matching devices true, and moves on to MeshRenameActivity once every device is
 * found. Both timer threads and the UI thread use the device list through synchronized methods,
 * and timer code changes views only through __updateUI_fromTimer__.
 */
package com.cyrazo.dlan2.view.mesh;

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
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListDeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NetManager;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.cyrazo.dlan2.view.NetworkOverviewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import garlalio.net;

public class MeshPairing extends BaseActivityActionBar {
    private ProgressBar m_ProgressBar;
    /**
     * Seconds counted by the progress timer since the wait began; onResume recomputes it from
     * m_lDateTimeStarted, so time spent away from the screen also counts.
     */
    private int m_nScanTimeElapsed = 0;
    /**
     * Length of the wait in seconds, set to 120 in onCreate; it is also the progress bar's
     * maximum.
     */
    private  int m_nPairingDurationSeconds;
    /**
     * Created here for the first run. __stop_timers cancels and nulls both timers, and
     * _StartProgressTimer and _StartScan then create fresh ones, because a cancelled
     * java.util.Timer cannot be scheduled again.
     */
    private Timer m_TimerProgress = new Timer();
    private Timer m_TimerScanNetwork = new Timer();
    private TextView m_tvDescription, m_tvDescription2, m_tvDescription3;
    private ListView m_ListView;
    private Button m_btnRetry, m_btnCancelSetup, m_btnLED, m_btnForce;
    ///////////////////////////////
    private ArrayList<Pair<DeviceMT, Boolean>> m_listInstalledDevices;
    ///////////////////////////////
    private ProductFF m_product = null;
    /**
     * Wall-clock start of the current wait in milliseconds, set in onCreate and by Retry; onResume
     * derives the elapsed seconds from it.
     */
    protected long m_lDateTimeStarted;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_pairing);
        setTitle(getString(R.string.pairing_title));
        m_tvDescription = findViewById(R.id.tvStatus);
        m_tvDescription2 = findViewById(R.id.tvStatus2);
        m_tvDescription3 = findViewById(R.id.tvStatus3);
        m_ProgressBar = findViewById(R.id.progress);
        m_tvDescription3.setTypeface(App.CyrazoTypeface);
        m_ListView = findViewById(R.id.list);
        m_btnRetry = findViewById(R.id.btnRetry);
        m_btnCancelSetup = findViewById(R.id.btnCancelSetup);
        m_btnLED = findViewById(R.id.btnLED);
        m_btnLED.setTypeface(App.CyrazoTypeface);
        m_btnForce = findViewById(R.id.btnFORCE);
        // Goes straight to the rename screen without waiting for the scan; __UpdateUI hides this
        // button every time it runs.
        m_btnForce.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        __stop_timers();
                        finish();
                        startActivity(new Intent(MeshPairing.this, MeshRenameActivity.class));
                    }
                }
        );


        // Stopping the timers marks pending devices false. This screen is not finished, so
        // returning to it runs onResume, which restarts the scan.
        m_btnLED.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        __stop_timers();
                        startActivity(new Intent(MeshPairing.this, MeshLedReference.class));
                    }
                }

        );
        // One entry per device of the product: the Boolean is null while pending, true once a scan
        // finds the device, and false when the timers stop without finding it.
        m_listInstalledDevices = new ArrayList<>();
        m_nPairingDurationSeconds = 120;
        //Find ID of selected product.
        try {
            // The intent extra "FF" wins; without it, the id kept in SelectedProductHelper is
            // used.
            String product_id = getIntent().getStringExtra("FF");
            product_id = product_id != null ? product_id : SelectedProductHelper.FF;
            // With no matching product the list stays empty, so the wait can only end as NO_FOUND.
            m_product = ListProductFF.getInstance().Get(product_id);
            //Get the device names.
            if (m_product != null) {
                for (DeviceMT dev : m_product.GetDevices()) {
                    m_listInstalledDevices.add(new Pair<>(dev, null));
                }
            }
            //Sort them.
            Collections.sort(m_listInstalledDevices, new Comparator<Pair<DeviceMT, Boolean>>() {
                @Override
                public int compare(Pair<DeviceMT, Boolean> o1, Pair<DeviceMT, Boolean> o2)
                {
                    // Alphabetical order by ProductName sets the row order the adapter shows and
                    // puts same-named devices next to each other.
                    return o1.first.ProductName.compareTo(o2.first.ProductName);
                }
            });
        } catch (Exception e) {
            // Any failure while loading the product is only logged, and the screen starts with
            // whatever list was built so far.
            LogUtils.error(e.toString());
        }
        //------------------------------------------------------
        m_ProgressBar.setMax(m_nPairingDurationSeconds);
        /////////////////////////////////////////////////////////////////////
        m_btnCancelSetup.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CancelSetup();
                    }
                }
        );
        /////////////////////////////////////////////////////////////////////
        m_ListView.setAdapter(new MeshPairingAdapter(MeshPairing.this, m_listInstalledDevices));
        /////////////////////////////////////////////
        // Start scanning.
        /////////////////////////////////////////////
        m_state = State.SCANNING;
        // Elapsed time starts at zero; the progress task first runs after 50 ms and the first scan
        // round after 200 ms.
        m_nScanTimeElapsed = 0;
        _StartProgressTimer();
        _StartScan();
        ////////////////////////////////////////////////
        //Setup the Retry button.
        ////////////////////////////////////////////////
        m_btnRetry.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry resets both the tick counter and the wall-clock start, so the
                        // progress timer and onResume agree. The timers were stopped and nulled
                        // when the wait ended, so new ones are created below.
                        m_nScanTimeElapsed = 0;
                        m_lDateTimeStarted = System.currentTimeMillis();
                        m_ProgressBar.setProgress(m_nScanTimeElapsed);
                        // This redraw still sees the finished state; _StartScan then sets
                        // SCANNING, and its first round 200 ms later redraws the screen.
                        __UpdateUI();
                        _StartProgressTimer();
                        _StartScan();
                    }
                }
        );
        ///////////////////////////////
        m_lDateTimeStarted = System.currentTimeMillis();
        /////////////////////////////////////////
        __UpdateUI();
    }

    ///////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here ends the one-second and ten-second tasks so that they do not keep
        // running after the screen is gone.
        __stop_timers();
    }
    ///////////////////////////////////////////////////////////////////////////////////

    private void __stop_timers() {
        if (m_TimerProgress != null) {
            try {
                m_TimerProgress.cancel();
                m_TimerProgress.purge();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }
            m_TimerProgress = null;
        }
        // Any device still pending when the wait stops is shown as a failure.
        __SetFalseStatusOnNullDevices();
        if (m_TimerScanNetwork != null) {
            try {
                m_TimerScanNetwork.cancel();
                m_TimerScanNetwork.purge();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }
            m_TimerScanNetwork = null;
        }
    }
    //============================================================================================
    private synchronized void _SetFoundStatuses(List<Map.Entry<Integer, String>> listRetrievedProdIDandDeviceName) {
        if (listRetrievedProdIDandDeviceName.size() == 0) {
            return;
        }
        // Found entries are matched in ascending product-code order.
        Collections.sort(listRetrievedProdIDandDeviceName, new Comparator<Map.Entry<Integer, String>>() {
            @Override
            public int compare(Map.Entry<Integer, String> e1, Map.Entry<Integer, String> e2)
            {
                return e1.getKey().compareTo(e2.getKey());
            }
        });
        ///////////////////////////////
        for (int i = 0; i < m_listInstalledDevices.size(); ++i) {
            _SetStatus(i, null);
        }
        ///////////////////////////////
        for (Map.Entry<Integer, String> info : listRetrievedProdIDandDeviceName) {
            // Each found device claims the first same-named entry that is not yet true. Example:
            // with two entries of one name and three such devices found, the first two set indexes
            // true and the third gets -1 and is skipped.
            int nIndex = _GetFirstNonTrueStatus(info.getKey(), info.getValue());
            if (nIndex == -1) {
                continue;
            }
            _SetStatus(nIndex, true);
        }
        ///////////////////////////////
    }

    /**
     * Returns the app flow to Main and opens the network overview. FLAG_ACTIVITY_CLEAR_TOP removes
     * any screens stacked above an existing overview in the task.
     */
    private void CancelSetup() {
        App.getApp().Flow().setCurrentFlow(HandleActivities.Flow.Main);
        Intent startHome = new Intent(MeshPairing.this, NetworkOverviewActivity.class);
        startHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        __stop_timers();
        startActivity(startHome);
    }

    /**
     * SCANNING while waiting, then one of three end states chosen by how many devices were paired.
     * The m_state field holding it is static, so every instance of this screen shares it.
     */
    private enum State {
        SCANNING,
        NO_FOUND,
        SOME_FOUND,
        ALL_FOUND
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    private void _StartProgressTimer() {
        if (m_TimerProgress == null) {
            m_TimerProgress = new Timer();
        }
        m_TimerProgress.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        ++m_nScanTimeElapsed;
                        m_ProgressBar.setProgress(m_nScanTimeElapsed);
                        /////////////////////////////////////////////////////////////////
                        //When the time is up, set the final state, stop timers and update UI.
                        if (m_nScanTimeElapsed >= m_nPairingDurationSeconds) {
                            // Example: for a product of 3 devices, 2 paired gives SOME_FOUND, 0
                            // gives NO_FOUND and 3 gives ALL_FOUND. With no product the total is 0
                            // and the paired count is 0, so the result is NO_FOUND.
                            int nTotalInstalledDevices = m_product != null ? m_product.DevicesCount() : 0;
                            int nInstalledDev = GetPairedCount();
                            if (nInstalledDev == 0) {
                                m_state = State.NO_FOUND;
                            } else if (nInstalledDev < nTotalInstalledDevices) {
                                m_state = State.SOME_FOUND;
                            } else {
                                m_state = State.ALL_FOUND;
                            }
                            // Timers stop before the redraw so that pending devices are already
                            // false when the list is rebuilt.
                            __stop_timers();
                            /////////////////////////////////////////////////////////////
                            __updateUI_fromTimer__();
                        }
                    }
                }
                , 50, 1000     //start after 50 ms, then repeat every second
        );
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    private void _SetStatus(int nIndex, Boolean status) {
        if (nIndex < 0 || nIndex >= m_listInstalledDevices.size()) {
            return;
        }
        Pair<DeviceMT, Boolean> pair = m_listInstalledDevices.get(nIndex);
        m_listInstalledDevices.set(nIndex, new Pair<>(pair.first, status));
    }

    /**
     * Returns the index of the first same-named entry whose status is null or false. It returns -1
     * when the catalog does not know the device or when every match is already true.
     */
    private int _GetFirstNonTrueStatus(int nProductID, String sProductName) {
        DeviceMT pairingDevice = __GetValidDevice(nProductID, sProductName);

        //The passed device is unknown
        if (pairingDevice == null) {
            return -1;
        }
        for (int i = 0; i < m_listInstalledDevices.size(); ++i) {
            Pair<DeviceMT, Boolean> pair = m_listInstalledDevices.get(i);
            if (
                    pair != null &&
                            pairingDevice.SameByProductName(pair.first)
                            &&
                            (
                                    pair.second == null ||
                                            !pair.second)
            ) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks the device up in the ListDeviceMT catalog by code and name. A missing entry, a null
     * catalog name, or a null or empty reported name all give null, which the caller treats as
     * unknown.
     */
    private DeviceMT __GetValidDevice(int nProductID, String sProductName){
        DeviceMT dev = ListDeviceMT.getInstance().Get(nProductID, sProductName);
        return dev != null
                && dev.ProductName != null
                && sProductName != null
                && sProductName.length() != 0 ? dev : null;
    }

    //----------------------------------------------------------------
    private synchronized void __SetFalseStatusOnNullDevices() {
        for (int i = 0; i < m_listInstalledDevices.size(); ++i) {
            if (m_listInstalledDevices.get(i).second == null) {
                _SetStatus(i, false);
            }
        }
    }
    //===========================================================
    private void __updateUI_fromTimer__() {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        __UpdateUI();
                    }
                }
        );
    }

    /**
     * Top status text, set only while scanning and empty in every end state.
     */
    private String getDescription(State state) {
        String sDesc = "";
        if (state == State.SCANNING) {
            sDesc = getString(R.string.pairing_progress);
        }
        return sDesc;
    }

    /**
     * Bottom text explains the none-found and partial results; it is empty while scanning and
     * after all devices are found.
     */
    private String getDescription3(State state) {
        String sDesc3 = "";
        switch (state) {
            case SCANNING:
                break;
            case NO_FOUND:
                sDesc3 = getString(R.string.mesh_pairing_none_description);
                break;
            case SOME_FOUND:
                sDesc3 = getString(R.string.mesh_pairing_partial_description);
                break;
            case ALL_FOUND:
                break;
        }
        return sDesc3;
    }

    /**
     * Second status line, which, like getDescription, is set only while scanning.
     */
    private String getDescription2(State state) {
        String sDesc2 = "";
        if (state == State.SCANNING) {
            sDesc2 = getString(R.string.pairing_progress2);
        }
        return sDesc2;
    }

    //==================================================================================
    private void __UpdateUI() {
        m_ProgressBar.setVisibility(m_state == State.SCANNING ? View.VISIBLE : View.GONE);
        //
        boolean bEnabled = m_state == State.NO_FOUND || m_state == State.SOME_FOUND;
        m_btnCancelSetup.setEnabled(bEnabled);
        m_btnCancelSetup.setVisibility(bEnabled ? View.VISIBLE : View.GONE);
        m_btnRetry.setEnabled(bEnabled);
        m_btnRetry.setVisibility(bEnabled ? View.VISIBLE : View.GONE);
        m_btnLED.setEnabled(bEnabled);
        m_btnLED.setVisibility(bEnabled ? View.VISIBLE : View.GONE);
        //
        m_tvDescription.setVisibility(m_state == State.SCANNING ? View.VISIBLE : View.GONE);
        m_tvDescription.setText(getDescription(m_state));
        //
        m_tvDescription2.setVisibility(m_state == State.SCANNING ? View.VISIBLE : View.GONE);
        m_tvDescription2.setText(getDescription2(m_state));
        //
        m_tvDescription3.setVisibility(bEnabled ? View.VISIBLE : View.GONE);
        m_tvDescription3.setText(getDescription3(m_state));
        //
        m_ListView.setVisibility(m_state == State.SCANNING ? View.VISIBLE : View.GONE);
        ////---- Reload the devices.----------------------
        m_ListView.setAdapter(new MeshPairingAdapter(MeshPairing.this, m_listInstalledDevices));
        ////-------------
        m_btnForce.setVisibility(View.GONE);
    }

    /////////////////////////////////////////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this screen adds no menu items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings is consumed with no action; every other item goes to the base class.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /////////////////////////////////////////////////////////////////////
    //State of the activity.
    private static State m_state;

    //==================================================================================
    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_mesh_pairing_screen), null);
        //--------------------
        //Update the progressing.
        int nScanTimeElapsed = (int) ((System.currentTimeMillis() - m_lDateTimeStarted) / 1000);
        ///////////////////////////////////////////////
        boolean bExpired = nScanTimeElapsed > m_nPairingDurationSeconds;
        // Past the duration, the screen goes straight to NO_FOUND or SOME_FOUND by the paired count.
        if (bExpired) {
            // Example: returning 130 s after the start gives 130 > 120, so the wait ends here.
            // Exactly 120 s is not expired, because the check is strictly greater than the
            // duration.
            m_nScanTimeElapsed = m_nPairingDurationSeconds;
            m_ProgressBar.setProgress(m_nPairingDurationSeconds);
            m_state = GetPairedCount() == 0 ? State.NO_FOUND : State.SOME_FOUND;
            __stop_timers();
            /////////////////////////////////////////////////////////////
            __UpdateUI();
        } else {
            // If discovery has no PLC yet, the restart waits 4 s. Otherwise it runs at once. On
            // the first resume the scan timer from onCreate exists, so no second scan starts, nor
            // does one start once the screen is destroyed.
            int nDelay = App.m_Discovery.GetPlc().size() == 0 ? 4000 : 1;
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (m_TimerScanNetwork == null && !isDestroyed()) {
                                _StartScan();
                            }
                        }
                    }
                    , nDelay);
            // State and progress resume from wall-clock time; returning after 45 s, for example,
            // sets the bar to 45 of 120. This method does not start the progress timer, so
            // counting continues from the new value only if that timer is still running.
            m_state = State.SCANNING;
            m_nScanTimeElapsed = nScanTimeElapsed;
            m_ProgressBar.setProgress(m_nScanTimeElapsed);
        }
    }

    //===============================================================================
    public void _StartScan() {
        // Runs the first round 200 ms after the call and then one every 10 seconds on the scan
        // timer's thread.
        m_state = State.SCANNING;
        //Create/Restart the scan timer.
        if (m_TimerScanNetwork == null) {
            m_TimerScanNetwork = new Timer();
        }
        m_TimerScanNetwork.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        LogUtils.debug("Pairing activity=> startScan()");
                        //---Update the networks.-----
                        NetManager.Update();
                        /////////////////////////////////////////////
                        //Fetch the installed devices.
                        List<net.GetNetworkOverview.Device> listInstalledDevices = new ArrayList<>();
                        // Collects devices only from MAGIC_FULL networks and turns each one into a
                        // (product code, product name) pair for _SetFoundStatuses.
                        for (int i = 0; i < App.Networks.Count(); ++i) {
                            SingleNetwork sn = App.Networks.getNetworkByPosition(i);
                            if (sn != null && sn.NetType == SingleNetwork.NETWORK_TYPE.MAGIC_FULL) {   //Fetch only devices from magic networks.
                                if (sn.getDevices() != null) {
                                    listInstalledDevices.addAll(sn.getDevices());
                                }
                            }
                        }
                        List<Map.Entry<Integer, String>> data = new ArrayList<>();
                        for (net.GetNetworkOverview.Device d : listInstalledDevices) {
                            Integer nProdID = DeviceMT.MTCodeFromString(d.getProductId());
                            String sDeviceName = d.getProductName();
                            data.add(new AbstractMap.SimpleEntry<Integer, String>(nProdID, sDeviceName));
                        }
                        /////////////////////////////////////////
                        _SetFoundStatuses(data);
                        ////////////////////////////////////////////////
                        //Compare installed and original devices
                        if (m_product != null && m_product.DevicesCount() == GetPairedCount()) {
                            // Every device of the product is paired, so waiting stops. The timer
                            // thread pauses one second before leaving for the rename screen.
                            m_state = State.ALL_FOUND;
                            __stop_timers();
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            /////////////////////////////////////////////////
                            if (this != null) {
                                // The screen change runs only while the activity is neither
                                // destroyed nor finishing.
                                if (!isDestroyed() && !isFinishing()) {
                                    LogUtils.debug("MeshPairing activity=> m_TimerScanNetwork->OnTimer() ->All statuses are TRUE");
                                    finish();
                                    startActivity(new Intent(MeshPairing.this, MeshRenameActivity.class));
                                } else {
                                    LogUtils.debug("MeshPairing activity=> Trying to execute after screen is closed!!!");
                                }
                            }
                        }
                        //-------------------------------------------------------------
                        __updateUI_fromTimer__();
                    }
                }
                , 200, 10000
        );
    }

    /**
     * Counts entries whose status is true; null and false both count as not paired.
     */
    private synchronized int GetPairedCount()
    {
        int nInstalledDev = 0;
        for (Pair<DeviceMT, Boolean> pair : m_listInstalledDevices) {
            if (pair.second != null && pair.second) {
                ++nInstalledDev;
            }
        }
        return nInstalledDev;
    }

}
