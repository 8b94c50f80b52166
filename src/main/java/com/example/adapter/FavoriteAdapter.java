/*
 * Shows a grid of favourite Pojo items as square image cells, one column width wide. Each image
 * URL is the category folder, then the category name, then the image file name, with spaces
 * encoded. GIFs load through Ion, and other images load through Picasso at 500x500 with a centre
 * crop. A fresh cell is inflated on every getView call.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Dorretro.Wallpeprs.R;
import com.example.favorite.Pojo;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {

    Activity activity;
    LayoutInflater inflate;
    /**
     * Cell side length used for both width and height.
     */
    private int imageWidth;

    private List<Pojo> data;

    public FavoriteAdapter(List<Pojo> favoriteList, Activity context, int columnWidth) {

        activity = context;
        data = favoriteList;
        inflate = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageWidth = columnWidth;
    }

    @Override
    public int getCount() {
        // Count follows the list, which must not be null.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupItem item;

        item = new GroupItem();
        // convertView is replaced by a new inflation each time, so recycled cells are never
        // reused.
        convertView = inflate.inflate(R.layout.latest_grid_item, null);

        item.img_fav = convertView.findViewById(R.id.item);
        item.img_fav.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Square cell: a columnWidth of 300 gives a 300x300 cell.
        item.img_fav.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));

        // Category "Nature" and image "a b.gif" give the folder plus Nature/a%20b.gif.
        String url = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY
                + data.get(position).getCategoryName().replace(" ", "%20") + "/"
                + data.get(position).getImageurl().replace(" ", "%20");

        if (url.endsWith(".gif")) {
            Ion.with(item.img_fav)
                    .placeholder(R.drawable.ic_picture)
                    .load(url);

        } else {
            Picasso.with(activity)
                    .load(url)
                    .placeholder(R.drawable.ic_picture)
                    .resize(500, 500).centerCrop()
                    .into(item.img_fav);
        }

        return convertView;
    }

    class GroupItem {

        public ImageView img_fav;

    }

}
