package io.orange.exchange.module.main.contract;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.jalnedor.common.data.bean.request.AddPositionRequest;
import com.jalnedor.common.data.bean.response.FixedOrderInfo;
import com.jalnedor.common.data.bean.response.SocketContractAccount;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.ApiFunc1;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.databinding.FragmentPerpetualContractBinding;
import io.orange.exchange.module.contract.PositionShareUtils;
import io.orange.exchange.mvp.dialog.popup.MultiOptionsBottomPopup;
import io.orange.exchange.mvp.dialog.popup.UnwindOrderConfirmPopup;
import io.orange.exchange.mvp.entity.request.BaseSymbolVO;
import io.orange.exchange.mvp.entity.request.CancelOrderVo;
import io.orange.exchange.mvp.entity.request.ContractDoorder;
import io.orange.exchange.mvp.entity.request.FixAccountDoorderVo;
import io.orange.exchange.mvp.entity.request.PlanOrderVo;
import io.orange.exchange.mvp.entity.request.PlanOrderVoAll;
import io.orange.exchange.mvp.entity.response.UserAuthority;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.HomeApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity;
import io.orange.exchange.mvp.ui.mine.TransAssetActivity;
import io.orange.exchange.utils.RxUtils;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * Perpetual contract trading screen. Every request below picks its endpoint in the same order:
 * simulation account first, then full-follow account, and only then contractType. So contractType
 * matters only for the normal account.
 */
public class PerpetualContractFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {
    private UnwindOrderConfirmPopup unwindConfirmPopup;
    private StopProfitLossPopup stopProfitLossPopup;

    private FragmentPerpetualContractBinding binding = null;
    private ContractOrderRecordAdapter orderRecordAdapter;

    private SocketContractAccount.TickerBean ticker;
    private double availableBalance = 0.0d;
    private double amount = 0.0d;
    private List<String> leverageOptions = new ArrayList<>();
    private String currentSymbol2;

    public String symbol = "";
    public String currentSymbol;
    /**
     * Defaults used until the user picks a leverage or a side; direction is sent verbatim in order
     * requests.
     */
    private String leverage = "100";
    private String direction = "RISE";
    /**
     * 0 routes to the cross endpoints. placeOrder sends only 1 to the fixed endpoints, while the
     * other methods send every non-zero value there. 3 and 4 have their own add-position
     * endpoints.
     */
    private int contractType = 0;
    private int loadCount = 0;
    private int tabIndex = 0;
    private boolean autoRefresh = false;
    private int orderType = 0;          // 0 市价，其他为限价
    private String inputText = "";
    private int leverageIndex = 0;
    private String quantityInput = "";

    private UserAuthority userAuthority;
    private QuickPopup orderPopup;
    private QuickPopup confirmPopup;

    private HomeApi homeApi;
    private ContractApi contractApi;
    private AppComponent appComponent;
    private MineApi mineApi;
    private UserInfo userInfo;

    private LinearLayoutManager layoutManager;
    private List<String> assetTypes = new ArrayList<>();
    private HandicapListHelper handicapHelper = null;

