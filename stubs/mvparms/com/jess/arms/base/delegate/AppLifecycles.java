// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// application lifecycle hooks a ConfigModule injects; BaseApplication runs them.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
