package io.orange.exchange.module.main.contract;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jalnedor.common.data.bean.response.Poster;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.event.CancelOrderEvent;
import com.jalnedor.common.data.event.ContractOrderUnitEvent;
import com.jalnedor.common.data.event.NetworkChangeEvent;
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.ApiFunc1;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.databinding.FragmentPerpetualContractBinding;
import io.orange.exchange.manager.RxBusUtils;
import io.orange.exchange.manager.SocketMsgManager;
import io.orange.exchange.mvp.entity.ChangeUpColor;
import io.orange.exchange.mvp.entity.LoginOut;
import io.orange.exchange.mvp.entity.OrderSuccess;
import io.orange.exchange.mvp.entity.TransAssetSuccess;
import io.orange.exchange.mvp.entity.request.UnwindVo;
import io.orange.exchange.mvp.entity.response.FixUnwindRes;
import io.orange.exchange.mvp.entity.response.InventPoster;
import io.orange.exchange.mvp.entity.response.LsTogether;
import io.orange.exchange.mvp.entity.response.MainCoin;
import io.orange.exchange.mvp.entity.response.RiskForCalculator;
import io.orange.exchange.mvp.entity.response.UserAuthority;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.HomeApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.ui.main.market.CollectType;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.RxUtils;
import io.orange.exchange.utils.SharedPreferenceInstance;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * 合约界面
 */
public class PerpetualContractFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {
    private ContractApi contractApi;
    private HomeApi homeApi;
    private MineApi mineApi;
    private AppComponent appComponent;
    private FragmentPerpetualContractBinding binding = null;
    private QuickPopup quickPopup;
    private QuickPopup orderPopup;

    private double amount = 0;

    private ArrayList<String> choices = new ArrayList<>();

    private ArrayList<String> coinNameList = new ArrayList<>();

    private UserInfo userInfo;//用户信息

    private String inputText = "";
    private String quantityInput = "";

    private List<String> leverageOptions = new ArrayList<>();

    private ArrayList<UserStorage> positions = new ArrayList<>();

    private String currentSymbol;
    public String symbol = "";
    private String currentSymbol2;
    /**
     * Leverage is kept as a string because it is passed straight into the position queries.
     */
    private String leverage = "100";
    private String direction = "RISE";//方向,默认开多
    private int contractType = 0;//0永续,1交割

    private boolean chartVisible = false;

    private ArrayList<MainCoin> mainCoins = new ArrayList<>();//币对列表

    private ArrayList<String> symbolList = new ArrayList<>();

    private RiskForCalculator riskCalculator; //账户风险

    private int loadCount = 0;

    private int tabIndex = 0;

    private boolean autoRefresh = false;

    private List<String> orderTypes = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    private ContractOrderRecordAdapter orderRecordAdapter;

    private int contractKind = 0;

    private List<String> assetTypes = new ArrayList<>();
    private QuickPopup confirmPopup;

    private boolean isRefreshing = false;

    private HandicapListHelper handicapHelper = null;

