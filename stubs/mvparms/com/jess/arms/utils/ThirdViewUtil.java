// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// MVPArms swaps layout tags for AutoLayout views when the AutoLayout library is present; it is not on this
// class path, so no tag is converted and the activity's own inflater creates every view.
package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
