/*
 * Shows a bottom popup where the user sets take-profit and stop-loss triggers and a close quantity
 * for one open contract position held in a UserStorage. onCreate finds the views, wires clicks and
 * calls loadData, which reads the position given earlier through setUserStorage and attaches input
 * formatters. Each formatter callback recomputes a preview, and the preview stores the target
 * trigger price in takeProfitValue or stopLossValue. The confirm click checks those prices against
 * currentPrice and passes them to the confirm listener. showStopRecords and updateStorage are
 * called later to refresh the existing trigger records, the closable amount and the live prices.
 */
package io.orange.exchange.module.main.contract;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.EditTextUtils;
import com.jalnedor.common.utils.MoneyUtils;
import com.jalnedor.common.view.FocusEditText;

import io.orange.exchange.R;
import io.orange.exchange.mvp.dialog.popup.MultiOptionsBottomPopup;
import io.orange.exchange.mvp.entity.response.StopLoseAndProfitRecord;
import io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt;
import io.orange.exchange.mvp.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 止盈止损弹框
 */
public class StopProfitLossPopup extends BottomPopupView implements View.OnClickListener {
    private TextView coinNameText;
    private TextView leverNameText;//合约币种名称(方向,杠杆)
    private TextView startPriceText;//开仓价格
    private TextView marketPriceText;//市场价格
    private TextView currentPriceTypeText;//当前收益类型
    private TextView currentPriceText;//当前收益(收益率)
    private TextView takeProfitTypeText;//设置止盈类型
    private FocusEditText takeProfitEdit;//设置止盈专用编辑框，通过输入止盈的内容来启动作用
    private TextView profitSettlementTypeText;//止盈盈利方式
    private TextView profitSettlementText;//止盈盈利(单位)
    private TextView takeProfitText;//止盈(价格, 金额)
    private TextView takeProfitYieldText;//止盈收益率
    private TextView stopLossTypeText;//止损价类型
    private FocusEditText stopLossEdit;//设置止损专用编辑框，通过输入止损的内容来启动逻辑
    private TextView lossSettlementTypeText;//止损亏损方式
    private TextView lossSettlementText;//止损亏损(单位)
    private TextView stopLossText;//止损(价格, 金额)
    private TextView stopLossYieldText;//止损收益率
    private TextView quantityTypeText;//合约数量类型
    private FocusEditText quantityEdit;//合约数量
    private TextView quantitySettlementText;//合约数量币种
    private TextView quantityAbleTypeText;//可平数量类型
    private TextView quantityAbleText;//可平数量
    private TextView sureText;//确认
    private ImageView closeIcon;
    private RecyclerView recyclerView;
    private TextView foldText;
    private StopProfitLossRecordAdapter recordAdapter;
    /**
     * Full copy of the latest trigger records; while folded the adapter holds only the first of
     * them, so adapter positions and this list line up only at index 0.
     */
    private final List<StopLoseAndProfitRecord> records = new ArrayList<>();
    /**
     * Holds PRICE_MODE or MONEY_MODE, which is also the picker row index into modeNames, and
     * decides how the take-profit input is read.
     */
    private int takeProfitMode = PRICE_MODE;
    /**
     * Same as takeProfitMode, but for the stop-loss input.
     */
    private int stopLossMode = PRICE_MODE;
    /**
     * Market price last taken from updateStorage; the confirm click compares both target prices
     * against it and the header profit rate is computed from it.
     */
    private double currentPrice = 0;
    /**
     * Target take-profit price from the latest preview, already converted to a price in money
     * mode; 0 when the input or quantity is empty, and then confirm sends an empty string.
     */
    private double takeProfitValue = 0;
    /**
     * Target stop-loss price from the latest preview, handled the same way as takeProfitValue.
     */
    private double stopLossValue = 0;
    private UserStorage userStorage;
    private OnClickListener confirmListener;//确认点击监听
    private OnCancelListener cancelListener;//撤销点击监听
    private final Context context;
    /**
     * Picker labels, added in the constructor in the order price then money so that row 0 is
     * PRICE_MODE and row 1 is MONEY_MODE.
     */
    private List<String> modeNames = new ArrayList<>();
    /**
     * Decimal scale handed to EditTextUtils.formatAmount for the quantity input.
     */
    private int amountScale;

