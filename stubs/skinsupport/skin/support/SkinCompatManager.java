// Stand-in for skin-support 4.0 (skin.support:skin-support:4.0.5 with -appcompat, -design, -constraint-layout, -cardview), not served here; written from the app's calls.
// The in-app ("build-in") skin: with skin "night" loaded, a view attribute naming resource X
// (background, textColor, textColorHint, src, cardBackgroundColor) gets X_night instead where the app
// has one, as do windows' backgrounds; restoreDefaultTheme() goes back to the plain resources. The
// choice is saved and loadSkin() restores it at start. Views are skinned as they are inflated
// (androidx.appcompat.app.SkinAppCompatDelegateImpl), so a switch shows in screens opened after it.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;

import skin.support.app.SkinLayoutInflater;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static final String PREFERENCES = "meta-data";
    private static final String KEY_NAME = "skin-name";
    private static final String KEY_STRATEGY = "skin-strategy";
    private static final Map<String, Constructor<? extends View>> CONSTRUCTORS = new HashMap<>();
    private static final Set<String> MISSING = new HashSet<>();
    private static volatile SkinCompatManager sInstance;

    private final Context mAppContext;
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private boolean mSkinStatusBarColorEnable = true;
    private boolean mSkinWindowBackgroundEnable = true;
    private String mSkinName = "";

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public static SkinCompatManager init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) sInstance = new SkinCompatManager(context);
            }
        }
        return sInstance;
    }

    /** Sets the manager up for the application; windows' backgrounds are skinned as activities start. */
    public static SkinCompatManager withoutActivity(Application application) {
        init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sInstance.applyWindowBackground(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return sInstance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    /** Status bar colours are left to the app here either way. */
    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        mSkinStatusBarColorEnable = enable;
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        mSkinWindowBackgroundEnable = enable;
        return this;
    }

    private SharedPreferences prefs() {
        return mAppContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Loads the skin saved last time (none = the default resources). */
    public void loadSkin() {
        SharedPreferences prefs = prefs();
        String name = prefs.getString(KEY_NAME, "");
        int strategy = prefs.getInt(KEY_STRATEGY, SKIN_LOADER_STRATEGY_NONE);
        if (name.isEmpty() || strategy == SKIN_LOADER_STRATEGY_NONE) restoreDefaultTheme();
        else loadSkin(name, strategy);
    }

    /** Loads a skin; only in-app skins (SKIN_LOADER_STRATEGY_BUILD_IN, resources named X_<skinName>) exist here. */
    public void loadSkin(String skinName, int strategy) {
        if (strategy != SKIN_LOADER_STRATEGY_BUILD_IN) {
            restoreDefaultTheme();
            return;
        }
        mSkinName = skinName == null ? "" : skinName;
        prefs().edit().putString(KEY_NAME, mSkinName).putInt(KEY_STRATEGY, strategy).apply();
    }

    public void restoreDefaultTheme() {
        mSkinName = "";
        prefs().edit().putString(KEY_NAME, "").putInt(KEY_STRATEGY, SKIN_LOADER_STRATEGY_NONE).apply();
    }

    public String getCurSkinName() {
        return mSkinName;
    }

    /** The skin's resource for resId (same type, name + "_" + skin), or resId itself. */
    public int getTargetResId(Context context, int resId) {
        if (mSkinName.isEmpty() || resId == 0) return resId;
        try {
            Resources res = context.getResources();
            int target = res.getIdentifier(res.getResourceEntryName(resId) + "_" + mSkinName,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return target != 0 ? target : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }

    /** Creates a view through the added inflaters, else (a full class name) by its constructor. */
    public View createView(Context context, String name, AttributeSet attrs) {
        for (SkinLayoutInflater inflater : mInflaters) {
            View view = inflater.createView(context, name, attrs);
            if (view != null) return view;
        }
        return name.indexOf('.') > 0 ? createViewFromClass(context, name, attrs) : null;
    }

    /** Builds a view of the named class with (Context, AttributeSet); null if there is none. */
    public static View createViewFromClass(Context context, String className, AttributeSet attrs) {
        // these are made by the fragment machinery or the inflater itself
        if (className.equals("androidx.fragment.app.FragmentContainerView") || MISSING.contains(className)) return null;
        try {
            Constructor<? extends View> constructor = CONSTRUCTORS.get(className);
            if (constructor == null) {
                constructor = Class.forName(className, false, context.getClassLoader()).asSubclass(View.class)
                        .getConstructor(Context.class, AttributeSet.class);
                constructor.setAccessible(true);
                CONSTRUCTORS.put(className, constructor);
            }
            return constructor.newInstance(context, attrs);
        } catch (ClassNotFoundException | NoSuchMethodException | ClassCastException e) {
            MISSING.add(className);
            return null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Gives the view the skin's resources for the resource attributes in its XML. */
    public void applySkin(View view, AttributeSet attrs) {
        if (mSkinName.isEmpty() || attrs == null) return;
        Context context = view.getContext();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int resId = attrs.getAttributeResourceValue(i, 0);
            if (resId == 0) continue;
            int target = getTargetResId(context, resId);
            if (target == resId) continue;
            try {
                switch (attrs.getAttributeName(i)) {
                    case "background":
                        view.setBackground(AppCompatResources.getDrawable(context, target));
                        break;
                    case "textColor":
                        if (view instanceof TextView) ((TextView) view).setTextColor(AppCompatResources.getColorStateList(context, target));
                        break;
                    case "textColorHint":
                        if (view instanceof TextView) ((TextView) view).setHintTextColor(AppCompatResources.getColorStateList(context, target));
                        break;
                    case "src":
                    case "srcCompat":
                        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(AppCompatResources.getDrawable(context, target));
                        break;
                    case "cardBackgroundColor":
                        if (view instanceof CardView) ((CardView) view).setCardBackgroundColor(AppCompatResources.getColorStateList(context, target));
                        break;
                    default:
                        break;
                }
            } catch (Resources.NotFoundException e) {
                // a skin resource of another kind than the attribute takes: keep the default
            }
        }
    }

    private void applyWindowBackground(Activity activity) {
        if (!mSkinWindowBackgroundEnable || mSkinName.isEmpty()) return;
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int resId = a.getResourceId(0, 0);
        a.recycle();
        int target = getTargetResId(activity, resId);
        if (target != resId) activity.getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(activity, target));
    }
}
