package io.orange.exchange.module.main.contract;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jalnedor.common.data.bean.response.FixedOrderInfo;
import com.jalnedor.common.data.bean.response.SocketContractAccount;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.ApiFunc1;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.databinding.FragmentPerpetualContractBinding;
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup;
import io.orange.exchange.mvp.entity.request.ContractDoorder;
import io.orange.exchange.mvp.entity.request.FixAccountDoorderVo;
import io.orange.exchange.mvp.entity.request.PlanOrderAllVo;
import io.orange.exchange.mvp.entity.request.PlanOrderlistVo;
import io.orange.exchange.mvp.entity.response.RiskForCalculator;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.HomeApi;
import io.orange.exchange.utils.RxUtils;
import io.orange.exchange.utils.SpUtil;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import razerdp.widget.QuickPopup;

public class PerpetualContractFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {
    private ContractApi contractApi;

    private AppComponent appComponent;

    private HomeApi homeApi;

    private UserInfo userInfo;

    private FragmentPerpetualContractBinding binding = null;

    private RiskForCalculator riskCalculator;
    private ClosePositionPopup closePositionPopup;
    private QuickPopup orderPopup;
    private QuickPopup quickPopup;
    private double availableBalance = 0.0;
    private double amount = 0.0;

    private String currentSymbol;
    private String currentSymbol2;
    private SocketContractAccount.TickerBean ticker;
    private ArrayList<String> coinNameList = new ArrayList<>();

    private ContractOrderRecordAdapter orderRecordAdapter;

    private String inputText = "";
    private String quantityInput = "";
    private ArrayList<UserStorage> positions = new ArrayList<>();

    private void applyUsagePercent(double progress, boolean apply) {
        boolean canSwitch = false;
        // In modes 1 and 2 the percentage is applied only once the typed price is above zero. The
        // price text must parse as a number, or Double.parseDouble throws out of this method.
        Editable inputPriceText = binding.tradeLayout.etPrice.getText();
        if (ObjectUtils.isNotEmpty(inputPriceText)) {
            double inputPriceVaue = Double.parseDouble(inputPriceText.toString());
            if (inputPriceVaue > 0) {
                canSwitch = true;
            }
        }
        // Mode 0 always applies, because its price comes from the last traded price and not from
        // the input field.
        if (inputMode == 0 || ((inputMode == 1 || inputMode == 2) && canSwitch)) {
            if (ObjectUtils.isNotEmpty(ticker)) {
                String usetiValue = ticker.getUsableAmount();
                if (ObjectUtils.isNotEmpty(usetiValue)) {
                    // The share comes from the amount field, not from the progress argument. For
                    // example, a usable balance of 200 with amount 25 gives 200 * 25 / 100 = 50.
                    availableBalance = Double.parseDouble(usetiValue) * amount / 100.0d;
                    if (apply) {
                        String newValue = "";
                        // When amount is zero, newValue stays empty and the amount field is
                        // cleared.
                        if (amount > 0) {
                            double parsePrice = Double.parseDouble(getOrderPriceText());
                            // This refreshes the buy and sell values before the amount field
                            // changes, using the same price for both sides.
                            updateOrderValues(parsePrice, parsePrice);
                            if (SmartSpUtil.isContractUnitUsdt()) {
                                newValue = MoneyUtils.splitMoneyByPrecise(availableBalance, SmartSpUtil.getUsdtPrecise());
                            } else {
                                // At the seek bar's maximum in coin units, 1% of the balance is
                                // held back. For example, 50 becomes 49.5 before it is turned into
                                // a coin amount.
                                if (progress >= binding.tradeLayout.seekBarAmount.getMax()) {
                                    availableBalance *= 0.99d;
                                }
                                newValue = MoneyUtils.splitAmountByCoin(calculateAmount(availableBalance, parsePrice), symbol);
                            }

                        }
                        binding.tradeLayout.etAmount.setText(newValue);
                        binding.tradeLayout.etAmount.setFocusableInTouchMode(true);
                        Editable newValueEditable = binding.tradeLayout.etAmount.getText();
                        // This moves the cursor to the end of the new text, or to 0 when the field
                        // is empty.
                        binding.tradeLayout.etAmount.setSelection(ObjectUtils.isNotEmpty(newValueEditable) ? newValueEditable.length() : 0);
                    }
                }
            }
        }
    }


