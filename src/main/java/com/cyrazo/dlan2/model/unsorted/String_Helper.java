/*
 * Turns a plain string or a string resource into styled Spanned text by rewriting "[[" and "]]" as
 * angle brackets and then parsing the result as HTML.
 */
package com.cyrazo.dlan2.model.unsorted;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public class String_Helper {
    public static Spanned EscapeString(Context context, int resid)
    {
        return EscapeString(context.getString(resid));
    }

    public static Spanned EscapeString(String str)
    {
        if (str == null)
            return null;
        return Html.fromHtml(str.replace("[[","<").replace("]]",">"));
    }
}
