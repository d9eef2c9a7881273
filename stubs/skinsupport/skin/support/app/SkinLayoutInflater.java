// Stand-in for skin-support 4.0 (skin.support:skin-support:4.0.5 with -appcompat, -design, -constraint-layout, -cardview), not served here; written from the app's calls.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Creates the views of some family of tags during inflation, so they can be skinned; null = not mine. */
public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
