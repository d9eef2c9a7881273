/*
 * Binds one closed follow trade per list row, showing symbol, leverage, direction, prices, margin,
 * profit, return rate and trader share. Each bind reads two preferences from SmartSpUtil. The
 * followed-trader flag changes the labels and the number formatting. The green-up setting swaps
 * the rise and fall colours. Child views are registered for clicks here, and the hosting
 * fragment's listener acts on them.
 */
package io.orange.exchange.module.main.follow.myfollow.third;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.data.bean.response.FollowOrderHistoryOrderInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;

public class HistoryFollowOrderAdapter extends BaseQuickAdapter<FollowOrderHistoryOrderInfo, BaseViewHolder> {

    public HistoryFollowOrderAdapter() {
        super(R.layout.item_history_follow_order);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FollowOrderHistoryOrderInfo item) {

        // Read on every bind, so a changed preference applies only to rows bound after the change.
        boolean myselfShare = SmartSpUtil.getIsFullFollowTeacher();
        holder.setText(R.id.tv_contract_record_coin_name, mContext.getString(R.string.forever_contract, item.symbol));

        // Only the exact string RISE counts as a rise; any other value, null included, is shown as
        // a fall.
        boolean isBuy = "RISE".equals(item.cfdApplyType);
        holder.setText(R.id.tv_contract_record_leverage, item.leveraged + "X");
        holder.setText(R.id.tv_contract_type, mContext.getString(isBuy ? R.string.open_rise : R.string.open_fall));
        // With green-up, a rise gets the long background and green text; in the other scheme the
        // background choice is inverted, so a rise gets the short background and red text.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            holder.setBackgroundRes(R.id.tv_contract_type, isBuy ? R.drawable.shape_contract_type_long_bg : R.drawable.shape_contract_type_short_bg);
            holder.setTextColor(R.id.tv_contract_type, isBuy ? mContext.getColor(R.color.color_contract_price_text_green) : mContext.getColor(R.color.color_contract_price_text_red));
        } else {
            holder.setBackgroundRes(R.id.tv_contract_type, !isBuy ? R.drawable.shape_contract_type_long_bg : R.drawable.shape_contract_type_short_bg);
            holder.setTextColor(R.id.tv_contract_type, isBuy ? mContext.getColor(R.color.color_contract_price_text_red) : mContext.getColor(R.color.color_contract_price_text_green));
        }

        // An empty or null open price shows as 0 instead of being formatted for the coin.
        holder.setText(R.id.tv_open_price, ObjectUtils.isNotEmpty(item.positionPrice) ? MoneyUtils.splitMoneyByCoin(item.positionPrice, item.symbol) : "0");


        // The stored precision is text; Integer.parseInt throws NumberFormatException if it is not
        // a whole number.
        int coinAmountPrecise = Integer.parseInt(SmartSpUtil.getCoinAmountPrecise(item.symbol));

        // Only in followed-trader mode is the amount rounded to the coin precision; otherwise the
        // server string is shown unchanged.
        String positionNumStr = myselfShare ? MoneyUtils.splitMoneyByPrecise(item.amount, coinAmountPrecise) : item.amount;
        holder.setText(R.id.tv_positions_num, positionNumStr);
        holder.setText(R.id.tv_positions_num_type, mContext.getString(R.string.string_order_record_position_num, item.symbol));
        holder.setText(R.id.tv_margin, MoneyUtils.splitMoneyByPrecise(item.depositAmount, SmartSpUtil.getUsdtPrecise()));
        holder.setText(R.id.tv_close_price, MoneyUtils.splitMoneyByPrecise(item.unwindPrice, SmartSpUtil.getUsdtPrecise()));
        holder.setText(R.id.tv_close_profit_loss, MoneyUtils.splitMoneyByPrecise(item.profitAndLoss, SmartSpUtil.getUsdtPrecise()));
        // The rate arrives as a fraction: 0.125 becomes 12.5 before formatting, and then a percent
        // sign is appended.
        holder.setText(R.id.tv_income_rate, MoneyUtils.splitMoney(item.rate * 100) + "%");
        holder.setText(R.id.tv_trader_share, MoneyUtils.splitMoneyByPrecise(item.teacherRebate, SmartSpUtil.getUsdtPrecise()));

        // Zero counts as a gain, so a break-even value takes the profit colour; the red-up branch
        // mirrors this with the colours swapped.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            holder.setTextColor(R.id.tv_close_profit_loss, mContext.getColor(item.profitAndLoss >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            holder.setTextColor(R.id.tv_income_rate, mContext.getColor(item.rate >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            holder.setTextColor(R.id.tv_trader_share, mContext.getColor(item.teacherRebate >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
        } else {
            holder.setTextColor(R.id.tv_close_profit_loss, mContext.getColor(item.profitAndLoss >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            holder.setTextColor(R.id.tv_income_rate, mContext.getColor(item.rate >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            holder.setTextColor(R.id.tv_trader_share, mContext.getColor(item.teacherRebate >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
        }

        // In followed-trader mode these cells show the user's own share and a follower link
        // instead of the trader's name.
        holder.setText(R.id.tv_trader_share_type, mContext.getString(myselfShare ? R.string.string_follow_order_my_share : R.string.string_follow_order_traders_share));
        holder.setText(R.id.tv_follow_trader_type, mContext.getString(myselfShare ? R.string.string_follower : R.string.follow_traders));
        holder.setText(R.id.tv_follow_trader, myselfShare ? mContext.getString(R.string.str_goandsee) : item.teacherName);
        holder.setTextColor(R.id.tv_follow_trader, mContext.getColor(myselfShare? R.color.color_follow_order_transfer_popup_total_text: R.color.color_follow_order_title_text));
        holder.setText(R.id.tv_open_time, item.createTime);

        // These ids reach the fragment's item-child listener, which finds the row by its adapter
        // position.
        holder.addOnClickListener(R.id.iv_position_record);
        holder.addOnClickListener(R.id.iv_order_share);
        holder.addOnClickListener(R.id.tv_order_num);

        // The trader cell is clickable only in followed-trader mode, where the fragment opens the
        // follower screen.
        if (myselfShare) {
            holder.addOnClickListener(R.id.tv_follow_trader);
        }
    }

}
