// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup:2.x), not served here; written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A popup along the bottom edge, full width, sliding up. */
public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = getPopupContentView();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (bottomPopupContainer.getChildCount() == 0) addInnerContent();
    }

    /** Puts the content into bottomPopupContainer; by default inflates getImplLayoutId(). */
    protected void addInnerContent() {
        addImplContent(getImplLayoutId());
    }

    @Override
    protected void setupContainer(FrameLayout.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    int getDefaultAnimation() {
        return ANIM_FROM_BOTTOM;
    }
}
