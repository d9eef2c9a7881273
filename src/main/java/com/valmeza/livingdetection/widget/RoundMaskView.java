/*
 * Builds a path from the full rectangle plus an inscribed circle and fills it even-odd, so
 * everything except the circle is darkened. The path is rebuilt only in updateMask, which must be
 * called once the size is known. onDraw just draws the stored path.
 */
package com.valmeza.livingdetection.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A veil over the preview with a round hole; shown while detection waits for the user (light alert). */
public class RoundMaskView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RoundMaskView(Context context) {
        this(context, null);
    }

    public RoundMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0xb0, 0, 0, 0));
    }

    /** Recomputes the hole for the current size. */
    public void updateMask() {
        // An explicit layout size wins over the measured one; before layout both can be 0, which
        // leaves nothing drawn.
        int w = getLayoutParams() != null && getLayoutParams().width > 0 ? getLayoutParams().width : getWidth();
        int h = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height : getHeight();
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, w, h, Path.Direction.CW);
        // For a 400 by 300 view, the hole has radius 150 and is centred at (200, 150).
        path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
