// Stand-in for skin-support 4.0 (skin.support:skin-support:4.0.5 with -appcompat, -design, -constraint-layout, -cardview), not served here; written from the app's calls.
// AppCompat's own delegate, one per activity, whose view factory also creates the views AppCompat
// leaves to the inflater (through SkinCompatManager's inflaters) and skins every view it creates.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.SkinCompatManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {
    private static final Map<Activity, WeakReference<AppCompatDelegate>> sDelegateMap = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        WeakReference<AppCompatDelegate> ref = sDelegateMap.get(activity);
        AppCompatDelegate delegate = ref == null ? null : ref.get();
        if (delegate == null) {
            delegate = new SkinAppCompatDelegateImpl(activity, callback);
            sDelegateMap.put(activity, new WeakReference<>(delegate));
        }
        return delegate;
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.createView(parent, name, context, attrs);
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager == null) return view;
        if (view == null) view = manager.createView(context, name, attrs);
        if (view != null) manager.applySkin(view, attrs);
        return view;
    }
}
