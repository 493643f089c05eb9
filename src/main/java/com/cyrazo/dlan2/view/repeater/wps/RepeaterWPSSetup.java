/*
 * A screen that runs the three-step WPS setup form, with each step created with true as its second
 * argument. The form is set up like the product-specific variant, but no product is looked up.
 * Finishing the form opens the repeater dashboard. Back, the home button, or cancelling asks for
 * confirmation once a step is completed; otherwise the user returns straight to the installer
 * selection screen. The activity is the confirmation dialog's click listener: yes leaves, and no
 * resumes the form. The public Call… and BackToSelectWPSorWiz methods let other code jump to the
 * LED reference, dashboard or selection screen.
 */
package com.cyrazo.dlan2.view.repeater.wps;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.view.RepeaterDashboard;
import com.cyrazo.dlan2.view.RepeaterInstallatorSelect;
import com.cyrazo.dlan2.view.RepeaterLedReference;
import com.google.firebase.analytics.FirebaseAnalytics;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;
import ernestoyaquello.com.verticalstepperform.listener.StepperFormListener;

import java.util.ArrayList;
import java.util.List;

public class RepeaterWPSSetup extends AppCompatActivity implements StepperFormListener, DialogInterface.OnClickListener {
    // Properties related to UI components.
    private VerticalStepperFormView verticalStepperForm;

    private WPS_1_Repeater m_step1RepeaterWPS;
    private WPS_2_Router m_step2RouterWPS;
    private WPS_3_Reboot m_step3Reboot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeater_wps_setup);
        this.setTitle(R.string.repeater_instalator_wps_repeater_title);

        // Defining data to pass to form
        String step1Title        = getString(R.string.repeater_wps_step1_title);
        String step2Title        = getString(R.string.repeater_wps_step2_title);
        String step3Title        = getString(R.string.repeater_wps_step3_title);
        String step4Title        = getString(R.string.repeater_wps_step4_title);
        List<Step> steps = new ArrayList<>();
        // Here the steps get true where the 1200 variant passes false; the steps decide what the
        // flag changes.
        m_step1RepeaterWPS = new WPS_1_Repeater(step1Title,true);
        m_step2RouterWPS = new WPS_2_Router(step2Title,true);
        m_step3Reboot = new WPS_3_Reboot(step3Title,true);
        steps.add(m_step1RepeaterWPS);
        steps.add(m_step2RouterWPS);
        steps.add(m_step3Reboot);

        // Finding the view
        verticalStepperForm = findViewById(R.id.stepper_form);
        // Step buttons and bottom navigation are hidden, so progress depends on the steps
        // themselves; step4Title serves both as the last button text and the confirmation title.
        verticalStepperForm.setup(this, steps)
                .displayBottomNavigation(false)
                .allowStepOpeningOnHeaderClick(false)
                .displayStepButtons(false)
                .lastStepNextButtonText(step4Title)
                .displayCancelButtonInLastStep(false)
                .closeLastStepOnCompletion(true)
                .displayStepDataInSubtitleOfClosedSteps(true)
                .confirmationStepTitle(step4Title)
                .init();

        try {

            // Adds 20 pixels below the first step's title and applies the custom typeface.
            TextView StepTitle = m_step1RepeaterWPS.getEntireStepLayout().findViewById(R.id.step_title);
            int pl = StepTitle.getPaddingLeft();
            int pt = StepTitle.getPaddingTop();
            int pr = StepTitle.getPaddingRight();
            int pb = StepTitle.getPaddingBottom();
            StepTitle.setPadding(pl, pt, pr, pb + 20);
            StepTitle.setTypeface(App.CyrazoTypeface);
        }
        catch (Exception ex)
        {
            String str = getString(R.string.repeater_wps_step1_title);
            str = str.replace("\ue900","[->");
            m_step1RepeaterWPS.updateTitle(str);

        }
    }

    @Override
    public void onCompletedForm() {
        CallDashBoard();
    }

    @Override
    public void onCancelledForm() {
        showCloseConfirmationDialog();
    }

    private void finishIfPossible() {
        // With nothing completed yet, there is nothing to lose, so the screen closes without
        // asking.
        if (verticalStepperForm.isAnyStepCompleted()) {
            showCloseConfirmationDialog();
        } else {
            End();
        }
    }

    private void showCloseConfirmationDialog() {
        DiscardAlarmConfirmationFragment confirmationFragment = new DiscardAlarmConfirmationFragment();
        confirmationFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            case android.R.id.home:
                finishIfPossible();
                consumed = true;
                break;
            default:
                consumed = false;
        }

        return consumed;
    }

    private void End()
    {
        // finish comes first, so the setup screen is not left on the back stack under the
        // selection screen.
        finish();
        startActivity(new Intent(this, RepeaterInstallatorSelect.class));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                End();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // Refusal keeps the form open and clears its pending cancel or complete attempt.
                verticalStepperForm.cancelFormCompletionOrCancellationAttempt();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishIfPossible();
    }

    @Override protected void onResume() {
        super.onResume();
        // Screen name "RepeaterWPS" is shared with the 1200 variant, so analytics can't tell the
        // two apart by name.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen( this, "RepeaterWPS",null);
    }


    /**
     * The dialog that asks for confirmation before cancelling the installation.
     */
    public static class DiscardAlarmConfirmationFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The host must be RepeaterWPSSetup, because it doubles as the button listener. The
            // dialog is non-cancelable and ignores outside taps.
            RepeaterWPSSetup setupActivity = (RepeaterWPSSetup) getActivity();
            if (setupActivity == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(setupActivity);
            builder.setTitle(setupActivity.getString(R.string.add_repeater_network_button))
                    .setMessage(setupActivity.getString(R.string.repeater_manual_cancel_instalation_text))
                    .setPositiveButton(setupActivity.getString(R.string.common_yes), setupActivity)
                    .setNegativeButton(setupActivity.getString(R.string.common_no), setupActivity)
                    .setCancelable(false);

            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    public void CallLedReference() {
        startActivity(new Intent(this, RepeaterLedReference.class));
    }

    public void CallDashBoard() {
        // The dashboard replaces this screen, so back from the dashboard skips the finished form.
        finish();
        startActivity(new Intent(this, RepeaterDashboard.class));
    }
    public void BackToSelectWPSorWiz()
    {
        // Same navigation as End, offered publicly so other code can return to the selection
        // screen.
        finish();
        startActivity(new Intent(this, RepeaterInstallatorSelect.class));
    }
}
