// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup:2.x), not served here; written from the app's calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** XPopupCallback with empty bodies, to override only what is needed. */
public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated(BasePopupView popupView) {
    }

    @Override
    public void beforeShow(BasePopupView popupView) {
    }

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void beforeDismiss(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }

    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
