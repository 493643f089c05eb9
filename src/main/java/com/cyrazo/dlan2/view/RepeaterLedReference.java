/*
 * LED reference screen with four buttons, each paired with one text view. Tapping a button goes
 * through switchTextState, which works like an accordion. Each resume reports a screen view and
 * sends one statistics event. In the options menu, home closes the screen and the settings item is
 * consumed without doing anything.
 */
package com.cyrazo.dlan2.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * LED reference of the Repeater+ ac: one button per state of its LED, each opening its text.
 */
public class RepeaterLedReference extends BaseActivityActionBar {
    private TextView m_tv1;
    private TextView m_tv2;
    private TextView m_tv3;
    private TextView m_tv4;

    /**
     * Hides every text except the given one, then toggles the given one, so at most one is open.
     */
    private void switchTextState(TextView view) {
        // For example, if text 2 is open and button 3 is tapped, text 2 is hidden and text 3
        // becomes visible. Tapping button 3 again hides text 3, leaving none open.
        if (view != m_tv1) m_tv1.setVisibility(View.GONE);
        if (view != m_tv2) m_tv2.setVisibility(View.GONE);
        if (view != m_tv3) m_tv3.setVisibility(View.GONE);
        if (view != m_tv4) m_tv4.setVisibility(View.GONE);
        if (view != null)
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeater_led_reference);

        setTitle(getString(R.string.repeater_light_reference_title));
        UpdateTitle();

        // The listeners read these fields at click time, so the fields have to be assigned before
        // any click can happen.
        m_tv1 = findViewById(R.id.txt1);
        m_tv2 = findViewById(R.id.txt2);
        m_tv3 = findViewById(R.id.txt3);
        m_tv4 = findViewById(R.id.txt4);

        findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { switchTextState(m_tv1); } });
        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { switchTextState(m_tv2); } });
        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { switchTextState(m_tv3); } });
        findViewById(R.id.btn4).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { switchTextState(m_tv4); } });
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_led_reference), null);
        // The event is sent on every resume, so returning to this screen from another one counts
        // again.
        StatisticsHelper.SendEvent("1_12_Rptr_Number_Of_Light_Reference_views", true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button only closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
