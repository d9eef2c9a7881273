// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup:2.x), not served here; written from the app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/** A popup covering the whole content area. */
public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (getPopupContentView().getChildCount() == 0 && getImplLayoutId() != 0) {
            getPopupContentView().addView(android.view.LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContentView(), false));
        }
    }

    @Override
    protected void setupContainer(FrameLayout.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
