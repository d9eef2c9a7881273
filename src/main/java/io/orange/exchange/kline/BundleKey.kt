package io.orange.exchange.kline

/*
 * Bundle key.
 */
object BundleKey {

    //绑定的指标方法
    const val indicator = "indicator"

    //是否开启对数坐标
    const val logarithmic = "logarithmic"

    //窄屏蜡烛宽度比例
    const val widthSizeRate = "widthSizeRate"

    //横屏蜡烛宽度比例
    const val widthSizeRateHor = "widthSizeRateHor"

    //区间选择仅收盘时
    const val touchAtClose = "touchAtClose"

    //上涨蜡烛填充风格
    const val upFill = "upFill"

    //下跌蜡烛填充风格
    const val downFill = "downFill"

    //是否显示网格线
    const val gridLine = "gridLine"

    /**
     * Like every key here, the string equals the constant name; code that reads the old string
     * stops matching if it changes.
     */
    const val inTimeLine = "inTimeLine"

    //是否显示倒计时
    const val countDown = "countDown"

    //0 跟随系统；1 夜间模式；2 日间模式
    const val themeMode = "themeMode"

    //0 工具按钮隐藏；1 工具按钮显示；
    const val lineToolsVisible = "lineToolsVisible"
}
