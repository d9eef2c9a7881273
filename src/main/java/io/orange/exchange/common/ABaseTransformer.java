/*
 * Base ViewPager page transformer. transformPage first resets a page's rotation, scale, pivot and
 * vertical translation, then calls the subclass's content transform, then an optional extra step.
 * By default the page is shifted by minus its width times its position, which cancels the pager's
 * own scroll so that pages stack in place. Pages fully off screen are made transparent.
 */
package io.orange.exchange.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {
    public ABaseTransformer() {
    }
    public void applyBaseTransform(View view, float position) {
        float width = (float)view.getWidth();
        view.setRotationX(0.0F);
        view.setRotationY(0.0F);
        view.setRotation(0.0F);
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
        view.setPivotX(0.0F);
        view.setPivotY(0.0F);
        view.setTranslationY(0.0F);
        float translationX;
        if (this.isTranslationSkipped()) {
            translationX = 0.0F;
        } else {
            // For example, a width of 1080 at position 0.5 gives -540, which cancels half a page
            // of scrolling.
            translationX = -width * position;
        }

        view.setTranslationX(translationX);
        if (this.isAlphaTransitionEnabled()) {
            float alpha;
            // Only pages strictly between -1 and 1 stay visible; at -1 or 1 a page is fully off
            // screen, so its alpha is 0.
            if (!(position <= -1.0F) && !(position >= 1.0F)) {
                alpha = 1.0F;
            } else {
                alpha = 0.0F;
            }

            view.setAlpha(alpha);
            view.setEnabled(false);
        } else {
            view.setEnabled(true);
            view.setAlpha(1.0F);
        }
    }

    public boolean isAlphaTransitionEnabled() {
        return true;
    }

    public boolean isTranslationSkipped() {
        return false;
    }

    public void transformExtra(View view, float position) {
    }

    /**
     * @param view
     * @param position   -1左滑  1右滑
     */
    @Override
    public void transformPage(View view, float position) {
        // The base reset runs first, so subclass transforms always start from neutral values.
        this.applyBaseTransform(view, position);
        this.transformPageContent(view, position);
        this.transformExtra(view, position);
    }

    public static final float max(float a, float b) {
        return a < b ? b : a;
    }

    public abstract void transformPageContent(View view, float position);
}
