/*
 * Describes one position held under a teacher's copy trading: contract, lot count, margin,
 * liquidation price, profit and profit ratio, plus closing price, commission and teacher name.
 * Cost and close prices appear twice, as a Double and as a nullable String.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class TeacherFollowStorageNew(
    val contractName: String?,  //仓位名称
    val positionNumber: Double,//仓位手数
    val margin: Double,//保证金
    val liquidationPrice: Double,//强平价
    val costPrice: Double,// 成本价
    val costPriceStr: String?,// 成本价
    val pnl: Double,//收益
    val pnlRatio: Double,//盈利率
    val positionType: Int,//仓位类型
    val leverage:Int,
    val createTime: String?,//开仓时间
    val fee: String?,
    val interest: String?,
    val updateTime: String?,
    val positionId: String?,
    val isClosePosition:Int,
    val orderNo:String?,
    val closePrice: Double,//平仓价格
    val closePriceStr: String?,//平仓价格
    val teacherRebate: String?,//总提佣
    val teacherName: String?, //平仓跟单老师名称
)
