// Stand-in for skin-support 4.0 (skin.support:skin-support:4.0.5 with -appcompat, -design, -constraint-layout, -cardview), not served here; written from the app's calls.
package skin.support.constraint.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.SkinCompatManager;
import skin.support.app.SkinLayoutInflater;

/** Creates the ConstraintLayout family of views. */
public class SkinConstraintViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return name.startsWith("androidx.constraintlayout.") ? SkinCompatManager.createViewFromClass(context, name, attrs) : null;
    }
}
