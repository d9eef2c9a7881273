package io.orange.exchange.module.main.contract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.jalnedor.common.data.bean.response.SocketCoinInfo;
import com.jalnedor.common.data.bean.response.SocketContractAccount;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.EditTextUtils;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.ApiFunc1;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.databinding.FragmentPerpetualContractBinding;
import io.orange.exchange.manager.SocketMsgManager;
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup;
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup;
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup;
import io.orange.exchange.mvp.dialog.popup.UnwindOrderConfirmPopup;
import io.orange.exchange.mvp.entity.request.EmptyJson;
import io.orange.exchange.mvp.entity.request.UnwindVo;
import io.orange.exchange.mvp.entity.response.FixUnwindRes;
import io.orange.exchange.mvp.entity.response.LimitPlanNum;
import io.orange.exchange.mvp.entity.response.MainCoin;
import io.orange.exchange.mvp.entity.response.RiskForCalculator;
import io.orange.exchange.mvp.entity.response.UserAuthority;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.HomeApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.ui.main.market.MarketDataManager;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.RxUtils;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class PerpetualContractFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    private SocketContractAccount.TickerBean ticker;
    private RiskForCalculator riskCalculator;
    private CoinListDrawerPopup coinListDrawerPopup;
    private StopProfitLossPopup stopProfitLossPopup;
    private ClosePositionPopup closePositionPopup;
    private AddPositionPopup addPositionPopup;
    private UnwindOrderConfirmPopup unwindOrderConfirmPopup;
    private AppComponent appComponent;
    private ContractApi contractApi;
    private HomeApi homeApi;
    private MineApi mineApi;
    private UserInfo userInfo;
    private UserAuthority userAuthority;
    private QuickPopup typePopup;
    private QuickPopup unitPopup;
    private String selectedType;
    private String selectedUnit;
    private LinearLayoutManager layoutManager;
    private QuickPopup tipPopup;
    private ContractOrderRecordAdapter orderRecordAdapter;
    private FragmentPerpetualContractBinding binding = null;
    private String currentValue = "0";
    private double availableBalance = 0.0D;
    private double amount = 0.0D;
    private ArrayList<String> typeList = new ArrayList<>();
    private ArrayList<String> unitList = new ArrayList<>();
    private String pendingValue = "";
    private String lastValue = "";
    private List<String> titles = new ArrayList<>();
    private ArrayList<UserStorage> storageList = new ArrayList<>();
    private boolean isFirstLoad = true;
    public String symbol = "";
    private String leverage = "100";
    private String direction = "RISE";
    /**
     * 0 selects the cross endpoints and sockets. Other methods test for 1 or for non-zero to
     * choose fixed.
     */
    private int contractType = 0;
    private boolean isRefreshing = false;
    private ArrayList<MainCoin> mainCoins = new ArrayList<>();
    private ArrayList<SocketCoinInfo.TickerBean> tickerList = new ArrayList<>();
    private ArrayList<String> symbolList = new ArrayList<>();
    private int selectedIndex = 0;
    private int lastIndex = 0;
    private boolean isExpanded = false;
    private List<String> tabTitles = new ArrayList<>();
    private int tabIndex = 0;
    private int subTabIndex = 0;
    private boolean hasLoaded = false;
    private List<String> filterTitles = new ArrayList<>();
    private boolean isSwitching = false;
    private boolean firstResume = true;
    private HandicapListHelper handicapHelper = null;

    public static void callStepPriceInput(PerpetualContractFragment fragment, EditText text, String value, boolean enabled) {
        fragment.stepPriceInput(text, value, enabled);
    }

    public static RiskForCalculator setRiskCalculator(PerpetualContractFragment fragment, RiskForCalculator calculator) {
        fragment.riskCalculator = calculator;
        return calculator;
    }

    /**
     * Keeps amount (a 0–100 percent) and availableBalance in step with the amount field. Empty
     * text resets both to zero.
     */
    private void initAmountInput() {
        EditTextUtils.formatAmount(binding.operateLayout.amountEdit, symbol, contractType, new EditTextUtils.OnFormatDecimalListener() {
            @Override
            public void onTextChanged(String result) {

                if (ObjectUtils.isNotEmpty(result)) {
                    String balanceStr = getTicker(PerpetualContractFragment.this).getUsableAmount();
                    // When the usable balance string is empty, amount keeps its previous value,
                    // but the seek bar below is still set from it.
                    if (ObjectUtils.isNotEmpty(balanceStr)) {
                        double balance = Double.parseDouble(balanceStr);

                        if (SmartSpUtil.isContractUnitUsdt()) {
                            setAvailableBalance(PerpetualContractFragment.this, Double.parseDouble(result));
                            // In USDT mode the typed value is the balance to commit, and amount
                            // becomes its percentage of the usable balance. For example, 25 typed
                            // against 200 usable gives 12.5. A usable balance of zero or less
                            // yields 0 instead of a division by zero or a negative percent.
                            amount = !(balance <= 0.0) ? getAvailableBalance(PerpetualContractFragment.this) * 100 / balance : 0.00;
                        } else {
                            // In the other unit the typed quantity is measured against the maximum
                            // quantity calcRatio derives from the balance and the position label.
                            // The committed balance is then derived back from that percentage. For
                            // example, 3 typed against a maximum of 12 gives 25, and with 200
                            // usable the committed balance is 50.
                            double resultAmount = Double.parseDouble(result);

                            String totalStr = getPositionLabel(PerpetualContractFragment.this);
                            double availableAmount = calcRatio(PerpetualContractFragment.this, balance, Double.parseDouble(totalStr));
                            amount = !(availableAmount <= 0.0) ? resultAmount * 100 / availableAmount : 0.00;

                            setAvailableBalance(PerpetualContractFragment.this, amount * balance / 100);
                        }

                    }

                    if (!isLoadingDone(PerpetualContractFragment.this))
                        getBinding(PerpetualContractFragment.this).operateLayout.amountSeekBar.setProgress((float) amount);

                } else {
                    setAvailableBalance(PerpetualContractFragment.this, 0.0);
                    amount = 0.00;

                    if (!isLoadingDone(PerpetualContractFragment.this))
                        getBinding(PerpetualContractFragment.this).operateLayout.amountSeekBar.setProgress((float) amount);
                }


            }
        });
    }

    /**
     * Closes one position through the endpoint for the current account type. Simulation and
     * full-follow are checked first, so contractType only decides between cross and fixed for real
     * accounts. On success a MARKET stop order is sent with the position's amount, its
     * getLeveraged value as the price, and the opposite direction. A null or empty position does
     * nothing.
     */
    private void unwindPosition(UserStorage mSelectStorage) {
        if (ObjectUtils.isNotEmpty(mSelectStorage)) {
            final String amount = String.valueOf(mSelectStorage.getAmount());
            final String openOrderNo = mSelectStorage.getOrderNo();
            final String price = String.valueOf(mSelectStorage.getLeveraged());
            final String contractCode = mSelectStorage.getCfdCurrency();
            final String direction = mSelectStorage.getCfdApplyType();
            if (SmartSpUtil.getAccountTypeIsSimulation()) {
                contractApi.simulationUnwind(new UnwindVo(amount, openOrderNo, "USDT")).compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String json) {
                        showMessage(getString(R.string.unwind_suc));

                        // This is the side opposite the closed position: RISE becomes FALL, and
                        // any other value becomes RISE.
                        String direction1 = "RISE".equals(direction) ? "FALL" : "RISE";

                        sendStopOrder(PerpetualContractFragment.this, amount, price, "MARKET", contractCode, direction1);
                    }
                });
            } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
                contractApi.followUnwind(new UnwindVo(amount, openOrderNo, "USDT")).compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String json) {
                        showMessage(getString(R.string.unwind_suc));

                        String direction1 = "RISE".equals(direction) ? "FALL" : "RISE";

                        sendStopOrder(PerpetualContractFragment.this, amount, price, "MARKET", contractCode, direction1);
                    }
                });
            } else {
                if (contractType == 0) {
                    // The input state is reset before the request is sent, so it is reset even if
                    // the close fails.
                    resetInputState("cross_close");

                    contractApi.crossUnwind(new UnwindVo(amount, openOrderNo, "USDT")).compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String json) {
                            String direction1 = "RISE".equals(direction) ? "FALL" : "RISE";


                            // In cross mode the follow-up stop order is sent before the success
                            // message, the reverse of the other branches.
                            sendStopOrder(PerpetualContractFragment.this, amount, price, "MARKET", contractCode, direction1);

                            showMessage(getString(R.string.unwind_suc));
                        }
                    });

                } else {
                    resetInputState("fixed_close");
                    // The fixed close sends an empty amount, so only openOrderNo identifies the
                    // position. Its body maps through ApiFunc into FixUnwindRes, while the other
                    // branches use ApiFunc1 and a String.
                    contractApi.fixedUnwind(new UnwindVo("", openOrderNo, "USDT")).compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<FixUnwindRes>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(FixUnwindRes res) {
                            showMessage(getString(R.string.unwind_suc));
                            String direction1 = "RISE".equals(direction) ? "FALL" : "RISE";

                            sendStopOrder(PerpetualContractFragment.this, amount, price, "MARKET", contractCode, direction1);
                        }
                    });
                }
            }

        }
    }

    public static void callFetchAccountRisk(PerpetualContractFragment fragment, boolean enabled) {
        fragment.fetchAccountRisk(enabled);
    }

    public static ArrayList getTickerList(PerpetualContractFragment fragment) {
        return fragment.tickerList;
    }

    private void initInputFormatters() {
        initAmountInput();
        initPriceInput();
        EditTextUtils.formatPrice(binding.operateLayout.priceEdit, symbol);
        EditTextUtils.formatPrice(binding.operateLayout.stopPriceEdit, symbol);
    }

    /**
     * Uses the position's own currency, not the current symbol. There is no fixed-contract branch
     * here: outside simulation and full-follow, getRiskForCalculator is called whatever
     * contractType is. The close popup opens only after the minimum trade limit arrives.
     */
    private void loadMinTradeLimit(UserStorage mSelectStorage) {

        final String staHolding = mSelectStorage.getCfdCurrency();

        (SmartSpUtil.getAccountTypeIsSimulation() ? contractApi.getSimulationRiskForCalculator("USDT", staHolding)
                : SmartSpUtil.getAccountTypeIsFullFollow() ? contractApi.getFollowRiskForCalculator("USDT", staHolding)
                : contractApi.getRiskForCalculator("USDT", staHolding))
                .compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(RiskForCalculator data) {
                double newVal = data.getTradeMinLimit();
                showClosePosition(PerpetualContractFragment.this, mSelectStorage, newVal);
            }

        });
    }

    public static ArrayList getTypeList(PerpetualContractFragment fragment) {
        return fragment.typeList;
    }

    public static ArrayList getSymbolList(PerpetualContractFragment fragment) {
        return fragment.symbolList;
    }

    private void initPriceInput() {

        EditTextUtils.formatPrice(binding.operateLayout.triggerPriceEdit, symbol, new EditTextUtils.OnFormatDecimalListener() {
            @Override
            public void onTextChanged(String result) {
                // Commas are stripped before parsing, so grouped input such as "1,234.5" is
                // accepted. Empty, zero or negative input resets both totals to "-- USDT". With no
                // ticker yet, the totals are left unchanged.
                if (ObjectUtils.isNotEmpty(result) && Double.parseDouble(result.replace(",", "")) > 0) {
                    if (getTicker(PerpetualContractFragment.this) == null) {
                        return;
                    }
                    String totalStr = getPositionLabel(PerpetualContractFragment.this);
                    if (ObjectUtils.isNotEmpty(totalStr)) {
                        double total = Double.parseDouble(totalStr);

                        // number is the same value as total, so updateValues receives it twice.
                        double number = total;
                        updateValues(PerpetualContractFragment.this, total, number);
                    }
                } else {
                    getBinding(PerpetualContractFragment.this).operateLayout.totalAmountText.setText("-- USDT");
                    getBinding(PerpetualContractFragment.this).operateLayout.totalValueText.setText("-- USDT");
                }


            }
        });
    }

    private void loadUserInfo() {
        mineApi.getBasicUserInfo().compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(UserInfo userInfo) {
                setUserInfo(PerpetualContractFragment.this, userInfo);

                // The user code is unbound before the user info is saved, and visibility is
                // applied only after both steps.
                RxCacheUtil.Companion.getInstance().unbindUniqueId(userInfo.getUserCode());
                RxCacheUtil.Companion.getInstance().saveUserInfo(userInfo);

                applyVisibility(PerpetualContractFragment.this, false);
            }
        });
    }

    public static void callLoadPosters(PerpetualContractFragment fragment) {
        fragment.loadPosters();
    }

    public static ArrayList getMainCoins(PerpetualContractFragment fragment) {
        return fragment.mainCoins;
    }

    /**
     * Gives the type key for getRiskForCalculatorByType. The account type wins over contractType;
     * for real accounts 0 means cross and any other value means fixed.
     */
    private String getContractType() {
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            return "mncontract";
        }
        if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            return "cfdfollow";
        }
        return contractType == 0 ? "contract" : "fixedCont";
    }

    /**
     * Unlike loadUserInfo, this binds the user id before unbinding the user code and does not
     * touch view visibility.
     */
    private void cacheUserInfo() {
        mineApi.getBasicUserInfo().compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(UserInfo userInfo) {
                setUserInfo(PerpetualContractFragment.this, userInfo);


                RxCacheUtil.Companion.getInstance().bindUniqueId(userInfo.getUserId());
                RxCacheUtil.Companion.getInstance().unbindUniqueId(userInfo.getUserCode());
                RxCacheUtil.Companion.getInstance().saveUserInfo(userInfo);
            }
        });
    }

    public static ArrayList getUnitList(PerpetualContractFragment fragment) {
        return fragment.unitList;
    }

    public static ArrayList setMainCoins(PerpetualContractFragment fragment, ArrayList list) {
        fragment.mainCoins = list;
        return list;
    }

    /**
     * Fetches risk parameters for the type key from getContractType and opens the position
     * confirmation only when the quantity reaches the minimum. Otherwise it toasts the minimum,
     * formatted for staHolding. The leverage parameter hides the field of the same name.
     */
    private void placeOrderIfAboveMin(final String price, final String amount, final String stopWin, String leverage, final String staHolding) {

        contractApi.getRiskForCalculatorByType(getContractType(), "USDT", staHolding).compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(RiskForCalculator data) {
                // A quantity equal to the minimum trade limit is accepted. amount must parse as a
                // double, or parseDouble throws inside onNext.
                if (data != null && Double.parseDouble(amount) >= data.getTradeMinLimit()) {
                    showPositionInfo(PerpetualContractFragment.this, price, amount, stopWin, leverage);
                } else {
                    ToastUtils.showShort(R.string.string_stop_quantity_filter_min, MoneyUtils.splitAmountByCoin(data.getTradeMinLimit(), staHolding), staHolding);
                }

            }

        });
    }

    // Opens the account and position socket channels for the current account type
    private void subscribeAccountSockets() {
        // Exactly one account and position channel pair is opened. Simulation and full-follow take
        // precedence over contractType.
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            SocketMsgManager.subscribeSimulationAccount();
            SocketMsgManager.subscribeSimulationPosition();
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            SocketMsgManager.subscribeFollowAccount();
            SocketMsgManager.subscribeFollowPosition();
        } else if (contractType == 1) {
            SocketMsgManager.subscribeFixedAccount();
            SocketMsgManager.subscribeFixedPosition();
        } else {
            SocketMsgManager.subscribeCrossAccount();
            SocketMsgManager.subscribeCrossPosition();
        }
    }

    public static void callFetchPosters(PerpetualContractFragment fragment) {
        fragment.fetchPosters();
    }

    public static CoinListDrawerPopup getCoinListDrawerPopup(PerpetualContractFragment fragment) {
        return fragment.coinListDrawerPopup;
    }

    /**
     * No request is made for an empty symbol. A successful reply replaces riskCalculator; a failed
     * one leaves the previous value in place.
     */
    private void loadRiskForCalculator() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        (SmartSpUtil.getAccountTypeIsSimulation() ? contractApi.getSimulationRiskForCalculator("USDT", symbol)
                : SmartSpUtil.getAccountTypeIsFullFollow() ? contractApi.getFollowRiskForCalculator("USDT", symbol)
                : contractType == 1 ? contractApi.getFixedRiskForCalculator("USDT", symbol)
                : contractApi.getRiskForCalculator("USDT", symbol))
                .compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(RiskForCalculator data) {
                riskCalculator = data;
            }
        });
    }

    public static double getAmount(PerpetualContractFragment fragment) {
        return fragment.amount;
    }

    public static String callFindDepthLevel(PerpetualContractFragment fragment) {
        return fragment.findDepthLevel();
    }

    /**
     * mainCoins symbols are upper-cased before the exact comparison, so symbol must already be
     * upper case to match. Otherwise, or when the symbol is empty, the market data ticker for
     * getCollectType is used. Returns null when neither source has it.
     */
    private String findDepthLevel() {
        if (!TextUtils.isEmpty(symbol))
            if (!mainCoins.isEmpty()) {
                for (MainCoin item : mainCoins) {
                    if (item.getSymbol().toUpperCase().equals(symbol)) {
                        return item.getDepthLevel();
                    }
                }
            }
        SocketCoinInfo.TickerBean ticker = MarketDataManager.Companion.getInstanceLazy().findTicker(getCollectType(), symbol);
        return ticker != null ? ticker.depthLevel : null;
    }

    /**
     * mode 1 explains account equity; any other value explains unrealized profit.
     */
    private void showRateDetailPopup(int mode) {
        QuickPopup popup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.item_rate_detail_new)
                .config(new QuickPopupConfig().gravity(17))
                .show();

        TextView sureBtn = (TextView) popup.findViewById(com.mix.app.R.id.tvSure);
        TextView rateTitle = (TextView) popup.findViewById(R.id.tvRateTitle);
        TextView rateDesc = (TextView) popup.findViewById(R.id.tvRateDesc);

        if (mode == 1) {
            rateTitle.setText(getString(R.string.account_equity));
            rateDesc.setText(getString(R.string.account_profits));
        } else {
            rateTitle.setText(getString(R.string.unrealizable_profit));
            rateDesc.setText(getString(R.string.profist_total));
        }

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    public static double setAmount(PerpetualContractFragment fragment, double amount) {
        fragment.amount = amount;
        return amount;
    }

    public static void callLoadRiskForCalculator(PerpetualContractFragment fragment) {
        fragment.loadRiskForCalculator();
    }

    private void loadOrderCounts() {
        (SmartSpUtil.getAccountTypeIsSimulation() ? contractApi.getSimulationLimitPlanNum(new EmptyJson(""))
                : SmartSpUtil.getAccountTypeIsFullFollow() ? contractApi.getFollowLimitPlanNum(new EmptyJson(""))
                : contractType == 0 ? contractApi.getLimitPlanNum(new EmptyJson(""))
                : contractApi.getFixedLimitPlanNum(new EmptyJson("")))
                .compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<LimitPlanNum>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(LimitPlanNum num) {
                // Counts are shown appended to the labels, for example "label(3)".
                getBinding(PerpetualContractFragment.this).orderLayout.limitOrderText
                        .setText(getString(R.string.limit_order) + "(" + num.getLimitCount() + ")");
                getBinding(PerpetualContractFragment.this).orderLayout.planOrderText
                        .setText(getString(R.string.plan_order) + "(" + num.getPlanCount() + ")");
            }
        });
    }

    /**
     * Without risk parameters this only starts loading them and does not open the popup, so the
     * user has to trigger it again once they arrive. The popup can't be closed by dragging,
     * touching outside or pressing back, and is destroyed on dismiss.
     */
    private void refreshStorageInfo(UserStorage item) {
        if (riskCalculator != null) {
            // The taker fee rate is passed to the popup.
            addPositionPopup = new AddPositionPopup(mContext).setData(item,ticker,riskCalculator.getTakerFeeRate()).setListener(new AddPositionPopup.OnClickListener() {
                @Override
                public void onConfirm(String closePrice, String addAmount) {
                    addPosition(PerpetualContractFragment.this, closePrice, addAmount);
                }
            });
            new XPopup.Builder(mContext).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true).asCustom(addPositionPopup)
                    .show();
        } else {
            loadRiskForCalculator();
        }

    }

    public static void callApplyRatioValue(PerpetualContractFragment fragment, double value, boolean enabled) {
        fragment.applyRatioValue(value, enabled);
    }

    public static void callLoadLeverageOptions(PerpetualContractFragment fragment) {
        fragment.loadLeverageOptions();
    }

    private void loadUserAuthority() {
        mineApi.getUserAuthority().compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<UserAuthority>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(UserAuthority authority) {
                // The authority is stored before the account info is refreshed.
                setUserAuthority(PerpetualContractFragment.this, authority);
                refreshAccountInfo2(PerpetualContractFragment.this);
            }
        });
    }
}
