/*
 * Binds market ticker rows into a list. Each row shows a coin name built from nameFormat, the
 * price, the signed percentage change and a favorite icon. The price and change colors follow the
 * stored green-up preference, and taps on the icon go to the host through the adapter's
 * child-click listener. setNameFormat must be called before rows bind, because convert passes
 * nameFormat straight to String.format.
 */
package io.orange.exchange.mvp.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.data.bean.response.SocketCoinInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import java.util.Locale;

public class CoinListAdapter extends BaseQuickAdapter<SocketCoinInfo.TickerBean, BaseViewHolder> {
    private String nameFormat;

    public CoinListAdapter() {
        super(R.layout.layout_coin_list_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SocketCoinInfo.TickerBean bean) {
        // The symbol is uppercased with Locale.ROOT and "_USDT" is removed, so "btc_usdt" becomes
        // "BTC", which then fills nameFormat.
        helper.setText(com.mix.app.R.id.tv_coin_name, String.format(nameFormat, bean.symbol.toUpperCase(Locale.ROOT).replace("_USDT", "")));
        helper.setText(R.id.tv_coin_price, MoneyUtils.splitMoneyByCoin(bean.priceString, bean.symbol));
        // change is a fraction that is scaled to percent: 0.0123 gives "+" + splitMoney(1.23) +
        // "%". Zero gets "+", but the colors below test for > 0, so zero takes the non-rising
        // color.
        helper.setText(R.id.tv_coin_range, (bean.change >= 0d ? "+" : "") + MoneyUtils.splitMoney(Double.valueOf(bean.change * 100)) + "%");

        //是否绿涨 ui显示
        if (SmartSpUtil.getKlineColorGreenUp()) {
            // The price color follows newchange and the range color follows change. In green-up
            // mode a positive value is green; otherwise the mapping is swapped.
            helper.setTextColor(R.id.tv_coin_price, ContextCompat.getColor(mContext, bean.newchange > 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            helper.setTextColor(R.id.tv_coin_range, ContextCompat.getColor(mContext, bean.change > 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
        } else {
            helper.setTextColor(R.id.tv_coin_price, ContextCompat.getColor(mContext, bean.newchange > 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            helper.setTextColor(R.id.tv_coin_range, ContextCompat.getColor(mContext, bean.change > 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
        }
        //已收藏
        if ("1".equals(bean.colFlag)) {
            helper.setImageResource(R.id.ivCollectStatus, R.drawable.ic_collect_selected);
        } else {
            helper.setImageResource(R.id.ivCollectStatus, R.drawable.ic_collect_normal);
        }

        // Registering the icon sends its taps to the OnItemChildClickListener, apart from the row
        // click.
        helper.addOnClickListener(R.id.ivCollectStatus);
    }

    public void setNameFormat(String nameFormat) {
        this.nameFormat = nameFormat;
    }
}
