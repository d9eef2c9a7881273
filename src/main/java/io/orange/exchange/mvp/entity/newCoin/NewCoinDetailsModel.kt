/*
 * Holds one new-coin subscription project as nullable fields and turns them into display strings
 * through computed properties. Prices, limits and totals are formatted with the price or amount
 * precision, falling back to 2 when none is set. Dates are parsed from the pattern yyyy-MM-dd
 * HH:mm:ss and re-formatted, with "--" when parsing fails. Some properties build on others, such
 * as singleNumRangeValue on the min and max number properties. Two functions at the end decide
 * whether the user may subscribe again and whether they won.
 */
package io.orange.exchange.mvp.entity.newCoin

import androidx.annotation.Keep
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.BaseModel
import io.orange.exchange.mvp.utils.DateUtils
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.utils.LanguageEnum
import io.orange.exchange.utils.LanguageUtils
import io.orange.exchange.utils.multiplyStrings
import io.orange.exchange.utils.toDoubleOrZero

/**
 * Keep stops shrinking tools from removing or renaming this class and its members.
 */
@Keep
data class NewCoinDetailsModel(
    val codeNum: String? = null,                        //编号
    val symbol: String? = null,                         //币种code
    val enName: String? = null,                         //币种全称
    val symbolIcon: String? = null,                     //币种图标
    val totalIssuance: String? = null,                  //发行量
    val issuePrice: String? = null,                     //单价
    val minAmount: String? = null,                      //认购最小数量，限USDT
    val maxAmount: String? = null,                      //认购最大数量，限USDT
    val pledgeDay: String? = null,                      //质押天数
    val startTime: String? = null,                      //认购开始时间
    val endTime: String? = null,                        //认购结束时间
    val currencyChIntroduction: String? = null,         //中文币种简介
    val currencyEnIntroduction: String? = null,         //英文币种简介（默认）
    val pricePrecise: Int? = null,                      //价格精度
    val amountPrecise: Int? = null,                     //数量精度
    val totalAmount: String? = null,                    //总认购数量，限USDT
    val totalPrice: String? = null,
    val userAmount: String? = null,                     //用户认购数量
    val userTotalPrice: String? = null,
    val subscriptionTime: String? = null,               //申购表开放时间
    val appendFlag: Boolean? = null,                    //是否可以追加 true：是； false:否
    val winningTime: String? = null,                    //中签结果公布时间
    var winningAmount: String? = null,                  //用户中签数量
    val winningTotalPrice: String? = null,
    val tradeTime: String? = null,                      //开放交易与领取时间    币币时间
    val lastPrice: String? = null,                      //最新价格
    val cumulativeIncrease: String? = null,             //涨幅
    var state: NewCoinStatusEnum? = null,               //状态
    val giveTime: String? = null,                       // 中签派币时间
    var noticeFlag: Boolean? = null,                    // 是否开启提醒中签结果通知
    var symbolType: NewCoinApplyTypeEnum? = null        //申购项目的类型
) : BaseModel() {

    // Turns a full timestamp into month-day form, or "--" when DateUtils cannot parse it.
    private fun getDayTime(startTime: String): String {
        val parseDate = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss")
        return if (parseDate != null) {
            DateUtils.formatDate(parseDate, "MM-dd")
        } else "--"
    }

    // Identity is the project code alone, so two instances with the same codeNum are equal even if
    // their state, amounts or flags differ; this replaces the data class's field-by-field
    // equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means a subclass instance never equals this class.
        if (other?.javaClass != javaClass) return false
        other as NewCoinDetailsModel
        if (codeNum != other.codeNum) return false
        return true
    }

    // Hashes only codeNum so it stays consistent with equals; a null code hashes to 0.
    override fun hashCode(): Int {
        return codeNum?.hashCode() ?: 0
    }

    //判断是否是ido项目
    val isIDOApplyType: Boolean get() = symbolType == NewCoinApplyTypeEnum.IDO

    // Range of quantities per subscription in coin units, using amount precision and the symbol as
    // the unit.
    val singleNumRangeValue: String
        get() {
            return "$minNumberValue - $maxNumberValue $symbol"
        }

    val coinIconValue: String
        get() {
            return symbolIcon ?: ""
        }

    val coinNameValue: String
        get() {
            return "$symbol"
        }

    val coinNameAndEnNameValue: String
        get() {
            return "${symbol}(${enName})"
        }

    val changeValue: String
        get() {
            return cumulativeIncrease ?: ""
        }

    val unitPriceValue: String        //单价
        get() {
            // Issue price shown with pricePrecise, or 2 decimals when it is null.
            return MoneyUtils.splitMoneyByPrecise(issuePrice, pricePrecise ?: 2)
        }

    val unitPriceAndTranDateValue: String //单价+交易日期
        get() {
            // Price with its USDT unit on the first line and the trade day (month-day, or "--") on
            // the second.
            return "$unitPriceAndUnitValue\n" + getDayTime(tradeTimeValue)
        }

    val singleRangeValue: String   //单笔范围
        get() {
            val singleLimitMinValue: String
            val singleLimitMaxValue: String
            // For IDO projects minAmount and maxAmount are used as they are; otherwise each is
            // first combined with issuePrice through multiplyStrings, so both branches end as USDT
            // figures formatted with price precision.
            if (isIDOApplyType) {
                singleLimitMinValue = MoneyUtils.splitMoneyByPrecise(minAmount, pricePrecise ?: 2)
                singleLimitMaxValue = MoneyUtils.splitMoneyByPrecise(maxAmount, pricePrecise ?: 2)
            } else {
                singleLimitMinValue = MoneyUtils.splitMoneyByPrecise(multiplyStrings(minAmount, issuePrice), pricePrecise ?: 2)
                singleLimitMaxValue = MoneyUtils.splitMoneyByPrecise(multiplyStrings(maxAmount, issuePrice), pricePrecise ?: 2)
            }
            return "$singleLimitMinValue - $singleLimitMaxValue USDT"
        }

    val startTimeValue: String      //认购日或者中签日
        get() {
            return startTime ?: ""
        }

    val tradeTimeValue: String      //交易日
        get() {
            return tradeTime ?: ""
        }

    val tranTimeByDayValue: String      //交易日
        get() {
            return getDayTime(tradeTimeValue)
        }

    val endTimeValue: String          //申购表
        get() {
            return endTime ?: ""
        }

    val giveTimeValue: String          // 派币日
        get() {
            return giveTime ?: ""
        }

    val pledgeDaysValue: String           //锁仓周期
        get() {
            // A null pledgeDay leaves only the localized day unit.
            return "${pledgeDay ?: ""}${UiUtil.getCurrentString(R.string.day)}"
        }

    //质押时间范围
    val pledgeTimeRangeValue: String  //锁仓周期
        get() {
            // The lock period is taken to start at giveTime; an unparseable or null giveTime
            // yields "--".
            val parseGiveTime = DateUtils.parseDate(giveTime, "yyyy-MM-dd HH:mm:ss")
                ?: return "--"

            // A missing pledgeDay counts as one day, and text that is not a whole number makes
            // toInt throw. For example, pledgeDay "30" moves giveTime forward 30 days, printed in
            // the same full pattern.
            val pledgeDays = pledgeDay?.toInt() ?: 1
            val parseEndTime = DateUtils.addDays(parseGiveTime, pledgeDays)
            return DateUtils.formatDate(parseEndTime, "yyyy-MM-dd HH:mm:ss")
        }

    val introValue: String          //简介
        get() {
            // Only Chinese picks the Chinese introduction; every other language falls back to the
            // English one.
            return if (LanguageUtils.getCurrentLanguage() == LanguageEnum.CHINESE) {
                currencyChIntroduction ?: ""
            } else {
                currencyEnIntroduction ?: ""
            }
        }

    val issuanceNumberValue: String     //发行量
        get() {
            return MoneyUtils.splitMoneyByPrecise(totalIssuance, amountPrecise ?: 2)
        }

    val noValue: String     //编号
        get() {
            // Localized label prefix followed by the project code.
            return UiUtil.getCurrentString(R.string.new_coin_num) + codeNum
        }

    val lastPriceValue: String  //最新价格
        get() {
            // A null lastPrice shows "--" instead of being passed to the formatter.
            return if (lastPrice != null) {
                MoneyUtils.splitMoneyByPrecise(lastPrice, pricePrecise ?: 2)
            } else "--"
        }

    //申购表申购总数量
    val applyTotalNumberValue: String
        get() {
            // Subscription totals use amount precision for quantities and price precision for
            // money.
            return MoneyUtils.splitMoneyByPrecise(totalAmount, amountPrecise ?: 2)
        }

    //申购表申购总金额
    val applyTotalAmountValue: String
        get() {
            return MoneyUtils.splitMoneyByPrecise(totalPrice, pricePrecise ?: 2)
        }

    //我的申购表的申购数量
    val myApplyNumberValue: String
        get() {
            return MoneyUtils.splitMoneyByPrecise(userAmount, amountPrecise ?: 2)
        }

    //我的申购表的申购金额
    val myApplyTotalAmountValue: String
        get() {
            return MoneyUtils.splitMoneyByPrecise(userTotalPrice, pricePrecise ?: 2)     //此参数是认购金额
        }

    //中签结果数量
    val winningLotteryNumberValue: String
        get() {
            return MoneyUtils.splitMoneyByPrecise(winningAmount, amountPrecise ?: 2)
        }

    //中签金额
    val winningLotteryTotalAmountValue: String
        get() {
            // Winning amount in money terms, formatted with price precision and a USDT suffix.
            return "${MoneyUtils.splitMoneyByPrecise(winningTotalPrice, pricePrecise ?: 2)} USDT"
        }

    //最大单笔数量
    val maxNumberValue: String
        get() {
            // Limits per subscription in coin quantity, formatted with amount precision rather
            // than price precision.
            return MoneyUtils.splitMoneyByPrecise(maxAmount, amountPrecise ?: 2)
        }

    //最小单笔数量
    val minNumberValue: String
        get() {
            return MoneyUtils.splitMoneyByPrecise(minAmount, amountPrecise ?: 2)
        }

    val unitPriceAndUnitValue: String
        get() {
            return "$unitPriceValue USDT"
        }

    //是否可以可以申购/追加
    fun isNotAvailableApply(): Boolean {
        // Subscription blocked only when the user already has a positive amount or total price and
        // appendFlag is exactly false. A null appendFlag never blocks. For example, userAmount
        // "0", userTotalPrice "100" and appendFlag false return true.
        val isApplyVal = toDoubleOrZero(userAmount) > 0.0  //是否已经申购过
        val isApplyTotalVal = toDoubleOrZero(userTotalPrice) > 0.0  //是否已经申购过
        return (isApplyVal || isApplyTotalVal) && appendFlag == false
    }

    //是否中签
    fun isWinningLottery(): Boolean {
        return toDoubleOrZero(winningAmount) > 0.0
    }

}
