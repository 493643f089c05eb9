/*
 * Asks for the password of the network whose SSID the activity returns from getSSID. Opening the
 * step puts that SSID into the instruction text. Pressing the save button stores the typed text
 * and completes the step, which moves the form on, and closing the step hides the soft keyboard.
 * The stored password is the step data and is valid only when non-empty.
 */
package com.cyrazo.dlan2.view.repeater.manual;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.view.RepeaterManualSetup;
import com.google.android.material.textfield.TextInputLayout;

import ernestoyaquello.com.verticalstepperform.Step;

public class Wiz_HostPasswordSet extends Step<String>
{
	private String m_strPassword;
	private View stepContent;

	public Wiz_HostPasswordSet(String title)
	{
		this(title, "");
	}

	public Wiz_HostPasswordSet(String title, String subtitle)
	{
		super(title, subtitle);
	}

	@Override
	protected View createStepContentLayout()
	{
		// Cleared whenever the layout is built, so no earlier password carries over.
		m_strPassword = null;

		stepContent = LayoutInflater.from(getContext()).inflate(R.layout.repeater_manual_setup_3_host_password, null, false);
		final TextInputLayout layoutPassword = stepContent.findViewById(R.id.layoutPassword_1);
		if (layoutPassword.getEditText() != null)
		{
			// A null transformation method shows the characters as typed instead of masking them.
			layoutPassword.getEditText().setTransformationMethod(null);
		}

		stepContent.findViewById(R.id.btnSaveAndContinue_1).setOnClickListener
		(
			new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The text is read only on this press; typing alone leaves m_strPassword
					// unchanged. An empty field is stored as "", which isStepDataValid rejects.
					m_strPassword = layoutPassword.getEditText().getText().toString();
					markAsCompleted(true);// invoke onStepMarkedAsCompleted
				}
			}
		);

		return stepContent;
	}

	@Override
	protected void onStepOpened(boolean animated)
	{
		// stepContent is null until createStepContentLayout has run, so an earlier opening leaves
		// the text alone.
		if(stepContent != null)
		{
			TextView text = stepContent.findViewById(R.id.text_1_1);
			RepeaterManualSetup activity = (RepeaterManualSetup)getContext();
			if(activity != null)
			{
				String ssid = activity.getSSID();
				String strTemplate = activity.getString(R.string.repeater_mnual_step3_text1);
				// Only the literal %1$s placeholder is replaced, by the SSID.
				text.setText(strTemplate.replace("%1$s", ssid));
			}
		}
	}

	@Override
	protected void onStepClosed(boolean animated)
	{
		RepeaterManualSetup activity = (RepeaterManualSetup)getContext();
		if(activity != null)
		{
			hideSoftKeyboard(activity);
		}
	}

	public static void hideSoftKeyboard(Activity activity)
	{
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Each early return leaves the keyboard as it is: when there is no input manager, no
		// active input, or no focused view whose window token could be used.
		if(inputManager == null) return ;

		if(inputManager.isActive() == false) return ;

		View currentFocusedView = activity.getCurrentFocus();
		if(currentFocusedView == null) return ;

		inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}

	@Override
	protected void onStepMarkedAsCompleted(boolean animated)
	{
		// Go to next step
		getFormView().goToNextStep(true);
	}

	@Override
	protected void onStepMarkedAsUncompleted(boolean animated)
	{
		m_strPassword = null;
	}

	@Override
	public String getStepData()
	{
		return m_strPassword;
	}

	@Override
	public String getStepDataAsHumanReadableString()
	{
		// The password is never given back as readable text; the summary gets an empty string.
		return "";
	}

	@Override
	public void restoreStepData(String s)
	{
		m_strPassword = s;
	}

	@Override
	protected IsDataValid isStepDataValid(String stepData)
	{
		// Length is the only test, so a password of spaces counts as valid.
		return new IsDataValid((stepData != null && stepData.length() > 0) ? true : false);
	}
}
