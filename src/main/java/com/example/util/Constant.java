/*
 * Gathers constants the screens share: grid layout numbers, server image folders and API
 * endpoints, and the JSON key names used to read API replies. Two non-final static fields hold
 * values that can change while the app runs.
 */
package com.example.util;

import java.io.Serializable;

public class Constant implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Column count and padding used to lay out the image grids.
     */
    public static final int NUM_OF_COLUMNS = 3;
    public static final int GRID_PADDING = 4;

    // Live Server
    public static final String SERVER_IMAGE_UPFOLDER_CATEGORY = "http://www.gifwallpapers.example/wallpaperanimatedgif/categories/";

    /**
     * Thumbnail folder that AllPhotosListAdapter prefixes to a category image name.
     */
    public static final String SERVER_IMAGE_UPFOLDER_THUMB = "http://www.gifwallpapers.example/wallpaperanimatedgif/images/thumbs/";

    // SERVER
    public static final String CATEGORY_URL = "http://www.gifwallpapers.example/wallpaperanimatedgif/api.php";
    public static final String LATEST_URL = "http://www.gifwallpapers.example/wallpaperanimatedgif/api.php?latest=2000";
    /**
     * Ends with "cat_id=", so callers must append a category id to get a usable request.
     */
    public static final String CATEGORY_ITEM_URL = "http://www.gifwallpapers.example/wallpaperanimatedgif/api.php?cat_id=";


    /**
     * Not final: it starts null and can be reassigned at runtime, so readers must handle null.
     */
    public static String CATEGORY_TITLE = null;

    // Category
    public static final String CATEGORY_ARRAY_NAME = "HDwallpaper";
    /**
     * Category, item and latest arrays all share the same JSON key.
     */
    public static final String CATEGORY_ITEM_ARRAY = "HDwallpaper";

    public static final String CATEGORY_NAME = "category_name";

    public static final String CATEGORY_IMAGE_URL = "category_image";
    public static final String CATEGORY_CID = "cid";

    // Latest
    public static final String LATEST_ARRAY_NAME = "HDwallpaper";
    public static final String LATEST_IMAGE_CATEGORY_NAME = "category_name";
    public static final String LATEST_IMAGE_URL = "image";


    // Category Item
    public static final String CATEGORY_ITEM_IMAGEURL = "images";
    public static final String CATEGORY_ITEM_CATNAME = "cat_name";

    /**
     * Mutable and null until assigned, like CATEGORY_TITLE.
     */
    public static String CATEGORY_ID = null;

}
