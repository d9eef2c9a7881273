/*
 * Drives one contract-trading screen. It fetches the tradable coins, the account summary, risk
 * parameters and three order lists through Retrofit services wrapped in RxJava, shows them through
 * a data-bound layout, and sends market, limit and plan orders as well as close, add, reverse and
 * stop-profit/stop-loss requests. Taps, slider drags and text edits write shared fields such as
 * coinSymbol, orderTypeIndex, leverageIndex, amount, percent, accountTicker and riskInfo, and the
 * cost and quantity calculations read those fields back. Socket data arrives through RxBusUtils
 * and updates prices, the funding rate, the balance and positions, but only while isResumed is
 * true, between onResume and onPause. Setup needs a fixed order: setupFragmentComponent, initView,
 * then initData, whose steps create the adapter and the order-book helper before any listener uses
 * them; the first onResume then loads account data and selects the positions tab.
 */
package io.orange.exchange.module.main.contract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalnedor.common.data.bean.request.AddCollectCoinInfo;
import com.jalnedor.common.data.bean.request.AddPositionRequest;
import com.jalnedor.common.data.bean.request.CollectCoinInfo;
import com.jalnedor.common.data.bean.request.RemoveCollectCoinInfo;
import com.jalnedor.common.data.bean.response.Poster;
import com.jalnedor.common.data.bean.response.SocketCoinInfo;
import com.jalnedor.common.data.bean.response.SocketContractAccount;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.event.CancelOrderEvent;
import com.jalnedor.common.data.event.ContractOrderUnitEvent;
import com.jalnedor.common.data.event.NetworkChangeEvent;
import com.jalnedor.common.data.event.TransAssetToCrazyEvent;
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.EditTextUtils;
import com.jalnedor.common.utils.JtxcTimeUtils;
import com.jalnedor.common.utils.MoneyUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.ApiFunc1;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.databinding.FragmentPerpetualContractBinding;
import io.orange.exchange.databinding.LayoutPerpetualContractOperateBinding;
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
import io.orange.exchange.mvp.entity.request.BaseSymbolVO;
import io.orange.exchange.mvp.entity.request.CancelOrderVo;
import io.orange.exchange.mvp.entity.request.ContractDoorder;
import io.orange.exchange.mvp.entity.request.EmptyJson;
import io.orange.exchange.mvp.entity.request.PlanOrderAllVo;
import io.orange.exchange.mvp.entity.request.PlanOrderVoAll;
import io.orange.exchange.mvp.entity.request.UnwindVo;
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
import io.orange.exchange.utils.ImageViewUtil;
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
 * Keeps its per-screen state in fields and has no presenter logic. tabType picks which list the
 * adapter shows and which request reloads it. orderTypeIndex picks which price and fee rate the
 * calculations use. accountType is forced to 2 on every login path and gates the socket
 * subscriptions and the limit/plan counts. The fragment handles every click registered in
 * bindClickListeners in its own onClick, which dispatches on the view id.
 */
