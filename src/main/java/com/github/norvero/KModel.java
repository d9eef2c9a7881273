/*
 * Holds the mutable state shared by the chart view, its indicators, touch handling and line tools:
 * the bars, zoom and scroll (count, offset), cell geometry derived from them, the visible window,
 * style values and the touch selection. onSizeChange works out the cell sizes from the width and
 * count. getX and getIndex convert between bar index and pixel x using the window that
 * KLine.notifyCameraChange stores, so they only agree with the screen after both have run.
 */
package com.github.norvero;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class KModel {
    /**
     * The list is final; callers change its contents and then call one of the view's notify
     * methods.
     */
    public final List<KLineData> data = new ArrayList<>();
    public float width;
    public float height;

    public float count = 50;   // 每屏显示几个
    public float minCount = 10;
    public float maxCount = 400;
    /**
     * Pixels scrolled back from the newest bar; a larger value moves the window toward earlier
     * bars.
     */
    public float offset = 0;   // 手指偏移
    public float cellS;           // 每个cell内的间隔大小
    public float cellWS;          // 每个cell大小
    public float cellW;           // 线或蜡烛的大小

    public int sIndex;         // 相机绘制的第一个
    public int sCount;         // 相机绘制的数量

    public float cellSR = .3f;
    public int cellSMin;

    public int colorUp;      // 上涨色
    public int colorDown;    // 下跌色
    public int colorDivider; // 分割线颜色
    public int colorAccent;  // 强调色
    public int colorPoint;   // 指标点颜色
    public int colorBG;      // 背景色
    /**
     * Reads from Holder.applicationContext, so that must be set before any model is built;
     * KLine.init replaces this array.
     */
    public int[] colors = Holder.applicationContext.getResources().getIntArray(R.array.colorIndicator);

    public int xAxisSize;
    public int yAxisSize;
    public int xAxisDensity;
    public int yAxisDensity;
    public int iTextMargin;
    public float sOffset;

    public int weightSize;
    public int strokeWidth;
    public int axisTextSize;

    public int textColor;
    public int textSize;
    public int textAccentSize;

    public int iSpaceTop;    // 指标UI额外顶部空间
    public int iSpaceBottom; // 指标UI额外底部空间

    public int touchTimeout = 500;
    public boolean inTouch = false;

    public boolean showChangeText;
    public String zhangfu;
    public String zhenfu;

    /**
     * -1 means no touch is active; KLine then focuses the last visible bar and hides the
     * crosshair.
     */
    public float eventX = -1;
    public float eventY = -1;
    /**
     * -1 until a selection has been made.
     */
    public int index = -1;

    public long timeDiff = 1000;
    public double exchangeRate = 1;
    public boolean logarithmic = false;
    public String textPrefix = null;

    public float widthSizeRate = 1f;

    public boolean touchAtClose = false;
    public boolean upFill = true;
    public boolean downFill = true;
    public boolean gridLine = true;
    public boolean inTimeLine = true;

    public float lineToolR1 = Ext.dp2px(3);
    public float lineToolR2 = Ext.dp2px(7);
    public float lineToolDX = Ext.dp2px(40);
    public float lineToolDY = Ext.dp2px(20);
    public boolean interceptTouch = false;
    public OnInterceptTouchCallback onInterceptTouchCallback;

    public KModel(Context context) {
        zhangfu = context.getString(R.string._涨幅_);
        zhenfu = context.getString(R.string._振幅_);
    }

    /**
     * Example: width 1080, yAxisSize 50 and count 50 give cellWS 20.6, cellS max(6.18, 3) = 6.18,
     * and cellW 14.42.
     */
    public void onSizeChange(float width, float height) {
        this.width = width;
        this.height = height;
        cellWS = (width - yAxisSize) / count;
        cellS = Math.max(cellWS * cellSR, cellSMin);
        cellW = cellWS - cellS;
    }

    /**
     * Returns the last palette entry, which is separate from the colorAccent field.
     */
    public int colorAccent() {
        return colors[colors.length - 1];
    }

    /**
     * offset -1, 0 or 1 selects the left edge, centre or right edge of the bar body. Example:
     * index = sIndex, offset 0, cellS 6, cellW 14, sOffset 0 gives 3 + 7 = 10.
     */
    public float getX(int index, int offset) {
        return (index - sIndex) * cellWS + cellS / 2 + (offset + 1) * cellW / 2 - sOffset;
    }

    public int getIndex(float eventX) {
        // Inverse of getX, rounded to the nearest bar. Example: eventX 25, cellWS 20, sOffset 0
        // gives round(0.75) = 1, so sIndex + 1. With empty data the clamp returns 0.
        int index = Math.round((eventX + sOffset) / cellWS - 0.5f) + sIndex;
        return Math.max(0, Math.min(data.size() - 1, index));
    }

    public boolean lineToolVisible = true;
    public boolean lineToolEditable = false;

    /**
     * Stores the flag first, then passes it to the callback if one is set.
     */
    public void notifyInterceptTouchChange(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
        if (onInterceptTouchCallback != null) {
            onInterceptTouchCallback.accept(interceptTouch);
        }
    }
}
