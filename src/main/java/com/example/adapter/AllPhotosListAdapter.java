/*
 * Binds category items to list rows, each showing the category name and a thumbnail. The thumbnail
 * URL is the server thumbs folder plus the item's image name with spaces encoded. GIF URLs load
 * through Ion, and everything else loads through Picasso at 100x100 with a centre crop. Each row
 * view keeps a ViewHolder in its tag, so recycled rows reuse it.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Dorretro.Wallpeprs.R;
import com.example.item.ItemAllPhotos;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllPhotosListAdapter extends ArrayAdapter<ItemAllPhotos> {

    private Activity activity;
    private List<ItemAllPhotos> itemsAllphotos;
    /**
     * Item of the row being bound, overwritten on every getView call.
     */
    private ItemAllPhotos objAllBean;
    /**
     * Layout resource inflated for each new row.
     */
    private int row;

    public AllPhotosListAdapter(Activity act, int row,
            List<ItemAllPhotos> arrayList) {
        super(act, row, arrayList);
        this.activity = act;
        this.row = row;
        this.itemsAllphotos = arrayList;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets a fresh holder stored in its tag; a recycled row reads its holder back
        // from the tag.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(row, null);

            holder = new ViewHolder();

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        // Returns the view unbound for a null list or an out-of-range position: size 3, position 3
        // gives 4 > 3.
        if (itemsAllphotos == null || (position + 1) > itemsAllphotos.size()) {
            return convertView;
        }

        objAllBean = itemsAllphotos.get(position);

        // Views are looked up on every bind, for new and recycled rows alike.
        holder.txt = convertView.findViewById(R.id.txt_allphotos_categty);

        holder.img_cat = convertView.findViewById(R.id.image_category);

        // Spaces become %20, so "Blue Sky.jpg" ends up as thumbs/Blue%20Sky.jpg.
        holder.img_cat.setTag(Constant.SERVER_IMAGE_UPFOLDER_THUMB
                + objAllBean.getCategoryImage().replace(" ", "%20"));

        holder.txt.setText(objAllBean.getCategoryName());

        String url = Constant.SERVER_IMAGE_UPFOLDER_THUMB + objAllBean.getCategoryImage().replace(" ", "%20");

        // The check is case-sensitive, so a name ending in ".GIF" goes to Picasso.
        if (url.endsWith(".gif")) {
            Ion.with(holder.img_cat)
                    .placeholder(R.drawable.ic_picture)
                    .load(url);

        } else {
            Picasso.with(activity)
                    .load(url)
                    .placeholder(R.drawable.ic_picture)
                    .resize(100, 100)
                    .centerCrop()
                    .into(holder.img_cat);
        }


        return convertView;
    }

    public class ViewHolder {

        public TextView txt;
        public ImageView img_cat;

    }

}
