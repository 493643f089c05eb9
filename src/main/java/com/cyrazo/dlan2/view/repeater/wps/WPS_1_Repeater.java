/*
 * Builds the first step of a vertical stepper form: a picture of pressing the button on the
 * repeater and one confirm button. Pressing the button sets the single step flag and marks the
 * step completed, and the completion callback moves the form to the next step. isRepeaterV2 picks
 * which button text and picture are shown.
 */
package com.cyrazo.dlan2.view.repeater.wps;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;

import ernestoyaquello.com.verticalstepperform.Step;

public class WPS_1_Repeater extends Step<boolean[]>
{
	Button m_btnYes;
	/**
	 * Single-element array used as the step data; getStepData hands out this same array, and
	 * restoreStepData swaps in the caller's array, so validity reads index 0 of whichever array
	 * was set last.
	 */
	private       boolean   m_bPressed[] = new boolean[1];
	private         View    stepContent;
	private boolean isRepeaterV2;
	private ImageView repeaterPressImage;

	public WPS_1_Repeater(String title, String subtitle) {
		super(title, subtitle);
	}

	/**
	 * Delegates with an empty subtitle, then stores the flag that createStepContentLayout reads to
	 * choose the variant's text and image.
	 */
	public  WPS_1_Repeater(String title, boolean isRepeaterV2) {
		this(title, "");
		this.isRepeaterV2 = isRepeaterV2;
	}

	@Override
	protected View createStepContentLayout() {
		stepContent = LayoutInflater.from(getContext()).inflate(R.layout.repeater_wps_setup_1_repeater, null, false);
		m_btnYes = stepContent.findViewById(R.id.btnYes);
		m_btnYes.setTypeface(App.CyrazoTypeface);
		repeaterPressImage = stepContent.findViewById(R.id.image);

		// False selects the 1200 strings and drawable; true selects the generic repeater ones.
		if(!isRepeaterV2){
			m_btnYes.setText(R.string.repeater1200_wps_step1_button_yes);
			repeaterPressImage.setImageResource(R.drawable.install_wifi5repeater1200_b3_screen_repeater_press);
		} else {
			m_btnYes.setText(R.string.repeater_wps_step1_button_yes);
			repeaterPressImage.setImageResource(R.drawable.repeater_wps_press);
		}
		m_btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is set before markAsCompleted so that isStepDataValid, which reads
				// m_bPressed[0], already sees true.
				m_bPressed[0] = true;
				markAsCompleted(true);
			}
		});
		return stepContent;
	}

	@Override
	protected void onStepMarkedAsCompleted(boolean b) {
		// Completing the step advances the form at once, so the single button press is all it
		// takes to move on.
		getFormView().goToNextStep(true);
	}

	public void updateTitle(String str) {
		super.updateTitle(str, true);
	}


//region ========= Step overrides =========

	@Override
	public boolean[] getStepData() {
		return  m_bPressed;
	}

	@Override
	public void restoreStepData(boolean[] data) {
		m_bPressed = data;
	}

	@Override
	public String getStepDataAsHumanReadableString() {
		// This step contributes no summary text to the form.
		return "";
	}


	@Override
	protected IsDataValid isStepDataValid(boolean[] stepData) {
		// Validity ignores the stepData argument and reads the field, so it follows whatever array
		// restoreStepData last installed.
		return new IsDataValid(m_bPressed[0]);
	}

	@Override
	protected void onStepMarkedAsUncompleted(boolean animated) {
	}

	@Override
	protected void onStepOpened(boolean animated) {
	}

	@Override
	protected void onStepClosed(boolean animated) {
	}

//endregion
}
