/*
 * Turns the guest WiFi network on or off through a mesh device, then sends the user on to
 * MeshStopRouterWiFi. Each switch change disables Continue, shows a progress dialog and starts a
 * 30-second countdown, while a worker thread picks an online device with WiFi, preferring dual
 * band, and sends the WifiGuestAccessSet request. Errors reach the user as toasts posted back to
 * the UI thread. Continue is enabled again only when the countdown finishes, whatever the request
 * returned.
 */
package com.cyrazo.dlan2.view.mesh;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.BeRequestBuilder;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.providers.BackendDeviceAPI;
import com.cyrazo.dlan2.model.repositories.DevicesWiFiRepo;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListDeviceMT;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import device.wifinetwork;

import java.util.ArrayList;
import java.util.List;

public class MeshGuestWiFi extends BaseActivityActionBar
{
    private Button m_Continue;
    private ProgressDialog m_progress;
    private SwitchMaterial m_switch;
    /**
     * Length of the wait after each switch change, in seconds; it is also the first number shown
     * in the progress message.
     */
    private final int m_nSecondsWait = 30;
    private CountDownTimer m_timer;

    private String getMessage(int SecondsLeft)
    {
        // For example, getMessage(30) joins the first string, " 30 " and the second string.
        return getString(R.string.wifi_settings_wait_while_apply_1) + " " + String.valueOf(SecondsLeft) + " " + getString(R.string.wifi_settings_wait_while_apply_2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mesh_guest_wifi_setup);
        setTitle(getString(R.string.mesh_wifi_guest_title) );
        DisableTL_Icon();

        m_Continue = findViewById(R.id.btnNext);
        m_Continue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Exit();
            }
        });

        // 30 * 1000 = 30000 ms in total, with a tick every 1000 ms.
        m_timer = new CountDownTimer( m_nSecondsWait*1000, 1000 )
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Integer division truncates, so 29950 ms left is shown as 29.
                int nSecondsLeft = (int)(millisUntilFinished/1000);
                m_progress.setMessage(getMessage(nSecondsLeft));
            }

            @Override
            public void onFinish()
            {
                // The countdown, not the request, hides the progress dialog and re-enables
                // Continue.
                __hideProgress();
                m_Continue.setEnabled(true);
            }
        };

        m_switch = findViewById(R.id.switch1);
        m_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked)
            {
                // Runs on every toggle in either direction; the switch's new state reaches the
                // worker as isChecked.
                m_Continue.setEnabled(false);
                __ShowProgress();
                m_timer.start();

                // Discovery and the network request run off the UI thread, and anything shown to
                // the user goes through __toast__.
                final Thread worker = new Thread(new Runnable()
                {
                    public void run()
                    {
                        // Stops early with a toast when no WiFi device services were found; the
                        // countdown still runs to its end.
                        if (!App.Networks.WiFiDevicesFoundInNO(false))
                        {
                            LogUtils.debug("*******************NO WiFi Bonjour services found  *********************");
                            __toast__(getString(R.string.wifi_settings_no_wifi_devices));
                            return;
                        }

                        List<DiscoveredDevice> devices = App.m_Discovery.GetDeviceApi();
                        List<DiscoveredDevice> wifiDevices = getWiFiDevices(devices);
                        // Only discovered devices whose product entry has WiFi are candidates
                        // here.
                        DiscoveredDevice d = DevicesWiFiRepo.GetFirstOnlinePreferringDualBand(wifiDevices);
                        if (d == null)
                        {
                            LogUtils.debug("*******************NO ONLINE WiFi service found  *********************");
                            __toast__(getString(R.string.wifi_settings_no_wifi_devices));
                            return;
                        }

                        String request = BeRequestBuilder.BuildDeviceAPI( d, "WifiGuestAccessSet" );
                        BackendDeviceAPI p = BackendDeviceAPI.getInstance();
                        try
                        {
                            wifinetwork.WifiGuestAccessSetResponse res = p.SetGuestEnabled( request, isChecked, 0 );
                            // A null response shows the last HTTP error, and a result other than
                            // WIFI_SUCCESS is shown with its code.
                            if (res == null)
                            {
                                __toast__(p.getLastHttpError());
                                LogUtils.error(p.getLastHttpError());
                            }
                            else
                            {
                                if (res.getResult() != wifinetwork.WifiResult.WIFI_SUCCESS)
                                {
                                    __toast__("Set guest returned: " + res.getResult());
                                    LogUtils.error("Set guest returned: " + res.getResult());
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            // Any exception from building or sending the request is printed and
                            // shown as a toast.
                            e.printStackTrace();
                            __toast__(e.toString());
                        }
                    }
                });
                worker.start();
            }
        });
    }

    /**
     * The worker thread cannot show a Toast itself, so the message is posted to the UI thread.
     */
    private void __toast__(final String message)
    {
        runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(MeshGuestWiFi.this, message, Toast.LENGTH_LONG).show();
            }
        } );
    }

    /**
     * The back key is ignored, which leaves Continue as the only way off this screen.
     */
    @Override
    public void onBackPressed()
    {
    }

    /**
     * Skips null entries, entries without DeviceApi, entries with no matching product and products
     * without WiFi; a null list gives an empty list.
     */
    private List<DiscoveredDevice> getWiFiDevices(List<DiscoveredDevice> all)
    {
        List<DiscoveredDevice> wifiDevices = new ArrayList<>();
        if (all != null)
        {
            for (DiscoveredDevice d : all)
            {
                if (d != null && d.DeviceApi != null)
                {
                    DeviceMT device = ListDeviceMT.getInstance().Get(d.MTCode, d.DeviceType);
                    if (device != null)
                    {
                        if (device.WiFi)
                        {
                            wifiDevices.add(d);
                        }
                    }
                }
            }
        }
        return wifiDevices;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {return true;}

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_settings) return true;
        return super.onOptionsItemSelected(item);
    }

    private void Exit()
    {
        // The screen finishes before the next one starts, so it is not left on the back stack.
        finish();
        startActivity(new Intent(this, MeshStopRouterWiFi.class));
    }

    private void __hideProgress()
    {
        // Guards both a dialog that was never created and one that is already dismissed.
        if (m_progress != null && m_progress.isShowing()) m_progress.dismiss();
    }

    @Override
    protected void onPause()
    {
        // The progress dialog is dismissed whenever the screen is paused.
        __hideProgress();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling stops onTick and onFinish from touching the dialog and button after the
        // activity is destroyed.
        if (m_timer != null) m_timer.cancel();
        super.onDestroy();
    }

    private void __ShowProgress()
    {
        // The dialog is created once and reused on later toggles; its starting message is set only
        // at creation.
        if (m_progress == null)
        {
            m_progress = new ProgressDialog(this);
            m_progress.setTitle(getString(R.string.wifi_settings_progress_title));
            m_progress.setMessage(getMessage(m_nSecondsWait));
            m_progress.setCancelable(false);
        }
        m_progress.show();
    }
}
