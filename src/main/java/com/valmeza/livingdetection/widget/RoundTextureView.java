package com.valmeza.livingdetection.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

/** The camera preview, clipped to a rounded rectangle of the given radius (a circle at half the side). */
public class RoundTextureView extends TextureView {
    private int radius = 0;

    public RoundTextureView(Context context) {
        this(context, null);
    }

    public RoundTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Applies the radius to the clip. */
    public void turnRound() {
        invalidateOutline();
    }
}
