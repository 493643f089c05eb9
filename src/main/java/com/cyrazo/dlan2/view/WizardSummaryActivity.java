/*
 * Shows the configuration summary at the end of the setup wizard. The screen closes when the user
 * taps anywhere in the main layout or automatically after 6000 ms. Both paths call Exit, which
 * cancels the pending timer, switches the app flow to Main and brings NetworkOverviewActivity
 * forward with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.google.firebase.analytics.FirebaseAnalytics;

public class WizardSummaryActivity extends BaseActivityActionBar {
    private Handler myHandler;
    private Runnable myRunnable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wizard_summary);


        String title = getString(R.string.configuration_summary_title);
        this.setTitle(title);

        DisableTL_Icon();

        LinearLayout ll = findViewById(R.id.mainlayout);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Exit();
            }
        });

        myHandler= new Handler();
        myRunnable =new Runnable() {
            @Override
            public void run() {
                Exit();
            }
        };
        myHandler.postDelayed(myRunnable,6000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        String screenName = getString(R.string.screen_name_wizzard_summary_activity);
        firebaseAnalytics.setCurrentScreen(this, screenName, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback here stops a pending auto-exit from opening the overview after
        // this screen is gone.
        myHandler.removeCallbacks(myRunnable);
    }

    private void Exit(){
        // The timer is cancelled first, so a tap does not leave the delayed Exit to run a second
        // time.
        if (myHandler!=null && myRunnable != null){
            myHandler.removeCallbacks(myRunnable);
        }
        // The flow is reset to Main before navigating, so later checks of the current flow no
        // longer see Setup.
        App.getApp().Flow().setCurrentFlow(HandleActivities.Flow.Main);
        Intent intent = new Intent(this, NetworkOverviewActivity.class);
        // If the overview is already in the task, CLEAR_TOP removes every activity above it,
        // including this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The empty override swallows the back press, so the user can leave only by tapping or waiting
     * for the timeout.
     */
    @Override
    public void onBackPressed() {

    }
}
