/*
 * Lets the user pick or type an SSID and key, then sends them to a discovered WiFi-capable device.
 * onCreate wires the views and sets the button labels from the current app flow. It then opens a
 * repeater's web UI, opens an info screen, or fills the SSID spinner from the saved networks.
 * Pressing Next validates the input, picks the first online device (preferring dual band), builds
 * the request URL and runs AsyncSend, while a watcher thread cancels the task after m_TimeoutSec
 * seconds. Success, Skip and returning from the info screen all end in Exit, which either moves
 * the setup wizard forward or closes the screen.
 */
package com.cyrazo.dlan2.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.BeRequestBuilder;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.providers.BackendDeviceAPI;
import com.cyrazo.dlan2.model.providers.BackendPLC;
import com.cyrazo.dlan2.model.repositories.DevicesWiFiRepo;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListDeviceMT;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.RepeaterHelper;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import device.wifinetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class WiFiSetupActivity extends BaseActivityActionBar {

    /**
     * Both patterns accept the same printable ASCII set, and their quantifiers repeat the length
     * limits below. A string that reaches the regex can therefore only fail on a character outside
     * the class.
     */
    private static final Pattern m_ssidRegex = Pattern.compile("^[-a-zA-Z0-9 !@#$%^&*)(\\[\\]{}|\\\\,:;'\"`~+=._\\/?<>]{1,32}$");
    private static final Pattern m_keyRegex = Pattern.compile("^[-a-zA-Z0-9 !@#$%^&*)(\\[\\]{}|\\\\,:;'\"`~+=._\\/?<>]{8,63}$");

    /**
     * These limits are checked before the regex so that an out-of-range length gets its own error
     * text instead of the symbols error.
     */
    private static final int m_minSSIDsize = 1;
    private static final int m_maxSSIDsize = 32;
    private static final int m_minKeySize = 8;
    private static final int m_maxKeySize = 63;

    public TextInputLayout m_layoutSSID;
    private TextInputLayout m_layoutPassword;
    private TextView m_tvStatus;
    private Spinner m_Spinner;
    private Button m_Next;
    private Button m_Skip;
    private ProgressDialog m_progress;
    private ArrayAdapter<CharSequence> m_adapter;

    /**
     * Used both in the progress text shown to the user and as the wait limit of the watcher
     * thread, so the two always agree.
     */
    private static final int m_TimeoutSec = 45;

    /**
     * Checks both fields on every call, with no short-circuit, so each layout shows or clears its
     * own error, and returns true only when both pass. Example: a 5-character key fails the 8..63
     * range and shows wifi_settings_error_pass. A 10-character key containing "é" passes the
     * length check, reaches the regex and shows wifi_settings_error_pass_symbols.
     */
    public boolean __ValidateInput() {
        boolean bRet = false;

        boolean bSSID = false;
        String sTX = m_layoutSSID.getEditText().getText().toString();
        int len = sTX.length();
        String sError = "";
        if (len >= m_minSSIDsize && len <= m_maxSSIDsize) {

            bSSID = m_ssidRegex.matcher(sTX).matches();
            m_layoutSSID.setErrorEnabled(!bSSID);

            sError = bSSID ? "" : getString(R.string.wifi_settings_error_ssid_symbols);
            m_layoutSSID.setError(sError);

        } else {
            m_layoutSSID.setErrorEnabled(true);
            m_layoutSSID.setError(getString(R.string.wifi_settings_error_ssid));
        }

        boolean bKey = false;
        sTX = m_layoutPassword.getEditText().getText().toString();
        len = sTX.length();
        if (len >= m_minKeySize && len <= m_maxKeySize) {

            bKey = m_keyRegex.matcher(sTX).matches();
            m_layoutPassword.setErrorEnabled(!bKey);

            sError = bKey ? "" : getString(R.string.wifi_settings_error_pass_symbols);
            m_layoutPassword.setError(sError);
        } else {
            m_layoutPassword.setErrorEnabled(true);
            m_layoutPassword.setError(getString(R.string.wifi_settings_error_pass));
        }

        if (bKey && bSSID) {
            bRet = true;
        }


        return bRet;
    }

    /**
     * Created once and reused on later applies. It is not cancelable, so only __hideProgress
     * closes it, called from onPostExecute, the timeout path or onDestroy.
     */
    private void __ShowProgress() {
        //disable keyboard is actual toke place but still in process of being displayed
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (m_progress == null) {
            m_progress = new ProgressDialog(this);
            m_progress.setTitle(getString(R.string.wifi_settings_progress_title));
            String s = getString(R.string.wifi_settings_wait_while_apply_1) + String.valueOf(m_TimeoutSec) + getString(R.string.wifi_settings_wait_while_apply_2);
            m_progress.setMessage(s);
            m_progress.setCancelable(false);
        }
        m_progress.show();

    }

    /**
     * Guarded so that calls made before the dialog exists, or while it is already hidden, do
     * nothing.
     */
    private void __hideProgress() {
        if (m_progress != null && m_progress.isShowing()) {
            m_progress.dismiss();
        }
    }

    /**
     * Builds the spinner from the device's saved networks, then fills the SSID field with the
     * current connection and selects the matching entry.
     */
    private void __FillData() {

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        List<WifiConfiguration> links = WiFiHelper.getConfiguredNetworks();
        List<String> lstSSID = new ArrayList<>();

        for (WifiConfiguration conf : links) {
            if ((conf != null) && (conf.SSID != null) && (conf.SSID.length() > 0)) {
                // Saved SSIDs come wrapped in double quotes, so the quotes are stripped to match
                // what a user would type; null or empty entries are skipped.
                String ssid = conf.SSID.replace("\"", "");
                lstSSID.add(ssid);
            }
        }

        final String[] listSSID = lstSSID.toArray(new String[0]);

        m_adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, listSSID);
        m_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        m_Spinner.setAdapter(m_adapter);

        // With no saved networks the spinner stays empty and disabled, leaving the text field as
        // the only input.
        if (listSSID.length == 0) {
            m_Spinner.setEnabled(false);
        }
        String ssidConnected = WiFiHelper.GetCurrentConnectionSSID().replace("\"", "");
        m_layoutSSID.getEditText().setText(ssidConnected);

        // Position of the connected SSID in the list, or -1 when it is not among the saved
        // networks.
        int id = Arrays.asList(listSSID).indexOf(ssidConnected);

        m_Spinner.setSelection(id);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int aResultCode, Intent aData) {
        super.onActivityResult(requestCode, aResultCode, aData);

        // 12346 is the request code used by __SkipScreen. Returning from the info screen ends this
        // screen through Exit, whatever result code was sent.
        if ( requestCode == 12346 ) {
            Exit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_setup_activity);

        String title = getString(R.string.wifi_settings_title);
        this.setTitle(title);

        m_layoutSSID = findViewById(R.id.layoutSSID);
        m_layoutPassword = findViewById(R.id.layoutPassword);
        m_tvStatus = findViewById(R.id.tvResult);
        m_Spinner = findViewById(R.id.spinner);

        // Choosing a spinner entry copies its name into the SSID field, which stays editable
        // afterwards.
        m_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CharSequence name = m_adapter.getItem(position);
                m_layoutSSID.getEditText().setText(name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // disable keyboard is actual toke place but still in process of being displayed
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        m_tvStatus.setText("");


        m_Skip = findViewById(R.id.btnSkip);

        m_Skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Exit();

            }
        });

        m_Next = findViewById(R.id.btnNext);

        m_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //disable keyboard is actual toke place but still in process of being displayed
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                // Validation sets the field errors itself, so a failure just returns.
                boolean bRes = __ValidateInput();
                if (!bRes) {
                    return;
                }

                String netname = m_layoutSSID.getEditText().getText().toString();
                String password = m_layoutPassword.getEditText().getText().toString();

                // Two separate checks: first whether any WiFi service was found at all, then
                // whether one of the filtered devices is online. Both failures show the same
                // toast.
                boolean foundWifi = App.Networks.WiFiDevicesFoundInNO(false);
                if (!foundWifi) {
                    LogUtils.debug("*******************NO WiFi Bonjour services found  *********************");
                    Toast.makeText(WiFiSetupActivity.this, R.string.wifi_settings_no_wifi_devices, Toast.LENGTH_SHORT).show();
                    return;
                }

                DiscoveredDevice discoveredDevice;

                List<DiscoveredDevice> devices = App.m_Discovery.GetDeviceApi();

                List<DiscoveredDevice> wiFiDevices = getWiFiDevices(devices);
                discoveredDevice = DevicesWiFiRepo.GetFirstOnlinePreferringDualBand(wiFiDevices);

                if (discoveredDevice == null) {
                    LogUtils.debug("*******************NO ONLINE WiFi service found  *********************");
                    Toast.makeText(WiFiSetupActivity.this, R.string.wifi_settings_no_wifi_devices, Toast.LENGTH_SHORT).show();
                    return;
                }

                String strURL;

                // A device listing the "wifi" feature but not "wifi0" gets the WifiParametersSet
                // endpoint. Every other device, including one that lists both, gets
                // SetWifiParameters.
                if ( !discoveredDevice.DeviceApiFeatures.contains("wifi0") && discoveredDevice.DeviceApiFeatures.contains("wifi") ) {
                    strURL = BeRequestBuilder.BuildDeviceAPI(discoveredDevice, "WifiParametersSet");
                }
                else
                    strURL = BeRequestBuilder.BuildDeviceAPI(discoveredDevice, "SetWifiParameters");

                // The statistics event is sent before the request starts, so it is counted even if
                // the request later times out or fails.
                wifiSettingsEvent();

                final AsyncSend backgroud = new AsyncSend(strURL, netname, password);

                backgroud.execute();

                // The watcher thread blocks on the task result for up to m_TimeoutSec seconds. Any
                // exception from get (timeout, cancellation or interruption) cancels the task and
                // shows the timeout text on the UI thread. On normal completion it does nothing,
                // because onPostExecute has already updated the screen.
                new Thread() {
                    public void run() {
                        try {
                            backgroud.get(m_TimeoutSec, TimeUnit.SECONDS);
                        } catch (final Exception e) {
                            backgroud.cancel(true);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    m_tvStatus.setText(R.string.common_timeout);
                                    __hideProgress();
                                }
                            });
                        }
                    }
                }.start();


            }
        });

        // In the setup wizard the buttons read Next/Skip; in any other flow they read
        // Apply/Cancel. Skip routes through Exit in both cases.
        boolean WizardSum = App.getApp().Flow().getCurrentFlow()== HandleActivities.Flow.Setup;
        if (WizardSum) {
            m_Next.setText(getString(R.string.common_next));
            m_Skip.setText(getString(R.string.common_skip));
        }
        else {
            m_Next.setText(getString(R.string.common_apply));
            m_Skip.setText(getString(R.string.common_cancel));
        }

        // if wifi devices not found
        boolean exist = App.Networks.ExistRepeaterNet();
        boolean foundWifi = App.Networks.WiFiDevicesFoundInNO(false);

        // If a repeater network is configured but no WiFi devices were found, the screen opens the
        // repeater's web UI instead. Otherwise Next is shown only when WiFi devices exist, and
        // when none exist the info screen is opened before the data is filled.
        if ( exist && !foundWifi )
            __Redirect2RepeaterWebUI();
        else {

            __UpdateContinue(foundWifi);

            if ( !foundWifi )
                __SkipScreen();

            __FillData();
        }

    }

    private void __Redirect2RepeaterWebUI() {

        // finish is called before startActivity, so this screen does not stay on the back stack
        // under the web UI.
        this.finish();

        Intent intent = new Intent(this, DeviceSettingsActivity.class);

        String ip = RepeaterHelper.getConfiguredRepeaterIP();

        // A single-element array, passed as the list of IPs whose URLs the settings screen may
        // load.
        String[] ips = new String[1];
        ips[0] =  ip;

        intent.putExtra("device_url", BackendPLC.CreateURLforWebUI(ip));
        intent.putExtra("device_screen_name", getString(R.string.device_settings_title));
        intent.putExtra("allowed_ips_in_urls", ips);
        intent.putExtra("lan_type", false);

        startActivity(intent);

    }


    /**
     * Keeps each non-null device that has a DeviceApi and whose product entry, looked up by MTCode
     * and DeviceType, has the WiFi flag set. A null input list yields an empty list.
     */
    private List<DiscoveredDevice> getWiFiDevices(List<DiscoveredDevice> devices) {

        List<DiscoveredDevice> wiFiDevices = new ArrayList<>();

        DeviceMT mt;
        if (devices != null) {
            for (DiscoveredDevice device : devices) {
                if (device != null && device.DeviceApi != null) {
                    mt = ListDeviceMT.getInstance().Get(device.MTCode, device.DeviceType);
                    if (mt != null && mt.WiFi) {
                        wiFiDevices.add(device);
                    }
                }
            }
        }

        return wiFiDevices;
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        String screenName = getString(R.string.screen_name_wifi_Setup);
        firebaseAnalytics.setCurrentScreen(this, screenName, null);

    }

    private void __SkipScreen() {
        Intent in = new Intent(this, InfoScreenWiFi.class);
        startActivityForResult(in, 12346);
    }

    /**
     * Sends the parameters off the UI thread. The constructor and onPreExecute run on the UI
     * thread, doInBackground runs on a worker, and onPostExecute runs back on the UI thread.
     */
    class AsyncSend extends AsyncTask<Void, Void, Void> {

        private wifinetwork.WifiParametersSetResponse m_Response;
        private final String m_strURL;
        private final String m_ssid;
        private final String m_key;
        private String m_HttpError;

        public AsyncSend(String strURL, String ssid, String key) {
            m_strURL = strURL;
            m_ssid = ssid;
            m_key = key;

            // The response starts with result value 255, so onPostExecute always has a non-null
            // response, even when the request throws.
            m_Response = wifinetwork.WifiParametersSetResponse.newBuilder().
                    setResultValue(255).build();
            m_HttpError="";
            LogUtils.debug(strURL);
        }

        @Override
        protected Void doInBackground(Void... params) {

            BackendDeviceAPI device = BackendDeviceAPI.getInstance();

            try {
                m_Response = device.SetWiFiParameters(m_strURL, m_ssid, m_key);

                // The HTTP error text is read only after a call that returns normally. If the call
                // throws, m_HttpError keeps its empty initial value.
                m_HttpError = device.getLastHttpError();

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error(e.toString());

                m_Response = wifinetwork.WifiParametersSetResponse.newBuilder().
                        setResultValue(255).build();

            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            String strText = getString(R.string.wifi_settings_wait_while_apply_1) + String.valueOf(m_TimeoutSec) + getString(R.string.wifi_settings_wait_while_apply_2);

            m_tvStatus.setText(strText);
            __ShowProgress();
        }

        @Override
        protected void onPostExecute(Void result) {
            LogUtils.debug("WiFiSetupActivity-> onPostExecute entered");

            // The task can finish after the activity has been destroyed, so its views are not
            // touched in that case.
            if (isDestroyed())
                return;

            String strText;
            // An initialized response shows the name of its result enum. Otherwise the HTTP error
            // text is shown, or a generic failure string when that text is empty.
            if (m_Response != null && m_Response.isInitialized()) {
                strText = String.valueOf(m_Response.getResult().toString());
            } else {
                if ( m_HttpError == null || m_HttpError.length() == 0 )
                    strText = getString(R.string.wifi_settings_result_bad);
                else
                    strText = m_HttpError;
            }
            m_tvStatus.setText(strText);

            __hideProgress();

            // Only WIFI_SUCCESS leaves the screen. Any other result keeps it open with the status
            // text so the user can try again.
            if ( m_Response != null && m_Response.getResult() == wifinetwork.WifiResult.WIFI_SUCCESS) {
                LogUtils.debug("WiFiSetupActivity-> onPostExecute SUCCESS");

                Exit();
            }

        }
    }

    /**
     * In the setup flow this starts the summary screen and leaves this activity in place; in any
     * other flow it just finishes.
     */
    private void Exit() {

        boolean WizardSum = App.getApp().Flow().getCurrentFlow() == HandleActivities.Flow.Setup;
        if (WizardSum) {
            Intent wizard = new Intent(WiFiSetupActivity.this, WizardSummaryActivity.class);
            startActivity(wizard);
        } else finish();
    }

    /**
     * The event label is "install" during the setup flow and "menu" in any other flow.
     */
    private void wifiSettingsEvent() {
        //statistics
        Boolean fromMenu = App.getApp().Flow().getCurrentFlow() != HandleActivities.Flow.Setup;
        if ( fromMenu)
            StatisticsHelper.SendEvent("1_15_WiFiSettings", "menu");
        else StatisticsHelper.SendEvent("1_15_WiFiSettings", "install");
    }

    /**
     * True shows Next. False hides it with INVISIBLE rather than GONE, so the button keeps its
     * space in the layout.
     */
    private void __UpdateContinue(boolean  bAlwaysContinue) {
        m_Next.setVisibility(bAlwaysContinue? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this screen adds no menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps it from outliving the activity's
        // window.
        __hideProgress();

        super.onDestroy();
    }
}
