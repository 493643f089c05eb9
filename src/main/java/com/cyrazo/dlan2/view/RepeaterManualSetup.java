/*
 * Runs a four-step vertical stepper wizard for setting up a repeater by hand: connect to it,
 * choose a network, set the password, then reboot. The step objects are kept in fields so the
 * chosen SSID and password can be read back through getters, and so the connect step can run again
 * after the user returns from the system Wi-Fi settings. Completing the form opens the repeater
 * dashboard. Leaving early by back, the home button or the form's cancel either asks for
 * confirmation or goes straight back to the setup selection screen.
 */
package com.cyrazo.dlan2.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.cyrazo.dlan2.view.repeater.manual.Wiz_AvailableNetworks;
import com.cyrazo.dlan2.view.repeater.manual.Wiz_ConnectToRepeater;
import com.cyrazo.dlan2.view.repeater.manual.Wiz_HostPasswordSet;
import com.cyrazo.dlan2.view.repeater.manual.Wiz_Reboot;
import com.google.firebase.analytics.FirebaseAnalytics;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;
import ernestoyaquello.com.verticalstepperform.listener.StepperFormListener;

import java.util.ArrayList;
import java.util.List;

public class RepeaterManualSetup extends AppCompatActivity implements StepperFormListener, DialogInterface.OnClickListener {

    private VerticalStepperFormView verticalStepperForm;
    private Wiz_ConnectToRepeater m_stepConnect;
    private Wiz_AvailableNetworks m_stepAvalableNetworks;
    private Wiz_HostPasswordSet m_stepHostPassword;
    private Wiz_Reboot m_stepReboot;

    /**
     * Gateway of the current connection, read once in onCreate before any step runs and returned
     * unchanged by getGatewayIP_initial.
     */
    private int m_CurrentGatewayIP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeater_manual_setup);

        setTitle(R.string.repeater_install_manual_title);
        m_CurrentGatewayIP = WiFiHelper.getCurrentConnectionGateway();

        // The product name fills the placeholder in the first step's title.
        String subTitle0 = String.format(getString(R.string.repeater_manual_step1_title_connect_to_repeater), "cyrazo WiFi Repeater+ ac");

        String subTitle1 = getString(R.string.repeater_manual_step2_title);
        String subTitle2 = getString(R.string.repeater_manual_step3_title);
        String subTitle3 = getString(R.string.repeater_manual_step4_title);
        // This title is not a step; it becomes both the last step's next-button text and the
        // confirmation step title.
        String subTitle4 = getString(R.string.repeater_manual_step5_title);


        // Here we generate the steps
        List<Step> steps = new ArrayList<>();

        // The order of the adds below sets the order of the steps in the form.
        m_stepConnect = new Wiz_ConnectToRepeater(subTitle0);
        steps.add(m_stepConnect);
        m_stepAvalableNetworks = new Wiz_AvailableNetworks(subTitle1);
        steps.add(m_stepAvalableNetworks);
        m_stepHostPassword = new Wiz_HostPasswordSet(subTitle2);
        steps.add(m_stepHostPassword);
        m_stepReboot = new Wiz_Reboot(subTitle3);
        steps.add(m_stepReboot);

        verticalStepperForm = findViewById(R.id.stepper_form);
        // Step buttons, bottom navigation and header clicks are all turned off, so the form offers
        // no navigation of its own between steps.
        verticalStepperForm.setup(this, steps)
                    .displayBottomNavigation(false)
                    .allowStepOpeningOnHeaderClick(false)
                    .displayStepButtons(false)
                    .lastStepNextButtonText(subTitle4)
                    .displayCancelButtonInLastStep(false)
                    .closeLastStepOnCompletion(true)
                    .displayStepDataInSubtitleOfClosedSteps(true)
                    .confirmationStepTitle(subTitle4)
                    .init();

    }

    @Override
    public void onCompletedForm() {
        // Finishing the last step goes straight to the repeater dashboard.
        CallDashBoard();
    }

    @Override
    public void onCancelledForm() {
        // Cancelling from the form always asks first, whatever progress has been made.
        showCloseConfirmationDialog();
    }

    private void finishIfPossible() {
        // With no completed step there is nothing to lose, so the wizard closes without asking.
        if (verticalStepperForm.isAnyStepCompleted()) {
            showCloseConfirmationDialog();
        } else {
            End();
        }
    }

    private void showCloseConfirmationDialog() {
        // Shown without a tag; its yes and no buttons call back into this activity's onClick.
        DiscardAlarmConfirmationFragment dialog = new DiscardAlarmConfirmationFragment();
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finishIfPossible();
            return true;
        }

        // Other items return false without going through the superclass handler.
        return false;
    }

    /**
     * Closes the wizard and returns to the setup selection screen.
     */
    private void End() {
        finish();
        Intent intentSuccess = new Intent(this, RepeaterInstallatorSelect.class);
        startActivity(intentSuccess);
    }


    public static class DiscardAlarmConfirmationFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog needs its host activity as the button listener, so it fails fast when it
            // is not attached.
            RepeaterManualSetup activity = (RepeaterManualSetup) getActivity();
            if (activity == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Not cancelable and not closed by an outside touch, so the user must answer yes or
            // no.
            AlertDialog dialog =
                    builder.setTitle(activity.getString(R.string.add_repeater_network_button))
                            .setMessage(activity.getString(R.string.repeater_manual_cancel_instalation_text))
                            .setPositiveButton(activity.getString(R.string.common_yes), activity)
                            .setNegativeButton(activity.getString(R.string.common_no), activity)
                            .setCancelable(false).create();
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int wichButton) {
        switch (wichButton) {
            case DialogInterface.BUTTON_NEGATIVE:
                // No keeps the user in the wizard and tells the stepper the completion or cancel
                // attempt was dropped, so the form stays usable.
                verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                End();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishIfPossible();
    }


    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        firebaseAnalytics.setCurrentScreen(this, "RepeaterWizzard", null);

    }

    public void CallWiFiSettingsScreen() {
        Intent intentFF = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        // The request code 1234 is matched in onActivityResult.
        startActivityForResult(intentFF, 1234);
    }

    public void CallLedReference() {
        Intent intentFF = new Intent(this, RepeaterLedReference.class);
        startActivity(intentFF);
    }

    public void CallDashBoard() {
        finish();
        Intent intentFF = new Intent(this, RepeaterDashboard.class);
        startActivity(intentFF);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result code is ignored, because leaving the settings screen with back still counts
        // as returning.
        if (requestCode == 1234) {
            if (m_stepConnect != null) {
                // Runs the connect step's __DoAll once the user is back from the Wi-Fi settings.
                m_stepConnect.__DoAll();
            }
        }
    }

    /**
     * Returns an empty string only before onCreate has built the steps.
     */
    public String getSSID() {
        if (m_stepAvalableNetworks != null) {
            return m_stepAvalableNetworks.getStepData();
        }
        return "";
    }

    public String getPassword() {
        if (m_stepHostPassword != null) {
            return m_stepHostPassword.getStepData();
        }
        return "";
    }

    public int getGatewayIP_initial() {
        return m_CurrentGatewayIP;
    }

}
