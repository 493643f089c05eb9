/*
 * Toolbar-based base activity without a drawer. setContentView attaches the toolbar as the support
 * action bar, and onPostCreate then sets the home icon from m_bUseTL_Icon and copies the title
 * into the layout's own title view. DisableTL_Icon, EnableTL_Icon and UpdateTitle adjust this
 * later and, since they use the support action bar or the toolbar, need setContentView to have run
 * first.
 */
package com.cyrazo.dlan2.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;

public class BaseActivityActionBar extends AppCompatActivity {  // Use this if you don't want a sliding menu
    //=========================================================================================
    // Members ...
    //=========================================================================================

    private Toolbar toolbar;

    /**
     * Defaults to showing the up icon; setUpNav applies it again in onPostCreate, so a
     * DisableTL_Icon call made in onCreate still holds.
     */
    private boolean m_bUseTL_Icon = true;

    //=========================================================================================
    // Internal methods ...
    //=========================================================================================

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        initToolbar();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    public void DisableTL_Icon() {
        m_bUseTL_Icon = false;
        getSupportActionBar().setHomeButtonEnabled(m_bUseTL_Icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(m_bUseTL_Icon);
        getSupportActionBar().setElevation(0);
        // Unlike EnableTL_Icon, this also hides the built-in title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void EnableTL_Icon() {
        m_bUseTL_Icon = true;
        getSupportActionBar().setHomeButtonEnabled(m_bUseTL_Icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(m_bUseTL_Icon);
        getSupportActionBar().setElevation(0);
    }

    private void setUpNav() {
        getSupportActionBar().setHomeButtonEnabled(m_bUseTL_Icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(m_bUseTL_Icon);
        getSupportActionBar().setElevation(0);
        // The built-in title is hidden so that only the layout's toolbar_title view shows the
        // title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView txt_title = toolbar.findViewById(R.id.toolbar_title);
        {
            // The title is copied only once here, so later title changes appear only after
            // UpdateTitle.
            txt_title.setText(getTitle());
        }
    }

    public void UpdateTitle() {
        TextView txt_title = toolbar.findViewById(R.id.toolbar_title);
        if(txt_title!=null) {
            // Unlike setUpNav, this checks that the view exists and also applies the app typeface.
            txt_title.setTypeface(App.CyrazoTypeface);
            txt_title.setText(getTitle());
        }
    }

    //=========================================================================================

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setUpNav();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
