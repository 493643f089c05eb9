/*
 * Shows an installation warning with three ways out: the Yes button replaces it with
 * NetworkOverviewActivity, the underlined second text opens SupportScreen, and the first
 * occurrence of the word Magic in the first text becomes a link to a web-UI address that
 * BackendPLC.CreateURLforWebUI builds from a string resource. onResume reports the screen to
 * Firebase Analytics.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.providers.BackendPLC;
import com.google.firebase.analytics.FirebaseAnalytics;

public class WarningInstallSingleMagic extends BaseActivityActionBar
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warning_install_single_magic);
        this.setTitle(getString(R.string.warning_install_single_magic_title));

        //Navigation show Overview
        View btnYes = findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finish() does not stop this handler; it removes the warning from the back
                    // stack, so pressing Back from the overview does not return here.
                    finish();
                    startActivity(new Intent(WarningInstallSingleMagic.this, NetworkOverviewActivity.class));
                }
            }
        );

        // Support Hyper link
        TextView text2 = findViewById(R.id.text2);
        SpannableString styledText2 = new SpannableString(getString(R.string.warning_install_single_magic_description2));
        // Underlines the whole string only for looks; the tap is handled by the listener on the
        // whole TextView below, so touching anywhere on it opens the support screen.
        styledText2.setSpan(new UnderlineSpan(), 0, styledText2.length(), 0);

        text2.setText(styledText2);
        text2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WarningInstallSingleMagic.this, SupportScreen.class));
            }
        });



        // Make "Magic" in the description a link to the web UI
        TextView text1 = findViewById(R.id.text1);

        String sText = getString(R.string.warning_install_single_magic_description1);
        String SearchFor = "Magic";
        int iStrIdx = sText.indexOf(SearchFor);
        int iStrIdxEnd = iStrIdx + SearchFor.length();
        // The link is added only if Magic (case-sensitive, first occurrence) is found and at least
        // one character follows it. In "Install Magic now" (length 17) the span covers 8 to 13. If
        // the word is missing or ends the text, text1 keeps its layout text.
        if (iStrIdx != -1 && iStrIdxEnd < sText.length() && iStrIdxEnd > iStrIdx)
        {
            SpannableString spannableString = new SpannableString(sText);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BackendPLC.CreateURLforWebUI(getString(R.string.warning_install_single_magic_link)))));

                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            };
            spannableString.setSpan(clickableSpan, iStrIdx, iStrIdxEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text1.setText(spannableString);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // the link would not respond.
            text1.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics.getInstance(getApplicationContext()).setCurrentScreen(this, getString(R.string.screen_name_warning_install_single_magic_screen), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This branch does not return, so after finish() the home item still reaches the settings
        // check and the superclass handler.
        if(item.getItemId() == android.R.id.home) finish();

        if (item.getItemId() == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
