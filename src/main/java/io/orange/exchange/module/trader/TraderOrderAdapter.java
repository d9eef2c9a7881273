/*
 * Binds each TraderOrderInfo to one item_trader_order row: the coin name, leverage, long or short
 * badge, order number, open price and profit rate, plus close price and close time when history
 * mode is off. The historyMode flag, set through setHistoryMode before rows bind, decides which
 * currency field names the contract and which time fields are shown. The order number view is
 * registered for child clicks, so the owning fragment can copy the number.
 */
package io.orange.exchange.module.trader;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.data.bean.response.TraderOrderInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;

public class TraderOrderAdapter extends BaseQuickAdapter<TraderOrderInfo, BaseViewHolder> {

    /**
     * Defaults to false. Changing it affects only rows bound afterwards, because nothing here
     * redraws rows that are already shown.
     */
    private boolean historyMode = false;

    public TraderOrderAdapter() {
        super(R.layout.item_trader_order);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TraderOrderInfo item) {
        String cfdCurrency;
        // The chosen currency is also the key for the price precision lookup, so both the title
        // and the formatted prices depend on the mode.
        if(historyMode){
            cfdCurrency = item.cfdCurrency;
        }else {
            cfdCurrency = item.symbol;
        }
        helper.setText(R.id.tv_contract_record_coin_name, mContext.getString(R.string.forever_contract, cfdCurrency));
        // 买入升降
        boolean isBuyRise = "RISE".equals(item.cfdApplyType);

        // 杠杆
        helper.setText(R.id.tv_contract_record_leverage, item.leveraged + "X");
        // Only an exact "RISE" counts as long; any other value, including null, is shown as short.
        helper.setText(R.id.tvBuyRiseOrDown, mContext.getString(isBuyRise ? R.string.string_contract_order_long : R.string.string_contract_order_short));

        if (isBuyRise) {
            helper.setTextColor(R.id.tvBuyRiseOrDown, ContextCompat.getColor(mContext, R.color.rise));
            helper.setBackgroundRes(R.id.tvBuyRiseOrDown, R.drawable.shape_contract_type_long_bg);
            helper.setText(R.id.tvBuyRiseOrDown, mContext.getString(R.string.string_contract_order_long));
        } else {
            helper.setTextColor(R.id.tvBuyRiseOrDown, ContextCompat.getColor(mContext, R.color.fall));
            helper.setBackgroundRes(R.id.tvBuyRiseOrDown, R.drawable.shape_contract_type_short_bg);
            helper.setText(R.id.tvBuyRiseOrDown, mContext.getString(R.string.string_contract_order_short));
        }
        // 委托单号
        helper.setText(R.id.tv_order_num, mContext.getString(R.string.order_num) + item.orderNo);

        // Open and close prices are formatted with this precision, and empty values show as "0".
        String pricePrecise = SmartSpUtil.getCoinPricePrecise(cfdCurrency);
        // 开仓价格
        helper.setText(R.id.tv_open_price, ObjectUtils.isNotEmpty(item.positionPrice) ? MoneyUtils.splitMoneyByPrecise(item.positionPrice, pricePrecise) : "0");
        // 收益率

        double profitRate = 0;
        // Both strings must be non-empty and numeric, or parseDouble throws NumberFormatException.
        // Example: profitAndLoss "12.5" and depositAmount "250" give 12.5 * 100 / 250 = 5.0, shown
        // as splitMoney(5.0) plus "%". A zero deposit leaves the rate at 0, which gets the
        // non-negative color.
        if (ObjectUtils.isNotEmpty(item.profitAndLoss) && ObjectUtils.isNotEmpty(item.depositAmount)) {
            double depositAmount = Double.parseDouble(item.depositAmount);
            if (depositAmount != 0) {
                profitRate = Double.parseDouble(item.profitAndLoss) * 100 / depositAmount;
            }
            helper.setText(R.id.tv_income_rate, MoneyUtils.splitMoney(profitRate) + "%");

            // 涨跌颜色处理
            boolean grennUp = SmartSpUtil.getKlineColorGreenUp();
            // A zero or positive rate takes the green color when the green-up setting is on and
            // the red color otherwise; negative rates take the opposite color.
            if (grennUp) {
                helper.setTextColor(R.id.tv_income_rate, mContext.getColor(profitRate >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            } else {
                helper.setTextColor(R.id.tv_income_rate, mContext.getColor(profitRate >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            }
        } else {
            helper.setText(R.id.tv_income_rate, "0%");
        }
        // 当前委托无平仓均价和平仓信息
        if (historyMode) {
            // 平仓均价
            helper.setVisible(R.id.tv_close_price_type, false);
            // History mode hides the close price label, value and time, and shows createTime as
            // the open time.
            helper.setVisible(R.id.tv_close_price, false);
            helper.setVisible(R.id.tv_close_time, false);
            // 开仓时效
            helper.setText(R.id.tv_open_time, mContext.getString(R.string.open_area_time) + " " + item.createTime);
        } else {
            // Visibility is set in both branches because row views are reused and may still carry
            // the other mode's state.
            helper.setVisible(R.id.tv_close_price_type, true);
            helper.setVisible(R.id.tv_close_price, true);
            helper.setVisible(R.id.tv_close_time, true);

            // 平仓均价
            helper.setText(R.id.tv_close_price, ObjectUtils.isNotEmpty(item.unwindPrice) ? MoneyUtils.splitMoneyByPrecise(item.unwindPrice, pricePrecise) : "0");
            // 仓位时效
            helper.setText(R.id.tv_open_time, mContext.getString(R.string.open_area_time) + " " + item.orderTime);
            // Outside history mode, orderTime is shown as the open time and createTime as the
            // close time.
            helper.setText(R.id.tv_close_time, mContext.getString(R.string.unwind_time) + " " + item.createTime);
        }

        // Makes taps on the order number reach the adapter's OnItemChildClickListener along with
        // this row's position.
        helper.addOnClickListener(R.id.tv_order_num);
    }

    /**
     * Must be called before data is bound, as TraderDetailCurrentOrderFragment does right after
     * creating the adapter.
     */
    public void setHistoryMode(boolean enableHistoryMode) {
        this.historyMode = enableHistoryMode;
    }
}
