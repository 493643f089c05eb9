/*
 * Handles two support actions for the app. Send composes a feedback mail with the app build info,
 * Android version, device brand and model and the caller's list of detected devices, and offers it
 * through a chooser. RateUs opens the app's store listing.
 */
package com.cyrazo.dlan2.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.BuildHelper;

public class FeedbackScreen
{
    public static void Send(Activity app, String DetectedDevices)
    {
        String subject = "Feedback: cyrazo Home Network " + BuildHelper.GetInfo(app, true);
        String android_version = "OS ver. " + Build.VERSION.RELEASE + " (SDK: " + Build.VERSION.SDK_INT + ")";
        // The body starts with two blank lines so the user's own text goes on top, above the
        // warning string and the collected details.
        String body = System.lineSeparator() + System.lineSeparator() +
                app.getString(R.string.feedback_warning) + System.lineSeparator() +
                "Android: " + android_version + " on " + Build.BRAND.toUpperCase() + " " + Build.MODEL + System.lineSeparator() +
                System.lineSeparator() +
                "Detected cyrazo devices: " + System.lineSeparator() +
                DetectedDevices;

        Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
        selectorIntent.setData(Uri.parse("mailto:"));

        Intent email_intend = new Intent(Intent.ACTION_SEND);
        email_intend.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@vendor.example"});
        email_intend.putExtra(Intent.EXTRA_SUBJECT, subject);
        email_intend.putExtra(Intent.EXTRA_TEXT   , body);

        // The mailto selector limits the offered apps to those that handle mail, while the
        // ACTION_SEND intent still carries recipient, subject and text.
        email_intend.setSelector(selectorIntent);

        app.startActivity(Intent.createChooser(email_intend, "Send feedback to cyrazo"));
    }

    public static void RateUs(Activity app)
    {
        String app_package = app.getPackageName();
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package));
            app.startActivity(intent);
        }
        catch (ActivityNotFoundException anfe)
        {
            // Reached when no app handles the store scheme; the same listing is then opened as a
            // web page.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app_package));
            app.startActivity(intent);
        }
    }
}
