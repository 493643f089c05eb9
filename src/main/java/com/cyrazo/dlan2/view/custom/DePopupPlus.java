/*
 * Shows a dialog with one button, a title, an HTML message and an image from the
 * standard_dialog_1_button_plus layout, and the caller decides whether the back key may cancel it.
 * The button dismisses the dialog unless SetOnClickListener swaps in another handler. show() skips
 * Activities that are finishing or destroyed.
 */
package com.cyrazo.dlan2.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrazo.dlan2.R;

public class DePopupPlus
{
    private Dialog m_Dialog;

    public DePopupPlus(Context context,
                       String _title,
                       String _message,
                       int imageResource,
                       String ButtonText,
                       boolean Cancelable)
    {
        m_Dialog = new Dialog(context);
        m_Dialog.setContentView(R.layout.standard_dialog_1_button_plus );

        TextView title = m_Dialog.findViewById(R.id.title);
        title.setText(_title);

        TextView text = m_Dialog.findViewById( R.id.text );

        text.setText( Html.fromHtml(_message));

        text.setClickable(true);
        // Links in the parsed HTML only respond to taps once LinkMovementMethod is set.
        text.setMovementMethod(LinkMovementMethod.getInstance());

        ImageView image = m_Dialog.findViewById(R.id.image);
        image.setImageResource(imageResource);

        // Cancelable governs only the back key; touching outside the dialog never closes it.
        m_Dialog.setCancelable(Cancelable);
        m_Dialog.setCanceledOnTouchOutside(false);

        Button btnOK = m_Dialog.findViewById(R.id.btnOK);
        btnOK.setText(ButtonText);
        m_Dialog.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                m_Dialog.dismiss();
            }
        });
    }

    /**
     * The new listener replaces the dismiss handler set in the constructor, so it must call
     * dismiss() itself to close the dialog.
     */
    public void SetOnClickListener(View.OnClickListener listener)
    {
        m_Dialog.findViewById(R.id.btnOK).setOnClickListener(listener);
    }

    public void show(Context context) {

        // A null context shows nothing; a non-null one must be an Activity, since it is cast.
        if(context != null){
            Activity a = (Activity) context;
            if (a.isDestroyed() || a.isFinishing()) { return; }
            m_Dialog.show();
        }
    }

    public void dismiss() {
        m_Dialog.dismiss();
    }
}
