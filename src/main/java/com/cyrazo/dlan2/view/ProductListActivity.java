/*
 * Shows the grouped products of one type and mesh setting and records the user's pick. onCreate
 * takes the type and mesh flag from the intent extras or, without extras, from
 * SelectedProductHelper, then fills the list through __UpdateList. Tapping a row stores the
 * product's code, mesh flag and type in SelectedProductHelper, reports a statistics event and
 * opens SelectedPackageConfirm with the same values as extras.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.Constants;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.viewmodel.SelectProductAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivityActionBar
{
    private List<ProductFF> m_data;
    private ListView m_list;
    private Constants.ProductType m_ProductType;
    private boolean m_bMesh;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_list);
        this.setTitle(getString(R.string.product_list_choose_product_title));
        m_data = new ArrayList<>();

        TabLayout tabLayout = findViewById(R.id.tabs);
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null)
        {
            // A missing ProductType extra defaults to Magic, and a name not in the enum makes
            // valueOf throw; a missing mesh extra reads as false.
            m_ProductType = Constants.ProductType.valueOf(bundle.getString("ProductType", Constants.ProductType.Magic.name()));
            m_bMesh = bundle.getBoolean("ProductMesh");
        } else
        {
            m_ProductType = Constants.ProductType.valueOf(SelectedProductHelper.Type);
            m_bMesh = SelectedProductHelper.Mesh;
        }

        // The tab strip is hidden and disabled, so only the one type passed in is listed.
        tabLayout.setVisibility(View.GONE);
        tabLayout.setEnabled(false);
        m_list = findViewById(R.id.list);
        m_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The position indexes m_data, which must stay the same list the adapter was
                // given.
                if (m_data.get(position) == null)
                {
                    return;
                }
                ProductFF item = m_data.get(position);
                if (item == null)
                {
                    return;
                }
                // Stored globally as well as sent as extras, so PairingActivity can fall back to
                // SelectedProductHelper.FF when its extra is missing.
                SelectedProductHelper.FF = item.FF;
                SelectedProductHelper.Mesh = item.Mesh;
                SelectedProductHelper.Type = item.Type.name();

                StatisticsHelper.SendEvent(StatisticsHelper._PRODUCT_SUPPORT_STATUS_.FF_SUPPORTED.name(), item.FF);

                Intent intent = new Intent(ProductListActivity.this, SelectedPackageConfirm.class);
                intent.putExtra("FF", SelectedProductHelper.FF);
                intent.putExtra("ProductMesh", SelectedProductHelper.Mesh);
                intent.putExtra("ProductType", SelectedProductHelper.Type);
                startActivity(intent);
            }
        });

        __UpdateList(m_ProductType, m_bMesh);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
        firebaseAnalytics.setCurrentScreen(this, this.getString(R.string.screen_name_product_list_screen), null);
    }

    /**
     * Replaces m_data with the grouped products and builds a new adapter over that same list,
     * keeping click positions aligned with rows.
     */
    private void __UpdateList(Constants.ProductType type, boolean bMesh)
    {
        m_data = new ArrayList<>();
        m_data = ListProductFF.getInstance().getGrouped(type, bMesh);
        m_list.setAdapter(new SelectProductAdapter(this, m_data));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // No menu is inflated, so no items appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings)
        {
            // The settings item is consumed without any action; other items go to the base class.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
