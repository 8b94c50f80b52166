// Stand-in for the OneSignal push service.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