public class CrazyContractFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    // 颜色配置
    private static final int COLOR_GREEN = R.color.color_contract_price_text_green;
    private static final int COLOR_RED = R.color.color_contract_price_text_red;

    private LinearLayoutManager layoutManager;
    /**
     * Kept after showFundingRateDetail opens it, so onMarketUpdate can rewrite its description
     * with a fresh countdown while it is still showing.
     */
    private QuickPopup feePopup;
    private ContractOrderRecordAdapter orderRecordAdapter;
    /**
     * Latest account snapshot, set by loadAccountTicker or by a balance push in onAccountSocket.
     * It stays null until the first of these arrives, and the amount listener, slider and
     * available-quantity code do nothing while it is null.
     */
    private SocketContractAccount.TickerBean accountTicker;
    /**
     * Fee rates, warn risk levels and minimum trade size for coinSymbol, replaced each time
     * loadRiskInfo answers. While it is null, fee rates count as 0.0 in the calculations and list
     * rows get no warn risk level.
     */
    private RiskForCalculator riskInfo;
    /**
     * Read only by the constructor in this class.
     */
    private double baseValue;
    /**
     * Held so coin list loads, market pushes and favorite changes can push fresh tickers into the
     * drawer while it is showing.
     */
    private CoinListDrawerPopup coinListPopup;
    /**
     * Held so position pushes and stop-order changes can refresh this popup with the row at
     * selectedIndex while it shows.
     */
    private StopProfitLossPopup stopProfitLossPopup;
    /**
     * Checked before a reverse-open tap, and refreshed by position pushes while it shows.
     */
    private ClosePositionPopup closePositionPopup;
    private AppComponent appComponent;
    private ContractApi contractApi;
    private HomeApi homeApi;
    private MineApi mineApi;
    private UserInfo userInfo;
    /**
     * Dismissed by addPosition when the add request answers successfully.
     */
    private BasePopupView addPositionPopup;
    /**
     * Loaded in initAccountData and handed to AccountInfoActivity from the functions popup; it may
     * still be null if that request has not answered yet.
     */
    private UserAuthority userAuthority;
    /**
     * Held so position pushes can rebind the row at selectedIndex into the confirm dialog while it
     * shows.
     */
    private UnwindOrderConfirmPopup unwindConfirmPopup;
    private QuickPopup riskRemindPopup;
    /**
     * The share popup built by sharePositionAction; onPositionSocket updates its close price and
     * earning text while it is showing.
     */
    private QuickPopup sharePopup;
    private String shareLink;
    /* ========== 地址相关 ========== */
    private String profitInviteLink;      // 邀请链接
    /**
     * Invite link from the type-2 poster request, used when sharing a position whose profitAndLoss
     * contains "-".
     */
    private String lossInviteLink;      // 海报链接
    /**
     * Set from the type-1 poster response together with profitInviteLink.
     */
    private String effectDomain;    // 有效域名
    /**
     * Null until initView binds the inflated layout; every view access in this class goes through
     * it.
     */
    private FragmentPerpetualContractBinding binding = null;
    /**
     * onMarketUpdate first stores the pushed fundTimeRemaining here, then parses it as a time in
     * epoch milliseconds and overwrites it with the formatted time left, which is shown after the
     * funding rate and inside the funding popup.
     */
    private String fundCountdown = "0";            // 资金费率倒计时
    /**
     * Written by both the amount listener and the slider, so each can be derived from the other;
     * the slider sets it to the chosen share of the usable balance.
     */
    private double amount = 0.0;  // 下单金额 USDT
    /**
     * The amount listener pushes this value back onto the slider with setProgress, and the slider
     * writes it on every move.
     */
    private double percent = 0.0;  // 交易比例（0-100）
    /* ========== 海报图片资源 ========== */
    private ArrayList<Bitmap> posterBitmaps = new ArrayList<>();      // 海报图片集合
    /**
     * Filled the same way by loadSharePosters from the type-1 posters.
     */
    private ArrayList<Bitmap> shareBitmaps = new ArrayList<>();      // 分享海报
    /**
     * Poster addresses from the type-1 request; an empty list makes refreshAll, pull-to-refresh
     * and the share button request the posters again.
     */
    private ArrayList<String> shareImageUrls = new ArrayList<>();    // 分享图片链接
    /* ========== 止盈止损 ========== */
    private ArrayList<String> posterUrls = new ArrayList<>();      // 海报图片链接
    /**
     * Copied from the stop inputs in submitOrder and sent by placeOrder; clearStopInputs resets
     * both to empty strings after orders and coin switches.
     */
    private String stopProfitPrice = "";  // 下单止盈价
    private String stopLossPrice = "";     // 下单止损价
    // 杠杆选项列表（如 ["10X", "20X", "50X"]）
    private List<String> leverageOptions = new ArrayList<>();
    // 仓位数据
    private ArrayList<UserStorage> positions = new ArrayList<>();
    private boolean loading = true;
    // 当前币对符号（如 "BTC"）
    public String coinSymbol = "";
    /**
     * Page size passed to loadPositions; the limit and plan list requests pass "100" directly
     * instead.
     */
    private String pageSize = "100";  // 分页大小
    /**
     * Either "RISE" or "FALL". The buy buttons write it just before submitOrder, and the
     * stop-price checks, placeOrder and placePlanOrder read it.
     */
    private String direction = "RISE";  // 默认做多
    /**
     * Set to 2 by every login path here. Only the value 2 subscribes the balance and position
     * sockets and loads the limit/plan counts; the value is also passed to the adapter, popups and
     * launched screens.
     */
    private int accountType = 2;
    private int closeMode = 0;      // 平仓模式
    private boolean loaded = false;
    /**
     * Coin definitions from loadCoinList; refreshLeverageOptions and getDepthLevelText look the
     * current coin up in this list.
     */
    private ArrayList<MainCoin> mainCoins = new ArrayList<>();
    /**
     * coinTickers and coinSymbols are appended together in loadCoinList, so an index found in
     * coinSymbols points at the same coin in coinTickers, which onMarketUpdate relies on when
     * replacing a ticker.
     */
    private ArrayList<SocketCoinInfo.TickerBean> coinTickers = new ArrayList<>();
    private ArrayList<String> coinSymbols = new ArrayList<>();
    /**
     * Adapter position of the last row whose child view was clicked; position pushes read it to
     * refresh the popup opened from that row.
     */
    private int selectedIndex = 0;          // 列表项选中索引
    private long lastUpdateTime = 0L;
    private int tabType = 0;               // 当前 Tab 类型：0-持仓 1-限价 2-计划
    private boolean pendingTabSwitch = false;
    private double lastPrice = 0.0;
    private int precision = 3;
    private double quarterValue;        // baseValue * 0.25
    private double halfValue;           // baseValue * 0.5
    private double threeQuarterValue;   // baseValue * 0.75
    // 下单类型选项（市价、限价、计划委托）
    private List<String> orderTypeOptions = new ArrayList<>();
    /**
     * 0 is market, 1 limit and 2 plan, matching the order in which initOptionListsAndData fills
     * orderTypeOptions.
     */
    private int orderTypeIndex = 0;
    /**
     * Index into leverageOptions; submitOrder rebuilds the list and stops when the index is out of
     * range.
     */
    private int leverageIndex = 0;
    /**
     * True between onResume and onPause; the market, balance and position handlers drop every push
     * while it is false.
     */
    private boolean isResumed = false;
    /**
     * Lets onResume run the initial account load, poster loads and tab selection only once per
     * fragment instance.
     */
    private boolean firstResume = true;
    // 划转选项列表（充币、资产划转）
    private List<String> transferOptions = new ArrayList<>();
    private boolean isSliding = false;     // 是否正在滑动
    /**
     * Created in initExtras with onPriceSelected and onAmountChanged as callbacks; paused and
     * resumed with the fragment's lifecycle and hidden state.
     */
    private HandicapListHelper handicapHelper = null;

    /**
     * Runs before any field is written, so baseValue is still 0.0 and the three derived values all
     * start at 0.0.
     */
    public CrazyContractFragment() {
        double base = baseValue;
        this.quarterValue = 0.25 * base;
        this.halfValue = 0.5 * base;
        this.threeQuarterValue = base * 0.75;
    }

    public static CrazyContractFragment newInstance() {
        return new CrazyContractFragment();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Fetches the profile and, on success, stores it in userInfo and the RxCacheUtil cache
        // after unbinding the userCode, then calls applyLoggedInState, which forces accountType 2,
        // subscribes the sockets and reloads the coin list. Errors go to the shared rxErrorHandler
        // and leave the screen unchanged.
        mineApi.getUserInfo()
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        CrazyContractFragment.this.userInfo = userInfo;
                        RxCacheUtil.Companion companion = RxCacheUtil.Companion;
                        companion.getInstance().unbindUniqueId(userInfo.getUserCode());
                        companion.getInstance().saveUserInfo(userInfo);
                        applyLoggedInState(userInfo, false);
                    }
                });
    }

    /**
     * 刷新并缓存用户信息
     */
    private void loadUserInfoFromCache() {
        // Same request as loadUserInfo, but it binds by userId, unbinds by userCode and only
        // caches the result; it does not touch accountType, sockets or coin data.
        mineApi.getUserInfo()
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        CrazyContractFragment.this.userInfo = userInfo;
                        RxCacheUtil cache = RxCacheUtil.Companion.getInstance();
                        cache.bindUniqueId(userInfo.getUserId());
                        cache.unbindUniqueId(userInfo.getUserCode());
                        cache.saveUserInfo(userInfo);
                    }
                });
    }

    /**
     * 加载账户 Ticker
     *
     * @param showLoading 是否显示加载动画
     */
    private void loadAccountTicker(boolean showLoading) {
        // Loads the USDT account summary; showLoading only controls the loading indicator passed
        // to RxUtils.applySchedulers. Both success and error end the pull-to-refresh animation, so
        // a failed load does not leave the spinner running.
        contractApi.getCrazyCfdAccount(new BaseSymbolVO("USDT"))
                .compose(RxUtils.applySchedulers(this, showLoading))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<SocketContractAccount.TickerBean>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(SocketContractAccount.TickerBean ticker) {
                        binding.refreshLayout.finishRefresh();
                        String riskRate = ticker.getRiskRate();
                        if (ObjectUtils.isNotEmpty(riskRate)) {
                            // The risk rate arrives as a fraction and is multiplied by 100 before
                            // MoneyUtils formats it, so "0.0123" shows as about 1.23%. An empty
                            // value shows "--" instead.
                            double riskValue = Double.parseDouble(riskRate) * 100;
                            String formatted = MoneyUtils.splitMoney2ExZeroNew(riskValue) + "%";
                            binding.handicapLayout.maintenanceMarginRateValue.setText(formatted);
                        } else {
                            binding.handicapLayout.maintenanceMarginRateValue.setText("--");
                        }
                        // Assigned before updateAccountSummary, which reads accountTicker directly
                        // and would throw on null.
                        CrazyContractFragment.this.accountTicker = ticker;
                        updateAccountSummary();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 加载限价、计划订单数量统计
     */
    private void loadLimitPlanCount() {
        // Counts load only for accountType 2; for other values the tab titles keep their previous
        // counts.
        if (accountType != 2) return;
        contractApi.getCrazyCfdOrderCount(new EmptyJson(""))
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<LimitPlanNum>(appComponent.rxErrorHandler()) {
                    // Writes both counts into the tab titles, so three open limit orders show as
                    // the limit label followed by "(3)".
                    @Override
                    public void onNext(LimitPlanNum planNum) {
                        // 更新限价订单数
                        binding.listLayout.tvLimitOrder.setText(
                                getString(R.string.limit_order) + "(" + planNum.getLimitCount() + ")"
                        );
                        // 更新计划订单数
                        binding.listLayout.tvPlanOrder.setText(
                                getString(R.string.plan_order) + "(" + planNum.getPlanCount() + ")"
                        );
                    }
                });
    }

    /**
     * 设置界面颜色方案（涨跌色）
     */
    private void applyColorScheme() {
        // The same-screen preference chooses between showing both order buttons at once (true,
        // true) and the long/short switcher opened on the long side (true, false).
        if (SmartSpUtil.getBullishBearishSameScreen()) {
            setTradeModeVisibility(true, true);
        } else {
            setTradeModeVisibility(true, false);
        }

        // Runs after the visibility change because the order-book depth depends on the layout;
        // during initExtras handicapHelper is still null, so this call does nothing there.
        refreshHandicapMode();

        // With green-up the long controls get green backgrounds and the short controls red; the
        // other setting swaps them. buyAmountText and sellAmountText follow the same rule below.
        boolean isKlineGreenUp = SmartSpUtil.getKlineColorGreenUp();
        binding.operateLayout.tvDiffBuyLong.setBackgroundResource(
                isKlineGreenUp ? R.drawable.selector_contract_different_screen_text_green_transparent_bg : R.drawable.selector_contract_different_screen_text_red_transparent_bg);
        binding.operateLayout.tvBuyLong.setBackgroundResource(
                isKlineGreenUp ? R.drawable.shape_contract_buy_green_bg : R.drawable.shape_contract_buy_red_bg);

        binding.operateLayout.tvDiffBuyShort.setBackgroundResource(
                isKlineGreenUp ? R.drawable.selector_contract_different_screen_text_red_transparent_bg : R.drawable.selector_contract_different_screen_text_green_transparent_bg);
        binding.operateLayout.tvBuyShort.setBackgroundResource(
                isKlineGreenUp ? R.drawable.shape_contract_buy_red_bg : R.drawable.shape_contract_buy_green_bg);

        binding.operateLayout.buyAmountText.setTextColor(ContextCompat.getColor(requireContext(),
                SmartSpUtil.getKlineColorGreenUp() ? COLOR_GREEN : COLOR_RED));
        binding.operateLayout.sellAmountText.setTextColor(ContextCompat.getColor(requireContext(),
                SmartSpUtil.getKlineColorGreenUp() ? COLOR_RED : COLOR_GREEN));
    }

    /**
     * Called on first resume, on login, pull-to-refresh and network changes. The coin list load
     * picks coinSymbol and then loads its risk info, leverage and formatters; the counts, the
     * account summary and the user's authority are requested alongside, so the answers may arrive
     * in any order.
     */
    private void initAccountData() {
        initTabState();   // 初始化 Tab 状态
        loadAccountAndCoinData();     // 加载币种列表

        loadLimitPlanCount();             // 加载订单数量
        loadAccountTicker(true);  // 加载账户信息
        mineApi.getUserAuthority()
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<UserAuthority>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(UserAuthority auth) {
                        CrazyContractFragment.this.userAuthority = auth;
                    }
                });
    }

    /**
     * 加载币种列表
     */
    private void loadAccountAndCoinData() {
        loadCoinList();
    }

    /**
     * 初始化 Tab 状态
     */
    private void initTabState() {
        // Passing 2 makes applyTabStateValue subscribe to the balance and position sockets as well
        // as reloading the current tab.
        applyTabStateValue(2);
    }

    /**
     * 按当前 Tab 加载数据，并在需要时订阅推送
     */
    private void applyTabStateValue(int currentMode) {
        // Reloads the list for tabType and subscribes the sockets only when currentMode is 2; it
        // also copies accountType into the adapter so rows render for the current account.
        if (tabType == 0) {
            loadPositions();
        } else if (tabType == 1) {
            loadLimitOrders();
        } else if (tabType == 2) {
            reloadPlanOrders(false);
        }
        if (currentMode == 2) {
            SocketMsgManager.subscribeCrazyCfdBalance();
            SocketMsgManager.subscribeCrazyCfdPosition();
        }

        if (orderRecordAdapter != null) {
            orderRecordAdapter.marketType = accountType;
        }
    }

    /**
     * 显示强平价说明弹窗
     */
    private void showForceUnwindTipPopup() {
        // Uses the shared rate-detail layout; only the title and text change, and the single
        // button just closes the popup.
        QuickPopup popup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.item_rate_detail_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();

        TextView tvSure = popup.findViewById(com.mix.app.R.id.tvSure);
        TextView tvTitle = popup.findViewById(R.id.tvRateTitle);
        TextView tvDesc = popup.findViewById(R.id.tvRateDesc);

        tvTitle.setText(getString(R.string.forceunwindprice));
        tvDesc.setText(getString(R.string.forcetips));

        tvSure.setOnClickListener(v -> popup.dismiss());
    }

    /**
     * 显示"仓位止盈止损"说明弹窗
     */
    private void showPositionTpSlTipPopup() {
        // Same layout and behaviour as showForceUnwindTipPopup, with the button relabelled.
        QuickPopup popup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.item_rate_detail_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();

        TextView tvSure = popup.findViewById(com.mix.app.R.id.tvSure);
        TextView tvTitle = popup.findViewById(R.id.tvRateTitle);
        TextView tvDesc = popup.findViewById(R.id.tvRateDesc);

        tvTitle.setText(getString(R.string.stop_profit_stop_loss));
        tvSure.setText(getString(R.string.iknowit));
        tvDesc.setText(getString(R.string.account_profitloss_desc1));

        tvSure.setOnClickListener(v -> popup.dismiss());
    }

    /**
     * 显示帐户权益/收益说明弹窗
     *
     * @param type 类型（1=账户权益, 其他=未实现盈亏）
     */
    private void showFeeInfoPopup(int type) {
        // type 1 explains account equity; any other value explains unrealized profit and loss.
        QuickPopup popup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.item_rate_detail_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();

        TextView tvSure = popup.findViewById(com.mix.app.R.id.tvSure);
        TextView tvTitle = popup.findViewById(R.id.tvRateTitle);
        TextView tvDesc = popup.findViewById(R.id.tvRateDesc);

        if (type == 1) {
            tvTitle.setText(getString(R.string.account_equity));
            tvDesc.setText(getString(R.string.account_profits));
        } else {
            tvTitle.setText(getString(R.string.unrealizable_profit));
            tvDesc.setText(getString(R.string.profist_total));
        }

        tvSure.setOnClickListener(v -> popup.dismiss());
    }

    /**
     * 显示"维持保证金率"说明弹窗
     */
    private void showRiskLevelPopup() {
        // The confirm button opens FeeRatesActivity for the current coin and account type and then
        // closes; the cancel button only closes.
        QuickPopup popup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.popup_follow_unwind_left)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();

        TextView tvSure = popup.findViewById(com.mix.app.R.id.tvSure);
        TextView tvCancel = popup.findViewById(R.id.tvCancel);
        TextView tvTitle = popup.findViewById(com.mix.app.R.id.tvTitle);
        TextView tvDesc = popup.findViewById(R.id.tvDesc);

        tvSure.setText(getString(R.string.str_riskleveltip));
        tvCancel.setText(getString(R.string.knowed));
        tvTitle.setText(getString(R.string.maintianfees1));
        // Puts the risk rate that loadAccountTicker last wrote to binding.handicapLayout.maintenanceMarginRateValue into the
        // description.
        tvDesc.setText(getString(R.string.feelevel_desc, binding.handicapLayout.maintenanceMarginRateValue.getText().toString()));

        tvSure.setOnClickListener(v -> {
            FeeRatesActivity.Companion.launch(requireActivity(), accountType, coinSymbol);
            popup.dismiss();
        });
        tvCancel.setOnClickListener(v -> popup.dismiss());
    }

    /**
     * 显示"限价委托下单"说明弹窗
     */
    private void showLimitOrderPopup() {
        // Opened from the order-type popup when limit orders are picked, unless the per-account
        // flag is already set.
        QuickPopup popup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.popup_limit_order)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();

        TextView tvSure = popup.findViewById(com.mix.app.R.id.tvSure);
        TextView tvTitle = popup.findViewById(com.mix.app.R.id.tvTitle);
        CheckBox cbRemind = popup.findViewById(R.id.cbRemind);

        tvTitle.setText(getString(R.string.limie_hang_order));

        // 勾选"不再提醒"
        cbRemind.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Saves on every toggle, not on confirm, so unticking before closing clears the flag
            // again. showOrderTypePopup reads the same flag through getFlag for the same account.
            String account = RxCacheUtil.Companion.getInstance().getAccount();
            SharedPreferenceInstance.Companion.getINSTANCE().saveFlag(account, isChecked);
        });

        tvSure.setOnClickListener(v -> popup.dismiss());
    }

    /**
     * 显示资金费率说明弹窗
     */
    private void showFundingRateDetail() {
        // Works only from the text in tvFundingRate as written by onMarketUpdate; when that text
        // is empty or "--" no popup opens at all.
        String countdown = "";
        String rateText = binding.handicapLayout.tvFundingRate.getText().toString();
        if (!ObjectUtils.isEmpty(rateText) && !"--".equals(rateText)) {
            feePopup = QuickPopupBuilder.with(requireContext())
                    .contentView(R.layout.item_rate_detail_new)
                    .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                    .show();
            TextView tvSure = feePopup.findViewById(com.mix.app.R.id.tvSure);
            TextView tvTitle = feePopup.findViewById(R.id.tvRateTitle);
            TextView tvDesc = feePopup.findViewById(R.id.tvRateDesc);
            tvTitle.setText(getString(R.string.moneyfee));
            tvSure.setText(getString(R.string.known));
            try {
                // 文本格式："费率% / 倒计时"
                String[] parts = rateText.split("/");
                // Example: "0.0100% / 02:15:30" gives rate "0.0100" and countdown "02:15:30"; a
                // non-negative rate picks the feepop_desc text and a negative one feedesc_down.
                // Text without "/" leaves the countdown empty.
                String rate = parts[0].trim().replace("%", "");
                if (parts.length > 1) {
                    countdown = parts[1].trim();
                }
                if (Double.parseDouble(rate) >= 0.0) {
                    tvDesc.setText(getString(R.string.feepop_desc, countdown));
                } else {
                    tvDesc.setText(getString(R.string.feedesc_down, countdown));
                }
            } catch (Exception e) {
                // Any parse failure, such as no number before "/", ends in feePopup.dismiss() instead of
                // filling the description.
                feePopup.dismiss();
            }
            // feePopup stays assigned after dismissal; onMarketUpdate checks isShowing before
            // writing into it.
            tvSure.setOnClickListener(v -> feePopup.dismiss());
        }
    }

    /**
     * 显示"一键平仓/撤单"弹窗
     */
    private void showOneKeyUnwindPopup() {
        // tabType decides both the text and the action: 0 closes every position, 1 cancels every
        // limit order, 2 cancels every plan order.
        QuickPopup popup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.popup_one_key_unwind_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();

        TextView tvCancel = popup.findViewById(R.id.tv_cancel);
        TextView tvSure = popup.findViewById(R.id.tv_sure);
        TextView tvTitle = popup.findViewById(R.id.tvTitleType);
        TextView tvDesc = popup.findViewById(com.mix.app.R.id.tvRemind1);

        if (tabType == 0) {
            tvTitle.setText(getString(R.string.all_unwind));
        } else {
            tvTitle.setText(getString(R.string.one_key_recall));
            tvDesc.setText(getString(R.string.sure_recall_order));

            if (tabType == 1) {
                tvDesc.setText(getString(R.string.sure_recall_order));
            } else {
                tvDesc.setText(getString(R.string.string_sure_close_all_order));
            }
        }

        // The dialog closes before the request is sent; each bulk action reloads its own list only
        // if the same tab is still selected when the reply arrives.
        tvSure.setOnClickListener(v -> {
            popup.dismiss();
            if (tabType == 2) {
                closeAllPlanOrdersRequestAction();
            } else if (tabType == 1) {
                closeAllPlanOrdersAction();
            } else {
                closeAllPositionsAction();
            }
        });
        tvCancel.setOnClickListener(v -> popup.dismiss());
    }

    /**
     * 切换做多/做空区域的显示
     */
    private void setTradeModeVisibility(boolean isDualMode, boolean showBuyLong) {
        // The first flag shows the long-side labels, cost and button and marks the long switch
        // selected; the second does the same for the short side. With both true the switcher and
        // layoutOrderInput are hidden and both buttons show; with (true, false) or (false, true)
        // the switcher shows and only one side's controls are visible.
        binding.operateLayout.layoutOrderInput.setVisibility(isDualMode && showBuyLong ? View.GONE : View.VISIBLE);
        binding.operateLayout.tvDiffBuyLong.setVisibility(isDualMode && showBuyLong ? View.GONE : View.VISIBLE);
        binding.operateLayout.tvDiffBuyShort.setVisibility(isDualMode && showBuyLong ? View.GONE : View.VISIBLE);

        binding.operateLayout.tvDiffBuyLong.setSelected(isDualMode);
        binding.operateLayout.tvLongAvailableTitle.setVisibility(isDualMode ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvLongAvailable.setVisibility(isDualMode ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvLongCostTitle.setVisibility(isDualMode ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvLongCost.setVisibility(isDualMode ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvBuyLong.setVisibility(isDualMode ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvLongHint.setVisibility(isDualMode ? View.VISIBLE : View.GONE);

        binding.operateLayout.tvDiffBuyShort.setSelected(showBuyLong);
        binding.operateLayout.tvShortAvailableTitle.setVisibility(showBuyLong ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvShortAvailable.setVisibility(showBuyLong ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvShortCostTitle.setVisibility(showBuyLong ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvShortCost.setVisibility(showBuyLong ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvBuyShort.setVisibility(showBuyLong ? View.VISIBLE : View.GONE);
        binding.operateLayout.tvShortHint.setVisibility(showBuyLong ? View.VISIBLE : View.GONE);
    }

    /**
     * 切换到仓位记录 Tab
     */
    private void switchToPositionsTab() {
        // tabType is set before loading so loadPositions' answer, later pushes and bulk actions
        // treat the list as positions.
        tabType = 0;

        binding.listLayout.positionsIndicator.setVisibility(View.VISIBLE);
        binding.listLayout.limitOrderIndicator.setVisibility(View.INVISIBLE);
        binding.listLayout.planOrderIndicator.setVisibility(View.INVISIBLE);

        // 更新按钮选中状态
        binding.listLayout.tvPositionsRecord.setSelected(true);
        binding.listLayout.tvLimitOrder.setSelected(false);
        binding.listLayout.tvPlanOrder.setSelected(false);

        // 加载仓位数据
        loadPositions();

        // 设置按钮文字
        binding.listLayout.tvOneKeyUnwind.setText(getString(R.string.all_unwind));

        // Positions come in one page of pageSize rows, and the adapter's load-more is turned off
        // on this tab.
        BaseQuickAdapter adapter = orderRecordAdapter;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * 切换到限价订单 Tab
     */
    private void switchToLimitTab() {
        // tabType is set first because reloads, bulk actions and the history icon elsewhere branch
        // on it.
        tabType = 1;

        binding.listLayout.positionsIndicator.setVisibility(View.INVISIBLE);
        binding.listLayout.limitOrderIndicator.setVisibility(View.VISIBLE);
        binding.listLayout.planOrderIndicator.setVisibility(View.INVISIBLE);

        // 更新按钮选中状态
        binding.listLayout.tvPositionsRecord.setSelected(false);
        binding.listLayout.tvLimitOrder.setSelected(true);
        binding.listLayout.tvPlanOrder.setSelected(false);

        // 加载限价订单数据
        loadLimitOrders();

        // 设置按钮文字
        binding.listLayout.tvOneKeyUnwind.setText(getString(R.string.one_key_recall));
    }

    /**
     * 切换到计划订单 Tab
     */
    private void switchToPlanTab() {
        // Unlike refreshes, an explicit switch to plan orders shows the loading indicator through
        // reloadPlanOrders(true).
        tabType = 2;

        binding.listLayout.positionsIndicator.setVisibility(View.INVISIBLE);
        binding.listLayout.limitOrderIndicator.setVisibility(View.INVISIBLE);
        binding.listLayout.planOrderIndicator.setVisibility(View.VISIBLE);

        // 更新按钮选中状态
        binding.listLayout.tvPositionsRecord.setSelected(false);
        binding.listLayout.tvLimitOrder.setSelected(false);
        binding.listLayout.tvPlanOrder.setSelected(true);

        // 加载计划订单数据
        reloadPlanOrders(true);

        // 设置按钮文字
        binding.listLayout.tvOneKeyUnwind.setText(getString(R.string.one_key_recall));
    }

    /**
     * 加载币种列表
     */
    private void loadCoinList() {
        // Fetches the coins traded against USDT, rebuilds coinTickers and coinSymbols in step,
        // publishes the tickers to MarketDataManager and updates an open coin drawer. Coins with
        // an empty symbol, or whose conversion throws, are skipped in both lists. An empty
        // response still clears both lists and publishes the empty list.
        homeApi.getCrazyCfdContractCurrency("USDT", RxCacheUtil.Companion.getInstance().getToken())
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<MainCoin>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<MainCoin> data) {
                        coinTickers.clear();
                        coinSymbols.clear();

                        if (ObjectUtils.isNotEmpty(data)) {
                            mainCoins = data;

                            for (MainCoin coin : mainCoins) {
                                try {
                                    String symbol = coin.getSymbol();
                                    if (ObjectUtils.isNotEmpty(symbol)) {
                                        SocketCoinInfo.TickerBean tickerBean = MarketDataManagerKt.toTickerBean(getCollectType(), coin);
                                        coinTickers.add(tickerBean);
                                        coinSymbols.add(symbol.toUpperCase(Locale.ROOT));
                                    }
                                } catch (Exception e) {
                                    // ignore
                                }
                            }
                        }
                        MarketDataManager.Companion.getInstance().setTickers(getCollectType(), coinTickers);
                        if (coinListPopup != null && coinListPopup.isShow()) {
                            coinListPopup.updateCoins(coinTickers);
                        }
                        if (ObjectUtils.isNotEmpty(coinSymbols)) {
                            // 当前币种不在列表中时，切换到缓存币种或列表第一个
                            if (!coinSymbols.contains(coinSymbol.toUpperCase(Locale.ROOT))) {
                                // When coinSymbol is missing from the list, for example "" on
                                // first load, the saved coin is used if the list contains it;
                                // otherwise the first listed coin becomes current and is saved.
                                // The form inputs, slider and amount texts are then reset for the
                                // new coin.
                                String alternative = SmartSpUtil.getCurrentCrazyCoinName();
                                if (ObjectUtils.isNotEmpty(alternative) && coinSymbols.contains(alternative)) {
                                    coinSymbol = alternative;
                                } else {
                                    coinSymbol = coinSymbols.get(0).toUpperCase(Locale.ROOT);
                                    SmartSpUtil.saveCurrentCrazyCoinName(coinSymbol);
                                }
                                // handicapHelper exists by now because initExtras creates it
                                // before any request is started.
                                handicapHelper.updateSymbol(coinSymbol, getDepthLevelText());
                                binding.volumeText.setText(getString(R.string.super_contract, coinSymbol));
                                binding.operateLayout.tvPayWay.setText(SmartSpUtil.isCrazyContractUnitUsdt() ? "USDT" : coinSymbol);
                                binding.operateLayout.percentSeekBar.setProgress(0.0f);
                                binding.operateLayout.etAmount.setText("");
                                resetAmountTexts();
                                binding.operateLayout.etPrice.setText("");
                                binding.operateLayout.etStopProfit.setText("");
                                binding.operateLayout.etStopLoss.setText("");
                                binding.operateLayout.amountUnitText.setText(coinSymbol);
                            }
                            // Runs for any non-empty list, even when coinSymbol did not change, so
                            // risk info, leverage choices and input formatters are refreshed for
                            // the current coin.
                            loadRiskInfo();
                            refreshLeverageOptions();
                            bindInputs();
                        }
                    }
                });
    }

    /**
     * Tag for the super-contract ticker set and favorites in MarketDataManager, also used when
     * building favorite requests.
     */
    public CollectType getCollectType() {
        return CollectType.SUPER_CONTRACT;
    }

    /**
     * 清除止盈止损输入
     */
    private void clearStopInputs() {
        // Clears only the fields sent with orders; callers clear the stop-profit and stop-loss
        // text boxes separately.
        stopProfitPrice = "";
        stopLossPrice = "";
    }

    /**
     * 绑定输入框事件
     */
    private void bindInputs() {
        // EditTextUtils receives coinSymbol when the formatters are registered, so this is rerun
        // after every coin change, and bindAmountInput is rerun after the order unit changes.
        bindAmountInput();
        bindPriceInput();

        // 绑定止盈止损输入框
        EditTextUtils.formatPrice(binding.operateLayout.etStopProfit, coinSymbol);
        EditTextUtils.formatPrice(binding.operateLayout.etStopLoss, coinSymbol);
    }

    /**
     * 绑定委托数量输入框
     */
    private void bindAmountInput() {
        // Keeps amount (USDT) and percent (0–100) in step with whatever is typed, then mirrors
        // percent onto the slider. Text typed before accountTicker is loaded leaves amount and percent as they are.
        EditTextUtils.formatAmount(binding.operateLayout.etAmount, coinSymbol, accountType, new EditTextUtils.OnFormatDecimalListener() {
            @Override
            public void onTextChanged(String text) {
                boolean hasAmount = ObjectUtils.isNotEmpty(text);
                if (hasAmount) {
                    String usdtText = accountTicker != null ? accountTicker.getUsableAmount() : null;
                    if (ObjectUtils.isNotEmpty(usdtText)) {
                        double usdtBalance = Double.parseDouble(usdtText);
                        // Cost unit: the typed number is the USDT amount and percent is its share
                        // of the usable balance; with 200 USDT usable, typing 50 gives 25%. A zero
                        // balance gives 0%.
                        if (SmartSpUtil.isCrazyContractUnitUsdt()) {
                            amount = Double.parseDouble(text);
                            percent = usdtBalance > 0 ? (amount * 100 / usdtBalance) : 0d;
                        } else {
                            // Quantity unit: the typed number is a coin quantity compared against
                            // the most the balance can open. With 100 USDT, price 20000, 10X and
                            // fee rate 0.0005 the maximum is 100 / (20000 × 0.1005) ≈ 0.04975, so
                            // typing 0.02 gives about 40.2% and amount about 40.2 USDT. For limit
                            // and plan orders calcMarginRequired reads the typed price itself.
                            double total = Double.parseDouble(text);
                            String price = getPriceInputValue();
                            double maxQuantity = calcMarginRequired(usdtBalance, Double.parseDouble(price));
                            percent = maxQuantity > 0 ? (total * 100) / maxQuantity : 0d;
                            amount = percent * usdtBalance / 100;
                        }
                    }
                } else {
                    // Clearing the text zeroes both values, which moves the slider back to 0.
                    amount = 0d;
                    percent = 0d;
                }

                // Skipped during a drag so the listener does not move the thumb under the user's
                // finger; onSeeking sets percent itself.
                if (!isSliding) {
                    binding.operateLayout.percentSeekBar.setProgress((float) percent);
                }
            }
        });
    }

    /**
     * 绑定价格输入框
     */
    private void bindPriceInput() {
        EditTextUtils.formatPrice(binding.operateLayout.etPrice, coinSymbol, new EditTextUtils.OnFormatDecimalListener() {
            @Override
            public void onTextChanged(String text) {
                // Commas are removed only for this positivity check. Without a loaded
                // accountTicker nothing is updated; a positive price recomputes both costs with
                // that price on both sides.
                if (ObjectUtils.isNotEmpty(text) && Double.parseDouble(text.replace(",", "")) > 0) {
                    if (accountTicker == null) return;
                    String priceStr = getPriceInputValue();
                    if (ObjectUtils.isNotEmpty(priceStr)) {
                        double price = Double.parseDouble(priceStr);
                        updateCostEstimate(price, price);
                    }
                } else {
                    // An empty or non-positive price resets both cost labels to zero.
                    binding.operateLayout.tvLongCost.setText("0.00 USDT");
                    binding.operateLayout.tvShortCost.setText("0.00 USDT");
                }
            }
        });
    }

    /**
     * 更新做多/做空的成本预估
     */
    private void updateCostEstimate(double firstPrice, double secondPrice) {
        // Reads the leverage from tvMultiple's text, so "20X" becomes 20; an empty or non-numeric
        // label throws and the catch leaves both cost labels as they were.
        try {
            int leverage = Integer.parseInt(binding.operateLayout.tvMultiple.getText().toString().replace("X", ""));

            Editable amountText = binding.operateLayout.etAmount.getText();
            // For limit and plan orders the typed price replaces both passed prices. If it does
            // not parse, both costs show "--" and the passed prices are kept; a successful write
            // further down then replaces the dashes.
            if (orderTypeIndex == 1 || orderTypeIndex == 2) {
                Editable priceText = binding.operateLayout.etPrice.getText();
                if (ObjectUtils.isNotEmpty(priceText)) {
                    String trimmed = priceText.toString().trim();
                    try {
                        firstPrice = Double.parseDouble(trimmed);
                        secondPrice = firstPrice;
                    } catch (Exception e) {
                        binding.operateLayout.tvLongCost.setText("--");
                        binding.operateLayout.tvShortCost.setText("--");
                    }
                }
            }
            // Market and plan orders use the taker rate and limit orders the maker rate; without
            // riskInfo the rate is 0.
            double feeRate = riskInfo != null ? (orderTypeIndex == 0 ? riskInfo.getTakerFeeRate() :
                    (orderTypeIndex == 2 ? riskInfo.getTakerFeeRate() : riskInfo.getMakerFeeRate())) : 0.0;

            if (ObjectUtils.isNotEmpty(amountText)) {
                String amountStr = amountText.toString();
                double longCost;
                double shortCost;

                // Cost unit: the fee on the leveraged size is taken off the entered amount, so 100
                // USDT at 20X and rate 0.0005 gives 100 − 100 × 0.0005 × 20 = 99 USDT on both
                // sides.
                if (SmartSpUtil.isCrazyContractUnitUsdt()) {
                    longCost = Double.parseDouble(amountStr) - Double.parseDouble(amountStr) * feeRate * leverage;
                    shortCost = longCost;
                } else {
                    // Quantity unit: cost is quantity × price / leverage, the long side using
                    // secondPrice and the short side firstPrice; 0.1 at 30000 and 20X gives 150
                    // USDT. A zero price gives 0.
                    longCost = ObjectUtils.isNotEmpty(amountStr) && secondPrice > 0.0
                            ? Double.parseDouble(amountStr) * secondPrice / leverage : 0.0;
                    shortCost = ObjectUtils.isNotEmpty(amountStr) && firstPrice > 0.0
                            ? Double.parseDouble(amountStr) * firstPrice / leverage : 0.0;
                }

                String longCostText = MoneyUtils.splitMoneyByPrecise(Double.valueOf(longCost), SmartSpUtil.getUsdtPrecise()) + " USDT";
                String shortCostText = MoneyUtils.splitMoneyByPrecise(Double.valueOf(shortCost), SmartSpUtil.getUsdtPrecise()) + " USDT";
                binding.operateLayout.tvLongCost.setText(longCostText);
                binding.operateLayout.tvShortCost.setText(shortCostText);
            } else {
                binding.operateLayout.tvLongCost.setText("0.00 USDT");
                binding.operateLayout.tvShortCost.setText("0.00 USDT");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新账户汇总信息
     */
    private void updateAccountSummary() {
        // 账户权益
        String usdtText = accountTicker.getTotalAsset();
        // Each part updates only when its value is non-empty, so a missing field leaves the
        // previous text on screen.
        if (ObjectUtils.isNotEmpty(usdtText)) {
            binding.priceText.setText(MoneyUtils.splitMoneyByPrecise(Double.valueOf(usdtText), SmartSpUtil.getUsdtPrecise()));
        }

        // 未实现盈亏及颜色
        String profitAndLoss = accountTicker.getProfitAndLoss();
        if (ObjectUtils.isNotEmpty(profitAndLoss)) {
            // Non-negative profit gets the rising color and negative profit the falling one; which
            // of green and red that is depends on the green-up setting.
            if (SmartSpUtil.getKlineColorGreenUp()) {
                binding.indexText.setTextColor(ContextCompat.getColor(requireActivity(),
                        (Double.parseDouble(profitAndLoss) >= 0) ? COLOR_GREEN : COLOR_RED));
            } else {
                binding.indexText.setTextColor(ContextCompat.getColor(requireActivity(),
                        (Double.parseDouble(profitAndLoss) >= 0) ? COLOR_RED : COLOR_GREEN));
            }
            binding.indexText.setText(MoneyUtils.splitMoneyByPrecise(Double.valueOf(profitAndLoss), SmartSpUtil.getUsdtPrecise()));
        }

        // 可用余额
        String usableAmount = accountTicker.getUsableAmount();
        if (ObjectUtils.isNotEmpty(usableAmount)) {
            binding.operateLayout.tvUsdtAvailable.setText(MoneyUtils.splitMoneyByPrecise(usableAmount, SmartSpUtil.getUsdtPrecise()) + " USDT");
        }

        // 保证金率
        String bzjNumTypes = accountTicker.getRisk();
        // The margin ratio shows "--" when empty, for accountType 1 outside simulation, or when
        // the value is "999"; otherwise it is multiplied by 100, so 1.5 shows as 150%.
        if (ObjectUtils.isEmpty(bzjNumTypes)) {
            binding.highText.setText("--");
        } else {
            if (accountType == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {
                binding.highText.setText("--");
            } else {
                if ("999".equals(bzjNumTypes)) {
                    binding.highText.setText("--");
                } else {
                    binding.highText.setText(MoneyUtils.splitMoney(Double.valueOf(Double.parseDouble(bzjNumTypes) * 100)) + "%");
                    // The formatted text is also saved under "lastbzjfee", and the list loaders
                    // copy highText into each row, so this text reaches the rows too.
                    SpUtil.putString("lastbzjfee", binding.highText.getText().toString());

                    // 保证金率颜色标记
                    try {
                        // Above riskInfo's warn level the ratio is green, at or below it red,
                        // regardless of the green-up setting; without riskInfo it is red. Example:
                        // ratio 1.5 with warn level 1.2 shows green.
                        if (riskInfo != null && Double.parseDouble(bzjNumTypes) > riskInfo.getCfdWarnRisk()) {
                            binding.highText.setTextColor(getResources().getColor(R.color.color_contract_price_text_green));
                        } else {
                            binding.highText.setTextColor(getResources().getColor(R.color.color_contract_price_text_red));
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
    }

    /**
     * 获取当前币种的深度级别
     */
    private String getDepthLevelText() {
        // Prefers the depthLevel of the entry in mainCoins whose upper-cased symbol equals
        // coinSymbol, then the ticker held by MarketDataManager, and returns null when neither
        // knows the coin.
        if (!TextUtils.isEmpty(coinSymbol) && !mainCoins.isEmpty()) {
            for (MainCoin coin : mainCoins) {
                if (coin.getSymbol().toUpperCase(Locale.ROOT).equals(coinSymbol)) {
                    return coin.getDepthLevel();
                }
            }
        }
        SocketCoinInfo.TickerBean data = MarketDataManager.Companion.getInstance().findTicker(getCollectType(), coinSymbol);
        if (data != null) {
            return data.depthLevel;
        }
        return null;
    }

    /**
     * Callback from handicapHelper with two prices, forwarded in the same order to the amount
     * texts, available quantities and cost estimate. Returns null to fit the Unit return type of
     * the Kotlin callback.
     */
    private Unit onAmountChanged(Double firstPrice, Double secondPrice) {
        updateAmountTexts(firstPrice, secondPrice);
        updateAmountDisplays(firstPrice, secondPrice);
        updateCostEstimate(firstPrice, secondPrice);
        return null;
    }

    /**
     * Callback for a price picked from the order book: copies it into the price box and moves the
     * cursor to the end.
     */
    private Unit onPriceSelected(String price) {
        binding.operateLayout.etPrice.setText(price);
        Editable text = binding.operateLayout.etPrice.getText();
        int selection = ObjectUtils.isNotEmpty(text) ? text.length() : 0;
        binding.operateLayout.etPrice.setSelection(selection);
        return null;
    }

    /**
     * Cost unit: the typed USDT is converted into a coin quantity per side, long at secondPrice
     * and short at firstPrice, through calcMarginRequired. Quantity unit: the typed text is shown
     * on both sides as it is. An empty box shows "0.00" on both.
     */
    private void updateAmountTexts(double firstPrice, double secondPrice) {
        Editable input = binding.operateLayout.etAmount.getText();
        if (ObjectUtils.isNotEmpty(input) && ObjectUtils.isNotEmpty(input.toString())) {
            String valueStr = input.toString();
            double value = Double.parseDouble(valueStr);
            if (SmartSpUtil.isCrazyContractUnitUsdt()) {
                double longQuantity = calcMarginRequired(value, secondPrice);
                double shortQuantity = calcMarginRequired(value, firstPrice);
                String longText = MoneyUtils.splitAmountByCoin(Double.valueOf(longQuantity), coinSymbol);
                String shortText = MoneyUtils.splitAmountByCoin(Double.valueOf(shortQuantity), coinSymbol);
                binding.operateLayout.buyAmountText.setText(longText);
                binding.operateLayout.sellAmountText.setText(shortText);
            } else {
                binding.operateLayout.buyAmountText.setText(valueStr);
                binding.operateLayout.sellAmountText.setText(valueStr);
            }
        } else {
            binding.operateLayout.buyAmountText.setText("0.00");
            binding.operateLayout.sellAmountText.setText("0.00");
        }
        binding.operateLayout.buyAmountText.setTextColor(ContextCompat.getColor(requireContext(),
                SmartSpUtil.getKlineColorGreenUp() ? COLOR_GREEN : COLOR_RED));
        binding.operateLayout.sellAmountText.setTextColor(ContextCompat.getColor(requireContext(),
                SmartSpUtil.getKlineColorGreenUp() ? COLOR_RED : COLOR_GREEN));
        binding.operateLayout.amountUnitText.setText(coinSymbol);
    }

    /**
     * Zero amounts in the coin's format with the neutral text color, used whenever the amount box
     * is cleared.
     */
    private void resetAmountTexts() {
        Double zero = 0.0;
        binding.operateLayout.buyAmountText.setText(MoneyUtils.splitAmountByCoin(zero, coinSymbol));
        binding.operateLayout.sellAmountText.setText(MoneyUtils.splitAmountByCoin(zero, coinSymbol));
        binding.operateLayout.buyAmountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_contract_text));
        binding.operateLayout.sellAmountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_contract_text));
    }

    /**
     * Shows the most coin each side can open with the whole usable balance; nothing happens until
     * accountTicker and its usable amount exist.
     */
    private void updateAmountDisplays(double firstPrice, double secondPrice) {
        if (accountTicker == null) return;
        try {
            String usdtText = accountTicker.getUsableAmount();
            if (ObjectUtils.isNotEmpty(usdtText)) {
                double usdtBalance = Double.parseDouble(usdtText);
                // As in updateCostEstimate, a typed limit or trigger price replaces both prices; a
                // parse failure here falls into the catch and leaves both labels unchanged.
                if (orderTypeIndex == 1 || orderTypeIndex == 2) {
                    Editable priceText = binding.operateLayout.etPrice.getText();
                    if (ObjectUtils.isNotEmpty(priceText)) {
                        String trimmed = priceText.toString().trim();
                        firstPrice = Double.parseDouble(trimmed);
                        secondPrice = firstPrice;
                    }
                }
                // A zero or negative balance shows "0.00" with the coin on both sides. Example:
                // 500 USDT at price 2500, 20X and fee rate 0.0006 shows about 3.95 of the coin.
                if (usdtBalance > 0
                        && ObjectUtils.isNotEmpty(Double.valueOf(firstPrice))
                        && ObjectUtils.isNotEmpty(Double.valueOf(secondPrice))) {
                    String firstText = MoneyUtils.splitAmountByCoin(Double.valueOf(calcMarginRequired(usdtBalance, firstPrice)), coinSymbol) + " " + coinSymbol;
                    String secondText = MoneyUtils.splitAmountByCoin(Double.valueOf(calcMarginRequired(usdtBalance, secondPrice)), coinSymbol) + " " + coinSymbol;
                    binding.operateLayout.tvLongAvailable.setText(firstText);
                    binding.operateLayout.tvShortAvailable.setText(secondText);
                } else {
                    binding.operateLayout.tvLongAvailable.setText("0.00 " + coinSymbol);
                    binding.operateLayout.tvShortAvailable.setText("0.00 " + coinSymbol);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetInputFields() {
        binding.operateLayout.etPrice.setText("");
        binding.operateLayout.etAmount.setText("");
        binding.operateLayout.etStopProfit.setText("");
        binding.operateLayout.etStopLoss.setText("");
        binding.operateLayout.percentSeekBar.setProgress(0.0f);
        binding.operateLayout.tvLongCost.setText("--");
        binding.operateLayout.tvShortCost.setText("--");
        clearStopInputs();

        // Prefills only when the limit type is active and binding.operateLayout.etPrice is visible.
        if (orderTypeIndex != 1 || binding.operateLayout.etPrice.getVisibility() != View.VISIBLE) {
            return;
        }

        // 限价单默认填入盘口价格
        if (direction.contentEquals("RISE")) {
            // For RISE it takes the last row of binding.handicapLayout.llContainerSell, otherwise the first row of
            // binding.handicapLayout.llContainerBuy. In each row the child at index 1 holds the text that is copied.
            if (binding.handicapLayout.llContainerSell.getChildCount() > 0) {
                LinearLayout list = binding.handicapLayout.llContainerSell;
                ViewGroup container = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
                TextView bodyText = (TextView) container.getChildAt(1);
                binding.operateLayout.etPrice.setText(bodyText.getText());
            }
        } else if (binding.handicapLayout.llContainerBuy.getChildCount() > 0) {
            ViewGroup container = (ViewGroup) binding.handicapLayout.llContainerBuy.getChildAt(0);
            TextView bodyText = (TextView) container.getChildAt(1);
            binding.operateLayout.etPrice.setText(bodyText.getText());
        }
    }

    /**
     * Runs after a successful market, limit, plan or add request: clears the form and stop fields,
     * reloads the current tab's list and refreshes the account summary without the loading
     * indicator.
     */
    private void reloadAfterOrder() {
        binding.operateLayout.etAmount.setText("");
        resetAmountTexts();
        binding.operateLayout.etPrice.setText("");
        binding.operateLayout.etStopProfit.setText("");
        binding.operateLayout.etStopLoss.setText("");
        binding.operateLayout.percentSeekBar.setProgress(0.0f);
        clearStopInputs();
        if (tabType == 0) {
            loadPositions();
        } else if (tabType == 1) {
            loadLimitOrders();
        } else if (tabType == 2) {
            reloadPlanOrders(false);
        }
        loadAccountTicker(false);
    }

    private String getPriceInputValue() {
        String price = "0.0";
        // Market orders read binding.handicapLayout.tvCurCoinPrice, limit orders the entered price, and plan orders always
        // get "0.0". "--" maps to "0.0" so callers can parse the result.
        if (orderTypeIndex == 0) {
            CharSequence text = binding.handicapLayout.tvCurCoinPrice.getText();
            if (ObjectUtils.isNotEmpty(text)) {
                price = text.toString();
            }
        } else if (orderTypeIndex == 1) {
            Editable text = binding.operateLayout.etPrice.getText();
            if (ObjectUtils.isNotEmpty(text)) {
                price = text.toString();
            }
        }
        return "--".equals(price) ? "0.0" : price;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Every request method uses these services and appComponent.rxErrorHandler(), so this must
        // run before any load starts.
        this.appComponent = appComponent;
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi.class);
        homeApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi.class);
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is set here and used by every later step; code running before this would meet a
        // null binding.
        View view = inflater.inflate(R.layout.fragment_perpetual_contract, container, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    public void initExtras() {
        // The adapter must exist before bindClickListeners attaches its child click listener.
        // applyColorScheme runs while handicapHelper is still null, so its depth adjustment waits
        // for later calls.
        initOrderRecyclerView();
        applyColorScheme();

        // The two method references are the price-picked and amount-changed callbacks used by the
        // order book.
        handicapHelper = new HandicapListHelper(
                mContext,
                binding.handicapLayout,
                6,
                this::onPriceSelected,
                this::onAmountChanged
        );
        handicapHelper.start(getViewLifecycleOwner(), true);
    }

    public void initObservers() {
    }

    /**
     * 初始化选项列表和数据
     */
    public void initOptionListsAndData() {
        // The order of the three entries defines orderTypeIndex (0 market, 1 limit, 2 plan), and
        // updateOrderTypeUi reads the list by index, so it is filled first. In transferOptions
        // index 0 opens charging and 1 the transfer screen, as showExtraOptions expects.
        orderTypeOptions.clear();
        orderTypeOptions.add(getString(R.string.market_price));
        orderTypeOptions.add(getString(R.string.limit_price));
        orderTypeOptions.add(getString(R.string.plan_order));
        updateOrderTypeUi();

        transferOptions.clear();
        transferOptions.add(getString(R.string.charge_coin));
        transferOptions.add(getString(R.string.assets_change));

        RxCacheUtil.Companion companion = RxCacheUtil.Companion;
        // Uses the cached profile until loadUserInfo or loadUserInfoFromCache replaces it.
        if (companion.getInstance().isLoggedIn()) {
            userInfo = companion.getInstance().getUserInfo();
        }
    }

    /**
     * 初始化订单记录 RecyclerView
     */
    private void initOrderRecyclerView() {
        // Nested scrolling is turned off so the list moves with the outer scrollView instead of
        // scrolling on its own.
        layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.listLayout.contractOrderList.setLayoutManager(layoutManager);

        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(requireContext(),
                LinearLayoutManager.VERTICAL, false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.divider_contract_order_item_line));

        binding.listLayout.contractOrderList.addItemDecoration(dividerItemDecoration);
        binding.listLayout.contractOrderList.setNestedScrollingEnabled(false);
        binding.listLayout.contractOrderList.setHasFixedSize(true);

        // The row title format and market type are set before any data arrives; applyTabStateValue
        // updates marketType later.
        orderRecordAdapter = new ContractOrderRecordAdapter();
        orderRecordAdapter.coinNameFormatRes = R.string.super_contract;
        orderRecordAdapter.marketType = accountType;
        View emptyView = LayoutInflater.from(requireContext())
                .inflate(R.layout.empty_view, binding.listLayout.contractOrderList, false);
        TextView emptyText = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        emptyText.setText(getString(R.string.no_record));
        ImageView emptyImage = emptyView.findViewById(R.id.iv_empty);
        // The adapter shows this view whenever the list it holds is empty.
        orderRecordAdapter.setEmptyView(emptyView);

        binding.listLayout.contractOrderList.setAdapter(orderRecordAdapter);
    }

    /**
     * Reselects the saved coin when logged in, then reloads the summary, the current tab and the
     * user; the full account load and any missing posters are requested only for a logged-in user.
     */
    public void refreshAll() {
        RxCacheUtil.Companion companion = RxCacheUtil.Companion;
        if (companion.getInstance().isLoggedIn()) {
            selectCoin("");
        }
        loadAccountTicker(false);
        reloadCurrentTab();
        loadUserInfo();
        if (companion.getInstance().isLoggedIn()) {
            initAccountData();
        }

        if (companion.getInstance().isLoggedIn()) {
            if (ObjectUtils.isEmpty(shareImageUrls)) {
                loadSharePosters();
            }
            if (ObjectUtils.isEmpty(posterUrls)) {
                loadPosterCards();
            }
        }
    }

    /**
     * 绑定点击监听器
     */
    public void bindClickListeners() {
        // Every view registered with this is routed to onClick, which dispatches on its id.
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
        binding.listLayout.tvOneKeyUnwind.setOnClickListener(this);
        binding.listLayout.ivUnwindRecord.setOnClickListener(this);
        binding.handicapLayout.tvCurCoinPrice.setOnClickListener(this);

        // 价格输入框的减/加按钮
        binding.operateLayout.ivPriceSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCoinPricePrecise gives the number of decimals as text, so "2" steps the price
                // by 0.01.
                String priceUnit = SmartSpUtil.getCoinPricePrecise(coinSymbol);
                stepInputValue(binding.operateLayout.etPrice, priceUnit, false);
            }
        });

        binding.operateLayout.ivPriceAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String priceUnit = SmartSpUtil.getCoinPricePrecise(coinSymbol);
                stepInputValue(binding.operateLayout.etPrice, priceUnit, true);
            }
        });

        // 数量/成本输入框的减/加按钮
        binding.operateLayout.ivAmountSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step follows the order unit: USDT precision when ordering by cost, the
                // coin's amount precision when ordering by quantity.
                String amountUnit = SmartSpUtil.isCrazyContractUnitUsdt()
                        ? String.valueOf(SmartSpUtil.getUsdtPrecise())
                        : SmartSpUtil.getCoinAmountPrecise(coinSymbol);
                stepInputValue(binding.operateLayout.etAmount, amountUnit, false);
            }
        });

        binding.operateLayout.ivAmountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amountUnit = SmartSpUtil.isCrazyContractUnitUsdt()
                        ? String.valueOf(SmartSpUtil.getUsdtPrecise())
                        : SmartSpUtil.getCoinAmountPrecise(coinSymbol);
                stepInputValue(binding.operateLayout.etAmount, amountUnit, true);
            }
        });

        // 初始化滑块配置
        binding.operateLayout.percentSeekBar.customTickTexts(new String[]{"0%", "25%", "50%", "75%", "100%"});
        binding.operateLayout.percentSeekBar.setIndicatorTextFormat("${PROGRESS} %");

        // 下拉刷新监听器
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the same data as a network change plus missing posters;
                // each loader ends the refresh animation when it answers.
                loadAccountTicker(false);
                reloadCurrentTab();
                loadUserInfo();

                if (RxCacheUtil.Companion.getInstance().isLoggedIn()) {
                    initAccountData();

                    if (ObjectUtils.isEmpty(shareImageUrls)) {
                        loadSharePosters();
                    }
                    if (ObjectUtils.isEmpty(posterUrls)) {
                        loadPosterCards();
                    }
                }
            }
        });

        // 滑块滑动监听器
        binding.operateLayout.percentSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // percent follows the thumb on every move. The amount is derived only for market
                // orders, or limit and plan orders with a positive typed price, and only once
                // accountTicker is loaded.
                percent = seekParams.progressFloat;
                Editable priceText = binding.operateLayout.etPrice.getText();
                boolean isPriceValid = ObjectUtils.isNotEmpty(priceText) &&
                        Double.parseDouble(priceText.toString()) > 0;

                if ((orderTypeIndex == 0 || ((orderTypeIndex == 1 || orderTypeIndex == 2) && isPriceValid))
                        && ObjectUtils.isNotEmpty(accountTicker)) {
                    String usdtText = accountTicker.getUsableAmount();
                    if (ObjectUtils.isNotEmpty(usdtText)) {
                        double usdtBalance = Double.parseDouble(usdtText);
                        // amount is the chosen share of the usable balance: 25% of 200 USDT gives
                        // 50.
                        amount = usdtBalance * percent / 100;

                        // Only drags by the user rewrite binding.operateLayout.etAmount. setProgress calls from the
                        // amount listener arrive with fromUser false, so the two do not feed each
                        // other.
                        if (seekParams.fromUser) {
                            String amountText;
                            if (percent > 0) {
                                double price = Double.parseDouble(getPriceInputValue());
                                updateCostEstimate(price, price);

                                // Cost unit writes that USDT amount; quantity unit converts it
                                // into a coin quantity. At the slider maximum the USDT is cut to
                                // 99% first, so 100% of 100 USDT becomes 99 USDT, about 0.0493
                                // coin at price 20000, 10X and fee rate 0.0005.
                                if (SmartSpUtil.isCrazyContractUnitUsdt()) {
                                    amountText = MoneyUtils.splitMoneyByPrecise(Double.valueOf(amount), SmartSpUtil.getUsdtPrecise());
                                } else {
                                    if (seekParams.progressFloat >= binding.operateLayout.percentSeekBar.getMax()) {
                                        amount = amount * 0.99;
                                    }
                                    amountText = MoneyUtils.splitAmountByCoin(
                                            Double.valueOf(calcMarginRequired(amount, price)),
                                            coinSymbol
                                    );
                                }
                            } else {
                                // A zero position clears the amount box, which through the amount
                                // listener zeroes amount and percent.
                                amountText = "";
                            }
                            binding.operateLayout.etAmount.setText(amountText);
                            binding.operateLayout.etAmount.setFocusableInTouchMode(true);
                            Editable text = binding.operateLayout.etAmount.getText();
                            int position = ObjectUtils.isNotEmpty(text) ? text.length() : 0;
                            // Puts the cursor after the written text.
                            binding.operateLayout.etAmount.setSelection(position);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                isSliding = true;
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                isSliding = false;
            }
        });

        // 订单列表子控件点击事件
        orderRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows carry the type set by their loader (0 position, 1 limit, 2 plan), and
                // several branches below depend on it.
                int viewId = view.getId();
                if (!ClickUtil.isViewClickAble(viewId)) return;

                // Remembered so later position pushes can refresh the popup opened for this row.
                selectedIndex = position;
                List<UserStorage> allData = orderRecordAdapter.getData();

                if (ObjectUtils.isNotEmpty(allData)) {
                    UserStorage item = allData.get(position);
                    if (ObjectUtils.isNotEmpty(item)) {
                        // 平仓
                        if (viewId == R.id.tv_close_position) {
                            closeMode = 0;
                            // Rows with accountType 1 open the close popup at once with a minimum
                            // of 0; other rows first fetch the coin's minimum trade size through
                            // handlePositionClose.
                            if (item.getAccountType() == 1) {
                                showClosePositionPopup(item, 0.0);
                            } else {
                                handlePositionClose(item);
                            }
                        }
                        // 加仓
                        else if (viewId == R.id.tv_add_position_btn) {
                            showAddPositionPopup(item);
                        }
                        // 仓位详情
                        else if (viewId == R.id.iv_position_record) {
                            PositionRecordDetailActivity.startActivity(getActivity(), accountType, item, R.string.super_contract);
                        }
                        // 分享仓位
                        else if (viewId == R.id.iv_contract_record_share) {
                            // A loss is detected by a "-" in profitAndLoss. Missing posters of the
                            // matching kind are requested again, but sharing starts right away
                            // without waiting for them.
                            boolean isLoss = item.profitAndLoss != null && item.profitAndLoss.contains("-");
                            if (isLoss && ObjectUtils.isEmpty(posterUrls)) {
                                loadPosterCards();
                            }
                            if (!isLoss && ObjectUtils.isEmpty(shareImageUrls)) {
                                loadSharePosters();
                            }
                            sharePositionAction(item);
                        }
                        // 取消委托
                        else if (viewId == R.id.tv_cancel_order) {
                            // Type 2 rows are plan orders; every other row reaching this branch is
                            // treated as a limit order.
                            if (item.getType() == 2) {
                                onCancelPlanOrder(item.getOrderNo());
                            } else {
                                onCancelLimitOrder(item.getOrderNo());
                            }
                        }
                        // 强平价说明
                        else if (viewId == R.id.tv_estimated_liquidation_price_type) {
                            showForceUnwindTipPopup();
                        }
                        // 复制订单号
                        else if (viewId == R.id.tv_order_num) {
                            ClipboardUtils.copyText(item.getOrderNo());
                            ToastUtils.showShort(getString(R.string.copy_success));
                        }
                        // 反向开仓
                        else if (viewId == R.id.tv_reverse_opening) {
                            // Ignored while a close popup is showing.
                            if (closePositionPopup != null && closePositionPopup.isShow()) {
                                return;
                            }
                            showReverseConfirmPopup(item);
                        }
                        // 闪电平仓
                        else if (viewId == R.id.tv_lightning_close_position) {
                            showLightningClose(item);
                        }
                        // 止盈止损
                        else if (viewId == R.id.tv_stop_profit_loss_type || viewId == R.id.tv_stop_profit_loss) {
                            // Stop settings apply only to position rows. The popup opens before
                            // its data request, so loadStopPopupData finds it showing when the
                            // answer arrives.
                            if (item.getType() == 0) {
                                openStopProfitLoss(item);
                                loadStopPopupData(item.orderNo, item.cfdCurrency);
                            }
                        }
                        // 切换币种
                        else if (viewId == R.id.tv_contract_record_coin_name) {
                            // Tapping a row's coin name makes that coin current and saves it, then
                            // selectCoin("") reloads everything from the saved coin; tapping the
                            // current coin does nothing.
                            String selectedCoin = item.getCfdCurrency();
                            if (!coinSymbol.equals(selectedCoin)) {
                                clearStopInputs();
                                coinSymbol = selectedCoin;
                                SmartSpUtil.saveCurrentCrazyCoinName(selectedCoin);
                                selectCoin("");
                            }
                        }
                    }
                }
            }
        });

        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll takes focus from the four inputs and hides the keyboard.
                binding.operateLayout.etAmount.clearFocus();
                binding.operateLayout.etPrice.clearFocus();
                binding.operateLayout.etStopProfit.clearFocus();
                binding.operateLayout.etStopLoss.clearFocus();
                KeyboardUtils.hideSoftInput(requireActivity());
            }
        });

        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A keyboard height under 50 counts as closed, and the four inputs lose focus.
                if (height < 50) {
                    binding.operateLayout.etAmount.clearFocus();
                    binding.operateLayout.etPrice.clearFocus();
                    binding.operateLayout.etStopProfit.clearFocus();
                    binding.operateLayout.etStopLoss.clearFocus();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The keyboard is hidden before the ClickUtil check, so even a rejected tap closes it.
        KeyboardUtils.hideSoftInput(v);
        if (!ClickUtil.isViewClickAble(id)) {
            return;
        }
        if (id == R.id.tv_account_money_type || id == R.id.tv_account_money) {
            showFeeInfoPopup(1);
        } else if (id == R.id.tv_profit_loss_type || id == R.id.tv_profit_loss) {
            showFeeInfoPopup(2);
        } else if (id == R.id.tv_margin_rate_type || id == R.id.tv_margin_rate) {
            showTakerFeeRate();
        } else if (id == R.id.tv_funding_rate_type) {
            showFundingRateDetail();
        } else if (id == R.id.tv_maintenance_margin_rate) {
            showRiskLevelPopup();
        } else if (id == R.id.tv_order_type) {
            showOrderTypePopup();
        } else if (id == R.id.tv_multiple) {
            showMultiplierPopup();
        } else if (id == R.id.iv_kline_mark) {
            KLineActivity.Companion.start(requireActivity(), coinSymbol, accountType);
        } else if (id == R.id.tv_contract_coin_name) {
            showCoinListPopup();
        } else if (id == R.id.iv_more) {
            showFunctionsPopup();
        } else if (id == R.id.tv_pay_way) {
            showUnitSettingPopup();
        } else if (id == R.id.iv_check_profit_loss) {
            // A selected checkbox means the stop inputs were showing: tapping hides them and
            // clears the selection, otherwise shows them and selects it. The order-book depth
            // depends on this state, hence refreshHandicapMode.
            boolean enabled = binding.operateLayout.ivCheckProfitLoss.isSelected();
            binding.operateLayout.etStopProfit.setVisibility(enabled ? View.GONE : View.VISIBLE);
            binding.operateLayout.etStopLoss.setVisibility(enabled ? View.GONE : View.VISIBLE);
            binding.operateLayout.ivCheckProfitLoss.setSelected(!enabled);
            refreshHandicapMode();
        } else if (id == R.id.tv_check_profit_loss) {
            showPositionTpSlTipPopup();
        } else if (id == R.id.tvCurCoinPrice) {
            // Tapping the current price copies its text into the price box with the cursor at the
            // end.
            CharSequence price = binding.handicapLayout.tvCurCoinPrice.getText();
            binding.operateLayout.etPrice.setText(price);
            Editable text = binding.operateLayout.etPrice.getText();
            int selection = ObjectUtils.isNotEmpty(text) ? text.length() : 0;
            binding.operateLayout.etPrice.setSelection(selection);
        } else if (id == R.id.tv_positions_record) {
            switchToPositionsTab();
        } else if (id == R.id.tv_limit_order) {
            switchToLimitTab();
        } else if (id == R.id.tv_plan_order) {
            switchToPlanTab();
        } else if (id == R.id.iv_usdt_add || id == R.id.tv_usdt_available) {
            showExtraOptions();
        } else if (id == R.id.tv_diff_buy_long) {
            // The long switch shows the long controls and hides the short ones; the short switch
            // does the reverse.
            setTradeModeVisibility(true, false);
        } else if (id == R.id.tv_diff_buy_short) {
            setTradeModeVisibility(false, true);
        } else if (id == R.id.tv_buy_long) {
            // direction is written before submitOrder because both its stop-price checks and the
            // request read the field.
            direction = "RISE";
            submitOrder();
        } else if (id == R.id.tv_buy_short) {
            direction = "FALL";
            submitOrder();
        } else if (id == R.id.tvOneKeyUnwind) {
            // positions holds the current tab's list, so the bulk dialog appears only when that
            // tab has rows; otherwise a message names what is missing.
            if (ObjectUtils.isNotEmpty(positions)) {
                showOneKeyUnwindPopup();
            } else {
                if (tabType == 0) ToastUtils.showLong(R.string.string_no_position);
                else if (tabType == 1) ToastUtils.showLong(R.string.string_no_limit_order);
                else ToastUtils.showLong(R.string.string_no_plan_order);
            }
        } else if (id == R.id.iv_unwind_record) {
            // The history icon opens position history, limit order history or plan order history
            // according to tabType.
            if (tabType == 0) {
                HistoryPositionRecordActivity.startActivity(requireActivity(), accountType, R.string.super_contract);
            } else if (tabType == 1) {
                HangAndHistoryActivity.Companion.start(requireActivity(), 0, accountType, R.string.super_contract);
            } else {
                PlanOrderHistoryActivity.Companion.start(requireActivity(), 0, accountType, R.string.super_contract);
            }
        }
    }

    /**
     * 显示充币/划转选项弹窗
     */
    private void showExtraOptions() {
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(new MultiOptionsBottomPopup(mContext)
                        .setOptions(transferOptions)
                        .setItemClickListener(new MultiOptionsBottomPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int index) {
                                // Indices match transferOptions: 0 opens charging, 1 the asset
                                // transfer screen for accountType.
                                if (index == 0) {
                                    ChargeCoinActivity.Companion.start(requireActivity());
                                } else if (index == 1) {
                                    TransAssetActivity.Companion.start(requireActivity(), accountType);
                                }
                            }
                        }))
                .show();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initExtras must come first: it creates the adapter and handicapHelper that
        // bindClickListeners and updateOrderTypeUi (through initOptionListsAndData) use.
        initExtras();
        bindRxEvents();
        initObservers();
        bindClickListeners();
        initOptionListsAndData();
    }

    /**
     * 加载分享海报图片集合（盈利）
     */
    private void loadSharePosters() {
        // Loads the type-1 posters: the invite link and domain are stored, both lists are cleared,
        // each address is kept and its bitmap is downloaded on the io scheduler. Each bitmap is
        // added on the main thread as its download finishes, so shareBitmaps fills in completion
        // order.
        mineApi.getPosterByType("1")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(InventPoster inventPoster) {
                        profitInviteLink = inventPoster.getInviteLink();
                        effectDomain = inventPoster.getEffectDomain();
                        shareBitmaps.clear();
                        shareImageUrls.clear();
                        for (Poster poster : inventPoster.getPosters()) {
                            shareImageUrls.add(poster.getPosterUrl());
                            Schedulers.io().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = ImageViewUtil.INSTANCE.getBitmapFromUrl(poster.getPosterUrl());
                                    AndroidSchedulers.mainThread().scheduleDirect(() -> shareBitmaps.add(bitmap));
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 加载分享海报图片集合（亏损）
     */
    private void loadPosterCards() {
        // Same flow for the type-2 posters, filling posterUrls and posterBitmaps and storing
        // lossInviteLink.
        mineApi.getPosterByType("2")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(InventPoster inventPoster) {
                        lossInviteLink = inventPoster.getInviteLink();
                        posterBitmaps.clear();
                        posterUrls.clear();
                        for (Poster poster : inventPoster.getPosters()) {
                            posterUrls.add(poster.getPosterUrl());
                            Schedulers.io().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = ImageViewUtil.INSTANCE.getBitmapFromUrl(poster.getPosterUrl());
                                    AndroidSchedulers.mainThread().scheduleDirect(() -> posterBitmaps.add(bitmap));
                                }
                            });
                        }
                    }
                });
    }

    public void bindRxEvents() {
        // RxBus subscriptions are tied to this fragment and removed in onDestroyView. On logout
        // the margin and funding texts are cleared and both socket channels are unsubscribed with
        // the event's message.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<LoginOut>() {
            @Override
            public void onEvent(LoginOut loginOut) {
                binding.highText.setText("");
                binding.handicapLayout.tvFundingRate.setText("");
                SocketMsgManager.unsubscribeCrazyCfdBalance(loginOut.getMessage());
                SocketMsgManager.unsubscribeCrazyCfdPosition(loginOut.getMessage());
            }
        });
        // Socket data arrives through this binding, scoped to the view lifecycle, and onBusEvent
        // routes it by action.
        RxBusUtils.Companion.getInstance().bindEvent(getViewLifecycleOwner(), event -> onBusEvent(event));
        // A new user event forces accountType 2, subscribes the sockets, reloads the summary,
        // counts and coins, and clicks the positions tab so positions are selected.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<UserInfo>() {
            @Override
            public void onEvent(UserInfo userInfo) {
                accountType = 2;
                applyTabStateValue(accountType);
                loadAccountTicker(false);
                binding.listLayout.tvPositionsRecord.performClick();
                reloadCurrentTab();
                loadLimitPlanCount();
                applyLoggedInState(userInfo, false);
            }
        });
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<OrderSuccess>() {
            @Override
            public void onEvent(OrderSuccess event) {
                reloadCurrentTab();
            }
        });
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<CancelOrderEvent>() {
            @Override
            public void onEvent(CancelOrderEvent event) {
                reloadCurrentTab();
            }
        });
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<TransAssetToCrazyEvent>() {
            @Override
            public void onEvent(TransAssetToCrazyEvent event) {
                loadAccountTicker(false);
            }
        });
        // Repeats applyColorScheme's color choices for the new setting and reloads the current tab
        // so the list rows redraw with it.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<ChangeUpColor>() {
            @Override
            public void onEvent(ChangeUpColor change) {
                boolean isKlineGreenUp = SmartSpUtil.getKlineColorGreenUp();
                binding.operateLayout.tvDiffBuyLong.setBackgroundResource(
                        isKlineGreenUp ? R.drawable.selector_contract_different_screen_text_green_transparent_bg : R.drawable.selector_contract_different_screen_text_red_transparent_bg);
                binding.operateLayout.tvBuyLong.setBackgroundResource(
                        isKlineGreenUp ? R.drawable.shape_contract_buy_green_bg : R.drawable.shape_contract_buy_red_bg);

                binding.operateLayout.tvDiffBuyShort.setBackgroundResource(
                        isKlineGreenUp ? R.drawable.selector_contract_different_screen_text_red_transparent_bg : R.drawable.selector_contract_different_screen_text_green_transparent_bg);
                binding.operateLayout.tvBuyShort.setBackgroundResource(
                        isKlineGreenUp ? R.drawable.shape_contract_buy_red_bg : R.drawable.shape_contract_buy_green_bg);

                binding.operateLayout.buyAmountText.setTextColor(ContextCompat.getColor(requireContext(),
                        isKlineGreenUp ? COLOR_GREEN : COLOR_RED));
                binding.operateLayout.sellAmountText.setTextColor(ContextCompat.getColor(requireContext(),
                        isKlineGreenUp ? COLOR_RED : COLOR_GREEN));

                pendingTabSwitch = false;
                reloadCurrentTab();
            }
        });
        // The same-screen setting changed: the button layout and order-book depth are applied
        // again.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<LsTogether>() {
            @Override
            public void onEvent(LsTogether resp) {
                if (SmartSpUtil.getBullishBearishSameScreen()) {
                    setTradeModeVisibility(true, true);
                } else {
                    setTradeModeVisibility(true, false);
                }
                refreshHandicapMode();
            }
        });
        // Only the unit label changes here; the unit itself is read from SmartSpUtil wherever
        // amounts are used.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<ContractOrderUnitEvent>() {
            @Override
            public void onEvent(ContractOrderUnitEvent event) {
                binding.operateLayout.tvPayWay.setText(event.isUnitUsdt ? "USDT" : coinSymbol);
            }
        });
        // A network change reloads the summary, current tab, user and, when logged in, the full
        // account data.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<NetworkChangeEvent>() {
            @Override
            public void onEvent(NetworkChangeEvent event) {
                loadAccountTicker(false);
                reloadCurrentTab();
                loadUserInfo();
                if (RxCacheUtil.Companion.getInstance().isLoggedIn()) {
                    initAccountData();
                }
            }
        });
    }

    private Unit onBusEvent(BusEvent event) {
        // Routes socket events by their action string; balance and position payloads are
        // type-checked before their cast.
        if ("update_market".equals(event.getAction())) {
            onMarketUpdate((SocketCoinInfo.TickerBean) event.getObj());
        } else if ("update_account_balance".equals(event.getAction())) {
            if (event.getObj() instanceof SocketContractAccount) {
                onAccountSocket((SocketContractAccount) event.getObj());
            }
        } else if ("update_position".equals(event.getAction()) && event.getObj() instanceof SocketUserStorage) {
            onPositionSocket((SocketUserStorage) event.getObj());
        }
        return null;
    }

    /**
     * 闪电平仓确认弹窗
     */
    private void showLightningClose(UserStorage item) {
        // Shows the position's details with amounts and prices formatted for its currency;
        // confirming hands the position to onLightningCloseConfirm.
        unwindConfirmPopup = new UnwindOrderConfirmPopup(mContext)
                .setData(accountType, item.cfdCurrency, item.cfdApplyType, String.valueOf(item.leveraged),
                        MoneyUtils.splitAmountByCoin(item.amount, item.cfdCurrency), item.profitAndLoss,
                        MoneyUtils.splitMoneyByCoin(item.positionPrice, item.cfdCurrency),
                        String.valueOf(item.currentPrice))
                .setConfirmListener(storage -> onLightningCloseConfirm(storage));
        new XPopup.Builder(mContext)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(unwindConfirmPopup)
                .show();
    }

    private void onLightningCloseConfirm(UserStorage storage) {
        // Sends the position's full amount, so the whole position is closed.
        closePosition(storage.getOrderNo(), storage.getAmount());
    }

    private void showPopupIfNeeded() {
        if (RxCacheUtil.Companion.getInstance().isLoggedIn() && ObjectUtils.isNotEmpty(userInfo)) {
            String account = userInfo.getMobile();
            if (!ObjectUtils.isNotEmpty(account)) {
                account = userInfo.getEmail();
            }
            boolean isContractRiskNotify = SharedPreferenceInstance.Companion.getINSTANCE().isContractRisk(account);
            if (!isContractRiskNotify) {
                if (riskRemindPopup != null) {
                    if (!riskRemindPopup.isShowing()) {
                        showRiskRemindPopup();
                    }
                } else {
                    showRiskRemindPopup();
                }
            } else {
                if (riskRemindPopup != null) {
                    riskRemindPopup.dismiss();
                }
            }
        }
    }

    private void showRiskRemindPopup() {
        riskRemindPopup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.popup_contract_risk_remind_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER)
                        .dismissOnOutSideTouch(false).backpressEnable(false))
                .show();

        TextView tvSure = riskRemindPopup.findViewById(com.mix.app.R.id.tvSure);
        CheckBox cbRemind = riskRemindPopup.findViewById(R.id.cbRemind);

        TextView agreementText = riskRemindPopup.findViewById(R.id.contractAgreement);
        TextView tvAgreement = riskRemindPopup.findViewById(com.mix.app.R.id.tvAgreement);

        riskRemindPopup.setOutSideDismiss(false);
        riskRemindPopup.setOutSideTouchable(false);
        tvSure.setEnabled(false);
        // 勾选后才可确认
        cbRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvSure.setEnabled(isChecked);
            }
        });

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String first = getString(R.string.contra_appreament);
        String second = getString(R.string.user_agreement);
        stringBuilder.append(first + second);

        riskRemindPopup.setBackPressEnable(false);

        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewUtils utils = WebViewUtils.INSTANCE;
                utils.openWebPage((Activity) mContext, getString(R.string.contra_appreament),
                        utils.getContractualAgreementUrl((Activity) mContext));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.color_popup_contract_tips_agreement));
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewUtils utils = WebViewUtils.INSTANCE;
                utils.openWebPage((Activity) mContext, getString(R.string.string_contract_risk_control_agreement),
                        utils.getTransactionRiskUrl((Activity) mContext));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.color_popup_contract_tips_agreement));
            }
        };

        stringBuilder.setSpan(span1, 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(span2, first.length(), (first + second).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(stringBuilder);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));

        tvSure.setOnClickListener(v -> {
            riskRemindPopup.dismiss();
            String account = RxCacheUtil.Companion.getInstance().getAccount();
            SharedPreferenceInstance.Companion.getINSTANCE().setContractRisk(account, true);
        });
    }

    @Override
    public void onResume() {
        // On the first resume only, loads account data and both poster sets and selects the
        // positions tab. Every resume then marks the fragment resumed, resubscribes the sockets,
        // refreshes the cached user and resumes the order book.
        super.onResume();
        // 首次可见初始化
        if (firstResume) {
            firstResume = false;
            initAccountData();
            loadSharePosters();
            loadPosterCards();
            switchToPositionsTab();
        }

        isResumed = true;
        resubscribeSockets();
        RxCacheUtil.Companion companion = RxCacheUtil.Companion;
        if (companion.getInstance().isLoggedIn()) {
            loadUserInfoFromCache();
            userInfo = companion.getInstance().getUserInfo();
        }
        handicapHelper.resume();
    }

    /**
     * 重新订阅账户余额和仓位推送
     */
    private void resubscribeSockets() {
        // Only accountType 2 uses these two socket channels.
        if (accountType == 2) {
            SocketMsgManager.subscribeCrazyCfdBalance();
            SocketMsgManager.subscribeCrazyCfdPosition();
        }
    }

    /**
     * 取消账户余额和仓位推送
     */
    private void unsubscribeSockets() {
        // Unsubscribes with an empty message, unlike the logout path, which passes the event's
        // message.
        if (accountType == 2) {
            SocketMsgManager.unsubscribeCrazyCfdBalance("");
            SocketMsgManager.unsubscribeCrazyCfdPosition("");
        }
    }

    /**
     * 加载止盈止损弹窗数据
     */
    private void loadStopPopupData(String orderNo, String cfdCurrency) {
        // Requests the position's stop orders (arguments 1 and 10) and the coin's risk bench
        // together on the io scheduler; zip waits for both. The result is applied only if the stop
        // popup is still showing and both parts are present, passing the bench's minimum trade
        // size.
        Observable.zip(contractApi.listStopLoseAndProfit("crazycfd", orderNo, 1, 10).map(new ApiFunc<>()).subscribeOn(Schedulers.io()),
                contractApi.getCfdBench("crazycfd", "USDT", cfdCurrency).map(new ApiFunc<>()).subscribeOn(Schedulers.io()),
                (list, calculator) -> createStopPopZip(list, calculator))
                .compose(RxUtils.applySchedulers(this, false))
                .subscribe(new ErrorHandleSubscriber<StopPopZip>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(StopPopZip stopPopZip) {
                        if (stopProfitLossPopup != null && stopProfitLossPopup.isShow()
                                && stopPopZip.getList() != null && stopPopZip.getRisk() != null) {
                            stopProfitLossPopup.showStopRecords(stopPopZip.getList(), stopPopZip.getRisk().getTradeMinLimit());
                        }
                    }
                });
    }

    /**
     * Pairs the two zip results into one StopPopZip.
     */
    private static StopPopZip createStopPopZip(List list, RiskForCalculator calculator) throws Exception {
        return new StopPopZip(list, calculator);
    }

    /**
     * 校验最小下单量后设置止盈止损
     */
    private void submitStopProfitLossWithCheck(String orderNo, String quantity, String stopProfit, String stopLoss, String currency) {
        contractApi.getCfdBench("crazycfd", "USDT", currency)
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(RiskForCalculator calculator) {
                        if (calculator != null && Double.parseDouble(quantity) >= calculator.getTradeMinLimit()) {
                            submitStopProfitLoss(orderNo, quantity, stopProfit, stopLoss);
                        } else {
                            ToastUtils.showShort(R.string.string_stop_quantity_filter_min,
                                    MoneyUtils.splitAmountByCoin(Double.valueOf(calculator.getTradeMinLimit()), currency),
                                    currency);
                        }
                    }
                });
    }

    /**
     * 加载当前币种的风险参数
     */
    private void loadRiskInfo() {
        // Nothing is requested without a coin. riskInfo keeps the previous coin's values until
        // this answer replaces it, and a failed request leaves it as it was.
        if (TextUtils.isEmpty(coinSymbol)) {
            return;
        }
        contractApi.getContractRisk("USDT", coinSymbol)
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(RiskForCalculator calculator) {
                        riskInfo = calculator;
                    }
                });
    }

    /**
     * 加仓弹窗
     */
    private void showAddPositionPopup(UserStorage storage) {
        // The popup needs the taker fee rate, so without riskInfo this only starts loadRiskInfo
        // and the user has to tap again.
        if (riskInfo != null) {
            addPositionPopup = new AddPositionPopup(mContext)
                    .setData(storage, accountTicker, riskInfo.getTakerFeeRate())
                    .setListener(new AddPositionPopup.OnClickListener() {
                        @Override
                        public void onConfirm(String orderNo, String addAmount) {
                            addPosition(orderNo, addAmount);
                        }
                    });
            new XPopup.Builder(mContext)
                    .enableDrag(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(addPositionPopup)
                    .show();
        } else {
            loadRiskInfo();
        }
    }

    /**
     * 平仓弹窗
     */
    private void showClosePositionPopup(UserStorage storage, double minLimit) {
        // minLimit is handed to the popup; confirming closes the amount the popup returns for this
        // position's order.
        closePositionPopup = new ClosePositionPopup(mContext)
                .setPosition(storage, minLimit)
                .setListener(new ClosePositionPopup.OnClickListener() {
                    @Override
                    public void onConfirm(String closeAmount) {
                        closePosition(storage.getOrderNo(), closeAmount);
                    }
                });
        new XPopup.Builder(mContext)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(closePositionPopup)
                .show();
    }

    /**
     * 币种列表侧滑弹窗
     */
    private void showCoinListPopup() {
        // Opens the drawer with the current tickers, then refreshFavoriteState marks favorites and
        // pushes them into the drawer, which is showing by then.
        coinListPopup = new CoinListDrawerPopup(mContext)
                .withTitle(getString(R.string.string_crazy_contract), getString(R.string.super_contract))
                .withCoinList(coinTickers)
                .setOnCoinSymbolClick((view, symbol, position) -> onCoinSelected(view, symbol, position))
                .setOnCoinPick(bean -> onFavoriteToggled(bean));
        new XPopup.Builder(mContext)
                .isLightStatusBar(!SmartSpUtil.isNightTheme())
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .asCustom(coinListPopup)
                .show();
        refreshFavoriteState();
    }

    private Unit onCoinSelected(View view, String symbol, Integer position) {
        // Stop prices are cleared before selectCoin, which upper-cases the symbol and strips
        // "_USDT".
        clearStopInputs();
        selectCoin(symbol);
        return null;
    }

    private Unit onFavoriteToggled(SocketCoinInfo.TickerBean bean) {
        toggleFavorite(bean);
        return null;
    }

    /**
     * 更多功能弹窗
     */
    private void showFunctionsPopup() {
        new XPopup.Builder(getContext())
                .isLightStatusBar(!SmartSpUtil.isNightTheme())
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(new ContractCommonFunctionsPopup(mContext)
                        .setClickListener(new ContractCommonFunctionsPopup.OnClickListener() {
                            @Override
                            public void onFundTransferClick() {
                                TransAssetActivity.Companion.start(requireActivity(), accountType);
                            }

                            @Override
                            public void onLimitOrderClick() {
                                HangAndHistoryActivity.Companion.start(requireActivity(), 0, accountType, R.string.super_contract);
                            }

                            @Override
                            public void onContractBillClick() {
                                FollowBillActivity.Companion.start(requireActivity(), 4, null);
                            }

                            @Override
                            public void onCalculatorClick() {
                                FragmentActivity activity = requireActivity();
                                CalculatorActivity.Companion.start(activity, coinSymbol, accountType);
                            }

                            @Override
                            public void onAccountModelClick() {
                                AccountInfoActivity.Companion.start(requireActivity(), userAuthority, true);
                            }

                            @Override
                            public void onHistoricalPositionsClick() {
                                HistoryPositionRecordActivity.startActivity(requireActivity(), accountType, R.string.super_contract);
                            }

                            @Override
                            public void onKlineMarkClick() {
                                FragmentActivity activity = requireActivity();
                                KLineActivity.Companion.start(activity, coinSymbol, accountType);
                            }

                            @Override
                            public void onPositionStallClick() {
                                FeeRatesActivity.Companion.launch(requireActivity(), accountType, coinSymbol);
                            }
                        }))
                .show();
    }

    /**
     * 下单单位设置弹窗（USDT / 币种）
     */
    private void showUnitSettingPopup() {
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(new ContractUnitSettingPopupView(mContext)
                        .setCoinText(coinSymbol)
                        .setCostSelected(SmartSpUtil.isCrazyContractUnitUsdt())
                        .setListener(new ContractUnitSettingPopupView.Listener() {
                            @Override
                            public void onCostClick() {
                                // The previous unit is read before the new one is saved.
                                boolean wasUnitUsdt = SmartSpUtil.isCrazyContractUnitUsdt();
                                // Saving after reading the old unit lets the tip check below
                                // compare against it: the tip appears only when switching from
                                // quantity to cost and the no-remind setting is off.
                                SmartSpUtil.saveCrazyContractUnitUsdt(true);
                                binding.operateLayout.tvPayWay.setText("USDT");
                                amount = 0.0;
                                binding.operateLayout.percentSeekBar.setProgress(0.0f);
                                if (!SmartSpUtil.getCrazyContractUnitUsdtNoRemind() && !wasUnitUsdt) {
                                    new XPopup.Builder(mContext)
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .asCustom(new ContractUnitUsdtTipsPopupView(mContext).setType(accountType))
                                            .show();
                                }
                                // The amount box, amount texts and slider are reset because the
                                // old number meant the other unit; bindAmountInput registers the
                                // formatter again.
                                binding.operateLayout.etAmount.setHint(getResources().getString(R.string.et_hint_cost_value));
                                binding.operateLayout.etAmount.setText("");
                                resetAmountTexts();
                                bindAmountInput();
                            }

                            @Override
                            public void onQuantityClick() {
                                // Switching to quantity does the same reset without any tip.
                                SmartSpUtil.saveCrazyContractUnitUsdt(false);
                                binding.operateLayout.tvPayWay.setText(coinSymbol);
                                amount = 0.0;
                                binding.operateLayout.percentSeekBar.setProgress(0.0f);
                                binding.operateLayout.etAmount.setHint(getResources().getString(R.string.buy_amount1));
                                binding.operateLayout.etAmount.setText("");
                                resetAmountTexts();
                                bindAmountInput();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }))
                .show();
    }

    private void onStopProfitLossConfirm(UserStorage storage, String quantity, String stopProfit, String stopLoss, boolean partial) {
        // Sends the values from the stop popup for this position's order number through
        // submitStopProfitLoss.
        submitStopProfitLoss(storage.getOrderNo(), quantity, stopProfit, stopLoss);
    }

    /**
     * 杠杆倍数选择弹窗
     */
    private void showMultiplierPopup() {
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(new MultiOptionsBottomPopup(mContext)
                        .setOptions(leverageOptions)
                        .setCheckPosition(leverageIndex)
                        .setItemClickListener(new MultiOptionsBottomPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int index) {
                                // The choice is saved per coin, so refreshLeverageOptions restores
                                // it the next time this coin is selected.
                                leverageIndex = index;
                                String lever = leverageOptions.get(index);
                                SmartSpUtil.saveCrazyMultipleLeverage(coinSymbol, lever);
                                binding.operateLayout.tvMultiple.setText(lever);
                            }
                        }))
                .show();
    }

    /**
     * 下单确认弹窗
     */
    private void showOrderConfirmPopup(int currentAccountType, String orderDirection, String leverage, String orderAmount, int orderType, String price) {
        new XPopup.Builder(mContext)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(new OrderConfirmPopup(mContext)
                        .setData(currentAccountType, coinSymbol, orderDirection, leverage, orderAmount, orderType, price,
                                SmartSpUtil.isCrazyContractUnitUsdt())
                        .setConfirmListener(new OrderConfirmPopup.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming sends a plan order for type 2 and a market or limit
                                // order otherwise, with the values captured when the dialog was
                                // built.
                                if (orderType == 2) {
                                    placePlanOrder(orderAmount, leverage, price);
                                } else {
                                    placeOrder(orderAmount, leverage, price);
                                }
                            }
                        }))
                .show();
    }

    /**
     * 更新订单类型文本和输入框可见性
     */
    private void updateOrderTypeUi() {
        // Market orders hide the price box and its step buttons, limit orders hide the leverage
        // view, and plan orders hide the stop checkbox. The price hint reads "price" for limit and
        // trigger price otherwise.
        binding.operateLayout.tvOrderType.setText(orderTypeOptions.get(orderTypeIndex));
        binding.operateLayout.etPrice.setHint(orderTypeIndex == 1 ? R.string.string_price : R.string.string_trigger_price);
        binding.operateLayout.etPrice.setVisibility(orderTypeIndex == 0 ? View.GONE : View.VISIBLE);
        binding.operateLayout.ivPriceSub.setVisibility(orderTypeIndex == 0 ? View.GONE : View.VISIBLE);
        binding.operateLayout.ivPriceAdd.setVisibility(orderTypeIndex == 0 ? View.GONE : View.VISIBLE);
        binding.operateLayout.leverageView.setVisibility(orderTypeIndex == 1 ? View.GONE : View.VISIBLE);
        binding.operateLayout.tvCheckProfitLoss.setVisibility(orderTypeIndex == 2 ? View.GONE : View.VISIBLE);
        binding.operateLayout.ivCheckProfitLoss.setVisibility(orderTypeIndex == 2 ? View.GONE : View.VISIBLE);
        LayoutPerpetualContractOperateBinding operateBinding = binding.operateLayout;
        // Stop inputs are visible only outside plan orders and while binding.operateLayout.ivCheckProfitLoss is selected.
        operateBinding.etStopProfit.setVisibility(orderTypeIndex == 2 || !operateBinding.ivCheckProfitLoss.isSelected() ? View.GONE : View.VISIBLE);
        operateBinding.etStopLoss.setVisibility(orderTypeIndex == 2 || !operateBinding.ivCheckProfitLoss.isSelected() ? View.GONE : View.VISIBLE);
        // The visible inputs change the order-book depth, so it is recalculated last.
        refreshHandicapMode();
    }

    /**
     * 订单类型选择弹窗
     */
    private void showOrderTypePopup() {
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(new MultiOptionsBottomPopup(mContext)
                        .setOptions(orderTypeOptions)
                        .setCheckPosition(orderTypeIndex)
                        .setItemClickListener(new MultiOptionsBottomPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int index) {
                                // Changing the type resets the amount and slider, because
                                // quantities depend on the type's price and fee rate.
                                orderTypeIndex = index;
                                binding.operateLayout.etAmount.setText("");
                                resetAmountTexts();
                                binding.operateLayout.percentSeekBar.setProgress(0.0f);
                                updateOrderTypeUi();
                                if (orderTypeIndex == 1) {
                                    // 限价单默认填入当前价格
                                    String price = binding.handicapLayout.tvCurCoinPrice.getText().toString();
                                    // Limit orders start from the text of binding.handicapLayout.tvCurCoinPrice. The
                                    // explanation popup shows unless it is switched off for the
                                    // account.
                                    binding.operateLayout.etPrice.setText(price);
                                    // The tip is skipped once the checkbox in showLimitOrderPopup
                                    // has set the account's flag.
                                    String account = RxCacheUtil.Companion.getInstance().getAccount();
                                    if (!SharedPreferenceInstance.Companion.getINSTANCE().getFlag(account)) {
                                        showLimitOrderPopup();
                                    }
                                }
                            }
                        }))
                .show();
    }

    /**
     * 市价/限价下单
     */
    private void placeOrder(String orderAmount, String leverage, String price) {
        // Type 0 sends MARKET and anything else LIMIT. The unit is PRICE when ordering by USDT
        // cost and AMOUNT by quantity, and orderAmount fills both amount fields. The stop prices
        // are the ones submitOrder copied last.
        int orderType = orderTypeIndex;
        String priceType = orderType == 0 ? "MARKET" : "LIMIT";
        recordAction(orderType == 0 ? "cross_open" : "cross_limit_open");
        String unit = SmartSpUtil.isCrazyContractUnitUsdt() ? "PRICE" : "AMOUNT";
        contractApi.applyCrazyCfdOrder(new ContractDoorder(orderAmount, coinSymbol, direction, priceType, leverage, price,
                        stopLossPrice, stopProfitPrice, "USDT", orderAmount, unit))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        // The success toast appears only when the reply contains "suc" or the
                        // escaped marker; the form is reset and data reloaded after any reply that
                        // reaches onNext.
                        if (msg.contains("suc") || msg.contains("\u6210\u529f")) {
                            ToastUtils.showShort(getString(R.string.order_success));
                        }
                        reloadAfterOrder();
                    }
                });
    }

    /**
     * 计划委托下单
     */
    private void placePlanOrder(String orderAmount, String leverage, String triggerPrice) {
        // Plan orders go out as PLAN_MARKET with the trigger price and no stop prices; the unit
        // rule matches placeOrder.
        String unit = SmartSpUtil.isCrazyContractUnitUsdt() ? "PRICE" : "AMOUNT";
        contractApi.applyPlanCrazyCfdOrder(new PlanOrderVoAll(orderAmount, direction, leverage, "", triggerPrice,
                        "PLAN_MARKET", coinSymbol, "USDT", orderAmount, unit))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        if (msg.contains("suc") || msg.contains("\u6210\u529f")) {
                            ToastUtils.showShort(getString(R.string.order_success));
                        }
                        reloadAfterOrder();
                    }
                });
    }

    /**
     * 设置止盈止损弹窗
     */
    private void openStopProfitLoss(UserStorage storage) {
        // Confirm and cancel in the popup go to onStopProfitLossConfirm and cancelStopProfitLoss
        // for this position.
        stopProfitLossPopup = new StopProfitLossPopup(mContext, accountType)
                .setUserStorage(storage)
                .setConfirmListener((quantity, stopProfit, stopLoss, partial) ->
                        onStopProfitLossConfirm(storage, quantity, stopProfit, stopLoss, partial))
                .setCancelListener((stopOrderNo, orderNo, currency) -> cancelStopProfitLoss(stopOrderNo, orderNo, currency));
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .enableDrag(false)
                .asCustom(stopProfitLossPopup)
                .show();
    }

    /**
     * 按当前 Tab 重新加载列表
     */
    private void reloadCurrentTab() {
        // Same dispatch as applyTabStateValue without the socket subscription; plan orders reload
        // without the loading indicator.
        if (tabType == 0) {
            loadPositions();
        } else if (tabType == 1) {
            loadLimitOrders();
        } else if (tabType == 2) {
            reloadPlanOrders(false);
        }
    }

    /**
     * 加仓
     */
    private void addPosition(String orderNo, String addAmount) {
        // addAmount is parsed twice into the request and must be numeric, or parseDouble throws
        // before anything is sent. The popup is dismissed on any reply, the toast shows only on a
        // success marker.
        contractApi.addCrazyCfdPosition(new AddPositionRequest(Double.parseDouble(addAmount), "usdt",
                        Double.parseDouble(addAmount), "AMOUNT", orderNo))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        addPositionPopup.dismiss();
                        if (msg.contains("suc") || msg.contains("\u6210\u529f")) {
                            ToastUtils.showShort(getString(R.string.string_increased_position_successfully));
                        }
                        reloadAfterOrder();
                    }
                });
    }

    /**
     * 分享仓位（盈亏使用不同的海报链接）
     */
    @SuppressLint("CheckResult")
    private void sharePositionAction(UserStorage storage) {
        // Rows without profitAndLoss are not shared.
        String profitAndLoss = storage.getProfitAndLoss();
        if (profitAndLoss == null) {
            return;
        }
        // Loss positions use lossInviteLink and others profitInviteLink. Either may still be null if its
        // poster load has not finished.
        String link = profitAndLoss.contains("-") ? lossInviteLink : profitInviteLink;
        // Stored so position pushes can update the popup while it shows.
        sharePopup = PositionShareUtils.INSTANCE.createFragmentSharePopup(this, storage, link);
    }

    /**
     * 反向开仓确认弹窗
     */
    private void showReverseConfirmPopup(final UserStorage item) {
        // Confirming closes the dialog and starts reverseOpenPositionAction for this row.
        QuickPopup popup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.popup_follow_unwind_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();

        TextView tvSure = popup.findViewById(com.mix.app.R.id.tvSure);
        TextView tvCancel = popup.findViewById(R.id.tvCancel);
        TextView tvTitle = popup.findViewById(com.mix.app.R.id.tvTitle);
        TextView tvDesc = popup.findViewById(R.id.tvDesc);

        tvTitle.setText(getString(R.string.back_addorder));
        tvDesc.setText(getString(R.string.ensure_reverseorder));

        tvSure.setOnClickListener(v -> {
            popup.dismiss();
            reverseOpenPositionAction(item);
        });
        tvCancel.setOnClickListener(v -> popup.dismiss());
    }

    /**
     * 撤销限价单
     */
    private void onCancelLimitOrder(String orderNo) {
        // Shows the server's reply as it is, then reloads limit orders, which also reloads the
        // counts, and the account summary.
        recordAction("cross_limit_close");
        contractApi.cancelCrazyCfdOrder(new CancelOrderVo(orderNo))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        ToastUtils.showShort(msg);
                        loadLimitOrders();
                        loadAccountTicker(false);
                    }
                });
    }

    /**
     * 撤销计划单
     */
    private void onCancelPlanOrder(String orderNo) {
        // Reloads only plan orders and their counts; the account summary is not refreshed here.
        contractApi.cancelPlanCrazyCfdOrder(new CancelOrderVo(orderNo))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        ToastUtils.showShort(msg);
                        reloadPlanOrders(false);
                    }
                });
    }

    /**
     * 切换币种
     *
     * @param symbol 币种，空字符串时使用缓存的币种
     */
    private void selectCoin(String symbol) {
        // An empty symbol restores the saved coin; otherwise the symbol is upper-cased and "_USDT"
        // stripped before saving, so "eth_usdt" becomes "ETH". The order book, title, unit label
        // and leverage follow, the form is cleared, risk info reloaded and the formatters bound
        // again for the new coin.
        if ("".equals(symbol)) {
            coinSymbol = SmartSpUtil.getCurrentCrazyCoinName();
        } else {
            coinSymbol = symbol.toUpperCase(Locale.ROOT).replace("_USDT", "");
            SmartSpUtil.saveCurrentCrazyCoinName(coinSymbol);
        }
        handicapHelper.updateSymbol(coinSymbol, getDepthLevelText());
        binding.volumeText.setText(getString(R.string.super_contract, coinSymbol).trim());
        binding.operateLayout.tvPayWay.setText(SmartSpUtil.isCrazyContractUnitUsdt() ? "USDT" : coinSymbol);
        binding.operateLayout.tvPayWay.setText(!SmartSpUtil.isCrazyContractUnitUsdt() ? coinSymbol : "USDT");
        refreshLeverageOptions();
        binding.operateLayout.percentSeekBar.setProgress(0.0f);
        binding.operateLayout.etAmount.setText("");
        resetAmountTexts();
        binding.operateLayout.etPrice.setText("");
        binding.operateLayout.etStopProfit.setText("");
        binding.operateLayout.etStopLoss.setText("");
        binding.operateLayout.amountUnitText.setText(coinSymbol);
        loadRiskInfo();
        clearStopInputs();
        bindInputs();
    }

    /**
     * 加载收藏币种
     */
    private void loadFavoriteCoins() {
        // Only logged-in users have favorites; the list goes into MarketDataManager and the drawer
        // flags are recalculated.
        if (RxCacheUtil.Companion.getInstance().isLoggedIn()) {
            contractApi.getCollectList("")
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc<>())
                    .subscribe(new ErrorHandleSubscriber<ArrayList<CollectCoinInfo>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(ArrayList<CollectCoinInfo> list) {
                            MarketDataManager.Companion.getInstance().setCollectCoins(list);
                            refreshFavoriteState();
                        }
                    });
        }
    }

    /**
     * 账户余额推送
     */
    private void onAccountSocket(SocketContractAccount account) {
        try {
            // Pushes are dropped while paused and when both data and ticker are null. Only the
            // crazy-cfd balance channel for accountType 2 is used, preferring data over ticker.
            if (ObjectUtils.isNotEmpty(account) && isResumed) {
                if (account.getData() == null && account.getTicker() == null) {
                    return;
                }
                if (account.getChannel().contains("usdt.crazy_cfd_balance") && accountType == 2) {
                    SocketContractAccount.TickerBean data = account.getData();
                    if (data != null) {
                        accountTicker = data;
                    } else {
                        accountTicker = account.getTicker();
                    }
                    updateAccountSummary();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载限价单列表
     */
    private void loadLimitOrders() {
        // Reloads the counts, then requests the limit list with "1" and "100" and tags each row as
        // type 1 with the account type.
        loadLimitPlanCount();
        contractApi.getCrazyCfdLimitList("USDT", "1", "100")
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserStorage>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<UserStorage> list) {
                        binding.refreshLayout.finishRefresh();
                        positions = list;
                        for (UserStorage storage : positions) {
                            if (accountType != 1) {
                                // Copies the text updateAccountSummary last wrote to binding.highText,
                                // with "--" turned into "0.0".
                                String bzjfee = binding.highText.getText().toString();
                                // Each row gets the margin ratio currently in highText ("--"
                                // becomes "0.0") and, when riskInfo is loaded, a warn level: the
                                // fixed one for accountType 1 outside simulation, the normal one
                                // otherwise.
                                if ("--".equals(bzjfee)) {
                                    bzjfee = "0.0";
                                }
                                storage.setBzjfee(bzjfee);
                            }
                            if (riskInfo != null) {
                                if (accountType == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {
                                    storage.setBumpriskrates(riskInfo.getCfdFixedWarnRisk());
                                } else {
                                    storage.setBumpriskrates(riskInfo.getCfdWarnRisk());
                                }
                            }
                            storage.setType(1);
                            storage.setAccountType(accountType);
                        }
                        // The adapter receives the same list object that positions now refers to.
                        orderRecordAdapter.setNewData(positions);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    private void applyLoggedInState(UserInfo info, boolean skip) {
        // Every caller here passes false. The method forces accountType 2, subscribes the sockets,
        // saves that type for the account and reloads the coin list.
        if (skip) {
            return;
        }
        accountType = 2;
        applyTabStateValue(2);
        String account = RxCacheUtil.Companion.getInstance().getAccount();
        SharedPreferenceInstance.Companion.getINSTANCE().saveFollowAccountType(account, accountType);
        loadAccountAndCoinData();
    }

    /**
     * 行情推送：更新资金费率和币种列表
     */
    private void onMarketUpdate(SocketCoinInfo.TickerBean bean) {
        try {
            // Pushes are applied only while resumed. index is found in coinSymbols after stripping
            // "_USDT", and because the lists are aligned the same index replaces the entry in
            // coinTickers.
            if (ObjectUtils.isNotEmpty(bean) && isResumed) {
                int index = coinSymbols.indexOf(bean.symbol.replace("_USDT", ""));
                // For the current coin the funding rate is shown as a percent with the time left:
                // rate 0.0001 becomes 0.01%, and fundTimeRemaining minus the current time in
                // milliseconds is formatted as HH:mm:ss.
                if (bean.symbol.contains(coinSymbol)) {
                    String fundTimeRemaining = bean.fundTimeRemaining;
                    if (fundTimeRemaining != null) {
                        fundCountdown = fundTimeRemaining;
                    }
                    double fundRate = bean.fundRate == null ? 0.0 : Double.parseDouble(bean.fundRate);
                    if (bean.fundRate == null || fundRate == 0.0) {
                        binding.handicapLayout.tvFundingRate.setText("0.00%");
                    }
                    String rateText = MoneyUtils.splitMoney4ExZero(100.0 * fundRate) + "%";
                    fundCountdown = JtxcTimeUtils.millis2StringHHmmss(Long.parseLong(fundCountdown) - System.currentTimeMillis());
                    binding.handicapLayout.tvFundingRate.setText(rateText + " / " + fundCountdown);
                    // An open funding popup gets the matching text: feepop_desc for a positive
                    // rate, feedesc_down for zero or negative.
                    if (ObjectUtils.isNotEmpty(feePopup) && feePopup.isShowing()) {
                        ((TextView) feePopup.findViewById(R.id.tvRateDesc))
                                .setText(getString(fundRate > 0.0 ? R.string.feepop_desc : R.string.feedesc_down, fundCountdown));
                    }
                }
                // Copies the favorite id and flag from the old entry so replacing the ticker keeps
                // its favorite state.
                if (coinTickers.size() > index && index != -1) {
                    SocketCoinInfo.TickerBean old = coinTickers.get(index);
                    if (old != null) {
                        bean.colId = old.colId;
                        bean.colFlag = old.colFlag;
                    }
                    coinTickers.set(index, bean);
                }
                if (coinListPopup != null && coinListPopup.isShow()) {
                    coinListPopup.updateCoins(coinTickers);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置止盈止损
     */
    private void submitStopProfitLoss(String orderNo, String quantity, String stopProfit, String stopLoss) {
        // On a success reply the positions reload and an open stop popup closes; replies without a
        // success marker change nothing.
        recordAction("cross_stop_pnl");
        contractApi.setStopLoseAndProfit("crazycfd", quantity, "USDT", orderNo, stopProfit, stopLoss, "STOP_MARKET")
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        if (msg.contains("suc") || msg.contains("\u6210\u529f")) {
                            showMessage(getString(R.string.set_up_success));
                            loadPositions();
                            if (stopProfitLossPopup != null && stopProfitLossPopup.isShow()) {
                                stopProfitLossPopup.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * 刷新币种列表的收藏状态
     */
    private void refreshFavoriteState() {
        // Marks each ticker by looking it up among MarketDataManager's super-contract favorites:
        // colFlag "1" with its id when found, "0" with an empty id otherwise, then refreshes an
        // open drawer.
        MarketDataManager manager = MarketDataManager.Companion.getInstance();
        if (!coinTickers.isEmpty()) {
            for (int index = 0; index < coinTickers.size(); index++) {
                SocketCoinInfo.TickerBean bean = coinTickers.get(index);
                CollectCoinInfo info = manager.findCollectCoin(CollectType.SUPER_CONTRACT, bean.symbol);
                if (info != null) {
                    bean.colFlag = "1";
                    bean.colId = info.id;
                } else {
                    bean.colFlag = "0";
                    bean.colId = "";
                }
            }
            if (coinListPopup != null && coinListPopup.isShow()) {
                coinListPopup.updateCoins(coinTickers);
            }
        }
    }

    /**
     * 一键平仓
     */
    private void closeAllPositionsAction() {
        // Closes every USDT position; the positions list reloads only if that tab is still
        // selected, while the summary reloads in every case.
        recordAction("cross_all_close");
        contractApi.oneKeyUnwindCrazyCfd(new BaseSymbolVO("USDT"))
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        if (tabType == 0) {
                            loadPositions();
                        }
                        showMessage(getString(R.string.unwind_suc));
                        loadAccountTicker(false);
                    }
                });
    }

    /**
     * 根据当前盘口显示模式刷新盘口
     */
    private void refreshHandicapMode() {
        if (handicapHelper != null) {
            // Stop inputs count only when binding.operateLayout.ivCheckProfitLoss is both visible and selected.
            boolean showStopInputs = binding.operateLayout.ivCheckProfitLoss.getVisibility() == View.VISIBLE && binding.operateLayout.ivCheckProfitLoss.isSelected();
            // Depth depends on the same-screen setting and on whether the stop inputs are actually
            // showing.
            handicapHelper.adjustDepth(SmartSpUtil.getBullishBearishSameScreen(), showStopInputs);
        }
    }

    /**
     * 一键撤销限价单
     */
    private void closeAllPlanOrdersAction() {
        // Cancels every limit order with the same reload pattern as the bulk close.
        recordAction("cross_limit_all_close");
        contractApi.cancelAllCrazyCfdOrders(new BaseSymbolVO("USDT"))
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        if (tabType == 1) {
                            loadLimitOrders();
                        }
                        showMessage(getString(R.string.withdraw_scuc));
                        loadAccountTicker(false);
                    }
                });
    }

    /**
     * 刷新杠杆选项
     */
    private void refreshLeverageOptions() {
        // Rebuilds leverageOptions from the current coin's comma-separated leverage with "X"
        // appended: "10,20,50" gives 10X, 20X, 50X, and a saved "20X" selects index 1. With
        // nothing saved the last entry is selected and saved. A saved value missing from the list
        // leaves leverageIndex and tvMultiple unchanged, and an unknown coin clears tvMultiple.
        leverageOptions.clear();
        String storeLeverage = SmartSpUtil.getCrazyMultipleLeverage(coinSymbol);
        for (MainCoin coin : mainCoins) {
            if (coinSymbol.contentEquals(coin.getSymbol().toUpperCase(Locale.ROOT))) {
                String[] levers = coin.getLeverage().split(",");
                for (int i = 0; i < levers.length; i++) {
                    String lever = levers[i] + "X";
                    leverageOptions.add(lever);
                    if (lever.equals(storeLeverage)) {
                        leverageIndex = i;
                        binding.operateLayout.tvMultiple.setText(lever);
                    }
                }
                break;
            }
        }
        if (ObjectUtils.isNotEmpty(leverageOptions)) {
            // 未保存过杠杆时默认选最大杠杆
            if (ObjectUtils.isEmpty(storeLeverage)) {
                leverageIndex = leverageOptions.size() - 1;
                String lever = leverageOptions.get(leverageIndex);
                binding.operateLayout.tvMultiple.setText(lever);
                SmartSpUtil.saveCrazyMultipleLeverage(coinSymbol, lever);
            }
        } else {
            binding.operateLayout.tvMultiple.setText("");
        }
    }

    /**
     * 收藏/取消收藏币种
     */
    private void toggleFavorite(SocketCoinInfo.TickerBean bean) {
        // colFlag "1" marks an existing favorite, which is removed by colId. Otherwise a
        // super-contract favorite is added for the coin name with "_USDT" stripped. After either
        // request succeeds the favorites reload from the server.
        Observable observable;
        if ("1".equals(bean.colFlag)) {
            List<String> ids = new ArrayList<>();
            ids.add(bean.colId);
            RemoveCollectCoinInfo removeInfo = new RemoveCollectCoinInfo();
            removeInfo.ids = ids;
            observable = contractApi.cancelCollectCoin(removeInfo);
        } else {
            List<CollectCoinInfo> infos = new ArrayList<>();
            String symbol = bean.symbol.toUpperCase(Locale.ROOT);
            String coinName = symbol.contains("_USDT") ? symbol.replace("_USDT", "") : symbol;
            infos.add(new CollectCoinInfo(CollectType.SUPER_CONTRACT.getValue(), "USDT", coinName, "0"));
            AddCollectCoinInfo addInfo = new AddCollectCoinInfo();
            addInfo.info = infos;
            observable = contractApi.addCollectCoin(addInfo);
        }
        observable.compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        loadFavoriteCoins();
                    }
                });
    }

    /**
     * 一键撤销计划单
     */
    private void closeAllPlanOrdersRequestAction() {
        // Cancels every plan order; only the plan list reloads, and only if that tab is still
        // selected.
        contractApi.cancelAllPlanCrazyCfdOrders(new BaseSymbolVO("USDT"))
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        if (tabType == 2) {
                            reloadPlanOrders(false);
                        }
                        showMessage(getString(R.string.withdraw_scuc));
                    }
                });
    }

    /**
     * 仓位推送：刷新仓位列表及已打开的弹窗
     */
    private void onPositionSocket(SocketUserStorage socketStorage) {
        try {
            // Pushes apply only while resumed, for accountType 2 and the crazy-cfd position
            // channel. An empty push sets the position count to 0; the list and popups update only
            // on the positions tab.
            if (ObjectUtils.isNotEmpty(socketStorage) && isResumed) {
                String channel = socketStorage.getChannel();
                if (accountType == 2 && channel.contains("crazy_cfd_position")) {
                    if (socketStorage.getTicker() == null && socketStorage.getData() == null) {
                        binding.listLayout.tvPositionsRecord.setText(getString(R.string.storage_size, Integer.valueOf(0)));
                        return;
                    }
                    ArrayList data = socketStorage.getData();
                    ArrayList<UserStorage> ticker = socketStorage.getTicker();
                    // data is preferred with ticker as fallback; rows are tagged as type 0 and get
                    // the margin ratio and warn level much as the list loaders set them.
                    if (tabType == 0) {
                        if (data == null) {
                            data = ticker;
                        }
                        positions = data;
                        binding.listLayout.tvPositionsRecord.setText(getString(R.string.storage_size, Integer.valueOf(data.size())));
                        for (UserStorage item : positions) {
                            if (accountType != 1) {
                                String bzjfee = binding.highText.getText().toString();
                                if ("--".equals(bzjfee)) {
                                    bzjfee = "0.0";
                                }
                                item.setBzjfee(bzjfee);
                            }
                            if (riskInfo != null) {
                                if (accountType == 1) {
                                    item.setBumpriskrates(riskInfo.getCfdFixedWarnRisk());
                                } else {
                                    item.setBumpriskrates(riskInfo.getCfdWarnRisk());
                                }
                            }
                            item.setType(0);
                            item.setAccountType(accountType);
                        }
                        orderRecordAdapter.setNewData(positions);
                        // While the list still reaches selectedIndex, open stop, close and unwind
                        // popups get that row's fresh values.
                        if (positions.size() > selectedIndex) {
                            UserStorage current = positions.get(selectedIndex);
                            if (ObjectUtils.isNotEmpty(current)) {
                                if (stopProfitLossPopup != null && stopProfitLossPopup.isShow()) {
                                    stopProfitLossPopup.updateStorage(current);
                                }
                                if (closePositionPopup != null && closePositionPopup.isShow()) {
                                    closePositionPopup.refreshProfitLoss(current);
                                }
                                if (unwindConfirmPopup != null && unwindConfirmPopup.isShow()) {
                                    unwindConfirmPopup.bindStorage(current);
                                }
                                // An open share popup shows the new price and a return percent
                                // colored by the green-up setting: profit × 100 / deposit, so 5 on
                                // a deposit of 50 shows +10%. A zero deposit gives 0, and an empty
                                // profit stops the update.
                                if (sharePopup != null && sharePopup.isShowing()) {
                                    TextView tvClosePrice = sharePopup.findViewById(R.id.tvClosePrice);
                                    TextView tvEarning = sharePopup.findViewById(com.mix.app.R.id.tvEarning);
                                    tvClosePrice.setText(MoneyUtils.splitMoneyByCoin(current.getCurrentPrice(),
                                            current.getCfdCurrency()));
                                    if (ObjectUtils.isEmpty(current.getProfitAndLoss())) {
                                        return;
                                    }
                                    String profitAndLoss = current.profitAndLoss;
                                    if (SmartSpUtil.getKlineColorGreenUp()) {
                                        tvEarning.setTextColor(ContextCompat.getColor(requireContext(),
                                                !profitAndLoss.contains("-") ? COLOR_GREEN : COLOR_RED));
                                    } else {
                                        tvEarning.setTextColor(ContextCompat.getColor(requireContext(),
                                                profitAndLoss.contains("-") ? COLOR_GREEN : COLOR_RED));
                                    }
                                    if (current.getType() == 0) {
                                        if (ObjectUtils.isNotEmpty(profitAndLoss)
                                                && ObjectUtils.isNotEmpty(current.depositAmount)) {
                                            double deposit = Double.parseDouble(current.depositAmount);
                                            double profit = Double.parseDouble(profitAndLoss);
                                            String rate = MoneyUtils.splitMoney(deposit != 0.0 ? profit * 100.0 / deposit : 0.0);
                                            tvEarning.setText((rate.contains("-") ? "" : "+") + rate + "%");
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按精度加减输入框的数值
     */
    private void stepInputValue(EditText editText, String precise, boolean increase) {
        // precise is a count of decimals, so "2" gives a step of 0.01. The current text, 0 when
        // empty, moves one step and results below zero become "0". The result is rounded half-up
        // to that scale with trailing zeros removed, so 12.3 plus one step gives "12.31".
        Editable text = editText.getText();
        if (ObjectUtils.isNotEmpty(precise)) {
            int scale = Integer.parseInt(precise);
            double step = Math.pow(0.1, scale);
            double current;
            if (ObjectUtils.isNotEmpty(text)) {
                current = Double.parseDouble(text.toString());
            } else {
                current = 0.0;
            }
            double result;
            if (increase) {
                result = current + step;
            } else {
                result = current - step;
            }
            if (result < 0.0) {
                editText.setText("0");
            } else {
                editText.setText(new BigDecimal(String.valueOf(result)).setScale(scale, RoundingMode.HALF_UP)
                        .stripTrailingZeros().toPlainString());
            }
        }
    }

    /**
     * 校验输入后下单
     */
    private void submitOrder() {
        // Checks run in order: a positive amount, a leverage index inside leverageOptions, then
        // per type a positive trigger price (plan) or limit price, and the stop prices against the
        // reference price. Failures show a message, except unparsable numbers, which return
        // silently. With confirmation enabled the order goes through OrderConfirmPopup, otherwise
        // straight to the request.
        Editable amountText = binding.operateLayout.etAmount.getText();
        if (ObjectUtils.isEmpty(amountText) || ObjectUtils.isEmpty(amountText.toString())) {
            ToastUtils.showShort(getString(R.string.please_order_amount));
            return;
        }
        String orderAmount = amountText.toString();
        try {
            if (Double.parseDouble(orderAmount) <= 0.0) {
                ToastUtils.showShort(getString(R.string.please_order_amount));
                return;
            }
        } catch (Exception e) {
            return;
        }
        // An index past the end rebuilds the options and stops; the user has to tap again to
        // submit.
        if (leverageOptions.size() <= leverageIndex) {
            refreshLeverageOptions();
            return;
        }
        String leverage = leverageOptions.get(leverageIndex).replace("X", "");
        if (orderTypeIndex == 2) {
            Editable triggerText = binding.operateLayout.etPrice.getText();
            if (ObjectUtils.isEmpty(triggerText) || ObjectUtils.isEmpty(triggerText.toString())) {
                ToastUtils.showShort(getString(R.string.str_preprices));
                return;
            }
            String triggerPrice = triggerText.toString();
            try {
                if (Double.parseDouble(triggerPrice) <= 0.0) {
                    ToastUtils.showShort(getString(R.string.str_preprices));
                    return;
                }
            } catch (Exception e) {
                return;
            }
            if (SmartSpUtil.getIsNeedConfirmOrder()) {
                showOrderConfirmPopup(accountType, direction, leverage, orderAmount, orderTypeIndex, triggerPrice);
            } else {
                placePlanOrder(orderAmount, leverage, triggerPrice);
            }
        } else {
            Editable profitText = binding.operateLayout.etStopProfit.getText();
            Editable lossText = binding.operateLayout.etStopLoss.getText();
            Editable priceText = binding.operateLayout.etPrice.getText();
            String price;
            if (orderTypeIndex == 1) {
                if (!ObjectUtils.isEmpty(priceText)) {
                    price = priceText.toString();
                    if (ObjectUtils.isNotEmpty(price) && Double.parseDouble(price) <= 0.0) {
                        ToastUtils.showShort(getString(R.string.str_preprices));
                        return;
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.str_preprices));
                    return;
                }
            } else {
                // Market orders send an empty price.
                price = "";
            }
            // Stop prices are captured here, before the checks, because placeOrder reads these
            // fields.
            stopProfitPrice = ObjectUtils.isNotEmpty(profitText) ? profitText.toString() : "";
            stopLossPrice = ObjectUtils.isNotEmpty(lossText) ? lossText.toString() : "";
            try {
                // 止盈止损价需与下单价/当前价方向一致
                double currentPrice = Double.parseDouble(binding.handicapLayout.tvCurCoinPrice.getText().toString());
                // Reference price is the entered limit price for limit orders and the text of
                // binding.handicapLayout.tvCurCoinPrice for market orders. For a long (RISE), take-profit must be above it
                // and stop-loss below it; for a short the two are reversed. Example: a long limit
                // at 100 accepts TP 110 and SL 95 but rejects TP 100.
                if (orderTypeIndex == 1) {
                    if ("RISE".equals(direction)) {
                        if (ObjectUtils.isNotEmpty(stopProfitPrice) && Double.parseDouble(stopProfitPrice) <= Double.parseDouble(price)) {
                            ToastUtils.showShort(getString(R.string.orderlimit3));
                            return;
                        }
                        if (ObjectUtils.isNotEmpty(stopLossPrice) && Double.parseDouble(stopLossPrice) >= Double.parseDouble(price)) {
                            ToastUtils.showShort(getString(R.string.orderlimit4));
                            return;
                        }
                    } else {
                        if (ObjectUtils.isNotEmpty(stopProfitPrice) && Double.parseDouble(stopProfitPrice) >= Double.parseDouble(price)) {
                            ToastUtils.showShort(getString(R.string.orderlimit7));
                            return;
                        }
                        if (ObjectUtils.isNotEmpty(stopLossPrice) && Double.parseDouble(stopLossPrice) <= Double.parseDouble(price)) {
                            ToastUtils.showShort(getString(R.string.orderlimit8));
                            return;
                        }
                    }
                } else if ("RISE".equals(direction)) {
                    if (ObjectUtils.isNotEmpty(stopProfitPrice) && Double.parseDouble(stopProfitPrice) <= currentPrice) {
                        ToastUtils.showShort(getString(R.string.orderlimit1));
                        return;
                    }
                    if (ObjectUtils.isNotEmpty(stopLossPrice) && Double.parseDouble(stopLossPrice) >= currentPrice) {
                        ToastUtils.showShort(getString(R.string.orderlimit2));
                        return;
                    }
                } else {
                    if (ObjectUtils.isNotEmpty(stopProfitPrice) && Double.parseDouble(stopProfitPrice) >= currentPrice) {
                        ToastUtils.showShort(getString(R.string.orderlimit5));
                        return;
                    }
                    if (ObjectUtils.isNotEmpty(stopLossPrice) && Double.parseDouble(stopLossPrice) <= currentPrice) {
                        ToastUtils.showShort(getString(R.string.orderlimit6));
                        return;
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            if (SmartSpUtil.getIsNeedConfirmOrder()) {
                showOrderConfirmPopup(accountType, direction, leverage, orderAmount, orderTypeIndex, price);
            } else {
                placeOrder(orderAmount, leverage, price);
            }
        }
    }

    /**
     * 按余额、价格、杠杆和手续费计算可开数量
     */
    private double calcMarginRequired(double balance, double price) {
        // Returns how much coin the balance can open: balance / (price × (1 / leverage + fee
        // rate)). With 500 USDT, price 2500, 20X and fee rate 0.0006 that is 500 / 126.5 ≈ 3.95.
        // Limit and plan orders use the typed price instead of the passed one. A leverage or price
        // that does not parse, or a zero price, gives 0.
        int leverage;
        double feeRate;
        try {
            leverage = Integer.parseInt(binding.operateLayout.tvMultiple.getText().toString().replace("X", ""));
            if (riskInfo != null) {
                feeRate = orderTypeIndex == 0 ? riskInfo.getTakerFeeRate()
                        : orderTypeIndex == 2 ? riskInfo.getTakerFeeRate() : riskInfo.getMakerFeeRate();
            } else {
                feeRate = 0.0;
            }
            if (orderTypeIndex == 1 || orderTypeIndex == 2) {
                Editable text = binding.operateLayout.etPrice.getText();
                if (ObjectUtils.isNotEmpty(text)) {
                    price = Double.parseDouble(text.toString());
                }
            }
        } catch (Exception e) {
            return 0.0;
        }
        if (price == 0.0) {
            return 0.0;
        }
        return balance / (price * (1.0 / leverage + feeRate));
    }

    /**
     * 按指定参数直接下单（用于反向开仓）
     */
    private void requestOrder(String orderAmount, String leverage, String priceType, String symbol, String orderDirection) {
        // Sends a market or limit order for the given symbol and direction with AMOUNT as the unit
        // and no price or stop prices, and only for accountType 2.
        if (accountType == 2) {
            recordAction("MARKET".equals(priceType) ? "cross_open" : "cross_limit_open");
            LogUtils.d("contract/apply", "requestOrder", orderAmount, "AMOUNT");
            contractApi.applyCrazyCfdOrder(new ContractDoorder(orderAmount, symbol, orderDirection, priceType, leverage,
                            "", "", "", "USDT", orderAmount, "AMOUNT"))
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc1<>())
                    .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String msg) {
                            // After any reply the form is cleared and positions or limit orders
                            // reload for the current tab; plan orders and the summary are not
                            // reloaded here.
                            if (msg.contains("suc") || msg.contains("\u6210\u529f")) {
                                ToastUtils.showShort(getString(R.string.order_success));
                            }
                            binding.operateLayout.etAmount.setText("");
                            binding.operateLayout.etPrice.setText("");
                            binding.operateLayout.etStopProfit.setText("");
                            binding.operateLayout.etStopLoss.setText("");
                            binding.operateLayout.percentSeekBar.setProgress(0.0f);
                            clearStopInputs();
                            if (tabType == 0) {
                                loadPositions();
                            } else if (tabType == 1) {
                                loadLimitOrders();
                            }
                        }
                    });
        }
    }

    private void checkOrderAmount() {
        String amountText = binding.operateLayout.etAmount.getText().toString();
        accountTicker.getTotalAsset();
        Integer.parseInt(binding.operateLayout.tvMultiple.getText().toString().replace("X", ""));
        String price = getPriceInputValue();
        if (accountTicker == null) {
            return;
        }
        if (ObjectUtils.isNotEmpty(amountText) && ObjectUtils.isNotEmpty(price)) {
            Double.parseDouble(amountText);
            Double.parseDouble(price);
            Double.parseDouble(accountTicker.getDepositAmount());
        }
    }

    /**
     * 加载计划单列表
     */
    private void reloadPlanOrders(boolean showLoading) {
        // Reloads the counts, then requests commissioned plan orders with "1" and "100" and tags
        // rows as type 2.
        loadLimitPlanCount();
        contractApi.getPlanCrazyCfdPlanList(new PlanOrderAllVo("COMMISSIONED", "1", "100", "USDT"))
                .compose(RxUtils.applySchedulers(this, showLoading))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserStorage>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<UserStorage> list) {
                        binding.refreshLayout.finishRefresh();
                        positions = list;
                        for (UserStorage storage : positions) {
                            if (accountType != 1) {
                                String bzjfee = binding.highText.getText().toString();
                                if ("--".equals(bzjfee)) {
                                    bzjfee = "0.0";
                                }
                                storage.setBzjfee(bzjfee);
                            }
                            if (riskInfo != null) {
                                if (accountType == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {
                                    storage.setBumpriskrates(riskInfo.getCfdFixedWarnRisk());
                                } else {
                                    storage.setBumpriskrates(riskInfo.getCfdWarnRisk());
                                }
                            }
                            storage.setType(2);
                            storage.setAccountType(accountType);
                        }
                        orderRecordAdapter.setNewData(positions);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 显示保证金率说明弹窗
     */
    private void showTakerFeeRate() {
        // Fetches fresh risk parameters for the current coin instead of using riskInfo, and shows
        // the warn risk level × 100 in both places of the explanation text.
        if (ObjectUtils.isEmpty(coinSymbol)) {
            return;
        }
        contractApi.getContractRisk("USDT", coinSymbol)
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(RiskForCalculator calculator) {
                        QuickPopup popup = QuickPopupBuilder.with(requireContext())
                                .contentView(R.layout.item_rate_detail_new)
                                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                                .show();
                        TextView tvSure = popup.findViewById(com.mix.app.R.id.tvSure);
                        TextView tvTitle = popup.findViewById(R.id.tvRateTitle);
                        TextView tvDesc = popup.findViewById(R.id.tvRateDesc);
                        tvTitle.setText(getString(R.string.cash_deposit_rate));
                        String rate = MoneyUtils.splitMoney(calculator.getCfdWarnRisk() * 100.0);
                        tvDesc.setText(getString(R.string.string_dynamic_risk_rate_content, rate, rate));
                        tvSure.setOnClickListener(v -> popup.dismiss());
                    }
                });
    }

    /**
     * 撤销止盈止损单
     */
    private void cancelStopProfitLoss(String stopOrderNo, String orderNo, String currency) {
        // After a successful cancel the positions and the stop popup's records reload for the same
        // order and currency.
        contractApi.cancelStopLoseAndProfit("crazycfd", stopOrderNo, "USDT")
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        if (msg.contains("suc") || msg.contains("\u6210\u529f")) {
                            showMessage(getString(R.string.withdraw_scuc));
                            loadPositions();
                            loadStopPopupData(orderNo, currency);
                        }
                    }
                });
    }

    /**
     * 加载持仓列表
     */
    private void loadPositions() {
        // Reloads the counts, loads pageSize positions with the loading indicator, tags rows as
        // type 0 and writes the count into the positions tab title.
        loadLimitPlanCount();
        contractApi.getCrazyCfdPositions("USDT", "1", pageSize)
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserStorage>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<UserStorage> list) {
                        binding.refreshLayout.finishRefresh();
                        positions = list;
                        for (UserStorage storage : positions) {
                            if (accountType != 1) {
                                String bzjfee = binding.highText.getText().toString();
                                if ("--".equals(bzjfee)) {
                                    bzjfee = "0.0";
                                }
                                storage.setBzjfee(bzjfee);
                            }
                            if (riskInfo != null) {
                                if (accountType == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {
                                    storage.setBumpriskrates(riskInfo.getCfdFixedWarnRisk());
                                } else {
                                    storage.setBumpriskrates(riskInfo.getCfdWarnRisk());
                                }
                            }
                            storage.setType(0);
                            storage.setAccountType(accountType);
                        }
                        orderRecordAdapter.setNewData(positions);
                        binding.listLayout.tvPositionsRecord.setText(getString(R.string.storage_size, Integer.valueOf(positions.size())));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 平仓
     */
    private void closePosition(String orderNo, String closeAmount) {
        recordAction("cross_close");
        // Closes closeAmount of the order; any reply that reaches onNext reloads positions and the
        // summary and shows the close message.
        contractApi.unwindCrazyCfd(new UnwindVo(closeAmount, orderNo, "USDT"))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String msg) {
                        loadPositions();
                        showMessage(getString(R.string.unwind_suc));
                        loadAccountTicker(false);
                    }
                });
    }

    /**
     * 反向开仓：先平仓，再以相反方向市价开仓
     */
    private void reverseOpenPositionAction(UserStorage storage) {
        // Closes the whole position first and places the opposite market order only after the
        // close replies: a RISE position becomes a FALL order with the same amount and leverage. A
        // failed close goes to the error handler instead of onNext, so nothing is opened.
        if (ObjectUtils.isNotEmpty(storage)) {
            String positionAmount = String.valueOf(storage.getAmount());
            String orderNo = storage.getOrderNo();
            String leverage = String.valueOf(storage.getLeveraged());
            String currency = storage.getCfdCurrency();
            String applyType = storage.getCfdApplyType();
            recordAction("cross_close");
            contractApi.unwindCrazyCfd(new UnwindVo(positionAmount, orderNo, "USDT"))
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc1<>())
                    .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String msg) {
                            String reverseDirection = "RISE".equals(applyType) ? "FALL" : "RISE";
                            requestOrder(positionAmount, leverage, "MARKET", currency, reverseDirection);
                            showMessage(getString(R.string.unwind_suc));
                        }
                    });
        }
    }

    /**
     * 获取最小下单量后弹出平仓弹窗
     */
    private void handlePositionClose(UserStorage storage) {
        String cfdCurrency = storage.getCfdCurrency();
        // Fetches the minimum trade size for the position's currency and opens the close popup
        // with it; on failure no popup opens.
        contractApi.getContractRisk("USDT", cfdCurrency)
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(RiskForCalculator calculator) {
                        double tradeMinLimit = calculator.getTradeMinLimit();
                        showClosePositionPopup(storage, tradeMinLimit);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the subscriptions bindRxEvents added with this fragment as subscriber.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment pauses the order book, and showing it again resumes it.
        if (hidden) {
            handicapHelper.pause();
        } else {
            handicapHelper.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isResumed is cleared first so pushes arriving during teardown are ignored, then the
        // sockets are dropped and the order book paused.
        isResumed = false;
        unsubscribeSockets();
        handicapHelper.pause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void recordAction(String action) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
