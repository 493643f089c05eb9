/*
 * Asks the user whether the router's own Wi-Fi has been switched off. Tapping the underlined text
 * logs a statistics event and opens the router's web UI at the current gateway address. Yes sets
 * the app flow to Main, closes this screen and opens the network overview. No opens
 * MeshStopRouterWiFiImpossible and keeps this screen on the stack. Back is ignored.
 */
package com.cyrazo.dlan2.view.mesh;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.providers.BackendPLC;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.cyrazo.dlan2.view.NetworkOverviewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MeshStopRouterWiFi extends BaseActivityActionBar {
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.mesh_stop_router_wifi );
        DisableTL_Icon();
        setTitle( getString( R.string.mesh_stop_router_wifi_title ) );


        TextView txt = findViewById( R.id.text2 );
        // Wrapping the text in <u> makes it look like a link, since the whole TextView acts as the
        // click target.
        txt.setText( Html.fromHtml( "<p><u>" + getString( R.string.mesh_stop_router_wifi_description2 ) + "</u></p>" ) );

        txt.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                StatisticsHelper.SendEvent( "router web ui", "" );

                // The gateway address comes from WiFiHelper as an int, and intToIP4 turns it into
                // the text form that CreateURLforWebUI needs.
                String ip = WiFiHelper.intToIP4( WiFiHelper.getCurrentConnectionGateway() );
                String url = BackendPLC.CreateURLforWebUI( ip );
                // ACTION_VIEW with the web UI URL leaves the choice of app to the system.
                Intent intent = new Intent( Intent.ACTION_VIEW );
                intent.setData( Uri.parse( url ) );
                startActivity( intent );
            }
        } );

        findViewById( R.id.btnYes ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // finish() only marks this screen to close; the statements after it still run.
                MeshStopRouterWiFi.this.finish();
                // With the flow no longer Setup, MeshWiFi.wifiEvents will later report "menu"
                // instead of "install".
                App.getApp().Flow().setCurrentFlow( HandleActivities.Flow.Main ); // We are at main flow now

                Intent intent = new Intent( MeshStopRouterWiFi.this, NetworkOverviewActivity.class );
                startActivity( intent );
            }
        } );

        findViewById( R.id.btnNo ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // This screen is not finished here, so going back from the next screen returns to
                // this question.
                Intent intent = new Intent( MeshStopRouterWiFi.this, MeshStopRouterWiFiImpossible.class );
                startActivity( intent );
            }
        } );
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

}
