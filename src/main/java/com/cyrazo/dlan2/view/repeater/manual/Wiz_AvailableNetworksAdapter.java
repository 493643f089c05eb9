/*
 * Feeds the networks list with one row per access point, showing its SSID, a signal image and a
 * weak-signal warning. The adapter keeps the list it is given, plus a parallel list of warning
 * flags that are all false at the start. The step's click handler reads and sets these flags by
 * row position.
 */
package com.cyrazo.dlan2.view.repeater.manual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.NeighborAPInfo_Helper;
import com.cyrazo.dlan2.view.RepeaterManualSetup;

import device.wifinetwork;

import java.util.ArrayList;
import java.util.List;

public class Wiz_AvailableNetworksAdapter extends BaseAdapter
{
	/**
	 * The inflater of the activity this adapter was given.
	 */
	private LayoutInflater inflater = null;
	private List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> m_nets = new ArrayList<>();
	/**
	 * Same length as m_nets, index for index; entries are only ever changed from false to true.
	 */
	private List<Boolean> m_WarningVisible = new ArrayList<>();

	public Wiz_AvailableNetworksAdapter(RepeaterManualSetup activity, List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> nets)
	{
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A null list is treated as empty, so getCount is 0 and no flags are made.
		m_nets = (nets != null)? nets : new ArrayList<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo>();
		m_WarningVisible = new ArrayList<Boolean>();
		for(int i = 0; i < m_nets.size(); i++)
		{
			m_WarningVisible.add(false);
		}
	}

	public void setWarningVisible(int position)
	{
		// Positions outside the rows, such as the footer's, are ignored.
		if(position < 0 || position >= m_WarningVisible.size())
		{
			return;
		}
		m_WarningVisible.set(position, true);
		// Redraws the rows so the newly set warning appears.
		notifyDataSetChanged();
	}
	public  boolean getWarningVisible(int position)
	{
		if(position < 0 || position >= m_WarningVisible.size())
		{
			return false;
		}
		return m_WarningVisible.get(position);
	}

	@Override
	public int getCount()
	{
		return m_nets.size();
	}

	@Override
	public Object getItem(int index)
	{
		return m_nets.get(index);
	}

	@Override
	public long getItemId(int index)
	{
		// The row position doubles as the id.
		return index;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		View rowView = convertView;
		// A new row caches its child views in a ViewHolder tag; a recycled row takes them back
		// from that tag.
		if (convertView == null)
		{
			holder = new ViewHolder();
			rowView = inflater.inflate(R.layout.network_strength_row, parent, false);
			holder.ssid = rowView.findViewById(R.id.ssid);
			holder.warning = rowView.findViewById(R.id.warning);
			holder.quality = rowView.findViewById(R.id.quality);
			rowView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		wifinetwork.WifiNeighborAPsGet.NeighborAPInfo net = m_nets.get(position);
		holder.ssid.setText(net.getSsid());

		// Text and visibility are set on every bind, because a recycled row may still show the
		// previous row's warning.
		holder.warning.setText(R.string.repeates_available_networks_weak_signal_text);
		holder.warning.setVisibility(m_WarningVisible.get(position) ? View.VISIBLE : View.GONE);

		// The bar count picks the image resource through NeighborAPInfo_Helper.
		int strengthV = NeighborAPInfo_Helper.getStrengthImageVertical(net.getSignalBars());
		holder.quality.setImageResource(strengthV);

		return rowView;
	}

	private static class ViewHolder
	{
		TextView ssid;
		ImageView quality;
		TextView warning;
	}
}
