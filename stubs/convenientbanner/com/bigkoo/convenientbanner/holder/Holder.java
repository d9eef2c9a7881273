// Stand-in for ConvenientBanner 2.1 (com.bigkoo:convenientbanner:2.1.5), not served here; written from the app's calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One page of the banner: finds its views in initView, shows an item in updateUI. */
public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