    /**
     * These values double as picker positions, so they must stay equal to the index of their label
     * in modeNames.
     */
    private static final int PRICE_MODE = 0;
    private static final int MONEY_MODE = 1;

    /**
     * Only the mode labels are built here; views do not exist until onCreate, and the position
     * must be supplied with setUserStorage before the popup is shown.
     */
    public StopProfitLossPopup(@NonNull Context context, int amountScale) {
        super(context);
        this.context = context;
        this.amountScale = amountScale;
        modeNames.clear();
        modeNames.add(context.getString(R.string.string_by_price));
        modeNames.add(context.getString(R.string.string_by_money));
    }

    /**
     * Unrealised return on margin for the shown position. Profit is (current − open) × amount for
     * RISE and (open − current) × amount for any other direction, then × 100 ÷ deposit. Example:
     * open 100, current 110, amount 2, RISE gives 20; with deposit 50 the text is 40%. A zero
     * deposit shows 0%. The rate text is hidden when the open price or deposit is empty.
     */
    private void updateCurrentProfitRate() {
        if (ObjectUtils.isNotEmpty(userStorage.positionPrice) && ObjectUtils.isNotEmpty(userStorage.depositAmount)) {
            final double positionPriceValue = Double.parseDouble(userStorage.positionPrice);
            final double depositAmount = Double.parseDouble(userStorage.depositAmount);
            final double amount = ObjectUtils.isNotEmpty(userStorage.getAmount()) ? Double.parseDouble(userStorage.getAmount()) : 0;

            final double profitValue = "RISE".contentEquals(userStorage.cfdApplyType) ? (currentPrice - positionPriceValue) * amount : (positionPriceValue - currentPrice) * amount;
            final double profitRate = depositAmount == 0 ? 0 : profitValue * 100 / depositAmount;
            currentPriceText.setText(MoneyUtils.splitMoney(profitRate) + "%");
            currentPriceText.setVisibility(VISIBLE);

            // A non-negative rate is green when the user's green-up colour setting is on, and red
            // otherwise; the setting swaps the two colours.
            if (SmartSpUtil.getKlineColorGreenUp()) {
                currentPriceText.setTextColor(context.getColor(profitRate >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            } else {
                currentPriceText.setTextColor(context.getColor(profitRate >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            }
        } else {
            currentPriceText.setVisibility(GONE);
        }
    }

    /**
     * 设置查看的用户存储对象
     */
    public StopProfitLossPopup setUserStorage(UserStorage userStorage) {
        this.userStorage = userStorage;
        return this;
    }

    /**
     * 设置止盈止损的确认监听对象
     */
    public StopProfitLossPopup setConfirmListener(OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * 设置止盈止损的单个撤销监听
     */
    public StopProfitLossPopup setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * 更新刷新View
     */
    public void updateStorage(UserStorage userStorage) {
        if (ObjectUtils.isNotEmpty(userStorage)) {
            final String cfdCurrency = userStorage.getCfdCurrency();
            if (ObjectUtils.isNotEmpty(cfdCurrency)) {
                String origin = MoneyUtils.splitMoneyByCoin(userStorage.getPositionPrice(), cfdCurrency);
                String current = MoneyUtils.splitMoneyByCoin(userStorage.currentPrice, cfdCurrency);
                currentPrice = userStorage.currentPrice;
                startPriceText.setText(origin);
                marketPriceText.setText(current);
            }
            updateCurrentProfitRate();
        }
    }

    /**
     * Needs onCreate to have run, for recordAdapter and foldText, and setUserStorage to have been
     * called. The fold toggle starts selected, which means folded, so only the first record is
     * shown until it is tapped.
     */
    public void showStopRecords(List<StopLoseAndProfitRecord> stopRecords, Double minAmount) {
        records.clear();
        records.addAll(stopRecords);
        recordAdapter.setNewData(foldText.isSelected() ? CollectionsKt.take(stopRecords, 1) : stopRecords);
        foldText.setText(foldText.isSelected() ? (stopRecords.size() > 1 ?
                getContext().getString(R.string.string_stop_record_folded, stopRecords.size()) : getContext().getString(R.string.string_stop_record_folded_1)) : getContext().getString(R.string.string_stop_record_fold));
        // With one record or none there is nothing to fold, so the toggle is hidden.
        foldText.setVisibility(records.size() > 1 ? VISIBLE : GONE);

        // Any parse failure below is only logged, so the closable amount and the quantity
        // formatter keep what loadData set.
        try {
            final String amountText = MoneyUtils.splitAmountByCoin(userStorage.amount, userStorage.cfdCurrency);
            // If the coin-formatted amount rounds to zero, for example a very small position, both
            // the label and the formatter below fall back to plain number formatting.
            final boolean hasPrefix = Double.parseDouble(amountText) > 0;
            // Closable amount is the position amount minus the amounts already covered by the
            // records, floored at 0. Example: amount 5 and records summing 3 give the label "2/5".
            final double lastAmount = Math.max(0, Double.parseDouble(userStorage.amount) - StopProfitLossRecordAdapterKtKt.sumAmounts(stopRecords));

            quantityAbleText.setText(hasPrefix ? (MoneyUtils.splitAmountByCoin(lastAmount, userStorage.cfdCurrency) + "/" + amountText) : (MoneyUtils.splitMoneyStripTrailingZeros(String.valueOf(lastAmount)) + "/" + MoneyUtils.splitMoneyStripTrailingZeros(userStorage.amount)));

            // This replaces the quantity formatter installed by loadData, so the later callback
            // comes from whichever branch ran last.
            if (!hasPrefix && stopRecords.isEmpty()) {
                EditTextUtils.format(quantityEdit, 12, this::onQuantityFormatChanged);
            } else {
                EditTextUtils.formatAmount(quantityEdit, userStorage.cfdCurrency, amountScale, this::onQuantityAmountChanged);
            }

            // A position smaller than minAmount that has no records yet can only be closed whole,
            // so the quantity is filled with the full amount and locked.
            final boolean limitEnable = (Double.parseDouble(userStorage.amount)) < minAmount;
            if (limitEnable && stopRecords.isEmpty()) {
                quantityEdit.setEnabled(false);
                quantityEdit.setText(MoneyUtils.splitMoneyStripTrailingZeros(userStorage.amount));
            } else {
                quantityEdit.setEnabled(true);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_stop_profit_loss;
    }

    /**
     * The cancel button is wired in initView, not here, so its click skips the click guard in
     * onClick.
     */
    public void addListener() {
        profitSettlementTypeText.setOnClickListener(this);
        lossSettlementTypeText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        foldText.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
    }

    /**
     * Every view field is assigned here; all later methods assume this ran first, which onCreate
     * ensures.
     */
    public void initView() {
        closeIcon = findViewById(R.id.iv_close);
        coinNameText = findViewById(com.mix.app.R.id.tv_coin_name);
        leverNameText = findViewById(R.id.tv_lever_name);
        startPriceText = findViewById(R.id.tv_start_price);
        marketPriceText = findViewById(R.id.tv_market_price);
        currentPriceTypeText = findViewById(R.id.tv_current_price_type);
        currentPriceText = findViewById(R.id.tv_current_price);
        takeProfitTypeText = findViewById(R.id.tv_set_take_profit_type);
        takeProfitEdit = findViewById(R.id.et_set_take_profit);
        profitSettlementTypeText = findViewById(R.id.tv_profit_settlement_type);
        profitSettlementText = findViewById(R.id.tv_profit_settlement);
        takeProfitText = findViewById(R.id.tv_take_profit);
        takeProfitYieldText = findViewById(R.id.tv_take_profit_yield);
        stopLossTypeText = findViewById(R.id.tv_set_stop_loss_type);
        stopLossEdit = findViewById(R.id.et_set_stop_loss);
        lossSettlementTypeText = findViewById(R.id.tv_loss_settlement_type);
        lossSettlementText = findViewById(R.id.tv_loss_settlement);
        stopLossText = findViewById(R.id.tv_stop_loss);
        stopLossYieldText = findViewById(R.id.tv_stop_loss_yield);
        quantityTypeText = findViewById(R.id.tv_set_quantity_type);
        quantityEdit = findViewById(R.id.et_set_quantity);
        quantitySettlementText = findViewById(R.id.tv_quantity_settlement);
        quantityAbleTypeText = findViewById(R.id.tv_quantity_able_type);
        quantityAbleText = findViewById(R.id.tv_quantity_able);
        recyclerView = findViewById(com.mix.app.R.id.recyclerView);

        recordAdapter = new StopProfitLossRecordAdapter();
        recordAdapter.setOnItemChildClickListener(this::onRecordChildClick);
        recyclerView.setAdapter(recordAdapter);
        foldText = findViewById(R.id.tvFold);
        // Selected means folded: showStopRecords and the fold click read this state to decide
        // whether to show one record or all.
        foldText.setSelected(true);
        sureText = findViewById(R.id.tv_sure);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
    }

    public void initEvent() {
    }

    public void initViewModel() {
    }

    /**
     * Does nothing when no position was set. The header reads coin/account, direction and then
     * leverage with an "X" suffix.
     */
    public void loadData() {
        if (ObjectUtils.isNotEmpty(userStorage)) {
            final String cfdCurrency = userStorage.getCfdCurrency();
            final String followString = getResources().getString(userStorage.getAccountType() == 1 ? R.string.follow_account : R.string.account_all);
            final boolean rise = "RISE".contentEquals(userStorage.getCfdApplyType());
            final String riseString = getResources().getString(rise ? R.string.open_rise : R.string.open_fall);
            final String leverString = userStorage.getLeveraged() + "X";
            final String textString = getResources().getString(MarketDataManagerKt.typeFromCode(userStorage.getAccountType()).getCoinNameFormat(), cfdCurrency) + "/" + followString + " " + riseString + " " + leverString;
            leverNameText.setText(textString);
            // Red when exactly one of "direction is RISE" and "green-up is on" holds. Example: a
            // RISE position with green-up on gets green, and a fall position with green-up on gets
            // red.
            leverNameText.setTextColor(context.getColor((rise ^ SmartSpUtil.getKlineColorGreenUp()) ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            // Price formatters are attached before updateStorage so that currentPrice and the
            // labels are set before any input arrives.
            EditTextUtils.formatPrice(takeProfitEdit, cfdCurrency, this::onTakeProfitInputChanged);
            EditTextUtils.formatPrice(stopLossEdit, cfdCurrency, this::onStopLossInputChanged);

            updateStorage(userStorage);

            takeProfitEdit.setHint(R.string.string_please_input_price);
            stopLossEdit.setHint(R.string.string_please_input_price);
            quantitySettlementText.setText(cfdCurrency);

            final String amountText = MoneyUtils.splitAmountByCoin(userStorage.amount, cfdCurrency);
            final boolean hasAmountPrefix = (Double.parseDouble(amountText)) > 0;
            // Before any records arrive, both sides show the whole amount, for example "5/5";
            // showStopRecords later puts the remaining amount on the left.
            quantityAbleText.setText((hasAmountPrefix ? amountText : MoneyUtils.splitMoneyStripTrailingZeros(userStorage.amount)) + "/" + (hasAmountPrefix ? amountText : MoneyUtils.splitMoneyStripTrailingZeros(userStorage.amount)));

            EditTextUtils.formatAmount(quantityEdit, cfdCurrency, amountScale, this::onQuantityInputChanged);

            recordAdapter.setCoinName(cfdCurrency);
        }
    }

    /**
     * Every branch runs only when ClickUtil allows a click for this view id.
     */
    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (ClickUtil.isViewClickAble(viewId)) {
            if (viewId == R.id.tv_profit_settlement_type) {
                showProfitSettlementPicker();// 选择止盈盈利[按价格,按金额]
            } else if (viewId == R.id.tv_loss_settlement_type) {
                showLossSettlementPicker();// 选择止损亏损[按价格,按金额]
            } else if (viewId == R.id.iv_close) {
                dismiss();//关闭
            } else if (viewId == R.id.tvFold) {
                // Flips between folded, which shows the first record and a count label when there
                // are more, and expanded, which shows all records.
                foldText.setSelected(!foldText.isSelected());
                foldText.setText(foldText.isSelected() ? (records.size() > 1 ? getContext().getString(R.string.string_stop_record_folded, records.size()) : getContext().getString(R.string.string_stop_record_folded_1)) : getContext().getString(R.string.string_stop_record_fold));
                if (foldText.isSelected()) {
                    recordAdapter.setNewData(CollectionsKt.take(records, 1));
                } else {
                    recordAdapter.setNewData(records);
                }
            } else if (viewId == R.id.tv_sure) {
                // Checks run in a fixed order and the first failure shows a toast and returns:
                // quantity is required, then at least one trigger, then the direction checks.
                final Editable quantityString = quantityEdit.getText();
                if (ObjectUtils.isEmpty(quantityString)) {
                    ToastUtils.showShort(UiUtil.INSTANCE.getCurrentString(R.string.please_input_amount));
                    return;
                }
                final String prefix = context.getString(R.string.string_please_input);
                final Editable takeProfitInput = takeProfitEdit.getText();
                final Editable stopLossInput = stopLossEdit.getText();
                if (ObjectUtils.isEmpty(takeProfitInput) && ObjectUtils.isEmpty(stopLossInput)) {
                    ToastUtils.showShort(prefix + context.getString(takeProfitMode == PRICE_MODE ? R.string.string_stop_profit_price : R.string.string_stop_profit_money) + "/" + context.getString(stopLossMode == PRICE_MODE ? R.string.string_stop_loss_price : R.string.string_stop_loss_money));
                    return;
                }
                // These use the computed target prices, not the raw text, so in money mode the
                // entered money amount is checked as the price it converts to.
                String takeProfitCheckedString = ObjectUtils.isNotEmpty(takeProfitInput) ? String.valueOf(takeProfitValue) : "";
                String stopLossCheckedString = ObjectUtils.isNotEmpty(stopLossInput) ? String.valueOf(stopLossValue) : "";

                // A RISE position needs take-profit at or above the current price and stop-loss at
                // or below it; the other direction uses the reverse. Example: RISE at current 100
                // with take-profit 95 is rejected.
                if ("RISE".equals(userStorage.getCfdApplyType())) {
                    if (ObjectUtils.isNotEmpty(takeProfitCheckedString) && Double.parseDouble(takeProfitCheckedString) < currentPrice) {
                        ToastUtils.showShort(getResources().getString(R.string.domore_limit1));
                        return;
                    }
                    if (ObjectUtils.isNotEmpty(stopLossCheckedString) && Double.parseDouble(stopLossCheckedString) > currentPrice) {
                        ToastUtils.showShort(getResources().getString(R.string.domorelimit2));
                        return;
                    }
                } else {
                    if (ObjectUtils.isNotEmpty(takeProfitCheckedString) && Double.parseDouble(takeProfitCheckedString) > currentPrice) {
                        ToastUtils.showShort(getResources().getString(R.string.doshortlimit1));
                        return;
                    }
                    if (ObjectUtils.isNotEmpty(stopLossCheckedString) && Double.parseDouble(stopLossCheckedString) < currentPrice) {
                        ToastUtils.showShort(getResources().getString(R.string.doshortlimit2));
                        return;
                    }
                }

                if (confirmListener != null) {
                    // Quantity is never empty here because of the first check. A trigger value of
                    // 0 or less is sent as an empty string, and the last argument is true when the
                    // quantity is below the whole position amount.
                    final String quantityCheckedString = ObjectUtils.isNotEmpty(quantityString) ? quantityString.toString() : "";
                    confirmListener.onConfirm(quantityString.toString(), takeProfitValue > 0 ? String.valueOf(takeProfitValue) : "", stopLossValue > 0 ? String.valueOf(stopLossValue) : "", Double.parseDouble(quantityCheckedString) < Double.parseDouble(userStorage.amount));
                }
            }
        }
    }

    /**
     * The order matters: views must exist before listeners are added, and loadData needs the views
     * and formatters in place.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initEvent();
        initViewModel();
        addListener();
        loadData();
    }

    /**
     * 选择止盈盈利Picker[按价格,按金额]
     */
    private void showProfitSettlementPicker() {
        final boolean dismissOnBackPressed = false;
        final boolean dismissOnTouchOutside = false;
        new XPopup.Builder(context)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .dismissOnBackPressed(dismissOnBackPressed)
                .asCustom(new MultiOptionsBottomPopup(context)
                        .setOptions(modeNames)
                        .setCheckPosition(takeProfitMode)
                        .setItemClickListener(new MultiOptionsBottomPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int selectPosition) {
                                profitSettlementTypeText.setText(modeNames.get(selectPosition));
                                takeProfitYieldText.setText("");
                                takeProfitMode = selectPosition;
                                if (takeProfitMode == PRICE_MODE) {
                                    takeProfitEdit.setHint(R.string.string_please_input_price);
                                    takeProfitText.setHint(R.string.price);
                                    if (ObjectUtils.isNotEmpty(userStorage)) {
                                        takeProfitEdit.setText(ObjectUtils.isNotEmpty(userStorage.getStopProfit()) ? userStorage.getStopProfit() : "");
                                    } else {
                                        takeProfitEdit.setText("");
                                    }
                                } else if (takeProfitMode == MONEY_MODE) {
                                    takeProfitEdit.setHint(R.string.string_please_input_money);
                                    takeProfitText.setHint(R.string.string_price);
                                    takeProfitEdit.setText("");
                                }
                            }
                        })).show();
    }

    /**
     * 选择止损亏损Picker[按价格,按金额]
     */
    private void showLossSettlementPicker() {
        final boolean dismissOnBackPressed = false;
        final boolean dismissOnTouchOutside = false;
        new XPopup.Builder(context)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .dismissOnBackPressed(dismissOnBackPressed)
                .asCustom(new MultiOptionsBottomPopup(context)
                        .setOptions(modeNames)
                        .setCheckPosition(stopLossMode)
                        .setItemClickListener(new MultiOptionsBottomPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int selectPosition) {
                                lossSettlementTypeText.setText(modeNames.get(selectPosition));
                                stopLossYieldText.setText("");
                                stopLossMode = selectPosition;
                                if (stopLossMode == PRICE_MODE) {
                                    stopLossEdit.setHint(R.string.string_please_input_price);
                                    stopLossText.setHint(R.string.price);
                                    if (ObjectUtils.isNotEmpty(userStorage)) {
                                        stopLossEdit.setText(ObjectUtils.isNotEmpty(userStorage.getStopLose()) ? userStorage.getStopLose() : "");
                                    } else {
                                        stopLossEdit.setText("");
                                    }
                                } else if (stopLossMode == MONEY_MODE) {
                                    stopLossText.setHint(R.string.string_price);
                                    stopLossEdit.setHint(R.string.string_please_input_money);
                                    stopLossEdit.setText("");
                                }
                            }
                        })).show();
    }

    /**
     * Margin is open price × quantity ÷ leverage. In price mode the input is the trigger price.
     * Example: open 100, quantity 2, leverage 10 gives margin 20, and a RISE input of 110 shows
     * profit 20, yield 100% and takeProfitValue 110.
     */
    private void updateTakeProfitPreview() {
        final boolean isRise = "RISE".contentEquals(userStorage.getCfdApplyType());
        if (ObjectUtils.isNotEmpty(takeProfitEdit.getText()) && ObjectUtils.isNotEmpty(quantityEdit.getText())) {
            final double editValue = Double.parseDouble(takeProfitEdit.getText().toString());
            final double positionPriceValue = Double.parseDouble(userStorage.getPositionPrice());
            final double quantityValue = Double.parseDouble(quantityEdit.getText().toString());
            final double marginValue = positionPriceValue * quantityValue / userStorage.leveraged;
            if (takeProfitMode == PRICE_MODE) {
                double price = isRise ? (editValue - positionPriceValue) * quantityValue : (positionPriceValue - editValue) * quantityValue;
                takeProfitText.setText(MoneyUtils.splitMoneyByPrecise(price, SmartSpUtil.getUsdtPrecise()));
                takeProfitYieldText.setText(MoneyUtils.splitMoney(price * 100 / marginValue) + "%");
                takeProfitValue = editValue;
            } else {
                final double price = editValue / quantityValue;
                double targetPrice = isRise ? (positionPriceValue + price) : (positionPriceValue - price);
                takeProfitText.setText(MoneyUtils.splitMoneyByCoin(targetPrice, userStorage.cfdCurrency));
                takeProfitYieldText.setText(MoneyUtils.splitMoney(editValue * 100 / marginValue) + "%");
                takeProfitValue = targetPrice;
            }
        } else {
            takeProfitValue = 0;
            takeProfitText.setText("");
            takeProfitYieldText.setText("");
        }
    }

    /**
     * Uses the same margin formula as the take-profit preview and also needs both the trigger and
     * the quantity input to be filled.
     */
    private void updateStopLossPreview() {
        final boolean isRise = "RISE".contentEquals(userStorage.getCfdApplyType());
        if (ObjectUtils.isNotEmpty(stopLossEdit.getText()) && ObjectUtils.isNotEmpty(quantityEdit.getText())) {
            final double editValue = Double.parseDouble(stopLossEdit.getText().toString());
            final double positionPriceValue = Double.parseDouble(userStorage.getPositionPrice());
            final double quantityValue = Double.parseDouble(quantityEdit.getText().toString());
            final double marginValue = positionPriceValue * quantityValue / userStorage.leveraged;
            if (stopLossMode == PRICE_MODE) {
                // Same rules as the take profit preview. A price mode loss shows as a negative
                // amount and yield. In money mode the input, with or without its minus sign, is
                // subtracted from the open price for RISE and added otherwise, and the yield shows
                // as a negative loss.
                double price = isRise ? (editValue - positionPriceValue) * quantityValue : (positionPriceValue - editValue) * quantityValue;
                stopLossText.setText(MoneyUtils.splitMoneyByPrecise(price, SmartSpUtil.getUsdtPrecise()));
                stopLossYieldText.setText(MoneyUtils.splitMoney(price * 100 / marginValue) + "%");
                stopLossValue = editValue;
            } else {
                // Example in money mode: input 20 or −20, quantity 2, open 100, leverage 10 gives
                // 10 per unit, so the RISE target is 90 and the yield −100%.
                final double price = Math.abs(editValue) / quantityValue;
                double targetPrice = isRise ? (positionPriceValue - price) : positionPriceValue + price;
                stopLossText.setText(MoneyUtils.splitMoneyByCoin(targetPrice, userStorage.cfdCurrency));
                stopLossYieldText.setText(MoneyUtils.splitMoney(-Math.abs(editValue) * 100 / marginValue) + "%");
                stopLossValue = targetPrice;
            }
        } else {
            stopLossValue = 0;
            stopLossText.setText("");
            stopLossYieldText.setText("");
        }
    }

    /**
     * Quantity changes affect both previews, since both the amount and the margin depend on the
     * quantity.
     */
    private void onQuantityInputChanged(String ignore) {
        updateTakeProfitPreview();
        updateStopLossPreview();
    }

    /**
     * Callback for the plain quantity formatter that showStopRecords attaches when the amount
     * rounds to zero and there are no records.
     */
    private void onQuantityFormatChanged(String ignore) {
        updateTakeProfitPreview();
        updateStopLossPreview();
    }

    /**
     * A take-profit edit only needs its own preview redone.
     */
    private void onTakeProfitInputChanged(String ignore) {
        updateTakeProfitPreview();
    }

    private void onStopLossInputChanged(String ignore) {
        updateStopLossPreview();
    }

    /**
     * Callback for the scaled quantity formatter that showStopRecords attaches in every other
     * case.
     */
    private void onQuantityAmountChanged(String ignore) {
        updateTakeProfitPreview();
        updateStopLossPreview();
    }

    /**
     * Gets the quantity text, the take-profit and stop-loss target prices, with an empty string
     * when one is not set, and whether the close is partial.
     */
    public interface OnClickListener {
        void onConfirm(String quantity, String takeProfitPrice, String stopLossPrice, boolean partial);
    }

    /**
     * Only taps on the layer child cancel anything. The first argument is the stop order number,
     * or the order number when that is empty, and the second is always the order number. The
     * position indexes the adapter's current data, which is folded or full, and a cancel listener
     * must already be set.
     */
    private void onRecordChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        final int viewId = view.getId();
        if (viewId == R.id.layer) {
            StopLoseAndProfitRecord item = (StopLoseAndProfitRecord) recordAdapter.getData().get(position);
            cancelListener.onCancelOrder(ObjectUtils.isEmpty(item.getStopOrderNo()) ? item.getOrderNo() : item.getStopOrderNo(), item.getOrderNo(), userStorage.cfdCurrency);
        }
    }

    /**
     * Closes the popup without calling the confirm listener.
     */
    private void onCancelClick(View ignore) {
        dismiss();
    }

    /**
     * Receives the number to cancel, the record's order number and the position's coin.
     */
    public interface OnCancelListener {
        void onCancelOrder(String orderNo, String id, String coinName);
    }


}
