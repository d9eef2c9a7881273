// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// reads the ConfigModules named in the manifest meta-data (value "ConfigModule"), runs their app lifecycles,
// builds the AppComponent from their options and registers their activity/fragment callbacks beside the
// framework's own ActivityLifecycle.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.ConfigModule;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    private static final String MODULE_VALUE = "ConfigModule";
    private List<ConfigModule> modules = new ArrayList<>();
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();
    private final List<ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private ActivityLifecycle activityLifecycle;
    private AppComponent appComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        modules = parseModules(base);
        for (ConfigModule module : modules) {
            module.injectAppLifecycle(base, appLifecycles);
            module.injectActivityLifecycle(base, activityLifecycles);
        }
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) module.applyOptions(this, builder);
        appComponent = new AppComponent(this, builder.build());
        // The library asks the modules for fragment callbacks later, when ActivityLifecycle first
        // follows an activity's fragments; this stub asks once, here.
        for (ConfigModule module : modules) module.injectFragmentLifecycle(this, fragmentLifecycles);
        activityLifecycle = new ActivityLifecycle(fragmentLifecycles);
        // In onCreate the library also registers a callback that feeds RxLifecycle events from
        // activities, and ComponentCallbacks that react to low memory, and unregisters them on
        // terminate; this stub registers neither.
        registerActivityLifecycleCallbacks(activityLifecycle);
        for (ActivityLifecycleCallbacks callbacks : activityLifecycles) registerActivityLifecycleCallbacks(callbacks);
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (activityLifecycle != null) unregisterActivityLifecycleCallbacks(activityLifecycle);
        for (ActivityLifecycleCallbacks callbacks : activityLifecycles) unregisterActivityLifecycleCallbacks(callbacks);
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onTerminate(this);
    }

    public AppComponent getAppComponent() {
        if (appComponent == null) throw new IllegalStateException("AppComponent is built in BaseApplication.onCreate()");
        return appComponent;
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> result = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) return result;
            for (String key : info.metaData.keySet()) {
                if (MODULE_VALUE.equals(info.metaData.get(key))) {
                    Object module = Class.forName(key).getDeclaredConstructor().newInstance();
                    if (!(module instanceof ConfigModule)) {
                        throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
                    }
                    result.add((ConfigModule) module);
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to parse ConfigModule", e);
        }
        return result;
    }
}