    /**
     * Returns the price used for order maths as text. Mode 0 reads the last price, mode 1 reads
     * the typed price, and any other mode keeps "0.0".
     */
    private String getOrderPriceText() {
        String amountText = "0.0";
        if (inputMode == 0) {

            CharSequence amountCharSequence = binding.priceLayout.tvLastPrice.getText();
            if (ObjectUtils.isNotEmpty(amountCharSequence)) {
                amountText = amountCharSequence.toString();
            }

        } else {
            if (inputMode == 1) {
                Editable amountEditable = binding.tradeLayout.etPrice.getText();
                if (ObjectUtils.isNotEmpty(amountEditable)) {
                    amountText = amountEditable.toString();
                }
            }
        }

        // "--" is the placeholder for no price. It is mapped to "0.0" so that callers can parse
        // the result.
        if ("--".equals(amountText)) {
            amountText = "0.0";
        }
        return amountText;
    }

    /**
     * Fills the account header from ticker, which must not be null here. Each field is only
     * updated when its value is present, so empty values keep the previous text.
     */
    private void refreshAccountSummary() {
        /**总资产**/
        String allAssetsValue = ticker.getTotalAsset();
        if (ObjectUtils.isNotEmpty(allAssetsValue)) {
            binding.tvTotalAsset.setText(MoneyUtils.splitMoneyByPrecise(Double.parseDouble(allAssetsValue), SmartSpUtil.getUsdtPrecise()));
        }

        /**未实资产**/
        String profitLossValue = ticker.getProfitAndLoss();
        if (ObjectUtils.isNotEmpty(profitLossValue)) {
            // The profit and loss colour follows the user's setting: green for up, or red for up.
            // A value of zero counts as up.
            if (SmartSpUtil.getKlineColorGreenUp()) {
                /*绿涨红跌*/
                binding.tvProfitLoss.setTextColor(ContextCompat.getColor(requireActivity(), Double.parseDouble(profitLossValue) >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            } else {
                /*绿跌红涨*/
                binding.tvProfitLoss.setTextColor(ContextCompat.getColor(requireActivity(), Double.parseDouble(profitLossValue) >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            }
            binding.tvProfitLoss.setText(MoneyUtils.splitMoneyByPrecise(Double.parseDouble(profitLossValue), SmartSpUtil.getUsdtPrecise()));

        }

        /**可用余额**/
        String availableBalanceValue = ticker.getUsableAmount();
        if (ObjectUtils.isNotEmpty(availableBalanceValue)) {
            binding.tradeLayout.tvUsableAmount.setText(MoneyUtils.splitMoneyByPrecise(availableBalanceValue, SmartSpUtil.getUsdtPrecise()) + " USDT");
        }

        /**保证金率**/
        String riskValue = ticker.getRisk();
        /*报警风险率*/
        if (ObjectUtils.isEmpty(riskValue)) {
            binding.tvRiskRate.setText("--");
        } else if (contractType == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {
            binding.tvRiskRate.setText("--");
        } else if ("999".equals(riskValue)) {
            binding.tvRiskRate.setText("--");
        } else {
            // The risk value is scaled by 100 before formatting. For example, 0.05 becomes 5 and
            // is shown with a "%" suffix.
            binding.tvRiskRate.setText(MoneyUtils.splitMoney(Double.parseDouble(riskValue) * 100) + "%");
            // The stored text keeps the "%" suffix, exactly as it is displayed.
            SpUtil.putString("lastbzjfee", binding.tvRiskRate.getText().toString());
            try {
                // Above the warn threshold the rate is green, and at or below it the rate is red.
                // If anything throws here, the colour is left unchanged.
                if (riskCalculator != null && Double.parseDouble(riskValue) > riskCalculator.getCfdWarnRisk()) {
                    binding.tvRiskRate.setTextColor(getResources().getColor(R.color.color_contract_price_text_green));
                } else {
                    binding.tvRiskRate.setTextColor(getResources().getColor(R.color.color_contract_price_text_red));
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Recomputes the estimated buy and sell values shown under the order form. Any parse failure
     * is only logged, so the previous values stay on screen.
     */
    private void updateOrderValues(double sellPrice, double buyPrice) {
        try {
            // Leverage is read from the label with its "X" removed. For example, "20X" becomes 20.
            String numStr = binding.tradeLayout.tvLeverage.getText().toString().replace("X", "");
            if (ObjectUtils.isNotEmpty(numStr)) {
                int numInt = Integer.parseInt(numStr);
                Editable amountEditable = binding.tradeLayout.etAmount.getText();

                double updateBuyPrice = buyPrice;
                double updateSellPrice = sellPrice;
                // In modes 1 and 2 a typed price replaces both passed prices. If the typed price
                // does not parse, "--" is shown and the passed prices are kept.
                if (inputMode == 1 || inputMode == 2) {
                    Editable priceEditable = binding.tradeLayout.etPrice.getText();
                    if (ObjectUtils.isNotEmpty(priceEditable)) {
                        String inputPriceText = priceEditable.toString().trim();
                        try {
                            updateSellPrice = Double.parseDouble(inputPriceText);
                            updateBuyPrice = updateSellPrice;
                        } catch (Exception e) {
                            binding.tradeLayout.tvBuyValue.setText("-- USDT");
                            binding.tradeLayout.tvSellValue.setText("-- USDT");
                        }
                    }
                }

                double fee = 0.0;
                // Modes 0 and 2 use the taker rate, and every other mode uses the maker rate.
                // Without riskCalculator the fee is 0.
                if (riskCalculator != null) {
                    if (inputMode == 0) {
                        fee = riskCalculator.getTakerFeeRate();
                    } else if (inputMode == 2) {
                        fee = riskCalculator.getTakerFeeRate();
                    } else {
                        fee = riskCalculator.getMakerFeeRate();
                    }
                }

                if (ObjectUtils.isNotEmpty(amountEditable)) {
                    /*数量*/
                    String amountText = amountEditable.toString();

                    double buyValue = 0.0d;
                    double sellValue = 0.0d;
                    if (SmartSpUtil.isContractUnitUsdt()) {
                        /*计价单位USDT*/
                        //估值=数量-数量*费率*杠杆倍数
                        buyValue = Double.parseDouble(amountText) - (Double.parseDouble(amountText) * fee * numInt);
                        sellValue = buyValue;
                    } else {
                        /*计价单位币*/
                        //买入估值=数量*价格/杠杆倍数
                        if (ObjectUtils.isNotEmpty(amountText)) {
                            if (updateBuyPrice > 0) {
                                // Example: 0.5 coins at 30000 with leverage 20 give 0.5 * 30000 /
                                // 20 = 750. A price of zero or below leaves the value at 0.
                                buyValue = Double.parseDouble(amountText) * (updateBuyPrice) / numInt;
                            }
                        }
                        //卖出估值=数量*价格/杠杆倍数

                        if (ObjectUtils.isNotEmpty(amountText)) {
                            if (updateSellPrice > 0) {
                                sellValue = Double.parseDouble(amountText) * (updateSellPrice) / numInt;
                            }
                        }
                    }

                    String buyValueText = MoneyUtils.splitMoneyByPrecise(buyValue, SmartSpUtil.getUsdtPrecise()) + " USDT";
                    String sellValueText = MoneyUtils.splitMoneyByPrecise(sellValue, SmartSpUtil.getUsdtPrecise()) + " USDT";
                    binding.tradeLayout.tvBuyValue.setText(buyValueText);
                    binding.tradeLayout.tvSellValue.setText(sellValueText);
                } else {
                    binding.tradeLayout.tvBuyValue.setText("-- USDT");
                    binding.tradeLayout.tvSellValue.setText("-- USDT");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows how much coin the usable balance buys on each side. It does nothing while ticker is
     * null.
     */
    private void updateAvailableAmounts(double sellPrice, double buyPrice) {
        SocketContractAccount.TickerBean bean = ticker;
        if (bean == null) {
            return;
        }
        try {
            String usableAmount = bean.getUsableAmount();
            if (ObjectUtils.isNotEmpty(usableAmount)) {
                double usable = Double.parseDouble(usableAmount);
                // As in updateOrderValues, modes 1 and 2 take the typed price for both sides.
                if (inputMode == 1 || inputMode == 2) {
                    Editable priceEditable = binding.tradeLayout.etPrice.getText();
                    if (ObjectUtils.isNotEmpty(priceEditable)) {
                        sellPrice = Double.parseDouble(priceEditable.toString().trim());
                        buyPrice = sellPrice;
                    }
                }
                if (usable > 0.0 && ObjectUtils.isNotEmpty(Double.valueOf(sellPrice))
                        && ObjectUtils.isNotEmpty(Double.valueOf(buyPrice))) {
                    String sellText = MoneyUtils.splitAmountByCoin(calculateAmount(usable, sellPrice), symbol) + " " + symbol;
                    String buyText = MoneyUtils.splitAmountByCoin(calculateAmount(usable, buyPrice), symbol) + " " + symbol;
                    binding.tradeLayout.tvSellAvailable.setText(sellText);
                    binding.tradeLayout.tvBuyAvailable.setText(buyText);
                } else {
                    binding.tradeLayout.tvSellAvailable.setText("0.00 " + symbol);
                    binding.tradeLayout.tvBuyAvailable.setText("0.00 " + symbol);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * contractType 0 routes to the cross endpoints, and any other value routes to the fixed ones.
     */
    private int contractType = 0;
    private boolean chartVisible = false;
    /**
     * tabIndex 0 lists positions, 1 lists current orders and 2 lists plan orders.
     */
    private int tabIndex = 0;
    private boolean hasInitialized = false;
    /**
     * inputMode 0 prices from the last price, while modes 1 and 2 price from the typed price.
     */
    private int inputMode = 0;
    private boolean isVisibleToUser = false;
    private List<String> tabTitles = new ArrayList<>();
    public String symbol = "";

    /**
     * Clears every order input and reloads only the list of the visible tab. Account risk is
     * refetched whatever the tab.
     */
    private void clearInputsAndReload() {
        // 清空所有输入框
        binding.tradeLayout.etAmount.setText("");
        resetAmountViews();
        binding.tradeLayout.etPrice.setText(""); // 限价价格输入框
        binding.tradeLayout.etStopLoss.setText("");
        binding.tradeLayout.etTakeProfit.setText("");
        binding.tradeLayout.seekBarAmount.setProgress(0);

        // 重置选择状态
        clearSelection();

        // 刷新当前标签页的列表
        if (tabIndex == 0) {
            loadPositions();
        } else if (tabIndex == 1) {
            loadCurrentOrders();
        } else if (tabIndex == 2) {
            loadPlanOrders(false);
        }
        fetchAccountRisk(false);
    }

    /**
     * Routing order matters. A simulation account wins over full-follow, and only a normal account
     * splits by contractType into cross or fixed.
     */
    private void placeOrder(String symbol, String price, String orderType, String intput, String symbolCode) {
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            contractApi.placeSimulationOrder(new ContractDoorder(symbol, intput, symbolCode, orderType, price, "", "", "", "USDT", symbol, "AMOUNT"))
                    .compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                    .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String ok) {
                            // The toast only shows when the reply text contains "suc" or "成功". The
                            // inputs are reset on any successful reply.
                            if (ok.contains("suc") || ok.contains("成功")) {
                                ToastUtils.showShort(getString(R.string.order_success));
                            }
                            // The simulation and full-follow paths leave the stop-loss and
                            // take-profit fields as they are. The cross and fixed paths clear
                            // them.
                            getBinding(PerpetualContractFragment.this).tradeLayout.etAmount.setText("");
                            refreshAmountInputs(PerpetualContractFragment.this);
                            getBinding(PerpetualContractFragment.this).tradeLayout.etPrice.setText(""); // 限价价格输入框
                            getBinding(PerpetualContractFragment.this).tradeLayout.seekBarAmount.setProgress(0);
                            resetOrderInputs(PerpetualContractFragment.this);
                            // After an order, tab 0 reloads positions and tab 1 refreshes the
                            // order buttons. Tab 2 is not refreshed here.
                            if (getTabIndex(PerpetualContractFragment.this) == 0) {
                                refreshPositionList(PerpetualContractFragment.this);
                            } else if (getTabIndex(PerpetualContractFragment.this) == 1) {
                                refreshOrderButtons(PerpetualContractFragment.this);
                            }
                        }
                    });
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            contractApi.placeFollowOrder(new ContractDoorder(symbol, intput, symbolCode, orderType, price, "", "", "", "USDT", symbol, "AMOUNT"))
                    .compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                    .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String ok) {
                            if (ok.contains("suc") || ok.contains("成功")) {
                                ToastUtils.showShort(getString(R.string.order_success));
                            }
                            getBinding(PerpetualContractFragment.this).tradeLayout.etAmount.setText("");
                            refreshAmountInputs(PerpetualContractFragment.this);
                            getBinding(PerpetualContractFragment.this).tradeLayout.etPrice.setText(""); // 限价价格输入框
                            getBinding(PerpetualContractFragment.this).tradeLayout.seekBarAmount.setProgress(0);
                            resetOrderInputs(PerpetualContractFragment.this);
                            if (getTabIndex(PerpetualContractFragment.this) == 0) {
                                refreshPositionList(PerpetualContractFragment.this);
                            } else if (getTabIndex(PerpetualContractFragment.this) == 1) {
                                refreshOrderButtons(PerpetualContractFragment.this);
                            }
                        }
                    });

        } else {
            if (contractType == 0) {
                // The state key depends on the order type. Market orders use "cross_open", and all
                // other types use "cross_limit_open".
                resetInputState("MARKET".equals(orderType) ? "cross_open" : "cross_limit_open");
                LogUtils.d("contract/apply", "requestOrder", symbol, "AMOUNT");
                contractApi.placeCrossOrder(new ContractDoorder(symbol, intput, symbolCode, orderType, price, "", "", "", "USDT", symbol, "AMOUNT"))
                        .compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                        .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(String ok) {
                                if (ok.contains("suc") || ok.contains("成功")) {
                                    ToastUtils.showShort(getString(R.string.order_success));
                                }
                                getBinding(PerpetualContractFragment.this).tradeLayout.etAmount.setText("");
                                refreshAmountInputs(PerpetualContractFragment.this);
                                getBinding(PerpetualContractFragment.this).tradeLayout.etPrice.setText(""); // 限价价格输入框
                                getBinding(PerpetualContractFragment.this).tradeLayout.etStopLoss.setText("");
                                getBinding(PerpetualContractFragment.this).tradeLayout.etTakeProfit.setText("");
                                getBinding(PerpetualContractFragment.this).tradeLayout.seekBarAmount.setProgress(0);
                                resetOrderInputs(PerpetualContractFragment.this);
                                if (getTabIndex(PerpetualContractFragment.this) == 0) {
                                    refreshPositionList(PerpetualContractFragment.this);
                                } else if (getTabIndex(PerpetualContractFragment.this) == 1) {
                                    refreshOrderButtons(PerpetualContractFragment.this);
                                }
                            }
                        });
            } else {
                resetInputState("MARKET".equals(orderType) ? "fixed_open" : "fixed_limit_open");
                // This path reads userInfo, so it must be set before a fixed order is placed.
                contractApi.placeFixedOrder(new FixAccountDoorderVo(symbol, intput, symbolCode, price, "", orderType, "", "", "USDT", "", userInfo.getUserId(), "", symbol, "AMOUNT"))
                        .compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                        .map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<FixedOrderInfo>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(FixedOrderInfo ok) {
                                ToastUtils.showShort(getString(R.string.order_success));
                                getBinding(PerpetualContractFragment.this).tradeLayout.etAmount.setText("");
                                refreshAmountInputs(PerpetualContractFragment.this);
                                getBinding(PerpetualContractFragment.this).tradeLayout.etPrice.setText(""); // 限价价格输入框
                                getBinding(PerpetualContractFragment.this).tradeLayout.etStopLoss.setText("");
                                getBinding(PerpetualContractFragment.this).tradeLayout.etTakeProfit.setText("");
                                getBinding(PerpetualContractFragment.this).tradeLayout.seekBarAmount.setProgress(0);
                                resetOrderInputs(PerpetualContractFragment.this);
                                if (getTabIndex(PerpetualContractFragment.this) == 0) {
                                    refreshPositionList(PerpetualContractFragment.this);
                                } else if (getTabIndex(PerpetualContractFragment.this) == 1) {
                                    refreshOrderButtons(PerpetualContractFragment.this);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Loads plan orders with the same account routing as placeOrder. The fixed request carries no
     * "USDT" argument.
     */
    private void loadPlanOrders(boolean v) {
        loadLimitPlanCount();
        (SmartSpUtil.getAccountTypeIsSimulation()
                ? contractApi.getSimulationPlanOrders(new PlanOrderAllVo("COMMISSIONED", "1", "100", "USDT"))
                : SmartSpUtil.getAccountTypeIsFullFollow()
                ? contractApi.getFollowPlanOrders(new PlanOrderAllVo("COMMISSIONED", "1", "100", "USDT"))
                : contractType == 0
                ? contractApi.getCrossPlanOrders(new PlanOrderAllVo("COMMISSIONED", "1", "100", "USDT"))
                : contractApi.getFixedPlanOrders(new PlanOrderlistVo("COMMISSIONED", "1", "100")))
                .compose(RxUtils.applySchedulers(PerpetualContractFragment.this, v))
                .map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<ArrayList<UserStorage>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<UserStorage> list) {
                        // The pull-to-refresh is finished on both success and error.
                        getBinding(PerpetualContractFragment.this).refreshLayout.finishRefresh();
                        // The fetched list replaces positions rather than being merged into it.
                        setPositions(PerpetualContractFragment.this, list);
                        for (UserStorage userStorage : getPositions(PerpetualContractFragment.this)) {
                            if (getContractType(PerpetualContractFragment.this) != 1) {
                                // For non-fixed accounts, each item copies the risk text as
                                // currently displayed, "%" suffix included. "--" becomes "0.0", so
                                // refreshAccountSummary must have run first for the value to be
                                // current.
                                String risk = getBinding(PerpetualContractFragment.this).tvRiskRate.getText().toString();
                                if ("--".equals(risk)) {
                                    risk = "0.0";
                                }
                                userStorage.setBzjfee(risk);
                            }
                            if (getRiskCalculator(PerpetualContractFragment.this) != null) {
                                // Fixed accounts outside simulation use the fixed warn threshold.
                                // All other accounts use the shared one.
                                if (getContractType(PerpetualContractFragment.this) == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {
                                    userStorage.setBumpriskrates(getRiskCalculator(PerpetualContractFragment.this).getCfdFixedWarnRisk());
                                } else {
                                    userStorage.setBumpriskrates(getRiskCalculator(PerpetualContractFragment.this).getCfdWarnRisk());
                                }
                            }
                            // Every item is marked as type 2 and tagged with the current
                            // contractType before it reaches the adapter.
                            userStorage.setType(2);
                            userStorage.setAccountType(getContractType(PerpetualContractFragment.this));
                        }
                        getOrderRecordAdapter(PerpetualContractFragment.this).setNewData(getPositions(PerpetualContractFragment.this));
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        getBinding(PerpetualContractFragment.this).refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Cancels an order through the endpoint for the current contract type. Positions and risk data
     * reload only when the reply text reports success.
     */
    private void cancelStopLossProfit(String id, String type, String symbol) {
        contractApi.cancelOrder(getContractTypeCode(), id, "USDT").compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String result2) {
                        if (result2.contains("suc") || result2.contains("成功")) {
                            showMessage(getString(R.string.withdraw_scuc));
                            refreshPositionList(PerpetualContractFragment.this);
                            loadRiskData(PerpetualContractFragment.this, type, symbol);
                        }
                    }
                });
    }

    /**
     * These static accessors let the anonymous subscribers reach private state through a fragment
     * reference.
     */
    public static ArrayList<UserStorage> getPositions(PerpetualContractFragment fragment) {
        return fragment.positions;
    }

    /**
     * Stores the given list itself, not a copy, and returns that same list.
     */
    public static ArrayList<UserStorage> setPositions(PerpetualContractFragment fragment, ArrayList<UserStorage> list) {
        fragment.positions = list;
        return list;
    }

    public static Context getFragmentContext(PerpetualContractFragment fragment) {
        return fragment.mContext;
    }

    /**
     * Returns the same context as getFragmentContext.
     */
    public static Context getPopupContext(PerpetualContractFragment fragment) {
        return fragment.mContext;
    }

    public static ContractOrderRecordAdapter getOrderRecordAdapter(PerpetualContractFragment fragment) {
        return fragment.orderRecordAdapter;
    }

    public static QuickPopup getOrderPopup(PerpetualContractFragment fragment) {
        return fragment.orderPopup;
    }

    public static void callUpdateOperatePanel(PerpetualContractFragment fragment, boolean z, boolean z1) {
        fragment.updateOperatePanel(z, z1);
    }

    public static void callRefreshAccountSummary(PerpetualContractFragment fragment) {
        fragment.refreshAccountSummary();
    }


}
