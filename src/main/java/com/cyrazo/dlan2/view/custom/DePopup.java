/*
 * Builds a dialog with one button from the standard_dialog_1_button layout, filling in its title,
 * message and button label in the constructor. Both constructors set the button to dismiss the
 * dialog, and SetOnClickListener can replace that handler. show() displays the dialog only while
 * the given Activity is still alive.
 */
package com.cyrazo.dlan2.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrazo.dlan2.R;

public class DePopup
{
    /**
     * Created once in the constructor; show, dismiss and SetOnClickListener all act on this same
     * dialog.
     */
    private Dialog m_Dialog;

    public DePopup(Context context, String _title, String _message, String ButtonText)
    {
        m_Dialog = new Dialog(context);
        m_Dialog.setContentView(R.layout.standard_dialog_1_button);

        TextView title = m_Dialog.findViewById(R.id.title);
        title.setText(_title);

        TextView text = m_Dialog.findViewById( R.id.text );
        // The message is parsed as HTML, and LinkMovementMethod makes any links in it respond to
        // taps.
        text.setText( Html.fromHtml( _message ));
        text.setClickable(true);
        text.setMovementMethod(LinkMovementMethod.getInstance());

        // Neither the back key nor a touch outside closes the dialog, so the button or dismiss()
        // is the only way out.
        m_Dialog.setCancelable(false);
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

    public DePopup(Context context, String _title, String _message, String ButtonText, boolean fromHtml)
    {
        m_Dialog = new Dialog(context);
        m_Dialog.setContentView(R.layout.standard_dialog_1_button);

        TextView title = m_Dialog.findViewById(R.id.title);
        title.setText(_title);

        TextView text = m_Dialog.findViewById(R.id.text);
        // With fromHtml false the message is shown as plain text, and links in it are not
        // tappable.
        if (fromHtml) {
            text.setText( Html.fromHtml( _message ));
            text.setClickable(true);
            text.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            text.setText(_message);
        }

        m_Dialog.setCancelable(false);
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
     * Replaces the default dismiss handler, so a listener that does not call dismiss() leaves the
     * dialog open after the tap.
     */
    public void SetOnClickListener(View.OnClickListener listener)
    {
        m_Dialog.findViewById(R.id.btnOK).setOnClickListener(listener);
    }

    public void show(Context context)
    {
        // A null context shows nothing. Any other context must be an Activity, since it is cast,
        // and a finishing or destroyed Activity gets no dialog.
        if (context != null)
        {
            Activity a = (Activity) context;
            if (a.isDestroyed() || a.isFinishing()) return;
            m_Dialog.show();
        }
    }

    public void dismiss() {
        m_Dialog.dismiss();
    }
}
