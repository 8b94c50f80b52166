/*
 * Fills a grid with the latest images, one square cell per ItemLatest, sized to the column width.
 * Each image URL is the category folder plus category name plus image name, with spaces encoded.
 * GIF URLs load through Ion and other images through Picasso at 500x500 with a centre crop.
 * Recycled cells are reused, and a new one is inflated only when none is offered.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.Dorretro.Wallpeprs.R;
import com.example.item.ItemLatest;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LatestGridAdapter extends ArrayAdapter<ItemLatest> {

    private Activity activity;
    private List<ItemLatest> itemsLatest;
    /**
     * Item of the cell being bound, replaced on each getView call.
     */
    private ItemLatest objLatestBean;
    private int row;
    /**
     * Side length of each square cell.
     */
    private int imageWidth;

    public LatestGridAdapter(Activity act, int row, List<ItemLatest> arrayList,
                             int columnWidth) {

        super(act, row, arrayList);
        this.activity = act;
        this.row = row;
        this.itemsLatest = arrayList;
        this.imageWidth = columnWidth;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled cell to reuse.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(row, null);

        }

        // A null list or a position past the end, such as position 5 in a list of size 5, returns
        // the cell without binding it.
        if (itemsLatest == null || (position + 1) > itemsLatest.size()) {
            return convertView;
        }

        objLatestBean = itemsLatest.get(position);

        ImageView imgv_latetst = convertView.findViewById(R.id.item);
        imgv_latetst.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Setting both dimensions to imageWidth keeps cells square whatever the image size.
        imgv_latetst.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));

        // For example, category "Cute Cats" and image "x.gif" give the folder plus
        // Cute%20Cats/x.gif.
        String url = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY
                + objLatestBean.getCategoryName().replace(" ", "%20") + "/"
                + objLatestBean.getImageurl().replace(" ", "%20");


        // GIF URLs go to Ion, which can show animated GIFs; all others go through Picasso.
        if (url.endsWith(".gif")) {

            Ion.with(imgv_latetst)
                    .placeholder(R.drawable.ic_picture)
                    .load(url);

        } else {
            Picasso.with(activity)
                    .load(url)
                    .placeholder(R.drawable.ic_picture)
                    .resize(500, 500)
                    .centerCrop()
                    .into(imgv_latetst);

        }
        return convertView;
    }

}
