/*
 * Builds a three-tab screen: a grid of the latest wallpapers, a list of categories and a grid of
 * favourites. onCreate first works out the column width that both grids use. A background thread
 * then downloads two JSON arrays and turns each entry into an item. Both lists reach their
 * adapters together on the UI thread. Tapping a latest item stores it in the SQLite favourites,
 * which are read again on every tab change.
 */
package com.Dorretro.Wallpeprs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;

import com.example.adapter.AllPhotosListAdapter;
import com.example.adapter.FavoriteAdapter;
import com.example.adapter.LatestGridAdapter;
import com.example.favorite.DatabaseHandler;
import com.example.item.ItemAllPhotos;
import com.example.item.ItemLatest;
import com.example.util.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MainActivity extends AppCompatActivity {

    /**
     * Pixel width of one grid column, shared by both grids and the two grid adapters; it must be
     * set before initGrid reads it, or the columns get width 0.
     */
    private int columnWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A single handler is captured by the lambdas below for the activity's life; its
        // constructor creates the table, so the first favourites read finds an empty table, not an
        // error.
        DatabaseHandler db = new DatabaseHandler(this);

        // There are NUM_OF_COLUMNS+1 gaps: left and right padding plus one spacing between each
        // pair of columns, as initGrid sets them. For example, with 1080 px, 3 columns and a
        // padding of 10: (1080 − 4×10) / 3 = 346, because integer division drops the 0.67.
        columnWidth = (getResources().getDisplayMetrics().widthPixels
                - (Constant.NUM_OF_COLUMNS + 1) * Constant.GRID_PADDING) / Constant.NUM_OF_COLUMNS;
        GridView gridLatest = initGrid(R.id.grid_latest);
        GridView gridFavorite = initGrid(R.id.grid_favorite);
        ListView listCategory = findViewById(R.id.list_category);

        // each tab opened reads the favourites anew
        TabHost tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup();
        // Set before addTab: the first addTab makes tab 0 current, which fires this listener, so
        // the favourites grid gets its adapter at start as well.
        tabHost.setOnTabChangedListener(tabId -> gridFavorite.setAdapter(
                new FavoriteAdapter(db.getAllData(), this, columnWidth)));
        tabHost.addTab(tabHost.newTabSpec("latest").setIndicator("Latest").setContent(R.id.grid_latest));
        tabHost.addTab(tabHost.newTabSpec("categories").setIndicator("Categories").setContent(R.id.list_category));
        tabHost.addTab(tabHost.newTabSpec("favorites").setIndicator("Favourites").setContent(R.id.grid_favorite));

        // Each tap inserts one more row, so tapping the same item twice stores it twice.
        gridLatest.setOnItemClickListener((parent, view, position, id) ->
                db.addFavorite((ItemLatest) parent.getItemAtPosition(position)));

        // Network reads can't run on the main thread. The two reads run one after the other, and a
        // failed read gives an empty list, so a tab stays empty instead of crashing.
        new Thread(() -> {
            List<ItemLatest> latest = new ArrayList<>();
            for (String[] item : read(Constant.LATEST_URL, Constant.LATEST_ARRAY_NAME,
                    Constant.LATEST_IMAGE_CATEGORY_NAME, Constant.LATEST_IMAGE_URL)) {
                // item[0] holds the value of the first key (category name), item[1] the image.
                latest.add(new ItemLatest(item[0], item[1]));
            }
            List<ItemAllPhotos> categories = new ArrayList<>();
            for (String[] item : read(Constant.CATEGORY_URL, Constant.CATEGORY_ARRAY_NAME,
                    Constant.CATEGORY_NAME, Constant.CATEGORY_IMAGE_URL)) {
                categories.add(new ItemAllPhotos(item[0], item[1]));
            }
            // Views may be touched only on the UI thread; both adapters are set there, and only
            // after both downloads have ended.
            runOnUiThread(() -> {
                gridLatest.setAdapter(new LatestGridAdapter(this, R.layout.latest_grid_item, latest, columnWidth));
                listCategory.setAdapter(new AllPhotosListAdapter(this, R.layout.allphotos_list_item, categories));
            });
        }).start();
    }

    /**
     * GRID_PADDING is used for all four paddings and both spacings, matching the columnWidth
     * formula; changing one without the other makes the columns overflow or leave a gap.
     */
    private GridView initGrid(int id) {
        int padding = Constant.GRID_PADDING;
        GridView grid = findViewById(id);
        grid.setNumColumns(Constant.NUM_OF_COLUMNS);
        grid.setColumnWidth(columnWidth);
        grid.setPadding(padding, padding, padding, padding);
        grid.setHorizontalSpacing(padding);
        grid.setVerticalSpacing(padding);
        return grid;
    }

    /** The two keys of each entry of the JSON array at url; none on an error. */
    private static List<String[]> read(String url, String arrayName, String key1, String key2) {
        List<String[]> items = new ArrayList<>();
        // "\\A" matches only at the input's start, so next() returns the whole body as one token;
        // an empty body throws and ends up in the catch.
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The array is read from a top-level object; a missing array or key throws
            // JSONException.
            JSONArray array = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray(arrayName);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                items.add(new String[] {obj.getString(key1), obj.getString(key2)});
            }
        } catch (Exception e) {
            Log.w("MainActivity", url, e);
            // Clearing drops entries added before the failure, so the result is all or nothing: if
            // entry 2 lacks key2, entries 0 and 1 are dropped too.
            items.clear();
        }
        return items;
    }
}
