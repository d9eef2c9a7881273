// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// what every framework activity offers; ActivityLifecycle calls setupActivityComponent at creation.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface IActivity {
    Cache<String, Object> provideCache();

    void setupActivityComponent(AppComponent appComponent);

    /** Asked at creation; no EventBus library is on the class path, so there is nothing to register with. */
    boolean useEventBus();

    /** Layout id for setContentView, or 0 when the activity sets its content itself. */
    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    /** Whether the framework follows this activity's fragments (FragmentLifecycle). */
    boolean useFragment();
}