    /**
     * The third argument is forwarded as the remark field of the request, whatever name the caller
     * gives it.
     */
    private void placeOrder(String volume, String assetName, String remark) {
        String tradeType;
        if (orderType == 0) {
            tradeType = "MARKET";
        } else {
            tradeType = "LIMIT";
        }
        // The unit flag follows the user's display unit: "PRICE" when contracts are shown in USDT,
        // "AMOUNT" otherwise.
        String isContractUint = SmartSpUtil.isContractUnitUsdt() ? "PRICE" : "AMOUNT";
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            contractApi.simulationDoOrder(new ContractDoorder(volume, symbol, direction, tradeType, assetName, remark, quantityInput, inputText, "USDT", volume, isContractUint)).compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                @Override
                public void onNext(String result) {
                    // The success toast depends on the response text containing "suc" or "成功". The
                    // list is refreshed either way, so a non-matching reply still updates the
                    // screen.
                    if (result.contains("suc") || result.contains("成功")) {
                        ToastUtils.showShort(getString(io.orange.exchange.R.string.order_success));
                    }
                    refreshCoinList(PerpetualContractFragment.this);
                }
            });
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            contractApi.fullFollowDoOrder(new ContractDoorder(volume, symbol, direction, tradeType, assetName, remark, quantityInput, inputText, "USDT", volume, isContractUint)).compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                @Override
                public void onNext(String result) {
                    if (result.contains("suc") || result.contains("成功")) {
                        ToastUtils.showShort(getString(io.orange.exchange.R.string.order_success));
                    }
                    refreshCoinList(PerpetualContractFragment.this);
                }
            });
        } else if (contractType == 1) {
            // The input state is reset before the request and only for the normal account. The key
            // depends on orderType: 0 gives the market key, any other value gives the limit key.
            resetInputState(orderType == 0 ? "fixed_open" : "fixed_limit_open");
            // With no stored user the fixed order is never sent, and nothing is shown to the user.
            if (ObjectUtils.isNotEmpty(userInfo)) {
                // The fixed endpoint returns a typed FixedOrderInfo through ApiFunc, so any onNext
                // counts as success and the toast is unconditional.
                contractApi.fixedDoOrder(new FixAccountDoorderVo(volume, symbol, direction, assetName, remark, tradeType, quantityInput, inputText, "USDT", "", userInfo.getUserId(), "", volume, isContractUint)).compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<FixedOrderInfo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(FixedOrderInfo result) {
                        ToastUtils.showShort(getString(io.orange.exchange.R.string.order_success));
                        refreshCoinList(PerpetualContractFragment.this);
                    }
                });
            }
        } else {
            resetInputState(orderType == 0 ? "cross_open" : "cross_limit_open");
            contractApi.crossDoOrder(new ContractDoorder(volume, symbol, direction, tradeType, assetName, remark, quantityInput, inputText, "USDT", volume, isContractUint)).compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                @Override
                public void onNext(String result) {
                    if (result.contains("suc") || result.contains("成功")) {
                        ToastUtils.showShort(getString(io.orange.exchange.R.string.order_success));
                    }
                    refreshCoinList(PerpetualContractFragment.this);
                }
            });
        }
    }

    /**
     * tabIndex 0 must stay in step with refreshByTab, which reloads this same list for index 0.
     * Load-more is turned off for this tab. The adapter check covers the time before the list
     * adapter exists.
     */
    private void showAllPositionsTab() {
        tabIndex = 0;
        binding.listLayout.allList.setVisibility(View.VISIBLE);
        binding.listLayout.openList.setVisibility(View.INVISIBLE);
        binding.listLayout.closeList.setVisibility(View.INVISIBLE);
        binding.listLayout.allButton.setSelected(true);
        binding.listLayout.openButton.setSelected(false);
        binding.listLayout.closeButton.setSelected(false);
        loadPositionList2();
        binding.listLayout.unwindText.setText(getString(io.orange.exchange.R.string.all_unwind));
        if (orderRecordAdapter != null) {
            orderRecordAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Static bridges that take the fragment explicitly, so code outside this class can reach its
     * private state and methods.
     */
    public static SocketContractAccount.TickerBean getTicker(PerpetualContractFragment $this) {
        return $this.ticker;
    }

    /**
     * Exposes the live leverage list itself, not a copy; callers that modify it change what this
     * fragment shows.
     */
    public static List getItemList(PerpetualContractFragment $this) {
        return $this.leverageOptions;
    }

    /**
     * Plan orders are always sent as "PLAN_MARKET". The fixed endpoint takes PlanOrderVo while the
     * others take PlanOrderVoAll, with the same arguments.
     */
    private void placePlanOrder(String volume, String assetName, String leverage) {
        String isContractUint = SmartSpUtil.isContractUnitUsdt() ? "PRICE" : "AMOUNT";
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            observable = contractApi.simulationPlanOrder(new PlanOrderVoAll(volume, direction, assetName, "", leverage, "PLAN_MARKET", symbol, "USDT", volume, isContractUint));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            observable = contractApi.fullFollowPlanOrder(new PlanOrderVoAll(volume, direction, assetName, "", leverage, "PLAN_MARKET", symbol, "USDT", volume, isContractUint));
        } else {
            // Here any contractType other than 0 goes to the fixed endpoint.
            observable = contractType == 0 ?
                    contractApi.crossPlanOrder(new PlanOrderVoAll(volume, direction, assetName, "", leverage, "PLAN_MARKET", symbol, "USDT", volume, isContractUint)) : contractApi.fixedPlanOrder(new PlanOrderVo(volume, direction, assetName, "", leverage, "PLAN_MARKET", symbol, "USDT", volume, isContractUint));
        }
        observable.compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(String result) {
                if (result.contains("suc") || result.contains("成功")) {
                    ToastUtils.showShort(getString(io.orange.exchange.R.string.order_success));
                }
                refreshCoinList(PerpetualContractFragment.this);
            }
        });
    }

    private void showForceUnwindPriceTip() {
        QuickPopup orderPopup = QuickPopupBuilder.with(requireContext())
                .contentView(io.orange.exchange.R.layout.item_rate_detail_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();
        TextView textView = orderPopup.findViewById(com.mix.app.R.id.tvSure);
        TextView titleTextView = orderPopup.findViewById(io.orange.exchange.R.id.tvRateTitle);
        TextView rulesView = orderPopup.findViewById(io.orange.exchange.R.id.tvRateDesc);
        titleTextView.setText(getString(io.orange.exchange.R.string.forceunwindprice));
        rulesView.setText(getString(io.orange.exchange.R.string.forcetips));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPopup.dismiss();
            }
        });
    }

    public static SocketContractAccount.TickerBean setTicker(PerpetualContractFragment $this, SocketContractAccount.TickerBean tickerBean) {
        return $this.ticker = tickerBean;
    }

    public static void submitPlanOrder(PerpetualContractFragment $this, String volume, String assetName, String leverage) {
        $this.placePlanOrder(volume, assetName, leverage);
    }

    /**
     * refresh is forwarded to applySchedulers. The pull-to-refresh indicator is finished on both
     * success and error so it never stays spinning.
     */
    private void fetchAccountRisk(boolean refresh) {
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            observable = contractApi.simulationAccountInfo(new BaseSymbolVO("USDT"));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            observable = contractApi.fullFollowAccountInfo(new BaseSymbolVO("USDT"));
        } else {
            observable = contractType == 0 ? contractApi.crossAccountInfo(new BaseSymbolVO("USDT")) : contractApi.fixedAccountInfo("USDT", "");
        }
        observable.compose(RxUtils.applySchedulers(PerpetualContractFragment.this, refresh))
                .map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<SocketContractAccount.TickerBean>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(SocketContractAccount.TickerBean data) {
                getBinding(PerpetualContractFragment.this).refreshLayout.finishRefresh();
                // The server sends the risk rate as a fraction: "0.0523" is multiplied to 5.23
                // before formatting, and "%" is appended. Null or empty shows "--". A non-numeric
                // string makes the Double constructor throw.
                String symbolRate = data.getRiskRate();
                if (ObjectUtils.isNotEmpty(symbolRate)) {
                    symbolRate = MoneyUtils.splitMoney2ExZeroNew(new Double(symbolRate) * 100d) + "%";
                    getBinding(PerpetualContractFragment.this).handicapLayout.riskRateText.setText(symbolRate);
                } else {
                    getBinding(PerpetualContractFragment.this).handicapLayout.riskRateText.setText("--");
                }
                // The fresh ticker is stored before the ticker views are redrawn.
                setTicker(PerpetualContractFragment.this, data);
                refreshTickerViews(PerpetualContractFragment.this);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                getBinding(PerpetualContractFragment.this).refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Confirming sends a close order with the four take-profit and stop-loss values. The popup's
     * cancel listener closes the position through closePositionOrder instead of just dismissing.
     */
    private void showStopProfitLossPopup(UserStorage userStorage) {
        stopProfitLossPopup = new StopProfitLossPopup(mContext, contractType)
                .setUserStorage(userStorage)
                .setConfirmListener((profitPrice, profitTrigger, lossPrice, lossTrigger) -> {
                    sendCloseOrder(userStorage, profitPrice, profitTrigger, lossPrice, lossTrigger);
                })
                .setCancelListener((data, askPrice, bidPrice) -> {
                    closePositionOrder(data, askPrice, bidPrice);
                });

        // Only the popup's own buttons can close it; outside touches, back and drag are ignored.
        // It is destroyed on dismiss, so each call builds a new instance.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .enableDrag(false)
                .asCustom(stopProfitLossPopup)
                .show();
    }

    public static double getAvailableBalance(PerpetualContractFragment $this) {
        return $this.availableBalance;
    }

    public static void submitOrder(PerpetualContractFragment $this, String volume, String assetName, String leverage) {
        $this.placeOrder(volume, assetName, leverage);
    }

    private void showProfitLossDescPopup() {
        QuickPopup orderPopup = QuickPopupBuilder.with(requireContext())
                .contentView(io.orange.exchange.R.layout.item_rate_detail_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();
        TextView textView = orderPopup.findViewById(com.mix.app.R.id.tvSure);
        TextView titleTextView = orderPopup.findViewById(io.orange.exchange.R.id.tvRateTitle);
        TextView rulesView = orderPopup.findViewById(io.orange.exchange.R.id.tvRateDesc);
        titleTextView.setText(getString(io.orange.exchange.R.string.stop_profit_stop_loss));
        textView.setText(getString(io.orange.exchange.R.string.iknowit));
        rulesView.setText(getString(io.orange.exchange.R.string.account_profitloss_desc1));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPopup.dismiss();
            }
        });
    }

    public static double setAvailableBalance(PerpetualContractFragment $this, double balance) {
        return $this.availableBalance = balance;
    }

    public static void addPosition(PerpetualContractFragment $this, String remark, String assetName) {
        $this.increasePosition(remark, assetName);
    }

    /**
     * 0 is the all-positions list, 1 the open-position list and 2 the order list. Any other index
     * refreshes nothing.
     */
    private void refreshByTab() {
        switch (tabIndex) {
            case 0:
                loadPositionList2();
                break;
            case 1:
                loadPositionList();
                break;
            case 2:
                fetchOrderList(false);
                break;
        }
    }

    /**
     * Item positions are fixed: 0 opens deposit and 1 opens asset transfer for the current
     * contract type. Other positions do nothing, so assetTypes must keep that order.
     */
    private void showOptionsPopup() {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(new MultiOptionsBottomPopup(mContext).setOptions(assetTypes)
                        .setItemClickListener(new MultiOptionsBottomPopup.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if (position == 0) {
                            ChargeCoinActivity.Companion.launch(requireActivity());
                        } else if (position == 1) {
                            TransAssetActivity.Companion.launch(requireActivity(), getContractType(PerpetualContractFragment.this));
                        }
                    }
                }))
                .show();
    }

    public static String getPositionLabel(PerpetualContractFragment $this) {
        return $this.buildPositionLabel();
    }

    public static void requestClosePosition(PerpetualContractFragment $this, String remark, String assetName) {
        $this.closePosition(remark, assetName);
    }

    /**
     * The assetName string is parsed as a number and used for two request fields. A null or
     * non-numeric value throws before any request is made. Currency "usdt" and unit "AMOUNT" are
     * fixed here, whatever the display unit setting.
     */
    private void increasePosition(String volume, String assetName) {
        Observable observable;
        if (contractType == 3) {
            observable = contractApi.addPositionForContractType3(new AddPositionRequest(Double.parseDouble(assetName), "usdt", Double.parseDouble(assetName), "AMOUNT", volume));
        } else if (contractType == 4) {
            observable = contractApi.addPositionForContractType4(new AddPositionRequest(Double.parseDouble(assetName), "usdt", Double.parseDouble(assetName), "AMOUNT", volume));
        } else {
            observable = contractApi.addPositionDefault(new AddPositionRequest(Double.parseDouble(assetName), "usdt", Double.parseDouble(assetName), "AMOUNT", volume));
        }
        observable.compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String result) {
                        // The add-position popup is dismissed on any reply. The success toast
                        // still depends on the reply text.
                        getAddPositionPopup(PerpetualContractFragment.this).dismiss();
                        if (result.contains("suc") || result.contains("成功")) {
                            ToastUtils.showShort(getString(io.orange.exchange.R.string.string_increased_position_successfully));
                        }
                        refreshCoinList(PerpetualContractFragment.this);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void sharePosition(UserStorage userStorage) {
        // Without a profit-and-loss value there is nothing to share.
        String symbolRate = userStorage.getProfitAndLoss();
        if (symbolRate == null) {
            return;
        }
        // A negative profit (its text contains "-") shares with currentSymbol2, otherwise
        // currentSymbol. This local hides the symbol field.
        String symbol = symbolRate.contains("-") ? currentSymbol2 : currentSymbol;
        // Kept in the orderPopup field, replacing any earlier popup reference.
        orderPopup = PositionShareUtils.INSTANCE.createFragmentSharePopup(this, userStorage, symbol);
    }

    public static double calcRatio(PerpetualContractFragment $this, double a, double b) {
        return $this.calculateAmount(a, b);
    }

    public static int getTabIndex(PerpetualContractFragment $this) {
        return $this.tabIndex;
    }

    /**
     * Only the normal-account branches reset the input state, with limit-close keys chosen by
     * contractType.
     */
    private void cancelOpenOrder(String orderId) {
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            observable = contractApi.simulationCancelOrder(new CancelOrderVo(orderId));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            observable = contractApi.fullFollowCancelOrder(new CancelOrderVo(orderId));
        } else if (contractType == 0) {
            resetInputState("cross_limit_close");
            observable = contractApi.crossCancelOrder(new CancelOrderVo(orderId));
        } else {
            resetInputState("fixed_limit_close");
            observable = contractApi.fixedCancelOrder(new CancelOrderVo(orderId));
        }
        observable.compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(String deTring) {
                // The server's reply text is shown to the user as is.
                ToastUtils.showShort(deTring);
                refreshOrderButtons(PerpetualContractFragment.this);
                setContractReady(PerpetualContractFragment.this, false);
            }
        });
    }

    /**
     * Confirming closes the dialog and then applies the given storage data to the account. Cancel
     * only closes it.
     */
    private void showFollowUnwindDialog(UserStorage data) {
        QuickPopup orderPopup = QuickPopupBuilder.with(requireContext())
                .contentView(io.orange.exchange.R.layout.popup_follow_unwind_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();
        TextView textView = orderPopup.findViewById(com.mix.app.R.id.tvSure);
        TextView cancelTextView = orderPopup.findViewById(io.orange.exchange.R.id.tvCancel);
        TextView titleTextView = orderPopup.findViewById(com.mix.app.R.id.tvTitle);
        TextView rulesView = orderPopup.findViewById(io.orange.exchange.R.id.tvDesc);
        titleTextView.setText(getString(io.orange.exchange.R.string.back_addorder));
        rulesView.setText(getString(io.orange.exchange.R.string.ensure_reverseorder));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPopup.dismiss();
                applyStorageAccount(PerpetualContractFragment.this, data);
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPopup.dismiss();
            }
        });
    }

    public static void updateValues(PerpetualContractFragment $this, double a, double b) {
        $this.applyValues(a, b);
    }

    public static void reloadPositions(PerpetualContractFragment $this) {
        $this.refreshAccountMode();
    }

    /**
     * Unlike cancelOpenOrder, no input state is reset here. A reply disables trading instead of
     * refreshing the order buttons.
     */
    private void cancelPositionOrder(String orderId) {
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            observable = contractApi.simulationCancelPositionOrder(new CancelOrderVo(orderId));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            observable = contractApi.fullFollowCancelPositionOrder(new CancelOrderVo(orderId));
        } else if (contractType == 0) {
            observable = contractApi.crossCancelPositionOrder(new CancelOrderVo(orderId));
        } else {
            observable = contractApi.fixedCancelPositionOrder(new CancelOrderVo(orderId));
        }
        observable.compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(String deTring) {
                ToastUtils.showShort(deTring);
                setTradeEnabled(PerpetualContractFragment.this, false);
            }
        });
    }

    private void showUnwindConfirm(UserStorage data) {
        // Amount and entry price are formatted for the position's coin. Leverage and current price
        // go through String.valueOf unformatted.
        unwindConfirmPopup = new UnwindOrderConfirmPopup(mContext)
                .setData(contractType,
                        data.cfdCurrency,
                        data.cfdApplyType,
                        String.valueOf(data.leveraged),
                        MoneyUtils.splitAmountByCoin(data.amount, data.cfdCurrency),
                        data.profitAndLoss,
                        MoneyUtils.splitMoneyByCoin(data.positionPrice, data.cfdCurrency),
                        String.valueOf(data.currentPrice))
                .setConfirmListener(item -> placeOrderFromStorage(item));
        new XPopup.Builder(mContext)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(unwindConfirmPopup)
                .show();
    }

    public static void refreshAccountInfo2(PerpetualContractFragment $this) {
        $this.refreshByAuthority();
    }

    public static void refreshAccountView(PerpetualContractFragment $this) {
        $this.cancelAllPlanOrders();
    }
}
