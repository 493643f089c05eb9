// Stand-in for the OneSignal push SDK (not served): how a notification was opened.
package com.onesignal;

public class OSNotificationAction {

    public enum ActionType {Opened}

    public ActionType getType() {
        return ActionType.Opened;
    }
}
