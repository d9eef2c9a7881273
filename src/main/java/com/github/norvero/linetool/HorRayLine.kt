/*
 * A ray whose two points always stay at one price. Both points are placed at the touch y, and
 * every move re-levels them.
 */
package com.github.norvero.linetool

import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel

class HorRayLine(kModel: KModel) : RayLine(kModel) {

    override fun locate(group: IndicatorGroup, x: Float, y: Float) {
        points.first().x = getT(kModel, x - kModel.lineToolDX)
        points.first().y = group.getValueNoRate(y)
        points.last().x = getT(kModel, x + kModel.lineToolDX)
        points.last().y = group.getValueNoRate(y)
    }

    override fun movePoints(group: IndicatorGroup, x: Float, y: Float) {
        super.movePoints(group, x, y)
        // Copies point's y into every point after the parent's move, so the ray stays horizontal.
        points.forEach { it.y = point.y }
    }
}
