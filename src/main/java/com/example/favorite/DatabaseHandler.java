/*
 * Keeps favourites in an app-private SQLite file that the constructor opens or creates, ensuring
 * the table exists. addFavorite appends one row per call through bound arguments, and getAllData
 * reads every row back into Pojo objects. The table has no key, so duplicates are kept.
 */
package com.example.favorite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler {

    private final SQLiteDatabase db;

    public DatabaseHandler(Context context) {
        db = context.openOrCreateDatabase("favorites.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS favorite (category_name TEXT, image TEXT)");
    }

    public void addFavorite(Pojo pojo) {
        // The ? placeholders bind the values, so names containing quotes are stored as they are.
        db.execSQL("INSERT INTO favorite VALUES (?, ?)", new Object[] {pojo.getCategoryName(), pojo.getImageurl()});
    }

    public List<Pojo> getAllData() {
        List<Pojo> favorites = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM favorite", null);
        while (cursor.moveToNext()) {
            // SELECT * returns the columns in CREATE TABLE order: 0 is category_name, 1 is image.
            favorites.add(new Pojo(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return favorites;
    }
}
