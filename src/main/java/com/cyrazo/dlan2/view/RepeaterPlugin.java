/*
 * Shows a two-screen guide for plugging in a repeater, with the title and visible screen chosen by
 * m_bFirstStep. Confirming the first screen shows the second, where yes opens the setup selection
 * and no opens the LED reference. Back and home both step from the second screen to the first.
 * From the first screen, home opens package confirmation with the product's FF and type, while
 * back uses the default behaviour. The product is looked up from the "FF" extra, falling back to
 * SelectedProductHelper.FF.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

public class RepeaterPlugin extends BaseActivityActionBar {

    private LinearLayout m_screen1;
    private LinearLayout m_screen2;
    /**
     * True while the first screen is shown; it drives the title, screen visibility and the back
     * and home handling.
     */
    private boolean m_bFirstStep;

    ProductFF product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_repeater);

        m_bFirstStep = true;
        String s = getIntent().getStringExtra("FF");
        // Falls back to the globally selected product when the intent carries no "FF" extra.
        if (s == null) s = SelectedProductHelper.FF;

        product = ListProductFF.getInstance().Get(s);


        AppCompatButton btn2_Yes = findViewById(R.id.btn2_Yes);
        AppCompatButton btn2_No = findViewById(R.id.btn2_No);

        // The second screen's buttons and info text get the app's shared typeface.
        btn2_Yes.setTypeface(App.CyrazoTypeface);
        btn2_No.setTypeface(App.CyrazoTypeface);

        TextView btn2_Info = findViewById(R.id.text2_3);
        btn2_Info.setTypeface(App.CyrazoTypeface);

        m_screen1 = findViewById(R.id.screen1);
        m_screen2 = findViewById(R.id.screen2);

        findViewById(R.id.btn1_Yes).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Moves to the second screen; nothing else changes.
                m_bFirstStep = false;
                __UpdateUI();
            }
        });

        findViewById(R.id.btn2_Yes).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the setup selection without finishing, so back returns to this screen.
                __Exit();
            }
        });

        findViewById(R.id.btn2_No).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Stays on the second screen; the LED reference opens on top of it.
                Intent intent = new Intent(RepeaterPlugin.this, RepeaterLedReference.class);
                startActivity(intent);
            }
        });

    }

    private void __Exit() {
        Intent intent = new Intent(RepeaterPlugin.this, RepeaterInstallatorSelect.class);
        startActivity(intent);
    }

    private void __UpdateUI() {
        // The title follows the current step so it matches the visible screen.
        String sTitle = getString(m_bFirstStep ? R.string.repeater_plug_in_step1_title : R.string.repeater_plug_in_step2_title);
        setTitle(sTitle);
        UpdateTitle();


        // Exactly one of the two screens is visible at a time.
        m_screen1.setVisibility(m_bFirstStep ? View.VISIBLE : View.GONE);
        m_screen2.setVisibility(m_bFirstStep ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate never renders the screens, so this first render happens here and is repeated on
        // each resume to match m_bFirstStep.
        __UpdateUI();
        // Sent on every resume, not only the first.
        StatisticsHelper.SendEvent("1_12_Rptr_Add_Repeater_Screen", true);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        String screenName = this.getString(R.string.screen_name_repeater_plugin);
        firebaseAnalytics.setCurrentScreen(this, screenName, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            if (m_bFirstStep) {
                // Home on the first step opens package confirmation for the same product without
                // finishing this screen.
                Intent intent = new Intent(RepeaterPlugin.this, SelectedPackageConfirm.class);
                intent.putExtra("FF", product.FF);
                intent.putExtra("ProductType", product.Type);
                startActivity(intent);
            } else {
                m_bFirstStep = true;
                __UpdateUI();
            }

            return true;
        }
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (m_bFirstStep) {
            // On the first step back behaves as usual; on the second it only returns to the first
            // screen.
            super.onBackPressed();
        } else {
            m_bFirstStep = true;
            __UpdateUI();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
