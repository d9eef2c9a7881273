// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup:2.x), not served here; written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A full-height panel at the left edge, sliding in. */
public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addImplContent(getImplLayoutId());
    }

    @Override
    protected void setupContainer(FrameLayout.LayoutParams params) {
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.START;
    }

    @Override
    int getDefaultAnimation() {
        return ANIM_FROM_LEFT;
    }
}
