/*
 * Holds shared constant values in one companion object, reached as Constants.name. The values are
 * small Int values, short numeric text codes, key strings, a cipher transformation, a delimiter,
 * and many uppercase type strings whose names speak of transfers, fees, rebates, freezes, red
 * envelopes and OTC trades. Nothing here computes anything or keeps state, so a value matters only
 * where other code compares against it. Several names share one value, and some similar names
 * differ only in word order.
 */
package io.orange.exchange.app

interface Constants {

    companion object {
        /**
         * The names pair a number word with a letter suffix. oneNumberC and oneNumberT below are
         * both 1, so either one matches where 1 is compared.
         */
        const val tenNumberA: Int = 10
        const val oneNumberC: Int = 1
        const val twoNumberD: Int = 2
        const val threeNumberE: Int = 3
        const val fourNumberF: Int = 4
        const val fiveNumberG: Int = 5
        const val sixNumberH: Int = 6
        const val sevenNumberI: Int = 7
        const val eightNumberJ: Int = 8
        /**
         * number211 is the Int 211, while code211 further down is the text "211". Kotlin rejects
         * == between an Int and a String, so a code read as text must use code211 or be converted
         * first, e.g. "211".toInt() == number211.
         */
        const val number211: Int = 211
        const val oneNumberT: Int = 1

        const val appSecretSeed: String = "YOUR_APP_SECRET_SEED"
        /**
         * As a JCA transformation this selects DES in CBC mode with PKCS5 padding. The cipher
         * needs an 8-byte IV, and its output is padded up to a multiple of 8 bytes, so 13 bytes of
         * input encrypt to 16 bytes and 16 bytes encrypt to 24.
         */
        const val desCipherTransform: String = "DES/CBC/PKCS5Padding"
        /**
         * Splitting "a_cccbtc_b" on this delimiter gives "a" and "b". A part that itself contains
         * the sequence would be cut again.
         */
        const val cccbtcSeparator: String = "_cccbtc_"

        const val orangexHost = "orangex_host"
        const val firebaseAppId = "YOUR_FIREBASE_APP_ID"

        const val isFirstInstallKey = "is_first_install"
        const val loginLockKey = "boexexloginlock"
        const val loginPwdKey = "boexexloginpwd"
        const val loginAccountKey = "boexexloginaccount"
        const val sparkKey = "spark"
        const val isSetAliasKey = "isSetAlias"
        const val adShowTimeKey = "adShowTime"

        const val localeLanguage = "locale_language"
        const val localeCountry = "locale_country"

        const val code41 = "41"
        const val code208 = "208"
        const val code211 = "211"
        const val code401 = "401"
        const val code83 = "83"
        const val otcBuy = "OTC_BUY"
        const val c2cSell = "C2CSELL"
        const val commonPath = "common"
        const val slideCodeIndexPath = "slidecode/index"

        const val userInfoCacheKey = "cache_user_info"
        /**
         * zeroCodeG, zeroCodeJ, zeroCodeW and zeroCodeM all hold "0", and the lettered "1" and "2"
         * codes repeat in the same way. A matched value therefore does not show which constant it
         * came from.
         */
        const val zeroCodeG = "0"
        const val oneCodeH = "1"
        const val twoCodeI = "2"
        const val zeroCodeJ = "0"

        const val oneCodeK = "1"

        const val cfdPendingFrozen = "CFD_PENDING_FROZEN"
        //合约平仓
        const val cfdUnwindRepayProfitAndLoss = "CFD_UNWIND_REPAY_PROFITANDLOSS"
        /**
         * 币币转合约
         */
        const val cfdTransferCoinToCfd = "CFD_TRANSFER_COIN_TO_CFD"
        /**
         * This holds the same text as otcBuy, so a check on either constant matches the same
         * values.
         */
        const val otcBuyAlt = "OTC_BUY"
        /**
         * 老师返佣
         */
        const val cfdTeacherRebate = "CFD_TEACHER_REBATE"
        /**
         * 合约转币币
         */
        const val cfdTransferCfdToCoin = "CFD_TRANSFER_CFD_TO_COIN"
        /**
         * 老师返佣
         */
        const val cfdForTeacherRebate = "CFD_FOR_TEACHER_REBATE"
        const val cfdTransferCfdFixedToCoin = "CFD_TRANSFER_CFD_FIXED_TO_COIN"
        /**
         * 爆仓仓位盈利
         */
        const val explodeProfit = "EXPLODE_PROFIT"
        /**
         * 币币转合约
         */
        const val cfdTransferCoinToCfdFixed = "CFD_TRANSFER_COIN_TO_CFD_FIXED"
        /**
         * The existing comments reuse one label for different values. The four teacher-rebate
         * constants hold distinct strings, as do cfdTransferCoinToCfd and
         * cfdTransferCoinToCfdFixed, so each value must be matched on its own.
         */
        const val cfdExFee = "CFD_EX_FEE"

        const val cfdUnwindRepay = "CFD_UNWIND_REPAY"
        /**
         * 爆仓穿仓
         */
        const val explodeLose = "EXPLODE_LOSE"
        /**
         * 币币转法币
         */
        const val transferCoinToOtc = "TRANSFER_COIN_TO_OTC"
        const val cfdRateIn = "CFD_RATE_IN"
        const val transferOtcToCoin = "TRANSFER_OTC_TO_COIN"
        const val cfdExUnwindFee = "CFD_EX_UNWIND_FEE"
        /**
         * 币币转疯狂合约
         */
        const val cfdTransferCoinToCrazyCfd = "CFD_TRANSFER_COIN_TO_CRAZY_CFD"
        /** 合约支付资金费用 */
        const val cfdFundFee = "CFD_FUND_FEE"
        /**
         * 疯狂合约转币币
         */
        const val cfdTransferCrazyCfdToCoin = "CFD_TRANSFER_CRAZY_CFD_TO_COIN"
        /** 疯狂合约资金费用 */
        const val crazyCfdFundFee = "CRAZY_CFD_FUND_FEE"
        /**
         * 币币转跟单合约
         */
        const val cfdTransferCoinToCfdFollow = "CFD_TRANSFER_COIN_TO_CFD_FOLLOW"
        const val cfdFixedFundFee = "CFD_FIXED_FUND_FEE"
        /**
         * 跟单合约转币币
         */
        const val cfdTransferCfdFollowToCoin = "CFD_TRANSFER_CFD_FOLLOW_TO_COIN"
        const val cfdOther = "CFD_OTHER"
        const val adminType = "ADMIN"
        /**
         * 老师返佣
         */
        const val cfdForTeacherRebateAdd = "CFD_FOR_TEACHER_REBATE_ADD"
        const val zeroCodeW = "0"
        /**
         * 返佣
         */
        const val followInviteRebate = "FOLLOW_INVITE_REBATE"

        const val oneCodeX = "1"
        /**
         * 系统内加冻结
         */
        const val modifySystemFrozenAdd = "MODIFY_SYSTEM_FROZEN_ADD"
        const val twoCodeY = "2"
        const val scoreFreeExchange = "SCORE_FREE_EXCHANGE"
        /**
         * 老师返佣
         */
        const val cfdForTeacherRebateCollect = "CFD_FOR_TEACHER_REBATE_COLLECT"
        const val threeCodeZ = "3"
        const val notSign = "NOT_SIGN"
        const val fourCodeA = "4"

        const val cfdRebateReturn = "CFD_REBATE_RETURN"
        const val fiveCodeB = "5"
        const val cfdFollowTransferRebateToTrade = "CFD_FOLLOW_TRANSFER_REBATE_TO_TRADE"
        const val sixCodeC = "6"
        /**
         * 跟单返佣流转
         */
        const val cfdFollowTransferTradeToRelation = "CFD_FOLLOW_TRANSFER_TRADE_TO_RELATION"

        const val sevenCodeD = "7"
        /**
         * 跟单返佣流转
         */
        const val cfdFollowTransferRelationToTrade = "CFD_FOLLOW_TRANSFER_RELATION_TO_TRADE"
        const val eightCodeE = "8"
        /**
         * 跟单资金费用
         */
        const val cfdFollowFundFee = "CFD_FOLLOW_FUND_FEE"
        const val nineCodeF = "9"
        const val cfdRateOut = "CFD_RATE_OUT"
        const val withdraw = "WITHDRAW"

        const val recharge = "RECHARGE"
        const val withdrawFailed = "WITHDRAW_FAILED"
        const val award = "AWARD"
        const val pendingFrozen = "PENDING_FROZEN"
        const val pendingFrozenOut = "PENDING_FROZEN_OUT"

        const val zeroCodeM = "0"
        /**
         * 其他系统内加钱
         */
        const val modifyAdd = "MODIFY_ADD"
        /**
         * 系统内减钱
         */
        const val modifyCut = "MODIFY_CUT"
        /**
         * 其他系统内加冻结
         */
        const val modifyAddFrozen = "MODIFY_ADD_FROZEN"
        /**
         * 取消其他系统内冻结
         */
        const val modifyCutFrozen = "MODIFY_CUT_FROZEN"
        /**
         * 限价手续费
         */
        const val limitExFee = "LIMIT_EX_FEE"
        /**
         * limitExFeeOut adds an _OUT suffix to limitExFee, just as pendingFrozenOut does to
         * pendingFrozen. An equality check on the base value does not match its _OUT form.
         */
        const val limitExFeeOut = "LIMIT_EX_FEE_OUT"
        const val c2cCancelFrozen = "C2C_CANCEL_FROZEN"
        /**
         * C2C卖币冻结
         */
        const val c2cSellFrozen = "C2C_SELL_FROZEN"
        /**
         * 修改账户余额-系统加冻结
         */
        const val modifySystemAddFrozen = "MODIFY_SYSTEM_ADD_FROZEN"
        /**
         * 修改账户余额-系统解冻
         */
        const val modifySystemCutFrozen = "MODIFY_SYSTEM_CUT_FROZEN"
        const val modify1SystemOther = "MODIFY1_SYSTEM_OTHER"
        /**
         * MODIFY_SYSTEM_CUT differs from MODIFY_CUT. MODIFY_SYSTEM_ADD_FROZEN above differs from
         * MODIFY_SYSTEM_FROZEN_ADD only in word order, and exact string equality keeps each pair
         * apart.
         */
        const val modifySystemCut = "MODIFY_SYSTEM_CUT"


        // 红包
        const val redEnvelopeSend = "RED_ENVELOPE_SEND"
        /**
         * The three red-envelope values share the RED_ENVELOPE_ prefix, so a prefix test matches
         * all three while an equality test picks out one.
         */
        const val redEnvelopeReceive = "RED_ENVELOPE_RECEIVE"
        const val redEnvelopeReturn = "RED_ENVELOPE_RETURN"

        // OTC
        const val ownOtcBuySuccess = "OWN_OTC_BUY_SUCCESS"
        const val ownOtcSaleSuccess = "OWN_OTC_SALE_SUCCESS"
        const val otcApayBuySuccess = "OTC_APAY_BUY_SUCCESS"


    }
}
