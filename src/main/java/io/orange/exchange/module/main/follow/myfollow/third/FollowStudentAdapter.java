/*
 * Binds one follow-order row: contract name, leverage, long or short badge, order number, prices,
 * return rate and times. orderType from the hosting screen decides whether the close price and
 * close time are shown.
 */
package io.orange.exchange.module.main.follow.myfollow.third;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.data.bean.response.StudentOrderInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;

/**
 * List adapter for follow orders, inflating item_follow_student_order for every row.
 */
public class FollowStudentAdapter extends BaseQuickAdapter<StudentOrderInfo, BaseViewHolder> {
    /**
     * 2 shows the closing fields; any other value hides them.
     */
    private int orderType = 1;

    public FollowStudentAdapter() {
        super(R.layout.item_follow_student_order);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StudentOrderInfo item) {
        helper.setText(R.id.tv_contract_record_coin_name, mContext.getString(R.string.forever_contract, item.cfdCurrency));
        // Only the exact value "RISE" counts as long; null or any other value is shown as short.
        boolean isLong = "RISE".equals(item.cfdApplyType);

        helper.setText(R.id.tv_contract_record_leverage, item.leveraged + "X");

        if (isLong) {
            helper.setTextColor(R.id.tvBuyRiseOrDown, ContextCompat.getColor(mContext, R.color.rise));
            helper.setBackgroundRes(R.id.tvBuyRiseOrDown, R.drawable.shape_contract_type_long_bg);
            helper.setText(R.id.tvBuyRiseOrDown, mContext.getString(R.string.string_contract_order_long));
        } else {
            helper.setTextColor(R.id.tvBuyRiseOrDown, ContextCompat.getColor(mContext, R.color.fall));
            helper.setBackgroundRes(R.id.tvBuyRiseOrDown, R.drawable.shape_contract_type_short_bg);
            helper.setText(R.id.tvBuyRiseOrDown, mContext.getString(R.string.string_contract_order_short));
        }
        helper.setText(R.id.tv_order_num, mContext.getString(R.string.order_num) + item.orderNo);
        // An empty open price is shown as "0" instead of being formatted.
        helper.setText(R.id.tv_open_price, ObjectUtils.isNotEmpty(item.positionPrice) ? MoneyUtils.splitMoneyByCoin(item.positionPrice,
                item.cfdCurrency) : "0");
        helper.setText(R.id.tv_close_price, MoneyUtils.splitMoneyByPrecise(item.unwindPrice, SmartSpUtil.getUsdtPrecise()));
        // The rate is a fraction scaled to a percentage, e.g. 0.125 becomes 12.5 before formatting
        // and gets a "%" sign.
        helper.setText(R.id.tv_income_rate, MoneyUtils.splitMoney(item.rate * 100) + "%");
        // The colour follows the user's green-up setting, and a rate of exactly 0 takes the rising
        // colour.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            helper.setTextColor(R.id.tv_income_rate,
                    mContext.getColor(item.rate >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
        } else {
            helper.setTextColor(R.id.tv_income_rate,
                    mContext.getColor(item.rate >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
        }
        helper.setText(R.id.tv_open_time, mContext.getString(R.string.open_time) + " " + item.createTime);
        helper.setText(R.id.tv_close_time, mContext.getString(R.string.unwind_time) + " " + item.unwindTime);
        helper.setVisible(R.id.tv_close_price_type, orderType == 2);
        helper.setVisible(R.id.tv_close_price, orderType == 2);
        helper.setVisible(R.id.tv_close_time, orderType == 2);
        // Sends order-number taps to the adapter's item child click listener.
        helper.addOnClickListener(R.id.tv_order_num);
    }

    /**
     * Changing this does not redraw rows already bound; only rows bound later use the new type.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
