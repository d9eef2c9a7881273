/*
 * A skinnable text view that draws a dashed underline after the normal text drawing. Every
 * constructor reads the optional custom attributes and then builds the paint and path, so both
 * exist before the first onDraw. The line runs from the left edge to the width of the widest
 * laid-out line, or across the full view width when no line has any width.
 */
package io.orange.exchange.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import io.orange.exchange.R;

import skin.support.widget.SkinCompatTextView;

public class DashTextView extends SkinCompatTextView {

    /**
     * Holds a colour resource id, not a colour value. It is resolved through getResources only
     * once, when the paint is built.
     */
    private int color;

    private Paint paint;

    private Path path;

    private String hint;

    private String text;

    private boolean enabled = true;

    public DashTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DashTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DashTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(color));
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        path = new Path();
        // A bottom padding of 3 matches the stroke width, so the dash sits below the text. This
        // call also sets the other three paddings to zero, replacing any padding given in XML.
        setPadding(0, 0, 0, 3);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Gray is the default. An explicit dashColor attribute replaces it with the referenced
        // resource id.
        color = R.color.gray;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashTextView);
            //获取attr.xml中的属性值
            if (typedArray.hasValue(R.styleable.DashTextView_text)) {
                text = typedArray.getString(R.styleable.DashTextView_text);
            }
            if (typedArray.hasValue(R.styleable.DashTextView_hint)) {
                hint = typedArray.getString(R.styleable.DashTextView_hint);
            }
            if (typedArray.hasValue(R.styleable.DashTextView_dashColor)) {
                color = typedArray.getResourceId(R.styleable.DashTextView_dashColor, R.color.white);
            }
            if (typedArray.hasValue(R.styleable.DashTextView_enabled)) {
                enabled = typedArray.getBoolean(R.styleable.DashTextView_enabled,true);
            }
        }
        initPaint();
        setOnClickListener(DashTextView::onViewClicked);
    }

    private static void onViewClicked(View view) {
    }

    /**
     * For example, lines of width 120 and 80 give 120. With no lines, as with empty text or before
     * layout, the loop does not run, so the result stays 0 and the view width is used instead.
     */
    private float getTextWidth() {
        float textWidth = 0;
        for (int i = 0; i < getLineCount(); i++) {
            if (textWidth < getLayout().getLineWidth(i)) {
                textWidth = getLayout().getLineWidth(i);
            }
        }
        return textWidth == 0 ? getWidth() : textWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A software layer makes the dash path effect render as dashes rather than a solid stroke
        // when the canvas is hardware-accelerated.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        path.reset();
        // Height minus 1.5 centres the 3-pixel stroke in the bottom padding. For a 40-pixel view,
        // the line lies at 38.5 and covers 37 to 40.
        path.moveTo(0, getHeight() - 1.5f);
        path.lineTo(getTextWidth(), getHeight() - 1.5f);
        canvas.drawPath(path, paint);
    }
}
