// Stand-in for skin-support 4.0 (skin.support:skin-support:4.0.5 with -appcompat, -design, -constraint-layout, -cardview), not served here; written from the app's calls.
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.SkinCompatManager;
import skin.support.app.SkinLayoutInflater;

/** Creates the Material components views. */
public class SkinMaterialViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return name.startsWith("com.google.android.material.") ? SkinCompatManager.createViewFromClass(context, name, attrs) : null;
    }
}
