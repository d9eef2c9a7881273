// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// reaches the AppComponent that BaseApplication holds.
package com.jess.arms.utils;

import android.content.Context;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        if (context == null) throw new NullPointerException("android.content.Context cannot be null");
        Context application = context.getApplicationContext();
        if (!(application instanceof BaseApplication)) {
            throw new IllegalStateException("Application must extend " + BaseApplication.class.getName());
        }
        return ((BaseApplication) application).getAppComponent();
    }
}
