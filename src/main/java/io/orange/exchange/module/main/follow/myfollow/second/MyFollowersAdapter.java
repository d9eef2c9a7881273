/*
 * Binds one follower record to a row of the follower list. It loads or clears the avatar, shows
 * the name and three USDT amounts, and colours the profit by its sign and the user's up-colour
 * setting. It also registers two child views so that taps on them reach the hosting fragment's
 * item-child listener.
 */
package io.orange.exchange.module.main.follow.myfollow.second;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.data.bean.response.FollowerInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.utils.ImageViewUtil;

public class MyFollowersAdapter extends BaseQuickAdapter<FollowerInfo, BaseViewHolder> {

    /**
     * Every row inflates this one follower item layout.
     */
    public MyFollowersAdapter() {
        super(R.layout.item_follow_order_sub_my_follower);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FollowerInfo item) {
        ImageView ivTraderAvatar = holder.getView(R.id.iv_trader_avatar);
        if (ObjectUtils.isNotEmpty(item.icon)) {
            ImageViewUtil.INSTANCE.loadImageUrl(mContext, ivTraderAvatar, item.icon);
        } else {
            // Clearing cancels any image still shown or loading in a recycled row, so an empty
            // icon does not leave another follower's avatar in place.
            Glide.with(mContext).clear(ivTraderAvatar);
        }
        holder.setText(R.id.tv_trader_name, item.nickName);
        // This view shows followAmount. All three amounts are formatted to the USDT precision
        // stored in preferences.
        holder.setText(R.id.tv_cumulative_net_profit, MoneyUtils.splitMoneyByPrecise(item.followAmount, SmartSpUtil.getUsdtPrecise()));
        holder.setText(R.id.tv_waiting_amount, MoneyUtils.splitMoneyByPrecise(item.waitingAmount, SmartSpUtil.getUsdtPrecise()));
        holder.setText(R.id.tv_proceeds, MoneyUtils.splitMoneyByPrecise(item.followPnl, SmartSpUtil.getUsdtPrecise()));
        // When green means up, a profit of zero or more is green and a loss is red; otherwise the
        // colours swap, so followPnl -3.5 shows green.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            holder.setTextColor(R.id.tv_proceeds, mContext.getColor(item.followPnl >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
        } else {
            holder.setTextColor(R.id.tv_proceeds, mContext.getColor(item.followPnl >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
        }
        // Taps on the remove button and the waiting-amount label are passed, with the row
        // position, to the adapter's OnItemChildClickListener.
        holder.addOnClickListener(R.id.tv_remove, R.id.tv_waiting_amount_type);
    }

}
