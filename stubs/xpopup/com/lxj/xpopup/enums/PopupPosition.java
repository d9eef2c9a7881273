// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup:2.x), not served here; written from the app's calls.
package com.lxj.xpopup.enums;

/** Where an attached popup goes relative to its atView. */
public enum PopupPosition {
    Top, Bottom
}
