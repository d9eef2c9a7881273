/*
 * Binds one trader record to a follow-order list row: name, avatar, ability value, slogan, follow
 * button, earning and win rates, counters and a trend background. Each bind reads two settings
 * from SmartSpUtil; one decides whether the follow button is shown, the other whether gains are
 * coloured green or red. Clicks on six child views are registered here and passed to whatever item
 * child click listener the hosting screen sets.
 */
package io.orange.exchange.module.main.follow.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.Random;

/**
 * 跟单界面带人
 */

public class FollowOrderTraderAdapter extends BaseQuickAdapter<TraderInfo, BaseViewHolder> {

    /**
     * Both arrays hold exactly three drawables, matching the bound of the random index in
     * setTrendBackground.
     */
    private final int[] trendRiseBackgrounds = {R.drawable.bg_trend_rise_1, R.drawable.bg_trend_rise_2, R.drawable.bg_trend_rise_3};
    private final int[] trendFallBackgrounds = {R.drawable.bg_trend_fall_1, R.drawable.bg_trend_fall_2, R.drawable.bg_trend_fall_3};

    public FollowOrderTraderAdapter() {
        super(R.layout.item_follow_order_trader);
    }

    /**
     * Picks index 0, 1 or 2 at random on every call, so the same row can show a different
     * background variant each time it is rebound.
     */
    private void setTrendBackground(boolean isRise, View targetView) {
        int index = new Random().nextInt(3);
        if (isRise)
            targetView.setBackgroundResource(trendRiseBackgrounds[index]);
        else
            targetView.setBackgroundResource(trendFallBackgrounds[index]);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TraderInfo item) {
        helper.setText(R.id.tv_trader_name, item.nickName);
        // The image is only requested when icon is not empty. Otherwise the view is cleared.
        ImageView imageView = helper.getView(R.id.iv_trader_avatar);
        if (ObjectUtils.isNotEmpty(item.icon)){
            ImageViewUtil.INSTANCE.loadImageUrl(mContext, imageView, item.icon);
        } else {
            // Rows are recycled, so clearing here stops a reused row from keeping the previous
            // trader's avatar.
            Glide.with(mContext).clear(imageView);
        }
        // Clicks on these views reach the adapter's item child click listener with the row
        // position, not the item click listener.
        helper.addOnClickListener(R.id.iv_trader_avatar, R.id.tv_trader_name, R.id.iv_contract_record_share, R.id.tv_follow_order, R.id.iv_trader_share, R.id.tv_ability_value);
        helper.setText(R.id.tv_ability_value, MoneyUtils.splitMoney(item.capability));
        helper.setText(R.id.tv_trader_slogan, item.resume);

        TextView orderStatus = helper.getView(R.id.tv_follow_order);
        // A followed trader shows the followed label in the disabled text colour; otherwise the
        // follow label is shown in white.
        if (item.followStatus) {
            orderStatus.setText(mContext.getString(R.string.string_followed_trader));
            orderStatus.setTextColor(mContext.getColor(R.color.unable_text));
        } else {
            orderStatus.setText(mContext.getString(R.string.follow));
            orderStatus.setTextColor(mContext.getColor(R.color.white));
        }
        orderStatus.setSelected(item.followStatus);
        // When SmartSpUtil.getIsFullFollowTeacher() is true the button is removed from layout
        // (GONE), not just hidden.
        orderStatus.setVisibility(SmartSpUtil.getIsFullFollowTeacher() ? View.GONE : View.VISIBLE);

        // Ratios arrive as fractions and are multiplied by 100 before formatting, so a pnlRatio of
        // 0.05 is formatted from 5 and shown with a trailing %.
        helper.setText(R.id.tv_total_earning_rate, MoneyUtils.splitMoney2ExZero(item.pnlRatio * 100) + "%");
        helper.setText(R.id.tv_14_day_receive_rate, MoneyUtils.splitMoney2ExZero(item.recentPnlRatio * 100) + "%");
        // Zero counts as a gain in both branches; with green-up a ratio of 0 or more is green, and
        // without it the same ratio is red.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            helper.setTextColor(R.id.tv_total_earning_rate, mContext.getColor(item.pnlRatio >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            helper.setTextColor(R.id.tv_14_day_receive_rate, mContext.getColor(item.recentPnlRatio >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
        } else {
            helper.setTextColor(R.id.tv_total_earning_rate, mContext.getColor(item.pnlRatio >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            helper.setTextColor(R.id.tv_14_day_receive_rate, mContext.getColor(item.recentPnlRatio >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
        }

        helper.setText(R.id.tv_14_day_win_rate, MoneyUtils.splitMoney2ExZero(item.winRatio * 100) + "%");
        helper.setText(R.id.tv_cumulative_followers, String.valueOf(item.followCount));
        helper.setText(R.id.tv_follow_order_count, String.valueOf(item.tradeCount));
        helper.setText(R.id.tv_trans_days, String.valueOf(item.tradeDuration));

        // The trend background follows the total pnlRatio only, not the 14-day ratio.
        setTrendBackground(item.pnlRatio >= 0, helper.itemView.findViewById(R.id.ivTrend));
    }
}
