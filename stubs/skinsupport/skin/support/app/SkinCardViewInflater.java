// Stand-in for skin-support 4.0 (skin.support:skin-support:4.0.5 with -appcompat, -design, -constraint-layout, -cardview), not served here; written from the app's calls.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.SkinCompatManager;

/** Creates CardViews (their cardBackgroundColor is skinned). */
public class SkinCardViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return name.equals("androidx.cardview.widget.CardView") ? SkinCompatManager.createViewFromClass(context, name, attrs) : null;
    }
}
