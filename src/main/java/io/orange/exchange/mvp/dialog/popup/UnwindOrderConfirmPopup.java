/*
 * Bottom sheet that asks the user to confirm closing an open contract position. setData stores the
 * display text: coin, direction, leverage, amount, open and current price, and expected profit or
 * loss. loadData, run from onCreate after the views are found, renders that text. bindStorage
 * attaches the chosen position, refreshes the current price and the profit or loss from it, and
 * writes them straight into the views. It therefore needs onCreate to have run first. Confirm
 * dismisses and passes the bound position to the listener only when both a listener and a position
 * are present.
 */
package io.orange.exchange.mvp.dialog.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt;

public class UnwindOrderConfirmPopup extends BottomPopupView implements View.OnClickListener {
    private TextView levelNameView;
    private TextView openPriceTypeView;
    private TextView openPriceView;
    private TextView currentPriceTypeView;
    private TextView currentPriceView;
    private TextView amountTypeView; // 下单金额USDT、币数量
    private TextView amountView; // 下单数值
    private TextView expectedPnlTypeView;
    private TextView expectedPnlView;
    private TextView cancelButton;
    private TextView sureButton;
    private ImageView closeIcon;
    private TextView titleView;

    private Context context;

    public UnwindOrderConfirmPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initEvent();
        initViewModel();
        addListener();
        loadData();
    }

    public void initView(){
        titleView = findViewById(R.id.tv_title);
        closeIcon = findViewById(R.id.iv_close);
        levelNameView = findViewById(R.id.tv_lever_name);
        openPriceTypeView = findViewById(R.id.tv_open_price_type);
        openPriceView = findViewById(R.id.tv_open_price);
        currentPriceTypeView = findViewById(R.id.tv_current_price_type);
        currentPriceView = findViewById(R.id.tv_current_price);
        amountTypeView = findViewById(R.id.tv_amount_type);
        amountView = findViewById(R.id.tv_amount);
        expectedPnlTypeView = findViewById(R.id.tv_expected_profit_loss_type);
        expectedPnlView = findViewById(R.id.tv_expected_profit_loss);
        cancelButton = findViewById(R.id.tv_cancel);
        sureButton = findViewById(R.id.tv_sure);
    }

    public void initEvent(){

    }

    public void initViewModel(){

    }

    public void addListener(){
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    /**
     * contractType is a boxed Integer that loadData compares with 1, so setData must be called
     * before the popup is created or the unboxing fails.
     */
    private Integer contractType;
    private String coinSymbol;
    private String direction;
    private String leverage;
    private String amountText = "";
    private String openPriceText = "";
    private String currentPriceText = "";
    private String profitLossText = "";
    /**
     * Argument order differs from the field order: the expected profit or loss text comes before
     * the open and current price texts.
     */
    public UnwindOrderConfirmPopup setData(int contractType, String coinSymbol, String direction,
                                     String leverage, String amount, String expectedPnlText,
                                     String openPriceText, String currentPriceText) {
        this.coinSymbol = coinSymbol;
        this.contractType = contractType;
        this.direction = direction;
        this.leverage = leverage;
        this.amountText = amount;
        this.profitLossText = expectedPnlText;
        this.openPriceText = openPriceText;
        this.currentPriceText = currentPriceText;
        return this;
    }

    /**
     * The position to close; while it is null, confirm only dismisses the popup.
     */
    private UserStorage selectedStorage = null;
    // 指定委托仓位
    public UnwindOrderConfirmPopup bindStorage(UserStorage storage) {
        selectedStorage = storage;
        // The current price is formatted to the price precision stored for the position's
        // currency, replacing any text given to setData.
        currentPriceText = MoneyUtils.splitMoneyByPrecise(storage.currentPrice,
                SmartSpUtil.getCoinPricePrecise(storage.cfdCurrency));
        profitLossText = storage.profitAndLoss;
        currentPriceView.setText(currentPriceText);
        expectedPnlView.setText(profitLossText);
        // A "-" anywhere in the text marks a loss. With green-up on, a loss gives true != true, so
        // red, and a profit gives green; with it off the colours swap.
        expectedPnlView.setTextColor(context.getColor(profitLossText.contains("-") != SmartSpUtil.getKlineColorGreenUp() ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
        return this;
    }

    public void loadData(){
        String coinName = "";
        if (ObjectUtils.isNotEmpty(coinSymbol)) {
            coinName = getResources().getString(MarketDataManagerKt.typeFromCode(contractType).getCoinNameFormat(), coinSymbol);
        }

        // 跟单
        String account = getResources().getString(contractType == 1?R.string.follow_account:R.string.account_all);
        // RISE：看涨、多、买涨； FALL：看跌，空、买跌
        boolean plus = "RISE".contentEquals(direction);
        String upOrDrop = getResources().getString(plus ? R.string.open_rise : R.string.open_fall);
        String level = leverage + "X";
        // Unlike the order popup the label starts with the coin name, e.g. the coin name, "/", the
        // account text joined to the rise text, a space, then "10X" for leverage "10".
        levelNameView.setText(coinName + "/" + account + upOrDrop + " " + level);
        levelNameView.setTextColor(context.getColor(plus != SmartSpUtil.getKlineColorGreenUp() ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
        // The amount is always labelled as a coin quantity, using the raw symbol.
        amountTypeView.setText(context.getString(R.string.string_coin_amount, coinSymbol));
        amountView.setText(amountText);

        openPriceView.setText(openPriceText);
        currentPriceView.setText(currentPriceText);
        expectedPnlView.setText(profitLossText);
        // Same loss check and colour rule as in bindStorage, applied to the text from setData.
        expectedPnlView.setTextColor(context.getColor(profitLossText.contains("-") != SmartSpUtil.getKlineColorGreenUp() ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (!ClickUtil.isViewClickAble(viewId)) return;
        if (viewId == R.id.tv_sure) {
            // The popup closes on confirm even when nothing is passed on because no position was
            // bound.
            dismiss();
            if (confirmListener != null && selectedStorage != null) {
                confirmListener.onConfirm(selectedStorage);
            }
        } else if (viewId == R.id.tv_cancel || viewId == R.id.iv_close) {
            dismiss();
        }
    }


    public interface OnClickListener {
        void onConfirm(UserStorage storage);
    }

    private OnClickListener confirmListener;
    public UnwindOrderConfirmPopup setConfirmListener(OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_unwind_order_confirm;
    }
}
