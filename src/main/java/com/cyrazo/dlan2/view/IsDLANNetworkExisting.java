/*
 * Asks whether a network already exists and then shows one of several answer panels, picked from
 * the reply, the product's WiFi flag and whether it is a single device or a package. All panels
 * live in one layout; m_ActiveCase names the current one and _UpdateUI makes only that panel
 * visible. The WiFi flag and device count are read once in onCreate, and if the product cannot be
 * resolved they fall back to no WiFi and two devices. Each reply to the question sends a
 * statistics event. The "yes" button on every answer panel opens NetworkOverviewActivity, and back
 * or home returns to the question before leaving the screen.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class IsDLANNetworkExisting extends BaseActivityActionBar
{
	/**
	 * S1 is the question panel; the other values name answer panels, and each value maps to one
	 * RelativeLayout below.
	 */
	private enum ScreenCase
    {
	   S1,
	   S3, // for Single dLAN product
	   S4, // for dLAN package
	   S5, // WiFi-ENABLED device(Single)
	   S6, // LAN ONLY device(Single)
	   S7  //dlan package
    }
	
	/**
	 * Panel containers; after _UpdateUI exactly one is VISIBLE and the rest are GONE.
	 */
	private RelativeLayout m_S1;
	private RelativeLayout m_S3;
	private RelativeLayout m_S4;
	private RelativeLayout m_S5;
	private RelativeLayout m_S6;
	private RelativeLayout m_S7;
	
	private ScreenCase m_ActiveCase;
	
	/**
	 * Set once in onCreate; chooses between the S5 and S6 panels and between the WiFi and LAN
	 * single-device events.
	 */
	private boolean m_bWiFi;
	/**
	 * A count of 1 is treated as a single device; any other value is handled as a package.
	 */
	private int m_nDevicesCount;
	private ProductFF m_product;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.is_dlan_network_existing);

		setTitle(getString(R.string.add_unsupported_dlans_title));

		// The same variable is reused to give the second description on both the S5 and S7 panels
		// the app typeface.
		TextView tvDescription2 = findViewById(R.id.text2_s5);
		tvDescription2.setTypeface(App.CyrazoTypeface);
		tvDescription2 = findViewById(R.id.text2_s7);
		tvDescription2.setTypeface(App.CyrazoTypeface);

		m_S1 = findViewById(R.id.s1_ask);
		m_S3 = findViewById(R.id.s3_i1);
		m_S4 = findViewById(R.id.s4_i3);
		
		m_S5 = findViewById(R.id.s5_e1w);
		m_S6 = findViewById(R.id.s6_e1l);
		m_S7 = findViewById(R.id.s7_e3);
		
		// Any exception during the lookup falls back to the same values as a missing product.
		try
		{
			m_product = ListProductFF.getInstance().Get(getIntent().getStringExtra("FF"));
			
			if(m_product == null)//security fallback
			{
				m_bWiFi = false;
				// The fallback count of 2 sends a missing product down the package paths, which
				// are the ones that pass a null FF to the statistics call.
				m_nDevicesCount = 2;
			}
			else//by default
			{
				m_bWiFi = m_product.HasWiFi;
				m_nDevicesCount = m_product.DevicesCount();				
			}
		}
		catch (Exception e)
		{
			LogUtils.error(e.toString());

			m_bWiFi = false;
			m_nDevicesCount = 2;
		}
		
		// Starts on the question panel; the first _UpdateUI call at the end of onCreate shows only
		// that panel.
		m_ActiveCase = ScreenCase.S1;
		
		TextView tvDescription2S3 = findViewById(R.id.tvDescription2_s3);
		SpannableString s=new SpannableString(getString(R.string.fix_dlan_unsupported_single_dlan_text2));
		// Underlining the whole string makes it look like a link; the click listener below opens
		// SupportScreen.
		s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
		
		tvDescription2S3.setText(s);
		tvDescription2S3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(IsDLANNetworkExisting.this, SupportScreen.class));
			}
		});
		
		TextView tvDescription1aS3 = findViewById(R.id.tvDescription1a_s3);
		// Parsed as HTML and given LinkMovementMethod so anchors inside the string resource can be
		// tapped.
		tvDescription1aS3.setText(Html.fromHtml(getString(R.string.fix_dlan_unsupported_single_dlan_text1a)));
		tvDescription1aS3.setClickable(true);  
		tvDescription1aS3.setMovementMethod(LinkMovementMethod.getInstance());
		
		TextView tvDescription1bS3 = findViewById(R.id.tvDescription1b_s3);
		tvDescription1bS3.setText(Html.fromHtml(getString(R.string.fix_dlan_unsupported_single_dlan_text1b)));
		tvDescription1bS3.setClickable(true);  
		tvDescription1bS3.setMovementMethod(LinkMovementMethod.getInstance());	
		
		findViewById(R.id.btnYes_s1).setOnClickListener(new View.OnClickListener()
		{						
			@Override
			public void onClick(View v)
			{
				// Yes: a single device goes to S5 with WiFi or S6 without, and anything else goes
				// to S7. A WiFi single device, for example, shows S5 and sends the WiFi single
				// event.
				if(m_nDevicesCount == 1)
				{
					m_ActiveCase = (m_bWiFi) ? ScreenCase.S5 : ScreenCase.S6;
					StatisticsHelper.SendEvent((m_bWiFi? StatisticsHelper._UPSUPPORTED_INSTALL_.Unsuported_Instal_hasNet_WiFi_Single : StatisticsHelper._UPSUPPORTED_INSTALL_.Unsuported_Instal_hasNet_LAN_Single).name(), m_product.FF);
				}
				else
				{
					StatisticsHelper.SendEvent(StatisticsHelper._UPSUPPORTED_INSTALL_.Unsuported_Instal_hasNet_LAN_Package.name(), m_product == null ? null : m_product.FF);
					m_ActiveCase = ScreenCase.S7;
				} 
				
				_UpdateUI();
			}
		});
		
		findViewById(R.id.btnNo_s1).setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				 // No: a single device goes to S3 and a package goes to S4; the event sent is
				 // picked from the chosen panel and, for S3, the WiFi flag.
				 m_ActiveCase = (m_nDevicesCount == 1) ? ScreenCase.S3 : ScreenCase.S4;
				 
				 if(m_ActiveCase == ScreenCase.S4)
				 {
					 StatisticsHelper.SendEvent(StatisticsHelper._UPSUPPORTED_INSTALL_.Unsuported_Instal_NoNet_LAN_Package.name(), m_product == null ? null : m_product.FF);
				 }
				 else
				 {
					 StatisticsHelper.SendEvent((m_bWiFi ? StatisticsHelper._UPSUPPORTED_INSTALL_.Unsuported_Instal_NoNet_WiFi_Single : StatisticsHelper._UPSUPPORTED_INSTALL_.Unsuported_Instal_NoNet_LAN_Single).name(), m_product.FF);
				 }
				 
				_UpdateUI();
			}
		});
		
		findViewById(R.id.btnYes_s3).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Every answer panel's yes button starts the same network overview screen with no
				// extras.
				Intent mainOverView = new Intent(IsDLANNetworkExisting.this, NetworkOverviewActivity.class);
				startActivity(mainOverView);
			}
		});
		
		findViewById(R.id.btnYes_s4).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent mainOverView = new Intent(IsDLANNetworkExisting.this, NetworkOverviewActivity.class);
				startActivity(mainOverView);
			}
		});
		
		findViewById(R.id.btnYes_s5).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent mainOverView = new Intent(IsDLANNetworkExisting.this, NetworkOverviewActivity.class);
				startActivity(mainOverView);
			}
		});		
		
		findViewById(R.id.btnYes_s6).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent mainOverView = new Intent(IsDLANNetworkExisting.this, NetworkOverviewActivity.class);
				startActivity(mainOverView);
			}
		});
		
		findViewById(R.id.btnYes_s7).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent mainOverView = new Intent(IsDLANNetworkExisting.this, NetworkOverviewActivity.class);
				startActivity(mainOverView);
			}
		});
		
		_UpdateUI();
	}
	
	private void _UpdateUI()
	{
		// GONE, not INVISIBLE, so hidden panels take no space in the layout.
		m_S1.setVisibility(m_ActiveCase == ScreenCase.S1 ? View.VISIBLE : View.GONE);
		m_S3.setVisibility(m_ActiveCase == ScreenCase.S3 ? View.VISIBLE : View.GONE);
		m_S4.setVisibility(m_ActiveCase == ScreenCase.S4 ? View.VISIBLE : View.GONE);
		
		m_S5.setVisibility(m_ActiveCase == ScreenCase.S5 ? View.VISIBLE : View.GONE);
		m_S6.setVisibility(m_ActiveCase == ScreenCase.S6 ? View.VISIBLE : View.GONE);
		m_S7.setVisibility(m_ActiveCase == ScreenCase.S7 ? View.VISIBLE : View.GONE);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
		mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_is_dlan_net_existing_screen), null);
	}
	
	@Override
    public void onBackPressed()
    {
    	// From an answer panel, back returns to the question; only from S1 does it leave the
    	// screen.
    	if(m_ActiveCase == ScreenCase.S1)
    	{
    		super.onBackPressed();
    	}
    	else
    	{
    		m_ActiveCase = ScreenCase.S1;
            _UpdateUI();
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
		if(item.getItemId() == android.R.id.home)
		{
			// Mirrors back handling, but leaves S1 through finish() instead of the default back
			// behaviour.
			if(m_ActiveCase == ScreenCase.S1)
	    	{
				finish();
	    	}
	    	else
	    	{
	    		m_ActiveCase = ScreenCase.S1;
	            _UpdateUI();
	    	}
			return true;
		}
		
		int id = item.getItemId();
		// The settings item is consumed without any action.
		if (id == R.id.action_settings)
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
