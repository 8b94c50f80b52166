/*
 * Shows the splash layout with the action bar hidden, registers OneSignal push handlers, then
 * starts a background thread that waits about two seconds before opening MainActivity and
 * finishing the splash. Tapping a push notification that carries a launch URL opens that URL in
 * whatever app handles it.
 */
package com.Dorretro.Wallpeprs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // hide action bar
        getSupportActionBar().hide();

        // Onesignal push notification
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new CustomNotificationOpenedHandler())
                .setNotificationReceivedHandler(new CustomNotificationReceivedHandler())
                .init();

        // Create the splash screen thread
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    // Waits in 100 ms steps: after 20 sleeps wasted reaches 2000 and the loop
                    // exits.
                    int splashTimer = 2000; // ms
                    int wasted = 0;
                    while (wasted < splashTimer) {
                        sleep(100);
                        wasted += 100;
                    }
                } catch (InterruptedException e) {
                    // Do nothing
                } finally {
                    // Start new activity (in this case the mainAvtivity)
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    // Skips the launch if the splash is already finishing, for example after the
                    // user left during the wait; finish() still runs either way.
                    if (!isFinishing()) startActivity(i);

                    finish();
                }
            }
        };
        splashTread.start(); // Go!
    }

    private class CustomNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {

            // Taps on notifications without a launch URL do nothing; otherwise an ACTION_VIEW
            // intent lets the system pick an app for the URI.
            if (result.notification.payload.launchURL == null) return;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(result.notification.payload.launchURL));
            startActivity(intent);

        }
    }

    /**
     * Called when a notification arrives while the app runs; the body is empty, so it does nothing
     * here.
     */
    private class CustomNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        /**
         * Callback to implement in your app to handle when a notification is
         * received while your app running in foreground or background.
         *
         * @param notification The {@link OSNotification} received.
         */
        @Override
        public void notificationReceived(OSNotification notification) {

        }
    }
}
