// Stand-in for the OneSignal push service.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
}
