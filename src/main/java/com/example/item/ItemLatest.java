/*
 * Adds nothing to Pojo; only its type marks latest-grid entries.
 */
package com.example.item;

import com.example.favorite.Pojo;

/** Tapped, it is kept as a favourite. */
public class ItemLatest extends Pojo {

    public ItemLatest(String categoryName, String imageurl) {
        super(categoryName, imageurl);
    }
}
