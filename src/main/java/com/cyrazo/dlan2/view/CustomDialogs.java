package com.cyrazo.dlan2.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.String_Helper;

import java.lang.ref.WeakReference;

public class CustomDialogs {
    /**
     * Allows only one install-warning popup at a time across all callers. It is reset by the OK
     * button, or when the popup is not shown; a popup whose activity is gone no longer counts.
     */
    private static boolean m_bVisible = false;
    private static WeakReference<Activity> m_oActivity = new WeakReference<>(null);

    public static void InstallWarnings(final Context i_oContext, final String i_sTitle, final String i_sDetails) {
        Activity oShownOn = m_oActivity.get();
        if (!m_bVisible || oShownOn == null || oShownOn.isDestroyed())
            __ShowPopup(i_oContext, i_sTitle, String_Helper.EscapeString(i_sDetails));
    }

    private static void __ShowPopup(Context i_oContext, String i_sTitle , Spanned i_sDetails) {
        m_bVisible = true;

        final Dialog myDialog = new Dialog(i_oContext);

        myDialog.setContentView(R.layout.lan_not_supported); // We are using lan_not_supported.xml
        myDialog.setCanceledOnTouchOutside(false);
        // The popup cannot be cancelled, so OK is the only way to close it and clear m_bVisible.
        myDialog.setCancelable(false);

        TextView text_label = myDialog.findViewById(R.id.text_label);
        text_label.setText(i_sTitle);

        TextView text_details = myDialog.findViewById(R.id.text_details);
        text_details.setClickable(true);
        text_details.setText(i_sDetails);
        text_details.setMovementMethod(LinkMovementMethod.getInstance());

        myDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_bVisible = false;
                myDialog.dismiss();
            }
        });

        // Only show the popup if the activity is still alive
        if(i_oContext != null) {
            // The context must be an Activity. Any other Context type throws a ClassCastException
            // here.
            Activity oActi = ((Activity)i_oContext);
            m_oActivity = new WeakReference<>(oActi);
            if (!oActi.isDestroyed() && !oActi.isFinishing())
                myDialog.show();
            else
                m_bVisible = false;
        }

    }
}
