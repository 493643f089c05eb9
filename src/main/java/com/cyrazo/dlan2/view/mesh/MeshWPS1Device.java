/*
 * First WPS step: shows an instruction and a Yes button that opens MeshWPS2Router, keeping this
 * screen on the back stack.
 */
package com.cyrazo.dlan2.view.mesh;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.view.BaseActivityActionBar;

public class MeshWPS1Device extends BaseActivityActionBar {
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.mesh_wps_setup_1_mesh );
        setTitle( getString( R.string.mesh_wps_flow_title ) );

        TextView text = findViewById( R.id.txt );
        text.setTypeface( App.CyrazoTypeface );

        // The button is fetched here for its typeface and fetched again below to attach the click
        // listener; both calls refer to the same view.
        Button btnYes = findViewById( R.id.btnYes );
        btnYes.setTypeface( App.CyrazoTypeface );

        findViewById( R.id.btnYes ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                Intent intent = new Intent( MeshWPS1Device.this, MeshWPS2Router.class );
                startActivity( intent );
            }
        } );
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
