// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup:2.x), not served here; written from the app's calls.
package com.lxj.xpopup.core;

import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options a popup is shown with, filled by XPopup.Builder. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    /** Read by popups with confirm buttons: close after the listener ran. */
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isCenterHorizontal = false;
    public boolean isLightStatusBar = false;
    public int statusBarBgColor = 0;
    public int offsetX, offsetY;
    public int maxWidth, maxHeight;
    public int popupWidth, popupHeight;
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
    /** Where the popup is added: the host activity's content frame. */
    public ViewGroup decorView;
}
