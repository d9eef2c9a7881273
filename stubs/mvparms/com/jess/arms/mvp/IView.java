// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// the view contract the app's screens implement (loading state and messages).
package com.jess.arms.mvp;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);
}
