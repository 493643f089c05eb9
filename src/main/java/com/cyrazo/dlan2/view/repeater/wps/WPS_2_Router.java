/*
 * Builds the router step of the WPS stepper form: a picture of pressing WPS on the router, a
 * 120-step progress bar and two buttons. A CountDownTimer created with the layout is started each
 * time the step opens and cancelled when it closes, and each one-second tick fills the bar with
 * elapsed seconds. The confirm button cancels the timer, sets the flag and completes the step,
 * which advances the form; the no-WPS button cancels the timer and hands control to the host
 * activity, whose type depends on isRepeaterV2.
 */
package com.cyrazo.dlan2.view.repeater.wps;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;

import ernestoyaquello.com.verticalstepperform.Step;

public class WPS_2_Router extends Step<boolean[]>
{
	private       boolean   m_bPressed[] = new boolean[1];
	private         View    stepContent;
	private ProgressBar     m_Progress;
	private Button m_btn, m_btnNoWPS, m_btnYesPressedWPS;
	private         CountDownTimer m_timer;
	private boolean isRepeaterV2;
	private ImageView repeaterPressImage;

	public WPS_2_Router(String title, String subtitle) {
		super(title, subtitle);
	}

	public WPS_2_Router(String title, boolean isRepeaterV2) {
		this(title, "");
		this.isRepeaterV2 = isRepeaterV2;
	}

	@Override
	protected View createStepContentLayout() {

		stepContent = LayoutInflater.from(getContext()).inflate(R.layout.repeater_wps_setup_2_router, null, false);
		m_Progress = stepContent.findViewById(R.id.progress);
		// The maximum of 120 matches the timer's 120 seconds, so progress equals elapsed seconds.
		m_Progress.setMax(120);
		m_Progress.setProgress(0);
		m_btnNoWPS = stepContent.findViewById(R.id.btnNoWPS);
		m_btnYesPressedWPS = stepContent.findViewById(R.id.btnRouterWPS);
		repeaterPressImage = stepContent.findViewById(R.id.image);

		if(!isRepeaterV2){
			repeaterPressImage.setImageResource(R.drawable.install_wifi5repeater1200_b4_screen_router_press);
		} else {
			repeaterPressImage.setImageResource(R.drawable.router_wps_press);
		}

		m_btnNoWPS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling first stops further ticks from writing to the bar after the user
				// leaves this path.
				if (m_timer != null)
					m_timer.cancel();

				// The V2 host returns to the choice between WPS and wizard; the 1200 host logs an
				// event and opens text instructions instead.
				if(isRepeaterV2){
					((RepeaterWPSSetup)getContext()).BackToSelectWPSorWiz();
				} else {
					StatisticsHelper.SendEvent("1_15_Rptr_ac1200_NoWPS_on_router", "1_15_Rptr_ac1200_NoWPS_on_router");
					((Repeater1200WPSSetup) getContext()).openTextInstructionsForRepeater();
				}
			}
		});


		m_btnYesPressedWPS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (m_timer != null)
					m_timer.cancel();

				m_bPressed[0] = true;
				markAsCompleted(true);
			}
		});

		//-------- create Timer
		m_timer = new CountDownTimer(120 * 1000, 1 * 1000) {
			// Each tick casts the context to the host activity matching isRepeaterV2, so the step
			// must live in that activity or the cast throws.
			@Override
			public void onTick(long millisUntilFinished) {
				AppCompatActivity c;
				if(isRepeaterV2){
					c = (RepeaterWPSSetup) getContext();
				} else {
					c = (Repeater1200WPSSetup) getContext();
				}
				if (c == null)
					return;
				// Skips the update once the activity is finishing or destroyed, since the timer
				// can still tick then.
				if (c.isDestroyed() || c.isFinishing())
					return;
				// Example: with 95000 ms left, (120000 − 95000) / 1000 gives 25 on the bar.
				int n = (int) (120 * 1000 - millisUntilFinished) / 1000;
				m_Progress.setProgress(n);
			}

			@Override
			public void onFinish() {
			}
		};
		return stepContent;
	}

	@Override
	protected void onStepOpened(boolean b) {
		// CountDownTimer.start restarts from the full 120 seconds, so reopening the step begins a
		// fresh countdown.
		if (m_timer != null)
			m_timer.start();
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
		return  m_bPressed;
	}

	@Override
	public void restoreStepData(boolean[] data) {
		m_bPressed = data;
	}

	@Override
	public String getStepDataAsHumanReadableString() {
		return "";
	}


	@Override
	protected IsDataValid isStepDataValid(boolean[] stepData) {
		// Validity reads the field, not the stepData argument.
		return new IsDataValid(m_bPressed[0]);
	}

	@Override
	protected void onStepMarkedAsUncompleted(boolean animated) {
	}

//endregion
}
