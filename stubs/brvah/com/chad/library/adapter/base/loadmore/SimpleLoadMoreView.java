// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9.x (com.github.CymChad:BaseRecyclerViewAdapterHelper:2.9.x),
// not served here; written from the app's calls. The default load-more row; the library's layout resource is not
// here, so the row is built in code (getLayoutId() = 0, see createView).
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private static final int LOADING_ID = View.generateViewId();
    private static final int FAIL_ID = View.generateViewId();
    private static final int END_ID = View.generateViewId();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return END_ID;
    }

    /**
     * The library's SimpleLoadMoreView has no such method and gets its row by inflating its
     * bundled layout. Here the row must be built through this call, because getLayoutId() gives 0
     * and inflating resource 0 throws.
     */
    public static View createView(Context context) {
        FrameLayout root = new FrameLayout(context);
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar loading = new ProgressBar(context);
        loading.setId(LOADING_ID);
        root.addView(loading, new FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER));
        root.addView(text(context, FAIL_ID, "Load failed, tap to retry"));
        root.addView(text(context, END_ID, "No more data"));
        return root;
    }

    private static TextView text(Context context, int id, String text) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
