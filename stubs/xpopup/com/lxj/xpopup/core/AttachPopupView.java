// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup:2.x), not served here; written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A popup next to PopupInfo.atView: below it (PopupPosition.Bottom, or when there is room), else
 * above it; aligned with its left edge or centred on it (isCenterHorizontal), moved by offsetY.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addImplContent(getImplLayoutId());
    }

    @Override
    boolean placeContainer(View container, int width, int height) {
        View atView = popupInfo.atView;
        if (atView == null) return false;
        int[] me = new int[2], at = new int[2];
        getLocationOnScreen(me);
        atView.getLocationOnScreen(at);
        int atLeft = at[0] - me[0], atTop = at[1] - me[1];
        int w = container.getMeasuredWidth(), h = container.getMeasuredHeight();
        int x = popupInfo.isCenterHorizontal ? atLeft + (atView.getWidth() - w) / 2 : atLeft + popupInfo.offsetX;
        x = Math.max(0, Math.min(x, width - w));
        int below = atTop + atView.getHeight() + popupInfo.offsetY;
        int above = atTop - h - popupInfo.offsetY;
        boolean showBelow = popupInfo.popupPosition == PopupPosition.Bottom
                || (popupInfo.popupPosition != PopupPosition.Top && (below + h <= height || above < 0));
        int y = showBelow ? below : above;
        container.layout(x, y, x + w, y + h);
        return true;
    }
}
