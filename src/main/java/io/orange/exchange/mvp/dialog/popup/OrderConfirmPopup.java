/*
 * Bottom sheet that shows a summary of a contract order so the user can confirm or drop it. The
 * caller chains setData and setConfirmListener before the popup is shown. onCreate then looks up
 * the views, wires the clicks and runs loadData, which turns the stored fields into labels,
 * colours and row visibility. loadData is called only from onCreate, so values given to setData
 * later are not rendered. The sure button dismisses and then calls onConfirm; cancel and the close
 * icon only dismiss.
 */
package io.orange.exchange.mvp.dialog.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;

import io.orange.exchange.R;
import io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt;

public class OrderConfirmPopup extends BottomPopupView implements View.OnClickListener {
    private TextView levelNameView;
    private TextView triggerPriceTypeView;
    private TextView triggerPriceView;
    private TextView entrustPriceTypeView;
    private TextView entrustPriceView; // 委托价格、市价
    private TextView amountTypeView; // 下单金额USDT、币数量
    private TextView amountView; // 下单数值
    private TextView cancelButton;
    private TextView sureButton;
    private TextView coinNameView;
    private ImageView closeIcon;
    private TextView titleView;

    private Context context;

    public OrderConfirmPopup(@NonNull Context context) {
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
        // initView must run first: addListener and loadData both use the views it finds and would
        // hit null references if run earlier.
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
        triggerPriceTypeView = findViewById(R.id.tv_trigger_price_type);
        triggerPriceView = findViewById(R.id.tv_trigger_price);
        entrustPriceTypeView = findViewById(R.id.tv_entrust_price_type);
        entrustPriceView = findViewById(R.id.tv_entrust_price);
        amountTypeView = findViewById(R.id.tv_amount_type);
        amountView = findViewById(R.id.tv_amount);
        cancelButton = findViewById(R.id.tv_cancel);
        sureButton = findViewById(R.id.tv_sure);
        coinNameView = findViewById(com.mix.app.R.id.tvCoinName);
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
     * The order fields stay unset until setData runs, and contractType is a boxed Integer.
     * loadData compares it with 1, which unboxes it, so setData must be called before the popup is
     * created.
     */
    private Integer contractType;
    private String coinSymbol;
    private String direction;
    private String leverage;
    private String amountText = "";
    private int priceType;
    private String triggerPriceText = "";
    private boolean usdtAmount = false;
    /**
     * Stores the raw values and returns this for chaining; priceType picks the price rows in
     * loadData: 2 shows both trigger and entrust rows, 1 shows only the trigger row labelled as a
     * plain price, any other value shows only the entrust row.
     */
    public OrderConfirmPopup setData(int contractType, String coinSymbol, String direction,
                                     String leverage, String amount, int priceType,
                                     String triggerPriceText, boolean usdtAmount) {
        this.coinSymbol = coinSymbol;
        this.contractType = contractType;
        this.direction = direction;
        this.leverage = leverage;
        this.amountText = amount;
        this.priceType = priceType;
        this.triggerPriceText = triggerPriceText;
        this.usdtAmount = usdtAmount;
        return this;
    }

    public void loadData(){
        String coinName = "";
        if (ObjectUtils.isNotEmpty(coinSymbol)) {
            // The contract type picks a format string resource, which is filled with the symbol;
            // with an empty or null symbol the coin name stays an empty string.
            coinName = getResources().getString(MarketDataManagerKt.typeFromCode(contractType).getCoinNameFormat(), coinSymbol);
        }
        coinNameView.setText(coinName);

        // 跟单
        String account = getResources().getString(contractType == 1?R.string.follow_account:R.string.account_all);
        // RISE：看涨、多、买涨； FALL：看跌，空、买跌
        boolean plus = "RISE".contentEquals(direction);
        // plus is true only when direction equals "RISE"; every other value, including "FALL", is
        // treated as short.
        String bundleStr = getResources().getString(plus ? R.string.string_open_long
                : R.string.string_open_short);
        String upOrDrop = getResources().getString(plus ? R.string.open_rise : R.string.open_fall);
        String level = leverage + "X";
        // With leverage "10" and a long direction this reads as the open-long text, a space, the
        // account text joined to the rise text, a space, then "10X".
        levelNameView.setText(bundleStr + " " + account + upOrDrop + " " + level);
        // The colour follows the user's up-colour setting: with green-up on, long gives plus ==
        // true == setting, so green, and short gives red; with the setting off the two colours
        // swap.
        levelNameView.setTextColor(context.getColor(plus != SmartSpUtil.getKlineColorGreenUp() ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
        // The amount label says either a USDT order amount or a coin quantity built from the
        // symbol; the amount text itself is shown as given.
        if (usdtAmount) {
            amountTypeView.setText(context.getString(R.string.string_order_amount_u));
        } else {
            amountTypeView.setText(context.getString(R.string.string_coin_amount, coinSymbol));
        }
        amountView.setText(amountText);
        if (priceType == 2) {
            triggerPriceTypeView.setText(R.string.string_trigger_price_u);
            triggerPriceTypeView.setVisibility(View.VISIBLE);
            triggerPriceView.setText(triggerPriceText);
            triggerPriceView.setVisibility(View.VISIBLE);
            entrustPriceTypeView.setText(R.string.string_entrust_price_u);
            entrustPriceTypeView.setVisibility(View.VISIBLE);
            entrustPriceView.setVisibility(View.VISIBLE);
        } else if(priceType == 1){
            triggerPriceTypeView.setText(R.string.price_usdt);
            triggerPriceTypeView.setVisibility(View.VISIBLE);
            triggerPriceView.setText(triggerPriceText);
            triggerPriceView.setVisibility(View.VISIBLE);
            entrustPriceTypeView.setVisibility(View.GONE);
            entrustPriceView.setVisibility(View.GONE);
        } else {
            triggerPriceTypeView.setVisibility(View.GONE);
            triggerPriceView.setVisibility(View.GONE);
            entrustPriceTypeView.setText(R.string.price_usdt);
            entrustPriceTypeView.setVisibility(View.VISIBLE);
            entrustPriceView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Clicks that ClickUtil rejects for this view id are ignored before any dismiss or
        // callback.
        if (!ClickUtil.isViewClickAble(viewId)) return;
        if (viewId == R.id.tv_sure) {
            // The popup is dismissed before the listener runs, so the listener is not blocked by
            // the sheet still being open; with no listener set, confirm only closes.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        } else if (viewId == R.id.tv_cancel || viewId == R.id.iv_close) {
            dismiss();
        }
    }


    public interface OnClickListener {
        void onConfirm();
    }

    private OnClickListener confirmListener;
    public OrderConfirmPopup setConfirmListener(OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_order_confirm;
    }
}
