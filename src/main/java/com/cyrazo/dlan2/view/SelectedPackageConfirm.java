/*
 * Confirms a product chosen by its code: it shows the product's name and image and a name-sorted
 * list of its devices, then routes the Yes button into an installation flow. The code comes from
 * the "FF" extra, or from SelectedProductHelper.FF when that extra is missing. An unknown code, or
 * any exception while filling the header, closes the screen before the list or buttons are set up.
 * The Yes handler picks the next screen from the product type and from whether a Magic or dLAN
 * network already exists, and forwards the code as "FF".
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.Constants;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.view.mesh.MeshInstallationStep1;
import com.cyrazo.dlan2.viewmodel.ProductDetailsAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectedPackageConfirm extends BaseActivityActionBar
{
	/**
	 * Set once in onCreate; non-null by the time the list and button handlers are installed,
	 * because every failure path returns first.
	 */
	private ProductFF product = null;
	private ListView m_ListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selected_package_confirm);
		
		setTitle(getString(R.string.confirm_product_title));
		
		try
		{
			String getProduct = getIntent().getStringExtra("FF");
			if(getProduct == null)
				getProduct = SelectedProductHelper.FF;
			
			// Records the requested code before the lookup, so a crash report shows which code was
			// being confirmed.
			FirebaseCrashlytics.getInstance().setCustomKey("SelectedPackageConfirm FF", getProduct);
			
			this.product = ListProductFF.getInstance().Get(getProduct);
			if(this.product == null)
			{
				FirebaseCrashlytics.getInstance().setCustomKey("SelectedPackageConfirm-onCreate - product not found", "true");
				finish();
				return;
			}
			
			TextView tv = findViewById(R.id.tvDescription);
			tv.setText(product.Name);
			
			// Looks up the drawable by the resource name stored on the product; getIdentifier
			// returns 0 when no drawable has that name.
			final int resID = getResources().getIdentifier(product.ProductImage,
					"drawable", this.getApplicationContext().getPackageName());
			
			ImageView image = findViewById(R.id.image);
			image.setImageResource(resID);
			
			// Stores the catalog's code in the helper; every forward intent below reads the code
			// from there, not from the extra.
			SelectedProductHelper.FF = product.FF;
		}
		catch(Exception e)
		{
			LogUtils.error(e.toString());
			// Any exception during setup closes the screen rather than showing a partly filled
			// header.
			FirebaseCrashlytics.getInstance().setCustomKey("SelectedPackageConfirm-onCreate", e.toString());
			finish();
			return;
		}
		
		m_ListView = findViewById(R.id.list);
		
		final List<DeviceMT> _Devices = product.GetDevices();
		// Sorts in place, in ascending order, using case-sensitive String.compareTo on
		// ProductName, so "B" sorts before "a".
		Collections.sort(_Devices, new Comparator<DeviceMT>()
		{
			public int compare(DeviceMT l, DeviceMT r)
			{
				return (l.ProductName).compareTo(r.ProductName);
			}
		});
		
		m_ListView.setAdapter(new ProductDetailsAdapter(SelectedPackageConfirm.this, _Devices));
		
		findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		
		findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Sends an extra statistics event for products whose country is "US", ignoring
				// case, before the normal routing.
				if(product.Country.compareToIgnoreCase("US") == 0)
				{
					StatisticsHelper.SendEvent("1_14_US_device", product.FF);
				}
				
				if(product.Type == Constants.ProductType.Repeater)
				{
					Intent intent;
					// Exactly one repeater name, matched case-sensitively, gets its own plugin
					// screen; every other repeater uses RepeaterPlugin.
					if(product.Name.equals("cyrazo WiFi 5 Repeater 1200"))
						intent = new Intent(SelectedPackageConfirm.this, Repeater1200Plugin.class);
					else
						intent = new Intent(SelectedPackageConfirm.this, RepeaterPlugin.class);
					
					intent.putExtra("FF", SelectedProductHelper.FF);
					startActivity(intent);
				}
				else if(product.Type == Constants.ProductType.Magic)
				{
					// An existing Magic network always takes priority, so the device is added to
					// it whatever the package size.
					if (App.Networks.ExistMagicNet())
					{
						final Intent intent = new Intent(SelectedPackageConfirm.this, AddMagicDevice.class);
						intent.putExtra("FF", SelectedProductHelper.FF);
						startActivity(intent);
					}
					else
					{
						// A package with exactly one device goes to a warning screen that is given
						// no "FF" extra; packages with two or more go to the mesh or standard
						// installation guide.
						if(product.DevicesCount() == 1)
						{
							StatisticsHelper.SendEvent(
									StatisticsHelper._UPSUPPORTED_INSTALL_.Magic_LAN_Single_SelectedToInstall.name(),
									SelectedProductHelper.FF);
							startActivity(new Intent(SelectedPackageConfirm.this, WarningInstallSingleMagic.class));
						}
						else
						{
							final Class next = product.Mesh ? MeshInstallationStep1.class : InstallationGuide.class;
							final Intent intent = new Intent(SelectedPackageConfirm.this, next);
							intent.putExtra("FF", SelectedProductHelper.FF);
							startActivity(intent);
						}
					}
				}
				else if (product.Type == Constants.ProductType.dLAN)
				{
					// if there is an existing dLAN network - install the device there
					if (App.Networks.ExistDLanNet())
					{
						final Intent intent = new Intent(SelectedPackageConfirm.this, AddDLANDevice.class);
						intent.putExtra("FF", SelectedProductHelper.FF);
						startActivity(intent);
						
						return;
					}
					else
					{
						// For example, two devices with WiFi go to the installation guide, while
						// one device, or several devices without WiFi, go to the question about an
						// existing dLAN network.
						final boolean isHotspot = product.DevicesCount() > 1 && product.HasWiFi;
						if(isHotspot)
						{
							Intent intent = new Intent(SelectedPackageConfirm.this, InstallationGuide.class);
							intent.putExtra("FF", SelectedProductHelper.FF);
							startActivity(intent);
						}
						else
						{
							Intent intent = new Intent(SelectedPackageConfirm.this, IsDLANNetworkExisting.class);
							intent.putExtra("FF", SelectedProductHelper.FF);
							startActivity(intent);
						}
					}
				}
			}
		});
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		FirebaseAnalytics.getInstance(getApplicationContext()).setCurrentScreen(this, getString(R.string.screen_name_confirm_selected_product_screen), null);
	}
	
	@Override
    public void onBackPressed()
    {
        // Back simply closes this screen, without running any other handling.
        finish();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home finishes the activity but still falls through, so super also sees the item.
		if (item.getItemId() == android.R.id.home)
			finish();
		
		int id = item.getItemId();
		if (id == R.id.action_settings)
			return true;
		
		return super.onOptionsItemSelected(item);
	}
}
