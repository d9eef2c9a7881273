/*
 * StraightLine built with pointSizeNeed 1; locate sets the first point exactly at the touch, with
 * no lineToolDX or lineToolDY shift.
 */
package com.github.norvero.linetool

import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel

/**
 * 竖直线
 */
class VerStraightLine(kModel: KModel) : StraightLine(kModel, 1) {

    override fun locate(group: IndicatorGroup, x: Float, y: Float) {
        points.first().set(getT(kModel, x), group.getValueNoRate(y))
    }
}
