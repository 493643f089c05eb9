/*
 * Lets the user pick a product to set up by typing its code, opening a product list, or scanning a
 * barcode. Product type and mesh flag come from intent extras, or from the static
 * SelectedProductHelper fields when the intent has no extras. Every path that leaves this screen
 * writes both values back to the helper and also passes them as extras. Each edit of the typed
 * code runs UpdateResultFields, which sorts the text into one of four outcomes: too short,
 * unsupported (a modal dialog), known (opens SelectedPackageConfirm) or unknown (a message), and
 * sends statistics events for each one except too short.
 */
package com.cyrazo.dlan2.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.Constants;
import com.cyrazo.dlan2.model.repositories.Products.ListDLANsNotSupportedForSetup;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.repositories.device_api.barcode.BarcodeCaptureActivity;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SelectNewProduct extends BaseActivityActionBar
{	
	/**
	 * Type name forwarded unchanged to every next screen; with extras present but no "ProductType"
	 * key it becomes the name of ProductType.Magic.
	 */
	private String m_ProductType;
	private boolean m_ProductMesh;
	
	private TextView	m_textResult;
	private TextInputLayout	m_layoutFF;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_new_product);
		setTitle(getString(R.string.select_new_product_title));
		
		final Bundle extras = getIntent().getExtras();
		// The helper fallback works because every forward path in this class stores Type and Mesh
		// in SelectedProductHelper before starting the next activity.
		if (extras == null)
		{
			FirebaseCrashlytics.getInstance().setCustomKey("SelectNewProduct", "SelectNewProduct->onCreate - no bundle extras - using global values!");
			m_ProductType = SelectedProductHelper.Type;
			m_ProductMesh = SelectedProductHelper.Mesh;
		}
		else
		{
			m_ProductType = extras.getString("ProductType", Constants.ProductType.Magic.name());
			m_ProductMesh = extras.getBoolean("ProductMesh", false);
		}
		
		m_textResult = findViewById(R.id.tvResult);
		
		m_layoutFF = findViewById(R.id.layoutFFnumber);
		
		((TextView)findViewById(R.id.tvOR)).setText(
				"\u2500\u2500\u2500\u2500\u2500\u2500" + "    " + getString(R.string.select_new_product_details2) + "    \u2500\u2500\u2500\u2500\u2500\u2500");
		((TextView)findViewById(R.id.tvDetails2)).setText(
				"\u2500\u2500\u2500\u2500\u2500\u2500" + "    " + getString(R.string.select_new_product_details2) + "    \u2500\u2500\u2500\u2500\u2500\u2500");
		
		// The list button hides the keyboard first so the product list opens without it covering
		// the screen.
		findViewById(R.id.btnProductList).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				StatisticsHelper.SendEvent(
						"select product",
						StatisticsHelper._PRODUCT_SELECTED_BY_.LIST.name());
				FirebaseCrashlytics.getInstance().setCustomKey("SelectNewProduct", "btnProductList");
				
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						v.getWindowToken(), 0);
				
				// Mirrors the values into the helper so that the fallback in onCreate finds them
				// if this screen is recreated without extras.
				SelectedProductHelper.Mesh = m_ProductMesh;
				SelectedProductHelper.Type = m_ProductType;
				
				final Intent intent = new Intent(SelectNewProduct.this, ProductListActivity.class);
				intent.putExtra("ProductType", m_ProductType);
				intent.putExtra("ProductMesh", m_ProductMesh);
				startActivity(intent);
			}
		});
		
		// Null takes the first early-return branch and clears the result text before any input
		// exists.
		UpdateResultFields(null);
		
		m_layoutFF.getEditText().addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Turns on the field's error state below four characters, e.g. "123" enables it
				// and "1234" disables it; no error text is set here.
				m_layoutFF.setErrorEnabled(s.length() < 4);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				// Runs the lookup on the whole text after every edit, so a known code opens the
				// confirm screen as soon as its last character is typed.
				UpdateResultFields(s.toString());
			}
		});
		
		final Button btnScan = findViewById(R.id.btnScan);
		
		// Case-insensitive match on the manufacturer string, guarded against a null
		// Build.MANUFACTURER; on a match the scan option is removed.
		final boolean bIsAmazonDevice = Build.MANUFACTURER != null && Build.MANUFACTURER.compareToIgnoreCase("Amazon") == 0;
		btnScan.setEnabled(!bIsAmazonDevice);
		// INVISIBLE rather than GONE keeps the button's space in the layout, so the other views do
		// not shift.
		btnScan.setVisibility(bIsAmazonDevice ? View.INVISIBLE : View.VISIBLE);
		
		btnScan.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				StatisticsHelper.SendEvent(
						"select product",
						StatisticsHelper._PRODUCT_SELECTED_BY_.SCAN.name());
				FirebaseCrashlytics.getInstance().setCustomKey("SelectNewProduct", "m_btnScan");
				
				SelectedProductHelper.Mesh = m_ProductMesh;
				SelectedProductHelper.Type = m_ProductType;
				
				final Intent intent = new Intent(SelectNewProduct.this, BarcodeCaptureActivity.class);
				intent.putExtra("AutoFocus", true);
				intent.putExtra("UseFlash", false);
				intent.putExtra("ProductType", m_ProductType);
				intent.putExtra("ProductMesh", m_ProductMesh);
				startActivity(intent);
			}
		});
		
		// Keeps the soft keyboard hidden on entry, even though the screen contains a text field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		FirebaseAnalytics.getInstance(getApplicationContext()).setCurrentScreen(
				SelectNewProduct.this, getString(R.string.screen_name_select_new_product), null);
	}
	
	/**
	 * Rejects the code silently when it is under 4 characters, or under 5 when it starts with "0":
	 * "123" and "0123" clear the result, while "1234" and "01234" go on to the lookups.
	 */
	private void UpdateResultFields(final String _ManualEnteredFF)
	{
		if (_ManualEnteredFF == null || _ManualEnteredFF.length() < 4 || (_ManualEnteredFF.startsWith("0") && _ManualEnteredFF.length() < 5))
		{
			m_textResult.setText("");
			return;
		}
		
		// The unsupported list is checked before the catalog, so a code found in both is treated
		// as unsupported.
		if (ListDLANsNotSupportedForSetup.Find(_ManualEnteredFF))
		{
			StatisticsHelper.SendEvent(
					"select product",
					StatisticsHelper._PRODUCT_SELECTED_BY_.MANUALLY.name());
			StatisticsHelper.SendEvent(
					StatisticsHelper._PRODUCT_SUPPORT_STATUS_.FF_UNSUPPORTED.name(),
					_ManualEnteredFF);
			
			m_textResult.setText("");
			
			// The dialog cannot be cancelled by back or an outside touch, so only OK closes it;
			// the user stays on this screen.
			final Dialog myDialog = new Dialog(SelectNewProduct.this);
			myDialog.setContentView(R.layout.standard_dialog_1_button);
			
			final TextView title = myDialog.findViewById(R.id.title);
			title.setText(R.string.common_attention);
			
			final TextView text = myDialog.findViewById(R.id.text);
			text.setText(R.string.installation__warning_unsupported_dlan);
			
			myDialog.setCancelable(false);
			myDialog.setCanceledOnTouchOutside(false);
			
			final Button ok = myDialog.findViewById(R.id.btnOK);
			ok.setText(R.string.common_ok);
			myDialog.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					myDialog.dismiss();
				}
			});
			myDialog.show();
			
			return;
		}
		
		// A known code is stored in the helper and forwarded, so the confirm screen gets it from
		// the extra or from the helper.
		final ProductFF product = ListProductFF.getInstance().Get(_ManualEnteredFF);
		if (product != null)
		{
			SelectedProductHelper.FF = _ManualEnteredFF;
			SelectedProductHelper.Mesh = m_ProductMesh;
			SelectedProductHelper.Type = m_ProductType;
			
			final boolean bHasWifi = product.HasWiFi;
			
			StatisticsHelper.SendEvent(
					"select product",
					StatisticsHelper._PRODUCT_SELECTED_BY_.MANUALLY.name());
			StatisticsHelper.SendEvent(
					StatisticsHelper._PRODUCT_SUPPORT_STATUS_.FF_SUPPORTED.name(),
					_ManualEnteredFF);
			
			((InputMethodManager) getSystemService(SelectNewProduct.this.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					m_layoutFF.getWindowToken(), 0);
			
			// Shows the product name before navigating, so it is still visible when the user
			// returns.
			m_textResult.setText(product.Name);
			
			FirebaseCrashlytics.getInstance().setCustomKey("SelectNewProduct", "manual ff");
			final Intent intent = new Intent(SelectNewProduct.this, SelectedPackageConfirm.class);
			intent.putExtra("FF", _ManualEnteredFF);
			intent.putExtra("ProductType", m_ProductType);
			intent.putExtra("ProductMesh", m_ProductMesh);
			startActivity(intent);
			
			return;
		}
		
		// Unknown codes stay on screen with a message, and an FF_UNKNOWN event carries the typed
		// code.
		m_textResult.setText(R.string.manual_selection_unknown_code);
		
		StatisticsHelper.SendEvent(
				"select product",
				StatisticsHelper._PRODUCT_SELECTED_BY_.MANUALLY.name());
		StatisticsHelper.SendEvent(
				StatisticsHelper._PRODUCT_SUPPORT_STATUS_.FF_UNKNOWN.name(),
				_ManualEnteredFF);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without inflating any items, so the menu has no entries.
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
