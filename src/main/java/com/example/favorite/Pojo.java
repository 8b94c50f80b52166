/*
 * A category name and image path, set once in the constructor and exposed only through getters; it
 * is the row type of the favourites table.
 */
package com.example.favorite;

public class Pojo {

    private String categoryName;
    private String imageurl;

    public Pojo(String categoryName, String imageurl) {
        this.categoryName = categoryName;
        this.imageurl = imageurl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImageurl() {
        return imageurl;
    }
}
