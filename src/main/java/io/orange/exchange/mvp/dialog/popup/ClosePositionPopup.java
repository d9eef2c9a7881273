/*
 * Bottom popup for closing all or part of a contract position: it shows entry and current price,
 * position size and estimated profit or loss, and lets the user pick 25, 50, 75 or 100 percent as
 * the close amount. setPosition must be called before the popup is created, because loadData reads
 * storage directly. loadData preselects 100 percent and disables each quarter button whose share
 * falls below minAmount. Taps on the percentage buttons rewrite amountText, which confirm passes
 * to the listener after dismissing. refreshProfitLoss can be called again with fresh storage to
 * update the current price and the estimate.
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

public class ClosePositionPopup extends BottomPopupView implements View.OnClickListener {

    private final Context context;

    private TextView titleView;
    private ImageView closeView;

    private TextView leverNameView;
    private TextView startPriceTypeView;
    private TextView startPriceView;
    private TextView currentPriceTypeView;
    private TextView currentPriceView;
    private TextView priceTypeView;
    private TextView priceView;
    private TextView delegateTypeView;
    private TextView delegateView;
    private TextView amountTypeView;
    private TextView amountView;
    private TextView coinView;

    private TextView percent25View;
    private TextView percent50View;
    private TextView percent75View;
    private TextView percent100View;

    private TextView positionsNumTypeView;
    private TextView positionsNumView;
    private TextView profitLossTypeView;
    private TextView profitLossView;
    private TextView sureView;



    private UserStorage storage;
    /**
     * Smallest closable amount; only the 25, 50 and 75 percent buttons are checked against it, so
     * 100 percent is never disabled.
     */
    private double minAmount = 0.0D;
    /**
     * Parsed from storage.amount in loadData, 0 when empty; basis for the quarter amounts.
     */
    private double positionAmount = 0.0D;

    private double amount25 = 0.0D;
    private double amount50 = 0.0D;
    private double amount75 = 0.0D;
    /**
     * Replaced by the full position amount in loadData, so "0.0" is never what confirm sends.
     */
    private String amountText = "0.0";
    private String currency;

    private OnClickListener listener;


    public ClosePositionPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ClosePositionPopup setPosition(UserStorage storage,double minAmount) {
        this.storage = storage;
        this.minAmount = minAmount;
        return this;
    }

    public ClosePositionPopup setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickListener {
        void onConfirm(String amount);
    }

    public void addListener() {
        percent25View.setOnClickListener(this);
        percent50View.setOnClickListener(this);
        percent75View.setOnClickListener(this);
        percent100View.setOnClickListener(this);
        sureView.setOnClickListener(this);
        closeView.setOnClickListener(this);

    }

    /**
     * Returns the storage from setPosition, not any storage later passed to refreshProfitLoss.
     */
    public UserStorage getUserStorage() {
        return storage;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
    }

    public void initView() {
        titleView = findViewById(R.id.tv_title);
        closeView = findViewById(R.id.iv_close);
        leverNameView = findViewById(R.id.tv_lever_name);
        startPriceTypeView = findViewById(R.id.tv_start_price_type);
        startPriceView = findViewById(R.id.tv_start_price);
        currentPriceTypeView = findViewById(R.id.tv_current_price_type);
        currentPriceView = findViewById(R.id.tv_current_price);
        priceTypeView = findViewById(R.id.tv_price_type);
        priceView = findViewById(R.id.tv_price);
        delegateTypeView = findViewById(R.id.tv_delegate_type);
        delegateView = findViewById(R.id.tv_delegate);
        amountTypeView = findViewById(R.id.tv_amount_type);
        amountView = findViewById(R.id.tv_amount);
        coinView = findViewById(R.id.tv_coin);

        percent25View = findViewById(R.id.tv_25);
        percent50View = findViewById(R.id.tv_50);
        percent75View = findViewById(R.id.tv_75);
        percent100View = findViewById(R.id.tv_100);

        positionsNumTypeView = findViewById(R.id.tv_positions_num_type);
        positionsNumView = findViewById(R.id.tv_positions_num);
        profitLossTypeView = findViewById(R.id.tv_estimated_profit_loss_type);
        profitLossView = findViewById(R.id.tv_estimated_profit_loss);
        sureView = findViewById(R.id.tv_sure);

    }

    public void initEvent() {

    }

    public void loadData() {
        currency = storage.getCfdCurrency();
        // Double.parseDouble throws if the amount is not numeric.
        positionAmount = ObjectUtils.isNotEmpty(storage.amount) ? Double.parseDouble(storage.amount) : 0.0D;
        String coinName = "";
        if (ObjectUtils.isNotEmpty(currency)) {
            coinName = getResources().getString(MarketDataManagerKt.typeFromCode(storage.getAccountType()).getCoinNameFormat(), currency);
            coinView.setText(currency);
            String start = MoneyUtils.splitMoneyByCoin(storage.getPositionPrice(), currency);
            startPriceView.setText(start);

            String positions = MoneyUtils.splitAmountByCoin(positionAmount, currency);
            String positionsText = positions + " " + currency;
            positionsNumView.setText(positionsText);
        }
        // The full amount is the raw string with trailing zeros stripped, while the quarter
        // amounts are computed doubles formatted by splitAmountByCoin.
        amountText = MoneyUtils.splitMoneyStripTrailingZeros(storage.amount);
        amountView.setText(amountText);
        setAmountPercentage(percent100View);
        // Example: position 2.0 with minAmount 0.6 gives 0.5, 1.0 and 1.5, so only the 25 percent
        // button is disabled.
        amount25 = positionAmount * 0.25D;
        amount50 = positionAmount * 0.5D;
        amount75 = positionAmount * 0.75D;

        // A disabled view receives no clicks, so onClick never sees a share below the minimum.
        percent25View.setEnabled(amount25 >= minAmount);
        percent50View.setEnabled(amount50 >= minAmount);
        percent75View.setEnabled(amount75 >= minAmount);

        String accountName = getResources().getString(storage.getAccountType() == 1 ? R.string.follow_account : R.string.account_all);
        boolean isBuyOrLong = "RISE".contentEquals(storage.getCfdApplyType());
        String open = getResources().getString(isBuyOrLong ? R.string.open_rise : R.string.open_fall);
        String lever = storage.getLeveraged() + "X";
        String title = coinName + "/" + accountName + open + " " + lever;
        leverNameView.setText(title);

        // Same XOR colouring as the add popup: long is green when green means up, short the
        // opposite.
        leverNameView.setTextColor(context.getColor(isBuyOrLong ^ SmartSpUtil.getKlineColorGreenUp() ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));


        // Fills the current price and estimate from the storage given to setPosition.
        refreshProfitLoss(storage);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ClickUtil.isViewClickAble(id)) {
            if (id == R.id.tv_25) {
                setAmountPercentage(percent25View);
                amountText = MoneyUtils.splitAmountByCoin(amount25, currency);
                amountView.setText(amountText);
            } else if (id == R.id.tv_50) {
                setAmountPercentage(percent50View);
                amountText = MoneyUtils.splitAmountByCoin(amount50, currency);
                amountView.setText(amountText);
            } else if (id == R.id.tv_75) {
                setAmountPercentage(percent75View);
                amountText = MoneyUtils.splitAmountByCoin(amount75, currency);
                amountView.setText(amountText);
            } else if (id == R.id.tv_100) {
                setAmountPercentage(percent100View);
                amountText = MoneyUtils.splitMoneyStripTrailingZeros(storage.amount);
                amountView.setText(amountText);
            } else if(id == R.id.tv_sure){
                // Dismisses before the callback; amountText is whatever the last selection set,
                // with no further check.
                dismiss();
                if (listener !=null){
                    listener.onConfirm(amountText);
                }
            }  else if (id == R.id.iv_close) {
                dismiss();
            }
        }
    }


    /**
     * The arguments are used only for display and are not stored; the estimate line is left
     * unchanged when current or entry price is missing.
     */
    public void refreshProfitLoss(UserStorage storage){
        if (ObjectUtils.isNotEmpty(storage) && ObjectUtils.isNotEmpty(storage.getCfdCurrency())) {
            Double currentPrice = storage.currentPrice;
            String usdt = MoneyUtils.splitMoneyByCoin(currentPrice, storage.cfdCurrency);
            currentPriceView.setText(usdt);
            String cfdOpenAvgPrice = storage.positionPrice;
            if (ObjectUtils.isNotEmpty(currentPrice) && ObjectUtils.isNotEmpty(cfdOpenAvgPrice)) {
                double start = Double.parseDouble(cfdOpenAvgPrice);
                double position = ObjectUtils.isNotEmpty(storage.amount) ? Double.parseDouble(storage.amount) : 0.0D;
                boolean isBuyOrLong = "RISE".contentEquals(storage.getCfdApplyType());
                double diff = currentPrice - start;
                // Example: entry 100, current 110, amount 2 gives +20 for a long and (100 − 110) ×
                // 2 = −20 for a short.
                double profitLoss = isBuyOrLong ? diff * position : (start - currentPrice) * position;
                String profitLossText = MoneyUtils.splitMoneyByPrecise(profitLoss, SmartSpUtil.getUsdtPrecise());
                profitLossView.setText(profitLossText + " USDT");
            }
        }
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

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_close_position;
    }

    public void initViewModel() {

    }

    /**
     * Selects exactly the given view and clears the other three, so the buttons behave as one
     * radio group.
     */
    private void setAmountPercentage(View view) {
        percent25View.setSelected(view == percent25View);
        percent50View.setSelected(view == percent50View);
        percent75View.setSelected(view == percent75View);
        percent100View.setSelected(view == percent100View);
    }
}
