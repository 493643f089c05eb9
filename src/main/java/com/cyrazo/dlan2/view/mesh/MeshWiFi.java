/*
 * Collects the SSID and passphrase for the mesh Wi-Fi, with the SSID field prefilled from the
 * current connection. Continue logs a statistics event for the current flow, then checks both
 * fields for length and allowed characters and shows errors on their layouts. Only when both pass
 * does it hand the values, plus mesh_from_menu, to MeshSaveConfiguration. Cancel is shown only
 * when opened from the menu and returns to the network overview.
 */
package com.cyrazo.dlan2.view.mesh;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.cyrazo.dlan2.view.NetworkOverviewActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.regex.Pattern;

public class MeshWiFi extends BaseActivityActionBar {
    /**
     * SSID length bounds of 1 to 32; the regex repeats them as {1,32}, so both must change
     * together.
     */
    private static final int m_minSSIDsize = 1;
    private static final int m_maxSSIDsize = 32;

    /**
     * Allows only ASCII letters, digits, space and the listed punctuation, so an SSID with a
     * character such as "é" fails with the symbols error.
     */
    private static final Pattern m_ssidRegex = Pattern.compile( "^[-a-zA-Z0-9 !@#$%^&*)(\\[\\]{}|\\\\,:;'\"`~+=._\\/?<>]{1,32}$" );
    /**
     * Passphrase bounds of 8 to 63, repeated as {8,63} in m_keyRegex.
     */
    private static final int m_minKeySize = 8;
    private static final int m_maxKeySize = 63;
    private static final Pattern m_keyRegex = Pattern.compile( "^[-a-zA-Z0-9 !@#$%^&*)(\\[\\]{}|\\\\,:;'\"`~+=._\\/?<>]{8,63}$" );

    private Button m_Continue;
    private Button m_Cancel;
    private boolean m_bFromMenu;

    private TextInputLayout m_layoutPassword;
    public TextInputLayout m_layoutSSID;

    /**
     * Checks length before characters, so a wrong length gets the length message rather than the
     * symbols message. Both fields are always checked, so both errors can show at once. For
     * example, SSID "Home" with password "abc" clears the SSID error, sets the password length
     * error and returns false.
     */
    public boolean __ValidateInput() {
        boolean bSSID = false;
        String sSSID = m_layoutSSID.getEditText().getText().toString();
        {
            int len = sSSID.length();
            if ( len >= m_minSSIDsize && len <= m_maxSSIDsize ) {
                bSSID = m_ssidRegex.matcher( sSSID ).matches();
                m_layoutSSID.setErrorEnabled( !bSSID );
                // An empty error string, together with setErrorEnabled(false), clears a message
                // left from an earlier attempt.
                m_layoutSSID.setError( bSSID ? "" : getString( R.string.wifi_settings_error_ssid_symbols ) );
            } else {
                bSSID = false;
                m_layoutSSID.setErrorEnabled( true );
                m_layoutSSID.setError( getString( R.string.wifi_settings_error_ssid ) );
            }
        }

        boolean bPass = false;
        String sPass = m_layoutPassword.getEditText().getText().toString();
        {
            int len = sPass.length();
            if ( len >= m_minKeySize && len <= m_maxKeySize ) {
                bPass = m_keyRegex.matcher( sPass ).matches();
                m_layoutPassword.setErrorEnabled( !bPass );
                m_layoutPassword.setError( bPass ? "" : getString( R.string.wifi_settings_error_pass_symbols ) );
            } else {
                bPass = false;
                m_layoutPassword.setErrorEnabled( true );
                m_layoutPassword.setError( getString( R.string.wifi_settings_error_pass ) );
            }
        }

        return bSSID && bPass;
    }

    private void __FillData() {
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
        // Every double quote is removed, including any that are part of the SSID itself.
        String str = WiFiHelper.GetCurrentConnectionSSID().replace( "\"", "" );
        m_layoutSSID.getEditText().setText( str );
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
    }

    private void setUI( boolean bIsMenu ) {
        // From the menu: Apply with Cancel shown. From the install flow: Continue with Cancel
        // GONE, so it takes no space.
        m_Continue.setText( bIsMenu ? R.string.common_apply : R.string.common_continue );
        m_Cancel.setVisibility( bIsMenu ? View.VISIBLE : View.GONE );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.mesh_wifi_setup );
        setTitle( getString( R.string.mesh_wifi_settings_title ) );


        m_layoutSSID = findViewById( R.id.layoutSSID );
        m_layoutPassword = findViewById( R.id.layoutPassword );

        // Disable hidden password
        if ( m_layoutPassword.getEditText() != null ) {
            // A null transformation method shows the passphrase as plain text.
            m_layoutPassword.getEditText().setTransformationMethod( null ); // Show password by default
        }

        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
        m_Cancel = findViewById( R.id.btnCancel );
        m_Cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                Cancel();
            }
        } );

        m_Continue = findViewById( R.id.btnNext );
        m_Continue.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
                // The statistics call is wrapped so that a failure there cannot stop validation
                // and saving.
                try {
                    wifiEvents();
                } catch ( Exception e ) {
                    e.printStackTrace();
                }

                // On failure the user stays here, with the errors set by __ValidateInput visible.
                if ( __ValidateInput() == false ) {
                    return;
                }

                Exit( m_layoutSSID.getEditText().getText().toString(), m_layoutPassword.getEditText().getText().toString() );
            }
        } );

        m_bFromMenu = getIntent().getBooleanExtra( "mesh_from_menu", false );
        // setUI must run after m_Continue and m_Cancel are assigned above, otherwise it would use
        // null fields.
        setUI( m_bFromMenu );
        __FillData();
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

    /**
     * Closes this screen and opens the network overview; no values are saved.
     */
    private void Cancel() {
        finish();
        Intent intent = new Intent( MeshWiFi.this, NetworkOverviewActivity.class );
        startActivity( intent );
    }

    /**
     * The extra names "ssid", "pass" and "mesh_from_menu" must match those read by
     * MeshSaveConfiguration.onCreate.
     */
    private void Exit( String ssid, String pass ) {
        Intent intent = new Intent( MeshWiFi.this, MeshSaveConfiguration.class );
        intent.putExtra( "ssid", ssid );
        intent.putExtra( "pass", pass );
        intent.putExtra( "mesh_from_menu", m_bFromMenu );

        finish();
        startActivity( intent );
    }

    /**
     * Only the Setup flow is reported as "install"; any other flow, such as Main set by
     * MeshStopRouterWiFi, is reported as "menu".
     */
    private void wifiEvents() {
        HandleActivities.Flow currentFlow = App.getApp().Flow().getCurrentFlow();
        if ( currentFlow == HandleActivities.Flow.Setup ) {
            StatisticsHelper.SendEvent( "1_15_WiFiSettings", "install" ); // "install" or "menu"
        } else {
            StatisticsHelper.SendEvent( "1_15_WiFiSettings", "menu" ); // "install" or "menu"
        }
    }
}
