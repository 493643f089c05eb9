/*
 * Shows the compatibility text: the HTML content string is cut where a link begins, rendered, and
 * followed by a tappable link text that opens a share chooser rather than a browser. Any exception
 * while building this falls back to rendering the full content as HTML. Each resume reports the
 * screen name to Firebase Analytics.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CompatibilityList extends BaseActivityActionBar {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compatibility_list);

        setTitle(getString(R.string.compatibility_list_title));
        TextView text = findViewById(R.id.tv);
        {
            String s = null;
            try {
                final String _cyrazo_cocpit_ = getString(R.string._cyrazo_cocpit_);
                final String allText = getString(R.string.compatibility_screen_content);
                // Cut the content off where the link starts; the link is appended as a share span
                int pos = allText.indexOf("https://www.cyrazo.");
                // If the link prefix starts at index 120, s keeps characters 0 to 119; with no
                // match (-1) the whole content is kept.
                s = (pos != -1) ? allText.substring(0, pos) : allText;

                final SpannableString txtSpannable = new SpannableString(HtmlCompat.fromHtml(s,
                        HtmlCompat.FROM_HTML_MODE_COMPACT));

                final SpannableString lnkSpannable = new SpannableString(Html.fromHtml(_cyrazo_cocpit_ + "<br>"));

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, _cyrazo_cocpit_);
                        startActivity(Intent.createChooser(shareIntent, "Share link using"));

                    }
                };
                // The span covers the whole link text, including the trailing line break.
                lnkSpannable.setSpan(clickableSpan, 0, lnkSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The cast relies on TextUtils.concat returning a SpannedString when given spanned
                // parts; if it fails, the catch below shows the fallback text.
                SpannedString all = (SpannedString) TextUtils.concat(txtSpannable, lnkSpannable);
                text.setText(all);
                // LinkMovementMethod routes taps to the ClickableSpan; without it the link text
                // does not react.
                text.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                LogUtils.error(e.toString());
                // The fallback shows the uncut content without the share span.
                text.setText(HtmlCompat.fromHtml(getString(R.string.compatibility_screen_content),
                        HtmlCompat.FROM_HTML_MODE_COMPACT));
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics FA = FirebaseAnalytics.getInstance(this.getApplicationContext());
        // Runs on every resume, so each return to this screen is logged again.
        FA.setCurrentScreen(this, getString(R.string.screen_name_compatibility_list), null /* class override */);
    }
}
