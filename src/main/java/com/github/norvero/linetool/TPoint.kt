package com.github.norvero.linetool

import com.github.norvero.IgnoredOnProguard

/**
 * 画线工具点
 * @param x Long 不是整个图表上的x坐标，是时间T
 * @param y Double 不是整个图表上的y坐标，是价格
 */
@IgnoredOnProguard
data class TPoint(
    var x: Long,
    var y: Double
) {
    /**
     * Changes this instance in place; every holder of it sees the new values.
     */
    fun set(x: Long, y: Double) {
        this.x = x
        this.y = y
    }
}
