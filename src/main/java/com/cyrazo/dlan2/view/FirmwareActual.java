/*
 * Screen shown when the firmware check finds no outdated device. It tells the user that the
 * firmware is current, or that no devices were found, and then leaves by itself. It leaves after
 * six seconds or on a tap on the main container, whichever comes first, and both paths go through
 * ExitScreen. The target screen depends on two flags in the shared App.FW_UpdateData, one of which
 * is set here from the launching intent.
 */
package com.cyrazo.dlan2.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirmwareActual extends BaseActivityActionBar
{
    private Handler myHandler;
    private Runnable myRunnable;

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firmware_actual);
        DisableTL_Icon();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up-to-date text is shown only when at least one network and at least one discovered
        // PLC exist; otherwise the screen reports that no devices were found.
        if (App.Networks.Count() != 0 && App.getApp().m_Discovery.GetPlc().size() != 0)
        {
            setTitle(getString(R.string.fw_actual_title));
            ((TextView)findViewById(R.id.text)).setText(R.string.fw_update_uptodate_text);
        }
        else
        {
            setTitle(R.string.fw_check_title);
            ((TextView)findViewById(R.id.text)).setText(R.string.network_overview_title_no_devices);
        }

        try
        {
            Intent input = getIntent();
            // Stored in shared state so ExitScreen knows whether the check was started from the
            // navigation menu; a missing extra gives false.
            App.FW_UpdateData.m_bFW_StartedFromNavigationMenu = input.getBooleanExtra("ExitWizardAfter_FW_Update", false);
        }
        catch (Exception e)
        {
            App.FW_UpdateData.m_bFW_StartedFromNavigationMenu = false;
            LogUtils.error(e.toString());
        }

        LinearLayout mainLayout = findViewById(R.id.fragment_container);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitScreen();
            }
        });

        myHandler = new Handler();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                ExitScreen();
            }
        };
        // After 6000 ms the screen exits on its own through the same path as a tap.
        myHandler.postDelayed(myRunnable, 6000);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_fw_actual), null /* class override */);

    }

    @Override
    protected void onDestroy()
    {
        // A screen recreated before the timeout posts its own; this one's must not fire as well.
        myHandler.removeCallbacks(myRunnable);
        super.onDestroy();
    }

    protected void ExitScreen()
    {
        // Cancels the pending timeout so a tap does not lead to a second exit once the six seconds
        // have passed.
        myHandler.removeCallbacks(myRunnable);
        // From the menu or an extend it returns to the network overview; else DeviceNameActivity.
        Class<? extends Activity> exit_class = (App.FW_UpdateData.m_bFW_StartedFromNavigationMenu || App.FW_UpdateData.m_bCalledFromExtend) ? NetworkOverviewActivity.class : DeviceNameActivity.class;
        // Cleared once used so a later firmware flow does not inherit it.
        App.FW_UpdateData.m_bCalledFromExtend = false;

        LogUtils.info("FW Actual go to: " + exit_class.toString());

        finish();
        Intent intent = new Intent(this, exit_class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed()
    {
        // Back is disabled on this screen
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }
}
