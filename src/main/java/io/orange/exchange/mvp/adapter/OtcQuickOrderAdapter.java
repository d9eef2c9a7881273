/*
 * Binds OTC buy orders into list rows. Each row shows the creation time, quantity, unit price,
 * order number and total, a price label carrying the fiat currency, and an action label built from
 * the buy string plus the coin symbol. The status code chooses both the status text and its color.
 * Taps on the copy button go to the host through the child-click listener.
 */
package io.orange.exchange.mvp.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.utils.MoneyUtils;

import io.boxex.exchange.mvp.entity.response.OtcOrder;
import io.orange.exchange.R;

public class OtcQuickOrderAdapter extends BaseQuickAdapter<OtcOrder, BaseViewHolder> {

    public OtcQuickOrderAdapter() {
        super(R.layout.item_otc_order);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OtcOrder order) {
        // tvCopy taps reach the adapter's OnItemChildClickListener; the row does no copying
        // itself.
        helper.addOnClickListener(com.mix.app.R.id.tvCopy);
        //时间戳
        helper.setText(com.mix.app.R.id.tvOrderDate, TimeUtils.millis2String(order.getCreateTime().longValue()));
        //委托数量
        helper.setText(com.mix.app.R.id.tvOrderAmount, MoneyUtils.splitMoney4ExZero(Double.valueOf(order.getQuantity())));
        //价格
        helper.setText(com.mix.app.R.id.tvPriceNum, MoneyUtils.splitMoney(Double.valueOf(order.getUnitPrice())));
        //订单号
        helper.setText(com.mix.app.R.id.tvOrderId, order.getOrderNum());
        //总金额
        helper.setText(com.mix.app.R.id.tvTotalPrice, MoneyUtils.splitMoney(Double.valueOf(order.getTotalPrice())));

        TextView tvOrderStatus = helper.getView(com.mix.app.R.id.tvOrderUnPay);
        TextView tvOrderOperate = helper.getView(com.mix.app.R.id.tvOperation);
        TextView tvPriceUnit = helper.getView(com.mix.app.R.id.tvUnit);

        //币种
        String symbol = order.getSymbol();
        //法币
        String unit = order.getLegalCurrency();
        // For a currency of "CNY" the label reads the price string followed by " (CNY)".
        tvPriceUnit.setText(mContext.getString(R.string.newsingle_price) + " (" + unit + ")");

        //操作
        tvOrderOperate.setText(mContext.getString(R.string.otc_buy) + symbol);
        //1待支付 2待放币 3交割完成 4取消订单 5已申诉

        switch (order.getStatus()) {
            // Unpaid, canceled and appealed orders use the fall color; awaiting-release and
            // completed orders use green2.
            case "1":
                tvOrderStatus.setText(mContext.getString(R.string.unpayed));
                tvOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fall));
                break;
            case "2":
                tvOrderStatus.setText(mContext.getString(R.string.payed_watingrelease));
                tvOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green2));
                break;
            case "3":
                tvOrderStatus.setText(mContext.getString(R.string.completed));
                tvOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green2));
                break;
            case "4":
                tvOrderStatus.setText(mContext.getString(R.string.canceled));
                tvOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fall));
                break;
            case "5":
                tvOrderStatus.setText(mContext.getString(R.string.has_appealed));
                tvOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fall));
                break;
        }
    }
}
