/*
 * Shows an LED reference as two tabs of expandable entries. Each button toggles its own text, and
 * at most one text is visible at a time. Tab 0 shows buttons 1 to 6 and 6a, tab 1 shows buttons 7
 * to 18, and every tab switch collapses all texts. bindUIElements must run first in onCreate,
 * because setCustomFont, the listeners and _SetActiveTab all use the fields it fills. The last
 * entry of each tab, 6a and 18, also scrolls the page to the bottom, and each resume reports a
 * screen name and a view event to analytics.
 */
package com.cyrazo.dlan2.view.mesh;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MeshLedReference extends BaseActivityActionBar {
    /**
     * Tab bar whose selected position is passed to _SetActiveTab.
     */
    private TabLayout m_tabs;
    /**
     * Texts of tab 0; each is toggled by the button with the same number.
     */
    private TextView m_tv1;
    private TextView m_tv2;
    private TextView m_tv3;
    private TextView m_tv4;
    private TextView m_tv5;
    private TextView m_tv6;
    private TextView m_tv6a;
    /**
     * Buttons of tab 0; shown only while position 0 is active.
     */
    private Button m_btn1;
    private Button m_btn2;
    private Button m_btn3;
    private Button m_btn4;
    private Button m_btn5;
    private Button m_btn6;
    private Button m_btn6a;
    /**
     * Texts of tab 1, paired by number with the buttons below.
     */
    private TextView m_tv7;
    private TextView m_tv8;
    private TextView m_tv9;
    private TextView m_tv10;
    private TextView m_tv11;
    private TextView m_tv12;
    private TextView m_tv13;
    private TextView m_tv14;
    private TextView m_tv15;
    private TextView m_tv16;
    private TextView m_tv17;
    private TextView m_tv18;
    /**
     * Buttons of tab 1; shown only while position 1 is active.
     */
    private Button m_btn7;
    private Button m_btn8;
    private Button m_btn9;
    private Button m_btn10;
    private Button m_btn11;
    private Button m_btn12;
    private Button m_btn13;
    private Button m_btn14;
    private Button m_btn15;
    private Button m_btn16;
    private Button m_btn17;
    private Button m_btn18;


    /**
     * Hides every text except the argument, then flips the argument, so at most one text is open.
     * Example: with txt3 open, tapping btn3 leaves txt3 untouched by the loop of checks and then
     * flips it to GONE, closing it. Tapping btn5 instead hides txt3 and opens txt5. A null
     * argument just hides all texts.
     */
    private void switchTextState(TextView text) {
        if (text != m_tv1) m_tv1.setVisibility(View.GONE);
        if (text != m_tv2) m_tv2.setVisibility(View.GONE);
        if (text != m_tv3) m_tv3.setVisibility(View.GONE);
        if (text != m_tv4) m_tv4.setVisibility(View.GONE);
        if (text != m_tv5) m_tv5.setVisibility(View.GONE);
        if (text != m_tv6) m_tv6.setVisibility(View.GONE);
        if (text != m_tv6a) m_tv6a.setVisibility(View.GONE);
        if (text != m_tv7) m_tv7.setVisibility(View.GONE);
        if (text != m_tv8) m_tv8.setVisibility(View.GONE);
        if (text != m_tv9) m_tv9.setVisibility(View.GONE);
        if (text != m_tv10) m_tv10.setVisibility(View.GONE);
        if (text != m_tv11) m_tv11.setVisibility(View.GONE);
        if (text != m_tv12) m_tv12.setVisibility(View.GONE);
        if (text != m_tv13) m_tv13.setVisibility(View.GONE);
        if (text != m_tv14) m_tv14.setVisibility(View.GONE);
        if (text != m_tv15) m_tv15.setVisibility(View.GONE);
        if (text != m_tv16) m_tv16.setVisibility(View.GONE);
        if (text != m_tv17) m_tv17.setVisibility(View.GONE);
        if (text != m_tv18) m_tv18.setVisibility(View.GONE);

        // The argument was skipped by every check above, so its own current state decides whether
        // it opens or closes.
        if (text != null)
            text.setVisibility(text.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills all 19 text and 19 button fields from the layout. The other methods use these fields
     * without null checks, so a missing id in the layout fails later, at first use.
     */
    private void bindUIElements(){
        m_tv1 = findViewById(R.id.txt1);
        m_tv2 = findViewById(R.id.txt2);
        m_tv3 = findViewById(R.id.txt3);
        m_tv4 = findViewById(R.id.txt4);
        m_tv5 = findViewById(R.id.txt5);
        m_tv6 = findViewById(R.id.txt6);
        m_tv6a = findViewById(R.id.txt6a);

        m_btn1 = findViewById(R.id.btn1);
        m_btn2 = findViewById(R.id.btn2);
        m_btn3 = findViewById(R.id.btn3);
        m_btn4 = findViewById(R.id.btn4);
        m_btn5 = findViewById(R.id.btn5);
        m_btn6 = findViewById(R.id.btn6);
        m_btn6a = findViewById(R.id.btn6a);

        m_tv7 = findViewById(R.id.txt7);
        m_tv8 = findViewById(R.id.txt8);
        m_tv9 = findViewById(R.id.txt9);
        m_tv10 = findViewById(R.id.txt10);
        m_tv11 = findViewById(R.id.txt11);
        m_tv12 = findViewById(R.id.txt12);
        m_tv13 = findViewById(R.id.txt13);
        m_tv14 = findViewById(R.id.txt14);
        m_tv15 = findViewById(R.id.txt15);
        m_tv16 = findViewById(R.id.txt16);
        m_tv17 = findViewById(R.id.txt17);
        m_tv18 = findViewById(R.id.txt18);

        m_btn7 = findViewById(R.id.btn7);
        m_btn8 = findViewById(R.id.btn8);
        m_btn9 = findViewById(R.id.btn9);
        m_btn10 = findViewById(R.id.btn10);
        m_btn11 = findViewById(R.id.btn11);
        m_btn12 = findViewById(R.id.btn12);
        m_btn13 = findViewById(R.id.btn13);
        m_btn14 = findViewById(R.id.btn14);
        m_btn15 = findViewById(R.id.btn15);
        m_btn16 = findViewById(R.id.btn16);
        m_btn17 = findViewById(R.id.btn17);
        m_btn18 = findViewById(R.id.btn18);
    }

    /**
     * Applies the shared typeface held by App to every text and button; it needs bindUIElements to
     * have run first.
     */
    private void setCustomFont(){
        m_tv1.setTypeface(App.CyrazoTypeface);
        m_tv2.setTypeface(App.CyrazoTypeface);
        m_tv3.setTypeface(App.CyrazoTypeface);
        m_tv4.setTypeface(App.CyrazoTypeface);
        m_tv5.setTypeface(App.CyrazoTypeface);
        m_tv6.setTypeface(App.CyrazoTypeface);
        m_tv6a.setTypeface(App.CyrazoTypeface);
        m_tv7.setTypeface(App.CyrazoTypeface);
        m_tv8.setTypeface(App.CyrazoTypeface);
        m_tv9.setTypeface(App.CyrazoTypeface);
        m_tv10.setTypeface(App.CyrazoTypeface);
        m_tv11.setTypeface(App.CyrazoTypeface);
        m_tv12.setTypeface(App.CyrazoTypeface);
        m_tv13.setTypeface(App.CyrazoTypeface);
        m_tv14.setTypeface(App.CyrazoTypeface);
        m_tv15.setTypeface(App.CyrazoTypeface);
        m_tv16.setTypeface(App.CyrazoTypeface);
        m_tv17.setTypeface(App.CyrazoTypeface);
        m_tv18.setTypeface(App.CyrazoTypeface);

        m_btn1.setTypeface(App.CyrazoTypeface);
        m_btn2.setTypeface(App.CyrazoTypeface);
        m_btn3.setTypeface(App.CyrazoTypeface);
        m_btn4.setTypeface(App.CyrazoTypeface);
        m_btn5.setTypeface(App.CyrazoTypeface);
        m_btn6.setTypeface(App.CyrazoTypeface);
        m_btn6a.setTypeface(App.CyrazoTypeface);

        m_btn7.setTypeface(App.CyrazoTypeface);
        m_btn8.setTypeface(App.CyrazoTypeface);
        m_btn9.setTypeface(App.CyrazoTypeface);
        m_btn10.setTypeface(App.CyrazoTypeface);
        m_btn11.setTypeface(App.CyrazoTypeface);
        m_btn12.setTypeface(App.CyrazoTypeface);
        m_btn13.setTypeface(App.CyrazoTypeface);
        m_btn14.setTypeface(App.CyrazoTypeface);
        m_btn15.setTypeface(App.CyrazoTypeface);
        m_btn16.setTypeface(App.CyrazoTypeface);
        m_btn17.setTypeface(App.CyrazoTypeface);
        m_btn18.setTypeface(App.CyrazoTypeface);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_led_reference);
        setTitle(getString(R.string.mesh_reference_title));
        // Called after setTitle, so it acts on the title set just above.
        this.UpdateTitle();


        // Binding comes before the font and the listeners because both read the fields.
        bindUIElements();
        setCustomFont();

        // Each listener passes its own text, so a button toggles only its entry, and
        // switchTextState closes any other open entry.
        findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv1); } });
        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv2); } });
        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv3); } });
        findViewById(R.id.btn4).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv4); } });
        findViewById(R.id.btn5).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv5); } });
        findViewById(R.id.btn6).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv6); } });
        // The last entry of tab 0 also scrolls down, so its text, opened at the bottom of the
        // list, comes into view.
        findViewById(R.id.btn6a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_tv6a);
                __scroll_down();
            }
        });
        findViewById(R.id.btn7).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv7); } });
        findViewById(R.id.btn8).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv8); } });
        findViewById(R.id.btn9).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv9); } });
        findViewById(R.id.btn10).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv10); } });
        findViewById(R.id.btn11).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv11); } });
        findViewById(R.id.btn12).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv12); } });
        findViewById(R.id.btn13).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv13); } });
        findViewById(R.id.btn14).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv14); } });
        findViewById(R.id.btn15).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv15); } });
        findViewById(R.id.btn16).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv16); } });
        findViewById(R.id.btn17).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { switchTextState(m_tv17); } });
        // Same as 6a, for the last entry of tab 1.
        findViewById(R.id.btn18).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_tv18);
                __scroll_down();
            }
        });


        // Sets the first tab's state directly. Selecting a tab that is already selected reports a
        // reselection, which is ignored below, so the call at the end of onCreate may not reach
        // _SetActiveTab.
        _SetActiveTab(0);

        // The tab bar is looked up here rather than in bindUIElements; only the listener and the
        // selection below use it.
        m_tabs = findViewById(R.id.tabs);
        m_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                _SetActiveTab(tab.getPosition());
            }

            // Nothing to undo, because _SetActiveTab for the new tab already resets every button
            // and text.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab leaves the open entry as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The layout must define at least one tab, or getTabAt(0) returns null and this line
        // throws.
        m_tabs.getTabAt(0).select();
    }

    /**
     * Posting delays the scroll until after the next layout pass. Without it, fullScroll would use
     * the height from before the text was made visible and stop short of it.
     */
    private void __scroll_down(){
        final ScrollView sv = findViewById(R.id.scroll);
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
    /**
     * Position 0 shows the tab-0 buttons and position 1 shows the tab-1 buttons; any other
     * position hides every button. Example: position 1 hides btn1 to btn6a and shows btn7 to
     * btn18. All texts are hidden whatever the position, so switching tabs closes the open entry.
     */
    private void _SetActiveTab(int position) {
        int visibility = position == 0 ? View.VISIBLE : View.GONE;
        m_btn1.setVisibility(visibility);
        m_btn2.setVisibility(visibility);
        m_btn3.setVisibility(visibility);
        m_btn4.setVisibility(visibility);
        m_btn5.setVisibility(visibility);
        m_btn6.setVisibility(visibility);
        m_btn6a.setVisibility(visibility);

        // The texts of the shown tab are hidden too, so a tab always opens with every entry
        // collapsed.
        m_tv1.setVisibility(View.GONE);
        m_tv2.setVisibility(View.GONE);
        m_tv3.setVisibility(View.GONE);
        m_tv4.setVisibility(View.GONE);
        m_tv5.setVisibility(View.GONE);
        m_tv6.setVisibility(View.GONE);
        m_tv6a.setVisibility(View.GONE);

        visibility = position == 1 ? View.VISIBLE : View.GONE;
        m_btn7.setVisibility(visibility);
        m_btn8.setVisibility(visibility);
        m_btn9.setVisibility(visibility);
        m_btn10.setVisibility(visibility);
        m_btn11.setVisibility(visibility);
        m_btn12.setVisibility(visibility);
        m_btn13.setVisibility(visibility);
        m_btn14.setVisibility(visibility);
        m_btn15.setVisibility(visibility);
        m_btn16.setVisibility(visibility);
        m_btn17.setVisibility(visibility);
        m_btn18.setVisibility(visibility);

        // Both groups of texts are hidden on every call, so no text from the other tab stays open
        // under hidden buttons.
        m_tv7.setVisibility(View.GONE);
        m_tv8.setVisibility(View.GONE);
        m_tv9.setVisibility(View.GONE);
        m_tv10.setVisibility(View.GONE);
        m_tv11.setVisibility(View.GONE);
        m_tv12.setVisibility(View.GONE);
        m_tv13.setVisibility(View.GONE);
        m_tv14.setVisibility(View.GONE);
        m_tv15.setVisibility(View.GONE);
        m_tv16.setVisibility(View.GONE);
        m_tv17.setVisibility(View.GONE);
        m_tv18.setVisibility(View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) { return true; }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen and returns to the one below it.
        if (id==android.R.id.home) {
            finish();
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        // Reported on every resume, including the return from another app or screen.
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_led_reference), null /* class override */);

        // Sent on each resume, not just on creation, so coming back to this screen counts as
        // another view.
        StatisticsHelper.SendEvent("1_12_Rptr_Number_Of_Light_Reference_views", true);
    }
}
