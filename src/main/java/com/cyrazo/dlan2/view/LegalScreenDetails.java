/*
 * Shows one legal text chosen by the extras LegalScreenDetails receives from LegalScreen. A
 * nonzero "id" selects a raw resource that is rendered as HTML with tappable links; otherwise the
 * "file" asset is shown as plain text. The screen title comes from the "title" extra when one is
 * present.
 */
package com.cyrazo.dlan2.view;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.AssetsHelper;
import com.cyrazo.dlan2.model.unsorted.RawHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

public class LegalScreenDetails extends BaseActivityActionBar
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legal_screen_details);

		String title = getIntent().getStringExtra("title");
		// Without a title extra the activity keeps its default title.
		if (title != null)
			setTitle(title);
		
		TextView text = findViewById(R.id.text);
		
		// Defaults to 0 when the extra is missing, which selects the asset branch.
		int resID = getIntent().getIntExtra("id", 0);
		String filename = getIntent().getStringExtra("file");

		// no raw resource given: show the text file from the assets
		if (resID == 0)
		{
			text.setVisibility(View.VISIBLE);
			AssetsHelper assets = new AssetsHelper();
			// Asset text is shown as plain text, with one line separator added at the end.
			text.setText(assets.loadAsset(filename)+System.lineSeparator());
		}
		else
		{
			text.setVisibility(View.VISIBLE);
			// Two HTML line breaks are added after the resource text, and LinkMovementMethod makes
			// its links tappable.
			text.setText(Html.fromHtml(RawHelper.loadStringFromRawResource(getResources(), resID) + "<br><br>"));
			text.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
		mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_legal_screen_details), null);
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
