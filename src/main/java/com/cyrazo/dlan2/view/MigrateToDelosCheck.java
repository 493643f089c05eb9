/*
 * Entry screen of the migration: it finds devices that can take the new firmware, lists them, and
 * after a warning dialog hands them to MigrateToDelosUpdate. On resume it either reuses
 * App.m_helperListUpdatable or schedules DiscoverUpdatableLinuxHosts after 100 ms. UpdateAfterWork
 * then fills the second layout and stores the result in m_forUpdate. The
 * "ExitWizardAfter_FW_Update" extra, true by default, decides whether back navigation and the
 * toolbar icon work, and it is passed on to the update screen.
 */
package com.cyrazo.dlan2.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.migrate.linux2delos.DiscoverUpdatableLinuxHosts;
import com.cyrazo.dlan2.model.migrate.linux2delos.SysInfoFromLinuxHost;
import com.cyrazo.dlan2.model.migrate.linux2delos.UpdatableDevice;
import com.cyrazo.dlan2.model.migrate.linux2delos.dLAN_MigrateInfo;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.String_Helper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class MigrateToDelosCheck extends BaseActivityActionBar
{
	private static final int _DELAY_MS_ = 100;

	private Runnable myRunnable;
	private Handler myHandler;

	/**
	 * Discovered pairs of host info and matching firmware. The update button builds its device
	 * list from this field, so it holds whatever UpdateAfterWork stored last.
	 */
	List<Pair<SysInfoFromLinuxHost, UpdatableDevice>> m_forUpdate = new ArrayList<>();

	private Button m_btnUpdateAll;
	/**
	 * Second layout holding the result list; it replaces fragment_container once discovery ends.
	 */
	RelativeLayout m_layout2;
	private boolean m_bExitAfterUpdateScreen;

	// -------------------------------------------------------------------------
	private void UpdateAfterWork(List<Pair<SysInfoFromLinuxHost, UpdatableDevice>> list)
	{
		// Shows the results and switches layouts, then sends one statistics event per device and
		// picks the title: for example, two devices give the update title and none gives the check
		// title.
		Print_DevicesForUpdateToScreen(list);
		__Switch2SecondLayout(true);

		for (Pair<SysInfoFromLinuxHost, UpdatableDevice> item : list)
		{
			StatisticsHelper.SendEvent("updatable_linux_host_found", item.first.DeviceType);
		}

		setTitle(list.size() > 0 ? R.string.migrate_to_delos_update_title : R.string.fw_check_title);

		UpdateTitle();

		// The toolbar icon, disabled in onCreate, comes back only when leaving the wizard is
		// allowed.
		if (m_bExitAfterUpdateScreen) EnableTL_Icon();

		// Stored last, so the update button acts on exactly the list just shown.
		m_forUpdate = list;
	}

	// -------------------------------------------------------------------------
	@Override
	public void onBackPressed()
	{
		// Back works only after results are shown and only when the flag allows it; during
		// discovery it is ignored.
		if (m_layout2.getVisibility() == View.VISIBLE)
		{
			if (m_bExitAfterUpdateScreen)
				super.onBackPressed();
		}
	}

	// -------------------------------------------------------------------------
	private void Print_DevicesForUpdateToScreen(List<Pair<SysInfoFromLinuxHost, UpdatableDevice>> list)
	{
		TextView textViewOfList = findViewById(R.id.text2_list_devices);
		TextView header = findViewById(R.id.text2_header);

		StringBuilder sb = new StringBuilder(200);

		// Each device becomes an HTML paragraph with its type in bold, its serial number and its
		// firmware version with date, rendered by Html.fromHtml.
		if (list != null && list.size() > 0)
		{
			for (Pair<SysInfoFromLinuxHost, UpdatableDevice> item : list)
			{
				sb.append("<p><b>- " + item.first.DeviceType + "</b><br>");
				sb.append("\t\t" + getString(R.string.migrate_to_delos_serial_number_abr_help_label) + " " + item.first.SN + "<br>");
				sb.append("\t\t" + getString(R.string.migrate_to_delos_firmware_help_label) + ":" + item.first.FW_Ver + " (" + item.first.FW_Date + ")<br>");
			}
		}
		else
		{
			// With no devices, only the "none found" message is shown.
			sb.append(getString(R.string.migrate_to_delos_no_updatable_devices_found_label));
		}

		textViewOfList.setText(Html.fromHtml(sb.toString()));
		// The header and the update-all button are hidden when nothing was found.
		header.setVisibility(list.size() == 0 ? View.INVISIBLE : View.VISIBLE);

		m_btnUpdateAll.setVisibility(list.size() == 0 ? View.INVISIBLE : View.VISIBLE);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without adding any items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		if (id == R.id.action_settings)
		{
			// The settings item is consumed with no action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	// -------------------------------------------------------------------------
	private void __Switch2SecondLayout(boolean to2)
	{
		// The two layouts are mutually exclusive: to2 true shows the results, false shows
		// fragment_container.
		LinearLayout l1 = findViewById(R.id.fragment_container);
		l1.setVisibility(to2?View.INVISIBLE:View.VISIBLE);

		m_layout2.setVisibility(to2?View.VISIBLE:View.INVISIBLE);
	}

	// -------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.migrate_to_delos_check);
		// Defaults to true when the caller sets no extra.
		m_bExitAfterUpdateScreen = getIntent().getBooleanExtra("ExitWizardAfter_FW_Update",true);

		m_layout2 = findViewById(R.id.fragment_container2);

		DisableTL_Icon();

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		m_forUpdate = new ArrayList<>();
		setTitle(R.string.fw_check_title);

		m_btnUpdateAll = findViewById(R.id.update_all);

		m_btnUpdateAll.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				final Dialog myDialog = new Dialog(MigrateToDelosCheck.this);
				myDialog.setContentView(R.layout.migrate_to_delos_warning_dialog);

				TextView t = myDialog.findViewById(R.id.text);
				t.setText(String_Helper.EscapeString(MigrateToDelosCheck.this, R.string.migrate_to_delos_warning_popup));

				// The dialog can be left only through its two buttons.
				myDialog.setCancelable(false);
				myDialog.setCanceledOnTouchOutside(false);

				Button btnUpdate = myDialog.findViewById(R.id.btn_update);

				btnUpdate.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						ArrayList<dLAN_MigrateInfo> alList = new ArrayList<>();

						for (Pair<SysInfoFromLinuxHost, UpdatableDevice> item : m_forUpdate)
						{
							// Pairs missing either half are skipped. Each entry starts with
							// Updated false and old firmware text in the form "version (date)".
							if (item.first != null && item.second != null)
								alList.add(new dLAN_MigrateInfo(item.first.SN, item.first.MAC, item.first.DeviceType, item.first.Security, item.second.DVL_File, item.first.FW_Ver + " (" + item.first.FW_Date + ")",item.first.IP, false));
						}

						myDialog.dismiss();
						Intent intent = new Intent(MigrateToDelosCheck.this, MigrateToDelosUpdate.class);
						// MigrateToDelosUpdate reads this list under the same "SN" key.
						intent.putParcelableArrayListExtra("SN", alList);
						intent.putExtra("ExitWizardAfter_FW_Update",m_bExitAfterUpdateScreen);
						startActivity(intent);
						// Finishing removes this screen from the back stack, so the update screen
						// cannot return to it.
						finish();

						//NO RETURN TO SCREEN AFTER ....
					}
				});

				Button btnCancel = myDialog.findViewById(R.id.cancel);
				btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
						myDialog.dismiss();
					}
				});

				myDialog.show();
			}
		});

		// The screen starts on the first layout while discovery is pending.
		__Switch2SecondLayout(false);
	}

	// -------------------------------------------------------------------------
	@Override
	protected void onResume()
	{
		super.onResume();

		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
		mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_delos_migrate_check), null);

		// A Handler created here is bound to the main thread's looper, so the posted discovery and
		// UpdateAfterWork run on the UI thread.
		myHandler = new Handler();

		myRunnable = new Runnable()
		{
			public void run()
			{
				// Empties the previous result before a new discovery fills it.
				m_forUpdate.clear();

				DiscoverUpdatableLinuxHosts helper = new DiscoverUpdatableLinuxHosts();

				List<Pair<SysInfoFromLinuxHost, UpdatableDevice>> list = helper.Work();

				UpdateAfterWork(list);
			}
		};

		// no cached list of updatable hosts: discover them
		if (App.m_helperListUpdatable.size() == 0)
			myHandler.postDelayed(myRunnable, _DELAY_MS_);
		else
		{
			// A cached list is shown directly, without a new discovery.
			UpdateAfterWork(App.m_helperListUpdatable);
		}
	}

	// -------------------------------------------------------------------------
	@Override
	protected void onPause()
	{
		super.onPause();
		// Cancels a discovery that has not started yet, then resets the shared cache so the next
		// onResume runs discovery again.
		myHandler.removeCallbacks(myRunnable);
		App.m_helperListUpdatable = new ArrayList<>();
	}

}
