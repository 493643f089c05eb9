/*
 * A screen that runs a three-step WPS setup form for the product picked by the "FF" intent extra,
 * falling back to SelectedProductHelper.FF. The steps are created with false as their second
 * argument and fed to VerticalStepperFormView, which reports completion and cancellation back
 * through StepperFormListener. Finishing the form opens the dashboard. Back, the home button, or
 * cancelling asks for confirmation through a dialog fragment once any step is completed; otherwise
 * the user returns straight to the plug-in screen. The activity itself is the dialog's click
 * listener: yes leaves, and no resumes the form. The public Call… methods let other code switch to
 * the LED reference, dashboard or text instructions screens.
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
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.view.Repeater1200Dashboard;
import com.cyrazo.dlan2.view.Repeater1200LedReference;
import com.cyrazo.dlan2.view.Repeater1200NoWPSButtonTextInstructions;
import com.cyrazo.dlan2.view.Repeater1200Plugin;
import com.google.firebase.analytics.FirebaseAnalytics;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;
import ernestoyaquello.com.verticalstepperform.listener.StepperFormListener;

import java.util.ArrayList;
import java.util.List;

public class Repeater1200WPSSetup extends AppCompatActivity implements StepperFormListener, DialogInterface.OnClickListener {
    // Properties related to UI components.
    private VerticalStepperFormView verticalStepperForm;

    /**
     * Looked up in onCreate and read by End and openTextInstructionsForRepeater for its FF and
     * Type.
     */
    ProductFF product;

    private WPS_1_Repeater m_step1RepeaterWPS;

    private WPS_2_Router m_step2RouterWPS;

    private WPS_3_Reboot m_step3Reboot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeater_wps_setup);
        this.setTitle(R.string.repeater_instalator_wps_repeater_title);

        String FF = getIntent().getStringExtra("FF");
        // An intent without "FF" falls back to the globally selected product.
        FF = FF != null ? FF : SelectedProductHelper.FF;
        this.product = ListProductFF.getInstance().Get(FF);

        // Defining data to pass to form
        String step1Title        = getString(R.string.repeater1200_wps_step1_title);
        String step2Title        = getString(R.string.repeater_wps_step2_title);
        String step3Title        = getString(R.string.repeater_wps_step3_title);
        String step4Title        = getString(R.string.repeater_wps_step4_title);
        List<Step> steps = new ArrayList<>();
        m_step1RepeaterWPS = new WPS_1_Repeater(step1Title, false);
        m_step2RouterWPS = new WPS_2_Router(step2Title,false);
        m_step3Reboot = new WPS_3_Reboot(step3Title,false);
        steps.add(m_step1RepeaterWPS);
        steps.add(m_step2RouterWPS);
        steps.add(m_step3Reboot);

        // Finding the view
        verticalStepperForm = findViewById(R.id.stepper_form);
        // Hides the library's own buttons and header navigation, so the steps themselves must move
        // the form forward; step4Title labels both the last-step button and the confirmation step.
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

            // Adds 20 pixels of bottom padding and the custom typeface to the first step's title
            // view.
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
            String str = getString(R.string.repeater1200_wps_step1_title);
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
        // Leaving without confirmation is only allowed while no step has been completed.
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
        Intent i = new Intent(this, Repeater1200Plugin.class);
        // Passes the product on so the plug-in screen can show the same device; this assumes the
        // lookup in onCreate found a product.
        i.putExtra("FF", product.FF);
        i.putExtra("ProductType", product.Type );
        finish();
        this.startActivity(i);
    }

    /**
     * Callback for the confirmation dialog, since this activity is registered as its button
     * listener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                End();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // Tells the form that the pending cancellation was refused, so it stays open where
                // it was.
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
        // Reports this screen under the name "RepeaterWPS", the same name the other WPS setup
        // screen uses.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen( this, "RepeaterWPS",null);
    }


    /**
     * The dialog that asks for confirmation before cancelling the installation.
     */
    public static class DiscardAlarmConfirmationFragment extends DialogFragment {

        /**
         * Requires a Repeater1200WPSSetup host, because the activity is used as the click
         * listener. The dialog can't be dismissed by back or an outside tap, so only yes or no
         * closes it.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Repeater1200WPSSetup setupActivity = (Repeater1200WPSSetup) getActivity();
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
        startActivity(new Intent(this, Repeater1200LedReference.class));
    }

    public void CallDashBoard() {
        // Closes the setup before opening the dashboard, so back from the dashboard does not
        // return into the form.
        finish();
        startActivity(new Intent(this, Repeater1200Dashboard.class));
    }

    public void openTextInstructionsForRepeater()
    {
        finish();
        Intent i = new Intent(this, Repeater1200NoWPSButtonTextInstructions.class);
        i.putExtra("FF", product.FF);
        i.putExtra("ProductType", product.Type );
        this.startActivity(i);
    }
}
