// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup:2.x), not served here; written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

/** A popup at a fixed place: offsetX / offsetY from the top left, or centred horizontally. */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addImplContent(getImplLayoutId());
    }

    @Override
    boolean placeContainer(View container, int width, int height) {
        int w = container.getMeasuredWidth(), h = container.getMeasuredHeight();
        int x = popupInfo.isCenterHorizontal ? (width - w) / 2 : popupInfo.offsetX;
        int y = popupInfo.offsetY;
        container.layout(x, y, x + w, y + h);
        return true;
    }
}
