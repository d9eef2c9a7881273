/*
 * Bottom popup for adding to an existing contract position: it shows a title line, the current
 * price, available USDT and the largest amount that can be opened, and takes the amount to add.
 * setData must be called before the popup is created, because onCreate runs loadData, which reads
 * storage without a null check. refreshPriceInfo can be called again while the popup is open to
 * update the price lines. Confirm passes the order number and the typed amount to the listener but
 * does not dismiss; close and cancel do.
 */
package io.orange.exchange.mvp.dialog.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalnedor.common.data.bean.response.SocketContractAccount;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.EditTextUtils;
import com.jalnedor.common.utils.MoneyUtils;
import com.jalnedor.common.view.FocusEditText;

import io.orange.exchange.R;
import io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt;

public class AddPositionPopup extends BottomPopupView implements View.OnClickListener {

    /**
     * Used for colours and toast strings.
     */
    private final Context context;

    private TextView titleView;
    private ImageView closeView;

    private TextView leverNameView;
    private TextView currentPriceTypeView;
    private TextView currentPriceView;
    private TextView priceTypeView;
    private TextView priceView;
    private TextView delegateTypeView;
    private TextView delegateView;
    private TextView amountTypeView;
    private FocusEditText amountEdit;
    private TextView coinView;
    private TextView availableUsdtTypeView;
    private TextView availableUsdtView;
    private TextView canOpenTypeView;
    private TextView canOpenView;
    private TextView sureView;



    private UserStorage storage;
    private SocketContractAccount.TickerBean ticker;
    /**
     * Fraction added to the per-unit margin when the openable amount is computed.
     */
    private double feeRate = 0.0d;
    /**
     * Updated by the EditTextUtils formatter on each edit; it stays empty if no currency was set,
     * because the formatter is then never attached.
     */
    private String amountText = "";
    private String currency;

    private OnClickListener listener;

    public AddPositionPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only stores the values; the views are filled later by loadData, so call this before the
     * popup is shown.
     */
    public AddPositionPopup setData(UserStorage storage, SocketContractAccount.TickerBean ticker, double feeRate) {
        this.storage = storage;
        this.ticker = ticker;
        this.feeRate = feeRate;

        return this;
    }

    public AddPositionPopup setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickListener {
        void onConfirm(String orderNo, String amount);
    }

    public void addListener() {

        sureView.setOnClickListener(this);
        closeView.setOnClickListener(this);

    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
    }

    /**
     * The arguments are used only for this render; the fields keep the values from setData, which
     * is what confirm reads.
     */
    public void refreshPriceInfo(UserStorage storage, SocketContractAccount.TickerBean ticker, double feeRate){
        if (ObjectUtils.isNotEmpty(storage) && ObjectUtils.isNotEmpty(storage.getCfdCurrency())) {
            Double currentPrice = storage.currentPrice;
            String price = MoneyUtils.splitMoneyByCoin(currentPrice, storage.cfdCurrency);
            currentPriceView.setText(price);

            String usableAmount = ticker.getUsableAmount();
            if (ObjectUtils.isNotEmpty(usableAmount)) {
                // The available balance is formatted with the stored USDT precision.
                availableUsdtView.setText(MoneyUtils.splitMoneyByPrecise(usableAmount, SmartSpUtil.getUsdtPrecise()) + " USDT");
                // cost of one unit: margin at the current leverage plus the fee
                double fee = currentPrice * (1 / (double) storage.getLeveraged() + feeRate);
                // Example: price 100, leverage 10, feeRate 0.0005 gives fee = 100 × (0.1 + 0.0005)
                // = 10.05, so 1005 USDT available gives can = 100.
                double can = Double.parseDouble(usableAmount) / fee;

                // At price zero the division has no meaning, so "0.00" is shown instead.
                String s = currentPrice == 0 ? "0.00" : MoneyUtils.splitAmountByCoin(can, storage.cfdCurrency);
                String canOpenText = s + storage.cfdCurrency;
                canOpenView.setText(canOpenText);
            }
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_add_position;
    }

    public void initView() {
        titleView = findViewById(R.id.tv_title);
        closeView = findViewById(R.id.iv_close);
        leverNameView = findViewById(R.id.tv_lever_name);
        currentPriceTypeView = findViewById(R.id.tv_current_price_type);
        currentPriceView = findViewById(R.id.tv_current_price);
        priceTypeView = findViewById(R.id.tv_price_type);
        priceView = findViewById(R.id.tv_price);
        delegateTypeView = findViewById(R.id.tv_delegate_type);
        delegateView = findViewById(R.id.tv_delegate);
        amountTypeView = findViewById(R.id.tv_amount_type);
        amountEdit = findViewById(R.id.et_amount);
        coinView = findViewById(R.id.tv_coin);
        availableUsdtTypeView = findViewById(R.id.tv_available_usdt_type);
        availableUsdtView = findViewById(R.id.tv_available_usdt);
        canOpenTypeView = findViewById(R.id.tv_can_open_type);
        canOpenView = findViewById(R.id.tv_can_open);
        sureView = findViewById(R.id.tv_sure);
        // Cancel is wired here by method reference, not in addListener, and only dismisses.
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancel);
    }

    public void initEvent() {

    }

    public void loadData() {


            currency = storage.getCfdCurrency();
            String coinName = "";
            if (ObjectUtils.isNotEmpty(currency)) {
                coinName = getResources().getString(MarketDataManagerKt.typeFromCode(storage.getAccountType()).getCoinNameFormat(), currency);
                coinView.setText(currency);
                // Limits input decimals to the coin's amount precision; Integer.parseInt throws if
                // the stored precision is not an integer string.
                EditTextUtils.format(amountEdit, Integer.parseInt(SmartSpUtil.getCoinAmountPrecise(currency)), new EditTextUtils.OnFormatDecimalListener() {
                    @Override
                    public void onTextChanged(String string) {
                        amountText = string;
                    }
                });
            }


            // Account type 1 gets the follow-account label; any other value gets the all-account
            // label.
            String accountName = getResources().getString(storage.getAccountType() == 1 ? R.string.follow_account : R.string.account_all);

        // Only an exact "RISE" counts as long; any other apply type is treated as short.
        boolean isBuyOrLong = "RISE".contentEquals(storage.getCfdApplyType());
        String open = getResources().getString(isBuyOrLong ? R.string.open_rise : R.string.open_fall);
            String lever = storage.getLeveraged() + "X";
            String title = coinName + "/" + accountName + open + " " + lever;
            leverNameView.setText(title);
            // The XOR flips the colour with the user's green-up setting: a long position shows
            // green when green means up and red otherwise, and a short shows the opposite.
            leverNameView.setTextColor(context.getColor(isBuyOrLong ^ SmartSpUtil.getKlineColorGreenUp() ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));






            refreshPriceInfo(storage,ticker,feeRate);



        }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ClickUtil.isViewClickAble(id)) {

                if (id == R.id.tv_sure) {
                    // The amount must be non-empty and parse above zero; otherwise a toast is
                    // shown and the popup stays open.
                    if (ObjectUtils.isNotEmpty(amountText) && Double.parseDouble(amountText) > 0) {
                        if (listener != null) {
                            listener.onConfirm(storage.getOrderNo(),amountText);
                        }
                    } else {
                        ToastUtils.showLong(context.getString(R.string.string_please_enter_the_quantity_to_add));

                    }
                }  else if (id == R.id.iv_close) {
                    dismiss();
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

    public void initViewModel() {

    }

    private void onCancel(View view) {
        dismiss();
    }
}
