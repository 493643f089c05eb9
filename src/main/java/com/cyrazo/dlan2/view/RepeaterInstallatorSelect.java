/*
 * Lets the user pick a repeater setup path, WPS or the manual wizard, and replaces itself with the
 * chosen screen. Both buttons are disabled on a click and enabled again in onResume.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.view.repeater.wps.RepeaterWPSSetup;
import com.google.firebase.analytics.FirebaseAnalytics;

public class RepeaterInstallatorSelect extends BaseActivityActionBar {

    private AppCompatButton m_btnWPS;
    private AppCompatButton m_btnApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeater_instalator_select);

        setTitle(getString(R.string.repeater_instalator_select_title));

        m_btnWPS = findViewById(R.id.btnWPS);
        m_btnApp = findViewById(R.id.btndWizard);
        // The listener is attached through a fresh lookup of the same view that is stored in
        // m_btnWPS.
        findViewById(R.id.btnWPS).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Disabling both buttons first stops a second tap from launching another setup
                // screen before this one closes.
                ButonsState(false);
                // Finishing before starting the next screen means going back from it does not
                // return here.
                finish();
                Intent intent = new Intent(RepeaterInstallatorSelect.this, RepeaterWPSSetup.class);
                startActivity(intent);

            }
        });

        findViewById(R.id.btndWizard).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ButonsState(false);
                finish();
                Intent intent = new Intent(RepeaterInstallatorSelect.this, RepeaterManualSetup.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Turns both setup buttons on or off together.
     */
    private void ButonsState(boolean bState) {
        m_btnWPS.setEnabled(bState);
        m_btnApp.setEnabled(bState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns the buttons back on, since they are left disabled after a click whenever the
        // activity comes back to the front.
        ButonsState(true);
        FirebaseAnalytics.getInstance(getApplicationContext()).setCurrentScreen(this, this.getString(R.string.screen_name_repeater_installator_select), null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
