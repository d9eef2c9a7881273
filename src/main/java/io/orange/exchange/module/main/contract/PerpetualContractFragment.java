package io.orange.exchange.module.main.contract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnedor.common.data.bean.request.AddCollectCoinInfo;
import com.jalnedor.common.data.bean.request.AddPositionRequest;
import com.jalnedor.common.data.bean.request.CloseAllFullFollowOrderRequest;
import com.jalnedor.common.data.bean.request.CollectCoinInfo;
import com.jalnedor.common.data.bean.request.RemoveCollectCoinInfo;
import com.jalnedor.common.data.bean.response.FixedOrderInfo;
import com.jalnedor.common.data.bean.response.Poster;
import com.jalnedor.common.data.bean.response.SocketCoinInfo;
import com.jalnedor.common.data.bean.response.SocketContractAccount;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.event.CancelOrderEvent;
import com.jalnedor.common.data.event.ContractOrderUnitEvent;
import com.jalnedor.common.data.event.NetworkChangeEvent;
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.EditTextUtils;
import com.jalnedor.common.utils.MoneyUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc1;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.databinding.FragmentPerpetualContractBinding;
import io.orange.exchange.kline.KLineActivity;
import io.orange.exchange.manager.BusEvent;
import io.orange.exchange.manager.RxBusUtils;
import io.orange.exchange.manager.SocketMsgManager;
import io.orange.exchange.module.contract.HistoryPositionRecordActivity;
import io.orange.exchange.module.contract.PositionRecordDetailActivity;
import io.orange.exchange.module.contract.PositionShareUtils;
import io.orange.exchange.mvp.dialog.ContractUnitUsdtTipsPopupView;
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup;
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup;
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup;
import io.orange.exchange.mvp.dialog.popup.ContractCommonFunctionsPopup;
import io.orange.exchange.mvp.dialog.popup.ContractUnitSettingPopupView;
import io.orange.exchange.mvp.dialog.popup.MultiOptionsBottomPopup;
import io.orange.exchange.mvp.dialog.popup.OrderConfirmPopup;
import io.orange.exchange.mvp.dialog.popup.UnwindOrderConfirmPopup;
import io.orange.exchange.mvp.entity.ChangeUpColor;
import io.orange.exchange.mvp.entity.LoginOut;
import io.orange.exchange.mvp.entity.OrderSuccess;
import io.orange.exchange.mvp.entity.TransAssetSuccess;
import io.orange.exchange.mvp.entity.request.BaseSymbolVO;
import io.orange.exchange.mvp.entity.request.CancelOrderVo;
import io.orange.exchange.mvp.entity.request.ContractDoorder;
import io.orange.exchange.mvp.entity.request.EmptyJson;
import io.orange.exchange.mvp.entity.request.FixAccountDoorderVo;
import io.orange.exchange.mvp.entity.request.PlanOrderAllVo;
import io.orange.exchange.mvp.entity.request.PlanOrderNum;
import io.orange.exchange.mvp.entity.request.PlanOrderVo;
import io.orange.exchange.mvp.entity.request.PlanOrderVoAll;
import io.orange.exchange.mvp.entity.request.PlanOrderlistVo;
import io.orange.exchange.mvp.entity.request.UnwindVo;
import io.orange.exchange.mvp.entity.response.FixUnwindRes;
import io.orange.exchange.mvp.entity.response.InventPoster;
import io.orange.exchange.mvp.entity.response.LimitPlanNum;
import io.orange.exchange.mvp.entity.response.LsTogether;
import io.orange.exchange.mvp.entity.response.MainCoin;
import io.orange.exchange.mvp.entity.response.RiskForCalculator;
import io.orange.exchange.mvp.entity.response.StopPopZip;
import io.orange.exchange.mvp.entity.response.UserAuthority;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.HomeApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.ui.contract.CalculatorActivity;
import io.orange.exchange.mvp.ui.contract.HangAndHistoryActivity;
import io.orange.exchange.mvp.ui.contract.PlanOrderHistoryActivity;
import io.orange.exchange.mvp.ui.main.market.CollectType;
import io.orange.exchange.mvp.ui.main.market.MarketDataManager;
import io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt;
import io.orange.exchange.mvp.ui.mine.AccountInfoActivity;
import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity;
import io.orange.exchange.mvp.ui.mine.FeeRatesActivity;
import io.orange.exchange.mvp.ui.mine.FollowBillActivity;
import io.orange.exchange.mvp.ui.mine.TransAssetActivity;
import io.orange.exchange.router.WebViewUtils;
import io.orange.exchange.utils.MyDividerItemDecoration;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.RxUtils;
import io.orange.exchange.utils.SharedPreferenceInstance;
import io.orange.exchange.utils.SpUtil;
import io.orange.exchange.websocket.response.SocketUserStorage;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * A single onClick dispatches taps by view id, and many anonymous listeners and request
 * subscribers reach private state through the static helpers. Endpoint, socket and cache choices
 * are worked out again from the SmartSpUtil account flags and contractType on each call. Changing
 * contractType through rebindSocketTopics therefore redirects every later request that branches on
 * it.
 */
