/*
 * Runs a two-step plug-in guide for the repeater, with m_bFirstStep choosing which of two screen
 * layouts is visible. On step one the "yes" button moves to step two; on step two "yes" opens WPS
 * setup and "no" opens the LED reference, both passing the product's FF and Type. __UpdateUI
 * derives the title, the visible screen and the step-two text from m_bFirstStep, and it runs on
 * every resume and every step change. Back and the home arrow on step two return to step one; on
 * step one, back leaves normally and home starts SelectedPackageConfirm.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.view.repeater.wps.Repeater1200WPSSetup;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Repeater1200Plugin extends BaseActivityActionBar {
    ProductFF product;

    /**
     * True while screen1 is shown. Only the btn1_Yes click sets it false, and back or home set it
     * true again.
     */
    private boolean m_bFirstStep;
    private LinearLayout m_screen1;
    private LinearLayout m_screen2;
    private TextView instructionText;
    private TextView instructionTextScreen2;
    private ImageView step1Image;
    private ImageView step2Image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_repeater);

        m_bFirstStep=true;

        String productFF = getIntent().getStringExtra("FF");
        // Without an "FF" extra, the product currently held by SelectedProductHelper is used.
        String productFFValue = productFF == null ? SelectedProductHelper.FF : productFF;

        product = ListProductFF.getInstance().Get(productFFValue);

        AppCompatButton btnYes=findViewById(R.id.btn2_Yes);
        AppCompatButton btnNo=findViewById(R.id.btn2_No);


        // The step-two buttons get their labels and the app typeface in code, on top of whatever
        // the layout sets.
        btnYes.setText(R.string.repeater_plugin1200_button_2_yes);
        btnNo.setText(R.string.repeater_plugin1200_button_2_no);

        btnYes.setTypeface(App.CyrazoTypeface);
        btnNo.setTypeface(App.CyrazoTypeface);

        instructionText = findViewById(R.id.text1_2);
        instructionText.setText(getText(R.string.repeater1200_plugin_instructions1));

        instructionTextScreen2 = findViewById(R.id.text2_3);
        instructionTextScreen2.setTypeface(App.CyrazoTypeface);
        m_screen1 = findViewById(R.id.screen1);
        m_screen2=findViewById(R.id.screen2);
        step1Image = findViewById(R.id.image1_1);
        step2Image = findViewById(R.id.image2_1);
        // Both step images are fixed at creation; switching steps only toggles which screen
        // container is visible.
        step1Image.setImageResource(R.drawable.install_wifi5repeater1200_b1_screen_plugin1);
        step2Image.setImageResource(R.drawable.install_wifi5repeater1200_b2_screen_plugin2);

        // Sent from onCreate, so it fires whenever the activity is created, whereas onResume sends
        // its own event on every return.
        if (m_bFirstStep) StatisticsHelper.SendEvent("1_15_Rptr_ac1200_start", "1_15_Rptr_ac1200_start");

        findViewById(R.id.btn1_Yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag and calling __UpdateUI together is the only way forward to
                // step two.
                m_bFirstStep=false;
                __UpdateUI();
            }
        });

        findViewById(R.id.btn2_Yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity stays on the back stack under WPS setup, so back from there shows
                // step two again.
                __Exit();
            }
        });

        findViewById(R.id.btn2_No).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "no" answer opens the LED reference so the user can check the repeater's
                // lights; this guide stays open underneath.
                Intent i = new Intent(getBaseContext(), Repeater1200LedReference.class);
                i.putExtra("isDashboard",false);
                i.putExtra("FF", product.FF);
                i.putExtra("ProductType", product.Type);
                startActivity(i);
                }
        });
    }

    private void __Exit()
    {
        Intent i=new Intent(this, Repeater1200WPSSetup.class);
        i.putExtra("FF", product.FF);
        i.putExtra("ProductType", product.Type);
        startActivity(i);
    }

    /**
     * Derives the whole visible state from m_bFirstStep, so callers only change the flag and then
     * call this. The text branch reads screen2's visibility set just above. Example: with
     * m_bFirstStep false, screen2 is VISIBLE and gets repeater1200_plugin_instructions2; with
     * true, the generic repeater text goes into the now hidden view.
     */
    private void __UpdateUI()
    {

        setTitle(getString(m_bFirstStep ? R.string.repeater_plug_in_step1_title : R.string.repeater_plug_in_step2_title));
        UpdateTitle();
        m_screen1.setVisibility(m_bFirstStep ? View.VISIBLE : View.GONE);
        m_screen2.setVisibility(m_bFirstStep ? View.GONE : View.VISIBLE);
        if(m_screen2.getVisibility() == View.VISIBLE)
            instructionTextScreen2.setText(R.string.repeater1200_plugin_instructions2);
        else
            instructionTextScreen2.setText(R.string.repeater_plugin_instructions2);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so this call is also what first applies step one's title
        // and screen visibility.
        __UpdateUI();
        StatisticsHelper.SendEvent("1_12_Rptr_Add_Repeater_Screen",true);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_repeater_plugin), null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            // On step one the home arrow starts the package confirmation screen with the product's
            // FF and Type instead of finishing this activity.
            if (m_bFirstStep){
                Intent i=new Intent(this, SelectedPackageConfirm.class);
                i.putExtra("FF", product.FF);
                i.putExtra("ProductType", product.Type);
                startActivity(i);
            }
            else {
                // On step two the home arrow only steps back to step one and stays in this
                // activity.
                m_bFirstStep=true;
                __UpdateUI();
            }
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The system back action leaves only from step one; on step two it steps back within the
        // guide, the same as the home arrow.
        if (m_bFirstStep) super.onBackPressed();
        else
        {
            m_bFirstStep=true;
            __UpdateUI();
        }
    }
}
