/*
 * Walks the user through a product's installation steps one page at a time, each page showing one
 * scene's image and description. The product code comes from the "FF" intent extra, or from
 * SelectedProductHelper.FF when the extra is absent. The code is used to look up the product and
 * its scenario. Both button listeners and __SetContent share the page index m_nCurrentPage: the
 * listeners change it, and __SetContent redraws from it. Stepping back before the first page opens
 * SelectedPackageConfirm, stepping past the last page opens PairingActivity, and the back key and
 * home arrow both act as the Prev button.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.install.InstallScenario;
import com.cyrazo.dlan2.model.install.InstallScene;
import com.cyrazo.dlan2.model.install.ListScenarios;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class InstallationGuide extends BaseActivityActionBar
{
	/**
	 * Product found for the FF code; a failed lookup shows a toast but does not stop the rest of
	 * setup.
	 */
	private ProductFF m_Product;

	/**
	 * Zero-based index into the scenario's scenes, kept between 0 and ScenesCount-1 because both
	 * listeners leave the guide at the ends instead of stepping past them.
	 */
	private int m_nCurrentPage;
	private TextView m_Description;
	private Button m_Prev;
	private Button m_Next;
	private ImageView m_Image;
	/**
	 * Must be assigned before __SetContent first runs, since that method and the Next listener
	 * read ScenesCount from it.
	 */
	private InstallScenario m_InstallScenario;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.installation_guide);

		setTitle(getString(R.string.installation_guide_title));
		
		String sProductFF = getIntent().getStringExtra("FF");
		if(sProductFF == null)
		{
			sProductFF = SelectedProductHelper.FF;
		}

		// Recorded before the lookup so crash reports carry the code even when the product is not
		// found.
		FirebaseCrashlytics.getInstance().setCustomKey("InstallationGuide FF", sProductFF);

		m_Product = ListProductFF.getInstance().Get(sProductFF);
		
		if(m_Product == null)
		{
			Toast.makeText(InstallationGuide.this, R.string.installation_guide_toast_missing_product_ff, Toast.LENGTH_LONG).show();
			FirebaseCrashlytics.getInstance().setCustomKey("InstallationGuide FF not found:", sProductFF);
		}

		m_Image = findViewById(R.id.image);
		m_Description = findViewById(R.id.tvDescription);
		
		// define buttons
		m_Prev=findViewById(R.id.btnPrev);
		m_Prev.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The first page has no earlier scene, so Prev leaves for the confirmation screen;
				// it passes SelectedProductHelper values on, not the extra this screen was started
				// with.
				if (m_nCurrentPage==0)
				{
					Intent confirm = new Intent(InstallationGuide.this, SelectedPackageConfirm.class);
					confirm.putExtra("FF",SelectedProductHelper.FF);
					confirm.putExtra("ProductType", SelectedProductHelper.Type);
					InstallationGuide.this.startActivity(confirm);
				}
				else
				{
					m_nCurrentPage--; 
					__SetContent();
				}
			}
		});
		m_Next=findViewById(R.id.btnNext);
		m_Next.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// With ScenesCount 4, page 3 is the last, so Next opens pairing instead of moving
				// to page 4.
				if (m_nCurrentPage==m_InstallScenario.ScenesCount-1)
				{
					Intent installInstructionsA = new Intent(InstallationGuide.this, PairingActivity.class);
					installInstructionsA.putExtra("FF",SelectedProductHelper.FF);
					installInstructionsA.putExtra("ProductType", SelectedProductHelper.Type);
					InstallationGuide.this.startActivity(installInstructionsA);
				}
				else
				{
					m_nCurrentPage++; 
					__SetContent(); // set content after the incrementation
				}
			}
		});

		// The listeners above read the scenario only when clicked, and this runs before any click;
		// the page is reset to 0 before the first draw.
		m_InstallScenario = ListScenarios.getInstance().getScenario(m_Product);
		m_nCurrentPage = 0;
		__SetContent();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Redraws on every resume, so on first start the page is drawn both here and at the end of
		// onCreate; drawing the same page twice gives the same result.
		__SetContent();
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
		mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_installation_guide_screen), null);
	}
	
	/**
	 * Derives both button states and the scene from m_nCurrentPage alone; with ScenesCount 1, page
	 * 0 hides Prev and labels Next "Continue".
	 */
	private void __SetContent()
	{
		// change VISIBILITYof the button "Previous" - if page==0 then hide it, if not the show
		m_Prev.setVisibility(m_nCurrentPage == 0 ? View.INVISIBLE : View.VISIBLE);
		// if the current page is the first one then there is no need to show the label; otherwise show
		m_Prev.setText(m_nCurrentPage == 0 ? "" : getResources().getString(R.string.common_previous));

		// if the current page is the last one then set the label of the button to "Continue"; if not set it to "Next"
		m_Next.setText(getResources().getString(m_nCurrentPage == m_InstallScenario.ScenesCount - 1 ? R.string.common_continue : R.string.common_next));

		//set scene/image & desciption by the current case
		InstallScene oScene = m_InstallScenario.get(m_nCurrentPage);

        // A missing scene is only logged, so the image and text from the last drawn page stay on
        // screen.
        if(oScene != null)
        {
            m_Image.setImageResource(oScene.ImageID);
            m_Description.setText(oScene.StringID);
        }
        else
        {
            LogUtils.error("InstalationGuide->__SetContent() scene is NULL! ProductFF = " + m_Product.FF + "; Page= " + m_nCurrentPage);
        }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Reports the menu as shown without adding any items to it.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The home arrow behaves exactly like Prev, so on page 0 it opens the confirmation screen
		// rather than finishing.
		if(item.getItemId() == android.R.id.home)
		{
			m_Prev.callOnClick();
			return true;
		}

		int id = item.getItemId();
		if (id == R.id.action_settings)
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{
		// super is not called, so back never finishes this activity directly; it steps back a page
		// or opens the confirmation screen.
		m_Prev.callOnClick();
	}
}
