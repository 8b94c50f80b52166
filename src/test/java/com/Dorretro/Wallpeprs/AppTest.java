/*
 * Runs the app under Robolectric against a local HTTP server that serves a folder of wallpapers.
 * The JVM's HTTP proxy points at that server, so the app's downloads end up there. Each test
 * starts from a freshly set-up splash activity and follows its start intent into MainActivity.
 * waitFor polls while the background loader and image requests finish. Requests are recorded by
 * raw path, so tests can check which images were fetched.
 */
package com.Dorretro.Wallpeprs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.widget.*;

import com.example.item.ItemLatest;
import com.example.server.WallpaperServer;
import com.onesignal.*;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

/** The app from its start, against the wallpaper server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Synchronized because the server's handler adds paths on its own thread while the test thread
     * calls containsAll.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private SplashActivity splash;

    @Before
    public void start() throws Exception {
        server = WallpaperServer.start(new File("stubs/wallpapers"), requests);
        // With the proxy set, every plain http URL opened goes to the local port, whatever its
        // host, and the server still sees the full path; the port is read back because the server
        // binds port 0, a free one.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        // each test is a new app: drop the last one's Picasso
        Field picasso = Picasso.class.getDeclaredField("singleton");
        // The field is not public, so reflection needs setAccessible; set(null, null) clears a
        // static field.
        picasso.setAccessible(true);
        picasso.set(null, null);
        // setup() takes the splash activity through create, start, resume and visible, so its
        // onCreate work has run before any test body.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Polls up to 100 times: 100 × 50 ms gives about 5 s of real time and 5 s of main-looper time;
     * it returns the final check, so a timeout gives false.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // The sleep lets the loader thread and the server's thread run.
            Thread.sleep(50);
            // idleFor runs main-looper tasks queued up to 50 ms ahead, such as the runOnUiThread
            // block that sets the adapters.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return done.getAsBoolean();
    }

    private MainActivity main() throws InterruptedException {
        // peek leaves the intent queued; getNextStartedActivity then consumes it.
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch the started activity, so MainActivity is built here from the
        // splash's intent.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void splashStartsPushThenOpensMainActivity() throws InterruptedException {
        assertTrue(shadowOf(splash).getContentView() instanceof ImageView);
        assertFalse(splash.getSupportActionBar().isShowing());
        // A registered handler shows that splash setup ran the OneSignal init chain.
        assertNotNull(OneSignal.notificationReceivedHandler);
        // Once the server is stopped, each download hits a closed proxy port, so both reads return
        // empty lists.
        server.stop(0); // without it, the tabs stay empty and nothing crashes
        GridView grid = main().findViewById(R.id.grid_latest);
        assertTrue(splash.isFinishing());
        // A condition that is always false runs all 100 rounds, about 5 s, giving the loader time
        // to finish before the empty count is checked.
        waitFor(() -> false);
        assertEquals(0, grid.getCount());
    }

    @Test
    public void openedNotificationViewsItsLaunchUrl() {
        // These notification fields are public, so the test builds the object by hand.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        // A payload without launchURL must be handled without throwing, or the test fails here.
        OneSignal.notificationOpenedHandler.notificationOpened(result); // no URL
        result.notification.payload.launchURL = "http://www.gifwallpapers.example/new";
        OneSignal.notificationOpenedHandler.notificationOpened(result);
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://www.gifwallpapers.example/new"), view.getData());
    }

    @Test
    public void latestGridShowsEveryWallpaperSquareAtColumnWidth() throws InterruptedException {
        GridView grid = main().findViewById(R.id.grid_latest);
        // Three children, one per image file in the served folder.
        assertTrue(waitFor(() -> grid.getChildCount() == 3));
        // Ion loads when drawn
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        String path = "/wallpaperanimatedgif/categories/";
        // Raw paths keep the %20 encoding of the space in "Dark Sky".
        assertTrue(waitFor(() -> requests.containsAll(Arrays.asList(
                path + "Dark%20Sky/night.png", path + "Dark%20Sky/stars.gif", path + "Sea/wave.png"))));
        for (int i = 0; i < 3; i++) {
            ImageView image = (ImageView) grid.getChildAt(i);
            // Only the .gif item is expected to hold an Ion drawable; the .png ones must not.
            assertEquals(((ItemLatest) grid.getItemAtPosition(i)).getImageurl().endsWith(".gif"),
                    image.getDrawable().getClass().getName().startsWith("com.koushikdutta.ion"));
            // Width and height both equal the column width, so every cell is square.
            assertEquals(grid.getColumnWidth(), image.getLayoutParams().width);
            assertEquals(grid.getColumnWidth(), image.getLayoutParams().height);
        }
    }

    @Test
    public void categoriesListShowsNamesAndThumbnails() throws InterruptedException {
        MainActivity main = main();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ListView list = main.findViewById(R.id.list_category);
        String path = "/wallpaperanimatedgif/images/thumbs/";
        assertTrue(waitFor(() -> requests.containsAll(Arrays.asList(
                path + "Dark%20Sky/night.png", path + "Sea/wave.png"))));
        // Dark Sky comes before Sea because the server sorts category folders by name.
        assertEquals("Dark Sky", ((TextView) list.getChildAt(0).findViewById(R.id.txt_allphotos_categty)).getText());
        assertEquals("Sea", ((TextView) list.getChildAt(1).findViewById(R.id.txt_allphotos_categty)).getText());
    }

    @Test
    public void tappedWallpapersStayInFavourites() throws InterruptedException {
        MainActivity main = main();
        GridView latest = main.findViewById(R.id.grid_latest);
        GridView favorites = main.findViewById(R.id.grid_favorite);
        assertTrue(waitFor(() -> latest.getChildCount() == 3));
        // Each test starts with no favourites stored.
        assertEquals(0, favorites.getCount());
        // Clicks the second item, so one row is added to the database.
        latest.performItemClick(latest.getChildAt(1), 1, 1);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // The tab switch fires the listener, which reads the new row back from the database.
        assertEquals(1, favorites.getCount());
        // A new activity opens the same favorites.db, so the row is still there.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        assertEquals(1, ((GridView) main.findViewById(R.id.grid_favorite)).getCount());
    }
}