public class PerpetualContractFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    /**
     * Latest account snapshot, holding usable balance, total asset, risk and profit.
     * fetchAccountRisk and account pushes set it. The summary, the available quantities, the
     * amount formatter and the slider read it. It stays null until the first load arrives.
     */
    private SocketContractAccount.TickerBean ticker;
    /**
     * Per-coin risk data loaded by loadRiskForCalculator: maker and taker fee rates, warn risk
     * rates and the trade minimum. While it is null, fee rates count as 0, warn-risk decoration of
     * list rows is skipped, and the add-position popup does not open.
     */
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
    /**
     * Data binding created in initView. Every view access goes through it, so no method that
     * touches views may run before initView.
     */
    private FragmentPerpetualContractBinding binding = null;
    private String currentValue = "0";
    /**
     * USDT margin that the current amount commits. The amount formatter, applyUsagePercent and the
     * unit switch keep it in step with the amount field and the slider.
     */
    private double availableBalance = 0.0D;
    /**
     * Slider percentage, from 0 to 100, that the typed amount works out to. The amount formatter
     * callback computes it and pushes it to the slider unless the slider is being dragged.
     */
    private double amount = 0.0D;
    private ArrayList<String> typeList = new ArrayList<>();
    private ArrayList<String> unitList = new ArrayList<>();
    private String pendingValue = "";
    private String lastValue = "";
    private List<String> titles = new ArrayList<>();
    private ArrayList<UserStorage> storageList = new ArrayList<>();
    private boolean isFirstLoad = true;
    /**
     * Coin being traded, uppercase and without the _USDT suffix (see switchCoin). It is empty
     * until a coin is chosen. loadRiskForCalculator and the margin-rate popup return early while
     * it is empty, and loadCoinList then picks the first coin.
     */
    public String symbol = "";
    /**
     * Passed unchanged as the third argument of every position-list request in loadPositionList2.
     */
    private String leverage = "100";
    /**
     * Side of the next order from the form: "RISE" for long, "FALL" for short. The two buy buttons
     * set it just before calling submitOrder, and placeOrder and placePlanOrder send it.
     */
    private String direction = "RISE";
    /**
     * Holds 0 or 1. With the simulation and follow flags it selects endpoints, socket channels,
     * the collect type and how list rows are decorated. rebindSocketTopics changes it.
     */
    private int contractType = 0;
    private boolean isRefreshing = false;
    /**
     * Coins from the last loadCoinList. It is the source of leverage options and the first source
     * of depth levels.
     */
    private ArrayList<MainCoin> mainCoins = new ArrayList<>();
    /**
     * Tickers built from mainCoins for the coin drawer and the market cache. Each coin load clears
     * and refills it.
     */
    private ArrayList<SocketCoinInfo.TickerBean> tickerList = new ArrayList<>();
    private ArrayList<String> symbolList = new ArrayList<>();
    private int selectedIndex = 0;
    private int lastIndex = 0;
    private boolean isExpanded = false;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * List tab: 0 positions, 1 limit orders, 2 plan orders. Only the three tab-show methods set
     * it. refreshByTab, the one-key actions and the post-order reloads read it.
     */
    private int tabIndex = 0;
    private int subTabIndex = 0;
    private boolean hasLoaded = false;
    private List<String> filterTitles = new ArrayList<>();
    private boolean isSwitching = false;
    /**
     * True until the first onResume, which then runs the one-time authority, poster and
     * positions-tab loads.
     */
    private boolean firstResume = true;
    /**
     * Order-book helper created in initViews. It is paused and resumed with the fragment, told of
     * every coin switch, and reports tapped prices and price updates back through two callbacks.
     */
    private HandicapListHelper handicapHelper = null;
    /**
     * Coin drawer while it is open. Coin loads, ticker pushes and favourite refreshes update it
     * only while isShow() returns true.
     */
    private CoinListDrawerPopup coinListPopup;
    /**
     * Risk notice popup. It is kept so checkRiskTip does not open a second notice and can close an
     * open one once the risk is acknowledged.
     */
    private QuickPopup quickPopup;
    /**
     * Position share popup created by sharePosition. updatePosition rewrites its close price and
     * earnings while it is showing.
     */
    private QuickPopup orderPopup;
    /**
     * Invite link for sharing a position whose profit text has no minus sign. loadPosters fills
     * it.
     */
    private String profitInviteLink;
    /**
     * Invite link for sharing a losing position. fetchPosters fills it.
     */
    private String lossInviteLink;
    private ArrayList<String> coinNameList = new ArrayList<>();
    /**
     * Stop-profit text for the next order. submitOrder copies it from etStopProfit, placeOrder
     * sends it, and clearSelection empties it.
     */
    private String inputText = "";
    /**
     * Leverage labels such as "20X" for the current coin, rebuilt by loadLeverageOptions.
     * leverageIndex points into this list.
     */
    private List<String> leverageOptions = new ArrayList<>();
    private boolean autoRefresh = false;
    /**
     * Index of the chosen leverage in leverageOptions. submitOrder reloads the options and stops
     * if this index is out of range.
     */
    private int leverageIndex = 0;
    private boolean initialized = false;
    /**
     * Order type labels in index order: market, limit, plan. initOrderTypeLists fills it, and
     * refreshOrderTypeUi shows the label at orderTypeIndex.
     */
    private List<String> orderTypes = new ArrayList<>();
    /**
     * Funding-rate popup, kept in a field so its button can dismiss it.
     */
    private QuickPopup confirmPopup;
    /**
     * Chosen order type index: 0 market, 1 limit, 2 plan. refreshOrderTypeUi copies it into
     * orderType.
     */
    private int orderTypeIndex = 0;
    /**
     * True from onResume until onPause. The ticker, account and position socket handlers drop
     * pushes while it is false.
     */
    private boolean isOneKeyMode = false;
    /**
     * Options of the balance popup in index order: deposit, then transfer. showOptionsPopup
     * branches on that order.
     */
    private List<String> assetTypes = new ArrayList<>();
    /**
     * Lightning-close confirmation while it is open. updatePosition rebinds it to fresh position
     * data.
     */
    private UnwindOrderConfirmPopup unwindConfirmPopup;
    private HandicapListHelper handicapListHelper = null;
    /**
     * Index into positions of the row whose pushed data refreshes any open position popup in
     * updatePosition.
     */
    private int loadCount = 0;
    private int orderType = 0;          // 0 市价，其他为限价
    /**
     * Stop-loss text for the next order. submitOrder copies it from etStopLoss, placeOrder sends
     * it, and clearSelection empties it.
     */
    private String quantityInput = "";
    private ArrayList<String> choices = new ArrayList<>();
    /**
     * Rows of whichever tab loaded last, whether positions, limit orders or plan orders. The
     * adapter shows this list, and the one-key button checks whether it is empty.
     */
    private ArrayList<UserStorage> positions = new ArrayList<>(); //持仓列表
    private boolean chartVisible = false;
    private boolean hasInitialized = false;
    /**
     * Price source for the cost paths. 0 reads the current price text, 1 reads etPrice, and 2
     * reads etPrice in updateOrderValues, updateAvailableAmounts and applyUsagePercent but returns
     * "0.0" from getOrderPriceText.
     */
    private int inputMode = 0;
    private boolean isVisibleToUser = false;
    /**
     * When it is 1, resetTradeInputs fills a visible price field from the order book.
     */
    private int contractKind = 0;
    private SocketContractAccount.TickerBean contractTicker;
    private RiskForCalculator riskForCalculator;
    private QuickPopup orderTypePopup;
    private QuickPopup leveragePopup;
    private String priceText;
    private String amountText;
    private QuickPopup morePopup;
    private String usdtAvailable = "0";
    private double maxOpenAmount = 0.0;
    /**
     * Last slider progress, stored by the seek callback and passed directly to applyUsagePercent.
     */
    private double seekPercent = 0.0;
    /**
     * Poster image links for profit shares. They are loaded when the list is empty at resume, at
     * refresh or at share time.
     */
    private ArrayList<String> profitPosters = new ArrayList<>();
    /**
     * Poster image links for loss shares, loaded under the same conditions as profitPosters.
     */
    private ArrayList<String> lossPosters = new ArrayList<>();
    private String takeProfitText = "";
    private String stopLossText = "";
    private List<String> coinNames = new ArrayList<>();
    private boolean needRefresh = true;
    /**
     * Set by the slider's start-tracking and stop-tracking callbacks and read by the amount
     * formatter.
     */
    private boolean isSeeking = false;
    private ArrayList<SocketCoinInfo.TickerBean> coinTickers = new ArrayList<>();
    private ArrayList<String> coinSymbols = new ArrayList<>();
    private int coinIndex = 0;
    private boolean isRequesting = false;
    private List<String> leverages = new ArrayList<>();

    /**
     * Static bridge to stepPriceInput for the step buttons. enabled true steps the value up and
     * false steps it down.
     */
    public static void callStepPriceInput(PerpetualContractFragment fragment, EditText text, String value, boolean enabled) {
        fragment.stepPriceInput(text, value, enabled);
    }

    /**
     * Setter bridge that returns the value it stored, so a caller can use the assignment inline.
     */
    public static RiskForCalculator setRiskCalculator(PerpetualContractFragment fragment, RiskForCalculator calculator) {
        fragment.riskCalculator = calculator;
        return calculator;
    }

    /**
     * Installs a formatter on etAmount, keyed by symbol and contractType. Its callback keeps
     * availableBalance and the slider percentage amount in step with the typed value. switchCoin
     * and both unit-switch handlers call it again so the formatter picks up the current coin and
     * unit.
     */
    private void initAmountInput() {
        EditTextUtils.formatAmount(binding.operateLayout.etAmount, symbol, contractType, new EditTextUtils.OnFormatDecimalListener() {
            @Override
            public void onTextChanged(String result) {

                // An empty result goes to the else branch, which zeroes both the committed balance
                // and the percentage.
                if (ObjectUtils.isNotEmpty(result)) {
                    // Before the first account load the ticker is null. The balance maths is then
                    // skipped, and amount keeps its previous value while the slider is still
                    // synced.
                    SocketContractAccount.TickerBean tickerBean = getTicker(PerpetualContractFragment.this);
                    String balanceStr = tickerBean != null ? tickerBean.getUsableAmount() : null;
                    if (ObjectUtils.isNotEmpty(balanceStr)) {
                        double balance = Double.parseDouble(balanceStr);

                        // In USDT units the typed value is itself the committed margin, and amount
                        // is its share of the usable balance. For example, 50 typed with 200
                        // usable gives 50 * 100 / 200 = 25.
                        if (SmartSpUtil.isContractUnitUsdt()) {
                            setAvailableBalance(PerpetualContractFragment.this, Double.parseDouble(result));
                            // A zero or negative balance gives 0 instead of dividing by it.
                            amount = !(balance <= 0.0) ? getAvailableBalance(PerpetualContractFragment.this) * 100 / balance : 0.00;
                        } else {
                            // In the other unit the typed quantity is measured against the maximum
                            // quantity callCalculateAmount derives from the balance and the order price text.
                            // The committed balance is then derived back from that percentage. For
                            // example, 3 typed against a maximum of 12 gives 25, and with 200
                            // usable the committed balance is 50.
                            double resultAmount = Double.parseDouble(result);

                            // getOrderPriceText returns "0.0" when no price is known.
                            // calculateAmount then returns 0, and the ternary below sets the
                            // percentage to 0.
                            String totalStr = callGetOrderPriceText(PerpetualContractFragment.this);
                            double availableAmount = callCalculateAmount(PerpetualContractFragment.this, balance, Double.parseDouble(totalStr));
                            amount = !(availableAmount <= 0.0) ? resultAmount * 100 / availableAmount : 0.00;

                            setAvailableBalance(PerpetualContractFragment.this, amount * balance / 100);
                        }

                    }

                    // While the user drags, applyUsagePercent is already writing etAmount from the
                    // slider. Setting the slider back from here would fight that drag.
                    if (!isSeeking(PerpetualContractFragment.this))
                        getBinding(PerpetualContractFragment.this).operateLayout.percentSeekBar.setProgress((float) amount);

                } else {
                    // Cleared field: nothing is committed and the slider goes back to 0.
                    setAvailableBalance(PerpetualContractFragment.this, 0.0);
                    amount = 0.00;

                    if (!isSeeking(PerpetualContractFragment.this))
                        getBinding(PerpetualContractFragment.this).operateLayout.percentSeekBar.setProgress((float) amount);
                }


            }
        });
    }

    /**
     * Reverse-open. Closes the selected position through the endpoint for the account type and, on
     * success, places a market order of the same amount in the opposite direction through the
     * five-argument placeOrder. Values are copied into final locals before the request, so the
     * callback uses the position as it was at the tap. The local direction hides the field, so the
     * reverse side comes from the position and not from the form.
     */
    private void unwindPosition(UserStorage mSelectStorage) {
        if (ObjectUtils.isNotEmpty(mSelectStorage)) {
            final String amount = String.valueOf(mSelectStorage.getAmount());
            final String openOrderNo = mSelectStorage.getOrderNo();
            final String price = String.valueOf(mSelectStorage.getLeveraged());
            final String contractCode = mSelectStorage.getCfdCurrency();
            final String direction = mSelectStorage.getCfdApplyType();
            if (SmartSpUtil.getAccountTypeIsSimulation()) {
                // Simulation accounts unwind on their own endpoint. The amount goes first and the
                // order number second in UnwindVo.
                contractApi.unwindMnContract(new UnwindVo(amount, openOrderNo, "USDT")).compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String json) {
                        showMessage(getString(R.string.unwind_suc));

                        // "RISE" flips to "FALL". Any other value, null included, flips to "RISE".
                        String direction1 = "RISE".equals(direction) ? "FALL" : "RISE";

                        placeOrder(amount, price, "MARKET", contractCode, direction1);
                    }
                });
            } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
                contractApi.unwindCfdFollow(new UnwindVo(amount, openOrderNo, "USDT")).compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String json) {
                        showMessage(getString(R.string.unwind_suc));

                        String direction1 = "RISE".equals(direction) ? "FALL" : "RISE";

                        placeOrder(amount, price, "MARKET", contractCode, direction1);
                    }
                });
            } else {
                // Ordinary cross account: the action is logged, and after success the reverse
                // order is placed before the toast.
                if (contractType == 0) {
                    resetInputState("cross_close");

                    contractApi.unwindContract(new UnwindVo(amount, openOrderNo, "USDT")).compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String json) {
                            String direction1 = "RISE".equals(direction) ? "FALL" : "RISE";


                            placeOrder(amount, price, "MARKET", contractCode, direction1);

                            showMessage(getString(R.string.unwind_suc));
                        }
                    });

                } else {
                    resetInputState("fixed_close");
                    // Fixed contracts send an empty amount and close by order number. The response
                    // goes through ApiFunc to a FixUnwindRes, not through ApiFunc1 to a String.
                    contractApi.unwindFixedOrder(new UnwindVo("", openOrderNo, "USDT")).compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<FixUnwindRes>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(FixUnwindRes res) {
                            showMessage(getString(R.string.unwind_suc));
                            String direction1 = "RISE".equals(direction) ? "FALL" : "RISE";

                            placeOrder(amount, price, "MARKET", contractCode, direction1);
                        }
                    });
                }
            }

        }
    }

    /**
     * Static bridge so listeners can reload the account. The flag becomes the loading-indicator
     * argument.
     */
    public static void callFetchAccountRisk(PerpetualContractFragment fragment, boolean enabled) {
        fragment.fetchAccountRisk(enabled);
    }

    public static ArrayList getTickerList(PerpetualContractFragment fragment) {
        return fragment.tickerList;
    }

    /**
     * Installs all four input formatters for the current symbol. switchCoin calls this after the
     * symbol changes so decimal handling follows the new coin.
     */
    private void initInputFormatters() {
        initAmountInput();
        initPriceInput();
        EditTextUtils.formatPrice(binding.operateLayout.etStopProfit, symbol);
        EditTextUtils.formatPrice(binding.operateLayout.etStopLoss, symbol);
    }

    /**
     * Loads the position coin's risk data only to read tradeMinLimit, then opens the close popup
     * with it. There is no fixed branch here: the row click handler opens the close popup for
     * fixed positions (accountType 1) directly with 0.0.
     */
    private void loadMinTradeLimit(UserStorage mSelectStorage) {

        final String staHolding = mSelectStorage.getCfdCurrency();

        (SmartSpUtil.getAccountTypeIsSimulation() ? contractApi.getMnContractRisk("USDT", staHolding)
                : SmartSpUtil.getAccountTypeIsFullFollow() ? contractApi.getCfdFollowRisk("USDT", staHolding)
                : contractApi.getContractRisk("USDT", staHolding))
                .compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(RiskForCalculator data) {
                double newVal = data.getTradeMinLimit();
                // The minimum goes to the popup as userAmount.
                showClosePositionPopupStatic(PerpetualContractFragment.this, mSelectStorage, newVal);
            }

        });
    }

    public static ArrayList getTypeList(PerpetualContractFragment fragment) {
        return fragment.typeList;
    }

    public static ArrayList getSymbolList(PerpetualContractFragment fragment) {
        return fragment.symbolList;
    }

    /**
     * On each price edit that parses to a positive value after commas are removed, recomputes the
     * long and short cost labels from getOrderPriceText. A blank or non-positive price resets both
     * labels to "-- USDT".
     */
    private void initPriceInput() {

        EditTextUtils.formatPrice(binding.operateLayout.etPrice, symbol, new EditTextUtils.OnFormatDecimalListener() {
            @Override
            public void onTextChanged(String result) {
                if (ObjectUtils.isNotEmpty(result) && Double.parseDouble(result.replace(",", "")) > 0) {
                    // Without account data the cost labels keep their old text.
                    if (getTicker(PerpetualContractFragment.this) == null) {
                        return;
                    }
                    String totalStr = callGetOrderPriceText(PerpetualContractFragment.this);
                    if (ObjectUtils.isNotEmpty(totalStr)) {
                        double total = Double.parseDouble(totalStr);

                        // Both arguments get the same price. In inputMode 1 or 2,
                        // updateOrderValues replaces them with the etPrice value anyway.
                        double number = total;
                        updateValues(PerpetualContractFragment.this, total, number);
                    }
                } else {
                    getBinding(PerpetualContractFragment.this).operateLayout.tvLongCost.setText("-- USDT");
                    getBinding(PerpetualContractFragment.this).operateLayout.tvShortCost.setText("-- USDT");
                }


            }
        });
    }

    /**
     * Reloads the user from the server, stores it in the cache, then reloads the current tab and
     * socket topics through refreshByAuthority. The static refreshData helper calls it.
     */
    private void loadUserInfo() {
        mineApi.getUserBasicInfo().compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(UserInfo userInfo) {
                setUserInfo(PerpetualContractFragment.this, userInfo);

                // The cache is updated before refreshByAuthority runs, so reads of RxCacheUtil
                // during that reload already see this user.
                RxCacheUtil.Companion.getInstance().unbindUniqueId(userInfo.getUserCode());
                RxCacheUtil.Companion.getInstance().saveUserInfo(userInfo);

                refreshByAuthority();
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
     * String account key that the endpoints taking it as a parameter need, used for bench,
     * stop-profit/loss and coin-list calls. Account flags win over contractType. It is separate
     * from the static getContractType(fragment), which returns the int.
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
     * Same fetch as loadUserInfo, but it also binds the user id in the cache and does not reload
     * any list. onResume calls it while logged in.
     */
    private void cacheUserInfo() {
        mineApi.getUserBasicInfo().compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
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

    /**
     * Setter bridge returning the list it stored. The list is kept by reference.
     */
    public static ArrayList setMainCoins(PerpetualContractFragment fragment, ArrayList list) {
        fragment.mainCoins = list;
        return list;
    }

    /**
     * Checks amount against the server's tradeMinLimit before passing its first four arguments, in
     * order, to showPositionInfo, which forwards them to placeStopOrder. Below the minimum a toast
     * shows the minimum formatted for staHolding.
     */
    private void placeOrderIfAboveMin(final String price, final String amount, final String stopWin, String leverage, final String staHolding) {

        contractApi.getCfdBench(getContractType(), "USDT", staHolding).compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(RiskForCalculator data) {
                // amount must parse as a decimal. Equal to the minimum passes: amount 1 with a
                // limit of 1 goes through, 0.5 shows the toast.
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
        // The simulation and follow flags are checked first, so contractType only matters for
        // ordinary accounts. subscribeContractSockets unsubscribes the same channel pairs.
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            SocketMsgManager.subscribeMnCfdBalance();
            SocketMsgManager.subscribeMnCfdPosition();
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            SocketMsgManager.subscribeCfdFollowBalance();
            SocketMsgManager.subscribeCfdFollowPosition();
        } else if (contractType == 1) {
            SocketMsgManager.subscribeCfdFixedBalance();
            SocketMsgManager.subscribeCfdFixedPosition();
        } else {
            SocketMsgManager.subscribeCfdBalance();
            SocketMsgManager.subscribeCfdPosition();
        }
    }

    public static void callFetchPosters(PerpetualContractFragment fragment) {
        fragment.fetchPosters();
    }

    public static CoinListDrawerPopup getCoinListDrawerPopup(PerpetualContractFragment fragment) {
        return fragment.coinListDrawerPopup;
    }

    /**
     * Loads fee rates, warn risks and the trade minimum for symbol into riskCalculator.
     * calculateAmount, updateOrderValues, the list loaders and the add-position popup read it.
     * Nothing on screen changes here; readers see the new data on their next call.
     */
    private void loadRiskForCalculator() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        (SmartSpUtil.getAccountTypeIsSimulation() ? contractApi.getMnContractRisk("USDT", symbol)
                : SmartSpUtil.getAccountTypeIsFullFollow() ? contractApi.getCfdFollowRisk("USDT", symbol)
                : contractType == 1 ? contractApi.getFixedUserRisk("USDT", symbol)
                : contractApi.getContractRisk("USDT", symbol))
                .compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(RiskForCalculator data) {
                // The field is simply replaced. A response for an older coin that arrives late
                // still overwrites it.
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
     * Depth level for the order book. It is taken first from mainCoins by uppercase symbol match,
     * then from the market cache's ticker. It returns null when neither knows the coin.
     */
    private String findDepthLevel() {
        if (!TextUtils.isEmpty(symbol))
            if (!mainCoins.isEmpty()) {
                for (MainCoin item : mainCoins) {
                    // Each coin symbol is uppercased with Locale.ROOT to match symbol, which
                    // switchCoin stores uppercased.
                    if (item.getSymbol().toUpperCase(Locale.ROOT).equals(symbol)) {
                        return item.getDepthLevel();
                    }
                }
            }
        // Reached when the loop finds no match as well as when symbol or mainCoins is empty.
        SocketCoinInfo.TickerBean ticker = MarketDataManager.Companion.getInstance().findTicker(getCollectType(), symbol);
        return ticker != null ? ticker.depthLevel : null;
    }

    /**
     * mode 1 explains account equity; any other mode explains unrealised profit. The layout is the
     * one the other rate popups use, and only the texts differ.
     */
    private void showRateDetailPopup(int mode) {
        QuickPopup popup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.item_rate_detail_new)
                .config(new QuickPopupConfig().gravity(17))
                .show();

        TextView sureBtn = popup.findViewById(com.mix.app.R.id.tvSure);
        TextView rateTitle = popup.findViewById(R.id.tvRateTitle);
        TextView rateDesc = popup.findViewById(R.id.tvRateDesc);

        // Title and description are chosen together, so a mode always shows a matching pair.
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

    /**
     * Fetches the limit and plan order counts for the current account and writes them into the two
     * tab labels, for example the limit label plus "(3)". Every list loader calls it first so the
     * counts follow the lists.
     */
    private void loadOrderCounts() {
        (SmartSpUtil.getAccountTypeIsSimulation() ? contractApi.getMnContractOrderCount(new EmptyJson(""))
                : SmartSpUtil.getAccountTypeIsFullFollow() ? contractApi.getCfdFollowOrderCount(new EmptyJson(""))
                : contractType == 0 ? contractApi.getContractOrderCount(new EmptyJson(""))
                : contractApi.getFixedOrderCount(new EmptyJson("")))
                .compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<LimitPlanNum>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(LimitPlanNum num) {
                getBinding(PerpetualContractFragment.this).listLayout.tvLimitOrder
                        .setText(getString(R.string.limit_order) + "(" + num.getLimitCount() + ")");
                getBinding(PerpetualContractFragment.this).listLayout.tvPlanOrder
                        .setText(getString(R.string.plan_order) + "(" + num.getPlanCount() + ")");
            }
        });
    }

    /**
     * Opens the add-position popup for item with the current ticker and taker fee rate. Without
     * riskCalculator it only starts loading the risk data, and the popup does not open on this
     * tap.
     */
    private void refreshStorageInfo(UserStorage item) {
        if (riskCalculator != null) {
            addPositionPopup = new AddPositionPopup(mContext).setData(item,ticker,riskCalculator.getTakerFeeRate()).setListener(new AddPositionPopup.OnClickListener() {
                @Override
                public void onConfirm(String closePrice, String addAmount) {
                    // closePrice becomes increasePosition's volume and addAmount its assetName,
                    // which is parsed into the request's numeric fields.
                    addPosition(PerpetualContractFragment.this, closePrice, addAmount);
                }
            });
            new XPopup.Builder(mContext).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true).asCustom(addPositionPopup)
                    .show();
        } else {
            // The user has to tap again once the risk data has arrived.
            loadRiskForCalculator();
        }

    }

    public static void callApplyRatioValue(PerpetualContractFragment fragment, double value, boolean enabled) {
        fragment.applyUsagePercent(value, enabled);
    }

    public static void callLoadLeverageOptions(PerpetualContractFragment fragment) {
        fragment.loadLeverageOptions();
    }

    /**
     * Used by pull-to-refresh. It stores the authority and reloads the current tab and socket
     * topics through refreshByAuthority. Unlike loadUserAuthority2, it does not reload coins or
     * the account.
     */
    private void loadUserAuthority() {
        mineApi.getUserAuthority().compose(RxUtils.applySchedulers(this, false)).map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<UserAuthority>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(UserAuthority authority) {
                setUserAuthority(PerpetualContractFragment.this, authority);
                refreshAccountInfo2(PerpetualContractFragment.this);
            }
        });
    }

    /**
     * 根据涨跌配色设置买卖区域颜色
     */
    private void applyKlineColorTheme() {
        // In same-screen mode both sides show together. Otherwise the long side shows until the
        // user picks a side.
        if (SmartSpUtil.getBullishBearishSameScreen()) {
            updateOperatePanel(true, true);
        } else {
            updateOperatePanel(true, false);
        }
        refreshHandicap();
        // Green-up gives long green and short red; otherwise the colours swap. The ChangeUpColor
        // handler in initRxBus repeats these settings when the colour scheme changes.
        boolean isGreenUp = SmartSpUtil.getKlineColorGreenUp();

        binding.operateLayout.tvDiffBuyLong.setBackgroundResource(isGreenUp ? R.drawable.selector_contract_different_screen_text_green_transparent_bg : R.drawable.selector_contract_different_screen_text_red_transparent_bg);
        binding.operateLayout.tvBuyLong.setBackgroundResource(isGreenUp ? R.drawable.shape_contract_buy_green_bg : R.drawable.shape_contract_buy_red_bg);
        binding.operateLayout.tvDiffBuyShort.setBackgroundResource(isGreenUp ? R.drawable.selector_contract_different_screen_text_red_transparent_bg : R.drawable.selector_contract_different_screen_text_green_transparent_bg);
        binding.operateLayout.tvBuyShort.setBackgroundResource(isGreenUp ? R.drawable.shape_contract_buy_red_bg : R.drawable.shape_contract_buy_green_bg);
        binding.operateLayout.buyAmountText.setTextColor(ContextCompat.getColor(requireContext(), SmartSpUtil.getKlineColorGreenUp() ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
        binding.operateLayout.sellAmountText.setTextColor(ContextCompat.getColor(requireContext(), SmartSpUtil.getKlineColorGreenUp() ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
    }

    public static boolean getRefreshing(PerpetualContractFragment pcf) {
        return pcf.isRefreshing;
    }

    public static void loadContractDataStatic(PerpetualContractFragment pcf) {
        pcf.refreshData();
    }

    /**
     * Full refresh used on first resume and after reconnecting. It stores the authority,
     * unsubscribes the account channels, then reloads the tab and resubscribes through
     * refreshAccountInfo2, then reloads coins and the account with the loading indicator.
     */
    private void loadUserAuthority2() {
        mineApi.getUserAuthority()
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<UserAuthority>())
                .subscribe(new ErrorHandleSubscriber<UserAuthority>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(UserAuthority authority) {
                        PerpetualContractFragment.setUserAuthority(PerpetualContractFragment.this, authority);
                        // The unsubscribe runs before refreshByAuthority resubscribes through
                        // rebindSocketTopics. When refreshByAuthority returns early for a node
                        // user on contractType 1, the channels stay unsubscribed.
                        subscribeContractSockets();
                        PerpetualContractFragment.refreshAccountInfo2(PerpetualContractFragment.this);
                        PerpetualContractFragment.refreshCoinInfo(PerpetualContractFragment.this);
                        PerpetualContractFragment.this.fetchAccountRisk(true);
                    }
                });
    }

    /**
     * The popup is kept in closePositionPopup so updatePosition can refresh its profit and loss
     * while it shows, and so the reverse-open handler can see whether it is open.
     */
    private void showClosePositionPopup(UserStorage position, double userAmount) {
        closePositionPopup =
                new ClosePositionPopup(mContext)
                        .setPosition(position, userAmount)
                        .setListener(new ClosePositionPopup.OnClickListener() {
                            @Override
                            public void onConfirm(String priceType) {
                                // The order number becomes closePosition's first argument and the
                                // popup's returned value its second.
                                PerpetualContractFragment.requestClosePosition(PerpetualContractFragment.this, position.getOrderNo(), priceType);
                            }
                        });
        new XPopup.Builder(mContext).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true).asCustom(closePositionPopup).show();
    }

    public static boolean setRefreshing(PerpetualContractFragment pcf, boolean refreshing) {
        pcf.isRefreshing = refreshing;
        return refreshing;
    }

    public static UserAuthority getUserAuthority(PerpetualContractFragment pcf) {
        return pcf.userAuthority;
    }

    /**
     * Does nothing until userAuthority has loaded. For a node user on contractType 1 it stops
     * before reloading the list or rebinding sockets.
     */
    private void refreshByAuthority() {
        if (ObjectUtils.isNotEmpty(userAuthority)) {
            // Boolean.TRUE.equals treats a null node flag as false.
            if (contractType == 1 && Boolean.TRUE.equals(userAuthority.isNode())) {
                return;
            }
            refreshByTab();
            rebindSocketTopics(contractType);
        }
    }

    /**
     * The drawer gets the current tickerList. Symbol clicks switch coin and the pick callback
     * toggles the favourite. The popup is kept so coin loads and ticker pushes can update it while
     * it is open.
     */
    private void showCoinListPopup() {
        coinListPopup =
                new CoinListDrawerPopup(mContext)
                        .withTitle(getString(R.string.string_forever_contract), getString(R.string.forever_contract))
                        .withCoinList(tickerList)
                        .setOnCoinSymbolClick(this::onCoinSelected)
                        .setOnCoinPick(this::onTickerChanged);
        new XPopup.Builder(mContext).isLightStatusBar(!SmartSpUtil.isNightTheme()).isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .asCustom(coinListPopup)
                .show();
        // Favourites are loaded after the drawer is shown; refreshCoinList returns at once when
        // logged out.
        refreshCoinList();
    }

    public static int setSelectedIndex(PerpetualContractFragment pcf, int index) {
        pcf.selectedIndex = index;
        return index;
    }

    public static String setProfitInviteLink(PerpetualContractFragment pcf, String value) {
        pcf.profitInviteLink = value;
        return value;
    }

    private void updateCostAmounts(double bid, double ask) {
        // Fills the quantity labels from the amount field. onPriceUpdated passes its first price
        // as bid and its second as ask, so the long label uses the second price and the short
        // label the first. calculateAmount uses etPrice instead in limit and plan modes.
        Editable costEdit = binding.operateLayout.etAmount.getText();
        if (ObjectUtils.isNotEmpty(costEdit) && ObjectUtils.isNotEmpty(costEdit.toString())) {
            String amountStr = costEdit.toString();
            double amt = Double.parseDouble(amountStr);
            if (SmartSpUtil.isContractUnitUsdt()) {
                // USDT模式：买入/卖出各按各的价格计算
                double buyAmt = calculateAmount(amt, ask);
                double sellAmt = calculateAmount(amt, bid);
                String utt = MoneyUtils.splitAmountByCoin(buyAmt, symbol);
                String htt = MoneyUtils.splitAmountByCoin(sellAmt, symbol);
                binding.operateLayout.buyAmountText.setText(utt);
                binding.operateLayout.sellAmountText.setText(htt);
            } else {
                // 币本位模式：买入/卖出显示一样 = 数量数字
                binding.operateLayout.buyAmountText.setText(amountStr);
                binding.operateLayout.sellAmountText.setText(amountStr);
            }
        } else {
            binding.operateLayout.buyAmountText.setText("0.00");
            binding.operateLayout.sellAmountText.setText("0.00");
        }
        // The unit label is set on every call, even when the amount is empty.
        binding.operateLayout.amountUnitText.setText(symbol);
    }

    public static void showClosePositionPopupStatic(PerpetualContractFragment pcf, UserStorage userStorage, double userAmount) {
        pcf.showClosePositionPopup(userStorage, userAmount);
    }

    public static UserAuthority setUserAuthority(PerpetualContractFragment pcf, UserAuthority authority) {
        pcf.userAuthority = authority;
        return authority;
    }

    /**
     * One adapter serves all three tabs. Each loader tags its rows with setType 0, 1 or 2 before
     * setNewData, and the row click handler branches on that type.
     */
    private void initOrderRecycler() {
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.listLayout.contractOrderList.setLayoutManager(layoutManager);
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(requireContext(), RecyclerView.VERTICAL, false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_contract_order_item_line));
        binding.listLayout.contractOrderList.addItemDecoration(dividerItemDecoration);
        binding.listLayout.contractOrderList.setNestedScrollingEnabled(false);
        binding.listLayout.contractOrderList.setHasFixedSize(true);
        orderRecordAdapter = new ContractOrderRecordAdapter();
        // marketType is copied only here. Later contractType changes do not reach the adapter
        // through this field.
        orderRecordAdapter.marketType = contractType;
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, binding.listLayout.contractOrderList, false);
        TextView tipsView = view.findViewById(com.mix.app.R.id.tv_empty_tips);
        tipsView.setText(getString(R.string.no_record));
        // The empty view shows the no-record text whenever the current tab's list is empty.
        orderRecordAdapter.setEmptyView(view);
        binding.listLayout.contractOrderList.setAdapter(orderRecordAdapter);
    }

    /**
     * Shows zero on both quantity labels, formatted for the current coin.
     */
    private void resetAmountViews() {
        binding.operateLayout.buyAmountText.setText(MoneyUtils.splitAmountByCoin(0d, symbol));
        binding.operateLayout.sellAmountText.setText(MoneyUtils.splitAmountByCoin(0d, symbol));
    }

    public static void callUnwindPosition(PerpetualContractFragment pcf, UserStorage userStorage) {
        pcf.unwindPosition(userStorage);
    }

    public static String setLossInviteLink(PerpetualContractFragment pcf, String value) {
        pcf.lossInviteLink = value;
        return value;
    }

    /**
     * Bottom sheet of shortcuts, each opening another screen with the current account kind, symbol
     * or authority. Bill codes: simulation 5, follow 6, contractType 2 gives 4, 0 gives 1, and any
     * other value gives 2.
     */
    private void showCommonFunctionsPopup() {
        new XPopup.Builder(getContext())
                .isLightStatusBar(!SmartSpUtil.isNightTheme())
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new ContractCommonFunctionsPopup(mContext).setClickListener(new ContractCommonFunctionsPopup.OnClickListener() {

                    @Override
                    public void onFundTransferClick() {
                        // 资金划转
                        TransAssetActivity.Companion.start(requireActivity(), PerpetualContractFragment.getContractType(PerpetualContractFragment.this));
                    }

                    @Override
                    public void onLimitOrderClick() {
                        HangAndHistoryActivity.Companion.start(requireActivity(), 0, PerpetualContractFragment.getContractType(PerpetualContractFragment.this), R.string.forever_contract);
                    }

                    @Override
                    public void onContractBillClick() {
                        // 合约账单
                        if (SmartSpUtil.getAccountTypeIsSimulation()) {
                            FollowBillActivity.Companion.start(requireActivity(), 5, null);
                        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
                            FollowBillActivity.Companion.start(requireActivity(), 6, null);
                        } else if (PerpetualContractFragment.getContractType(PerpetualContractFragment.this) == 2) {
                            FollowBillActivity.Companion.start(requireActivity(), 4, null);
                        } else if (PerpetualContractFragment.getContractType(PerpetualContractFragment.this) == 0) {
                            FollowBillActivity.Companion.start(requireActivity(), 1, null);
                        } else {
                            FollowBillActivity.Companion.start(requireActivity(), 2, null);
                        }
                    }

                    @Override
                    public void onCalculatorClick() {
                        // 计算器
                        CalculatorActivity.Companion.start(requireActivity(), symbol, PerpetualContractFragment.getContractType(PerpetualContractFragment.this));
                    }

                    @Override
                    public void onAccountModelClick() {
                        AccountInfoActivity.Companion.start(requireActivity(), PerpetualContractFragment.getUserAuthority(PerpetualContractFragment.this), false);
                    }

                    @Override
                    public void onHistoricalPositionsClick() {
                        //跳转历史持仓
                        HistoryPositionRecordActivity.startActivity(requireActivity(), PerpetualContractFragment.getContractType(PerpetualContractFragment.this), R.string.forever_contract);
                    }

                    @Override
                    public void onKlineMarkClick() {
                        KLineActivity.Companion.start(requireActivity(), symbol, PerpetualContractFragment.getContractType(PerpetualContractFragment.this));
                    }

                    @Override
                    public void onPositionStallClick() {
                        FeeRatesActivity.Companion.launch(requireActivity(), PerpetualContractFragment.getContractType(PerpetualContractFragment.this), symbol);
                    }
                })).show();
    }

    public static void refreshMarketDataStatic(PerpetualContractFragment pcf) {
        pcf.refreshByTab();
    }

    public static StopProfitLossPopup getStopProfitLossPopup(PerpetualContractFragment pcf) {
        return pcf.stopProfitLossPopup;
    }

    /**
     * Risk notice that neither an outside touch nor back can dismiss. Confirm stays disabled until
     * the checkbox is ticked. Confirm stores the acknowledgement under the cached account, and
     * checkRiskTip reads such flags on each resume.
     */
    private void showRiskRemindPopup() {
        quickPopup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.popup_contract_risk_remind_new)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .dismissOnOutSideTouch(false)
                        .backpressEnable(false))
                .show();
        TextView sureButton = quickPopup.findViewById(com.mix.app.R.id.tvSure);
        CheckBox isRemind = quickPopup.findViewById(R.id.cbRemind);
        TextView descText = quickPopup.findViewById(R.id.contractAgreement);
        quickPopup.setOutSideDismiss(false);
        quickPopup.setOutSideTouchable(false);
        // The button starts disabled; the checkbox listener below is the only thing that enables
        // it.
        sureButton.setEnabled(false);
        isRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sureButton.setEnabled(isChecked);
            }
        });
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String contractAgreementText = getString(R.string.contra_appreament);
        String userAgreementText = getString(R.string.user_agreement);
        builder.append(contractAgreementText + userAgreementText);
        quickPopup.setBackPressEnable(false);
        final ClickableSpan contractAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                WebViewUtils webViewUtils = WebViewUtils.INSTANCE;
                // Opens the contract agreement page in the in-app web view.
                webViewUtils.openWebPage((Activity) PerpetualContractFragment.getAgreementUrlContext(PerpetualContractFragment.this), getString(R.string.contra_appreament), webViewUtils.getContractualAgreementUrl((Activity) PerpetualContractFragment.getAgreementUrlContext(PerpetualContractFragment.this)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.color_popup_contract_tips_agreement));
            }
        };
        final ClickableSpan riskAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                WebViewUtils webViewUtils = WebViewUtils.INSTANCE;
                webViewUtils.openWebPage((Activity) PerpetualContractFragment.getFragmentContext(PerpetualContractFragment.this), getString(R.string.string_contract_risk_control_agreement), webViewUtils.getTransactionRiskUrl((Activity) PerpetualContractFragment.getPopupContext(PerpetualContractFragment.this)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.color_popup_contract_tips_agreement) );
            }
        };
        // The two spans split the joined text at contractAgreementText.length(). For example, lengths 10 and 6
        // give link ranges [0,10) and [10,16). Exclusive-exclusive means text added at either edge
        // is not pulled into a link.
        builder.setSpan(contractAgreementSpan, 0, contractAgreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(riskAgreementSpan, contractAgreementText.length(), (contractAgreementText + userAgreementText).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descText.setText(builder);
        // LinkMovementMethod makes the two spans respond to taps. The transparent highlight hides
        // the selection colour on a tap.
        descText.setMovementMethod(LinkMovementMethod.getInstance());
        descText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickPopup.dismiss();
                // The flag is stored before any other work, so later checks skip the notice for
                // this account.
                String userId = RxCacheUtil.Companion.getInstance().getAccount();
                SharedPreferenceInstance.Companion.getINSTANCE().setContractRisk(userId, true);
            }
        });
    }

    public static void onStorageChanged(PerpetualContractFragment pcf, UserStorage userStorage) {
        pcf.refreshStorageInfo(userStorage);
    }

    /**
     * Static bridge to placeStopOrder. Its four arguments reach placeStopOrder unchanged, in the
     * same order.
     */
    public static void showPositionInfo(PerpetualContractFragment pcf, String symbol, String type, String price, String volume) {
        pcf.placeStopOrder(symbol, type, price, volume);
    }

    /**
     * Routes socket pushes by action name. Payloads of the wrong type and unknown actions are
     * ignored. It returns Unit so initRxBus can use it as the Kotlin callback, and null is what
     * Java hands back.
     */
    private Unit onBusEvent(BusEvent event) {
        if ("update_market".equals(event.getAction())) {
            if (event.getObj() instanceof SocketCoinInfo.TickerBean) {
                handleTickerSocket((SocketCoinInfo.TickerBean) event.getObj());
            }
        } else if ("update_account_balance".equals(event.getAction())) {
            if (event.getObj() instanceof SocketContractAccount) {
                handleAccountSocket((SocketContractAccount) event.getObj());
            }
        } else if ("update_position".equals(event.getAction())) {
            if (event.getObj() instanceof SocketUserStorage) {
                updatePosition((SocketUserStorage) event.getObj());
            }
        }
        return null;
    }

    /**
     * Lets the user choose between entering a USDT cost and a coin quantity. Either choice saves
     * the unit, resets the committed balance and slider, changes the hint, clears the amount,
     * zeroes the quantity labels and reinstalls the amount formatter.
     */
    private void showContractUnitSettingPopup() {
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(new ContractUnitSettingPopupView(mContext)
                        .setCoinText(symbol)
                        .setCostSelected(SmartSpUtil.isContractUnitUsdt())
                        .setListener(new ContractUnitSettingPopupView.Listener() {
                            @Override
                            public void onCostClick() {
                                // The previous unit is read before the new one is saved.
                                boolean wasUnitUsdt = SmartSpUtil.isContractUnitUsdt();
                                SmartSpUtil.saveContractUnitUsdt(true);
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.tvPayWay.setText("USDT");
                                PerpetualContractFragment.setAvailableBalance(PerpetualContractFragment.this, 0.0);
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.percentSeekBar.setProgress(0.0F);
                                // The USDT tips appear only when switching from coin to USDT and
                                // the user has not turned off the reminder.
                                if (!SmartSpUtil.getContractUnitUsdtNoRemind() && !wasUnitUsdt) {
                                    new XPopup.Builder(PerpetualContractFragment.getHostContext(PerpetualContractFragment.this))
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .asCustom(new ContractUnitUsdtTipsPopupView(PerpetualContractFragment.getAppContext2(PerpetualContractFragment.this))
                                                    .setType(PerpetualContractFragment.getContractType(PerpetualContractFragment.this))).show();
                                }
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etAmount.setHint(getResources().getString(R.string.et_hint_cost_value));
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etAmount.setText("");
                                resetAmountViews();
                                // initAmountInput runs after the unit is saved, so the new
                                // formatter callback takes the branch for the new unit.
                                initAmountInput();

                            }

                            @Override
                            public void onQuantityClick() {
                                // Switching to quantity never shows the tips popup.
                                SmartSpUtil.saveContractUnitUsdt(false);
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.tvPayWay.setText(symbol);
                                PerpetualContractFragment.setAvailableBalance(PerpetualContractFragment.this, 0.0);
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.percentSeekBar.setProgress(0.0F);
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etAmount.setHint(getResources().getString(R.string.buy_amount1));
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etAmount.setText("");
                                resetAmountViews();
                                initAmountInput();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })).show();
    }

    public static void callSharePosition(PerpetualContractFragment pcf, UserStorage userStorage) {
        pcf.sharePosition(userStorage);
    }

    public static void refreshPositionList(PerpetualContractFragment pcf) {
        pcf.loadPositionList2();
    }

    /**
     * Called by the order-book helper when a depth price is tapped. The cursor is moved to the end
     * so typing continues after the price.
     */
    private Unit setPriceInput(String ticker) {
        binding.operateLayout.etPrice.setText(ticker);
        Editable editable = binding.operateLayout.etPrice.getText();
        binding.operateLayout.etPrice.setSelection(ObjectUtils.isNotEmpty(editable) ? editable.length() : 0);
        return null;
    }

    /**
     * Explains the maintenance margin. The description embeds the rate text currently shown, for
     * example "12.5%" or "--". Submit opens the fee-rate screen for this account kind and coin.
     */
    private void showFeeLevelPopup() {
        QuickPopup popup = QuickPopupBuilder.with(requireContext()).contentView(R.layout.popup_follow_unwind_left)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER)).show();
        TextView tvSubmit = popup.findViewById(com.mix.app.R.id.tvSure);
        TextView cancel = popup.findViewById(R.id.tvCancel);
        TextView tvTitle = popup.findViewById(com.mix.app.R.id.tvTitle);
        TextView tvDesc = popup.findViewById(R.id.tvDesc);

        tvSubmit.setText(getString(R.string.str_riskleveltip));
        cancel.setText(getString(R.string.knowed));
        tvTitle.setText(getString(R.string.maintianfees1));
        // The rate is read from the view, so it is whatever fetchAccountRisk last wrote.
        tvDesc.setText(getString(R.string.feelevel_desc, binding.handicapLayout.maintenanceMarginRateValue.getText().toString()));

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                FeeRatesActivity.Companion.launch(PerpetualContractFragment.this.requireActivity(),
                        getContractType(PerpetualContractFragment.this), symbol);

                popup.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popup.dismiss();
            }
        });
    }

    public static void handlePositionMessage(PerpetualContractFragment fragment, String message) {
        fragment.handlePositionMessage(message);
    }

    public static void loadPositionList(PerpetualContractFragment fragment) {
        fragment.loadPositionList();
    }

    /**
     * Price callback from the order-book helper. It recomputes the quantity labels, the available
     * amounts and the cost labels from the new prices.
     */
    private Unit onPriceUpdated(Double buy, Double sell) {
        updateCostAmounts(buy, sell);
        updateAvailableAmounts(buy, sell);
        updateOrderValues(buy, sell);
        return null;
    }

    /**
     * Shows tab 1. loadPositionList loads the open limit orders here, and the one-key button
     * becomes cancel-all.
     */
    private void showRecallMode() {
        tabIndex = 1;
        binding.listLayout.positionsIndicator.setVisibility(View.INVISIBLE);
        binding.listLayout.limitOrderIndicator.setVisibility(View.VISIBLE);
        binding.listLayout.planOrderIndicator.setVisibility(View.INVISIBLE);
        binding.listLayout.tvPositionsRecord.setSelected(false);
        binding.listLayout.tvLimitOrder.setSelected(true);
        binding.listLayout.tvPlanOrder.setSelected(false);
        loadPositionList();
        binding.listLayout.tvOneKeyUnwind.setText(getString(R.string.one_key_recall));
    }

    public static void handleAccountMessage(PerpetualContractFragment fragment, String message) {
        fragment.handleAccountMessage(message);
    }

    public static void showAddPositionPopup(PerpetualContractFragment fragment, UserStorage storage) {
        fragment.refreshStorageInfo(storage);
    }

    /**
     * Zip combiner pairing the stop records with the risk data for loadStopPopData.
     */
    private static StopPopZip buildStopPopZip(List list, RiskForCalculator calculator) throws Exception {
        return new StopPopZip(list, calculator);
    }

    /**
     * Limit-order notice. The checkbox stores the do-not-remind flag for the account on every
     * change, so unticking it clears the flag again. showOrderTypePicker reads the flag before
     * opening this popup.
     */
    private void showLimitOrderPopup() {
        QuickPopup popup = QuickPopupBuilder.with(requireContext()).contentView(R.layout.popup_limit_order)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER)).show();
        TextView sure = popup.findViewById(com.mix.app.R.id.tvSure);
        TextView title = popup.findViewById(com.mix.app.R.id.tvTitle);
        CheckBox cbRemind = popup.findViewById(R.id.cbRemind);

        title.setText(getString(R.string.limie_hang_order));

        cbRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean flag = isChecked;

                String accountId = RxCacheUtil.Companion.getInstance().getAccount();
                // Stored under the cached account, the same key showOrderTypePicker reads.
                SharedPreferenceInstance.Companion.getINSTANCE().saveFlag(accountId, flag);

            }
        });


        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popup.dismiss();
            }
        });
    }

    public static void showCoinListPopup(PerpetualContractFragment fragment) {
        fragment.showCoinListPopup();
    }

    public static void callLoadPlanOrders(PerpetualContractFragment fragment, boolean showLoading) {
        fragment.loadPlanOrders(showLoading);
    }

    /**
     * Symbol tap in the coin drawer. The stop-profit and stop-loss texts are cleared before the
     * switch so they do not carry over to the new coin.
     */
    private Unit onCoinSelected(View view, String symbol, Integer pos) {
        clearSelection();
        switchCoin(symbol);

        return null;
    }

    /**
     * When both flags are true the long and short sides show together and the side switch is
     * hidden. Otherwise the switch shows, and the flags choose which side's views are visible:
     * (true, false) shows long only, (false, true) short only.
     */
    private void updateOperatePanel(boolean isBuyPosVisible, boolean isBuySelected) {
        binding.operateLayout.layoutOrderInput.setVisibility(isBuyPosVisible && isBuySelected ? View.GONE : View.VISIBLE);
        binding.operateLayout.tvDiffBuyLong.setVisibility(isBuyPosVisible && isBuySelected ? View.GONE : View.VISIBLE);
        binding.operateLayout.tvDiffBuyShort.setVisibility(isBuyPosVisible && isBuySelected ? View.GONE : View.VISIBLE);
        binding.operateLayout.tvDiffBuyLong.setSelected(isBuyPosVisible);

        binding.operateLayout.tvLongAvailableTitle.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvLongAvailable.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvLongCostTitle.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvLongCost.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvBuyLong.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvLongHint.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);

        binding.operateLayout.tvDiffBuyShort.setSelected(isBuySelected);

        binding.operateLayout.tvShortAvailableTitle.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvShortAvailable.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvShortCostTitle.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvShortCost.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvBuyShort.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvShortHint.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
    }

    public static ClosePositionPopup getClosePositionPopup(PerpetualContractFragment fragment) {
        return fragment.closePositionPopup;
    }

    public static QuickPopup getConfirmPopup(PerpetualContractFragment fragment) {
        return fragment.confirmPopup;
    }

    /**
     * Favourite toggle from the coin drawer.
     */
    private Unit onTickerChanged(SocketCoinInfo.TickerBean ticker) {
        toggleCollect(ticker);

        return null;

    }

    /**
     * Parses the funding text as "rate% / countdown". For example, "0.01% / 02:13:00" gives a rate
     * of 0.01, which is at least 0, so the non-negative text is shown with "02:13:00". Empty text
     * or "--" opens nothing, and text that fails to parse dismisses the popup at once.
     */
    private void showFundingRatePopup() {
        QuickPopup popup;
        String rateAndCountdown = binding.handicapLayout.tvFundingRate.getText().toString();
        if (ObjectUtils.isEmpty(rateAndCountdown) || "--".equals(rateAndCountdown)) {
            return;
        }
        // Stored in confirmPopup, which the Sure button dismisses.
        confirmPopup = popup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.item_rate_detail_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();

        TextView tvSubmit = popup.findViewById(com.mix.app.R.id.tvSure);
        TextView tvRateTitle = popup.findViewById(R.id.tvRateTitle);
        TextView tvRateDesc = popup.findViewById(R.id.tvRateDesc);
        tvRateTitle.setText(getString(R.string.moneyfee));
        tvSubmit.setText(getString(R.string.known));
        try {
            String[] split = rateAndCountdown.split("/");

            String rateRaw = split[0].trim().replace("%", "");
            // Without a "/" the countdown is empty.
            String timeRaw = split.length > 1 ? split[1].trim() : "";
            double rate = Double.parseDouble(rateRaw);


            // A rate of exactly 0 takes the non-negative text.
            if (rate >= 0) {
                tvRateDesc.setText(getString(R.string.feepop_desc, timeRaw));
            } else {
                tvRateDesc.setText(getString(R.string.feedesc_down, timeRaw));
            }
        } catch (Exception e) {
            popup.dismiss();
        }
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPopup.dismiss();
            }
        });


    }

    public static void showClosePositionPopup(PerpetualContractFragment fragment, UserStorage storage) {
        fragment.loadMinTradeLimit(storage);
    }

    public static void loadAccountInfo(PerpetualContractFragment fragment) {
        fragment.fetchAccountRisk(true);
    }

    /**
     * isPlan is not read. The order number and the three texts go to placeStopOrder, which takes
     * them as amount, stop-profit and stop-loss.
     */
    private void sendCloseOrder(UserStorage order, String amount, String price, String tip, boolean isPlan) {

        placeStopOrder(order.getOrderNo(), amount, price, tip);
    }

    /**
     * The chosen leverage is saved per symbol, so loadLeverageOptions restores it after a coin
     * switch. The label text is what calculateAmount and updateOrderValues parse.
     */
    private void showLeveragePicker() {
        PerpetualContractFragment fragment = this;
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .enableDrag(false).asCustom(new MultiOptionsBottomPopup(mContext).setOptions(leverageOptions).setCheckPosition(leverageIndex).setItemClickListener(new MultiOptionsBottomPopup.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        fragment.leverageIndex = position;
                        String currentLeverage = (String) getLeverageOptions(fragment).get(position);
                        // Saved before the label changes, keyed by the current symbol.
                        SmartSpUtil.saveMultipleLeverage(fragment.symbol, currentLeverage);
                        getBinding(fragment).operateLayout.tvMultiple.setText(currentLeverage);
                    }
                }))
                .show();
    }

    public static void showUnwindConfirmPopup(PerpetualContractFragment fragment, UserStorage storage) {
        fragment.showUnwindConfirm(storage);
    }

    public static HandicapListHelper getHandicapListHelper(PerpetualContractFragment fragment) {
        return fragment.handicapListHelper;
    }

    /**
     * Lightning close. closePosition gets the order number first and the amount second, so
     * UnwindVo receives amount then order number, as in unwindPosition.
     */
    private void placeOrderFromStorage(UserStorage order) {
        closePosition(order.getOrderNo(), order.getAmount());
    }

    /**
     * One-key action for the current tab: tab 0 closes all positions, 1 cancels all limit orders,
     * 2 cancels all plan orders. The view found by tv_sure carries the action, and the view found
     * by tv_cancel only dismisses.
     */
    private void showOneKeyUnwindPopup() {
        QuickPopup popup = QuickPopupBuilder.with(requireContext()).contentView(R.layout.popup_one_key_unwind_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER)).show();
        TextView submit = popup.findViewById(R.id.tv_cancel);
        TextView cancel = popup.findViewById(R.id.tv_sure);
        TextView tvTitleType = popup.findViewById(R.id.tvTitleType);

        TextView tvRemind1 = popup.findViewById(com.mix.app.R.id.tvRemind1);

        if (tabIndex == 0) {
            tvTitleType.setText(getString(R.string.all_unwind));
        } else {
            tvTitleType.setText(getString(R.string.one_key_recall));
            tvRemind1.setText(getString(R.string.sure_recall_order));

            if (tabIndex == 1) {
                tvRemind1.setText(getString(R.string.sure_recall_order));
            } else {
                tvRemind1.setText(getString(R.string.string_sure_close_all_order));
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // The tab is read again when the user confirms, not when the popup opened.
                if (getTabIndex(PerpetualContractFragment.this) == 2) {
                    callCancelAllPlanOrders(PerpetualContractFragment.this);
                } else {
                    if (getTabIndex(PerpetualContractFragment.this) == 1) {
                        cancelAllLimitOrders();
                    } else {
                        closeAllPositions();
                    }

                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();

            }
        });
    }

    public static void showStopProfitLossPopup(PerpetualContractFragment fragment, UserStorage storage) {
        fragment.showStopProfitLossPopup(storage);
    }

    public static int getOrderTypeIndex(PerpetualContractFragment fragment) {
        return fragment.orderTypeIndex;
    }

    /**
     * Runs the stop-record list and the bench request in parallel on io and zips them into one
     * StopPopZip; if either fails, nothing reaches the popup. Callers pass an order number first
     * and a coin second. Results are dropped if the popup has closed meanwhile.
     */
    private void loadStopPopData(String symbol, String currentPrice) {
        Observable.zip(
                contractApi.listStopLoseAndProfit(getContractType(), symbol, 1, 10).map(new ApiFunc<>()).subscribeOn(Schedulers.io()),
                contractApi.getCfdBench(getContractType(), "USDT", currentPrice).map(new ApiFunc<>()).subscribeOn(Schedulers.io()),
                PerpetualContractFragment::buildStopPopZip
        ).compose(RxUtils.applySchedulers(PerpetualContractFragment.this, false))
                .subscribe(new ErrorHandleSubscriber<StopPopZip>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(StopPopZip data) {
                        // The popup is fetched again here because the user may have closed it
                        // while the requests ran.
                        if (getStopProfitLossPopup(PerpetualContractFragment.this) != null && getStopProfitLossPopup(PerpetualContractFragment.this).isShow()) {
                            List stopRecords = data.getList();
                            RiskForCalculator risk = data.getRisk();
                            if (stopRecords != null && risk != null) {
                                getStopProfitLossPopup(PerpetualContractFragment.this).showStopRecords(stopRecords, risk.getTradeMinLimit());

                            }
                        }

                    }
                });

    }

    /**
     * Confirmation sheet built from the form values and the current unit. On confirm, pushPrice,
     * qty and leverageRaw go, in that order, to submitPlanOrder when orderType is 2, otherwise to
     * submitOrder.
     */
    private void showOrderConfirmPopup(
            int side,
            String priceText,
            String qty,
            String pushPrice,
            int orderType,
            String leverageRaw) {

        new XPopup.Builder(mContext)
                .enableDrag(false)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(new OrderConfirmPopup(mContext)
                        .setData(side, symbol, priceText, qty, pushPrice, orderType, leverageRaw, SmartSpUtil.isContractUnitUsdt())
                        .setConfirmListener(new OrderConfirmPopup.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                // orderType 2 is the plan order; 0 and 1 share the normal path.
                                if (orderType == 2) {
                                    submitPlanOrder(PerpetualContractFragment.this, pushPrice, qty, leverageRaw);
                                } else {
                                    submitOrder(PerpetualContractFragment.this, pushPrice, qty, leverageRaw);
                                }
                            }
                        })).show();


    }

    public static void loadStopPopData(PerpetualContractFragment fragment, String symbol, String currentPrice) {
        fragment.loadStopPopData(symbol, currentPrice);
    }

    public static int setOrderTypeIndex(PerpetualContractFragment fragment, int index) {
        fragment.orderTypeIndex = index;
        return index;
    }

    /**
     * Applies the order type: 0 market, 1 limit, 2 plan. The price field and its step buttons are
     * hidden for market. The hint is price for limit and trigger price for plan. The leverage view
     * is hidden for limit and gets a fixed width for plan and width 0 otherwise. Stop-profit and
     * stop-loss are hidden for plan, and in other modes show only while their checkbox is
     * selected.
     */
    private void refreshOrderTypeUi() {
        // orderType mirrors the index. calculateAmount, placeOrder and submitOrder read orderType,
        // not orderTypeIndex.
        orderType = orderTypeIndex;
        binding.operateLayout.tvOrderType.setText(orderTypes.get(orderTypeIndex));
        binding.operateLayout.etPrice.setHint(orderTypeIndex == 1 ? R.string.string_price : R.string.string_trigger_price);
        binding.operateLayout.etPrice.setVisibility(orderTypeIndex == 0 ? View.GONE : View.VISIBLE);

        binding.operateLayout.ivPriceSub.setVisibility(orderTypeIndex == 0 ? View.GONE : View.VISIBLE);
        binding.operateLayout.ivPriceAdd.setVisibility(orderTypeIndex == 0 ? View.GONE : View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = binding.operateLayout.leverageView.getLayoutParams();
        // The width is set before the visibility change below, and both take effect through
        // setLayoutParams.
        if (orderTypeIndex == 2) {
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.contract_level_width);
        } else {
            layoutParams.width = 0;
        }
        binding.operateLayout.leverageView.setVisibility(orderTypeIndex == 1 ? View.GONE : View.VISIBLE);
        binding.operateLayout.leverageView.setLayoutParams(layoutParams);

        binding.operateLayout.tvCheckProfitLoss.setVisibility(orderTypeIndex == 2 ? View.GONE : View.VISIBLE);
        binding.operateLayout.ivCheckProfitLoss.setVisibility(orderTypeIndex == 2 ? View.GONE : View.VISIBLE);
        // Reads the checkbox's selected state, which the iv_check_profit_loss click toggles.
        binding.operateLayout.etStopProfit.setVisibility(orderTypeIndex == 2 || !binding.operateLayout.ivCheckProfitLoss.isSelected() ? View.GONE : View.VISIBLE);
        binding.operateLayout.etStopLoss.setVisibility(orderTypeIndex == 2 || !binding.operateLayout.ivCheckProfitLoss.isSelected() ? View.GONE : View.VISIBLE);

        // The order book is refreshed because the stop-profit/loss flag it receives may have just
        // changed.
        refreshHandicap();


    }

    public static void refreshContractInfo(PerpetualContractFragment fragment) {
        fragment.loadRiskForCalculator();
    }

    public static void refreshOrderTypeUi(PerpetualContractFragment fragment) {
        fragment.refreshOrderTypeUi();
    }

    public static PerpetualContractFragment newInstance() {
        return new PerpetualContractFragment();
    }

    /**
     * Picking a type clears the amount, the quantity labels and the slider so no value computed
     * for the old type survives. It then redraws the form for the new type.
     */
    private void showOrderTypePicker() {
        PerpetualContractFragment fragment = this;
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .enableDrag(false).asCustom(new MultiOptionsBottomPopup(mContext).setOptions(orderTypes).setCheckPosition(orderTypeIndex).setItemClickListener(new MultiOptionsBottomPopup.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        fragment.orderTypeIndex = position;
                        getBinding(fragment).operateLayout.etAmount.setText("");
                        fragment.resetAmountViews();
                        getBinding(fragment).operateLayout.percentSeekBar.setProgress(0.0F);
                        refreshOrderTypeUi();

                        if (fragment.orderTypeIndex == 1) {
                            // Limit order: prefill the price with the current price
                            String priceText = getBinding(fragment).handicapLayout.tvCurCoinPrice.getText().toString();
                            getBinding(fragment).operateLayout.etPrice.setText(priceText);
                            String accountId = RxCacheUtil.Companion.getInstance().getAccount();

                            // A true flag means the user asked not to be reminded.
                            boolean flag = SharedPreferenceInstance.Companion.getINSTANCE().getFlag(accountId);

                            if (!flag) {
                                fragment.showLimitOrderPopup();
                            }


                        }
                    }
                }))
                .show();
    }

    public static void clearSelection(PerpetualContractFragment fragment) {
        fragment.clearSelection();
    }

    public static void showLimitOrderPopup(PerpetualContractFragment fragment) {
        fragment.showLimitOrderPopup();
    }

    /**
     * Only unsubscribes: it removes the account and position channels of the current account type,
     * and subscribeAccountSockets is the matching subscribe. onPause, loadUserAuthority2 and the
     * user and authority bus events call it.
     */
    private void subscribeContractSockets() {
        if (SmartSpUtil.getAccountTypeIsSimulation()) {

            SocketMsgManager.unsubscribeMnCfdBalance();
            SocketMsgManager.unsubscribeMnCfdPosition();
            return;
        }

        if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            SocketMsgManager.unsubscribeCfdFollowBalance();
            SocketMsgManager.unsubscribeCfdFollowPosition();
            return;
        }

        // Fixed and cross unsubscriptions pass an empty string argument. The logout handler passes
        // the event message instead.
        if (this.contractType == 1) {
            SocketMsgManager.unsubscribeCfdFixedBalance("");
            SocketMsgManager.unsubscribeCfdFixedPosition("");
        } else {
            SocketMsgManager.unsubscribeCfdBalance("");
            SocketMsgManager.unsubscribeCfdPosition("");
        }

    }

    /**
     * Shows tab 2 (plan orders) with the loading indicator, and the one-key button becomes
     * cancel-all.
     */
    private void showCloseAllMode() {
        tabIndex = 2;
        binding.listLayout.positionsIndicator.setVisibility(View.INVISIBLE);
        binding.listLayout.limitOrderIndicator.setVisibility(View.INVISIBLE);
        binding.listLayout.planOrderIndicator.setVisibility(View.VISIBLE);
        binding.listLayout.tvPositionsRecord.setSelected(false);
        binding.listLayout.tvLimitOrder.setSelected(false);
        binding.listLayout.tvPlanOrder.setSelected(true);
        loadPlanOrders(true);
        binding.listLayout.tvOneKeyUnwind.setText(getString(R.string.one_key_recall));
    }

    public static void switchCoin(PerpetualContractFragment fragment, String symbol) {
        fragment.switchCoin(symbol);
    }

    public static int setLeverageIndex(PerpetualContractFragment fragment, int index) {
        fragment.leverageIndex = index;
        return index;
    }

    /**
     * Opens an order from the form. volume is the typed amount; assetName and remark come from
     * submitOrder as leverage and limit price. orderType 0 sends MARKET and any other value LIMIT.
     * quantityInput and inputText, the stop-loss and stop-profit texts, travel with the order, so
     * submitOrder must set them first.
     */
    private void placeOrder(String volume, String assetName, String remark) {
        String tradeType;
        if (orderType == 0) {
            tradeType = "MARKET";
        } else {
            tradeType = "LIMIT";
        }
        // PRICE marks an amount entered in USDT and AMOUNT one entered as a coin quantity.
        String isContractUint = SmartSpUtil.isContractUnitUsdt() ? "PRICE" : "AMOUNT";
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            contractApi.applyMnContractOrder(new ContractDoorder(volume, symbol, direction, tradeType, assetName, remark, quantityInput, inputText, "USDT", volume, isContractUint)).compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                @Override
                public void onNext(String result) {
                    // The success toast depends on the message text. Any response that passes
                    // ApiFunc1 clears the form and reloads.
                    if (result.contains("suc") || result.contains("成功")) {
                        ToastUtils.showShort(getString(io.orange.exchange.R.string.order_success));
                    }
                    clearInputsAndReload();
                }
            });
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            contractApi.applyCfdFollowOrder(new ContractDoorder(volume, symbol, direction, tradeType, assetName, remark, quantityInput, inputText, "USDT", volume, isContractUint)).compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                @Override
                public void onNext(String result) {
                    if (result.contains("suc") || result.contains("成功")) {
                        ToastUtils.showShort(getString(io.orange.exchange.R.string.order_success));
                    }
                    clearInputsAndReload();
                }
            });
        } else if (contractType == 1) {
            resetInputState(orderType == 0 ? "fixed_open" : "fixed_limit_open");
            // Without userInfo no request is sent and nothing is shown.
            if (ObjectUtils.isNotEmpty(userInfo)) {
                contractApi.applyFixedOrder(new FixAccountDoorderVo(volume, symbol, direction, assetName, remark, tradeType, quantityInput, inputText, "USDT", "", userInfo.getUserId(), "", volume, isContractUint)).compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<FixedOrderInfo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(FixedOrderInfo result) {
                        ToastUtils.showShort(getString(io.orange.exchange.R.string.order_success));
                        clearInputsAndReload();
                    }
                });
            }
        } else {
            resetInputState(orderType == 0 ? "cross_open" : "cross_limit_open");
            contractApi.applyContractOrder(new ContractDoorder(volume, symbol, direction, tradeType, assetName, remark, quantityInput, inputText, "USDT", volume, isContractUint)).compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true)).map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                @Override
                public void onNext(String result) {
                    if (result.contains("suc") || result.contains("成功")) {
                        ToastUtils.showShort(getString(io.orange.exchange.R.string.order_success));
                    }
                    clearInputsAndReload();
                }
            });
        }
    }

    /**
     * Shows tab 0 and loads positions with the loading indicator. Load-more is switched off on the
     * shared adapter while positions are shown.
     */
    private void showAllPositionsTab() {
        tabIndex = 0;
        binding.listLayout.positionsIndicator.setVisibility(View.VISIBLE);
        binding.listLayout.limitOrderIndicator.setVisibility(View.INVISIBLE);
        binding.listLayout.planOrderIndicator.setVisibility(View.INVISIBLE);
        binding.listLayout.tvPositionsRecord.setSelected(true);
        binding.listLayout.tvLimitOrder.setSelected(false);
        binding.listLayout.tvPlanOrder.setSelected(false);
        loadPositionList2();
        binding.listLayout.tvOneKeyUnwind.setText(getString(io.orange.exchange.R.string.all_unwind));
        if (orderRecordAdapter != null) {
            orderRecordAdapter.setEnableLoadMore(false);
        }
    }

    public static SocketContractAccount.TickerBean getTicker(PerpetualContractFragment fragment) {
        return fragment.ticker;
    }

    public static List getLeverageOptions(PerpetualContractFragment fragment) {
        return fragment.leverageOptions;
    }

    private void placePlanOrder(String volume, String assetName, String leverage) {
        // Every plan order is sent as PLAN_MARKET. Fixed contracts use PlanOrderVo, the others
        // PlanOrderVoAll, both with the same arguments.
        String isContractUint = SmartSpUtil.isContractUnitUsdt() ? "PRICE" : "AMOUNT";
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            observable = contractApi.applyPlanMnCfdOrder(new PlanOrderVoAll(volume, direction, assetName, "", leverage, "PLAN_MARKET", symbol, "USDT", volume, isContractUint));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            observable = contractApi.applyPlanCfdFollowOrder(new PlanOrderVoAll(volume, direction, assetName, "", leverage, "PLAN_MARKET", symbol, "USDT", volume, isContractUint));
        } else {
            observable = contractType == 0 ?
                    contractApi.applyPlanCfdOrder(new PlanOrderVoAll(volume, direction, assetName, "", leverage, "PLAN_MARKET", symbol, "USDT", volume, isContractUint)) : contractApi.applyFixedPlanOrder(new PlanOrderVo(volume, direction, assetName, "", leverage, "PLAN_MARKET", symbol, "USDT", volume, isContractUint));
        }
        observable.compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(String result) {
                if (result.contains("suc") || result.contains("成功")) {
                    ToastUtils.showShort(getString(io.orange.exchange.R.string.order_success));
                }
                clearInputsAndReload();
            }
        });
    }

    /**
     * Static explanation of the estimated liquidation price.
     */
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

    public static SocketContractAccount.TickerBean setTicker(PerpetualContractFragment fragment, SocketContractAccount.TickerBean tickerBean) {
        return fragment.ticker = tickerBean;
    }

    public static void submitPlanOrder(PerpetualContractFragment fragment, String volume, String assetName, String leverage) {
        fragment.placePlanOrder(volume, assetName, leverage);
    }

    /**
     * Loads the account for the current account type. refresh is passed to applySchedulers as the
     * loading-indicator flag. On success it stops pull-to-refresh, shows riskRate as a percentage,
     * stores the ticker and redraws the summary. On error it only stops the refresh.
     */
    private void fetchAccountRisk(boolean refresh) {
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            observable = contractApi.getMnContractAccount(new BaseSymbolVO("USDT"));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            observable = contractApi.getCfdFollowAccount(new BaseSymbolVO("USDT"));
        } else {
            observable = contractType == 0 ? contractApi.getContractAccount(new BaseSymbolVO("USDT")) : contractApi.getFixedAccount("USDT", "");
        }
        observable.compose(RxUtils.applySchedulers(PerpetualContractFragment.this, refresh))
                .map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<SocketContractAccount.TickerBean>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(SocketContractAccount.TickerBean data) {
                getBinding(PerpetualContractFragment.this).refreshLayout.finishRefresh();
                String symbolRate = data.getRiskRate();
                if (ObjectUtils.isNotEmpty(symbolRate)) {
                    // For example, a rate of 0.0125 becomes 1.25 before formatting and is shown
                    // with a "%" suffix.
                    symbolRate = MoneyUtils.splitMoney2ExZeroNew(new Double(symbolRate) * 100d) + "%";
                    getBinding(PerpetualContractFragment.this).handicapLayout.maintenanceMarginRateValue.setText(symbolRate);
                } else {
                    getBinding(PerpetualContractFragment.this).handicapLayout.maintenanceMarginRateValue.setText("--");
                }
                // ticker is set before refreshAccountSummary, which dereferences it.
                setTicker(PerpetualContractFragment.this, data);
                refreshAccountSummary();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                getBinding(PerpetualContractFragment.this).refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Stop-profit/loss popup for one position, kept in a field so updatePosition can push fresh
     * position data into it and placeStopOrder can dismiss it. Confirm forwards through
     * sendCloseOrder; cancelling one record goes to cancelStopLossProfit.
     */
    private void showStopProfitLossPopup(UserStorage userStorage) {
        stopProfitLossPopup = new StopProfitLossPopup(mContext, contractType)
                .setUserStorage(userStorage)
                .setConfirmListener((profitPrice, profitTrigger, lossPrice, lossTrigger) -> {
                    sendCloseOrder(userStorage, profitPrice, profitTrigger, lossPrice, lossTrigger);
                })
                .setCancelListener((data, askPrice, bidPrice) -> {
                    cancelStopLossProfit(data, askPrice, bidPrice);
                });

        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .enableDrag(false)
                .asCustom(stopProfitLossPopup)
                .show();
    }

    public static double getAvailableBalance(PerpetualContractFragment fragment) {
        return fragment.availableBalance;
    }

    public static void submitOrder(PerpetualContractFragment fragment, String volume, String assetName, String leverage) {
        fragment.placeOrder(volume, assetName, leverage);
    }

    /**
     * Static explanation of the stop-profit and stop-loss inputs.
     */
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

    public static double setAvailableBalance(PerpetualContractFragment fragment, double balance) {
        return fragment.availableBalance = balance;
    }

    public static void addPosition(PerpetualContractFragment fragment, String remark, String assetName) {
        fragment.increasePosition(remark, assetName);
    }

    /**
     * Reloads the list of the current tab. Other tab values do nothing.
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
                loadPlanOrders(false);
                break;
        }
    }

    /**
     * Balance options: position 0 opens deposit, position 1 opens transfer for the current account
     * kind.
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
                            ChargeCoinActivity.Companion.start(requireActivity());
                        } else if (position == 1) {
                            TransAssetActivity.Companion.start(requireActivity(), getContractType(PerpetualContractFragment.this));
                        }
                    }
                }))
                .show();
    }

    public static String callGetOrderPriceText(PerpetualContractFragment fragment) {
        return fragment.getOrderPriceText();
    }

    public static void requestClosePosition(PerpetualContractFragment fragment, String remark, String assetName) {
        fragment.closePosition(remark, assetName);
    }

    /**
     * Adds margin to a position. assetName is parsed as a double into two request fields, and
     * volume becomes the last field. There is no fixed branch, so contractType 1 uses
     * addContractPosition. A non-numeric assetName throws before any request is made.
     */
    private void increasePosition(String volume, String assetName) {
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            observable = contractApi.addMnContractPosition(new AddPositionRequest(Double.parseDouble(assetName), "usdt", Double.parseDouble(assetName), "AMOUNT", volume));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            observable = contractApi.addCfdFollowPosition(new AddPositionRequest(Double.parseDouble(assetName), "usdt", Double.parseDouble(assetName), "AMOUNT", volume));
        } else {
            observable = contractApi.addContractPosition(new AddPositionRequest(Double.parseDouble(assetName), "usdt", Double.parseDouble(assetName), "AMOUNT", volume));
        }
        observable.compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String result) {
                        // Only a successful response closes the popup. On error it stays open with
                        // its inputs.
                        addPositionPopup.dismiss();
                        if (result.contains("suc") || result.contains("成功")) {
                            ToastUtils.showShort(getString(io.orange.exchange.R.string.string_increased_position_successfully));
                        }
                        clearInputsAndReload();
                    }
                });
    }

    /**
     * Builds the share popup through PositionShareUtils and keeps it in orderPopup so
     * updatePosition can refresh it. It returns without a popup when the profit text is null.
     */
    @SuppressLint("CheckResult")
    private void sharePosition(UserStorage userStorage) {
        String profitAndLoss = userStorage.getProfitAndLoss();
        if (profitAndLoss == null) {
            return;
        }
        // A negative profit (its text contains "-") shares with lossInviteLink, otherwise
        // profitInviteLink.
        String inviteLink = profitAndLoss.contains("-") ? lossInviteLink : profitInviteLink;
        orderPopup = PositionShareUtils.INSTANCE.createFragmentSharePopup(this, userStorage, inviteLink);
    }

    public static double callCalculateAmount(PerpetualContractFragment fragment, double quantity, double orderPrice) {
        return fragment.calculateAmount(quantity, orderPrice);
    }

    public static int getTabIndex(PerpetualContractFragment fragment) {
        return fragment.tabIndex;
    }

    /**
     * Cancels one limit order, then reloads the limit list and the account. Ordinary accounts also
     * log the action.
     */
    private void cancelOpenOrder(String orderId) {
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            observable = contractApi.cancelMnContractOrder(new CancelOrderVo(orderId));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            observable = contractApi.cancelCfdFollowOrder(new CancelOrderVo(orderId));
        } else if (contractType == 0) {
            resetInputState("cross_limit_close");
            observable = contractApi.cancelContractOrder(new CancelOrderVo(orderId));
        } else {
            resetInputState("fixed_limit_close");
            observable = contractApi.cancelFixedOrder(new CancelOrderVo(orderId));
        }
        observable.compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(String message) {
                // The server message is shown as returned.
                ToastUtils.showShort(message);
                loadPositionList();
                fetchAccountRisk(false);
            }
        });
    }

    /**
     * Confirmation for reverse-open. Confirm closes the dialog first and then runs unwindPosition
     * with this row.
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
                callUnwindPosition(PerpetualContractFragment.this, data);
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPopup.dismiss();
            }
        });
    }

    public static void updateValues(PerpetualContractFragment fragment, double sellPrice, double buyPrice) {
        fragment.updateOrderValues(sellPrice, buyPrice);
    }

    public static void reloadPositions(PerpetualContractFragment fragment) {
        fragment.refreshByTab();
    }

    /**
     * Cancels one plan order (row type 2) and reloads the plan list without the loading indicator.
     */
    private void cancelPositionOrder(String orderId) {
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            observable = contractApi.cancelPlanMnCfdOrder(new CancelOrderVo(orderId));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            observable = contractApi.cancelPlanCfdFollowOrder(new CancelOrderVo(orderId));
        } else if (contractType == 0) {
            observable = contractApi.cancelPlanCfdOrder(new CancelOrderVo(orderId));
        } else {
            observable = contractApi.cancelFixedPlanOrder(new CancelOrderVo(orderId));
        }
        observable.compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(String message) {
                ToastUtils.showShort(message);
                loadPlanOrders(false);
            }
        });
    }

    /**
     * Lightning-close confirmation built from the row's fields, formatted for its coin. Confirm
     * runs placeOrderFromStorage. It is kept in unwindConfirmPopup so position pushes can rebind
     * it.
     */
    private void showUnwindConfirm(UserStorage data) {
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

    public static void refreshAccountInfo2(PerpetualContractFragment fragment) {
        fragment.refreshByAuthority();
    }

    public static void callCancelAllPlanOrders(PerpetualContractFragment fragment) {
        fragment.cancelAllPlanOrders();
    }

    /**
     * Toggles a favourite. colFlag "1" means the coin is already a favourite, so it is removed by
     * colId. Otherwise it is added with the symbol uppercased and "_USDT" removed. Both paths
     * reload the favourites on success.
     */
    private void toggleCollect(SocketCoinInfo.TickerBean ticker) {
        Observable observable;
        if ("1".equals(ticker.colFlag)) {
            List<String> idList = new ArrayList<>();
            idList.add(ticker.colId);
            RemoveCollectCoinInfo info = new RemoveCollectCoinInfo();
            info.ids = idList;
            observable = contractApi.cancelCollectCoin(info);
        } else {
            List<CollectCoinInfo> infos = new ArrayList<>();
            // For example, "btc_usdt" becomes "BTC_USDT" and then "BTC".
            String data = ticker.symbol.toUpperCase(Locale.ROOT);
            if (data.contains("_USDT")) {
                data = data.replace("_USDT", "");
            }
            infos.add(new CollectCoinInfo(CollectType.PERPETUAL_CONTRACT.getValue(), "USDT", data, "0"));
            AddCollectCoinInfo addCollectCoin = new AddCollectCoinInfo();
            addCollectCoin.info = infos;
            observable = contractApi.addCollectCoin(addCollectCoin);
        }
        observable.compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String data) {
                        refreshCoinList();
                    }
                });
    }

    /**
     * Closes every position of the current account type. On success it reloads positions only if
     * tab 0 is still showing, then reloads the account.
     */
    private void closeAllPositions() {
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            //mn_cfd
            observable = contractApi.oneKeyUnwindMnContract(new BaseSymbolVO("USDT"));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            //cfd_follow
            observable = contractApi.oneKeyUnwindCfdFollow(new CloseAllFullFollowOrderRequest("USDT"));
        } else if (contractType == 0) {
            //cfd
            resetInputState("cross_all_close");
            observable = contractApi.oneKeyUnwindContract(new BaseSymbolVO("USDT"));
        } else {
            //cfd_fixed
            resetInputState("fixed_all_close");
            observable = contractApi.unwindAllFixedOrders(new BaseSymbolVO("USDT"));
        }

        observable.compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String data) {
                        if (getTabIndex(PerpetualContractFragment.this) == 0) {
                            refreshPositionList(PerpetualContractFragment.this);
                        }
                        showMessage(getString(R.string.unwind_suc));
                        fetchAccountRisk(false);
                    }
                });
    }

    /**
     * Tells the order-book helper whether both sides share the screen and whether the
     * stop-profit/loss inputs are open. It is skipped before initViews has created the helper.
     */
    private void refreshHandicap() {
        if (handicapHelper != null) {
            // The checkbox counts only while visible, so in plan mode, where it is hidden, this is
            // false even if it was selected.
            boolean bidChecked = binding.operateLayout.ivCheckProfitLoss.getVisibility() == View.VISIBLE
                    && binding.operateLayout.ivCheckProfitLoss.isSelected();
            boolean isAligned = SmartSpUtil.getBullishBearishSameScreen();
            handicapHelper.adjustDepth(
                    isAligned,
                    bidChecked
            );
        }
    }

    public static int getContractType(PerpetualContractFragment perpetualContractFragment) {
        return perpetualContractFragment.contractType;
    }

    public static Context getHostContext(PerpetualContractFragment perpetualContractFragment) {
        return perpetualContractFragment.mContext;
    }

    /**
     * Steps a numeric field by one unit of its last decimal. priceLength is the number of
     * decimals, and an empty value does nothing. An empty field counts as 0, and a result below 0
     * becomes "0". The amount step buttons use this too.
     */
    private void stepPriceInput(EditText priceEdit, String priceLength, boolean increase) {
        Editable priceString = priceEdit.getText();
        if (ObjectUtils.isNotEmpty(priceLength)) {
            int lengthNum = Integer.parseInt(priceLength);
            // For example, "2" gives a step of 0.1 squared, about 0.01; the rounding below removes
            // the floating error.
            double step = Math.pow(0.1, lengthNum);

            double sum = 0.0;
            if (ObjectUtils.isNotEmpty(priceString)) {
                sum = Double.parseDouble(priceString.toString());
            }

            double result;
            if (increase) {
                result = sum + step;
            } else {
                result = sum - step;
            }

            // Stepping down from 0.005 with step 0.01 gives a negative value, so the field shows
            // "0".
            if (result < 0) {
                priceEdit.setText("0");
            } else {
                // Rounds half up to n decimals and drops trailing zeros. For example, 1.29 plus
                // 0.01 rounds to 1.30 and shows as "1.3".
                BigDecimal resultDecimal = new BigDecimal(String.valueOf(result))
                        .setScale(lengthNum, RoundingMode.HALF_UP)
                        .stripTrailingZeros();
                priceEdit.setText(resultDecimal.toPlainString());
            }
        }
    }

    /**
     * Cancels every open limit order of the current account type. On success it reloads the limit
     * list only if tab 1 is still showing, then reloads the account.
     */
    private void cancelAllLimitOrders() {
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            //mn
            observable = contractApi.cancelAllMnContractOrders(new BaseSymbolVO("USDT"));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            //cfd_follow
            observable = contractApi.cancelAllCfdFollowOrders(new BaseSymbolVO("USDT"));
        } else if (contractType == 0) {
            //cfd
            resetInputState("cross_limit_all_close");
            observable = contractApi.cancelAllContractOrders(new BaseSymbolVO("USDT"));
        } else {
            //cfd_fixed
            resetInputState("fixed_limit_all_close");
            observable = contractApi.cancelAllFixedOrders(new BaseSymbolVO("USDT"));
        }

        observable.compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String data) {
                        if (getTabIndex(PerpetualContractFragment.this) == 1) {
                            loadPositionList();
                        }
                        showMessage(getString(R.string.withdraw_scuc));
                        fetchAccountRisk(false);
                    }
                });
    }

    /**
     * Builds "NX" labels from the coin's comma list; for example, "10,20,50" gives 10X, 20X and
     * 50X. A saved choice for this symbol sets leverageIndex and the label. With no saved choice,
     * the last option is chosen and saved. A saved value not in the list leaves leverageIndex and
     * the label as they were.
     */
    private void loadLeverageOptions() {
        leverageOptions.clear();
        String leverageText = SmartSpUtil.getMultipleLeverage(symbol);
        for (MainCoin coin : mainCoins) {
            // symbol is already uppercase, so only the coin side is converted.
            if (symbol.contentEquals(coin.getSymbol().toUpperCase(Locale.ROOT))) {
                String[] splits = coin.getLeverage().split(",");
                for (int i = 0; i < splits.length; i++) {
                    String leverageOption = splits[i] + "X";
                    leverageOptions.add(leverageOption);
                    if (leverageOption.equals(leverageText)) {
                        leverageIndex = i;
                        binding.operateLayout.tvMultiple.setText(leverageOption);
                    }
                }
                // Only the first matching coin is used.
                break;
            }
        }


        // No matching coin, or mainCoins not loaded yet, clears the label. submitOrder then
        // reloads the options rather than order.
        if (ObjectUtils.isNotEmpty(leverageOptions)) {
            if (ObjectUtils.isEmpty(leverageText)) {
                leverageIndex = leverageOptions.size() - 1;
                leverageText = leverageOptions.get(leverageIndex);
                binding.operateLayout.tvMultiple.setText(leverageText);
                SmartSpUtil.saveMultipleLeverage(symbol, leverageText);
            }
        } else {
            binding.operateLayout.tvMultiple.setText("");
        }
    }

    public static void callRebindSocketTopics(PerpetualContractFragment perpetualContractFragment, int type) {
        perpetualContractFragment.rebindSocketTopics(type);
    }

    public static Context getAppContext2(PerpetualContractFragment perpetualContractFragment) {
        return perpetualContractFragment.mContext;
    }

    /**
     * Largest coin quantity that q USDT of margin opens at orderPrice: q / (price * (1/leverage +
     * fee)). For example, q 200, price 100, 10X and fee 0 give 200 / (100 * 0.1) = 20. Limit and
     * plan orders use a typed etPrice when one is set. Any parse failure, such as an empty
     * leverage label, returns 0, as does a zero price.
     */
    private double calculateAmount(double q, double orderPrice) {
        int leverageNum;
        double margin;
        try {
            //杠杆倍数
            String leverageText = binding.operateLayout.tvMultiple.getText().toString().replace("X", "");
            // "20X" becomes 20. A label without a number throws and lands in the catch, which
            // returns 0.
            leverageNum = Integer.parseInt(leverageText);

            double tempFeeRate = 0;
            if (riskCalculator != null) {
                if (orderType == 0) {
                    tempFeeRate = riskCalculator.getTakerFeeRate(); // 市价单, 吃单费率
                } else if (orderType == 2) {
                    tempFeeRate = riskCalculator.getTakerFeeRate(); // 预估单, 只兼容吃单费率
                } else {
                    tempFeeRate = riskCalculator.getMakerFeeRate(); // 限价单，挂单费率
                }
            }

            //手续费
            double feeRate = tempFeeRate;
            // 限价单输入预估价格
            if (orderType == 1 || orderType == 2) {
                Editable priceText = binding.operateLayout.etPrice.getText();
                if (ObjectUtils.isNotEmpty(priceText)) {
                    orderPrice = Double.parseDouble(priceText.toString()); //以预估价格为准
                }
            }

            // Now holds 1/N + F. For example, 10X with a fee of 0.0006 gives 0.1006.
            feeRate += 1.0 / leverageNum;
            //实际保证金=q / (aP * (1/N + F)）
            if (orderPrice == 0) {
                return 0;
            }
            margin = q / (orderPrice * feeRate);
            return margin;
        } catch (Exception ex) {
        }

        return 0;
    }

    /**
     * Cancels every plan order of the current account type. Fixed contracts use a PlanOrderNum
     * with an empty value. On success it reloads plans only if tab 2 is still showing.
     */
    private void cancelAllPlanOrders() {
        Observable observable;
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            //mn_cfd
            observable = contractApi.cancelAllPlanMnCfdOrders(new BaseSymbolVO("USDT"));
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            //cfd_follow
            observable = contractApi.cancelAllPlanCfdFollowOrders(new BaseSymbolVO("USDT"));
        } else if (contractType == 0) {
            //cfd
            observable = contractApi.cancelAllPlanCfdOrders(new BaseSymbolVO("USDT"));
        } else {
            //cfd_fixed
            observable = contractApi.cancelFixedPlanOrderNum(new PlanOrderNum(""));
        }

        observable.compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String data) {
                        if (getTabIndex(PerpetualContractFragment.this) == 2) {
                            loadPlanOrders(false);
                        }
                        showMessage(getString(R.string.withdraw_scuc));
                    }
                });

    }

    /**
     * Applies a position push while resumed. Pushes whose channel does not match the active
     * account are ignored, and rows are only replaced while tab 0 shows. It decorates rows like
     * loadPositionList2, then refreshes any open popup with the row at loadCount. Exceptions are
     * printed and swallowed.
     */
    private void updatePosition(SocketUserStorage storage) {
        try {
            if (!(ObjectUtils.isNotEmpty(storage) && isOneKeyMode)) {
                return;
            }

            String channel = storage.getChannel();

            // Cross and fixed channels are matched by contractType alone, simulation and follow
            // channels by the account flags. && binds tighter than ||, so each pair is tested on
            // its own.
            if (contractType == 0 && channel.contains("market.usdt.cfd_position") ||
                    (contractType == 1 && channel.contains("cfd_fixed_position")) ||
                    (SmartSpUtil.getAccountTypeIsSimulation() && channel.contains("market.usdt.mn_cfd_position")) ||
                    (SmartSpUtil.getAccountTypeIsFullFollow() && channel.contains("market.usdt.cfd_follow_position"))) {

                ArrayList<UserStorage> userStorages = storage.getData();
                ArrayList<UserStorage> userStoragesT = storage.getTicker();

                // A push with neither data nor ticker resets the positions count to 0 without
                // touching the list.
                if (storage.getTicker() == null && storage.getData() == null) {
                    binding.listLayout.tvPositionsRecord.setText(getString(R.string.storage_size, 0));
                } else {

                    if (tabIndex == 0) {

                        // data wins over ticker when both are present.
                        positions = userStorages == null ? userStoragesT : userStorages;
                        binding.listLayout.tvPositionsRecord.setText(getString(R.string.storage_size, positions.size()));

                        if (positions.isEmpty() && contractType == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {
                            binding.highText.setText("--");
                        }

                        for (UserStorage u : positions) {
                            if (contractType != 1) {
                                // Each row gets the margin rate text shown at the top, with "--"
                                // sent as "0.0".
                                String fee = binding.highText.getText().toString();
                                if ("--".equals(fee)) {
                                    fee = "0.0";
                                }
                                u.setBzjfee(fee);
                            }

                            if (riskCalculator != null) {
                                if (contractType != 1 || SmartSpUtil.getAccountTypeIsSimulation()) {
                                    //全仓和模拟账户的风险率
                                    u.setBumpriskrates(riskCalculator.getCfdWarnRisk());
                                } else {
                                    //逐仓的风险率
                                    u.setBumpriskrates(riskCalculator.getCfdFixedWarnRisk());
                                }
                            }
                            u.setType(0);
                            u.setAccountType(contractType);
                        }

                        // The list shown is replaced on every matching push while tab 0 shows.
                        orderRecordAdapter.setNewData(positions);

                        // Popups are refreshed only when a row exists at loadCount.
                        if (positions.size() > loadCount) {
                            UserStorage temp = positions.get(loadCount);
                            if (ObjectUtils.isNotEmpty(temp)) {
                                //时时刷新弹窗数据
                                if (stopProfitLossPopup != null && stopProfitLossPopup.isShow()) {
                                    stopProfitLossPopup.updateStorage(temp);
                                }
                                if (addPositionPopup != null && addPositionPopup.isShow()) {
                                    if (riskCalculator != null) {
                                        addPositionPopup.refreshPriceInfo(temp, ticker, riskCalculator.getTakerFeeRate());
                                    }
                                }
                                if (closePositionPopup != null && closePositionPopup.isShow()) {
                                    closePositionPopup.refreshProfitLoss(temp);
                                }
                                if (unwindConfirmPopup != null && unwindConfirmPopup.isShow()) {
                                    unwindConfirmPopup.bindStorage(temp);
                                }

                                if (orderPopup != null && orderPopup.isShowing()) {
                                    TextView tvPrice = orderPopup.findViewById(R.id.tvClosePrice);
                                    TextView tvEarning = orderPopup.findViewById(com.mix.app.R.id.tvEarning);
                                    tvPrice.setText(MoneyUtils.splitMoneyByCoin(temp.getCurrentPrice(), temp.getCfdCurrency()));
                                    // An empty profit text returns from the whole method. The
                                    // share popup's price is already updated, but its earnings
                                    // stay as they were.
                                    if (ObjectUtils.isEmpty(temp.getProfitAndLoss())) {
                                        return;
                                    }
                                    String profitAndLoss = temp.profitAndLoss;
                                    if (SmartSpUtil.getKlineColorGreenUp()) {
                                        tvEarning.setTextColor(ContextCompat.getColor(
                                                requireContext(),
                                                !profitAndLoss.contains("-")
                                                        ? R.color.color_contract_price_text_green
                                                        : R.color.color_contract_price_text_red
                                        ));
                                    } else {
                                        tvEarning.setTextColor(ContextCompat.getColor(
                                                requireContext(),
                                                profitAndLoss.contains("-")
                                                        ? R.color.color_contract_price_text_green
                                                        : R.color.color_contract_price_text_red
                                        ));
                                    }

                                    //盈亏
                                    if (temp.getType() == 0) {
                                        if (ObjectUtils.isNotEmpty(profitAndLoss) && ObjectUtils.isNotEmpty(temp.depositAmount)) {
                                            double deposit = Double.parseDouble(temp.depositAmount);
                                            double profit = Double.parseDouble(profitAndLoss);
                                            //盈亏率=收益/保证金*100
                                            double profitRate = 0.0;
                                            // A zero deposit keeps the rate at 0 instead of
                                            // dividing. For example, a profit of 5 on a deposit of
                                            // 50 gives 10, which is shown with a leading "+" and
                                            // "%".
                                            if (deposit != 0) {
                                                profitRate = profit * 100 / deposit;
                                            }
                                            String text = MoneyUtils.splitMoney(profitRate);
                                            text = (text.contains("-") ? "" : "+") + text + "%";
                                            tvEarning.setText(text);
                                        } else {
                                            tvEarning.setText("0.0%");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void refreshCoinInfo(PerpetualContractFragment perpetualContractFragment) {
        perpetualContractFragment.loadCoinList(false);
    }

    public static Context getAgreementUrlContext(PerpetualContractFragment perpetualContractFragment) {
        return perpetualContractFragment.mContext;
    }

    private void checkOrderInput() {
        String amountText = binding.operateLayout.etAmount.getText().toString(); //下单数量
        ticker.getTotalAsset(); //总资产

        String levText = binding.operateLayout.tvMultiple.getText().toString().replace("X", ""); //杠杆倍数
        Integer.parseInt(levText);

        String price = getOrderPriceText();

        if (ticker == null) {  //合约信息
            return;
        }

        if (ObjectUtils.isNotEmpty(amountText) && ObjectUtils.isNotEmpty(price)) {
            Double.parseDouble(amountText);
            Double.parseDouble(price);
            Double.parseDouble(ticker.getDepositAmount());
        }
    }

    /**
     * 下单
     */
    private void submitOrder() {

        // Validates the form and sends the order in the side set in direction. Plan orders need a
        // positive trigger price. Market and limit orders check stop-profit and stop-loss against
        // the price. With the confirm setting on, a confirmation popup opens instead of sending.
        Editable text = binding.operateLayout.etAmount.getText();  //数量
        if (ObjectUtils.isEmpty(text) || ObjectUtils.isEmpty(text.toString())) {
            ToastUtils.showShort(getString(R.string.please_order_amount));
            return;
        }

        String amount = text.toString();
        try {
            // An unparsable amount returns without a message; zero or a negative amount shows the
            // amount toast.
            double amountD = Double.parseDouble(amount);
            if (amountD <= 0) {
                ToastUtils.showShort(getString(R.string.please_order_amount));
                return;
            }
        } catch (Exception ex) {
            return;
        }

        // Leverage options are not ready or the index is stale, so they are reloaded and the user
        // has to tap again.
        if (leverageOptions.size() <= leverageIndex) {
            loadLeverageOptions();
            return;
        }

        // "20X" becomes "20", the leverage sent with the order.
        String leverage = leverageOptions.get(leverageIndex).replace("X", ""); //杠杆倍数

        // Plan order: the typed trigger price must parse and be above 0.
        if (orderType == 2) {
            //预估单逻辑
            Editable planEdit = binding.operateLayout.etPrice.getText();  //预估价
            if (ObjectUtils.isEmpty(planEdit) || ObjectUtils.isEmpty(planEdit.toString())) {
                ToastUtils.showShort(getString(R.string.str_preprices));
                return;
            }

            String orderPrice = planEdit.toString();
            try {
                double priceD = Double.parseDouble(orderPrice);
                if (priceD <= 0) {
                    ToastUtils.showShort(getString(R.string.str_preprices));
                    return;
                }
            } catch (Exception ex) {
                return;
            }

            // The same six values go to the confirm popup or, without confirmation, directly to
            // placePlanOrder.
            if (SmartSpUtil.getIsNeedConfirmOrder()) {
                showOrderConfirmPopup(contractType, direction, leverage, amount, orderType, orderPrice);
            } else {
                //条件单
                placePlanOrder(amount, leverage, orderPrice);
            }

        } else {
            Editable inputEdit;  //止盈价
            Editable quantityEdit;  //止损价
            String orderPrice = "";  //限价单价格

            inputEdit = binding.operateLayout.etStopProfit.getText();
            quantityEdit = binding.operateLayout.etStopLoss.getText();
            Editable priceEdit = binding.operateLayout.etPrice.getText();

            // Limit orders need a price. An empty field shows the toast, and a non-positive value
            // does too.
            if (orderType == 1) {
                if (ObjectUtils.isEmpty(priceEdit)) {
                    ToastUtils.showShort(getString(R.string.str_preprices));
                    return;
                }
                orderPrice = priceEdit.toString();
                if (ObjectUtils.isNotEmpty(orderPrice) && Double.parseDouble(orderPrice) <= 0) {
                    ToastUtils.showShort(getString(R.string.str_preprices));
                    return;
                }
            }

            //转换数据
            inputText = "";
            quantityInput = "";
            if (ObjectUtils.isNotEmpty(inputEdit)) {
                inputText = inputEdit.toString();
            }
            if (ObjectUtils.isNotEmpty(quantityEdit)) {
                quantityInput = quantityEdit.toString();
            }

            // Stop checks: for a long, stop-profit must be above and stop-loss below the reference
            // price; for a short, the reverse. Limit orders compare with the limit price, market
            // orders with the current price. For example, a long at 100 with stop-profit 95 is
            // rejected. If any parse throws, such as with "--" as the current price, all checks
            // are skipped.
            try {
                //当前价格
                double nowPrice = Double.parseDouble(binding.handicapLayout.tvCurCoinPrice.getText().toString());

                if (orderType == 1) {
                    //止盈价格要大于限价单下单价格
                    if ("RISE".equals(direction)) {
                        if (ObjectUtils.isNotEmpty(inputText) && Double.parseDouble(inputText) <= Double.parseDouble(orderPrice)) {
                            ToastUtils.showShort(getString(R.string.orderlimit3));
                            return;
                        }
                        if (ObjectUtils.isNotEmpty(quantityInput) && Double.parseDouble(quantityInput) >= Double.parseDouble(orderPrice)) {
                            ToastUtils.showShort(getString(R.string.orderlimit4));
                            return;
                        }
                    } else {
                        if (ObjectUtils.isNotEmpty(inputText) && Double.parseDouble(inputText) >= Double.parseDouble(orderPrice)) {
                            ToastUtils.showShort(getString(R.string.orderlimit7));
                            return;
                        }
                        if (ObjectUtils.isNotEmpty(quantityInput) && Double.parseDouble(quantityInput) <= Double.parseDouble(orderPrice)) {
                            ToastUtils.showShort(getString(R.string.orderlimit8));
                            return;
                        }
                    }
                } else {
                    if ("RISE".equals(direction)) {
                        if (ObjectUtils.isNotEmpty(inputText) && Double.parseDouble(inputText) <= nowPrice) {
                            ToastUtils.showShort(getString(R.string.orderlimit1));
                            return;
                        }

                        if (ObjectUtils.isNotEmpty(quantityInput) && Double.parseDouble(quantityInput) >= nowPrice) {
                            ToastUtils.showShort(getString(R.string.orderlimit2));
                            return;
                        }
                    } else {
                        if (ObjectUtils.isNotEmpty(inputText) && Double.parseDouble(inputText) >= nowPrice) {
                            ToastUtils.showShort(getString(R.string.orderlimit5));
                            return;
                        }

                        if (ObjectUtils.isNotEmpty(quantityInput) && Double.parseDouble(quantityInput) <= nowPrice) {
                            ToastUtils.showShort(getString(R.string.orderlimit6));
                            return;
                        }
                    }
                }
            } catch (Exception ignored) {
            }


            // Limit orders send their typed price; market orders send an empty one.
            if (SmartSpUtil.getIsNeedConfirmOrder()) {
                showOrderConfirmPopup(contractType, direction, leverage, amount, orderType, orderPrice);
            } else {
                placeOrder(amount, leverage, orderPrice);
            }
        }
    }

    /**
     * Slider callback. It works in market mode, or in modes 1 and 2 once a positive price is
     * typed. It sets availableBalance to progress percent of the usable balance. When apply is
     * true, meaning the user moved the slider, it also writes the amount: in USDT mode the balance
     * share itself, in coin mode that share converted to a quantity by calculateAmount.
     */
    private void applyUsagePercent(double progress, boolean apply) {
        boolean canSwitch = false;
        Editable inputPriceText = binding.operateLayout.etPrice.getText();
        if (ObjectUtils.isNotEmpty(inputPriceText)) {
            double inputPriceVaue = Double.parseDouble(inputPriceText.toString());
            if (inputPriceVaue > 0) {
                canSwitch = true;
            }
        }
        // In modes 1 and 2 without a positive price nothing changes, including availableBalance.
        if (inputMode == 0 || ((inputMode == 1 || inputMode == 2) && canSwitch)) {
            if (ObjectUtils.isNotEmpty(ticker)) {
                String usetiValue = ticker.getUsableAmount();
                if (ObjectUtils.isNotEmpty(usetiValue)) {
                    // The share comes from the progress argument. For example, a usable balance
                    // of 200 with progress 25 gives 200 * 25 / 100 = 50.
                    availableBalance = Double.parseDouble(usetiValue) * progress / 100.0d;
                    if (apply) {
                        String newValue = "";
                        // When progress is zero, newValue stays empty and the amount field is
                        // cleared.
                        if (progress > 0) {
                            double parsePrice = Double.parseDouble(getOrderPriceText());
                            updateOrderValues(parsePrice, parsePrice);
                            if (SmartSpUtil.isContractUnitUsdt()) {
                                newValue = MoneyUtils.splitMoneyByPrecise(availableBalance, SmartSpUtil.getUsdtPrecise());
                            } else {
                                // At the slider's maximum, coin mode converts 99 percent of the
                                // balance. For example, 200 usable becomes 198 before conversion.
                                if (progress >= binding.operateLayout.percentSeekBar.getMax()) {
                                    availableBalance *= 0.99d;
                                }
                                newValue = MoneyUtils.splitAmountByCoin(calculateAmount(availableBalance, parsePrice), symbol);
                            }

                        }
                        binding.operateLayout.etAmount.setText(newValue);
                        // The field is made focusable in touch mode and the cursor placed at the
                        // end, so the user can edit the filled value.
                        binding.operateLayout.etAmount.setFocusableInTouchMode(true);
                        Editable newValueEditable = binding.operateLayout.etAmount.getText();
                        binding.operateLayout.etAmount.setSelection(ObjectUtils.isNotEmpty(newValueEditable) ? newValueEditable.length() : 0);
                    }
                }
            }
        }
    }

    /**
     * Price used for order maths. inputMode 0 reads the current price text and 1 reads etPrice;
     * any other mode keeps "0.0". A "--" placeholder becomes "0.0", so parseDouble in the callers
     * gets a number.
     */
    private String getOrderPriceText() {
        String amountText = "0.0";
        if (inputMode == 0) {

            CharSequence amountCharSequence = binding.handicapLayout.tvCurCoinPrice.getText();
            if (ObjectUtils.isNotEmpty(amountCharSequence)) {
                amountText = amountCharSequence.toString();
            }

        } else {
            if (inputMode == 1) {
                Editable amountEditable = binding.operateLayout.etPrice.getText();
                if (ObjectUtils.isNotEmpty(amountEditable)) {
                    amountText = amountEditable.toString();
                }
            }
        }

        // An empty source also leaves "0.0".
        if ("--".equals(amountText)) {
            amountText = "0.0";
        }
        return amountText;
    }

    /**
     * Writes total asset, unrealised profit, usable balance and margin rate from ticker, which
     * callers set first. Each figure is skipped or shown as "--" when missing. Position rows later
     * copy the margin rate text from highText.
     */
    private void refreshAccountSummary() {
        /**总资产**/
        String allAssetsValue = ticker.getTotalAsset();
        if (ObjectUtils.isNotEmpty(allAssetsValue)) {
            binding.priceText.setText(MoneyUtils.splitMoneyByPrecise(Double.parseDouble(allAssetsValue), SmartSpUtil.getUsdtPrecise()));
        }

        /**未实资产**/
        String profitLossValue = ticker.getProfitAndLoss();
        if (ObjectUtils.isNotEmpty(profitLossValue)) {
            if (SmartSpUtil.getKlineColorGreenUp()) {
                /*绿涨红跌*/
                binding.indexText.setTextColor(ContextCompat.getColor(requireActivity(), Double.parseDouble(profitLossValue) >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            } else {
                /*绿跌红涨*/
                binding.indexText.setTextColor(ContextCompat.getColor(requireActivity(), Double.parseDouble(profitLossValue) >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            }
            binding.indexText.setText(MoneyUtils.splitMoneyByPrecise(Double.parseDouble(profitLossValue), SmartSpUtil.getUsdtPrecise()));

        }

        /**可用余额**/
        String availableBalanceValue = ticker.getUsableAmount();
        if (ObjectUtils.isNotEmpty(availableBalanceValue)) {
            binding.operateLayout.tvUsdtAvailable.setText(MoneyUtils.splitMoneyByPrecise(availableBalanceValue, SmartSpUtil.getUsdtPrecise()) + " USDT");
        }

        /**保证金率**/
        String riskValue = ticker.getRisk();
        /*报警风险率*/
        if (ObjectUtils.isEmpty(riskValue)) {
            // The margin rate shows "--" when it is missing, for fixed non-simulation accounts,
            // and for the value "999".
            binding.highText.setText("--");
        } else if (contractType == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {
            binding.highText.setText("--");
        } else if ("999".equals(riskValue)) {
            binding.highText.setText("--");
        } else {
            binding.highText.setText(MoneyUtils.splitMoney(Double.parseDouble(riskValue) * 100) + "%");
            // The shown text is also stored under "lastbzjfee".
            SpUtil.putString("lastbzjfee", binding.highText.getText().toString());
            try {
                // Above the cfdWarnRisk threshold the text turns green, otherwise red; without
                // riskCalculator it is always red. For example, a risk of 0.5 shows as 50 percent.
                if (riskCalculator != null && Double.parseDouble(riskValue) > riskCalculator.getCfdWarnRisk()) {
                    binding.highText.setTextColor(getResources().getColor(R.color.color_contract_price_text_green));
                } else {
                    binding.highText.setTextColor(getResources().getColor(R.color.color_contract_price_text_red));
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Cost labels. In USDT mode the cost is amount minus amount * fee * leverage, the same for
     * both sides; for example, 100 at 10X with a fee of 0.0005 gives 99.5. In coin mode the cost
     * is amount * price / leverage for each side; for example, 2 * 100 / 10 = 20. A non-positive
     * price leaves 0. An empty leverage label changes nothing.
     */
    private void updateOrderValues(double sellPrice, double buyPrice) {
        try {
            String numStr = binding.operateLayout.tvMultiple.getText().toString().replace("X", "");
            if (ObjectUtils.isNotEmpty(numStr)) {
                int numInt = Integer.parseInt(numStr);
                Editable amountEditable = binding.operateLayout.etAmount.getText();

                double updateBuyPrice = buyPrice;
                double updateSellPrice = sellPrice;
                // Modes 1 and 2 use the typed price for both sides. If it does not parse, the
                // labels are set to "--" and the passed prices stay.
                if (inputMode == 1 || inputMode == 2) {
                    Editable priceEditable = binding.operateLayout.etPrice.getText();
                    if (ObjectUtils.isNotEmpty(priceEditable)) {
                        String inputPriceText = priceEditable.toString().trim();
                        try {
                            updateSellPrice = Double.parseDouble(inputPriceText);
                            updateBuyPrice = updateSellPrice;
                        } catch (Exception e) {
                            binding.operateLayout.tvLongCost.setText("-- USDT");
                            binding.operateLayout.tvShortCost.setText("-- USDT");
                        }
                    }
                }

                double fee = 0.0;
                // Market and plan use the taker rate, limit the maker rate, and 0 without
                // riskCalculator.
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
                            // A non-positive price leaves that side's cost at 0.
                            if (updateBuyPrice > 0) {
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
                    binding.operateLayout.tvLongCost.setText(buyValueText);
                    binding.operateLayout.tvShortCost.setText(sellValueText);
                } else {
                    binding.operateLayout.tvLongCost.setText("-- USDT");
                    binding.operateLayout.tvShortCost.setText("-- USDT");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Largest quantity openable on each side from the usable balance, through calculateAmount. The
     * first argument drives the short label and the second the long label, and in modes 1 and 2 a
     * typed price replaces both. It returns at once without account data.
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
                // A non-numeric typed price throws here, and the catch below leaves both labels
                // unchanged.
                if (inputMode == 1 || inputMode == 2) {
                    Editable priceEditable = binding.operateLayout.etPrice.getText();
                    if (ObjectUtils.isNotEmpty(priceEditable)) {
                        sellPrice = Double.parseDouble(priceEditable.toString().trim());
                        buyPrice = sellPrice;
                    }
                }
                // A usable balance of zero or less shows 0.00 on both sides.
                if (usable > 0.0 && ObjectUtils.isNotEmpty(Double.valueOf(sellPrice))
                        && ObjectUtils.isNotEmpty(Double.valueOf(buyPrice))) {
                    String sellText = MoneyUtils.splitAmountByCoin(calculateAmount(usable, sellPrice), symbol) + " " + symbol;
                    String buyText = MoneyUtils.splitAmountByCoin(calculateAmount(usable, buyPrice), symbol) + " " + symbol;
                    binding.operateLayout.tvShortAvailable.setText(sellText);
                    binding.operateLayout.tvLongAvailable.setText(buyText);
                } else {
                    binding.operateLayout.tvShortAvailable.setText("0.00 " + symbol);
                    binding.operateLayout.tvLongAvailable.setText("0.00 " + symbol);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a successful order or added margin, clears every input, the slider and the stop texts,
     * reloads the current tab and the account.
     */
    private void clearInputsAndReload() {
        // 清空所有输入框
        binding.operateLayout.etAmount.setText("");
        resetAmountViews();
        binding.operateLayout.etPrice.setText(""); // 限价价格输入框
        binding.operateLayout.etStopLoss.setText("");
        binding.operateLayout.etStopProfit.setText("");
        binding.operateLayout.percentSeekBar.setProgress(0);

        // 重置选择状态
        clearSelection();

        // 刷新当前标签页的列表
        if (tabIndex == 0) {
            loadPositionList2();
        } else if (tabIndex == 1) {
            loadPositionList();
        } else if (tabIndex == 2) {
            loadPlanOrders(false);
        }
        fetchAccountRisk(false);
    }

    /**
     * Market order used by reverse-open. Callers pass the amount as symbol, the position's
     * leveraged value as price, "MARKET", the coin as intput and the reversed side as symbolCode.
     * It always sends the AMOUNT unit and no stop prices, whatever the form's unit setting. On
     * success it clears inputs, reloads the counts and reloads tab 0 or 1.
     */
    private void placeOrder(String symbol, String price, String orderType, String intput, String symbolCode) {
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            contractApi.applyMnContractOrder(new ContractDoorder(symbol, intput, symbolCode, orderType, price, "", "", "", "USDT", symbol, "AMOUNT"))
                    .compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                    .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String ok) {
                            if (ok.contains("suc") || ok.contains("成功")) {
                                ToastUtils.showShort(getString(R.string.order_success));
                            }
                            // Simulation and follow clear amount, price and slider, but not the
                            // stop fields; the ordinary branches also clear those.
                            getBinding(PerpetualContractFragment.this).operateLayout.etAmount.setText("");
                            resetAmountViews();
                            getBinding(PerpetualContractFragment.this).operateLayout.etPrice.setText(""); // 限价价格输入框
                            getBinding(PerpetualContractFragment.this).operateLayout.percentSeekBar.setProgress(0);
                            // Tab 2 only gets its count refreshed here, not its list.
                            loadOrderCounts();
                            if (getTabIndex(PerpetualContractFragment.this) == 0) {
                                refreshPositionList(PerpetualContractFragment.this);
                            } else if (getTabIndex(PerpetualContractFragment.this) == 1) {
                                loadPositionList();
                            }
                        }
                    });
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            contractApi.applyCfdFollowOrder(new ContractDoorder(symbol, intput, symbolCode, orderType, price, "", "", "", "USDT", symbol, "AMOUNT"))
                    .compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                    .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String ok) {
                            if (ok.contains("suc") || ok.contains("成功")) {
                                ToastUtils.showShort(getString(R.string.order_success));
                            }
                            getBinding(PerpetualContractFragment.this).operateLayout.etAmount.setText("");
                            resetAmountViews();
                            getBinding(PerpetualContractFragment.this).operateLayout.etPrice.setText(""); // 限价价格输入框
                            getBinding(PerpetualContractFragment.this).operateLayout.percentSeekBar.setProgress(0);
                            loadOrderCounts();
                            if (getTabIndex(PerpetualContractFragment.this) == 0) {
                                refreshPositionList(PerpetualContractFragment.this);
                            } else if (getTabIndex(PerpetualContractFragment.this) == 1) {
                                loadPositionList();
                            }
                        }
                    });

        } else {
            if (contractType == 0) {
                resetInputState("MARKET".equals(orderType) ? "cross_open" : "cross_limit_open");
                LogUtils.d("contract/apply", "requestOrder", symbol, "AMOUNT");
                contractApi.applyContractOrder(new ContractDoorder(symbol, intput, symbolCode, orderType, price, "", "", "", "USDT", symbol, "AMOUNT"))
                        .compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                        .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(String ok) {
                                if (ok.contains("suc") || ok.contains("成功")) {
                                    ToastUtils.showShort(getString(R.string.order_success));
                                }
                                getBinding(PerpetualContractFragment.this).operateLayout.etAmount.setText("");
                                resetAmountViews();
                                getBinding(PerpetualContractFragment.this).operateLayout.etPrice.setText(""); // 限价价格输入框
                                getBinding(PerpetualContractFragment.this).operateLayout.etStopLoss.setText("");
                                getBinding(PerpetualContractFragment.this).operateLayout.etStopProfit.setText("");
                                getBinding(PerpetualContractFragment.this).operateLayout.percentSeekBar.setProgress(0);
                                loadOrderCounts();
                                if (getTabIndex(PerpetualContractFragment.this) == 0) {
                                    refreshPositionList(PerpetualContractFragment.this);
                                } else if (getTabIndex(PerpetualContractFragment.this) == 1) {
                                    loadPositionList();
                                }
                            }
                        });
            } else {
                resetInputState("MARKET".equals(orderType) ? "fixed_open" : "fixed_limit_open");
                // The fixed branch reads userInfo.getUserId() directly, so userInfo must be loaded
                // before a reverse-open on a fixed contract.
                contractApi.applyFixedOrder(new FixAccountDoorderVo(symbol, intput, symbolCode, price, "", orderType, "", "", "USDT", "", userInfo.getUserId(), "", symbol, "AMOUNT"))
                        .compose(RxUtils.applySchedulers(PerpetualContractFragment.this, true))
                        .map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<FixedOrderInfo>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(FixedOrderInfo ok) {
                                ToastUtils.showShort(getString(R.string.order_success));
                                getBinding(PerpetualContractFragment.this).operateLayout.etAmount.setText("");
                                resetAmountViews();
                                getBinding(PerpetualContractFragment.this).operateLayout.etPrice.setText(""); // 限价价格输入框
                                getBinding(PerpetualContractFragment.this).operateLayout.etStopLoss.setText("");
                                getBinding(PerpetualContractFragment.this).operateLayout.etStopProfit.setText("");
                                getBinding(PerpetualContractFragment.this).operateLayout.percentSeekBar.setProgress(0);
                                loadOrderCounts();
                                if (getTabIndex(PerpetualContractFragment.this) == 0) {
                                    refreshPositionList(PerpetualContractFragment.this);
                                } else if (getTabIndex(PerpetualContractFragment.this) == 1) {
                                    loadPositionList();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Loads the first page of up to 100 commissioned plan orders for the current account. Rows are
     * decorated like positions and tagged type 2, then replace the shared list. Both outcomes stop
     * pull-to-refresh.
     */
    private void loadPlanOrders(boolean showLoading) {
        loadOrderCounts();
        (SmartSpUtil.getAccountTypeIsSimulation()
                ? contractApi.getPlanMnCfdPlanList(new PlanOrderAllVo("COMMISSIONED", "1", "100", "USDT"))
                : SmartSpUtil.getAccountTypeIsFullFollow()
                ? contractApi.getPlanCfdFollowPlanList(new PlanOrderAllVo("COMMISSIONED", "1", "100", "USDT"))
                : contractType == 0
                ? contractApi.getPlanCfdPlanList(new PlanOrderAllVo("COMMISSIONED", "1", "100", "USDT"))
                : contractApi.getFixedPlanOrderListplan(new PlanOrderlistVo("COMMISSIONED", "1", "100")))
                .compose(RxUtils.applySchedulers(PerpetualContractFragment.this, showLoading))
                .map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<ArrayList<UserStorage>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<UserStorage> list) {
                        getBinding(PerpetualContractFragment.this).refreshLayout.finishRefresh();
                        // The plan list becomes positions, so the one-key button and row clicks
                        // act on plans.
                        setPositions(PerpetualContractFragment.this, list);
                        for (UserStorage userStorage : getPositions(PerpetualContractFragment.this)) {
                            if (getContractType(PerpetualContractFragment.this) != 1) {
                                String risk = getBinding(PerpetualContractFragment.this).highText.getText().toString();
                                if ("--".equals(risk)) {
                                    risk = "0.0";
                                }
                                userStorage.setBzjfee(risk);
                            }
                            if (getRiskCalculator(PerpetualContractFragment.this) != null) {
                                if (getContractType(PerpetualContractFragment.this) == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {
                                    userStorage.setBumpriskrates(getRiskCalculator(PerpetualContractFragment.this).getCfdFixedWarnRisk());
                                } else {
                                    userStorage.setBumpriskrates(getRiskCalculator(PerpetualContractFragment.this).getCfdWarnRisk());
                                }
                            }
                            // Type 2 is what the row click handler checks to cancel through
                            // cancelPositionOrder.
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
     * Cancels one stop-profit/loss record. The popup calls it with (data, askPrice, bidPrice). On
     * success text it reloads positions and queries the popup records again, passing type and
     * symbol as loadStopPopData's two arguments.
     */
    private void cancelStopLossProfit(String id, String type, String symbol) {
        contractApi.cancelStopLoseAndProfit(getContractType(), id, "USDT").compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc1<>()).subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String result2) {
                        // Without the success text nothing is reloaded or shown.
                        if (result2.contains("suc") || result2.contains("成功")) {
                            showMessage(getString(R.string.withdraw_scuc));
                            refreshPositionList(PerpetualContractFragment.this);
                            loadStopPopData(PerpetualContractFragment.this, type, symbol);
                        }
                    }
                });
    }

    public static ArrayList<UserStorage> getPositions(PerpetualContractFragment fragment) {
        return fragment.positions;
    }

    public static ArrayList<UserStorage> setPositions(PerpetualContractFragment fragment, ArrayList<UserStorage> list) {
        fragment.positions = list;
        return list;
    }

    public static Context getFragmentContext(PerpetualContractFragment fragment) {
        return fragment.mContext;
    }

    public static Context getPopupContext(PerpetualContractFragment fragment) {
        return fragment.mContext;
    }

    public static ContractOrderRecordAdapter getOrderRecordAdapter(PerpetualContractFragment fragment) {
        return fragment.orderRecordAdapter;
    }

    public static QuickPopup getOrderPopup(PerpetualContractFragment fragment) {
        return fragment.orderPopup;
    }

    public static void callUpdateOperatePanel(PerpetualContractFragment fragment, boolean isBuyPosVisible, boolean isBuySelected) {
        fragment.updateOperatePanel(isBuyPosVisible, isBuySelected);
    }

    public static void callRefreshAccountSummary(PerpetualContractFragment fragment) {
        fragment.refreshAccountSummary();
    }

    //获取邀请海报数据
    private void loadPosters() {
        // Type "1" posters go with profit shares, and their invite link becomes profitInviteLink.
        mineApi.getPosterByType("1")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(InventPoster inventPoster) {
                        setProfitInviteLink(PerpetualContractFragment.this, inventPoster.getInviteLink());
                        profitPosters.clear();
                        for (Poster poster1 : inventPoster.getPosters()) {
                            profitPosters.add(poster1.getPosterUrl());
                        }
                    }
                });
    }

    public static void refreshOrderList(PerpetualContractFragment fragment) {
        fragment.refreshHandicap();
    }

    public static UserInfo setUserInfo(PerpetualContractFragment fragment, UserInfo userInfo) {
        fragment.userInfo = userInfo;
        return userInfo;
    }

    //检查风险提示
    private void checkRiskTip() {
        // Only for a logged-in user with cached info. The key is the mobile, or the email when the
        // mobile is empty. An unacknowledged account gets the notice unless one is already
        // showing; an acknowledged account has any open notice closed.
        if (RxCacheUtil.Companion.getInstance().isLoggedIn() && ObjectUtils.isNotEmpty(userInfo)) {
            String account = userInfo.getMobile();
            if (!ObjectUtils.isNotEmpty(account)) {
                account = userInfo.getEmail();
            }
            boolean isShow = SharedPreferenceInstance.Companion.getINSTANCE().isContractRisk(account);
            if (!isShow) {
                if (quickPopup != null) {
                    if (!quickPopup.isShowing()) {
                        showRiskRemindPopup();
                    }
                } else {
                    showRiskRemindPopup();
                }
            } else {
                if (quickPopup != null) {
                    quickPopup.dismiss();
                }
            }
        }
    }

    //保证金率说明弹框
    private void showRateDetailPopup() {
        if (ObjectUtils.isEmpty(symbol)) {
            return;
        }
        (SmartSpUtil.getAccountTypeIsSimulation() ? contractApi.getMnContractRisk("USDT", symbol)
                : SmartSpUtil.getAccountTypeIsFullFollow() ? contractApi.getCfdFollowRisk("USDT", symbol)
                : contractApi.getContractRisk("USDT", symbol))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(RiskForCalculator riskForCalculator) {
                        QuickPopup quickPopup =
                                QuickPopupBuilder.with(requireContext())
                                        .contentView(R.layout.item_rate_detail_new)
                                        .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                                        .show();
                        TextView tvSure = quickPopup.findViewById(com.mix.app.R.id.tvSure);
                        TextView tvRateTitle = quickPopup.findViewById(R.id.tvRateTitle);
                        TextView tvRateDesc = quickPopup.findViewById(R.id.tvRateDesc);

                        tvRateTitle.setText(getString(R.string.cash_deposit_rate));

                        // The warn risk is shown as a percentage and used twice in the text; for
                        // example, 0.8 becomes 80 before formatting.
                        String warnRiskText = MoneyUtils.splitMoney(riskForCalculator.getCfdWarnRisk() * 100);
                        tvRateDesc.setText(getString(R.string.string_dynamic_risk_rate_content, warnRiskText, warnRiskText));

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                quickPopup.dismiss();
                            }
                        });
                    }

                });
    }

    /**
     * Unlike the instance refreshData(), this static helper reloads only the user.
     */
    public static void refreshData(PerpetualContractFragment fragment) {
        fragment.loadUserInfo();
    }

    public static boolean setSyncing(PerpetualContractFragment fragment, boolean autoRefresh) {
        fragment.autoRefresh = autoRefresh;
        return fragment.autoRefresh;
    }

    // 重置所有输入状态
    private void resetTradeInputs() {
        binding.operateLayout.etPrice.setText("");
        binding.operateLayout.etAmount.setText("");
        binding.operateLayout.etStopProfit.setText("");
        binding.operateLayout.etStopLoss.setText("");
        binding.operateLayout.percentSeekBar.setProgress(0.0F);
        binding.operateLayout.tvLongCost.setText("-- USDT");
        binding.operateLayout.tvShortCost.setText("-- USDT");
        clearSelection();
        // With contractKind 1 and a visible price field, the price is filled from the order book.
        // Long takes the last sell row and short the first buy row, reading the row's second child
        // as the price.
        if (contractKind == 1 && binding.operateLayout.etPrice.getVisibility() == View.VISIBLE) {
            if (direction.contentEquals("RISE")) {//买单取卖盘最后一档价格,其他取买盘第一档价格
                if (binding.handicapLayout.llContainerSell.getChildCount() > 0) {
                    TextView textView = (TextView) ((ViewGroup) binding.handicapLayout.llContainerSell
                            .getChildAt(binding.handicapLayout.llContainerSell.getChildCount() - 1)).getChildAt(1);
                    binding.operateLayout.etPrice.setText(textView.getText());
                }
            } else {
                if (binding.handicapLayout.llContainerBuy.getChildCount() > 0) {
                    TextView textView = (TextView) ((ViewGroup) binding.handicapLayout.llContainerBuy
                            .getChildAt(0)).getChildAt(1);
                    binding.operateLayout.etPrice.setText(textView.getText());
                }
            }
        }
    }

    /**
     * Loads positions (tab 0) for the current account type. Each row gets the shown margin rate,
     * the warn risk that fits the account and type 0, then the list and the count label are
     * replaced. Both outcomes stop pull-to-refresh.
     */
    private void loadPositionList2() {
        loadOrderCounts();
        (SmartSpUtil.getAccountTypeIsSimulation() ? contractApi.getMnContractPositions("USDT", "1", leverage)
                : SmartSpUtil.getAccountTypeIsFullFollow() ? contractApi.getCfdFollowPositions("USDT", "1", leverage)
                : contractType == 0 ? contractApi.getContractPositions("USDT", "1", leverage)
                : contractApi.getFixedPositions("USDT", "1", leverage))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserStorage>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<UserStorage> userStorages) {
                        getBinding(PerpetualContractFragment.this).refreshLayout.finishRefresh();
                        setPositions(PerpetualContractFragment.this, userStorages);
                        for (UserStorage userStorage : getPositions(PerpetualContractFragment.this)) {
                            if (getContractType(PerpetualContractFragment.this) != 1) {
                                String fee = getBinding(PerpetualContractFragment.this).highText.getText().toString();
                                if ("--".equals(fee)) {
                                    fee = "0.0";
                                }
                                userStorage.setBzjfee(fee);
                            }
                            if (getRiskCalculator(PerpetualContractFragment.this) != null) {
                                if (getContractType(PerpetualContractFragment.this) == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {//交割合约(非模拟)取固定仓位预警风险率
                                    userStorage.setBumpriskrates(getRiskCalculator(PerpetualContractFragment.this).getCfdFixedWarnRisk());
                                } else {
                                    userStorage.setBumpriskrates(getRiskCalculator(PerpetualContractFragment.this).getCfdWarnRisk());
                                }
                            }
                            userStorage.setType(0);
                            userStorage.setAccountType(getContractType(PerpetualContractFragment.this));
                        }
                        getOrderRecordAdapter(PerpetualContractFragment.this).setNewData(getPositions(PerpetualContractFragment.this));
                        // The count label uses the size of the list just loaded.
                        getBinding(PerpetualContractFragment.this).listLayout.tvPositionsRecord.setText(getString(R.string.storage_size,
                                getPositions(PerpetualContractFragment.this).size()));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getBinding(PerpetualContractFragment.this).refreshLayout.finishRefresh();
                    }
                });
    }

    public static void refreshAssets(PerpetualContractFragment fragment) {
        fragment.loadUserAuthority2();
    }

    public static RiskForCalculator getRiskCalculator(PerpetualContractFragment fragment) {
        return fragment.riskCalculator;
    }

    /**
     * Empties the stop-profit and stop-loss texts held for the next order.
     */
    private void clearSelection() {
        inputText = "";
        quantityInput = "";
    }

    // 平仓
    private void closePosition(String symbol, String id) {
        // Callers pass the order number first and the amount or popup value second, so UnwindVo
        // receives (id, symbol). Every branch reloads positions and the account on success; fixed
        // contracts close the whole order by number with an empty amount.
        if (SmartSpUtil.getAccountTypeIsSimulation()) {
            contractApi.unwindMnContract(new UnwindVo(id, symbol, "USDT"))
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc1<>())
                    .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String s) {
                            //平仓结束以后,刷新界面数据
                            refreshPositionList(PerpetualContractFragment.this);
                            showMessage(getString(R.string.unwind_suc));
                            fetchAccountRisk(false);
                        }
                    });
        } else if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            contractApi.unwindCfdFollow(new UnwindVo(id, symbol, "USDT"))
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc1<>())
                    .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String s) {
                            //平仓结束以后,刷新界面数据
                            refreshPositionList(PerpetualContractFragment.this);
                            showMessage(getString(R.string.unwind_suc));
                            fetchAccountRisk(false);
                        }
                    });
        } else {
            if (contractType == 0) {
                resetInputState("cross_close");
                contractApi.unwindContract(new UnwindVo(id, symbol, "USDT"))
                        .compose(RxUtils.applySchedulers(this, true))
                        .map(new ApiFunc1<>())
                        .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(String s) {
                                //平仓结束以后,刷新界面数据
                                refreshPositionList(PerpetualContractFragment.this);
                                showMessage(getString(R.string.unwind_suc));
                                fetchAccountRisk(false);
                            }
                        });
            } else {
                resetInputState("fixed_close");
                contractApi.unwindFixedOrder(new UnwindVo("", symbol, "USDT"))
                        .compose(RxUtils.applySchedulers(this, true))
                        .map(new ApiFunc<>())
                        .subscribe(new ErrorHandleSubscriber<FixUnwindRes>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(FixUnwindRes fixUnwindRes) {
                                //平仓结束以后,刷新界面数据
                                refreshPositionList(PerpetualContractFragment.this);
                                showMessage(getString(R.string.unwind_suc));
                                fetchAccountRisk(false);
                            }
                        });
            }
        }
    }

    /**
     * Market cache key for the current account: follow gives FOLLOW, contractType 1 gives FIXED,
     * otherwise PERPETUAL_CONTRACT. Simulation users map by contractType.
     */
    public CollectType getCollectType() {
        CollectType collectType = CollectType.PERPETUAL_CONTRACT;
        if (SmartSpUtil.getAccountTypeIsFullFollow()) {
            collectType = CollectType.FOLLOW;
        } else {
            if (contractType == 1) {
                collectType = CollectType.FIXED;
            }
        }
        return collectType;
    }

    // 订阅相关事件
    public void initRxBus() {
        // The RxBus subscriptions belong to this fragment and are removed in onDestroyView. The
        // socket event binding follows the view lifecycle owner.
        PerpetualContractFragment fragment = this;

        //登出清理数据
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<LoginOut>() {
            @Override
            public void onEvent(LoginOut o) {
                // Logout clears the margin and funding texts and unsubscribes every channel type,
                // whichever one was active.
                getBinding(fragment).highText.setText("");
                getBinding(fragment).handicapLayout.tvFundingRate.setText("");
                SocketMsgManager.unsubscribeMnCfdBalance();
                SocketMsgManager.unsubscribeMnCfdPosition();
                SocketMsgManager.unsubscribeCfdBalance(o.getMessage());
                SocketMsgManager.unsubscribeCfdPosition(o.getMessage());
                SocketMsgManager.unsubscribeCfdFixedBalance(o.getMessage());
                SocketMsgManager.unsubscribeCfdFixedPosition(o.getMessage());

                SocketMsgManager.unsubscribeCfdFollowBalance();
                SocketMsgManager.unsubscribeCfdFollowPosition();
            }
        });

        //总线事件监听
        RxBusUtils.Companion.getInstance().bindEvent(getViewLifecycleOwner(), (event) -> {
            return fragment.onBusEvent(event);
        });

        //用户信息变化
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<UserInfo>() {
            @Override
            public void onEvent(UserInfo userInfo) {
                // performClick on the positions tab runs showAllPositionsTab, so a user change
                // always returns the list to tab 0.
                fragment.loadCoinList(false);
                fragment.fetchAccountRisk(false);
                getBinding(fragment).listLayout.tvPositionsRecord.performClick();
                refreshMarketDataStatic(fragment);
                fragment.subscribeContractSockets();
                fragment.refreshByAuthority();
            }
        });

        // 下单成功
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<OrderSuccess>() {
            @Override
            public void onEvent(OrderSuccess orderSuccess) {
                refreshMarketDataStatic(fragment);
            }
        });

        // 撤单成功刷新数据
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<CancelOrderEvent>() {
            @Override
            public void onEvent(CancelOrderEvent cancelOrderEvent) {
                refreshMarketDataStatic(fragment);
            }
        });

        // 资产划转成功刷新数据状态
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<TransAssetSuccess>() {
            @Override
            public void onEvent(TransAssetSuccess transAssetSuccess) {
                fragment.fetchAccountRisk(false);
            }
        });

        //涨跌色切换
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<ChangeUpColor>() {
            @Override
            public void onEvent(ChangeUpColor o) {
                // true means green-up, the same test applyKlineColorTheme uses.
                boolean isRed = SmartSpUtil.getKlineColorGreenUp();
                getBinding(fragment).operateLayout.tvDiffBuyLong.setBackgroundResource(isRed ? R.drawable.selector_contract_different_screen_text_green_transparent_bg : R.drawable.selector_contract_different_screen_text_red_transparent_bg);
                getBinding(fragment).operateLayout.tvBuyLong.setBackgroundResource(isRed ? R.drawable.shape_contract_buy_green_bg : R.drawable.shape_contract_buy_red_bg);
                getBinding(fragment).operateLayout.tvDiffBuyShort.setBackgroundResource(isRed ? R.drawable.selector_contract_different_screen_text_red_transparent_bg : R.drawable.selector_contract_different_screen_text_green_transparent_bg);
                getBinding(fragment).operateLayout.tvBuyShort.setBackgroundResource(isRed ? R.drawable.shape_contract_buy_red_bg : R.drawable.shape_contract_buy_green_bg);
                getBinding(fragment).operateLayout.buyAmountText.setTextColor(ContextCompat.getColor(requireContext(), isRed ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
                getBinding(fragment).operateLayout.sellAmountText.setTextColor(ContextCompat.getColor(requireContext(), isRed ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
                setSyncing(fragment, false);
                refreshMarketDataStatic(fragment);
            }
        });

        //用户权限变化
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<UserAuthority>() {
            @Override
            public void onEvent(UserAuthority userAuthority) {
                getBinding(fragment).operateLayout.tvLongAvailable.setText("--");
                getBinding(fragment).operateLayout.tvShortAvailable.setText("--");
                setUserAuthority(fragment, userAuthority);
                // Clearing symbol makes the coin reload started by refreshCoinInfo switch to the
                // first coin of the new account type. handicapHelper must already exist, which
                // initData ensures by calling initViews first.
                fragment.symbol = "";
                fragment.handicapHelper.updateSymbol(fragment.symbol, null);
                reloadPositions(fragment);
                callRebindSocketTopics(fragment, getContractType(fragment));
                if (getContractType(fragment) == 1) {
                    getBinding(fragment).highText.setText("--");
                }
                refreshCoinInfo(fragment);
                // The old account's rows are removed at once, before the new lists arrive.
                getPositions(fragment).clear();
                getOrderRecordAdapter(fragment).setNewData(getPositions(fragment));

                refreshMarketDataStatic(fragment);
                fragment.subscribeContractSockets();
                fragment.fetchAccountRisk(false);
            }
        });

        //我的--看多看空开关
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<LsTogether>() {
            @Override
            public void onEvent(LsTogether o) {
                if (SmartSpUtil.getBullishBearishSameScreen()) {
                    callUpdateOperatePanel(fragment, true, true);
                } else {
                    callUpdateOperatePanel(fragment, true, false);
                }

                refreshOrderList(fragment);//刷新深度列表
            }
        });

        //下单单位切换:USDT或币
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<ContractOrderUnitEvent>() {
            @Override
            public void onEvent(ContractOrderUnitEvent event) {
                // Only the unit label follows this event; the amount formatter is not reinstalled
                // here.
                getBinding(fragment).operateLayout.tvPayWay.setText(event.isUnitUsdt ? "USDT" : fragment.symbol);
            }
        });

        //网络
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<NetworkChangeEvent>() {
            @Override
            public void onEvent(NetworkChangeEvent event) {
                // Reconnect: reload the account, the tab and the user, and while logged in run the
                // full authority refresh.
                fragment.fetchAccountRisk(false);
                refreshMarketDataStatic(fragment);
                refreshData(fragment);
                if (RxCacheUtil.Companion.getInstance().isLoggedIn()) {
                    refreshAssets(fragment);
                }
            }
        });
    }

    /**
     * Sets up the list and colours, then creates the order-book helper. Tapped prices go to
     * setPriceInput and price updates to onPriceUpdated. start ties the helper to the view
     * lifecycle.
     */
    public void initViews() {
        initOrderRecycler();
        applyKlineColorTheme();

        PerpetualContractFragment fragment = this;

        handicapHelper = new HandicapListHelper(mContext, binding.handicapLayout, 6, text -> {
            return fragment.setPriceInput(text);
        }, (price, rate) -> {
            return fragment.onPriceUpdated(price, rate);
        });
        handicapHelper.start(getViewLifecycleOwner(), true);

    }

    /**
     * The insertion order defines the indexes: orderTypes 0 market, 1 limit, 2 plan; assetTypes 0
     * deposit, 1 transfer. orderTypes must be filled before refreshOrderTypeUi reads the label at
     * orderTypeIndex.
     */
    public void initOrderTypeLists() {
        orderTypes.clear();
        orderTypes.add(getString(R.string.market_price));
        orderTypes.add(getString(R.string.limit_price));
        orderTypes.add(getString(R.string.plan_order));
        refreshOrderTypeUi();

        assetTypes.clear();
        assetTypes.add(getString(R.string.charge_coin));
        assetTypes.add(getString(R.string.assets_change));
    }

    /**
     * Full screen reload. While logged in, switchCoin("") reloads the current coin and the
     * authority refresh runs. Posters load only while their lists are empty.
     */
    public void refreshData() {
        RxCacheUtil.Companion companion = RxCacheUtil.Companion;
        if (companion.getInstance().isLoggedIn()) {
            switchCoin("");
        }
        loadCoinList(false);
        loadRiskForCalculator();
        refreshHandicap();
        if (companion.getInstance().isLoggedIn()) {
            loadUserAuthority2();
        }
        if (companion.getInstance().isLoggedIn()) {
            if (ObjectUtils.isEmpty(profitPosters)) {
                loadPosters();
            }
            if (ObjectUtils.isEmpty(lossPosters)) {
                fetchPosters();
            }
        }
    }

    /**
     * Order matters: initViews creates the adapter and handicapHelper that the listeners and bus
     * handlers use.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        initViews();
        initObservers();
        initListeners();
        initRxBus();
    }

    /**
     * The binding is created here, before initData and every other use.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_perpetual_contract, group, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * Wires the header, order form, list tabs and rows. The slider, pull-to-refresh, scroll view
     * and keyboard listeners are set here too. It must run after initOrderRecycler, since the row
     * click listener goes on orderRecordAdapter.
     */
    public void initListeners() {
        binding.handicapLayout.tvFundingRateType.setOnClickListener(this);
        binding.volumeText.setOnClickListener(this);
        binding.firstImage.setOnClickListener(this);
        binding.operateLayout.tvOrderType.setOnClickListener(this);
        binding.operateLayout.tvMultiple.setOnClickListener(this);
        binding.secondImage.setOnClickListener(this);
        binding.operateLayout.tvPayWay.setOnClickListener(this);
        binding.listLayout.tvPositionsRecord.setOnClickListener(this);
        binding.listLayout.tvLimitOrder.setOnClickListener(this);
        binding.listLayout.tvPlanOrder.setOnClickListener(this);
        binding.operateLayout.tvDiffBuyLong.setOnClickListener(this);
        binding.operateLayout.tvDiffBuyShort.setOnClickListener(this);
        binding.changeText.setOnClickListener(this);
        binding.priceText.setOnClickListener(this);
        binding.fundingText.setOnClickListener(this);
        binding.indexText.setOnClickListener(this);
        binding.lowText.setOnClickListener(this);
        binding.highText.setOnClickListener(this);
        binding.handicapLayout.tvMaintenanceMarginRate.setOnClickListener(this);
        binding.operateLayout.ivCheckProfitLoss.setOnClickListener(this);
        binding.operateLayout.tvCheckProfitLoss.setOnClickListener(this);
        binding.operateLayout.tvBuyLong.setOnClickListener(this);
        binding.operateLayout.tvBuyShort.setOnClickListener(this);
        binding.operateLayout.ivUsdtAdd.setOnClickListener(this);
        binding.operateLayout.tvUsdtAvailable.setOnClickListener(this);
        binding.listLayout.tvOneKeyUnwind.setOnClickListener(this);
        binding.listLayout.ivUnwindRecord.setOnClickListener(this);
        binding.handicapLayout.tvCurCoinPrice.setOnClickListener(this);
        //  price step buttons: the last argument tells whether the value goes up
        binding.operateLayout.ivPriceSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String coinPricePrecise = SmartSpUtil.getCoinPricePrecise(PerpetualContractFragment.this.symbol);
                PerpetualContractFragment fragment = PerpetualContractFragment.this;
                PerpetualContractFragment.callStepPriceInput(fragment,
                        PerpetualContractFragment.getBinding(fragment).operateLayout.etPrice, coinPricePrecise, false);
            }
        });
        binding.operateLayout.ivPriceAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String coinPricePrecise = SmartSpUtil.getCoinPricePrecise(PerpetualContractFragment.this.symbol);
                PerpetualContractFragment fragment = PerpetualContractFragment.this;
                PerpetualContractFragment.callStepPriceInput(fragment,
                        PerpetualContractFragment.getBinding(fragment).operateLayout.etPrice, coinPricePrecise, true);
            }
        });
        //  amount step buttons
        binding.operateLayout.ivAmountSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String precise = SmartSpUtil.isContractUnitUsdt() ? String.valueOf(SmartSpUtil.getUsdtPrecise())
                        : SmartSpUtil.getCoinAmountPrecise(PerpetualContractFragment.this.symbol);
                PerpetualContractFragment fragment = PerpetualContractFragment.this;
                PerpetualContractFragment.callStepPriceInput(fragment,
                        PerpetualContractFragment.getBinding(fragment).operateLayout.etAmount, precise, false);
            }
        });
        binding.operateLayout.ivAmountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String precise = SmartSpUtil.isContractUnitUsdt() ? String.valueOf(SmartSpUtil.getUsdtPrecise())
                        : SmartSpUtil.getCoinAmountPrecise(PerpetualContractFragment.this.symbol);
                PerpetualContractFragment fragment = PerpetualContractFragment.this;
                PerpetualContractFragment.callStepPriceInput(fragment,
                        PerpetualContractFragment.getBinding(fragment).operateLayout.etAmount, precise, true);
            }
        });
        // Five tick labels, from 0% to 100% in steps of 25.
        binding.operateLayout.percentSeekBar.customTickTexts(new String[]{"0%", "25%", "50%", "75%", "100%"});
        binding.operateLayout.percentSeekBar.setIndicatorTextFormat("${PROGRESS} %");
        // Pull-to-refresh reloads coins, risk and the order book, and while logged in the
        // authority and any missing posters. fetchAccountRisk and the list loaders stop the
        // refresh.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadCoinList(false);
                loadRiskForCalculator();
                refreshHandicap();
                if (RxCacheUtil.Companion.getInstance().isLoggedIn()) {
                    loadUserAuthority();
                    if (ObjectUtils.isEmpty(PerpetualContractFragment.getProfitPosters(PerpetualContractFragment.this))) {
                        PerpetualContractFragment.callLoadPosters(PerpetualContractFragment.this);
                    }
                    if (ObjectUtils.isEmpty(PerpetualContractFragment.getLossPosters(PerpetualContractFragment.this))) {
                        PerpetualContractFragment.callFetchPosters(PerpetualContractFragment.this);
                    }
                }
            }
        });
        // Returning false leaves the touch to the slider's own handling.
        binding.operateLayout.percentSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        PerpetualContractFragment self = this;
        binding.operateLayout.percentSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams params) {
                // fromUser is passed as apply, so only drags rewrite the amount field; setProgress
                // calls made in code only update the balance share.
                PerpetualContractFragment.setSeekPercent(self, params.progressFloat);
                PerpetualContractFragment fragment = self;
                PerpetualContractFragment.callApplyRatioValue(fragment, PerpetualContractFragment.getSeekPercent(fragment),
                        params.fromUser);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar bar) {
                PerpetualContractFragment.setSeeking(self, true);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar bar) {
                PerpetualContractFragment.setSeeking(self, false);
            }
        });
        // Row actions for all three tabs, gated by ClickUtil per view id. They close, add to,
        // share, cancel or reverse a row, show its details or stop-profit/loss, copy its order
        // number, or switch to its coin.
        orderRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (ClickUtil.isViewClickAble(id)) {
                    PerpetualContractFragment.setSelectedIndex(self, position);
                    List<UserStorage> data = PerpetualContractFragment.getOrderRecordAdapter(self).getData();
                    if (ObjectUtils.isNotEmpty(data)) {
                        UserStorage storage = data.get(position);
                        if (ObjectUtils.isNotEmpty(storage)) {
                            if (id == R.id.tv_close_position) {
                                // Fixed positions open the close popup directly with a minimum of
                                // 0.0; the others fetch the minimum first.
                                if (storage.getAccountType().intValue() == 1) {
                                    PerpetualContractFragment.showClosePositionPopupStatic(self, storage, 0.0);
                                } else {
                                    PerpetualContractFragment.showClosePositionPopup(self, storage);
                                }
                            } else if (id == R.id.tv_add_position_btn) {
                                PerpetualContractFragment.showAddPositionPopup(self, storage);
                            } else if (id == R.id.iv_position_record) {
                                PositionRecordDetailActivity.startActivity(self.getActivity(),
                                        PerpetualContractFragment.getContractType(self), storage,
                                        R.string.forever_contract);
                            } else if (id == R.id.iv_contract_record_share) {
                                // A missing poster list is fetched, but the fetch is asynchronous,
                                // so this share uses whatever invite link is already stored.
                                boolean contains = storage.profitAndLoss != null && storage.profitAndLoss.contains("-");
                                if (contains && ObjectUtils.isEmpty(PerpetualContractFragment.getLossPosters(self))) {
                                    PerpetualContractFragment.callFetchPosters(self);
                                }
                                if (!contains && ObjectUtils.isEmpty(PerpetualContractFragment.getProfitPosters(self))) {
                                    PerpetualContractFragment.callLoadPosters(self);
                                }
                                PerpetualContractFragment.callSharePosition(self, storage);
                            } else if (id == R.id.tv_cancel_order) {
                                if (storage.getType() == 2) {
                                    self.cancelPositionOrder(storage.getOrderNo());
                                } else {
                                    self.cancelOpenOrder(storage.getOrderNo());
                                }
                            } else if (id == R.id.tv_estimated_liquidation_price_type) {
                                self.showForceUnwindPriceTip();
                            } else if (id == R.id.tvOrderNo) {
                                ClipboardUtils.copyText(storage.getOrderNo());
                                ToastUtils.showShort(self.getString(R.string.copy_success));
                            } else if (id == R.id.tv_reverse_opening) {
                                // Reverse-open is ignored while the close popup is open.
                                if (PerpetualContractFragment.getClosePositionPopup(self) != null
                                        && PerpetualContractFragment.getClosePositionPopup(self).isShow()) {
                                    return;
                                }
                                self.showFollowUnwindDialog(storage);
                            } else if (id == R.id.tv_lightning_close_position) {
                                LogUtils.d("tv_lightning_close_position",
                                        " Amount " + storage.getAmount() + " " + storage.getCfdCurrency()
                                        + " AmountPrecise " + SmartSpUtil.getCoinAmountPrecise(storage.getCfdCurrency()));
                                PerpetualContractFragment.showUnwindConfirmPopup(self, storage);
                            } else if (id != R.id.tv_stop_profit_loss_type
                                    && id != R.id.tv_stop_profit_loss) {
                                if (id == R.id.tv_contract_record_coin_name) {
                                    String cfdCurrency = storage.getCfdCurrency();
                                    // Tapping another coin's name pauses the order book, stores
                                    // that coin, and lets switchCoin("") load it.
                                    if (cfdCurrency != null && !self.symbol.equals(cfdCurrency)) {
                                        self.handicapHelper.pause();
                                        self.symbol = cfdCurrency;
                                        SmartSpUtil.saveCurrentCoinName(cfdCurrency);
                                        PerpetualContractFragment.switchCoin(self, "");
                                    }
                                }
                            } else if (storage.getType() == 0) {
                                PerpetualContractFragment.showStopProfitLossPopup(self, storage);
                                PerpetualContractFragment.loadStopPopData(self, storage.orderNo, storage.cfdCurrency);
                            }
                        }
                    }
                }
            }
        });
        // Scrolling drops focus from all four inputs and hides the keyboard.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etAmount.clearFocus();
                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etPrice.clearFocus();
                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etStopProfit.clearFocus();
                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etStopLoss.clearFocus();
                KeyboardUtils.hideSoftInput(PerpetualContractFragment.this.requireActivity());
            }
        });
        // A reported height under 50 is treated as the keyboard closing.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(),
                new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                //  keyboard closed
                if (height < 50) {
                    PerpetualContractFragment.getBinding(self).operateLayout.etAmount.clearFocus();
                    PerpetualContractFragment.getBinding(self).operateLayout.etPrice.clearFocus();
                    PerpetualContractFragment.getBinding(self).operateLayout.etStopProfit.clearFocus();
                    PerpetualContractFragment.getBinding(self).operateLayout.etStopLoss.clearFocus();
                }
            }
        });
    }

    /**
     * Central tap handler for the views registered in initListeners. It hides the keyboard, then
     * gates by view id through ClickUtil before dispatching.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        KeyboardUtils.hideSoftInput(v);
        if (!ClickUtil.isViewClickAble(id)) {
            return;
        }
        if (id == R.id.tv_account_money_type || id == R.id.tv_account_money) {
            showRateDetailPopup(1);
        } else if (id == R.id.tv_profit_loss_type || id == R.id.tv_profit_loss) {
            showRateDetailPopup(2);
        } else if (id == R.id.tv_margin_rate_type || id == R.id.tv_margin_rate) {
            showRateDetailPopup();
        } else if (id == R.id.tv_funding_rate_type) {
            showFundingRatePopup();
        } else if (id == R.id.tv_maintenance_margin_rate) {
            showFeeLevelPopup();
        } else if (id == R.id.tv_order_type) {
            showOrderTypePicker();
        } else if (id == R.id.tv_multiple) {
            showLeveragePicker();
        } else if (id == R.id.iv_kline_mark) {
            KLineActivity.Companion.start(requireActivity(), symbol, contractType);
        } else if (id == R.id.tv_contract_coin_name) {
            showCoinListPopup();
        } else if (id == R.id.iv_more) {
            showCommonFunctionsPopup();
        } else if (id == R.id.tv_pay_way) {
            showContractUnitSettingPopup();
        } else if (id == R.id.iv_check_profit_loss) {
            boolean isSelected = binding.operateLayout.ivCheckProfitLoss.isSelected();
            binding.operateLayout.etStopProfit.setVisibility(isSelected ? View.GONE : View.VISIBLE);
            binding.operateLayout.etStopLoss.setVisibility(isSelected ? View.GONE : View.VISIBLE);

            binding.operateLayout.ivCheckProfitLoss.setSelected(!isSelected);
            refreshHandicap();
        } else if (id == R.id.tv_check_profit_loss) {
            showProfitLossDescPopup();
        } else if (id == R.id.tvCurCoinPrice) {
            // Tapping the current price copies it into the price field with the cursor at the end.
            CharSequence text = binding.handicapLayout.tvCurCoinPrice.getText();
            binding.operateLayout.etPrice.setText(text);
            Editable spannable = binding.operateLayout.etPrice.getText();
            binding.operateLayout.etPrice.setSelection(ObjectUtils.isNotEmpty(spannable) ? spannable.length() : 0);
        } else if (id == R.id.tv_positions_record) {
            //  当前持仓
            showAllPositionsTab();
        } else if (id == R.id.tv_limit_order) {
            showRecallMode();
        } else if (id == R.id.tv_plan_order) {
            showCloseAllMode();
        } else if (id == R.id.iv_usdt_add || id == R.id.tv_usdt_available) {
            showOptionsPopup();
        } else if (id == R.id.tv_diff_buy_long) {
            updateOperatePanel(true, false);
        } else if (id == R.id.tv_diff_buy_short) {
            updateOperatePanel(false, true);
        } else if (id == R.id.tv_buy_long) {
            // The side is set before submitOrder, which reads direction.
            direction = "RISE";
            submitOrder();
        } else if (id == R.id.tv_buy_short) {
            direction = "FALL";
            submitOrder();
        } else if (id == R.id.tvOneKeyUnwind) {
            //  一键全部平仓
            if (ObjectUtils.isNotEmpty(positions)) {
                showOneKeyUnwindPopup();
            } else {
                if (tabIndex == 0) {
                    //  当前持仓
                    ToastUtils.showLong(R.string.string_no_position);
                } else if (tabIndex == 1) {
                    ToastUtils.showLong(R.string.string_no_limit_order);
                } else {
                    ToastUtils.showLong(R.string.string_no_plan_order);
                }
            }
        } else if (id == R.id.iv_unwind_record) {
            // The record screen follows the current tab: position history, limit order history or
            // plan order history.
            if (tabIndex == 0) {
                HistoryPositionRecordActivity.startActivity(requireActivity(), contractType, R.string.forever_contract);
            } else if (tabIndex == 1) {
                HangAndHistoryActivity.Companion.start(requireActivity(), 0, contractType, R.string.forever_contract);
            } else {
                PlanOrderHistoryActivity.Companion.start(requireActivity(), 0, contractType, R.string.forever_contract);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removes the keyboard listener and every RxBus subscription made in initRxBus.
        super.onDestroyView();
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().getWindow());
        RxBus.getDefault().unregister(this);
    }

    /**
     * The order book stops while the fragment is hidden and resumes when it is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //  pause
            handicapHelper.pause();
        } else {
            //  resume
            handicapHelper.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("fragment_live onPause PerpetualContractFragment");
        // Socket handlers drop pushes from here on, and the account channels are unsubscribed.
        isOneKeyMode = false;
        subscribeContractSockets();
        handicapHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        RxCacheUtil cacheUtil = RxCacheUtil.Companion.getInstance();
        // The cached user is read on every resume, before checkRiskTip uses it.
        userInfo = cacheUtil.getUserInfo();
        // The one-time loads of the first resume: authority, both poster sets and the positions
        // tab.
        if (firstResume) {
            firstResume = false;
            loadUserAuthority2();
            loadPosters();
            fetchPosters();
            showAllPositionsTab();
        }
        isOneKeyMode = true;
        LogUtils.d("fragment_live onResume PerpetualContractFragment");
        checkRiskTip();
        // Subscribes the account and position channels for the current account type.
        // subscribeContractSockets in onPause undoes this.
        subscribeAccountSockets();
        //  当前处于登录状态
        if (cacheUtil.isLoggedIn()) {
            cacheUserInfo();
        }
        handicapHelper.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs before initData. Every request uses these services and appComponent's error handler.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi.class);
        homeApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi.class);
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
    }

    private void updateSymbol(String value) {}

    public void initObservers() {}

    @Override
    public void setData(@Nullable Object data) {}

    public static FragmentPerpetualContractBinding getBinding(PerpetualContractFragment fragment) {
        return fragment.binding;
    }

    public static double getSeekPercent(PerpetualContractFragment fragment) {
        return fragment.seekPercent;
    }

    public static void setSeekPercent(PerpetualContractFragment fragment, double percent) {
        fragment.seekPercent = percent;
    }

    public static void setSeeking(PerpetualContractFragment fragment, boolean seeking) {
        fragment.isSeeking = seeking;
    }

    /** True while the user drags the slider; the amount input then does not move it. */
    public static boolean isSeeking(PerpetualContractFragment fragment) {
        return fragment.isSeeking;
    }

    public static ArrayList<String> getProfitPosters(PerpetualContractFragment fragment) {
        return fragment.profitPosters;
    }

    public static ArrayList<String> getLossPosters(PerpetualContractFragment fragment) {
        return fragment.lossPosters;
    }

    /** Loss posters (type "2") and their invite link, used when a losing position is shared. */
    private void fetchPosters() {
        mineApi.getPosterByType("2")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(InventPoster inventPoster) {
                        setLossInviteLink(PerpetualContractFragment.this, inventPoster.getInviteLink());
                        lossPosters.clear();
                        for (Poster poster : inventPoster.getPosters()) {
                            lossPosters.add(poster.getPosterUrl());
                        }
                    }
                });
    }

    /** The open limit orders of the current account type (tab 1). */
    private void loadPositionList() {
        loadOrderCounts();
        (SmartSpUtil.getAccountTypeIsSimulation() ? contractApi.getMnContractLimitList("USDT", "1", "100")
                : SmartSpUtil.getAccountTypeIsFullFollow() ? contractApi.getCfdFollowLimitList("USDT", "1", "100")
                : contractType == 0 ? contractApi.getContractLimitList("USDT", "1", "100")
                : contractApi.getFixedPlanOrderList("USDT", "1", "100"))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserStorage>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<UserStorage> orders) {
                        binding.refreshLayout.finishRefresh();
                        for (UserStorage order : orders) {
                            order.setType(1);
                            order.setAccountType(contractType);
                        }
                        positions = orders;
                        orderRecordAdapter.setNewData(positions);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    /** The contract coins of the current account type: tickers for the coin list and the market cache. */
    private void loadCoinList(boolean showLoading) {
        String userId = RxCacheUtil.Companion.getInstance().getUserId();
        homeApi.getContractCurrencyByPath(getContractType(), "USDT", userId == null ? "" : userId)
                .compose(RxUtils.applySchedulers(this, showLoading))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<MainCoin>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<MainCoin> coins) {
                        mainCoins = coins;
                        tickerList.clear();
                        for (MainCoin coin : coins) {
                            // Each coin becomes a ticker keyed by the current collect type. The
                            // market cache is then replaced with the full list.
                            tickerList.add(MarketDataManagerKt.toTickerBean(getCollectType(), coin));
                        }
                        MarketDataManager.Companion.getInstance().setTickers(getCollectType(), tickerList);
                        if (coinListPopup != null && coinListPopup.isShow()) {
                            coinListPopup.updateCoins(tickerList);
                        }
                        // With no symbol yet, the first coin is selected, for example after the
                        // authority change clears symbol.
                        if (TextUtils.isEmpty(symbol) && !coins.isEmpty()) {
                            switchCoin(coins.get(0).getSymbol());
                        }
                    }
                });
    }

    /** Reloads the favourites and marks them in the coin list. */
    private void refreshCoinList() {
        // Favourites need a login, so nothing is requested while logged out.
        if (!RxCacheUtil.Companion.getInstance().isLoggedIn()) {
            return;
        }
        contractApi.getCollectList("")
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<CollectCoinInfo>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<CollectCoinInfo> collects) {
                        MarketDataManager.Companion.getInstance().setCollectCoins(collects);
                        ContractPopupUtils.INSTANCE.updateCollectFlags(getCollectType(), tickerList, coinListPopup);
                    }
                });
    }

    /** Switches the screen to symbol (or, with "", reloads the current one). */
    private void switchCoin(String symbol) {
        if (!TextUtils.isEmpty(symbol)) {
            // For example, "btc_usdt" becomes "BTC", which is saved as the current coin.
            this.symbol = symbol.toUpperCase(Locale.ROOT).replace("_USDT", "");
            SmartSpUtil.saveCurrentCoinName(this.symbol);
        } else if (TextUtils.isEmpty(this.symbol)) {
            // An empty argument with no symbol falls back to the saved coin.
            this.symbol = SmartSpUtil.getCurrentCoinName();
        }
        binding.volumeText.setText(this.symbol);
        // The order book gets the symbol and depth level first; leverage, formatters and risk data
        // follow. resetTradeInputs runs last, so the new coin starts with empty inputs.
        handicapHelper.updateSymbol(this.symbol, findDepthLevel());
        loadLeverageOptions();
        initInputFormatters();
        loadRiskForCalculator();
        resetTradeInputs();
    }

    /** Sets stop-profit/loss on position orderNo for amount, as a market stop order. */
    private void placeStopOrder(String orderNo, String amount, String stopProfit, String stopLoss) {
        contractApi.setStopLoseAndProfit(getContractType(), amount, "USDT", orderNo, stopProfit, stopLoss, "STOP_MARKET")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String result) {
                        // Only a success text shows the message, reloads the tab and closes the
                        // popup; otherwise the popup stays open.
                        if (result.contains("suc") || result.contains("成功")) {
                            showMessage(getString(R.string.set_up_success));
                            refreshByTab();
                            if (stopProfitLossPopup != null) {
                                stopProfitLossPopup.dismiss();
                            }
                        }
                    }
                });
    }

    /** The account and position topics of account type type. */
    private void rebindSocketTopics(int type) {
        // Every later request that branches on contractType reads this value.
        contractType = type;
        subscribeAccountSockets();
    }

    /** Names the step a contract action is at, for the debug log. */
    private void resetInputState(String action) {
        LogUtils.d("contract_action", action);
    }

    /** A pushed ticker: kept in the market cache, and shown in the open coin list. */
    private void handleTickerSocket(SocketCoinInfo.TickerBean ticker) {
        // Pushes are ignored while paused. The cache is updated before the open drawer redraws
        // from tickerList.
        if (ticker == null || !isOneKeyMode) {
            return;
        }
        MarketDataManager.Companion.getInstance().updateTicker(getCollectType(), ticker);
        if (coinListPopup != null && coinListPopup.isShow()) {
            coinListPopup.updateCoins(tickerList);
        }
    }

    /** A pushed account: its data (or ticker) becomes the account shown. */
    private void handleAccountSocket(SocketContractAccount account) {
        if (account == null || !isOneKeyMode) {
            return;
        }
        // data wins over ticker; a push with neither changes nothing.
        SocketContractAccount.TickerBean bean = account.getData() != null ? account.getData() : account.getTicker();
        if (bean != null) {
            ticker = bean;
            refreshAccountSummary();
        }
    }

    private void handlePositionMessage(String message) {
        // Parses a raw JSON push with Gson and applies it like a bus event.
        updatePosition(GsonUtils.fromJson(message, SocketUserStorage.class));
    }

    private void handleAccountMessage(String message) {
        handleAccountSocket(GsonUtils.fromJson(message, SocketContractAccount.class));
    }
}
