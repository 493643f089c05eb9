// Stand-in for the OneSignal push SDK (not served): what the app is told when a notification is opened.
package com.onesignal;

public class OSNotificationOpenedResult {

    private final OSNotification notification;
    private final OSNotificationAction action;

    OSNotificationOpenedResult(OSNotification notification, OSNotificationAction action) {
        this.notification = notification;
        this.action = action;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public OSNotificationAction getAction() {
        return action;
    }
}
