/*
 * Checks whether the phone is connected to an unconfigured repeater and, when it is, completes the
 * step so the form moves on. The check runs when the step opens and on each press of Yes. Its
 * result goes into the first slot of a one-element array that serves as the step data, and a fail
 * text shows while the check fails. Another button opens the Wi-Fi settings through the activity.
 */
package com.cyrazo.dlan2.view.repeater.manual;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.cyrazo.dlan2.view.RepeaterManualSetup;

import ernestoyaquello.com.verticalstepperform.Step;

public class Wiz_ConnectToRepeater extends Step<boolean[]>
{
	private String m_ErrorText;
	/**
	 * A one-element holder, so the same array can be handed out as step data and updated in place.
	 */
	private boolean[] m_bConnectedToRepeater = new boolean[1];
	private View m_view;
	TextView m_failText;


	public Wiz_ConnectToRepeater(String title, String subtitle)
	{
		super(title, subtitle);
	}


	public Wiz_ConnectToRepeater(String title)
	{
		this(title, "");
	}

	protected View createStepContentLayout()
	{
		m_view = LayoutInflater.from(getContext()).inflate(R.layout.repeater_manual_setup_1_connect_to_repeater, null, false);
		m_ErrorText = getContext().getString(R.string.repeater_manual_step1_fail_text);
		
		m_failText = m_view.findViewById(R.id.fail);
		// keep only the text after the first line
		int pos = m_ErrorText.indexOf("\n");
		if(pos != -1)
		{
			pos++;
			if(pos < m_ErrorText.length())
			{
				m_ErrorText = m_ErrorText.substring(pos);
			}
		}
		// The %2$s placeholder is filled with a fixed device name.
		m_ErrorText = m_ErrorText.replace("%2$s", "cyrazo WiFi Repeater+ ac");
		SetUI();
		
		m_view.findViewById(R.id.btnWiFiSettings).setOnClickListener
		(
			new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					((RepeaterManualSetup)getContext()).CallWiFiSettingsScreen();
				}
			}
		);
		m_view.findViewById(R.id.btnYes).setOnClickListener
		(
			new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UpdateData();
					SetUI();
					GoNextIfOK();
				}
			}
		);

		return m_view;
	}

	@Override
	protected void onStepOpened(boolean animated)
	{
		__DoAll();
		// Hidden after __DoAll, so the fail text only appears once Yes is pressed while still not
		// connected.
		m_failText.setVisibility(View.GONE);
	}

	@Override
	protected void onStepClosed(boolean animated)
	{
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
	}

	@Override
	public boolean[] getStepData()
	{
		return m_bConnectedToRepeater;
	}

	@Override
	public String getStepDataAsHumanReadableString()
	{
		return "";
	}

	@Override
	public void restoreStepData(boolean[] data)
	{
		// The given array becomes the holder, but UpdateData then overwrites its first slot with a
		// live check.
		m_bConnectedToRepeater = data;
		UpdateData();
		SetUI();
	}

	@Override
	protected IsDataValid isStepDataValid(boolean[] stepData)
	{
		// Reads only the first slot, so the array must have at least one element.
		return new IsDataValid((stepData[0]) ? true : false);
	}

	private void UpdateData()
	{
		m_bConnectedToRepeater[0] = IsConnectedToUnconfiguredRepeater();
	}

	public static boolean IsConnectedToUnconfiguredRepeater()
	{
		// Only a result of 2 counts as connected; every other value means not connected.
		int res = WiFiHelper.IsConnectedToUnconfiguredRepeater();
		return (res == 2);
	}

	private void SetUI()
	{
		// m_failText is null until createStepContentLayout has run. Visibility below comes from a
		// fresh check, not from the stored slot.
		if(m_failText == null) return ;
		m_failText.setText(m_ErrorText);
		m_failText.setVisibility((IsConnectedToUnconfiguredRepeater()) ? View.GONE : View.VISIBLE);
	}

	private void GoNextIfOK()
	{
		if(m_bConnectedToRepeater[0])
		{
			markAsCompleted(true);
		}
	}

	public void __DoAll()
	{
		// The slot must be updated before GoNextIfOK reads it.
		UpdateData();
		SetUI();
		GoNextIfOK();
	}

}
