// Stand-in for the OneSignal push service: init() keeps both handlers here, for a run to call.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static NotificationOpenedHandler notificationOpenedHandler;
    public static NotificationReceivedHandler notificationReceivedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationOpenedHandler opened;
        private NotificationReceivedHandler received;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        /**
         * OneSignal's real init also starts the SDK and registers the device for push; this stub
         * does neither.
         */
        public void init() {
            notificationOpenedHandler = opened;
            notificationReceivedHandler = received;
        }
    }
}
