/*
 * Lets the user choose between two mesh setup paths: the WPS button opens MeshWPS1Device and the
 * wizard button opens MeshWiFi. Both buttons are disabled when either is tapped and enabled again
 * in onResume. A second tap therefore cannot start another screen before the first one appears,
 * and the buttons work again when the user returns.
 */
package com.cyrazo.dlan2.view.mesh;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MeshInstallatorSelect extends BaseActivityActionBar {
    /**
     * Both buttons are kept in fields so ButonsState can toggle them together.
     */
    private AppCompatButton m_btnWPS;
    private AppCompatButton m_btnApp;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) { return true; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_instalator_select);
        setTitle(getString(R.string.mesh_wps_or_app_title));

        m_btnWPS = findViewById(R.id.btnWPS);
        m_btnApp = findViewById(R.id.btndWizard);

        findViewById(R.id.btnWPS).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling comes before startActivity, so a quick second tap on either button
                // does nothing.
                ButonsState(false);
                Intent i = new Intent(MeshInstallatorSelect.this, MeshWPS1Device.class);
                startActivity(i);
            }
        });
        findViewById(R.id.btndWizard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ButonsState(false);
                Intent i = new Intent(MeshInstallatorSelect.this, MeshWiFi.class);
                startActivity(i);
            }
        });
    }
    /**
     * Sets the enabled state of both buttons at once; true re-enables them and false blocks taps.
     */
    private void ButonsState(boolean state){
        m_btnWPS.setEnabled(state);
        m_btnApp.setEnabled(state);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, so the buttons start enabled and are re-enabled
        // after the user comes back from either screen.
        ButonsState(true);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_mesh_installator_select), null /* class override */);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here without any action.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
