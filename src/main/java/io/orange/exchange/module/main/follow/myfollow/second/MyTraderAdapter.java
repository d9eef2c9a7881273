/*
 * Binds one trader record to a row of the trader list. It loads or clears the avatar, shows the
 * name, capability, follow amount and profit, and colours the profit by its sign and the user's
 * up-colour setting. It also registers four child views so that taps on them go to the adapter's
 * item-child listener.
 */
package io.orange.exchange.module.main.follow.myfollow.second;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.data.bean.response.TraderInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.utils.ImageViewUtil;

public class MyTraderAdapter extends BaseQuickAdapter<TraderInfo, BaseViewHolder> {

    /**
     * Every row inflates this one trader item layout.
     */
    public MyTraderAdapter() {
        super(R.layout.item_follow_order_sub_my_trader);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TraderInfo item) {
        ImageView ivTraderAvatar = holder.getView(R.id.iv_trader_avatar);
        if (ObjectUtils.isNotEmpty(item.icon)) {
            ImageViewUtil.INSTANCE.loadImageUrl(mContext, ivTraderAvatar, item.icon);
        } else {
            // Clearing stops a recycled row from keeping the previous trader's avatar when this
            // icon is empty.
            Glide.with(mContext).clear(ivTraderAvatar);
        }
        holder.setText(R.id.tv_trader_name, item.nickName);
        // Capability is formatted with splitMoney and no precision argument, unlike the USDT
        // amounts, which use the stored USDT precision.
        holder.setText(R.id.tv_ability_value, MoneyUtils.splitMoney(item.capability));
        holder.setText(R.id.tv_cumulative_net_profit, MoneyUtils.splitMoneyByPrecise(item.followAmount, SmartSpUtil.getUsdtPrecise()));
        holder.setText(R.id.tv_proceeds, MoneyUtils.splitMoneyByPrecise(item.followPnl, SmartSpUtil.getUsdtPrecise()));
        // If green means up, a profit of zero or more is green and a loss is red; otherwise the
        // colours swap, so followPnl 0 shows red.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            holder.setTextColor(R.id.tv_proceeds, mContext.getColor(item.followPnl >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
        } else {
            holder.setTextColor(R.id.tv_proceeds, mContext.getColor(item.followPnl >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
        }
        // The share icon, the follow and manage buttons, and the capability value all report taps,
        // with the row position, through the adapter's item-child click listener.
        holder.addOnClickListener(R.id.iv_my_trader_share, R.id.tv_follow, R.id.tv_follow_order_manage, R.id.tv_ability_value);
    }
}
