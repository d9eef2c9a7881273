/*
 * Load-more footer for the quick adapter that supplies its own layout and the ids of the loading,
 * failed and end views inside it.
 */
package io.orange.exchange.customview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import io.orange.exchange.R;

public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.load_complete_view ;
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
