// Stand-in for skin-support 4.0 (skin.support:skin-support:4.0.5 with -appcompat, -design, -constraint-layout, -cardview), not served here; written from the app's calls.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.SkinCompatManager;

/** Creates the framework views (tags without a package: LinearLayout, FrameLayout, ...). */
public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if (name.indexOf('.') >= 0 || name.equals("view") || name.equals("fragment")) return null;
        for (String prefix : PREFIXES) {
            View view = SkinCompatManager.createViewFromClass(context, prefix + name, attrs);
            if (view != null) return view;
        }
        return null;
    }
}
