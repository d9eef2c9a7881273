// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup:2.x), not served here; written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/** A popup in the middle of the screen, at most 86% of its width. */
public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    /** A layout to use in place of getImplLayoutId(); 0 = none. */
    protected int bindLayoutId;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = getPopupContentView();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addImplContent(bindLayoutId != 0 ? bindLayoutId : getImplLayoutId());
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? (int) (screenWidth(getContext()) * 0.86f) : popupInfo.maxWidth;
    }

    @Override
    protected void setupContainer(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }
}
