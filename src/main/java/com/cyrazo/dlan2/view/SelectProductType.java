/*
 * First screen of product selection: the user picks Magic, dLAN, repeater or mesh, or jumps
 * straight to the barcode scanner or the compatibility list. On each resume, a background thread
 * loads the existing networks and records which network types exist. Until that thread finishes,
 * the Magic, dLAN and mesh buttons stay disabled, and afterwards they are all enabled.
 * CallNextScreen uses those flags to open the add-device screen for a type whose network already
 * exists, or SelectNewProduct otherwise, and stores the type and mesh flag in both
 * SelectedProductHelper and the intent extras.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.Constants;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.repositories.device_api.barcode.BarcodeCaptureActivity;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NetManager;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;


public class SelectProductType extends BaseActivityActionBar
{
	private Button m_btnMagic;
	private Button m_btnDLAN;
	private Button m_btnRepeater;
	private Button m_btnMesh;
	
	/**
	 * Written by the worker thread in _GetExistingNetworkTypes and read by CallNextScreen; each
	 * flag is false until the first check completes.
	 */
	private boolean m_bExistingMagic = false;
	private boolean m_bExistingDLAN = false;
	private boolean m_bExistingRepeater = false;
	private boolean m_bExistingMesh = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_product_type);
		
		setTitle(getString(R.string.select_product_type_title));
		
		m_btnMagic = findViewById(R.id.btnMagic);
		m_btnDLAN = findViewById(R.id.btndLAN);
		m_btnRepeater = findViewById(R.id.btnRepeater);
		m_btnMesh = findViewById(R.id.btnMesh);
		
		// The repeater button is left enabled because its route does not depend on the existence
		// flags.
		m_btnMagic.setEnabled(false);
		m_btnMesh.setEnabled(false);
		m_btnDLAN.setEnabled(false);
		
		m_btnMesh.setVisibility(View.VISIBLE);
		
		m_btnRepeater.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				FirebaseCrashlytics.getInstance().setCustomKey("SelectProductType", "Repeater");
				CallNextScreen(Constants.ProductType.Repeater, false);
			}
		});
		
		m_btnMagic.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				FirebaseCrashlytics.getInstance().setCustomKey("SelectProductType", "Magic");
				CallNextScreen(Constants.ProductType.Magic, false);
			}
		});
		
		m_btnDLAN.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				FirebaseCrashlytics.getInstance().setCustomKey("SelectProductType", "dLAN");
				CallNextScreen(Constants.ProductType.dLAN, false);
			}
		});
		
		m_btnMesh.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				FirebaseCrashlytics.getInstance().setCustomKey("SelectProductType", "Magic");
				// Mesh is routed as the Magic type with the mesh flag set, so it reaches
				// AddMagicDevice when a Magic network exists, or otherwise SelectNewProduct with
				// ProductMesh true.
				CallNextScreen(Constants.ProductType.Magic, true);
			}
		});
		
		findViewById(R.id.btnScan).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				StatisticsHelper.SendEvent(
						"select product",
						StatisticsHelper._PRODUCT_SELECTED_BY_.SCAN.name());
				
				// Scanning from here sends no type or mesh extras; only the focus and flash
				// options are passed.
				final Intent intent = new Intent(SelectProductType.this, BarcodeCaptureActivity.class);
				intent.putExtra("AutoFocus", true);
				intent.putExtra("UseFlash", false);
				startActivity(intent);
			}
		});
		
		findViewById(R.id.tvCompatible).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				final Intent intent = new Intent(SelectProductType.this, CompatibilityList.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Enables all four buttons whatever the existence flags say; the flags only affect routing.
	 */
	private void __UpdateButtons()
	{
		m_btnMagic.setEnabled(true);
		m_btnMesh.setEnabled(true);
 		m_btnRepeater.setEnabled(true);
		m_btnDLAN.setEnabled(true);
	}
	
	/**
	 * Magic with an existing Magic network goes to AddMagicDevice, dLAN with an existing dLAN
	 * network goes to AddDLANDevice, and Repeater always goes to SelectNewProduct.
	 */
	private void CallNextScreen(final Constants.ProductType type, final boolean _bIsMesh)
	{
		Class classReal = null;
		if (Constants.ProductType.Magic == type)
			classReal = m_bExistingMagic ? AddMagicDevice.class : SelectNewProduct.class;
		else if (Constants.ProductType.dLAN == type)
			classReal = m_bExistingDLAN ? AddDLANDevice.class : SelectNewProduct.class;
		else if (Constants.ProductType.Repeater == type)
			classReal = SelectNewProduct.class;
		else
			return;
		
		SelectedProductHelper.Mesh = _bIsMesh;
		SelectedProductHelper.Type = type.name();
		
		final Intent intent = new Intent(SelectProductType.this, classReal);
		intent.putExtra("ProductType", type.name());
		// Reads Mesh back from the helper just written, so the extra matches _bIsMesh.
		intent.putExtra("ProductMesh", SelectedProductHelper.Mesh);
		
		startActivity(intent);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		FirebaseAnalytics.getInstance(getApplicationContext()).setCurrentScreen(this, getString(R.string.screen_name_select_new_product), null);
		
		// Runs on every resume, so the flags reflect networks created on screens opened from here.
		_GetExistingNetworkTypes();
	}
	
	private void _GetExistingNetworkTypes()
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				LogUtils.debug("get devices from backend");
				
				// Refreshes through NetManager only when no networks are loaded yet; this possibly
				// slow call stays off the UI thread.
				if (App.Networks.Count() == 0)
					NetManager.Update();
				
				m_bExistingMagic = App.Networks.ExistMagicNet();
				m_bExistingMesh = App.Networks.ExistMeshNet();
				m_bExistingDLAN = App.Networks.ExistDLanNet();
				m_bExistingRepeater = App.Networks.ExistRepeaterNet();
				
				// View state is changed only on the UI thread, so the button update is posted back
				// there.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						__UpdateButtons();
					}
				});
			}
		}).start();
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
		// Consumes the settings item without doing anything.
		if (id == R.id.action_settings)
			return true;
		
		return super.onOptionsItemSelected(item);
	}
}
