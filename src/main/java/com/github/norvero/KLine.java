/*
 * Draws a candlestick-style chart as a custom Android view: a vertical stack of indicator groups
 * that share one KModel, date labels along the x-axis, divider lines, line tools on the first
 * group, and a crosshair label for the focused bar. Style attributes are copied into the model
 * when the view is built. onSizeChanged works out the cell sizes and gives each group a share of
 * the height by its weight. notifyCameraChange turns count and offset into the visible window
 * (sIndex, sCount, sOffset), recomputes each group's value range, updates the selection and
 * redraws. When the window reaches the first bar, the load callback runs once, and it cannot run
 * again until notifyDataHeaderChange or notifyDataChange clears the loading flag.
 */
package com.github.norvero;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.norvero.indicator.Indicator;
import com.github.norvero.linetool.LineTool;
import com.github.norvero.linetool.LineTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KLine extends View {
    /**
     * The attacher, the line tools, the indicators and this view all read and write this same
     * model instance.
     */
    private final KModel mModel;

    private final Paint mPaint;

    public final KAttacher kAttacher;
    public final LineTools lineTools;
    public final Indicators indicators;

    private Runnable mLoadCallback;
    /**
     * Set just before the load callback runs, so camera changes made while a load is pending do
     * not start another one.
     */
    private boolean loadingMore = false;
    /**
     * Set from the caller in notifyDataHeaderChange; once false, reaching the first bar no longer
     * runs the load callback.
     */
    private boolean haveMore = true;

    /**
     * Each listener gets whether a touch is active (eventX > 0) and the selected index.
     */
    private final List<OnItemSelectedListener> mOnItemSelectedListeners = new ArrayList<>();
    public void addOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListeners.add(listener);
    }
    public void removeOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListeners.remove(listener);
    }
    /**
     * Called with null every time tool focus is cleared.
     */
    public Consumer<LineTool> mOnLineToolSelectedListener;

    public KLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mModel = new KModel(context);
        // KAttacher is the touch handler that places and edits the line tools prepareLineTool hands it.
        kAttacher = new KAttacher(this, mModel);
        lineTools = new LineTools(mModel);
        // init must run before mPaint's text size is set, because that size is read from
        // mModel.axisTextSize, which init fills.
        init(context, attrs);
        indicators = new Indicators(mModel);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mModel.axisTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @NonNull
    public List<KLineData> getData() {
        return mModel.data;
    }

    @NonNull
    public KModel getModel() {
        return mModel;
    }

    /**
     * The first group counts as the main one; line tools are drawn against its layout.
     */
    @Nullable
    public IndicatorGroup getMainGroup() {
        if (!indicators.groups.isEmpty()) {
            return indicators.groups.get(0);
        }
        return null;
    }

    public void setDecimalPlaces(int places) {
        // Utils.decimalPlaces is assigned through the class, so it is shared by every chart in the
        // process.
        Utils.decimalPlaces = places;
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Each attribute falls back to the default given here; the TypedArray is recycled once all
        // values are copied.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KLine);
        // 一屏显示几个
        mModel.count = a.getInt(R.styleable.KLine_k_count, 50);
        mModel.maxCount = a.getInt(R.styleable.KLine_k_maxCount, 200);
        mModel.minCount = a.getInt(R.styleable.KLine_k_minCount, 10);
        // 单个指标组的权重值对应的大小，单位像素
        mModel.weightSize = a.getDimensionPixelSize(R.styleable.KLine_k_weightSize, Ext.dp2px(40));
        mModel.xAxisSize = a.getDimensionPixelSize(R.styleable.KLine_k_xAxisSize, 50);
        mModel.yAxisSize = a.getDimensionPixelSize(R.styleable.KLine_k_yAxisSize, 50);
        // 每多少个像素显示一个X轴文字
        mModel.xAxisDensity = a.getDimensionPixelSize(R.styleable.KLine_k_xAxisDensity, 256);
        // 每多少个像素显示一个Y轴文字
        mModel.yAxisDensity = a.getDimensionPixelSize(R.styleable.KLine_k_yAxisDensity, 56);
        // 指标组内部文本的左右边距
        mModel.iTextMargin = a.getDimensionPixelSize(R.styleable.KLine_k_iTextMargin, Ext.dp2px(4));
        // 坐标轴文字大小
        mModel.axisTextSize = a.getDimensionPixelSize(R.styleable.KLine_k_axisTextSize, 18);
        // 单个cell内 间隔的占比
        mModel.cellSR = a.getFloat(R.styleable.KLine_k_spaceRatio, 0.3f);
        mModel.cellSMin = a.getDimensionPixelSize(R.styleable.KLine_k_minSpace, 3);
        mModel.colorBG = a.getColor(R.styleable.KLine_k_colorBG, Color.WHITE);
        mModel.colorUp = a.getColor(R.styleable.KLine_k_colorUp, (0xff << 24) | (0xff00A800));
        mModel.colorDown = a.getColor(R.styleable.KLine_k_colorDown, (0xff << 24) | (0xffF11200));
        mModel.colorDivider = a.getColor(R.styleable.KLine_k_colorDivider, (0xff << 24) | (0xffBBBBBB));
        mModel.colorAccent = a.getColor(R.styleable.KLine_k_colorAccent, (0xff << 24) | (0xff5670BF));
        mModel.colorPoint = a.getColor(R.styleable.KLine_k_colorTextPoint, (0xff << 24) | (0xff9B9B9B));
        // 指标线粗细或蜡烛图实体粗细
        mModel.strokeWidth = a.getDimensionPixelSize(R.styleable.KLine_k_strokeWidth, 1);
        mModel.touchTimeout = a.getInt(R.styleable.KLine_k_touchTimeout, 500);
        mModel.showChangeText = a.getBoolean(R.styleable.KLine_k_showChangeText, true);
        mModel.textColor = a.getColor(R.styleable.KLine_android_textColor, (0xff << 24) | (0xff666666));
        mModel.textSize = a.getDimensionPixelSize(R.styleable.KLine_android_textSize, 18);
        mModel.textAccentSize = a.getDimensionPixelSize(R.styleable.KLine_k_textAccentSize, 20);
        mModel.iSpaceTop = a.getDimensionPixelSize(R.styleable.KLine_k_iSpaceTop, 50);
        mModel.iSpaceBottom = a.getDimensionPixelSize(R.styleable.KLine_k_iSpaceBottom, 50);
        // Replaces the palette the model loaded at construction with the styled array resource, or
        // with R.array.colorIndicator if none is set.
        mModel.colors = getResources().getIntArray(a.getResourceId(R.styleable.KLine_k_colorIndex, R.array.colorIndicator));
        mModel.lineToolR1 = a.getDimensionPixelSize(R.styleable.KLine_k_lineToolR1, Ext.dp2px(3));
        mModel.lineToolR2 = a.getDimensionPixelSize(R.styleable.KLine_k_lineToolR2, Ext.dp2px(7));
        mModel.lineToolDX = a.getDimensionPixelSize(R.styleable.KLine_k_lineToolDx, Ext.dp2px(40));
        mModel.lineToolDY = a.getDimensionPixelSize(R.styleable.KLine_k_lineToolDy, Ext.dp2px(20));
        a.recycle();
    }

    public void setLoadCallback(Runnable loadCallback) {
        mLoadCallback = loadCallback;
    }

    /**
     * Example with 120 bars, count 50 and cellWS 10: with offset 0, sIndex is 70, sCount is 50 and
     * sOffset is 0. With offset 25, sCountF is 52.5, ceil gives 53, sIndex is 67, sCount is 53 - 2
     * = 51, and sOffset is 0.5 * 10 = 5.
     */
    public void notifyCameraChange() {
        // With no data, the window, the ranges and the selection all keep their previous values.
        if (mModel.data.isEmpty()) return;
        // When every bar fits on screen, the window starts at 0 and offset is ignored.
        if (mModel.data.size() <= mModel.count) {
            mModel.sIndex = 0;
            mModel.sCount = mModel.data.size();
            mModel.sOffset = 0;
        } else {
            // 加上多余的偏移，多绘制一个
            float sCountF = mModel.count + mModel.offset / mModel.cellWS;
            // Clamped so a large offset can never move the window before the first bar.
            mModel.sIndex = Math.max(0, mModel.data.size() - (int) Math.ceil(sCountF));
            mModel.sCount = (int) (Math.ceil(sCountF) - Math.floor(mModel.offset / mModel.cellWS));
            mModel.sOffset = (float) ((Math.ceil(sCountF) - sCountF) * mModel.cellWS);
        }
        // Value ranges depend on the window, so they are computed only after sIndex and sCount are
        // set.
        for (IndicatorGroup group : indicators.groups) {
            group.calcMinMaxValue();
        }
        notifySelectedChange();
        invalidate();

        // Runs only while the window starts at bar 0, more data may exist, and no load is pending.
        if (mLoadCallback != null && mModel.sIndex == 0 && haveMore && !loadingMore) {
            loadingMore = true;
            mLoadCallback.run();
        }
    }

    /**
     * Full reset: every indicator recomputes, the scroll returns to the newest bars, and both load
     * flags are reset.
     */
    public void notifyDataChange() {
        for (IndicatorGroup group : indicators.groups) {
            for (Indicator indicator : group.indicators) {
                indicator.onDataChange();
            }
        }
        mModel.offset = 0;
        haveMore = true;
        loadingMore = false;
        notifyCameraChange();
    }

    /**
     * count is the number of bars appended at the end. If the selection sits on the last bar,
     * listeners are called again after the call notifySelectedChange already makes inside
     * notifyCameraChange.
     */
    public void notifyDataFooterChange(int count) {
        for (IndicatorGroup group : indicators.groups) {
            for (Indicator indicator : group.indicators) {
                indicator.onDataFooterChange(count);
            }
        }
        notifyCameraChange();
        if (mModel.index == mModel.data.size() - 1) {
            for (OnItemSelectedListener l : mOnItemSelectedListeners) {
                l.accept(mModel.eventX > 0, mModel.index);
            }
        }
    }

    /**
     * count is the number of bars prepended. Clearing loadingMore lets the next arrival at bar 0
     * request another page.
     */
    public void notifyDataHeaderChange(int count, boolean haveMore) {
        this.haveMore = haveMore;
        loadingMore = false;
        for (IndicatorGroup group : indicators.groups) {
            for (Indicator indicator : group.indicators) {
                indicator.onDataHeaderChange(count);
            }
        }
        notifyCameraChange();
    }

    /**
     * Calls onSizeChanged directly with the current size, because the framework only calls it when
     * the size actually changes, and group bounds depend on the new weights.
     */
    public void notifyIndicatorsChange() {
        requestLayout();
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
    }

    /**
     * With no touch (eventX < 0) the focus is the last visible bar, for example 70 + 50 - 1 = 119;
     * otherwise it is the bar under the touch. The result is clamped to the data range.
     */
    public void notifySelectedChange() {
        int focusIndex = mModel.eventX < 0 ?
                mModel.sIndex + mModel.sCount - 1 : mModel.getIndex(mModel.eventX);
        focusIndex = Math.max(0, Math.min(mModel.data.size() - 1, focusIndex));
        float x = mModel.getX(focusIndex, 0);
        // The stored index changes only if the bar's x lies inside the plot area, left of the
        // y-axis strip; otherwise the previous selection is kept.
        if (x > 0 && x < getWidth() - mModel.yAxisSize && focusIndex != mModel.index) {
            mModel.index = focusIndex;
        }
        for (OnItemSelectedListener l : mOnItemSelectedListeners) {
            l.accept(mModel.eventX > 0, mModel.index);
        }
        invalidate();
    }

    /**
     * Clears the focus of any existing tool, sets the new tool's state to -1, and hands it to
     * kAttacher for placement.
     */
    public void prepareLineTool(LineTool lineTool) {
        clearFocusLineTools();
        lineTool.setState(-1);
        kAttacher.lineTool = lineTool;
    }

    public void clearFocusLineTools() {
        lineTools.clearFocus();
        kAttacher.lineTool = null;
        if (mOnLineToolSelectedListener != null) {
            mOnLineToolSelectedListener.accept(null);
        }
        invalidate();
    }

    /**
     * This method, removeLineTool and setLineToolsVisible all end in clearFocusLineTools, which
     * also notifies the listener and redraws.
     */
    public void clearLineTools() {
        lineTools.clear();
        clearFocusLineTools();
    }

    public void removeLineTool(LineTool lineTool) {
        lineTools.removeLineTool(lineTool);
        clearFocusLineTools();
    }

    public void setLineToolsVisible(boolean visible) {
        lineTools.setLineToolsVisible(visible);
        clearFocusLineTools();
    }

    public void setOnLineToolSelectedListener(Consumer<LineTool> listener) {
        mOnLineToolSelectedListener = listener;
    }

    /**
     * If the height is not exact, it is the sum of group weights × weightSize × widthSizeRate +
     * xAxisSize, but never below the minimum height. Example: weights 3 and 1, weightSize 40, rate
     * 1 and xAxisSize 50 give 210.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            float allWeight = 0f;
            for (IndicatorGroup group : indicators.groups) {
                allWeight += group.weight;
            }
            size = Math.round(allWeight * mModel.weightSize * mModel.widthSizeRate + mModel.xAxisSize);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.max(size, getMinimumHeight()));
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The cell sizes must be updated before notifyCameraChange, because the window math
        // divides offset by cellWS.
        mModel.onSizeChange(w, h);
        notifyCameraChange();
        float allWeight = 0f;
        for (IndicatorGroup group : indicators.groups) {
            allWeight += group.weight;
        }
        // Groups split the height above the x-axis in proportion to their weights, stacked from
        // the top, with the y-axis strip excluded from their width. Example: h 500, xAxisSize 50,
        // weights 3 and 1 give bands 0–337.5 and 337.5–450.
        float contentHeight = h - mModel.xAxisSize;
        float top = 0;
        for (IndicatorGroup group : indicators.groups) {
            float bottom = top + contentHeight * group.weight / allWeight;
            group.onLayout(new RectF(0, top, w - mModel.yAxisSize, bottom));
            top = bottom;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 外层需要绘制的东西
        if (mModel.data.isEmpty()) {
            return;
        }

        mPaint.setColor(mModel.colorDivider);
        float sum = 0;
        for (IndicatorGroup group : indicators.groups) {
            sum += group.weight;
        }
        float y = 0;
        // A divider is drawn at the bottom of each group, using the same cumulative weight split
        // as onSizeChanged.
        for (int i = 0; i < indicators.groups.size(); i++) {
            IndicatorGroup il = indicators.groups.get(i);
            y += (getHeight() - mModel.xAxisSize) * il.weight / sum;
            canvas.drawLine(0, y, getWidth(), y, mPaint);
        }
        canvas.drawLine(getWidth() - mModel.yAxisSize, 0, getWidth() - mModel.yAxisSize, getHeight() - mModel.xAxisSize, mPaint);

        // Drawing order sets the layering: dividers and axis labels first, then the groups, then
        // the line tools, and the focus crosshair last so it sits on top.
        drawXAxis(canvas);

        for (IndicatorGroup group : indicators.groups) {
            group.onDraw(canvas);
        }

        if (getMainGroup() != null) {
            lineTools.drawLineTools(getMainGroup(), canvas);
        }

        drawFocalPoint(canvas);
    }

    private void drawXAxis(Canvas canvas) {
        mPaint.setColor(mModel.textColor);
        // Example: width 1080 and density 256 give 4 labels; count 50 gives 12.5 + 0.5, truncated
        // to an interval of 13, so labels fall on bars where i % 13 == 6.
        int xAxisDisplayCount = getWidth() / mModel.xAxisDensity;
        int interval = Math.max(1, (int) (mModel.count / xAxisDisplayCount + 0.5f));
        // Places the text baseline so the glyphs are centred vertically in the x-axis strip.
        int y = (int) (getHeight() - mModel.xAxisSize / 2f - mPaint.descent() / 2 - mPaint.ascent() / 2);
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            // The label test uses the absolute bar index, so labels stay on the same bars while
            // the chart scrolls.
            if (i % interval == interval / 2) {
                float x = mModel.getX(i, 0);
                if (x > 0 && x < getWidth() - mModel.yAxisSize) {
                    // If the previous bar is on the same day (per Ext.isSameDay), only hour:minute
                    // (%tR) is shown; otherwise the date (%tF) is shown.
                    String text = String.format((i > 0 && Ext.isSameDay(mModel.data.get(i - 1).time(), mModel.data.get(i).time())) ? "%tR" : "%tF", new Date(mModel.data.get(i).time()));
                    canvas.drawText(text, x, y, mPaint);
                }
            }
        }
    }

    /**
     * Drawn only while a touch is active (eventX >= 0) and the focused bar is inside the plot
     * area.
     */
    private void drawFocalPoint(Canvas canvas) {
        float focusX = mModel.getX(mModel.index, 0);
        if (focusX > 0 && focusX < getWidth() - mModel.yAxisSize && mModel.eventX >= 0) {
            mPaint.setColor(mModel.textColor);
            canvas.drawLine(focusX, 0, focusX, getHeight() - mModel.xAxisSize, mPaint);
            String text = String.format("%1$tF %1$tR", new Date(mModel.data.get(mModel.index).time()));
            float half = mPaint.measureText(text) * 0.5f;
            // Clamps the label centre so the whole label, including its margins, stays inside the
            // view.
            focusX = Math.max(half + mModel.iTextMargin,
                    Math.min(getWidth() - half - mModel.iTextMargin, focusX));
            // The label box is filled with the background colour, then covered with the text
            // colour at alpha 100, and the white text is drawn over both.
            mPaint.setColor(mModel.colorBG);
            canvas.drawRect(focusX - half - mModel.iTextMargin, getHeight() - mModel.xAxisSize,
                    focusX + half + mModel.iTextMargin, getHeight(), mPaint);
            mPaint.setColor(mModel.textColor);
            mPaint.setAlpha(100);
            canvas.drawRect(focusX - half - mModel.iTextMargin, getHeight() - mModel.xAxisSize,
                    focusX + half + mModel.iTextMargin, getHeight(), mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(Color.WHITE);
            canvas.drawText(text,
                    focusX,
                    (int)(getHeight() - (mPaint.descent() + mPaint.ascent() + mModel.xAxisSize) / 2),
                    mPaint);
        }
    }
}
