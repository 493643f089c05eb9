/*
 * Sends the SSID and passphrase from the intent to one Wi-Fi capable device on a background
 * thread, while a 120-second countdown fills a progress bar. __Send narrows the discovered devices
 * with getWiFiDevices, lets DevicesWiFiRepo pick one, builds the SetWifiParameters URL and calls
 * BackendDeviceAPI; every problem is shown as a toast posted back to the UI thread. When the
 * countdown ends, Exit closes the screen and opens either the network overview or the guest Wi-Fi
 * step, chosen by the mesh_from_menu extra. Back is ignored, and the timer is cancelled on
 * continue and in onDestroy.
 */
package com.cyrazo.dlan2.view.mesh;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import com.cyrazo.dlan2.view.NetworkOverviewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import device.wifinetwork;

import java.util.ArrayList;
import java.util.List;

public class MeshSaveConfiguration extends BaseActivityActionBar {
    private ProgressBar m_progress;
    private Button      m_Next;
    private Button      m_LED;
    /**
     * Read once from the "mesh_from_menu" extra, which MeshWiFi.Exit passes on; Exit uses it to
     * choose between the network overview and the guest Wi-Fi step.
     */
    private boolean     m_bFromMenu;

    /**
     * The 120 s countdown that drives both the progress bar and the final Exit; held in a field so
     * the continue button and onDestroy can cancel it.
     */
    private CountDownTimer m_timer;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.mesh_save_configuration );
        setTitle( getString( R.string.mesh_wifi_settings_title ) );
        DisableTL_Icon();

        m_bFromMenu = getIntent().getBooleanExtra( "mesh_from_menu", false );

        TextView text2 = findViewById( R.id.text2 );
        text2.setTypeface( App.CyrazoTypeface );

        m_progress = findViewById( R.id.progress );
        // The maximum of 120 matches the 120000 ms countdown at one tick per second, so the
        // progress value is the number of elapsed seconds.
        m_progress.setMax( 120 );
        m_progress.setProgress( 0 );

        m_LED = findViewById( R.id.btnLED );
        m_LED.setTypeface( App.CyrazoTypeface );
        m_LED.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                Intent intent = new Intent( MeshSaveConfiguration.this, MeshLedReference.class );
                startActivity( intent );
            }
        } );

        m_Next = findViewById( R.id.btnContinue );
        m_Next.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Cancelling first keeps the timer's onFinish from calling Exit a second time,
                // which would start the next screen twice.
                if ( m_timer != null ) {
                    m_timer.cancel();
                }
                Exit();
            }
        } );

        // Hides both buttons before the send starts; this class never calls __UpdateContinue with
        // true, so the countdown's onFinish is what moves the user on.
        __UpdateContinue( false );
        // Both extras come from MeshWiFi.Exit; if either is missing, getStringExtra gives null and
        // that null is handed to __Send unchanged.
        String ssid = getIntent().getStringExtra( "ssid" );
        String pass = getIntent().getStringExtra( "pass" );
        // The send runs on its own thread, so onCreate returns at once and the timer below starts
        // without waiting on the network.
        __Send( ssid, pass );

        m_timer = new CountDownTimer( 120000, 1000 ) {
            public void onTick( long millisUntilFinished ) {
                if ( MeshSaveConfiguration.this == null ) {
                    return;
                }

                // Ticks can still arrive while the activity is closing; skipping them avoids
                // updating the progress bar of a screen that is going away.
                if ( isDestroyed() == false && isFinishing() == false ) {
                    // Elapsed whole seconds: with 95000 ms left, (120000 - 95000) / 1000 = 25, so
                    // the bar shows 25 of 120.
                    int seconds = ( int ) ( ( 120000 - millisUntilFinished ) / 1000 );
                    m_progress.setProgress( seconds );
                }
            }

            // Runs after the full 120 s, whether the send succeeded, failed or is still running.
            public void onFinish() {
                Exit();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, onFinish would still fire after destruction and call Exit, starting a new
        // screen from a dead activity.
        if ( m_timer != null ) {
            m_timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance( getApplicationContext() );
        mFirebaseAnalytics.setCurrentScreen( this, this.getString( R.string.screen_name_wifi_Setup ), null /* class override */ );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        int id = item.getItemId();
        if ( id == R.id.action_settings ) {
            return true;
        }
        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onBackPressed() {
        // Prohibit user to press back
        return;
    }

    /**
     * Switches the continue and LED buttons together; INVISIBLE keeps their layout space, so the
     * screen does not shift when they appear.
     */
    private void __UpdateContinue( boolean bEnable ) {
        m_Next.setVisibility( bEnable ? View.VISIBLE : View.INVISIBLE );
        m_LED.setVisibility( bEnable ? View.VISIBLE : View.INVISIBLE );
    }

    /**
     * finish() comes first so this screen is not left on the back stack; the next screen is then
     * chosen by m_bFromMenu.
     */
    private void Exit() {
        finish();

        // Back to network overview if came from menu
        if ( m_bFromMenu == true ) {
            Intent intent = new Intent( MeshSaveConfiguration.this, NetworkOverviewActivity.class );
            startActivity( intent );
        } else {
            // Next if came from install flow
            Intent intent = new Intent( MeshSaveConfiguration.this, MeshGuestWiFi.class );
            startActivity( intent );
        }
    }

    /**
     * Runs on a new thread because the device check and the HTTP call block. Each UI effect goes
     * through runOnUiThread. The method returns early, with the same toast, when no Wi-Fi devices
     * are found in the network overview or when no device is chosen.
     */
    private void __Send( final String ssid, final String pass ) {
        Thread t = new Thread( new Runnable() {
            @Override
            public void run() {
                if ( App.Networks.WiFiDevicesFoundInNO( false ) == false ) {
                    LogUtils.debug( "*******************NO WiFi Bonjour services found  *********************" );
                    runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText( MeshSaveConfiguration.this, R.string.wifi_settings_no_wifi_devices, Toast.LENGTH_SHORT ).show();
                        }
                    } );

                    return;
                }

                List<DiscoveredDevice> arrDevices = App.m_Discovery.GetDeviceApi();
                DiscoveredDevice device = DevicesWiFiRepo.GetFirstOnlinePreferringDualBand( getWiFiDevices( arrDevices ) );
                // A null device means the chooser found nothing suitable among the filtered list,
                // so nothing is sent.
                if ( device == null ) {
                    LogUtils.debug( "*******************NO ONLINE WiFi service found  *********************" );
                    runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText( MeshSaveConfiguration.this, R.string.wifi_settings_no_wifi_devices, Toast.LENGTH_SHORT ).show();
                        }
                    } );

                    return;
                }

                String sUrl = BeRequestBuilder.BuildDeviceAPI( device, "SetWifiParameters" );

                // Preset so that resp holds a built response before the call; on an exception the
                // catch block rebuilds exactly this preset value.
                wifinetwork.WifiParametersSetResponse resp = wifinetwork.WifiParametersSetResponse.newBuilder().setResultValue( 0xff ).build();
                BackendDeviceAPI api = BackendDeviceAPI.getInstance();
                try {
                    resp = api.SetWiFiParameters( sUrl, ssid, pass );
                    // Called for its side effect only; its result is not used here.
                    api.getLastHttpError();
                } catch ( Exception e ) {
                    e.printStackTrace();
                    LogUtils.error( e.toString() );
                    resp = wifinetwork.WifiParametersSetResponse.newBuilder().setResultValue( 0xff ).build();
                }
                // A failed request, an HTTP error (null) or a result other than success is shown to
                // the user. The countdown still runs to the end.
                if ( resp == null || resp.getResult() != wifinetwork.WifiResult.WIFI_SUCCESS ) {
                    runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText( MeshSaveConfiguration.this, R.string.wifi_settings_result_bad, Toast.LENGTH_SHORT ).show();
                        }
                    } );
                }
            }
        } );

        t.start();
    }

    // Devices that support Wi-Fi
    private List<DiscoveredDevice> getWiFiDevices( List<DiscoveredDevice> arrDevices ) {
        // Keeps a device only if it and its DeviceApi are non-null and the product entry looked up
        // by MTCode and DeviceType has WiFi set. A null input list gives an empty list, never
        // null.
        List<DiscoveredDevice> res = new ArrayList<>();

        if ( arrDevices != null ) {
            for ( DiscoveredDevice device : arrDevices ) {
                if ( device != null && device.DeviceApi != null ) {
                    DeviceMT mt = ListDeviceMT.getInstance().Get( device.MTCode, device.DeviceType );
                    // A null entry means the product is not in ListDeviceMT, so the device is
                    // skipped.
                    if ( mt != null && mt.WiFi ) {
                        res.add( device );
                    }
                }
            }
        }

        return res;
    }
}
