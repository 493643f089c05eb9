/*
 * Navigation-drawer base activity that subclasses extend to get a toolbar, a side menu and a
 * feedback popup. A subclass's setContentView attaches the toolbar as the support action bar.
 * Afterwards onPostCreate runs setUpNav, which builds the drawer toggle, shows or hides menu
 * entries and routes each menu tap to a screen, a browser intent or a popup.
 * onConfigurationChanged and onOptionsItemSelected share that toggle, so they rely on onPostCreate
 * having run, and the layout must contain the toolbar, drawer_layout and nav_view ids.
 */
package com.cyrazo.dlan2.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.cyrazo.dlan2.view.custom.DePopup;
import com.cyrazo.dlan2.view.mesh.MeshGuestWiFi;
import com.cyrazo.dlan2.view.mesh.MeshWiFi;
import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    //=========================================================================================
    // Members ...
    //=========================================================================================

    private Toolbar toolbar;

    private DrawerLayout    drawerLayout;
    private NavigationView  navigationView;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Read only by setTitle, so SetTitleType must be called before the title is set, at the latest
     * before onPostCreate, where setUpNav calls setTitle.
     */
    private boolean m_bImageTitle = false;

    //=========================================================================================
    // Internal methods ...
    //=========================================================================================

    public void  SetTitleType(boolean i_bImageTitle)  {      // true = logo-image. false = text

        m_bImageTitle = i_bImageTitle;

    }

    public NavigationView   getNavigationView() {
        return navigationView;
    }

    //=========================================================================================

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Attaching the toolbar right after inflation means getSupportActionBar is non-null once a
        // subclass's onCreate has called setContentView, which setUpNav depends on.
        initToolbar();

    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public void setTitle(CharSequence i_sTitle) {
        // If the layout has a logo view, only its visibility changes and the text view is left
        // untouched. super.setTitle stores i_sTitle, so the text shown from getTitle() is i_sTitle.
        super.setTitle(i_sTitle);
        ImageView   img_title = findViewById(R.id.toolbar_title_image);
        if(img_title!=null) {
            img_title.setVisibility(m_bImageTitle ? View.VISIBLE : View.INVISIBLE);
        }
        else {
            // The text view is looked up inside the toolbar field, so this branch needs
            // setContentView to have run first.
            TextView txt_title = toolbar.findViewById(R.id.toolbar_title);
            if (txt_title != null) {
                txt_title.setVisibility(m_bImageTitle ? View.INVISIBLE : View.VISIBLE);
                txt_title.setText(getTitle());
            }
        }
    }

    private void setUpNav() {
        drawerLayout = findViewById(R.id.drawer_layout);

        // The toggle ties the drawer's open and closed state to the toolbar's home icon; the two
        // strings are the accessibility descriptions for opening and closing.
        drawerToggle = new ActionBarDrawerToggle(this,drawerLayout, R.string.openDrawerContentDescRes, R.string.closeDrawerContentDescRes);
        drawerLayout.addDrawerListener(drawerToggle);
        final ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        // The built-in title is hidden because the layout's own logo or text view shows the title;
        // the setTitle call below fills those views.
        ab.setDisplayShowTitleEnabled(false);

        ab.setElevation(0);

        // Re-applies the current title through the override above, so the visibility chosen by
        // m_bImageTitle and the custom text view are brought up to date.
        setTitle(getTitle());

        navigationView = findViewById(R.id.nav_view);
        final Menu menu = navigationView.getMenu();

        // The upgrade entry is always hidden here, and the repeater clients entry further down as
        // well.
        menu.findItem(R.id.main_menu_dlan_upgrade).setVisible(false);

        // The warranty entry is only shown for German
        final String language = Locale.getDefault().getLanguage();
        // Only the language code is compared, so de_AT or de_CH show the warranty entry just like
        // de_DE, while en_US hides it.
        final Locale de = new Locale("de");
        if(language.equals(de.getLanguage()))
            menu.findItem(R.id.main_menu_get_bonus_warranty_screen).setVisible(true);
        else
            menu.findItem(R.id.main_menu_get_bonus_warranty_screen).setVisible(false);

        menu.findItem(R.id.main_menu_repeater_clients).setVisible(false);

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem)
            {
                if(menuItem.isChecked())
                    menuItem.setChecked(false);
                else
                    menuItem.setChecked(true);
                // Closing the drawer first means it is already shut when the user comes back from
                // the started screen.
                drawerLayout.closeDrawers();

                switch(menuItem.getItemId())
                {
                    case R.id.main_menu_device_names:
                        startActivity(new Intent(BaseActivity.this, DeviceNameActivity.class));
                        return true;
                    case R.id.main_menu_settings:
                        startActivity(new Intent(BaseActivity.this, SettingsScreen.class));
                        return true;
                    case R.id.main_menu_legal:
                        startActivity(new Intent(BaseActivity.this, LegalScreen.class));
                        return true;
                    case R.id.main_menu_support_screen:
                        startActivity(new Intent(BaseActivity.this, SupportScreen.class));
                        return true;
                    case R.id.main_menu_feedback_screen:
                        onClickFeedback();
                        return true;
                    case R.id.main_menu_network_overview:
                        startActivity(new Intent(BaseActivity.this, NetworkOverviewActivity.class));
                        return true;
                    case R.id.main_menu_add_product:
                        Intent intent2 = new Intent(BaseActivity.this, SelectProductType.class);
                        // The app-wide flow is switched to Setup before the product selection
                        // screen starts, so that screen begins with the setup flow current.
                        App.getApp().Flow().setCurrentFlow(HandleActivities.Flow.Setup);
                        startActivity(intent2);

                        return true;
                    case R.id.main_menu_dlan_upgrade:
                        Intent intent = new Intent(BaseActivity.this, MigrateToDelosCheck.class);
                        // Both the upgrade check and the firmware check screens receive
                        // ExitWizardAfter_FW_Update set to true.
                        intent.putExtra("ExitWizardAfter_FW_Update", true);
                        startActivity(intent);
                        return true;
                    case R.id.main_menu_firmware_update:
                        Intent intent1 = new Intent(BaseActivity.this, FirmwareCheck.class);
                        intent1.putExtra("ExitWizardAfter_FW_Update", true);
                        startActivity(intent1);
                        return true;
                    case R.id.main_menu_get_bonus_warranty_screen:
                        // A statistics event carrying the list from GetDevicesOrderedByMT is sent
                        // before the registration page opens in the browser through ACTION_VIEW.
                        StatisticsHelper.SendEvent("EXTEND_WARRANY_CLICKED", App.Networks.GetDevicesOrderedByMT());
                        Uri uri = Uri.parse("https://www.vendor.example/produktregistrierung");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        return true;
                    case R.id.main_menu_repeater_clients:
                        startActivity(new Intent(BaseActivity.this, MeshGuestWiFi.class));
                        return true;
                    case R.id.main_menu_set_wifi_security:
                        if (App.Networks.isOnlyRepeater1200Discovered()) {
                            // The address comes from the repeater1200_url entry of the dLAN2
                            // preferences and falls back to the repeater1200_url string resource
                            // when nothing is stored.
                            Uri repeaterUri = Uri.parse(getSharedPreferences("dLAN2", 0).getString("repeater1200_url", getString(R.string.repeater1200_url)));
                            Intent i = new Intent(Intent.ACTION_VIEW, repeaterUri);
                            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
                            // from a non-activity context such as the application context used
                            // below.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseActivity.this.getApplicationContext().startActivity(i);
                        }
                        // Is connected to WiFi ?
                        else if (WiFiHelper.IsConnected2WiFi()) {
                            Intent intent3 = null;
                            // With a mesh network present the mesh Wi-Fi screen opens with
                            // mesh_from_menu set to true; otherwise the plain Wi-Fi setup screen
                            // opens.
                            if (App.Networks.ExistMeshNet()) {
                                intent3 = new Intent(BaseActivity.this, MeshWiFi.class);
                                intent3.putExtra("mesh_from_menu", true);
                            } else {
                                intent3 = new Intent(BaseActivity.this, WiFiSetupActivity.class);
                            }
                            startActivity(intent3);
                        }
                        else {
                            // Not on Wi-Fi: a popup with the no-Wi-Fi texts and an OK button is
                            // shown instead of opening any screen.
                            final String sLabel   = getString(R.string.network_overview_no_wifi1);
                            final String sDetails = getString(R.string.network_overview_no_wifi2);
                            final String ok = getString(R.string.common_ok);
                            new DePopup(BaseActivity.this, sLabel, sDetails, ok, false).show(BaseActivity.this);
                       }
                        return true;
                    default:
                        // Returning false for unknown ids tells NavigationView not to mark the
                        // item as selected.
                        return false;
                }
            }
        });

        drawerToggle.syncState();
    }

    //=========================================================================================

    public void onClickFeedback(){
        // Builds a cancelable feedback dialog; each of its three buttons dismisses it before
        // acting, so it is gone when the feedback or rating screen starts.
        final Dialog myDialog = new Dialog(this);

        myDialog.setContentView(R.layout.feedback_popup);
        myDialog.setCancelable(true);

        myDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        myDialog.findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
                FeedbackScreen.Send(BaseActivity.this, App.Networks.GetDevicesFeedbackInfo());
            }
        });

        myDialog.findViewById(R.id.rate_us).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
                FeedbackScreen.RateUs(BaseActivity.this);
            }
        });

        // Show the popup at the bottom, across the full screen width
        final WindowManager.LayoutParams wmlp = myDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The full display width is set before show(), so the dialog opens at the bottom edge
        // spanning the screen instead of at its default centered size.
        wmlp.width = getResources().getDisplayMetrics().widthPixels;
        myDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty; all entries
        // come from the drawer.
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // setUpNav runs here, after the subclass's onCreate has inflated its layout, so
        // drawer_layout, nav_view and the action bar exist.
        setUpNav();

        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Forwarding lets the toggle refresh its icon after rotation or other configuration
        // changes; drawerToggle must already be set by onPostCreate.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and leaves the activity only when the drawer is shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
