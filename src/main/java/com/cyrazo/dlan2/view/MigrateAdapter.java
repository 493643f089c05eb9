/*
 * Backs the device list of the firmware update screen, one row per dLAN_MigrateInfo taken from the
 * owning MigrateToDelosUpdate. getView reads the activity's public list, m_passedTime and
 * m_update_in_progress on every call. To refresh the rows, the activity builds a new adapter and
 * does not change this one. Each row shows name, serial, firmware text, a progress bar while that
 * device is still pending, and a success or error icon otherwise.
 */
package com.cyrazo.dlan2.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.migrate.linux2delos.dLAN_MigrateInfo;

import java.util.ArrayList;
import java.util.List;

public class MigrateAdapter extends BaseAdapter
{
	private static LayoutInflater inflater = null;
	private List<dLAN_MigrateInfo> m_forMigrationInfo;
	/**
	 * Drawable IDs are looked up by name once, at construction. getIdentifier yields 0 when no
	 * drawable of that name exists.
	 */
	private final int m_nStatusSuccessID, m_nStatusErrorID;
	private MigrateToDelosUpdate m_activity;

	// -------------------------------------------------------------------------
	public MigrateAdapter(MigrateToDelosUpdate activity)
	{
		m_activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// This is the same list object the activity holds, so Updated flags set by its worker
		// thread show up on the next redraw.
		m_forMigrationInfo = m_activity.m_forMigration;

		// A missing list is replaced by an empty one, so getCount returns 0 and no rows are drawn.
		if (m_forMigrationInfo == null)
		{
			m_forMigrationInfo = new ArrayList<>();
		}

		m_nStatusSuccessID = m_activity.getResources().getIdentifier("status_success", "drawable", App.getApp().getPackageName());
		m_nStatusErrorID = m_activity.getResources().getIdentifier("status_error", "drawable", App.getApp().getPackageName());
	}

	@Override
	public int getCount()
	{
		return m_forMigrationInfo.size();
	}

	@Override
	public Object getItem(int position)
	{
		return m_forMigrationInfo.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the ID, so IDs follow list order rather than the device.
		return position;
	}


	private static class ViewHolder
	{
		TextView textProductName;
		TextView textSN;
		TextView textOldFW;
		ImageView status;
		ProgressBar progress;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// Recycled rows keep their child views in a ViewHolder tag, so findViewById runs only when
		// a row is first inflated.
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.migrate_to_delos_device_row, parent, false);

			holder.textProductName = convertView.findViewById(R.id.textProductName);
			holder.textSN = convertView.findViewById(R.id.textSN);
			holder.textOldFW = convertView.findViewById(R.id.textOldFW);
			holder.status = convertView.findViewById(R.id.status);
			holder.progress = convertView.findViewById(R.id.progress);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		dLAN_MigrateInfo obj = m_forMigrationInfo.get(position);

		// Drops a fixed prefix followed by a space from the product name; names without that
		// prefix pass unchanged.
		String productName = obj.ProductName.replace("cyrazo ","");

		holder.textProductName.setText(productName);
		holder.textProductName.setContentDescription(obj.SN);

		holder.textSN.setText(obj.SN);
		holder.textSN.setContentDescription(obj.SN);

		// Set delos FW
		holder.textOldFW.setText(obj.Updated ? "5.2.1 (2019-02-19)" : obj.OldFW);
		holder.textOldFW.setContentDescription(obj.Updated ? "5.2.1 (2019-02-19)" : obj.OldFW);

		// Progress bar
		holder.progress.setMax(600);
		holder.progress.setProgress(m_activity.m_passedTime);
		// Visible only for a device still pending while an update run is active.
		holder.progress.setVisibility(m_activity.m_update_in_progress && !obj.Updated ? View.VISIBLE : View.INVISIBLE);

		// Status
		holder.status.setImageResource(obj.Updated ? m_nStatusSuccessID : m_nStatusErrorID);
		holder.status.setContentDescription(obj.IP + "_" + ((obj.Updated) ? "Success" : "Failure"));
		// Hidden for pending devices during a run; once the run ends every row shows an icon. For
		// example, in progress and not updated gives INVISIBLE, while finished and not updated
		// gives a VISIBLE error icon.
		holder.status.setVisibility(obj.Updated  || !m_activity.m_update_in_progress ? View.VISIBLE : View.INVISIBLE);

		return convertView;
	}
}
