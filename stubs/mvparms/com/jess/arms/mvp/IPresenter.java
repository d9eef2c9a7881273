// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// the presenter contract; the app calls onDestroy() when its screen goes away.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
