/*
 * Binds one open contract position, a TraderOrderInfo, into a row of
 * item_current_follow_order_order. convert fills in the currency, leverage, long or short label,
 * entry price, size, margin, return rate, unrealized P/L and estimated liquidation price. It picks
 * red or green from the user's stored colour preference. Empty size and margin show "0", and a
 * missing or non-positive liquidation price shows "--". The check-follower view follows a flag set
 * through setCheckFollowerVisible, and four child views are registered for click callbacks.
 */
package io.orange.exchange.module.main.follow.myfollow.first;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.data.bean.response.TraderOrderInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.utils.TextViewUtils;

public class TraderCurrentOrderAdapter extends BaseQuickAdapter<TraderOrderInfo, BaseViewHolder> {

    /**
     * Read only in convert, so a change affects only rows bound after it; the default false hides
     * the check-follower view.
     */
    private boolean showCheckFollower = false;

    public TraderCurrentOrderAdapter() {
        super(R.layout.item_current_follow_order_order);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TraderOrderInfo item) {
        helper.setText(R.id.tv_contract_record_coin_name, mContext.getString(R.string.forever_contract, item.cfdCurrency));
        String cfdApplyType = item.cfdApplyType;
        // Only the exact string "RISE" counts as long; any other value, including null, is shown
        // as a short.
        boolean isbull = "RISE".equals(cfdApplyType);
        String typeName = mContext.getString(isbull ? R.string.open_rise : R.string.open_fall);
        helper.setText(R.id.tv_contract_record_leverage, item.leveraged + "X");
        helper.setText(R.id.tv_contract_type, typeName);
        boolean klineColorGreenUp = SmartSpUtil.getKlineColorGreenUp();
        // With the green-up preference, longs get the long background and green text; otherwise
        // the pairs are swapped so longs show red.
        if (klineColorGreenUp) {
            helper.setBackgroundRes(R.id.tv_contract_type, isbull ? R.drawable.shape_contract_type_long_bg : R.drawable.shape_contract_type_short_bg);
            helper.setTextColor(R.id.tv_contract_type, isbull ? mContext.getColor(R.color.color_contract_price_text_green) : mContext.getColor(R.color.color_contract_price_text_red));
        } else {
            helper.setBackgroundRes(R.id.tv_contract_type, isbull ? R.drawable.shape_contract_type_short_bg : R.drawable.shape_contract_type_long_bg);
            helper.setTextColor(R.id.tv_contract_type, isbull ? mContext.getColor(R.color.color_contract_price_text_red) : mContext.getColor(R.color.color_contract_price_text_green));
        }

        // A minus sign anywhere in the P/L string selects the loss colour.
        if (ObjectUtils.isNotEmpty(item.profitAndLoss)) {
            helper.setText(R.id.tv_unrealized_profit_loss, item.profitAndLoss);
            if (SmartSpUtil.getKlineColorGreenUp()) {
                helper.setTextColor(R.id.tv_unrealized_profit_loss, item.profitAndLoss.contains("-") ? mContext.getColor(R.color.color_contract_price_text_red) : mContext.getColor(R.color.color_contract_price_text_green));
            } else {
                helper.setTextColor(R.id.tv_unrealized_profit_loss, item.profitAndLoss.contains("-") ? mContext.getColor(R.color.color_contract_price_text_green) : mContext.getColor(R.color.color_contract_price_text_red));
            }
        }
        String closingPrice = MoneyUtils.splitMoneyByCoin(item.positionPrice, item.cfdCurrency);
        helper.setText(R.id.tv_open_price, closingPrice);
        helper.setText(R.id.tv_positions_num_type, mContext.getString(R.string.string_coin_amount, item.cfdCurrency));
        // An empty amount or deposit shows "0" without calling the formatter.
        helper.setText(R.id.tv_positions_num, ObjectUtils.isNotEmpty(item.amount) ? MoneyUtils.splitAmountByCoin(item.amount, item.cfdCurrency) : "0");
        helper.setText(R.id.tv_margin, ObjectUtils.isNotEmpty(item.depositAmount) ? MoneyUtils.splitAmountByCoin(item.depositAmount, item.cfdCurrency) : "0");

        if (ObjectUtils.isNotEmpty(item.profitAndLoss) && ObjectUtils.isNotEmpty(item.depositAmount)) {
            double depositAmount = Double.parseDouble(item.depositAmount);
            double profitAndLoss = Double.parseDouble(item.profitAndLoss);
            // Return on margin in percent: deposit "200" and P/L "-15" give -15 * 100 / 200 =
            // -7.5. A zero deposit yields 0 instead of an infinite or NaN rate.
            double incomeRate = depositAmount == 0 ? 0 : profitAndLoss * 100 / depositAmount;
            String profitAndLossRate = MoneyUtils.splitMoney(incomeRate) + "%";
            helper.setText(R.id.tv_income_rate, profitAndLossRate);
            // setGone(true) shows the view; without both values the rate is hidden.
            helper.setGone(R.id.tv_income_rate, true);
            TextViewUtils.INSTANCE.setChangeTextColor(helper.getView(R.id.tv_income_rate), incomeRate);

        } else {
            helper.setGone(R.id.tv_income_rate, false);
        }

        // Sets the P/L text and colour again by the same minus-sign rule, and clears the text when
        // empty so a recycled row does not keep an earlier value.
        if (ObjectUtils.isNotEmpty(item.profitAndLoss)) {
            helper.setText(R.id.tv_unrealized_profit_loss, item.profitAndLoss);
            if (SmartSpUtil.getKlineColorGreenUp()) {
                helper.setTextColor(R.id.tv_unrealized_profit_loss, !item.profitAndLoss.contains("-") ? mContext.getColor(R.color.color_contract_price_text_green) : mContext.getColor(R.color.color_contract_price_text_red));
            } else {
                helper.setTextColor(R.id.tv_unrealized_profit_loss, item.profitAndLoss.contains("-") ? mContext.getColor(R.color.color_contract_price_text_green) : mContext.getColor(R.color.color_contract_price_text_red));
            }
        } else {
            helper.setText(R.id.tv_unrealized_profit_loss, "");
        }

        if (ObjectUtils.isNotEmpty(item.prePrice)) {
            String perPrice = MoneyUtils.splitMoneyByCoin(item.prePrice, item.cfdCurrency);
            // The flag named zero is true when the formatted price is above zero; "0" or a
            // negative price shows "--" instead. The formatted string must parse as a double.
            boolean zero = Double.parseDouble(perPrice) > 0;
            helper.setText(R.id.tv_estimated_liquidation_price,zero?perPrice: "--");
        } else {
            helper.setText(R.id.tv_estimated_liquidation_price, "--");
        }

        helper.setGone(R.id.tv_check_follower, showCheckFollower);
        // These ids are reported to whatever item child click listener the owner sets on this
        // adapter.
        helper.addOnClickListener(R.id.iv_position_record, R.id.iv_order_share, R.id.tv_check_follower, R.id.tv_order_num);

    }

    /**
     * Only updates the flag; rows already on screen keep their old state until they are bound
     * again.
     */
    public void setCheckFollowerVisible(boolean visible) {
        showCheckFollower = visible;
    }
}
