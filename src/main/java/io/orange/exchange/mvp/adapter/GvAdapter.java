/*
 * Shows images in an AdapterView from a list of URLs. Glide loads each image into a recycled row,
 * and the row keeps its ImageView in a ViewHolder stored as the view's tag. setImageUrls replaces
 * the list and triggers a redraw; until it is called the adapter reports no items.
 */
package io.orange.exchange.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.orange.exchange.R;

import java.util.List;

/**
 * 显示图片的 Adapter
 */
public class GvAdapter extends BaseAdapter {

    private Context context;
    private List<String> imageUrls;

    public GvAdapter(Context context) {
        this.context = context;
    }

    public void setImageUrls(List<String> imageUrls) {
        // The caller's list is kept by reference, and notifyDataSetChanged makes the AdapterView
        // query getCount and getView again.
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so getView is never asked for a position before URLs
        // arrive.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls == null ? null : imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when none is recycled; a reused view supplies its holder from
        // the tag, which avoids repeated findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_otc_img, parent, false);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.itemIv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // DiskCacheStrategy.RESOURCE caches the decoded, transformed image on disk.
        Glide.with(context).load(imageUrls.get(position)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imageView);
        return convertView;
    }

    public class ViewHolder {
        public ImageView imageView;
    }

}
