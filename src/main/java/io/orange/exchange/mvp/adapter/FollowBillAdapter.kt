/*
 * Binds one account bill record per list row, showing its time, amount and a readable label for
 * its log type. The adapter is built with an optional account-type code that stays fixed for its
 * lifetime. Each bind reads only that code and the bound FollowBill. The code picks which of two
 * header views is visible, whether the amount gets a sign-based colour or a fixed grey, and, for
 * transfers, which direction wording the label uses. Every view is set again on each bind, so a
 * recycled row never keeps values from an earlier record.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsBillType
import io.orange.exchange.mvp.entity.response.FollowBill
import io.orange.exchange.utils.TextViewUtils

/**
 * accountType is a nullable code compared against 0, 1, 2, 4, 6 and 7 below; a null value fails
 * every equality test, so it always takes the same branches as any non-matching code. Rows inflate
 * from item_follow_bill.
 */
class FollowBillAdapter(private val accountType: Int?) : BaseQuickAdapter<FollowBill, BaseViewHolder>(R.layout.item_follow_bill) {

    /**
     * Called by BaseQuickAdapter for each bound row, with mContext supplied by the base class. It
     * sets visibility, text and colour unconditionally because the holder may still carry another
     * record's state.
     */
    override fun convert(helper: BaseViewHolder, item: FollowBill) {
        // createTime is shown exactly as received; no date formatting happens here.
        helper.setText(R.id.tvBillDate, item.createTime)
        // Account type 7 shows the coin name instead of the amount tag
        helper.setGone(com.mix.app.R.id.tvCoinName, accountType != null && accountType == 7)
        // This condition is the exact negation of the one above, so exactly one of tvCoinName and
        // tvBillAmountTag is visible for any accountType, including null.
        helper.setGone(R.id.tvBillAmountTag, accountType == null || accountType != 7)
        // The coin name is filled even when its view is hidden; a null symbol becomes an empty
        // string rather than being passed through as null.
        helper.setText(com.mix.app.R.id.tvCoinName, item.symbol ?: "")
        // The display amount is the coin-aware formatting of operateAmount followed by a space and
        // the symbol. For example, a symbol of USDT produces the formatted amount, then " USDT".
        val amount = MoneyUtils.splitAmountByCoin(item.operateAmount, item.symbol) + " " + item.symbol
        // The view is fetched directly rather than through helper.setText because its colour is
        // also changed below.
        val tvAmount = helper.getView<TextView>(R.id.tvBillAmount)
        tvAmount.text = amount
        // Five log types are excluded from sign-based colouring: the two system frozen adjustments
        // and the three follow-account internal transfers. Any other log type, including null,
        // takes the first branch. For example, RECHARGE is coloured from operateAmount, while
        // MODIFY_SYSTEM_CUT_FROZEN is always grey.
        if (item.logType != "MODIFY_SYSTEM_ADD_FROZEN" && item.logType != "MODIFY_SYSTEM_CUT_FROZEN" &&
            item.logType != "CFD_FOLLOW_TRANSFER_REBATE_TO_TRADE" && item.logType != "CFD_FOLLOW_TRANSFER_TRADE_TO_RELATION" &&
            item.logType != "CFD_FOLLOW_TRANSFER_RELATION_TO_TRADE") {
            // The raw operateAmount string, not the formatted text, is what the colour decision is
            // based on.
            TextViewUtils.setColorByNegativeSign(tvAmount, item.operateAmount)
        } else {
            // Grey is set explicitly in this branch so that a recycled view does not keep the sign
            // colour from a previous row.
            tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        }
        // Maps logType to a label. Transfer types depend on accountType: when it equals the code
        // of the account the transfer involves, the account-side wording is used (asset_input,
        // otc_output_to_trans, trans_to_otc or trans_from_otc); otherwise, or when it is null, the
        // other branch is used. For example, CFD_TRANSFER_COIN_TO_CFD with accountType 1 gives
        // asset_input, and with 0 or null gives trans_to_contract_account. The codes are 0 for OTC
        // types, 1 for CFD and PENDING_FROZEN, 2 for CFD_FIXED, 6 for CFD_FOLLOW and 4 for
        // CRAZY_CFD. Spot labels come from the des resource of the matching SpotGoodsBillType
        // constant. SPOT_BUY_SUCCESS_FEE, SPOT_SELL_SUCCESS_FEE and SPOT_FEE all share
        // SPOT_FEE.des. A null or unlisted logType shows "--".
        val typeText = when (item.logType) {
            "RECHARGE" -> mContext.getString(R.string.charge_coin1)
            "WITHDRAW" -> mContext.getString(R.string.withdraw_coin)
            "WITHDRAW_FAILED" -> mContext.getString(R.string.withdraw_frozen_rebate)
            "TRANSFER_COIN_TO_OTC" -> if (accountType == null || accountType != 0) mContext.getString(R.string.otc_input_to_trans) else mContext.getString(R.string.trans_to_otc)
            "TRANSFER_OTC_TO_COIN" -> if (accountType == null || accountType != 0) mContext.getString(R.string.otc_output_to_trans) else mContext.getString(R.string.trans_from_otc)
            "CFD_TRANSFER_COIN_TO_CFD" -> if (accountType == null || accountType != 1) mContext.getString(R.string.trans_to_contract_account) else mContext.getString(R.string.asset_input)
            "CFD_TRANSFER_CFD_TO_COIN" -> if (accountType == null || accountType != 1) mContext.getString(R.string.contract_account_input) else mContext.getString(R.string.otc_output_to_trans)
            "CFD_TRANSFER_COIN_TO_CFD_FIXED" -> if (accountType == null || accountType != 2) mContext.getString(R.string.trans_to_follow_account) else mContext.getString(R.string.asset_input)
            "CFD_TRANSFER_CFD_FIXED_TO_COIN" -> if (accountType == null || accountType != 2) mContext.getString(R.string.follow_account_input) else mContext.getString(R.string.otc_output_to_trans)
            "CFD_TRANSFER_COIN_TO_CFD_FOLLOW" -> if (accountType == null || accountType != 6) mContext.getString(R.string.string_trans_to_full_follow_account) else mContext.getString(R.string.asset_input)
            "CFD_TRANSFER_CFD_FOLLOW_TO_COIN" -> if (accountType == null || accountType != 6) mContext.getString(R.string.string_full_follow_account_input) else mContext.getString(R.string.otc_output_to_trans)
            "CFD_TRANSFER_COIN_TO_CRAZY_CFD" -> if (accountType == null || accountType != 4) mContext.getString(R.string.string_trans_to_crazy_contract_account) else mContext.getString(R.string.asset_input)
            "CFD_TRANSFER_CRAZY_CFD_TO_COIN" -> if (accountType == null || accountType != 4) mContext.getString(R.string.string_crazy_contract_account_input) else mContext.getString(R.string.otc_output_to_trans)
            "CFD_FUND_FEE", "CRAZY_CFD_FUND_FEE", "CFD_FOLLOW_FUND_FEE" -> mContext.getString(R.string.money_fees)
            "CFD_FIXED_FUND_FEE" -> mContext.getString(R.string.money_fee)
            "CFD_REBATE_RETURN" -> mContext.getString(R.string.string_rebate_return)
            "CFD_FOR_TEACHER_REBATE" -> mContext.getString(R.string.rebate_pay)
            "CFD_FOR_TEACHER_REBATE_ADD" -> mContext.getString(R.string.return_recycler)
            "CFD_FOR_TEACHER_REBATE_COLLECT" -> mContext.getString(R.string.string_rebate_collect)
            "EXPLODE_PROFIT" -> mContext.getString(R.string.unwind_profits)
            "EXPLODE_LOSE" -> mContext.getString(R.string.pop_loss_m)
            "CFD_PENDING_FROZEN" -> mContext.getString(R.string.pending_frozen)
            "PENDING_FROZEN" -> if (accountType == null || accountType != 1) mContext.getString(R.string.trans_frozen) else mContext.getString(R.string.hang_frozen)
            "CFD_EX_FEE", "CFD_EX_UNWIND_FEE" -> mContext.getString(R.string.fee)
            "CFD_TEACHER_REBATE" -> mContext.getString(R.string.teacher_rebate)
            "CFD_UNWIND_REPAY" -> mContext.getString(R.string.str_unwind_backu)
            "CFD_UNWIND_REPAY_PROFITANDLOSS" -> mContext.getString(R.string.unwind_profit)
            "AWARD" -> mContext.getString(R.string.active_reward)
            "FOLLOW_INVITE_REBATE" -> mContext.getString(R.string.invent_rebate)
            "RED_ENVELOPE_SEND" -> mContext.getString(R.string.send_luckmoney)
            "RED_ENVELOPE_RECEIVE" -> mContext.getString(R.string.getluckm)
            "RED_ENVELOPE_RETURN" -> mContext.getString(R.string.lk_back)
            "LIMIT_EX_FEE" -> mContext.getString(R.string.hang_frozen_fee)
            "LIMIT_EX_FEE_OUT" -> mContext.getString(R.string.recall_hang_unfrozen_fee)
            "PENDING_FROZEN_OUT" -> mContext.getString(R.string.recall_hang_unfrozen)
            "OWN_OTC_BUY_SUCCESS" -> mContext.getString(R.string.otc_buy)
            "OWN_OTC_SALE_SUCCESS" -> mContext.getString(R.string.otc_sell)
            "OTC_APAY_BUY_SUCCESS" -> mContext.getString(R.string.otc_quickbuy)
            "C2C_SELL_FROZEN" -> mContext.getString(R.string.c2c_sell_frozen)
            "C2C_CANCEL_FROZEN" -> mContext.getString(R.string.c2c_sell_unfrozen)
            "OTC_BUY" -> mContext.getString(R.string.c2c_buy)
            "C2CSELL" -> mContext.getString(R.string.c2c_sell)
            "MODIFY_ADD" -> mContext.getString(R.string.system_charge)
            "MODIFY_CUT" -> mContext.getString(R.string.system_deduct)
            "MODIFY_ADD_FROZEN" -> mContext.getString(R.string.system_add_frozen)
            "MODIFY_CUT_FROZEN" -> mContext.getString(R.string.system_deduct_frozen)
            "MODIFY_SYSTEM_ADD_FROZEN" -> mContext.getString(R.string.system_frozen)
            "MODIFY_SYSTEM_CUT" -> mContext.getString(R.string.modify_system_frozen)
            "MODIFY_SYSTEM_CUT_FROZEN" -> mContext.getString(R.string.system_unfrozen)
            "MODIFY_SYSTEM_FROZEN_ADD" -> mContext.getString(R.string.system_frozenss)
            "CFD_RATE_OUT" -> mContext.getString(R.string.others_fee)
            "CFD_RATE_IN" -> mContext.getString(R.string.fee_return_p)
            "SCORE_FREE_EXCHANGE" -> mContext.getString(R.string.fee_exchangeu)
            "SPOT_BUY_SUCCESS" -> mContext.getString(SpotGoodsBillType.SPOT_BUY_SUCCESS.des)
            "SPOT_SELL_SUCCESS" -> mContext.getString(SpotGoodsBillType.SPOT_SELL_SUCCESS.des)
            "SPOT_BUY_PENDING_FROZEN" -> mContext.getString(SpotGoodsBillType.SPOT_BUY_PENDING_FROZEN.des)
            "SPOT_BUY_SUCCESS_FEE" -> mContext.getString(SpotGoodsBillType.SPOT_FEE.des)
            "SPOT_SELL_PENDING_FROZEN" -> mContext.getString(SpotGoodsBillType.SPOT_SELL_PENDING_FROZEN.des)
            "SPOT_SELL_SUCCESS_FEE" -> mContext.getString(SpotGoodsBillType.SPOT_FEE.des)
            "SPOT_PRE_MARKET_BUY" -> mContext.getString(SpotGoodsBillType.SPOT_PRE_MARKET_BUY.des)
            "SPOT_PRE_MARKET_SELL" -> mContext.getString(SpotGoodsBillType.SPOT_PRE_MARKET_SELL.des)
            "SPOT_PRE_MARKET_SELL_PLEDGE" -> mContext.getString(SpotGoodsBillType.SPOT_PRE_MARKET_SELL_PLEDGE.des)
            "SPOT_PRE_MARKET_CANCEL" -> mContext.getString(SpotGoodsBillType.SPOT_PRE_MARKET_CANCEL.des)
            "SPOT_PRE_MARKET_FAIL_DEDUCT" -> mContext.getString(SpotGoodsBillType.SPOT_PRE_MARKET_FAIL_DEDUCT.des)
            "SPOT_PRE_MARKET_FAIL_ENTRY" -> mContext.getString(SpotGoodsBillType.SPOT_PRE_MARKET_FAIL_ENTRY.des)
            "SPOT_BUY_CANCEL_FROZEN" -> mContext.getString(SpotGoodsBillType.SPOT_BUY_CANCEL_FROZEN.des)
            "SPOT_SELL_CANCEL_FROZEN" -> mContext.getString(SpotGoodsBillType.SPOT_SELL_CANCEL_FROZEN.des)
            "SPOT_FEE" -> mContext.getString(SpotGoodsBillType.SPOT_FEE.des)
            "SPOT_PRE_MARKET_ORDER_CANCEL" -> mContext.getString(SpotGoodsBillType.SPOT_PRE_MARKET_ORDER_CANCEL.des)
            "TRANSFER_COIN_TO_SPOT" -> mContext.getString(SpotGoodsBillType.TRANSFER_COIN_TO_SPOT.des)
            "SPOT_TRANSFER_SPOT_ACCOUNT" -> mContext.getString(SpotGoodsBillType.SPOT_TRANSFER_SPOT_ACCOUNT.des)
            "CFD_FOLLOW_TRANSFER_REBATE_TO_TRADE" -> mContext.getString(R.string.string_transfer_rebate_to_trade)
            "CFD_FOLLOW_TRANSFER_TRADE_TO_RELATION" -> mContext.getString(R.string.string_transfer_trade_to_relation)
            "CFD_FOLLOW_TRANSFER_RELATION_TO_TRADE" -> mContext.getString(R.string.string_transfer_relation_to_trade)
            "SPOT_NEW_CURRENCY_PLEDGE" -> mContext.getString(SpotGoodsBillType.SPOT_NEW_CURRENCY_PLEDGE.des)
            "SPOT_NEW_CURRENCY_SUCCESS" -> mContext.getString(SpotGoodsBillType.SPOT_NEW_CURRENCY_SUCCESS.des)
            "SPOT_NEW_CURRENCY_THAW_FROZEN" -> mContext.getString(SpotGoodsBillType.SPOT_NEW_CURRENCY_THAW_FROZEN.des)
            "SPOT_NEW_CURRENCY_PENDING_FROZEN" -> mContext.getString(SpotGoodsBillType.SPOT_NEW_CURRENCY_PENDING_FROZEN.des)
            "SPOT_NEW_CURRENCY_RELEASE" -> mContext.getString(SpotGoodsBillType.SPOT_NEW_CURRENCY_RELEASE.des)
            else -> "--"
        }
        // The label is always written, even when it is the "--" fallback, so an unknown type
        // clears any text left over from a recycled row.
        helper.setText(R.id.tvBillType, typeText)
    }
}
