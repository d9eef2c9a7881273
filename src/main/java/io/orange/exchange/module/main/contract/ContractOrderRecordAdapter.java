/*
 * Binds one contract record row per UserStorage. A type of 0 is laid out as an open position and
 * any other type as an order, and type 2 additionally shows a market-price label and a trigger
 * price instead of stop levels. convert first fills the fields both layouts share, then toggles
 * the position-only or order-only views. It then hands off to bindUnrealizedProfit or
 * bindPrimaryContractType, and each of these ends in bindContractTypeViews with its own group of
 * label views. Every gain/loss colour follows the stored green-up preference, swapping green and
 * red. The public fields marketType and coinNameFormatRes are read on each bind, so rows bound
 * before a change keep the old values.
 */
package io.orange.exchange.module.main.contract;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt;
import io.orange.exchange.utils.DateUtil;
import io.orange.exchange.utils.TextViewUtils;

/**
 * 合约订单
 */
public class ContractOrderRecordAdapter extends BaseQuickAdapter<UserStorage, BaseViewHolder> {

    /**
     * Passed to MarketDataManagerKt.positionName for every row's position label.
     */
    public int marketType;
    //合约名称格式化
    public int coinNameFormatRes = R.string.forever_contract;

    /**
     * All rows share one layout, and convert shows or hides its parts per type.
     */
    public ContractOrderRecordAdapter() {
        super(R.layout.item_contract_order_record);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserStorage item) {
        // Type 0 takes its name from cfdCurrency and other types from symbol. coinName also
        // selects the precision in every MoneyUtils ...ByCoin call below.
        int type = item.getType();
        String coinName;
        if (type == 0) {
            coinName = item.cfdCurrency;
        } else {
            coinName = item.symbol;
        }
        helper.setText(R.id.tv_contract_record_coin_name, mContext.getString(coinNameFormatRes, coinName));
        //投入金额 / 盈亏金额. 收益率
        if (ObjectUtils.isNotEmpty(item.profitAndLoss) && ObjectUtils.isNotEmpty(item.depositAmount)) {
            double incomeRate;
            // Both strings must parse as numbers, otherwise parseDouble throws.
            double money = Double.parseDouble(item.depositAmount);
            double benefit = Double.parseDouble(item.profitAndLoss);
            // A zero deposit would divide to Infinity or NaN, so the rate is forced to 0.
            if (money == 0) {
                incomeRate = 0;
            } else {
                // Example: profitAndLoss "25" on depositAmount "500" gives 25 * 100 / 500 = 5.0,
                // displayed with a leading plus and a percent sign.
                incomeRate = benefit * 100 / money;
            }
            // The plus sign is only added for strictly positive rates, while the colour below
            // treats a rate of exactly 0 as a gain.
            helper.setText(R.id.tv_income_rate, ((incomeRate > 0 ? "+" : "") + MoneyUtils.splitMoney(incomeRate) + "%"));
            // With this BaseViewHolder, setGone(id, true) shows a view and false hides it as GONE,
            // so the rate appears only when both inputs are present.
            helper.setGone(R.id.tv_income_rate, true);
            //大于0的设置压 涨的颜色
            if (SmartSpUtil.getKlineColorGreenUp()) { // 绿-涨 红-跌
                helper.setTextColor(R.id.tv_income_rate, mContext.getColor(incomeRate >= 0
                        ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            } else { //红-涨  绿-跌
                helper.setTextColor(R.id.tv_income_rate, mContext.getColor(incomeRate >= 0
                        ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            }
        } else {
            helper.setGone(R.id.tv_income_rate, false);
        }


        //保证金
        if (ObjectUtils.isNotEmpty(item.depositAmount) && type != 2) {
            // Type 2 rows show "--" for margin even when a deposit amount exists.
            helper.setText(R.id.tv_margin, MoneyUtils.splitMoneyByPrecise(Double.parseDouble(item.depositAmount), SmartSpUtil.getUsdtPrecise()));
        } else {
            helper.setText(R.id.tv_margin, "--");
        }

        //开仓均价 或 委托价格、触发价格
        if (ObjectUtils.isNotEmpty(item.positionPrice) && type == 0) {
            // Type 0 shows the average open price, type 1 the limit price, and type 2 a fixed
            // market-price string. Anything else, including a missing price or another type value,
            // falls through to "--".
            helper.setText(R.id.tv_open_price, MoneyUtils.splitMoneyByCoin(item.positionPrice, coinName));
        } else if (ObjectUtils.isNotEmpty(item.limitPrice) && type == 1) {
            helper.setText(R.id.tv_open_price, MoneyUtils.splitMoneyByCoin(item.limitPrice, coinName));
        } else if (type == 2) {
            helper.setText(R.id.tv_open_price, R.string.market_price1);
        } else {
            helper.setText(R.id.tv_open_price, "--");
        }

        // Only positions get the average-open-price title; every order type shares the other
        // label.
        helper.setText(R.id.tv_open_price_type, type == 0 ? R.string.string_average_open_price_u : R.string.str_undownprice);

        //保证金率  强平保证金率 ，使用此 来判断 颜色
        String bzjfee;
        // For accountType 1 the rate is derived from risk, a fraction scaled to a percent, so
        // "0.35" becomes 35 with a "%" appended. Other accounts display the bzjfee text unchanged.
        if (item.accountType == 1) {
            String risk = item.risk;
            if (ObjectUtils.isNotEmpty(risk)) {
                bzjfee = MoneyUtils.splitMoney(Double.parseDouble(risk) * 100) + "%";
            } else {
                bzjfee = "";
            }
        } else {
            bzjfee = item.bzjfee;
        }

        Double bumpriskrates = item.bumpriskrates;
        if (ObjectUtils.isNotEmpty(bzjfee)) {
            helper.setText(R.id.tv_margin_rate, bzjfee);

            //设置保证金率 颜色.
            //保证金率不低于强平保证金率时显示涨颜色，否则显示跌颜色
            boolean aim = ObjectUtils.isNotEmpty(bumpriskrates) && Double.parseDouble(bzjfee.replace("%", "")) >= bumpriskrates * 100;
            // The comparison strips "%" from bzjfee and checks it against bumpriskrates * 100. For
            // example, "35%" against 0.2 gives 35 >= 20, which counts as a gain. When
            // bumpriskrates is null, aim is false and the row always gets the loss colour.
            if (SmartSpUtil.getKlineColorGreenUp()) {  //绿-涨  红-跌
                helper.setTextColor(R.id.tv_margin_rate, mContext.getColor(aim ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            } else {
                helper.setTextColor(R.id.tv_margin_rate, mContext.getColor(aim ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            }
        } else {
            helper.setText(R.id.tv_margin_rate, "--");
        }

        //持有张数
        helper.setText(R.id.tv_positions_num_type, mContext.getString(R.string.string_coin_amount, coinName));
        String amount = MoneyUtils.splitAmountByCoin(item.amount, coinName);
        double format = Double.parseDouble(amount);
        // When the coin-precision text parses to 0 or less, the raw amount is shown with trailing
        // zeros stripped instead.
        helper.setText(R.id.tv_positions_num, format > 0 ? amount : MoneyUtils.splitMoneyStripTrailingZeros(item.amount));

        if (ObjectUtils.isNotEmpty(item.prePrice)) {
            String prePrice = MoneyUtils.splitMoneyByCoin(item.prePrice, coinName);
            double prePriceFormat = Double.parseDouble(prePrice);
            // A liquidation price that formats to 0 or below is shown as "--".
            helper.setText(R.id.tv_estimated_liquidation_price, prePriceFormat > 0 ? prePrice : "--");
        } else {
            helper.setText(R.id.tv_estimated_liquidation_price, "--");
        }

        if (type == 2) {
            helper.setText(R.id.tv_stop_profit_loss_type, mContext.getString(R.string.string_trigger_price));
            // Passing 0 removes the edit icon for trigger rows; other rows get the pen icon.
            TextViewUtils.INSTANCE.setRightDrawableIfAny(helper.getView(R.id.tv_stop_profit_loss_type), 0);
            helper.setText(R.id.tv_stop_profit_loss, MoneyUtils.splitMoneyByPrecise(item.planPrice, SmartSpUtil.getUsdtPrecise()));
        } else {
            helper.setText(R.id.tv_stop_profit_loss_type, mContext.getString(R.string.string_stop_profit_or_stop_loss));
            TextViewUtils.INSTANCE.setRightDrawableIfAny(helper.getView(R.id.tv_stop_profit_loss_type), R.mipmap.icon_pen);
            String stopLose;
            String stopProfit;
            // A stop level of 0 or below counts as unset and shows "--".
            if (ObjectUtils.isNotEmpty(item.stopLose) && Double.parseDouble(item.stopLose) > 0) {
                stopLose = MoneyUtils.splitMoneyByCoin(item.stopLose, coinName);
            } else {
                stopLose = "--";
            }
            if (ObjectUtils.isNotEmpty(item.stopProfit) && Double.parseDouble(item.stopProfit) > 0) {
                stopProfit = MoneyUtils.splitMoneyByCoin(item.stopProfit, coinName);
            } else {
                stopProfit = "--";
            }
            // The take-profit value comes first and the stop-loss value second.
            helper.setText(R.id.tv_stop_profit_loss, stopProfit + " / " + stopLose);
        }

        if (type != 0) {//委托单
            // Every non-zero type is laid out as an order: the cancel button, order number and
            // entrust time are shown, and unrealized-profit and position-only controls are hidden.
            helper.setGone(R.id.tv_cancel_order, true);
            helper.setGone(R.id.clUnrealizedView, false);
            helper.setGone(R.id.tvEntrustTimeTag, true);
            helper.setGone(R.id.tvEntrustTime, true);

            //持仓相关字段全部隐藏
            helper.setGone(R.id.tv_margin_rate_type, false);//保证金率[标题]
            helper.setGone(R.id.clPositionOperateBtn, false);//加仓/减仓/一键平仓
            helper.setGone(R.id.iv_stop_profit_loss_line, false);//止盈止损线[横]
            helper.setGone(R.id.iv_position_record, false);//历史记录
            helper.setGone(R.id.iv_contract_record_share, false);//分享
            helper.setGone(R.id.tv_margin_rate, false);//保证金率[数值]
            helper.setGone(R.id.tv_estimated_liquidation_price_type, false);//预估清算价[标题]
            helper.setGone(R.id.tv_estimated_liquidation_price, false);//预估清算价[数值]

            helper.setGone(R.id.tvOrderNo, true);
            helper.setText(R.id.tvOrderNo, mContext.getString(R.string.order_no2) + item.orderNo);

            //委托时间
            if (item.createTime != null && (item.createTime.contains("-") || item.createTime.contains("/"))) {
                // A createTime containing "-" or "/" is treated as date text and normalised to
                // slashes. Otherwise it must be epoch milliseconds, so "123456000" is passed on as
                // 123456 seconds. Text that is neither makes parseLong throw
                // NumberFormatException.
                helper.setText(R.id.tvEntrustTime, item.createTime.replace("-", "/"));
            } else if (item.createTime != null) {
                helper.setText(R.id.tvEntrustTime, DateUtil.formatSlashDateTimeSeconds(Long.parseLong(item.createTime) / 1000L));
            } else {
                helper.setText(R.id.tvEntrustTime, "--");
            }

            bindPrimaryContractType(helper, item);
        } else {
            // This branch sets every toggled view to the opposite of the order branch, so a
            // recycled row never keeps the other type's layout.
            helper.setGone(R.id.tv_cancel_order, false);
            helper.setGone(R.id.clUnrealizedView, true);

            helper.setGone(R.id.tvEntrustTimeTag, false);
            helper.setGone(R.id.tvEntrustTime, false);

            helper.setGone(R.id.tv_margin_rate_type, true);//保证金率[标题]
            helper.setGone(R.id.clPositionOperateBtn, true);//加仓/减仓/一键平仓
            helper.setGone(R.id.iv_stop_profit_loss_line, true);//止盈止损线[横]
            helper.setGone(R.id.iv_position_record, true);//历史记录
            helper.setGone(R.id.iv_contract_record_share, true);//分享
            helper.setGone(R.id.tv_margin_rate, true);//保证金率[数值]
            helper.setGone(R.id.tv_estimated_liquidation_price_type, true);//预估清算价[标题]
            helper.setGone(R.id.tv_estimated_liquidation_price, true);//预估清算价[数值]
            helper.setGone(R.id.tvOrderNo, false);

            bindUnrealizedProfit(helper, item);
        }


        // Click listeners are registered on every bind for all these ids, including views hidden
        // for the current type; the host tells the clicks apart by view id.
        helper.addOnClickListener(R.id.tvOrderNo, R.id.tv_contract_record_coin_name, R.id.iv_position_record, R.id.iv_contract_record_share, R.id.tv_cancel_order, R.id.tv_reverse_opening, R.id.tv_add_position_btn, R.id.tv_close_position, R.id.tv_lightning_close_position,
                R.id.tv_estimated_liquidation_price_type, R.id.tv_stop_profit_loss_type, R.id.tv_stop_profit_loss);
    }

    /**
     * Orders fill the second label group (ids ending in 1) and hide the first.
     */
    private void bindPrimaryContractType(BaseViewHolder helper, UserStorage item) {
        helper.setGone(R.id.llContractType, false);
        helper.setGone(R.id.llContractType1, true);

        TextView tvContractRecordLeverage = helper.getView(R.id.tv_contract_record_leverage1);
        TextView tvContractType = helper.getView(R.id.tv_contract_type1);
        TextView tvPositionType = helper.getView(R.id.tv_position_type1);

        bindContractTypeViews(item, tvContractRecordLeverage, tvContractType, tvPositionType);
    }

    /**
     * Positions fill the first label group, then show and colour the unrealized profit or loss.
     */
    private void bindUnrealizedProfit(BaseViewHolder helper, UserStorage item) {

        helper.setGone(R.id.llContractType, true);
        helper.setGone(R.id.llContractType1, false);

        TextView tvContractRecordLeverage = helper.getView(R.id.tv_contract_record_leverage);
        TextView tvContractType = helper.getView(R.id.tv_contract_type);
        TextView tvPositionType = helper.getView(R.id.tv_position_type);

        bindContractTypeViews(item, tvContractRecordLeverage, tvContractType, tvPositionType);
        //未实现盈亏
        if (ObjectUtils.isNotEmpty(item.profitAndLoss)) {
            helper.setText(R.id.tv_unrealized_profit_loss, MoneyUtils.splitMoneyStripTrailingZeros(item.profitAndLoss));

            if (SmartSpUtil.getKlineColorGreenUp()) {
                // Any text containing "-" is coloured as a loss, and everything else, including
                // zero, as a gain.
                helper.setTextColor(R.id.tv_unrealized_profit_loss, mContext.getColor(item.profitAndLoss.contains("-") ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            } else {
                helper.setTextColor(R.id.tv_unrealized_profit_loss, mContext.getColor(!item.profitAndLoss.contains("-") ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            }
        } else {
            helper.setText(R.id.tv_unrealized_profit_loss, "--");
        }
    }

    /**
     * Leverage is shown as the value plus "X", so 10 becomes "10X", and the position name comes
     * from the adapter's current marketType.
     */
    private void bindContractTypeViews(UserStorage item, TextView tvContractRecordLeverage, TextView tvContractType, TextView tvPositionType) {
        // Any cfdApplyType other than exactly "RISE", including null, is shown as a fall.
        boolean isRise = "RISE".equals(item.cfdApplyType);
        tvContractRecordLeverage.setText(item.leveraged + "X");
        tvContractType.setText(mContext.getString(isRise ? R.string.open_rise : R.string.open_fall));
        tvPositionType.setText(MarketDataManagerKt.positionName(marketType));

        // Under green-up, a rise gets the long background and green text. Otherwise the
        // backgrounds swap and a rise gets red text.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            tvContractType.setBackgroundResource(isRise ? R.drawable.shape_contract_type_long_bg : R.drawable.shape_contract_type_short_bg);
            tvContractType.setTextColor(mContext.getColor(isRise ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
        } else {
            tvContractType.setBackgroundResource(isRise ? R.drawable.shape_contract_type_short_bg : R.drawable.shape_contract_type_long_bg);
            tvContractType.setTextColor(mContext.getColor(!isRise ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
        }
    }
}
