// Stand-in for WheelView / Android-PickerView 4.1 (com.contrarywind:wheelview:4.1.0, com.contrarywind:Android-PickerView:4.1.9), not served here; written from the app's calls.
// A vertical wheel: the current item in the middle between two lines, neighbours fading above and
// below; dragging or flinging turns it and it settles on an item, which is reported as selected.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private int currentItem;
    private float offset; // scroll in px beyond currentItem (positive = towards later items)
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settle;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // Only View reads the XML attributes. The library's WheelView also takes its text size,
        // colours and divider from its own styled attributes, which this stub fixes below.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(density);
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final int getCurrentItem() {
        return adapter == null ? 0 : clamp(currentItem);
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        offset = 0;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int n = count();
        if (n == 0) return 0;
        if (isLoop) return ((index % n) + n) % n;
        return Math.max(0, Math.min(index, n - 1));
    }

    private float itemHeight() {
        return textPaint.getFontSpacing() * 1.8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), centre = getHeight() / 2f;
        canvas.drawLine(0, centre - h / 2, getWidth(), centre - h / 2, linePaint);
        canvas.drawLine(0, centre + h / 2, getWidth(), centre + h / 2, linePaint);
        int n = count();
        if (n == 0) return;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (!isLoop && (index < 0 || index >= n)) continue;
            Object item = adapter.getItem(clamp(index));
            float y = centre + i * h - offset;
            float distance = Math.abs(y - centre) / (h * half);
            textPaint.setAlpha((int) (255 * Math.max(0.15f, 1f - distance)));
            // Items show by toString(), drawn flat with fading alpha. The library's WheelView
            // shows an IPickerViewData item by getPickerViewText(), pads an Integer to two digits
            // and bends the rows around a drum.
            canvas.drawText(item == null ? "" : item.toString(), getWidth() / 2f, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) settle.cancel();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // a fling travels a further 0.2 s at its speed, then settles on the nearest item
                settleTo(Math.round((offset - velocity * 0.2f) / itemHeight()));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollBy(float dy) {
        float h = itemHeight();
        offset += dy;
        while (offset >= h / 2 && (isLoop || currentItem < count() - 1)) {
            offset -= h;
            currentItem = clamp(currentItem + 1);
        }
        while (offset <= -h / 2 && (isLoop || currentItem > 0)) {
            offset += h;
            currentItem = clamp(currentItem - 1);
        }
        if (!isLoop) {
            if (currentItem == 0) offset = Math.max(offset, -h / 2);
            if (currentItem == count() - 1) offset = Math.min(offset, h / 2);
        }
        invalidate();
    }

    private void settleTo(int items) {
        final float start = offset, end = items * itemHeight();
        settle = ValueAnimator.ofFloat(0f, 1f);
        settle.setDuration(250);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            float last = 0f;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                scrollBy((end - start) * (f - last));
                last = f;
            }
        });
        settle.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                offset = 0;
                invalidate();
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(getCurrentItem());
            }
        });
        settle.start();
    }
}
