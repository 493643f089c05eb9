/*
 * Second WPS step: a 120 s progress bar runs while the user works with the router's WPS button.
 * The router-WPS button opens MeshWPS3Save, and the no-WPS button returns to
 * MeshInstallatorSelect. Both buttons cancel the timer and finish this screen first. When the
 * countdown ends, it only fills the bar and does not navigate.
 */
package com.cyrazo.dlan2.view.mesh;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.view.BaseActivityActionBar;

public class MeshWPS2Router extends BaseActivityActionBar {
    private CountDownTimer m_timer;
    private ProgressBar m_Progress;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.mesh_wps_setup_2_router );
        setTitle( getString( R.string.mesh_wps_flow_title ) );

        m_Progress = findViewById( R.id.progress );
        m_Progress.setMax( 120 );
        m_Progress.setProgress( 0 );

        findViewById( R.id.btnRouterWPS ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Stops the ticks before leaving, so the timer does not keep updating a finished
                // screen.
                if ( m_timer != null ) {
                    m_timer.cancel();
                }

                finish();
                Intent intent = new Intent( MeshWPS2Router.this, MeshWPS3Save.class );
                startActivity( intent );
            }
        } );

        findViewById( R.id.btnNoWPS ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                if ( m_timer != null ) {
                    m_timer.cancel();
                }

                finish();
                // Opened without extras, and this screen is finished, so going back from installer
                // selection does not return here.
                Intent intent = new Intent( MeshWPS2Router.this, MeshInstallatorSelect.class );
                startActivity( intent );
            }
        } );

        m_timer = new CountDownTimer( 120000, 1000 ) {
            public void onTick( long millisUntilFinished ) {
                if ( MeshWPS2Router.this == null ) {
                    return;
                }

                if ( isDestroyed() == false && isFinishing() == false ) {
                    // Truncates the remaining seconds first: with 95500 ms left, 95500 / 1000 = 95
                    // and 120 - 95 = 25.
                    int seconds = ( int ) ( 120 - millisUntilFinished / 1000 );
                    m_Progress.setProgress( seconds );
                }
            }

            public void onFinish() {
                // The last onTick can come before zero, so the bar is set to its full 120 here.
                m_Progress.setProgress( 120 );
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no tick or onFinish reaches the progress bar
        // afterwards.
        if ( m_timer != null ) {
            m_timer.cancel();
        }
        super.onDestroy();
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
}
