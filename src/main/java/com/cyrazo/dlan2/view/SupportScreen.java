/*
 * Shows a support page made of twelve collapsible sections and a text view holding the support
 * text followed by BuildHelper output. Each header button passes its own section's LinearLayout to
 * switchTextState, which closes every other section and toggles the chosen one, so at most one is
 * open after any tap. Link buttons inside the sections pass an address to _OpenLink, taken either
 * from a string resource or from the button's own visible label, and it opens that address with an
 * ACTION_VIEW intent. onCreate must bind every view before any handler can run, and it ends by
 * collapsing all sections.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.BuildHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

// Derives from BaseActivityActionBar
public class SupportScreen extends BaseActivityActionBar
{
    // Position #1: btn1 click shows text within ll1.
    private Button m_BTN1;
    /**
     * Section container shown or hidden by switchTextState; all twelve containers must be assigned
     * before its first call, since it dereferences each one without a null check.
     */
    private LinearLayout m_ll1;
    private Button m_Link1a;
    private Button m_Link1b;

    // Position #2: btn2 click shows text within ll2.
    private Button m_BTN2;
    private LinearLayout m_ll2;
    private Button m_Link2a;
    private Button m_Link2b;

    // Position #3: btn3 click shows text within ll3.
    private Button m_BTN3;
    private LinearLayout m_ll3;
    private Button m_Link3a;
    private Button m_Link3b;
    private Button m_Link3c;

    // Position #4: btn4 click shows text within ll4.
    private Button m_BTN4;
    private LinearLayout m_ll4;
    private Button m_Link4;

    // Position #5: btn5 click shows text within ll5.
    private Button m_BTN5;
    private LinearLayout m_ll5;
    private Button m_Link5;

    // Position #6: btn6 click shows text within ll6.
    private Button m_BTN6;
    private LinearLayout m_ll6;
    private Button m_Link6;

    // Position #7: btn7 click shows text within ll7.
    private Button m_BTN7;
    private LinearLayout m_ll7;
    private Button m_Link7;

    // Position #8: btn8 click shows text within ll8.
    private Button m_BTN8;
    private LinearLayout m_ll8;
    private Button m_Link8;

    // Position #9: btn9 click shows text within ll9.
    private Button m_BTN9;
    private LinearLayout m_ll9;
    private Button m_Link9a;
    private Button m_Link9b;

    // Position #10: btn10 click shows text within ll10.
    private Button m_BTN10;
    private LinearLayout m_ll10;
    /**
     * Section 10 holds four links: 10a, 10a2 and 10b open their own label text, while 10a1 opens a
     * URL from string resources.
     */
    private Button m_Link10a;
    private Button m_Link10a1;
    private Button m_Link10a2;
    private Button m_Link10b;

    // Position #11: btn11 click shows text within ll11.
    private Button m_BTN11;
    private LinearLayout m_ll11;
    private Button m_Link11;

    // Position #12: btn12 click shows text within ll12.
    private Button m_BTN12;
    private LinearLayout m_ll12;
    private Button m_Link12;

    /**
     * Receives the combined support and BuildHelper text in onCreate; switchTextState never
     * changes it.
     */
    private TextView m_tv;

    /**
     * Accordion toggle that compares sections by reference: every section other than ll is set to
     * GONE, then ll flips state. Example: with section 3 open, tapping button 5 hides 3 and shows
     * 5; tapping button 5 again hides 5, leaving all closed. Passing null skips the toggle and
     * hides all twelve, which is how onCreate starts with every section collapsed.
     */
    private void switchTextState(LinearLayout ll)
    {
        // Switch off all LL except clicked BTN
        if(m_ll1 !=ll) m_ll1.setVisibility(View.GONE);
        if(m_ll2 !=ll) m_ll2.setVisibility(View.GONE);
        if(m_ll3 !=ll) m_ll3.setVisibility(View.GONE);
        if(m_ll4 !=ll) m_ll4.setVisibility(View.GONE);
        if(m_ll5 !=ll) m_ll5.setVisibility(View.GONE);
        if(m_ll6 !=ll) m_ll6.setVisibility(View.GONE);
        if(m_ll7 !=ll) m_ll7.setVisibility(View.GONE);
        if(m_ll8 !=ll) m_ll8.setVisibility(View.GONE);
        if(m_ll9 !=ll) m_ll9.setVisibility(View.GONE);
        if(m_ll10!=ll) m_ll10.setVisibility(View.GONE);
        if(m_ll11!=ll) m_ll11.setVisibility(View.GONE);
        if(m_ll12!=ll) m_ll12.setVisibility(View.GONE);

        if(null != ll)
        {
            // INVISIBLE also counts as not visible here, so such a section becomes VISIBLE rather
            // than GONE.
            if (ll.getVisibility() != View.VISIBLE) ll.setVisibility(View.VISIBLE);
            else ll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below; otherwise they return
        // null and the setOnClickListener calls throw a NullPointerException.
        setContentView(R.layout.support_screen);

        this.setTitle(getString(R.string.support_title));

        // Layouts
        m_ll1 = findViewById(R.id.l1);
        m_ll2 = findViewById(R.id.l2);
        m_ll3 = findViewById(R.id.l3);
        m_ll4 = findViewById(R.id.l4);
        m_ll5 = findViewById(R.id.l5);
        m_ll6 = findViewById(R.id.l6);
        m_ll7 = findViewById(R.id.l7);
        m_ll8 = findViewById(R.id.l8);
        m_ll9 = findViewById(R.id.l9);
        m_ll10 = findViewById(R.id.l10);
        m_ll11 = findViewById(R.id.l11);
        m_ll12 = findViewById(R.id.l12);

        // Buttons (for showing and hiding of text elements)

        m_BTN1 = findViewById(R.id.btn1);
        m_BTN2 = findViewById(R.id.btn2);
        m_BTN3 = findViewById(R.id.btn3);
        m_BTN4 = findViewById(R.id.btn4);
        m_BTN5 = findViewById(R.id.btn5);
        m_BTN6 = findViewById(R.id.btn6);
        m_BTN7 = findViewById(R.id.btn7);
        m_BTN8 = findViewById(R.id.btn8);
        m_BTN9 = findViewById(R.id.btn9);
        m_BTN10 = findViewById(R.id.btn10);
        m_BTN11 = findViewById(R.id.btn11);
        m_BTN12 = findViewById(R.id.btn12);

        // Links

        m_Link1a = findViewById(R.id.txt1a);
        m_Link1b = findViewById(R.id.txt1b);

        m_Link2a = findViewById(R.id.txt2a);
        m_Link2b = findViewById(R.id.txt2b);

        m_Link3a = findViewById(R.id.txt3a);
        m_Link3b = findViewById(R.id.txt3b);
        m_Link3c = findViewById(R.id.txt3c);

        m_Link4 = findViewById(R.id.txt4);
        m_Link5 = findViewById(R.id.txt5);
        m_Link6 = findViewById(R.id.txt6);
        m_Link7 = findViewById(R.id.txt7);
        m_Link8 = findViewById(R.id.txt8);

        m_Link9a = findViewById(R.id.txt9a);
        m_Link9b = findViewById(R.id.txt9b);
        m_Link10a = findViewById(R.id.txt10a);
        m_Link10a1 = findViewById(R.id.txt10a1);
        m_Link10a2 = findViewById(R.id.txt10a2);
        m_Link10b = findViewById(R.id.txt10b);
        m_Link11 = findViewById(R.id.txt11);
        m_Link12 = findViewById(R.id.txt12);

        // Link handling

        m_Link1a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed URL from string resources rather than the label, so the button
                // text can be any wording; links 2a, 3a, 9a and 10a1 follow the same pattern.
                _OpenLink(getString(R.string.support_url_david_de));
            }
        });

        m_Link1b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the button's visible text as the address, so this label must read as a URL
                // or host name; the other label-based links rely on the same rule, and _OpenLink
                // adds a scheme when none is present.
                _OpenLink(m_Link1b.getText().toString());
            }
        });

        m_Link2a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(getString(R.string.support_url_david_de));
            }
        });

        m_Link2b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link2b.getText().toString());
            }
        });

        m_Link3a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(getString(R.string.support_url_david_de_ch));
            }
        });

        m_Link3b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link3b.getText().toString());
            }
        });

        m_Link3c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink( m_Link3c.getText().toString() );
            }
        });

        m_Link4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link4.getText().toString());
            }
        });

        m_Link5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link5.getText().toString());
            }
        });

        m_Link6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link6.getText().toString());
            }
        });

        m_Link7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link7.getText().toString());
            }
        });

        m_Link8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link8.getText().toString());
            }
        });

        m_Link9a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(getString(R.string.support_url_david_nl));
            }
        });

        m_Link9b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link9b.getText().toString());
            }
        });

        m_Link10a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link10a.getText().toString());
            }
        });

        m_Link10a1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(getString(R.string.support_url_david_be_nl));
            }
        });

        m_Link10a2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link10a2.getText().toString());
            }
        });

        m_Link10b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link10b.getText().toString());
            }
        });

        m_Link11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link11.getText().toString());
            }
        });

        m_Link12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _OpenLink(m_Link12.getText().toString());
            }
        });

        // Data settings for Text
        m_tv = findViewById(R.id.txt);

        // Button onClick handling

        m_BTN1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each header passes only its own section; closing the others is left to
                // switchTextState.
                switchTextState(m_ll1);
            }
        });

        m_BTN2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_ll2);
            }
        });

        m_BTN3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_ll3);
            }
        });

        m_BTN4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_ll4);
            }
        });

        m_BTN5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_ll5);
            }
        });

        m_BTN6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_ll6);
            }
        });

        m_BTN7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_ll7);
            }
        });

        m_BTN8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_ll8);
            }
        });

        m_BTN9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_ll9);
            }
        });

        m_BTN10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_ll10);
            }
        });

        m_BTN11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_ll11);
            }
        });

        m_BTN12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTextState(m_ll12);
            }
        });

        // Add infos about device as service information
        String sSTR = getString(R.string.support_text) + System.lineSeparator() + System.lineSeparator() + BuildHelper.GetInfo(this, false);
        // The two System.lineSeparator() calls leave one blank line between the support text and
        // the BuildHelper output.
        m_tv.setText(sSTR);

        // First show all sub-texts as hidden
        switchTextState(null);
    }

    /*******************
     * _OpenLink
     * Opens a URL in browser
     * @param sLink : link, may or may not contain protocol
     */
    private void _OpenLink(String sLink)
    {
        if (!sLink.startsWith("http://") && !sLink.startsWith("https://")) sLink = "http://" + sLink;
        Uri url = Uri.parse(sLink);
        // ACTION_VIEW lets the system choose a browser or other app registered for the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, url));
    }

    @Override
    public void onBackPressed()
    {
        // Only delegates to the default back handling, which finishes this activity; the home
        // arrow in onOptionsItemSelected is routed here too.
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, not only after creation, so Firebase Analytics
        // records the support screen name each time it is shown again.
        FirebaseAnalytics.getInstance(getApplicationContext()).setCurrentScreen(this, getString(R.string.screen_name_support_screen), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow behaves like the Back key, and the event is consumed.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        // The settings item is consumed without any action, so the base class never receives it.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so this method contributes nothing to the options
        // menu.
        return true;
    }
}
