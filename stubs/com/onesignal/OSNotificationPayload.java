// Stand-in for the OneSignal push service.
package com.onesignal;

public class OSNotificationPayload {
    public String launchURL;
}
