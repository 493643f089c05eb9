// Stand-in for the OneSignal push SDK (not served): a push service is not rebuilt. It keeps the
// handler the app registers and hands it a notification that a run opens with openNotification.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static OSNotificationOpenedHandler s_OpenedHandler;

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        s_OpenedHandler = handler;
    }

    public static void sendTag(String key, String value) {
    }

    /**
     * The user opened a notification carrying this launch URL (may be null).
     */
    public static void openNotification(String launchURL, JSONObject additionalData) {
        if (s_OpenedHandler != null)
            s_OpenedHandler.notificationOpened(new OSNotificationOpenedResult(
                    new OSNotification(launchURL, additionalData), new OSNotificationAction()));
    }
}
