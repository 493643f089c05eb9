/*
 * Shows an LED reference screen with two tabs, each holding a column of buttons that expand one
 * explanatory text at a time. onCreate binds the views, ties each of the thirteen buttons to the
 * text with the same number, and hands tab selections to _SetActiveTab. _SetActiveTab shows the
 * first ten buttons on tab 0 and the last three on tab 1, and collapses every text.
 * switchTextState keeps at most one text open by hiding all others and toggling the chosen one.
 * onResume reports the screen view to Firebase Analytics and StatisticsHelper each time the
 * activity returns to the front.
 */
package com.cyrazo.dlan2.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Repeater1200LedReference extends BaseActivityActionBar {
    private TabLayout m_tabs;

    /**
     * Texts m_tv1 to m_tv10 belong to the first tab and pair by number with m_btn1 to m_btn10; the
     * same numbering pairs m_tv11 to m_tv13 with m_btn11 to m_btn13 on the second tab.
     */
    private TextView m_tv1;
    private TextView m_tv2;
    private TextView m_tv3;
    private TextView m_tv4;
    private TextView m_tv5;
    private TextView m_tv6;
    private TextView m_tv7;
    private TextView m_tv8;
    private TextView m_tv9;
    private TextView m_tv10;
    /**
     * Set in onCreate from the boolean "isDashboard" extra; it stays false when the launching
     * intent carries no extras.
     */
    private boolean isDashboard = false;

    private Button m_btn1;
    private Button m_btn2;
    private Button m_btn3;
    private Button m_btn4;
    private Button m_btn5;
    private Button m_btn6;
    private Button m_btn7;
    private Button m_btn8;
    private Button m_btn9;
    private Button m_btn10;

    private TextView m_tv11;
    private TextView m_tv12;
    private TextView m_tv13;
    private Button m_btn11;
    private Button m_btn12;
    private Button m_btn13;

    /**
     * Works like an accordion: every text except the one passed is hidden, then the passed one is
     * toggled. Clicking an open item's button closes it, and clicking another item swaps which one
     * is open. Example: with m_tv2 open, switchTextState(m_tv5) hides m_tv2 and shows m_tv5, and a
     * second call with m_tv5 hides it. Passing null only collapses all thirteen texts.
     */
    private void switchTextState(TextView view) {
        if (view != m_tv1) m_tv1.setVisibility(View.GONE);
        if (view != m_tv2) m_tv2.setVisibility(View.GONE);
        if (view != m_tv3) m_tv3.setVisibility(View.GONE);
        if (view != m_tv4) m_tv4.setVisibility(View.GONE);
        if (view != m_tv5) m_tv5.setVisibility(View.GONE);
        if (view != m_tv6) m_tv6.setVisibility(View.GONE);
        if (view != m_tv7) m_tv7.setVisibility(View.GONE);
        if (view != m_tv8) m_tv8.setVisibility(View.GONE);
        if (view != m_tv9) m_tv9.setVisibility(View.GONE);
        if (view != m_tv10) m_tv10.setVisibility(View.GONE);
        if (view != m_tv11) m_tv11.setVisibility(View.GONE);
        if (view != m_tv12) m_tv12.setVisibility(View.GONE);
        if (view != m_tv13) m_tv13.setVisibility(View.GONE);
        if (view != null) {
            int visibility = view.getVisibility();
            view.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Must run before any listener or _SetActiveTab call, because those dereference these fields
     * without null checks. Each id must exist in the repeater1200_led_reference_how_to layout set
     * just before, or findViewById leaves the field null.
     */
    private void bindUIElements() {
        m_tv1=findViewById(R.id.txt1);
        m_tv2=findViewById(R.id.txt2);
        m_tv3=findViewById(R.id.txt3);
        m_tv4=findViewById(R.id.txt4);
        m_tv5=findViewById(R.id.txt5);
        m_tv6=findViewById(R.id.txt6);
        m_tv7=findViewById(R.id.txt7);
        m_tv8=findViewById(R.id.txt8);
        m_tv9=findViewById(R.id.txt9);
        m_tv10=findViewById(R.id.txt10);

        m_btn1= findViewById(R.id.btn1);
        m_btn2= findViewById(R.id.btn2);
        m_btn3= findViewById(R.id.btn3);
        m_btn4= findViewById(R.id.btn4);
        m_btn5= findViewById(R.id.btn5);
        m_btn6= findViewById(R.id.btn6);
        m_btn7= findViewById(R.id.btn7);
        m_btn8= findViewById(R.id.btn8);
        m_btn9= findViewById(R.id.btn9);
        m_btn10= findViewById(R.id.btn10);

        m_tv11=findViewById(R.id.txt11);
        m_tv12=findViewById(R.id.txt12);
        m_tv13=findViewById(R.id.txt13);

        m_btn11= findViewById(R.id.btn11);
        m_btn12= findViewById(R.id.btn12);
        m_btn13= findViewById(R.id.btn13);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeater1200_led_reference_how_to);

        setTitle(getString(R.string.repeater1200_light_reference_title));
        UpdateTitle();

        bindUIElements();
        // getExtras() returns null when the launching intent has no extras at all, so the check
        // keeps the default false in that case.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isDashboard = extras.getBoolean("isDashboard",false);
        }
        // Listeners go on views looked up again by id, which are the same views held in m_btn1 to
        // m_btn13. Each listener passes its paired text, so a button only ever opens or closes its
        // own explanation.
        findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv1);
            }
        });
        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv2);
            }
        });
        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv3);
            }
        });
        findViewById(R.id.btn4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv4);
            }
        });
        findViewById(R.id.btn5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv5);
            }
        });
        findViewById(R.id.btn6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv6);
            }
        });
        findViewById(R.id.btn7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv7);
            }
        });
        findViewById(R.id.btn8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv8);
            }
        });
        findViewById(R.id.btn9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv9);
            }
        });
        findViewById(R.id.btn10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv10);
            }
        });

        findViewById(R.id.btn11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv11);
            }
        });
        findViewById(R.id.btn12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv12);
            }
        });
        findViewById(R.id.btn13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTextState(m_tv13);
            }
        });

        // Applies the first tab's layout before the listener exists. If tab 0 is already the
        // selected tab, the select() call below reports a reselect, which is ignored here, so this
        // call is what sets the initial visibility.
        _SetActiveTab(0);

        m_tabs=findViewById(R.id.tabs);
        m_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map straight onto _SetActiveTab: 0 shows the first button group
                // and 1 the second; any other position hides all thirteen buttons.
                int pos=tab.getPosition();
                _SetActiveTab(pos);
            }

            // Unselect and reselect need no work, because onTabSelected for the newly chosen tab
            // already resets every button and text.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Keeps the tab strip's highlight on the first tab so it matches the layout applied by
        // _SetActiveTab(0) above.
        m_tabs.getTabAt(0).select();

    }

    /**
     * Resets both groups on every tab change. Buttons of the chosen group become VISIBLE, the
     * other group's buttons become GONE so they take no space, and every text collapses so no open
     * explanation carries over between tabs. Example: tabNmb 1 hides m_btn1 to m_btn10, shows
     * m_btn11 to m_btn13, and leaves all thirteen texts hidden.
     */
    private void _SetActiveTab(int tabNmb)
    {
        int buttonVisibility= tabNmb==0 ? View.VISIBLE : View.GONE;

        m_btn1.setVisibility(buttonVisibility);
        m_btn2.setVisibility(buttonVisibility);
        m_btn3.setVisibility(buttonVisibility);
        m_btn4.setVisibility(buttonVisibility);
        m_btn5.setVisibility(buttonVisibility);
        m_btn6.setVisibility(buttonVisibility);
        m_btn7.setVisibility(buttonVisibility);
        m_btn8.setVisibility(buttonVisibility);
        m_btn9.setVisibility(buttonVisibility);
        m_btn10.setVisibility(buttonVisibility);


        m_tv1.setVisibility(View.GONE);
        m_tv2.setVisibility(View.GONE);
        m_tv3.setVisibility(View.GONE);
        m_tv4.setVisibility(View.GONE);
        m_tv5.setVisibility(View.GONE);
        m_tv6.setVisibility(View.GONE);
        m_tv7.setVisibility(View.GONE);
        m_tv8.setVisibility(View.GONE);
        m_tv9.setVisibility(View.GONE);
        m_tv10.setVisibility(View.GONE);


        // The same variable is reused for the second group, so it is VISIBLE only when tabNmb is
        // 1.
        buttonVisibility= tabNmb==1 ? View.VISIBLE : View.GONE;

        m_btn11.setVisibility(buttonVisibility);
        m_btn12.setVisibility(buttonVisibility);
        m_btn13.setVisibility(buttonVisibility);

        m_tv11.setVisibility(View.GONE);
        m_tv12.setVisibility(View.GONE);
        m_tv13.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported in onResume rather than onCreate, so every return to this screen counts as a
        // view, not only the first creation.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_led_reference), null);
        StatisticsHelper.SendEvent("1_12_Rptr_Number_Of_Light_Reference_views", true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated here, so this activity adds no items of its own to the
        // action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The action-bar home arrow finishes this screen, which returns to whichever activity
        // started it.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
