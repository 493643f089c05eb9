/*
 * Reads an Android raw resource into a String line by line, appending "\n" after every line. A
 * "\r\n" line ending therefore becomes "\n", and non-empty text always ends with a newline.
 */
package com.cyrazo.dlan2.model.unsorted;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RawHelper {

    public static String loadStringFromRawResource(Resources resources, int resId )
    {
        InputStream i = resources.openRawResource(resId);
        // IO errors are swallowed, so a failed read returns only the text read before the error.
        String json = streamToString(i);
        try {
            i.close();
        } catch (IOException e) {
        }

        return json;
    }

    private static String streamToString (InputStream in)
    {
        StringBuilder sb = new StringBuilder();
        // No charset is given, so the platform default charset decodes the bytes.
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String read;

        try {
            while ((read = br.readLine()) != null) {
                sb.append(read+"\n");
            }
        } catch (IOException e) {
        }
        return sb.toString();
    }

}
