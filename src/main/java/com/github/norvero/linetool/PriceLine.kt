/*
 * Marks one price level: locate sets the single point from the touch, and drawTexts writes its
 * value above that point.
 */
package com.github.norvero.linetool

import android.graphics.Canvas
import android.graphics.Paint
import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel

/**
 * 价格线，只有一个点。
 */
class PriceLine(kModel: KModel) : RayLine(kModel, 1) {

    override fun locate(group: IndicatorGroup, x: Float, y: Float) {
        points[0].x = getT(kModel, x)
        points[0].y = group.getValueNoRate(y)
    }

    override fun drawTexts(group: IndicatorGroup, canvas: Canvas, paint: Paint) {
        group.numberFormat.let {
            // Formats the value times numberFormat's second item using its first item, and draws
            // it lineToolR1 above the point, with offset included.
            canvas.drawText(String.format(it.first, points[0].y * it.second), getXWithOffset(kModel, points[0].x, offset.x), group.getYWithRate(points[0].y) + offset.y - kModel.lineToolR1, paint)
        }
    }
}
