package com.github.norvero.linetool

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel

/**
 * 线管理器
 * 支持颜色 [colors]
 * 渲染[drawLineTools]
 * 查找触摸点所在的线 [getLineToolOnTouch]
 */
class LineTools(val kModel: KModel) {

    val colors = arrayOf(
        -712147,
        -437220,
        -357355,
        -271593,
        -11353059,
        -15351103,
        -15101697,
        -14992956,
        -9294127,
        -1364075,
        -16777216,
        -12434878,
        -10132123,
        -6776680,
        -4802890,
        -3421237,
        -2565928,
        -1118482,
        -855310,
        -1,
    )
    /**
     * Lazy, so axisTextSize is read on first use, not at construction.
     */
    private val paint by lazy {
        Paint(
            Paint.ANTI_ALIAS_FLAG//抗锯齿
        ).apply {
            textSize = kModel.axisTextSize
        }
    }
    private val path = Path()

    /**
     * Earlier tools win touches, while later ones are drawn over them.
     */
    val tools: MutableList<LineTool> = ArrayList()
    var lineTool: LineTool? = null

    /**
     * 添加线工具并按像素坐标定位
     */
    fun addLineTool(lineTool: LineTool, group: IndicatorGroup, x: Float, y: Float) {
        lineTool.locate(group, x, y)
        // Fires the tool's listener if one is already set.
        lineTool.state = 1//新增的时候赋值为1
        tools.add(lineTool)
    }

    /**
     * 取消所有线的激活态
     */
    fun clearFocus() {
        tools.forEach { it.state = 0 }
    }

    /**
     * 清理
     */
    fun clear() {
        tools.clear()
    }

    /**
     * 移除
     */
    fun removeLineTool(lineTool: LineTool) {
        tools.remove(lineTool)
    }

    /**
     * 重置
     */
    fun reset(lineTool: List<LineTool>) {
        // Keeps the same list instance and only swaps its contents.
        tools.clear()
        tools.addAll(lineTool)
    }

    /*
     * 是否命中线
     * 按顺序遍历，一旦命中一条，就停止遍历，屏蔽命中多条的情况
     */
    fun getLineToolOnTouch(
        group: IndicatorGroup, x: Float, y: Float
    ): LineTool? {
        if (kModel.lineToolVisible && kModel.lineToolEditable)
            // Passing false means a point hit records the point without changing state.
            return tools.firstOrNull { it.isTouchOn(group, x, y, false) }
        return null
    }

    /**
     * 设置 [KModel.lineToolVisible]，并取消所有线的激活态
     */
    fun setLineToolsVisible(lineToolVisible: Boolean) {
        // Every tool drops to state 0, whichever value is passed.
        kModel.lineToolVisible = lineToolVisible
        tools.forEach {
            it.state = 0
        }
    }

    /*绘制画线工具
    * 只在指标区域内绘制
    * */
    fun drawLineTools(group: IndicatorGroup, canvas: Canvas) {
        if (!kModel.lineToolVisible) return
        // Save and restore keep the clip from leaking into later drawing.
        canvas.save()
        canvas.clipRect(group.mRectF)
        tools.forEach { it.draw(group, canvas, paint, path) }
        canvas.restore()
    }

}
