/*
 * Lists four legal entries. Tapping the privacy policy opens its URL in a browser, and tapping any
 * other entry opens LegalScreenDetails with that entry's title, file name and raw resource id.
 * Container holds each entry's data, and StableArrayAdapter draws each entry's Name in a one-line
 * row.
 */
package com.cyrazo.dlan2.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class LegalScreen extends BaseActivityActionBar
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legal_screen);
		
		setTitle(getString(R.string.legal_title));

		// List order sets the row positions. Name and Title are the same string for every entry.
		// Raw-resource entries have an empty file name, while licenses has id 0 and a file name,
		// which tells the details screen to read it from assets.
		ArrayList<Container> list = new ArrayList<Container>();
		list.add(new Container(getString(R.string.common_imprint), getString(R.string.common_imprint), "", R.raw.imprint));
		list.add(new Container(getString(R.string.privacy_policy), getString(R.string.privacy_policy), "", R.raw.privacy_policy));
		list.add(new Container(getString(R.string.common_terms), getString(R.string.common_terms), "", R.raw.terms_and_conditions));
		list.add(new Container(getString(R.string.common_licenses), getString(R.string.common_licenses), "licenses.txt", 0));
		
		final StableArrayAdapter adapter = new StableArrayAdapter(this, list);
		
		ListView legalListView = findViewById(R.id.list);
		legalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) 
			{
				// The adapter's item at this position is the Container built above.
				Container container = (Container) parent.getItemAtPosition(position);

				// The privacy policy row is told apart by its resource id, not by its position.
				if(container.ResID == R.raw.privacy_policy)
				{
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)));
					startActivity(browserIntent);
				}
				else
				{
					Intent details = new Intent(LegalScreen.this, LegalScreenDetails.class);
					// These extra keys must match the keys LegalScreenDetails reads.
					details.putExtra("title", container.Title);
					details.putExtra("file", container.Filename);
					details.putExtra("id", container.ResID);
					startActivity(details);
				}
			}
		});
		
		legalListView.setAdapter(adapter);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
		mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_legal_screen), null);
	}
	
	/**
	 * Item ids are the positions and are declared stable; this holds because the list is filled
	 * once in onCreate and never changed.
	 */
	private class StableArrayAdapter extends ArrayAdapter<Container>
	{
		List<Container> m_list = new ArrayList<Container>();
		
		LayoutInflater m_inflater;
		
		public StableArrayAdapter(Context context, List<Container> objects)
		{
			super(context, android.R.layout.simple_list_item_1, objects);
            m_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Keeps its own reference to the list so getView can read each Container's Name.
			m_list = objects;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// A new row is inflated on every call; convertView is not used.
			View view = m_inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
			
			TextView tvName = view.findViewById(android.R.id.text1);
			tvName.setText(m_list.get(position).Name);
            // The row's text view carries its Container as a tag.
            tvName.setTag(m_list.get(position));
			
			return view;
		}
		
		@Override
		public long getItemId(int position)
		{
			return position;
		}
		
		@Override
		public boolean hasStableIds()
		{
			return true;
		}
	}
	/**
	 * Immutable description of one legal entry.
	 */
	private class Container
	{
		final public String Name;
		final public String Filename;
		final public String Title;
		final public int ResID;
		
		public Container(String Name, String Title, String Filename, int resID)
		{
			this.Name = Name;
			this.Title = Title;
			this.Filename = Filename;
			this.ResID = resID;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == R.id.action_settings) 
		{
			// The settings item is consumed without any action.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