    //获取邀请海报数据
    private void loadPosters() {
        mineApi.getPosterByType("1")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(InventPoster inventPoster) {
                        setInviteLink(PerpetualContractFragment.this, inventPoster.getInviteLink());
                        // The URL list is cleared before it is refilled, so repeated loads never
                        // pile up duplicates.
                        getPosterUrls(PerpetualContractFragment.this).clear();
                        for (Poster poster1 : inventPoster.getPosters()) {
                            getPosterUrls(PerpetualContractFragment.this).add(poster1.getPosterUrl());
                        }
                    }
                });
    }

    public static void refreshOrderList(PerpetualContractFragment fragment) {
        fragment.refreshHandicap();
    }

    /**
     * Stores the user info on the fragment and returns the same instance.
     */
    public static UserInfo setUserInfo(PerpetualContractFragment fragment, UserInfo userInfo) {
        fragment.userInfo = userInfo;
        return userInfo;
    }

    //检查风险提示
    private void checkRiskTip() {
        // Runs only when logged in and user info is present. Otherwise nothing is shown or
        // changed.
        if (RxCacheUtil.Companion.getInstanceLazy().isLoggedIn() && ObjectUtils.isNotEmpty(userInfo)) {
            // The risk-notice flag is keyed by account: the mobile number, or the email when no
            // mobile is set.
            String account = userInfo.getMobile();
            if (!ObjectUtils.isNotEmpty(account)) {
                account = userInfo.getEmail();
            }
            boolean isShow = SharedPreferenceInstance.Companion.getInstanceLazy().isContractRisk(account);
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
        // With no symbol selected the risk request is skipped entirely.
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
                        // This local popup shadows the field. A new one is built on every call and
                        // is never stored in quickPopup.
                        QuickPopup quickPopup =
                                QuickPopupBuilder.with(requireContext())
                                        .contentView(R.layout.item_rate_detail_new)
                                        .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                                        .show();
                        TextView tvSure = (TextView) quickPopup.findViewById(com.mix.app.R.id.tvSure);
                        TextView tvRateTitle = (TextView) quickPopup.findViewById(R.id.tvRateTitle);
                        TextView tvRateDesc = (TextView) quickPopup.findViewById(R.id.tvRateDesc);

                        tvRateTitle.setText(getString(R.string.cash_deposit_rate));

                        // The warning rate is scaled by 100 before formatting, so 0.8 becomes 80.
                        // The same string fills both placeholders of the description.
                        String str = MoneyUtils.splitMoney(riskForCalculator.getCfdWarnRisk() * 100);
                        tvRateDesc.setText(getString(R.string.string_dynamic_risk_rate_content, str, str));

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                quickPopup.dismiss();
                            }
                        });
                    }

                });
    }

    public static void refreshData(PerpetualContractFragment fragment) {
        fragment.loadUserInfo();
    }


    /**
     * Sets the auto refresh flag and returns the value just stored.
     */
    public static boolean setSyncing(PerpetualContractFragment fragment, boolean autoRefresh) {
        fragment.autoRefresh = autoRefresh;
        return fragment.autoRefresh;
    }

    // 重置所有输入状态
    private void resetTradeInputs() {
        binding.operateLayout.etPrice.setText("");
        binding.operateLayout.etAmount.setText("");
        binding.operateLayout.etTriggerPrice.setText("");
        binding.operateLayout.etMargin.setText("");
        binding.operateLayout.amountSlider.setProgress(0.0F);
        binding.operateLayout.tvLongCost.setText("-- USDT");
        binding.operateLayout.tvShortCost.setText("-- USDT");
        // Clears the cached price and quantity strings as well as the visible fields, so nothing
        // typed earlier survives a reset.
        clearSelection();
        // Only when contractKind is 1 and the price box is showing, the cleared price is refilled
        // from the order book. Either list being empty leaves the price blank.
        if (contractKind == 1 && binding.operateLayout.etPrice.getVisibility() == View.VISIBLE) {
            if (direction.contentEquals("RISE")) {//买单取卖盘最后一档价格,其他取买盘第一档价格
                if (binding.handicapLayout.llSellList.getChildCount() > 0) {
                    // A long order takes the last row of the sell list and a short takes the first
                    // row of the buy list. Child 1 of each row is read as its price text.
                    TextView textView = (TextView) ((ViewGroup) binding.handicapLayout.llSellList
                            .getChildAt(binding.handicapLayout.llSellList.getChildCount() - 1)).getChildAt(1);
                    binding.operateLayout.etPrice.setText(textView.getText());
                }
            } else {
                if (binding.handicapLayout.llBuyList.getChildCount() > 0) {
                    TextView textView = (TextView) ((ViewGroup) binding.handicapLayout.llBuyList
                            .getChildAt(0)).getChildAt(1);
                    binding.operateLayout.etPrice.setText(textView.getText());
                }
            }
        }
    }

    private void loadPositionList2() {
        loadLimitPlanCount();
        (SmartSpUtil.getAccountTypeIsSimulation() ? contractApi.getMnContractPositions("USDT", "1", leverage)
                : SmartSpUtil.getAccountTypeIsFullFollow() ? contractApi.getCfdFollowPositions("USDT", "1", leverage)
                : contractType == 0 ? contractApi.getContractPositions("USDT", "1", leverage)
                : contractApi.getFixedPositions("USDT", "1", leverage))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserStorage>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<UserStorage> userStorages) {
                        // The refresh spinner is stopped on both success and error, so a failed
                        // load never leaves it spinning.
                        getBinding(PerpetualContractFragment.this).refreshLayout.finishRefresh();
                        setCoinNameList(PerpetualContractFragment.this, userStorages);
                        // Walks the list that was just stored, so every position is filled in
                        // before the adapter sees it.
                        for (UserStorage userStorage : (ArrayList<UserStorage>) getCoinNameList(PerpetualContractFragment.this)) {
                            // The fee is copied only for contractType other than 1. Delivery
                            // positions keep whatever fee the server sent.
                            if (getContractType(PerpetualContractFragment.this) != 1) {
                                String fee = getBinding(PerpetualContractFragment.this).highText.getText().toString();
                                // The header shows "--" before data arrives. That placeholder is
                                // turned into "0.0" so the position never carries non-numeric fee
                                // text.
                                if ("--".equals(fee)) {
                                    fee = "0.0";
                                }
                                userStorage.setBzjfee(fee);
                            }
                            // Until the risk figures have loaded, the warning rate is left as the
                            // server sent it.
                            if (getRiskCalculator(PerpetualContractFragment.this) != null) {
                                // A delivery contract on a non-simulated account uses the fixed
                                // warning rate. Every other case, simulation included, uses the
                                // general warning rate.
                                if (getContractType(PerpetualContractFragment.this) == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {//交割合约(非模拟)取固定仓位预警风险率
                                    userStorage.setBumpriskrates(getRiskCalculator(PerpetualContractFragment.this).getCfdFixedWarnRisk());
                                } else {
                                    userStorage.setBumpriskrates(getRiskCalculator(PerpetualContractFragment.this).getCfdWarnRisk());
                                }
                            }
                            userStorage.setType(0);
                            userStorage.setAccountType(getContractType(PerpetualContractFragment.this));
                        }
                        getOrderRecordAdapter(PerpetualContractFragment.this).setNewData(getCoinNameList(PerpetualContractFragment.this));
                        // The tab title shows the position count, for example 3 positions gives
                        // the storage_size text with 3.
                        getBinding(PerpetualContractFragment.this).listLayout.tvPositionTab.setText(getString(R.string.storage_size,
                                getCoinNameList(PerpetualContractFragment.this).size()));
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

    private void clearSelection() {
        inputText = "";
        quantityInput = "";
    }

    // 平仓
    private void closePosition(String symbol, String id) {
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
                            loadBalance(PerpetualContractFragment.this, false);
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
                            loadBalance(PerpetualContractFragment.this, false);
                        }
                    });
        } else {
            if (contractType == 0) {
                // Input state is reset before the request, and only for the real account. The
                // simulation and follow branches skip it.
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
                                loadBalance(PerpetualContractFragment.this, false);
                            }
                        });
            } else {
                resetInputState("fixed_close");
                // Fixed contracts are closed by symbol alone. The id argument is not sent, and the
                // reply is parsed with ApiFunc as a typed result rather than with ApiFunc1.
                contractApi.unwindFixedOrder(new UnwindVo("", symbol, "USDT"))
                        .compose(RxUtils.applySchedulers(this, true))
                        .map(new ApiFunc<>())
                        .subscribe(new ErrorHandleSubscriber<FixUnwindRes>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(FixUnwindRes fixUnwindRes) {
                                //平仓结束以后,刷新界面数据
                                refreshPositionList(PerpetualContractFragment.this);
                                showMessage(getString(R.string.unwind_suc));
                                loadBalance(PerpetualContractFragment.this, false);
                            }
                        });
            }
        }
    }

    public CollectType getCollectType() {
        CollectType collectType = CollectType.PERPETUAL_CONTRACT;
        // Follow mode wins over contractType. Simulation accounts fall through to perpetual or
        // fixed by contractType like the real account.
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
        PerpetualContractFragment fragment = this;

        //登出清理数据
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<LoginOut>() {
            @Override
            public void onEvent(LoginOut o) {
                // Unsubscribes the balance and position streams of every account mode, whichever
                // was active. The real-account ones need the message carried by the logout event.
                getBinding(fragment).highText.setText("");
                getBinding(fragment).handicapLayout.tvAssetValue.setText("");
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
        RxBusUtils.Companion.bus().bindEvent(getViewLifecycleOwner(), (event) -> {
            return fragment.onBusEvent(event);
        });

        //用户信息变化
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<UserInfo>() {
            @Override
            public void onEvent(UserInfo userInfo) {
                refreshMarketInfo(fragment);
                loadBalance(fragment, false);
                // Clicking the position tab reloads positions through that tab's own click
                // handler.
                getBinding(fragment).listLayout.tvPositionTab.performClick();
                refreshMarketDataStatic(fragment);
                onContractSwitched(fragment);
                applyVisibility(fragment, false);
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
                loadBalance(fragment, false);
            }
        });

        //涨跌色切换
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<ChangeUpColor>() {
            @Override
            public void onEvent(ChangeUpColor o) {
                // When the green-up setting is true, long controls get green backgrounds and short
                // controls red. When it is false the colours swap.
                boolean isRed = SmartSpUtil.getKlineColorGreenUp();
                getBinding(fragment).operateLayout.tvOpenLong.setBackgroundResource(isRed ? R.drawable.selector_contract_different_screen_text_green_transparent_bg : R.drawable.selector_contract_different_screen_text_red_transparent_bg);
                getBinding(fragment).operateLayout.btnLong.setBackgroundResource(isRed ? R.drawable.shape_contract_buy_green_bg : R.drawable.shape_contract_buy_red_bg);
                getBinding(fragment).operateLayout.tvOpenShort.setBackgroundResource(isRed ? R.drawable.selector_contract_different_screen_text_red_transparent_bg : R.drawable.selector_contract_different_screen_text_green_transparent_bg);
                getBinding(fragment).operateLayout.btnShort.setBackgroundResource(isRed ? R.drawable.shape_contract_buy_red_bg : R.drawable.shape_contract_buy_green_bg);
                getBinding(fragment).operateLayout.tvLongPrice.setTextColor(ContextCompat.getColor(requireContext(), isRed ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
                getBinding(fragment).operateLayout.tvShortPrice.setTextColor(ContextCompat.getColor(requireContext(), isRed ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
                // Sync is turned off before the static market refresh that follows.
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
                // The symbol is cleared and the order book helper gets a null second argument.
                // Until a symbol is chosen again, the rate popup returns early.
                fragment.symbol = "";
                getHandicapHelper(fragment).updateSymbol(fragment.symbol, null);
                reloadPositions(fragment);
                setOrderMode(fragment, getContractType(fragment));
                if (getContractType(fragment) == 1) {
                    // For delivery contracts the fee header is reset to the "--" placeholder,
                    // which position loading reads back as 0.0.
                    getBinding(fragment).highText.setText("--");
                }
                refreshCoinInfo(fragment);
                // Positions are emptied and the adapter gets the empty list, so no positions from
                // before the change stay on screen.
                getCoinNameList(fragment).clear();
                getOrderRecordAdapter(fragment).setNewData(getCoinNameList(fragment));

                refreshMarketDataStatic(fragment);
                onContractSwitched(fragment);
                loadBalance(fragment, false);
            }
        });

        //我的--看多看空开关
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<LsTogether>() {
            @Override
            public void onEvent(LsTogether o) {
                if (SmartSpUtil.getBullishBearishSameScreen()) {
                    switchSameScreen(fragment, true, true);
                } else {
                    switchSameScreen(fragment, true, false);
                }

                refreshOrderList(fragment);//刷新深度列表
            }
        });

        //下单单位切换:USDT或币
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<ContractOrderUnitEvent>() {
            @Override
            public void onEvent(ContractOrderUnitEvent event) {
                // Shows the coin symbol when the unit is not USDT. After a permission change
                // clears the symbol, this text is blank.
                getBinding(fragment).operateLayout.tvAmountUnit.setText(event.isUnitUsdt ? "USDT" : fragment.symbol);
            }
        });

        //网络
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<NetworkChangeEvent>() {
            @Override
            public void onEvent(NetworkChangeEvent event) {
                loadBalance(fragment, false);
                refreshMarketDataStatic(fragment);
                refreshData(fragment);
                // Assets are reloaded only when logged in. Balance and market data reload in
                // either case.
                if (RxCacheUtil.Companion.getInstanceLazy().isLoggedIn()) {
                    refreshAssets(fragment);
                }
            }
        });
    }

    public void initViews() {
        initOrderRecycler();
        applyKlineColorTheme();

        PerpetualContractFragment fragment = this;

        // The helper is created against the current view binding and started with the view
        // lifecycle. Taps on a book row feed the price input, and price updates come back through
        // onPriceUpdated.
        handicapHelper = new HandicapListHelper(mContext, binding.handicapLayout, 6, text -> {
            return fragment.setPriceInput(text);
        }, (price, rate) -> {
            return fragment.onPriceUpdated(price, rate);
        });
        handicapHelper.start(getViewLifecycleOwner(), true);

    }

    public void initOrderTypeLists() {
        // Both lists are cleared first, so calling this again does not duplicate entries. The
        // order types are added as market, limit, then plan.
        orderTypes.clear();
        orderTypes.add(getString(R.string.market_price));
        orderTypes.add(getString(R.string.limit_price));
        orderTypes.add(getString(R.string.plan_order));
        // The order type UI is refreshed only after the list is complete.
        refreshOrderTypeUi();

        assetTypes.clear();
        assetTypes.add(getString(R.string.charge_coin));
        assetTypes.add(getString(R.string.assets_change));
    }
}
