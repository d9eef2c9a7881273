/*
 * Binds contract trade records into rows showing the coin amount, average price, margin, fee,
 * order type and time. setAmountRaw chooses how the amount is formatted. Raw mode strips trailing
 * zeros; otherwise the amount uses coin-specific precision and falls back to the stripped form
 * when that result is not positive. The remark is translated by
 * HistoryPositionRecordAdapterKtKt.translateRemark and fills both the trade-type label and the
 * time label.
 */
package io.orange.exchange.mvp.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.data.bean.response.ContractTradeRecordInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.utils.NumberUtilsKt;

public class PositionRecordDetailAdapter extends BaseQuickAdapter<ContractTradeRecordInfo, BaseViewHolder> {
    /**
     * Defaults to coin-precision formatting until setAmountRaw(true) is called.
     */
    private boolean amountRaw = false;

    public PositionRecordDetailAdapter() {
        super(R.layout.item_contract_trade_record);
    }

    public void setAmountRaw(boolean raw) {
        this.amountRaw = raw;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void convert(@NonNull BaseViewHolder helper, ContractTradeRecordInfo item) {
        // The record's symbol fills the string_coin_amount format.
        helper.setText(R.id.tv_positions_num_type, mContext.getString(R.string.string_coin_amount, item.symbol));

        // 持仓量/委托量/成交量
        if(amountRaw){
            helper.setText(R.id.tv_positions_num, MoneyUtils.splitMoneyStripTrailingZeros(item.amount));
        }else{
            String amounyStr = "0";
            if (ObjectUtils.isNotEmpty(item.amount)) {
                amounyStr = MoneyUtils.splitAmountByCoin(item.amount, item.symbol);
            }
            // If the amount is empty, or the coin-precision text parses to 0 or less, the stripped
            // raw amount is shown instead of "0".
            if (NumberUtilsKt.toDoubleOrZero(amounyStr) > 0) {
                helper.setText(R.id.tv_positions_num, amounyStr);
            } else {
                helper.setText(R.id.tv_positions_num, MoneyUtils.splitMoneyStripTrailingZeros(item.amount));
            }
        }


        // 开仓/平仓均价
        String price = "0";
        // An empty price is shown as "0"; otherwise it is formatted with the coin's precision.
        if (ObjectUtils.isNotEmpty(item.price)) {
            price = MoneyUtils.splitMoneyByCoin(item.price, item.symbol);
        }
        helper.setText(R.id.tv_open_price, price);

        // 保证金
        helper.setText(R.id.tv_margin, MoneyUtils.splitMoneyByPrecise(item.depositAmount, SmartSpUtil.getUsdtPrecise()));

        // 手续费
        helper.setText(R.id.tv_fee, MoneyUtils.splitMoneyByPrecise(item.fee, 6));
        // 委托类型
        if (ObjectUtils.isNotEmpty(item.remark)) {
            String transRemark = HistoryPositionRecordAdapterKtKt.translateRemark(item.remark);
            // The time label is the translated remark followed by the time string, and the type
            // label shows the translation alone.
            helper.setText(R.id.tv_time_type, transRemark+ mContext.getString(R.string.time));
            helper.setText(R.id.tv_trade_type, transRemark);
        } else {
            // Both labels are cleared so that a recycled row does not keep another record's order
            // type.
            helper.setText(R.id.tv_time_type, "");
            helper.setText(R.id.tv_trade_type, "");
        }
        //时间
        helper.setText(com.mix.app.R.id.tv_time, item.createTime);
    }
}
