// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9.x (com.github.CymChad:BaseRecyclerViewAdapterHelper:2.9.x),
// not served here; written from the app's calls. The load-more row: a layout with loading / fail / end views.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** Shows the view matching the status; the default status shows none of them. */
    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private void show(BaseViewHolder holder, int id, boolean visible) {
        View view = holder.getView(id);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The row's layout; 0 = the row is built in code (see SimpleLoadMoreView). */
    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
