/*
 * Same as CustomLoadMoreView except for the layout it inflates; the view ids are identical, so
 * both layouts must contain them.
 */
package io.orange.exchange.customview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import io.orange.exchange.R;

public class CustomLoadMoreViewNomore extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.load_complete_viewnew ;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
