/*
 * Third WPS step: shows a 120 s progress bar while the configuration is saved, then moves on. The
 * continue button is hidden at start and is never shown again in this class, so the timer's
 * onFinish normally calls Exit. Exit closes the screen and opens the network overview or the guest
 * Wi-Fi step, depending on mesh_from_menu. Back is ignored, and the timer is cancelled in
 * onDestroy and before a manual continue.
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

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.cyrazo.dlan2.view.NetworkOverviewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MeshWPS3Save extends BaseActivityActionBar {
    private ProgressBar m_progress;
    /**
     * Taken from the "mesh_from_menu" extra; MeshWPS2Router starts this screen without extras, so
     * on that path it is false and Exit opens MeshGuestWiFi.
     */
    private boolean m_bFromMenu;
    private Button m_Next;

    private CountDownTimer m_timer;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.mesh_wps_setup_3_save );
        setTitle( getString( R.string.mesh_wps_flow_title ) );
        DisableTL_Icon();

        m_bFromMenu = getIntent().getBooleanExtra( "mesh_from_menu", false );

        TextView text2 = findViewById( R.id.text2 );
        text2.setTypeface( App.CyrazoTypeface );

        m_progress = findViewById( R.id.progress );
        // 120 steps match the 120000 ms countdown ticking once per second.
        m_progress.setMax( 120 );
        m_progress.setProgress( 0 );

        m_Next = findViewById( R.id.btnContinue );
        m_Next.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Cancelling first keeps onFinish from calling Exit a second time after a manual
                // continue.
                if ( m_timer != null ) {
                    m_timer.cancel();
                }
                Exit();
            }
        } );

        // Hides the continue button for the whole wait; INVISIBLE keeps its layout space.
        __UpdateContinue( false );
        getIntent().getStringExtra( "ssid" );
        getIntent().getStringExtra( "pass" );

        m_timer = new CountDownTimer( 120000, 1000 ) {
            public void onTick( long millisUntilFinished ) {
                if ( MeshWPS3Save.this == null ) {
                    return;
                }

                if ( isDestroyed() == false && isFinishing() == false ) {
                    // Elapsed seconds: with 30000 ms left, (120000 - 30000) / 1000 = 90.
                    int seconds = ( int ) ( ( 120000 - millisUntilFinished ) / 1000 );
                    m_progress.setProgress( seconds );
                }
            }

            public void onFinish() {
                // Leaves the screen after the full 120 s without any check of the save result.
                Exit();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onFinish cannot call Exit after the activity is destroyed.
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

    private void __UpdateContinue( boolean bEnable ) {
        m_Next.setVisibility( bEnable ? View.VISIBLE : View.INVISIBLE );
    }

    private void Exit() {
        // Finishing before starting the next screen keeps this waiting screen off the back stack.
        finish();

        // Back to network overview if came from menu
        if ( m_bFromMenu == true ) {
            Intent intent = new Intent( MeshWPS3Save.this, NetworkOverviewActivity.class );
            startActivity( intent );
        } else {
            // Next if came from install flow
            Intent intent = new Intent( MeshWPS3Save.this, MeshGuestWiFi.class );
            startActivity( intent );
        }
    }
}
