/*
 * Builds the reboot step of the WPS stepper form, which waits up to 120 seconds for the repeater
 * to show up on the network. A CountDownTimer started when the step opens fills a progress bar
 * each second, and once ten seconds have elapsed every tick asks RepeaterHelper, with its cache,
 * for repeater services; finding one completes the step through GoToNext(true). When time runs out
 * the bar is hidden and the Continue and LED buttons appear: Continue completes through
 * GoToNext(false), and the LED button asks the host activity, chosen by isRepeaterV2, to show the
 * LED reference. GoToNext cancels the timer, sends install events, sets the flag and marks the
 * step completed, which advances the form.
 */
package com.cyrazo.dlan2.view.repeater.wps;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.RepeaterHelper;

import ernestoyaquello.com.verticalstepperform.Step;

import java.util.List;

public class WPS_3_Reboot extends Step<boolean[]>
{
	private       boolean   m_bOK[] = new boolean[1];
	private         View    stepContent;
	private Button m_btnContinue, m_btnLights;
	private ProgressBar m_progress;
	private CountDownTimer m_timer;
	private boolean isRepeaterV2;

	public WPS_3_Reboot(String title, String subtitle) {
		super(title, subtitle);
	}

	public WPS_3_Reboot(String title, boolean isRepeaterV2) {
		this(title, "");
		this.isRepeaterV2 = isRepeaterV2;
	}

	@Override
	protected View createStepContentLayout() {
		stepContent = LayoutInflater.from(getContext()).inflate(R.layout.repeater_wps_setup_3_reboot, null, false);

		m_btnContinue = stepContent.findViewById(R.id.buttonContinue);
		m_btnLights = stepContent.findViewById(R.id.buttonLED);

		TextView txtInstruction = stepContent.findViewById(R.id.text2);

		// V2 uses the generic repeater strings; otherwise the 1200 strings are shown.
		if(isRepeaterV2){
			txtInstruction.setText(R.string.repeater_wps_step3_instructions);
			m_btnLights.setText(R.string.repeater_wps_step3_button_not);
		} else {
			txtInstruction.setText(R.string.repeater1200_wps_step3_instructions);
			m_btnLights.setText(R.string.repeater1200_wps_step3_button_not);
		}

		txtInstruction.setTypeface(App.CyrazoTypeface);
		m_btnLights.setTypeface(App.CyrazoTypeface);

		m_btnLights.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isRepeaterV2){
					((RepeaterWPSSetup)getContext()).CallLedReference();
				} else {
					((Repeater1200WPSSetup)getContext()).CallLedReference();
				}
			}
		});


		m_btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoToNext(false);
			}
		});

		m_progress = stepContent.findViewById(R.id.progress);
		m_progress.setMax(120);
		m_progress.setProgress(0);
		// Hides both buttons with GONE while the layout is built, so they take no space until the
		// wait ends.
		Update_UI(true);
		m_progress.setVisibility(View.VISIBLE);
		m_timer = new CountDownTimer(120*1000, 1*1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				AppCompatActivity c;
				if(isRepeaterV2){
					c = (RepeaterWPSSetup)getContext();
				} else {
					c = (Repeater1200WPSSetup)getContext();
				}
				if (c == null)
					return;
				if (c.isDestroyed() || c.isFinishing())
					return;
				// Example: with 80000 ms left, (120000 − 80000) / 1000 gives 40 elapsed seconds.
				int n = (int) (120*1000 - millisUntilFinished) / 1000;
				m_progress.setProgress(n);

				// The first lookup happens at 10 elapsed seconds, and each later tick repeats it
				// until a repeater is found, when GoToNext cancels the timer.
				if (n > 9)
				{	// check Repeater
					DiscoveredDevice device = __getRepeater(true);
					if (device != null)
						GoToNext(true);
				}
			}

			@Override
			public void onFinish() {
				// Sets the bar to full before hiding it, since the last tick can stop short of
				// 120.
				m_progress.setProgress(120);
				m_progress.setVisibility(View.GONE);
				// Only now do Continue and the LED button become visible, leaving the user to
				// continue by hand or check the lights.
				_ButtonsStatus (true);
			}
		};
		return stepContent;
	}

	private void GoToNext(boolean bIsSeen)
	{
		StatisticsHelper.SendEvent("1_15_Rptr_ac1200_Installed",  "1_15_Rptr_ac1200_Installed");
		if (m_timer != null)
			m_timer.cancel();
		// This event records whether the repeater was detected (true) or the user pressed Continue
		// after the timeout (false).
		StatisticsHelper.SendEvent("1_15_Rptr_ac1200_Installed_IsSeen",  bIsSeen);
		m_bOK[0] = true;
		markAsCompleted(true);
	}


	@Override
	protected void onStepMarkedAsUncompleted(boolean b) {
	}

	@Override
	protected void onStepOpened(boolean b) {
		// Hides the buttons with INVISIBLE, which keeps their layout space, unlike the GONE used
		// by Update_UI.
		_ButtonsStatus (false);
		if (m_timer != null)
			m_timer.start();
		// Sent every time the step opens, so reopening sends it again.
		StatisticsHelper.SendEvent("1_12_Rptr_WPS_flow_installation", true);
	}

	private void _ButtonsStatus (boolean bForceContinue)
	{
		m_btnContinue.setVisibility(bForceContinue?View.VISIBLE:View.INVISIBLE);
		m_btnLights.setVisibility(bForceContinue?View.VISIBLE:View.INVISIBLE);
	}


	@Override
	protected void onStepClosed(boolean animated) {
		if (m_timer != null)
			m_timer.cancel();
	}


	@Override
	protected void onStepMarkedAsCompleted(boolean b) {
		// Completing the step advances the form immediately.
		getFormView().goToNextStep(true);
	}


//region ========= Step overrides =========

	@Override
	public boolean[] getStepData() {
		return  m_bOK;
	}

	@Override
	public void restoreStepData(boolean[] data) {
		m_bOK = data;
	}

	@Override
	public String getStepDataAsHumanReadableString() {
		return "";
	}


	@Override
	protected IsDataValid isStepDataValid(boolean[] stepData) {
		return new IsDataValid(m_bOK[0]);
	}

//endregion


	// --- find plugged Repeater ---------------
	private DiscoveredDevice __getRepeater(boolean bUseCache) {
		List<DiscoveredDevice> devices = RepeaterHelper.GetRepeaterServices(bUseCache);
		// Returns the first service found, or null when the list is empty.
		if (devices.size() > 0)
			return (devices.get(0));
		return (null);
	}

	private void Update_UI (boolean bForWait)
	{
        m_btnLights.setVisibility((!bForWait)?(View.VISIBLE):(View.GONE));
        m_btnContinue.setVisibility((!bForWait)?(View.VISIBLE):(View.GONE));
	}
}
