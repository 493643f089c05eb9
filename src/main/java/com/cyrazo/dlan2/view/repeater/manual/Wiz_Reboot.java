/*
 * A form step that saves the chosen Wi-Fi name and password to a repeater and then waits for that
 * repeater to come back. The hosting RepeaterManualSetup activity supplies the credentials, and
 * the step's context must be that activity. Opening the step starts a background thread that sends
 * the values to the first discovered repeater, then polls repeater discovery. If the repeater is
 * found, it marks the step completed. If not, it shows the retry buttons and, when the phone seems
 * to be on another network, a wrong-network message. The result lives in m_bOK[0], which the
 * worker thread writes and step validation reads; every view change is posted through the
 * activity's runOnUiThread.
 */
package com.cyrazo.dlan2.view.repeater.manual;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.BeRequestBuilder;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.providers.BackendDeviceAPI;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.RepeaterHelper;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.cyrazo.dlan2.view.RepeaterManualSetup;

import device.wifinetwork;

import ernestoyaquello.com.verticalstepperform.Step;

import java.util.List;

/**
 * The fourth step.
 */
public class Wiz_Reboot extends Step<boolean[]> {
    /**
     * Single-element array so the flag can be handed out as step data and replaced by
     * restoreStepData; index 0 is true only after the reconfigured repeater was found again.
     */
    private boolean[] m_bOK = new boolean[1];

    private TextView m_tvWrongNet;
    private Button m_btnContinue, m_btnLights;
    private ProgressBar m_progress;
    private View stepContent;

    public Wiz_Reboot(String title, String subtitle) {
        super(title, subtitle);
    }

    public Wiz_Reboot(String title) {
        this(title, "");
    }

