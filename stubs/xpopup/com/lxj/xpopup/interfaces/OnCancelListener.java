// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup:2.x), not served here; written from the app's calls.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
