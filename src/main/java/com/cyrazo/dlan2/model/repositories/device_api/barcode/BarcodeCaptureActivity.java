/*
 * Decodes a barcode from a single camera preview frame and treats the text as a product code (FF).
 * The frame is captured and decoded on a worker thread, and the result is posted back to the UI
 * thread. There, UpdateResultFields checks three cases in order: the code is on the not-supported
 * list, the code is in the product catalogue, or the code is unknown. Each case sends its own
 * statistics event. The product type and mesh flag come from the starting intent and are passed on
 * unchanged.
 */
package com.cyrazo.dlan2.model.repositories.device_api.barcode;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.Constants;
import com.cyrazo.dlan2.model.repositories.Products.ListDLANsNotSupportedForSetup;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.cyrazo.dlan2.view.SelectedPackageConfirm;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import standin.Camera;

/**
 * Reads the product code (FF) from a barcode in one camera frame and goes on like a code typed in
 * SelectNewProduct: unsupported code → warning dialog, known code → SelectedPackageConfirm,
 * unknown code → message.
 */
public class BarcodeCaptureActivity extends BaseActivityActionBar
{
	/**
	 * The name of a Constants.ProductType, stored as a string rather than the enum because it is
	 * forwarded as an intent extra and stored in SelectedProductHelper.
	 */
	private String m_ProductType;
	private boolean m_ProductMesh;

	private TextView m_textResult;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.barcode_capture);
		setTitle(getString(R.string.barcode_capture_title));

		// The scan from SelectProductType passes no type.
		final Bundle extras = getIntent().getExtras();
		// A missing extra falls back to the name of ProductType.Magic, and a missing mesh flag
		// falls back to false.
		m_ProductType = extras.getString("ProductType", Constants.ProductType.Magic.name());
		m_ProductMesh = extras.getBoolean("ProductMesh", false);

		m_textResult = findViewById(R.id.text);

		// Capturing and decoding run off the UI thread. Views are only touched inside the runnable
		// passed to runOnUiThread.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// A one-element array lets the anonymous callback hand its result out. It is read
				// once takePreviewFrame has returned.
				final String[] code = new String[1];
				Camera.takePreviewFrame(new Camera.PreviewCallback()
				{
					@Override
					public void onPreviewFrame(byte[] data, int width, int height)
					{
						// Stays null when no barcode could be decoded.
						code[0] = __Decode(data, width, height);
					}
				});

				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// The worker can finish after the user has left the screen, so nothing is
						// written into a finishing or destroyed activity.
						if (isFinishing() || isDestroyed())
							return;
						if (code[0] == null)
							m_textResult.setText(R.string.barcode_capture_not_found);
						else
							UpdateResultFields(code[0]);
					}
				});
			}
		}).start();
	}

	/**
	 * Returns the text of the barcode in the luminance frame, or null when none is found.
	 */
	private static String __Decode(byte[] data, int width, int height)
	{
		try
		{
			// Uses the first width*height bytes of the frame as luminance, cropped to the whole
			// frame and not mirrored.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
			// TRY_HARDER makes the reader spend more time per frame in exchange for finding more
			// barcodes. MultiFormatReader tries every format it supports.
			hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
			// Surrounding whitespace is trimmed, so the catalogue lookup compares only the code
			// itself.
			return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText().trim();
		}
		catch (Exception e)
		{
			// Every decode failure, including finding no barcode, is logged and returned as null.
			LogUtils.error("BarcodeCaptureActivity->__Decode: " + e.toString());
			return null;
		}
	}

	/**
	 * The same checks and next screens as SelectNewProduct.UpdateResultFields for a typed code.
	 */
	private void UpdateResultFields(final String _ScannedFF)
	{
		// The not-supported list is checked first. A code that is on it and also in the catalogue
		// therefore gets the warning, not the confirmation.
		if (ListDLANsNotSupportedForSetup.Find(_ScannedFF))
		{
			StatisticsHelper.SendEvent(
					StatisticsHelper._PRODUCT_SUPPORT_STATUS_.FF_UNSUPPORTED.name(),
					_ScannedFF);

			m_textResult.setText("");

			final Dialog myDialog = new Dialog(BarcodeCaptureActivity.this);
			myDialog.setContentView(R.layout.standard_dialog_1_button);

			final TextView title = myDialog.findViewById(R.id.title);
			title.setText(R.string.common_attention);

			final TextView text = myDialog.findViewById(R.id.text);
			text.setText(R.string.installation__warning_unsupported_dlan);

			// The warning can only be closed with OK, and the scan screen stays open behind it.
			myDialog.setCancelable(false);
			myDialog.setCanceledOnTouchOutside(false);

			final Button ok = myDialog.findViewById(R.id.btnOK);
			ok.setText(R.string.common_ok);
			ok.setOnClickListener(new View.OnClickListener()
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

		// Null from the catalogue lookup means the code is unknown, which is handled below.
		final ProductFF product = ListProductFF.getInstance().Get(_ScannedFF);
		if (product != null)
		{
			// The selection is kept in the static SelectedProductHelper fields and is also sent as
			// extras to SelectedPackageConfirm.
			SelectedProductHelper.FF = _ScannedFF;
			SelectedProductHelper.Mesh = m_ProductMesh;
			SelectedProductHelper.Type = m_ProductType;

			StatisticsHelper.SendEvent(
					StatisticsHelper._PRODUCT_SUPPORT_STATUS_.FF_SUPPORTED.name(),
					_ScannedFF);

			m_textResult.setText(product.Name);

			final Intent intent = new Intent(BarcodeCaptureActivity.this, SelectedPackageConfirm.class);
			intent.putExtra("FF", _ScannedFF);
			intent.putExtra("ProductType", m_ProductType);
			intent.putExtra("ProductMesh", m_ProductMesh);
			startActivity(intent);

			return;
		}

		m_textResult.setText(R.string.manual_selection_unknown_code);

		StatisticsHelper.SendEvent(
				StatisticsHelper._PRODUCT_SUPPORT_STATUS_.FF_UNKNOWN.name(),
				_ScannedFF);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without adding any items to the menu.
		return true;
	}
}
