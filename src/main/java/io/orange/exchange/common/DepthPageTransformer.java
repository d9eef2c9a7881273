/*
 * Depth effect: the page leaving to the left stays at full size and in place, while the page
 * arriving from the right fades in and grows from 75% to full size as it settles. The base
 * translation is skipped, so this class sets its own.
 */
package io.orange.exchange.common;

import android.view.View;

public class DepthPageTransformer extends ABaseTransformer {
    private static final float MIN_SCALE = 0.75F;

    public DepthPageTransformer() {
    }
    @Override
    public void transformPageContent(View view, float position) {
        if (position <= 0.0F) {
            view.setTranslationX(0.0F);
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
        } else {
            // Pages more than one page to the right keep the base values.
            if (position > 1.0F) {
                return;
            }

            // At position 0.4: scale is 0.75 + 0.6 * 0.25 = 0.9 and alpha is 0.6.
            float scaleFactor = 0.75F + (1.0F - Math.abs(position)) * 0.25F; // 1-0.75
            view.setAlpha(1.0F - position); //1-0
            view.setPivotY(view.getHeight() * 0.5F);
            view.setTranslationX((float) view.getWidth() * -position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }

    }

    @Override
    public boolean isTranslationSkipped() {
        return true;
    }
}