    @Override
    protected View createStepContentLayout() {
        LayoutInflater li = LayoutInflater.from(getContext());
        stepContent = li.inflate(R.layout.repeater_manual_setup_4_reboot, null, false);
        m_tvWrongNet = stepContent.findViewById(R.id.text3);
        m_btnContinue = stepContent.findViewById(R.id.button2);
        TextView tv = stepContent.findViewById(R.id.text2);
        m_btnLights = stepContent.findViewById(R.id.button);

        tv.setTypeface(App.CyrazoTypeface);
        m_btnLights.setTypeface(App.CyrazoTypeface);

        m_btnLights.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast assumes the step is hosted by RepeaterManualSetup; any other host
                // throws ClassCastException on click.
                RepeaterManualSetup REP = (RepeaterManualSetup)getContext();
                REP.CallLedReference();
            }

        });

        m_btnContinue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RepeaterManualSetup REP = (RepeaterManualSetup)getContext();
                REP.CallDashBoard();
            }

        });


        // Must be assigned before the progress call below, because that runnable reads m_progress
        // and runs at once when already on the UI thread.
        m_progress = stepContent.findViewById(R.id.progress);

        Update_UI(true, false, "");
        _on_thread_updateUI_showProgress(true);

        return stepContent;
    }

    @Override
    protected void onStepOpened(boolean animated) {
        StatisticsHelper.SendEvent("1_12_Rptr_APP_flow_installation",true);
        Save();
    }

    @Override
    protected void onStepClosed(boolean animated) {
    }

    @Override
    protected void onStepMarkedAsCompleted(boolean animated) {
        getFormView().goToNextStep(true);
    }

    @Override
    protected void onStepMarkedAsUncompleted(boolean animated) {
    }

    @Override
    public boolean[] getStepData() {
        return m_bOK;
    }

    @Override
    public String getStepDataAsHumanReadableString() {
        return "";
    }

    @Override
    public void restoreStepData(boolean[] data) {
        // Replaces the array itself; later writes by a running save thread go to whichever array
        // the field holds at that moment.
        m_bOK = data;
    }

    @Override
    protected IsDataValid isStepDataValid(boolean[] stepData) {
        return new IsDataValid(m_bOK[0]);
    }


    private DiscoveredDevice __getRepeater(boolean bForce)
    {
        List<DiscoveredDevice> devices = RepeaterHelper.GetRepeaterServices(bForce);
        if(devices.size() > 0 ) return devices.get(0);
        return null;
    }

    private void Save(){

        final Runnable save = new Runnable() {
            @Override
            public void run()
            {
                _on_thread_updateUI_showProgress(true);

                RepeaterManualSetup REP = (RepeaterManualSetup)getContext();
                String ssid = "";
                BackendDeviceAPI backapi = BackendDeviceAPI.getInstance();
                wifinetwork.WifiRepeaterParametersSetResponse resp = null;
                boolean bResponseOK = false;
                try {
                    DiscoveredDevice d = __getRepeater(false);
                    // When no repeater is found or the context is not the activity, resp stays
                    // null, bResponseOK stays false, and the flow goes straight to the failure
                    // branch below.
                    if(d != null && REP != null) {
                        ssid = REP.getSSID();
                        String pass = REP.getPassword();
                        String xml_request = BeRequestBuilder.BuildDeviceAPI(d, "WifiRepeaterParametersSet");
                        LogUtils.debug("RepaterManualSetup->SendSSID+Pass");
                        resp = backapi.SetRepeaterWiFiParameters(xml_request, ssid, pass);
                    }
                    if (resp != null)
                        bResponseOK = (resp.getResult() == wifinetwork.WifiResult.WIFI_SUCCESS);

                    if(resp != null)
                        LogUtils.error("WizReboot-> send ssid+pass: response = " + resp.getResultValue());
                    else
                        LogUtils.error("WizReboot-> send ssid+pass: response = NULL");

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    bResponseOK = false;
                }

                // Failure to send shows the buttons again, hides progress, and leaves m_bOK
                // unchanged.
                if(!bResponseOK) {
                    _on_thread_updateUI(false, false, "");
                    _on_thread_updateUI_showProgress(false);
                    return;
                }
                else
                {
                    boolean bWifiChanged = false;
                    Boolean bSuccess = false;
                    // delay runs 0, 5, …, 120, so there are 25 polls at most; each miss sleeps 5
                    // s, which gives up to about 125 s of waiting plus discovery time.
                    for (int delay = 0; delay <= 120; delay += 5) { // check for repeater
                        try {
                            DiscoveredDevice d = __getRepeater(true);
                            if (d != null) {
                                bSuccess = true;
                                break;
                            }
                            Thread.sleep(5000);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            _on_thread_updateUI(false, false, "");
                            _on_thread_updateUI_showProgress(false);
                            return;
                        }
                    }
                    if (!bSuccess) {
                        try {
                            int iCurrentGatewayIP = 0;
                            if (REP != null)
                                iCurrentGatewayIP = REP.getGatewayIP_initial();

                            int iCurrenConnectionGateway = WiFiHelper.getCurrentConnectionGateway();

                            // Counts as a network change only when both addresses are known
                            // (non-zero) and differ. For example, an initial value of 0 skips
                            // straight to the reachability check.
                            boolean bGatewayIPDifferent = iCurrentGatewayIP != 0 && iCurrenConnectionGateway != 0
                                    && iCurrenConnectionGateway != iCurrentGatewayIP;
                            //gatewayIP changed
                            if(bGatewayIPDifferent)
                                bWifiChanged = true;
                            else // if gatewayIP equals then try to check repeater
                            {
                                //try check repeater
                                boolean bAvailiable = WiFiHelper.AvailableViaHttpOrHttps(iCurrenConnectionGateway, 10000);
                                // Same gateway but not reachable over HTTP or HTTPS within the
                                // 10000 timeout is also treated as having switched networks.
                                if(!bAvailiable)
                                    bWifiChanged = true;
                            }
                            String strWrongNetText = "";
                            if(bWifiChanged) {
                                //selected :wrong wifi
                                strWrongNetText = __GetWrongNetworkString(ssid);
                                StatisticsHelper.SendEvent("1_12_Rptr_Number_Of_alternative_netwrok_switches",false);
                                LogUtils.debug("RepaterManualSetup-> gatewayIP different (before setup) != (after reboot) ");
                            }

                            // Not finding the repeater marks the step invalid and shows both
                            // buttons, with the wrong-network text only when a switch was
                            // detected.
                            m_bOK[0] = false;
                            StatisticsHelper.SendEvent("1_12_Rptr_Number_Of_Installed_device - on save",false);
                            _on_thread_updateUI(false, bWifiChanged, strWrongNetText);
                            _on_thread_updateUI_showProgress(false);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            _on_thread_updateUI(false, false, "");
                            _on_thread_updateUI_showProgress(false);
                        }
                    } else {
                        try {
                            // The flag is set before the completion is posted, so validation on
                            // the UI thread already sees true.
                            m_bOK[0] = true;
                            StatisticsHelper.SendEvent("1_12_Rptr_Number_Of_Installed_device - on save",true);
                            LogUtils.debug("RepaterManualSetup->Configured repeater found");
                            _on_thread_updateFinish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            _on_thread_updateUI(false, false, "");
                            _on_thread_updateUI_showProgress(false);
                        }
                    }
                }
            }
        };
        new Thread(save).start();
    }

    private String __GetWrongNetworkString(String ssid) {
        // Reuses the step-one failure text without its first line. For example, "Title\nJoin %2$s"
        // with ssid "Home" gives "Join Home". If the newline is the last character, the whole
        // string is kept.
        String str = getContext().getString(R.string.repeater_manual_step1_fail_text);
        int idx = str.indexOf("\n");
        if( idx != -1 && ( idx + 1 ) < str.length())
            str = str.substring(idx + 1);

        // Literal text replacement, not String.format, so other placeholders in the resource stay
        // untouched.
        str = str.replace("%2$s", ssid);
        return str;
    }

    private void Update_UI(final boolean bInitial,final boolean bWrongText,final String strWrongNetText)
    {
        m_btnLights.setVisibility(bInitial ? View.GONE : View.VISIBLE);
        m_btnContinue.setVisibility(bInitial ? View.GONE : View.VISIBLE);
        m_tvWrongNet.setVisibility(bWrongText ? View.VISIBLE : View.GONE);
        m_tvWrongNet.setText(strWrongNetText);
    }

    private void _on_thread_updateFinish()
    {
        // Posting is needed because this is called from the worker thread and markAsCompleted
        // touches the form's views.
        RepeaterManualSetup REP = (RepeaterManualSetup)getContext();
        REP.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                markAsCompleted(true);
            }
        });
    }

    private void _on_thread_updateUI(final boolean bInitial,final boolean bWrongText,final String strWrongNetText)
    {
        RepeaterManualSetup REP = (RepeaterManualSetup)getContext();
        REP.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                Update_UI(bInitial,bWrongText,strWrongNetText);
            }
        });
    }

    private void _on_thread_updateUI_showProgress(final boolean bProgress)
    {
        RepeaterManualSetup REP = (RepeaterManualSetup)getContext();
        REP.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                m_progress.setVisibility(bProgress ? View.VISIBLE : View.GONE);
            }
        });
    }
}
