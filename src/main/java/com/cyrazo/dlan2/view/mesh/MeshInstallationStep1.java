/*
 * First installation guide screen for a mesh product. It looks up the product by its FF code,
 * taken from the "FF" extra or else from SelectedProductHelper, and chooses the picture, the
 * description and the Yes button label from the product's device count. Yes opens
 * MeshInstallationStep2, and the screen name is reported to Firebase Analytics on each resume.
 */
package com.cyrazo.dlan2.view.mesh;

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
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MeshInstallationStep1 extends BaseActivityActionBar
{
    private Button m_btnYes;
    private ProductFF m_Product;

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // Returns true without inflating anything, so this screen adds no menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_settings) return true;
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mesh_installation_step1);
        setTitle(getString(R.string.installation_guide_title));
        String FF = getIntent().getStringExtra("FF");

        if (FF == null)
        {
            FF = SelectedProductHelper.FF;
        }

        m_Product = ListProductFF.getInstance().Get(FF);
        // Stays true when no product is found, so the button then shows the single-device label.
        boolean hasOneDevice = true;
        if (m_Product == null)
        {
            // For an unknown code only a toast appears, and the layout's own image and description
            // stay as they are.
            Toast.makeText(this, R.string.installation_guide_toast_missing_product_ff, Toast.LENGTH_LONG).show();
        }
        else
        {
            ImageView imageView = findViewById(R.id.image);
            int resImageID;
            int devicesCount = m_Product.DevicesCount();
            // A count of exactly 2 selects the single-device picture, description and button
            // label; any other count selects the multiple-device ones.
            if (devicesCount == 2)
            {
                resImageID = R.drawable.install_descr_magic_wifi;
                hasOneDevice = true;
            }
            else
            {
                resImageID = R.drawable.install_descr_magic_wifis;
                hasOneDevice = false;
            }

            // A match here overrides only the picture; the description and button label still
            // follow the device count.
            if (m_Product.FF.equals("08923")) // WiFi Mini
            {
                imageView.setImageResource(R.drawable.install_descr_magic_wifi_mini);
            }
            else
            {
                imageView.setImageResource(resImageID);
            }

            TextView desc = findViewById(R.id.tvDescription);
            if (m_Product.DevicesCount() == 2) desc.setText(R.string.mesh_install_step1_description_1device);
            else desc.setText(R.string.mesh_install_step1_description_2devices);
        }


        m_btnYes = findViewById(R.id.btnYes);
        m_btnYes.setText(hasOneDevice ? R.string.mesh_install_step1_button_1_yes_single : R.string.mesh_install_step1_button_1_yes_multiple);
        m_btnYes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent i = new Intent(MeshInstallationStep1.this, MeshInstallationStep2.class);
                // Step 2 receives this step's "FF" extra, so it falls back to SelectedProductHelper
                // only as this step did.
                i.putExtra("FF", getIntent().getStringExtra("FF"));
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Records this screen's name for analytics each time the screen comes to the front.
        FirebaseAnalytics.getInstance(getApplicationContext()).setCurrentScreen(this, getString(R.string.screen_name_mesh_installation_step1), null);
    }

}
