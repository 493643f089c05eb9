// Stand-in for the OneSignal push SDK (not served): a received notification.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {

    private final String launchURL;
    private final JSONObject additionalData;

    OSNotification(String launchURL, JSONObject additionalData) {
        this.launchURL = launchURL;
        this.additionalData = additionalData;
    }

    public String getLaunchURL() {
        return launchURL;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
