/*
 * Runs a vertical-stepper step whose data is the SSID picked from the networks a repeater reports.
 * Opening the step starts a background scan. The scan finds a repeater, asks it for neighbouring
 * access points, keeps the strongest entry per SSID and sorts strongest first. It then posts to
 * the UI thread, which builds a fresh Wiz_AvailableNetworksAdapter and swaps the scanning panel
 * for the list. A row click stores the SSID and completes the step, which moves the form on; weak
 * networks need a second click. m_found_nets is written on the scan thread and read on the UI
 * thread.
 */
package com.cyrazo.dlan2.view.repeater.manual;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.BeRequestBuilder;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.providers.BackendDeviceAPI;
import com.cyrazo.dlan2.model.unsorted.RepeaterHelper;
import com.cyrazo.dlan2.view.RepeaterManualSetup;

import device.wifinetwork;

import ernestoyaquello.com.verticalstepperform.Step;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class Wiz_AvailableNetworks extends Step<String>
{
	/**
	 * Replaced as a whole by each scan; it starts empty so it is not null before the first scan
	 * finishes.
	 */
	private List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> m_found_nets = new ArrayList<>();
	/**
	 * The selected SSID, which is also the step's data; null means nothing is chosen, and
	 * isStepDataValid rejects that.
	 */
	private String m_strSelectedSSID;

	private RelativeLayout m_layoutScanning;
	private LinearLayout m_layoutNetworks;
	private ListView m_list;
	private View stepContent;



	public Wiz_AvailableNetworks(String title, String subtitle)
	{
		super(title, subtitle);
	}

	public Wiz_AvailableNetworks(String title)
	{
		this(title, "");
	}

	protected View createStepContentLayout()
	{
		// Cleared each time the layout is built, so an earlier choice does not carry into a new
		// view.
		m_strSelectedSSID = null;

		// Here generate the desired layout or view for the step content (what appears when the step is open)
		stepContent
		= LayoutInflater.from(getContext()).inflate(R.layout.repeater_manual_setup_2_available_networks, null, false);

		m_layoutScanning = stepContent.findViewById(R.id.rl);
		m_layoutNetworks = stepContent.findViewById(R.id.r2);
		m_list = stepContent.findViewById(R.id.list);

		TextView footer = new TextView(getContext());
		footer.setText(R.string.repeater_available_networks_description1_3);
		// The footer row takes the position one past the last network the list shows.
		m_list.addFooterView(footer);
		
		stepContent.findViewById(R.id.btnRescan).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				m_strSelectedSSID = null;
				// Hides the list behind the scanning panel before the thread starts, so the old
				// rows are not shown while they are replaced.
				__UpdateUI_State(true);
				__Scan();
			}
		});

		// The scanning panel stays up until the first scan, started in onStepOpened, posts its
		// result.
		__UpdateUI_State(true);

		m_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		m_list.setOnItemClickListener
		(
			new android.widget.AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long selectedId)
				{
					// A click on the footer lands at or beyond the list size and marks the step
					// uncompleted. The rows are read from the adapter shown, not from m_found_nets,
					// which a scan thread may be replacing.
					if (position < 0 || position >= getNetworksAdapter().getCount())
					{
						markAsUncompleted("No network selected", true);
						return;
					}

					wifinetwork.WifiNeighborAPsGet.NeighborAPInfo net = (wifinetwork.WifiNeighborAPsGet.NeighborAPInfo) getNetworksAdapter().getItem(position);
					if(net == null)
					{
						return ;
					}

					m_strSelectedSSID = net.getSsid();

					// A network with at least one bar is taken at once. With 0 bars, the first
					// click only sets that row's warning flag, and a second click on the same row
					// proceeds.
					if(net.getSignalBars() > 0)
					{
						GoNext(m_strSelectedSSID);
					}
					else
					{
						// weak signal: first click shows the warning, second click accepts the network
						Wiz_AvailableNetworksAdapter adapter = (Wiz_AvailableNetworksAdapter)getNetworksAdapter();
						if(adapter.getWarningVisible(position))
						{
							GoNext(m_strSelectedSSID);
						}
						else
						{
                            adapter.setWarningVisible(position);
						}
					}
				}
			}
		);

		return stepContent;
	}

	/**
	 * addFooterView makes ListView wrap the given adapter in a WrapperListAdapter, so this unwraps
	 * it to reach the Wiz_AvailableNetworksAdapter that the click handler casts to. An unwrapped
	 * adapter is returned as is.
	 */
	private ListAdapter getNetworksAdapter()
	{
		ListAdapter adapter = m_list.getAdapter();
		if (adapter instanceof WrapperListAdapter)
		{
			adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
		}
		return adapter;
	}

	/**
	 * markAsCompleted leads to onStepMarkedAsCompleted, which advances the form.
	 */
	private void GoNext(String strSelectedSSID)
	{
		m_strSelectedSSID = strSelectedSSID;
		markAsCompleted(true);
	}

	public void __UpdateUI_State(boolean bScanning)
	{
		// The two panels are always opposite; INVISIBLE keeps each one's space in the layout.
		m_layoutScanning.setVisibility((bScanning) ? View.VISIBLE : View.INVISIBLE);
		m_layoutNetworks.setVisibility((bScanning) ? View.INVISIBLE : View.VISIBLE);
	}

	private void __Scan()
	{
		// All device queries run on a new thread here; only _on_thread_updateUI touches views.
		Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				BackendDeviceAPI beDevice = BackendDeviceAPI.getInstance();
				List<DiscoveredDevice> devices = RepeaterHelper.GetRepeaterServices(false);
				// The body runs once. With no repeater found, it waits 5 seconds and looks again
				// once. With a repeater, the first device is queried, and a null or empty answer
				// is requested a second time.
				for (int attempt=0;attempt<1;attempt++)// retry only for one repeater
				{
					if(devices.size() == 0)
					{
						try
						{
							Thread.sleep(5000);
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}
						devices = RepeaterHelper.GetRepeaterServices(false);
					}

					if (devices.size() > 0)
					{
						DiscoveredDevice device = devices.get(0);

						String uri = BeRequestBuilder.BuildDeviceAPI(device, "WifiNeighborAPsGet");
						m_found_nets = beDevice.GetRepeaterAPsAvailable(uri);
						if(m_found_nets == null || m_found_nets.size() == 0)
						{
							m_found_nets = beDevice.GetRepeaterAPsAvailable(uri);
						}
					}
					else
					{
						m_found_nets = new ArrayList<>();
					}
				}

				// Turning null into an empty list lets the grouping, sorting and adapter treat no
				// answer like no networks.
				if (m_found_nets == null)
				{
					m_found_nets = new ArrayList<>();
				}
				// Grouping returns HashMap values in no fixed order, so the sort must come after
				// it.
				m_found_nets = __GroupBySSID(m_found_nets);
				m_found_nets = __Sort(m_found_nets);

				_on_thread_updateUI();
			}
		};
		new Thread(runnable).start();
	}

    private void _on_thread_updateUI()
	{
		((RepeaterManualSetup)getContext()).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				RepeaterManualSetup activity = (RepeaterManualSetup)getContext();
				// A new adapter per scan also resets every weak-signal warning flag to false.
				Wiz_AvailableNetworksAdapter adapter = new Wiz_AvailableNetworksAdapter(activity, m_found_nets);
				m_list.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				__UpdateUI_State(false);
			}
		} );
	}

	/**
	 * Keeps one entry per SSID: the one with the highest getSignal(). On a tie the first one seen
	 * stays, and null entries are skipped. Example: A at 40, A at 60 and B at 50 give A(60) and
	 * B(50).
	 */
	private List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> __GroupBySSID(List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> lst)
	{
		if (lst == null) return new ArrayList<>();

		HashMap<String, wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> strongestBySSID = new HashMap<>();
		for (wifinetwork.WifiNeighborAPsGet.NeighborAPInfo o : lst)
		{
			if(o == null) continue;
			if (strongestBySSID.containsKey(o.getSsid()) == false)
			{
				strongestBySSID.put(o.getSsid(), o);
				continue;
			}

			wifinetwork.WifiNeighborAPsGet.NeighborAPInfo old_obj = strongestBySSID.get(o.getSsid());
			if(o.getSignal() > old_obj.getSignal())
			{
				// this new OBJ has better signal then old one
				strongestBySSID.put(o.getSsid(), o);
			}
		}

		return new ArrayList<>(strongestBySSID.values());
	}

	private List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> __Sort(List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> source)
	{
		// A null list, or one of zero or one items, is returned as the same object; longer lists
		// are sorted in a copy. Example: signals 30, 80, 55 become 80, 55, 30.
		if(source == null || source.size() <= 1) return source;
		List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> list = new ArrayList<>(source);

		Collections.sort
		(
			list,
			new Comparator<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo>()
			{
				@Override
				public int compare(wifinetwork.WifiNeighborAPsGet.NeighborAPInfo item1, wifinetwork.WifiNeighborAPsGet.NeighborAPInfo item2)
				{
					// strongest signal first
					return Integer.compare(item2.getSignal(), item1.getSignal());
				}
			}
		);

		return list;
	}

	@Override
	protected void onStepOpened(boolean animated)
	{
		// A scan starts on every opening, so coming back to this step refreshes the list.
		__Scan();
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
		// A footer click reaches here through markAsUncompleted, so that also clears the
		// selection.
		m_strSelectedSSID = null;
	}

	@Override
	public String getStepData()
	{
		return m_strSelectedSSID;
	}

	@Override
	public String getStepDataAsHumanReadableString()
	{
		return getStepData();
	}

	@Override
	public void restoreStepData(String s)
	{
		m_strSelectedSSID = s;
	}

	@Override
	protected IsDataValid isStepDataValid(String stepData)
	{
		// Any non-empty SSID is valid; null or empty text is not.
		return new IsDataValid((stepData != null && stepData.length() > 0) ? true : false);
	}
}
