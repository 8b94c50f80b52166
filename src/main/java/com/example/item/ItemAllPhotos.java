/*
 * A category: its name and thumbnail path; getCategoryImage returns the same field as getImageurl.
 */
package com.example.item;

import com.example.favorite.Pojo;

public class ItemAllPhotos extends Pojo {

    public ItemAllPhotos(String categoryName, String categoryImage) {
        super(categoryName, categoryImage);
    }

    public String getCategoryImage() {
        return getImageurl();
    }
}
