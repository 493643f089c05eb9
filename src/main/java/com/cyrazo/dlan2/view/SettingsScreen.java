/*
 * Shows the settings screen by placing a preference fragment in pref_container, where one switch
 * turns expert diagnostic mode on or off. Changing the switch first updates the in-memory flags on
 * App, then saves both flags to the "dLAN2" preferences and sends one statistics event for each.
 * Each time the screen resumes, it reports its screen name to Firebase Analytics.
 */
package com.cyrazo.dlan2.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.Constants;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SettingsScreen extends BaseActivityActionBar
{
    /**
     * Options menu.
     * @param item option menu item
     * @return option menu item selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Choosing the settings action while already on this screen is consumed and does nothing;
        // any other id is passed to the base class.
        if (id == R.id.action_settings)
        {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_screen);

        setTitle(getString(R.string.settings_title));

        // replace rather than add keeps only one fragment in the container, even when onCreate
        // runs again after recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.pref_container, new MySettingsFragment())
                .commit();
    }

    public static class MySettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings_screen, rootKey);
            SwitchPreferenceCompat prefDiagnosticMode = findPreference("expert_mode");
            // The switch starts from the in-memory flag, not from a stored preference value, so it
            // matches what the app is currently using.
            prefDiagnosticMode.setChecked(App.DiagnosticExpertMode);
            prefDiagnosticMode.setTitle(R.string.settings_diagnostic_expert_mode);
            // An empty summary while off means the description text is shown only while expert
            // mode is on.
            prefDiagnosticMode.setSummaryOff("");
            prefDiagnosticMode.setSummaryOn(getString(R.string.settings_expert_mode_description));
            prefDiagnosticMode.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference pref, Object obj) {
                    // Handle the new values here
                    App.DiagnosticExpertMode = (boolean)obj;
                    // Bandwidth display always follows expert mode, so one switch sets both flags.
                    App.ShowBandWidth = App.DiagnosticExpertMode;

                    // Both flags are stored in the "dLAN2" file with apply(), which writes in
                    // the background. The in-memory flags above are already updated first.
                    App.getApp().getSharedPreferences("dLAN2", Context.MODE_PRIVATE).edit().putBoolean("expert_mode", App.DiagnosticExpertMode).putBoolean(Constants.__BANDWIDTH_MODE__, App.ShowBandWidth).apply();
                    StatisticsHelper.SendEvent("diagnostic_mode", App.DiagnosticExpertMode);
                    StatisticsHelper.SendEvent("bandwidth_mode", App.ShowBandWidth);

                    // Returning true lets the switch keep its new state.
                    return true;
                }
            });
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Report the current screen to Firebase Analytics
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_settings_screen), null);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Nothing is inflated here, so this screen adds no menu items of its own.
        return true;
    }

}
