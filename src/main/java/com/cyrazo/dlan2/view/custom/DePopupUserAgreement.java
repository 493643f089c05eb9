/*
 * Shows a user agreement dialog whose OK button stays disabled and half transparent until its
 * checkbox is ticked. The constructor joins six string resources into one styled text, and two of
 * the pieces are tappable links: one opens LegalScreenDetails with the terms resource, the other
 * opens the privacy policy URL. Each checkbox click calls updateOkButton. The OK button dismisses
 * the dialog unless SetOnClickListener replaces its handler.
 */
package com.cyrazo.dlan2.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.view.LegalScreenDetails;

public class DePopupUserAgreement
{
    private Dialog m_Dialog;
    /**
     * Kept as a field so updateOkButton can change its alpha and enabled state after construction.
     */
    private AppCompatButton m_btnOK;

    public DePopupUserAgreement(Context ctx)
    {
        final Context context = ctx;
        m_Dialog = new Dialog(ctx, R.style.AppTheme);
        m_Dialog.setContentView(R.layout.dialog_user_agreement );
        m_btnOK = m_Dialog.findViewById(R.id.btnOK);
        // Set "OK" button semi-transparent by default
        m_btnOK.getBackground().setAlpha(128);

        SpannableString s1 = new SpannableString(context.getString(R.string.user_agreement_text1));
        SpannableStringBuilder s2 = new SpannableStringBuilder(context.getString(R.string.user_agreement_text2));
        SpannableStringBuilder s2_1 = new SpannableStringBuilder(context.getString(R.string.user_agreement_text2_1));
        SpannableString s3 = new SpannableString(context.getString(R.string.user_agreement_text3));
        SpannableString s4 = new SpannableString(context.getString(R.string.user_agreement_text4));
        SpannableString s5 = new SpannableString(context.getString(R.string.user_agreement_text5));
        // Tapping the second piece starts LegalScreenDetails with "title", "file" and "id" extras,
        // where "id" carries the raw terms_and_conditions resource id.
        ClickableSpan s2Clickable = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                Intent intent = new Intent(context, LegalScreenDetails.class);
                intent.putExtra("title", context.getString(R.string.common_terms));
                intent.putExtra("file", "");
                intent.putExtra("id", R.raw.terms_and_conditions);
                context.startActivity(intent);
            }
        };
        // The span runs from 0 to the piece's length, so every character of s2 is tappable, and
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        s2.setSpan(s2Clickable, 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan s4Clickable = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                String url = context.getString(R.string.privacy_policy_url);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(i);
            }
        };
        s4.setSpan(s4Clickable, 0, s4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Both link pieces are colored with colorPrimary so they stand apart from the surrounding
        // text.
        ForegroundColorSpan s2_Style = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
        s2.setSpan(s2_Style, 0, s2.length(), 0);
        ForegroundColorSpan s4_Style = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
        s4.setSpan(s4_Style, 0, s4.length(), 0);

        TextView text = m_Dialog.findViewById( R.id.cb1_text );
        // The pieces are joined with single spaces, except s5, which follows s4 directly; concat
        // keeps each piece's spans, and the cast relies on it returning a SpannedString when its
        // parts carry spans.
        SpannedString full = (SpannedString) TextUtils.concat(s1, " ", s2, " ",
                s2_1, " ", s3, " ", s4, s5);
        text.setText(full);
        // Without LinkMovementMethod the two ClickableSpans would not receive taps.
        text.setMovementMethod( LinkMovementMethod.getInstance() );

        final CheckBox cb1 = m_Dialog.findViewById(R.id.cb1);
        cb1.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The click fires after the checkbox has toggled, so isChecked gives the new
                // state.
                updateOkButton(cb1.isChecked());
            }
        } );

        m_Dialog.setCancelable(false);
        m_Dialog.setCanceledOnTouchOutside(false);

        m_btnOK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                m_Dialog.dismiss();
            }
        } );

        // Update button state initially
        updateOkButton(cb1.isChecked());
    }

    /**
     * Alpha 255 makes the background opaque and 128 about half transparent; setEnabled(false)
     * makes OK ignore taps until the box is ticked.
     */
    private void updateOkButton(boolean checked)
    {
        // Button is visible and clickable if checkbox is checked, transparent and not clickable otherwise
        m_btnOK.getBackground().setAlpha(checked ? 255 : 128);
        m_btnOK.setEnabled(checked);
    }

    public void SetOnClickListener(View.OnClickListener listener)
    {
        // Replaces the dismiss handler, but the checkbox still controls the button through
        // setEnabled.
        m_Dialog.findViewById(R.id.btnOK).setOnClickListener(listener);
    }

    public void show(Context context)
    {
        if (context != null)
        {
            // A non-null context must be an Activity, since it is cast; null, finishing or
            // destroyed shows nothing.
            Activity a = (Activity) context;
            if (a.isDestroyed() || a.isFinishing()) return;
            m_Dialog.show();
        }
    }

    public void dismiss()
    {
        m_Dialog.dismiss();
    }
}
