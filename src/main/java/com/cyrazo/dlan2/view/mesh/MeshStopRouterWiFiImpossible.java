package com.cyrazo.dlan2.view.mesh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.cyrazo.dlan2.view.NetworkOverviewActivity;

/**
 * Shown when the router's own Wi-Fi cannot be switched off. Continue ends setup at the network
 * overview, as Yes does on MeshStopRouterWiFi.
 */
public class MeshStopRouterWiFiImpossible extends BaseActivityActionBar {
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.mesh_stop_router_wifi_impossible );
        DisableTL_Icon();
        setTitle( getString( R.string.mesh_stop_router_wifi_title ) );

        findViewById( R.id.btnContinue ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                MeshStopRouterWiFiImpossible.this.finish();
                App.getApp().Flow().setCurrentFlow( HandleActivities.Flow.Main ); // We are at main flow now

                Intent intent = new Intent( MeshStopRouterWiFiImpossible.this, NetworkOverviewActivity.class );
                startActivity( intent );
            }
        } );
    }
}
