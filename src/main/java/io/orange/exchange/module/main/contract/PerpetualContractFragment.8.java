package io.orange.exchange.module.main.contract;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalnedor.common.data.bean.response.SocketCoinInfo;
import com.jalnedor.common.data.bean.response.SocketContractAccount;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import io.orange.exchange.R;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.databinding.FragmentPerpetualContractBinding;
import io.orange.exchange.kline.KLineActivity;
import io.orange.exchange.module.contract.HistoryPositionRecordActivity;
import io.orange.exchange.module.contract.PositionRecordDetailActivity;
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup;
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup;
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup;
import io.orange.exchange.mvp.entity.response.RiskForCalculator;
import io.orange.exchange.mvp.entity.response.UserAuthority;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.HomeApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.ui.contract.HangAndHistoryActivity;
import io.orange.exchange.mvp.ui.contract.PlanOrderHistoryActivity;
import io.orange.exchange.utils.RxCacheUtil;
import java.util.ArrayList;
import java.util.List;
import razerdp.widget.QuickPopup;

/**
 * Trading screen for perpetual contracts. It wires the order panel, the handicap helper and the
 * position, limit-order and plan-order lists. Socket work and the handicap helper follow the
 * fragment's pause, resume and hide state.
 */
public class PerpetualContractFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {
    private SocketContractAccount.TickerBean contractTicker;
    private RiskForCalculator riskForCalculator;
    private CoinListDrawerPopup coinListPopup;
    private StopProfitLossPopup stopProfitLossPopup;
    private ClosePositionPopup closePositionPopup;
    private AddPositionPopup addPositionPopup;
    private AppComponent appComponent;
    private ContractApi contractApi;
    private HomeApi homeApi;
    private MineApi mineApi;
    private UserInfo userInfo;
    private UserAuthority userAuthority;
    private QuickPopup orderTypePopup;
    private QuickPopup leveragePopup;
    private String priceText;
    private String amountText;
    private LinearLayoutManager layoutManager;
    private QuickPopup morePopup;
    private ContractOrderRecordAdapter orderRecordAdapter;
    private FragmentPerpetualContractBinding binding = null;
    /**
     * Kept as a string. "0" until the account is loaded.
     */
    private String usdtAvailable = "0";
    private double maxOpenAmount = 0.0;
    private double seekPercent = 0.0;
    private ArrayList<String> profitPosters = new ArrayList<>();
    private ArrayList<String> lossPosters = new ArrayList<>();
    private String takeProfitText = "";
    private String stopLossText = "";
    private List<String> coinNames = new ArrayList<>();
    private ArrayList<UserStorage> positions = new ArrayList<>();
    private boolean needRefresh = true;
    public String symbol = "";
    /**
     * Leverage as text, 100 by default.
     */
    private String leverage = "100";
    private String direction = "RISE";
    private int contractType = 0;
    private boolean isSeeking = false;
    private ArrayList<SocketCoinInfo.TickerBean> coinTickers = new ArrayList<>();
    private ArrayList<String> coinSymbols = new ArrayList<>();
    private int coinIndex = 0;
    /**
     * Active record tab: 0 is positions, 1 is limit orders, and any other value is plan orders.
     */
    private int tabIndex = 0;
    private boolean isRequesting = false;
    private List<String> orderTypes = new ArrayList<>();
    private int orderTypeIndex = 0;
    private int leverageIndex = 0;
    private boolean isOneKeyMode = false;
    private List<String> leverages = new ArrayList<>();
    private boolean firstResume = true;
    private HandicapListHelper handicapHelper = null;

    /**
     * Reloads everything for the current symbol. The coin switch, authority and posters need a
     * login. Poster lists are fetched only while empty, so repeated refreshes don't refetch them.
     */
    public void refreshData() {
        RxCacheUtil.Companion companion = RxCacheUtil.companion;
        if (companion.getInstance().isLoggedIn()) {
            switchCoin("");
        }
        loadCoinList(false);
        loadContractConfig();
        loadHandicapData();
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

    @Override
    public void initData(@Nullable Bundle bundle) {
        // initOrderRecordList must run before initListeners, because initListeners attaches a
        // child click listener to orderRecordAdapter.
        initComponents();
        initOrderRecordList();
        initObservers();
        initListeners();
        subscribeRxEvents();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment framework.
        View view = inflater.inflate(R.layout.fragment_perpetual_contract, group, false);
        binding = (FragmentPerpetualContractBinding) DataBindingUtil.bind(view);
        return view;
    }

    public void initListeners() {
        binding.handicapLayout.tvFundingRateType.setOnClickListener(this);
        binding.tvContractCoinName.setOnClickListener(this);
        binding.ivKlineMark.setOnClickListener(this);
        binding.operateLayout.tvOrderType.setOnClickListener(this);
        binding.operateLayout.tvMultiple.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.operateLayout.tvPayWay.setOnClickListener(this);
        binding.positionTabLayout.tvPositionsRecord.setOnClickListener(this);
        binding.positionTabLayout.tvLimitOrder.setOnClickListener(this);
        binding.positionTabLayout.tvPlanOrder.setOnClickListener(this);
        binding.operateLayout.tvDiffBuyLong.setOnClickListener(this);
        binding.operateLayout.tvDiffBuyShort.setOnClickListener(this);
        binding.tvAccountMoneyType.setOnClickListener(this);
        binding.tvAccountMoney.setOnClickListener(this);
        binding.tvProfitLossType.setOnClickListener(this);
        binding.tvProfitLoss.setOnClickListener(this);
        binding.tvMarginRateType.setOnClickListener(this);
        binding.tvMarginRate.setOnClickListener(this);
        binding.handicapLayout.tvMaintenanceMarginRate.setOnClickListener(this);
        binding.operateLayout.ivCheckProfitLoss.setOnClickListener(this);
        binding.operateLayout.tvCheckProfitLoss.setOnClickListener(this);
        binding.operateLayout.tvBuyLong.setOnClickListener(this);
        binding.operateLayout.tvBuyShort.setOnClickListener(this);
        binding.operateLayout.ivUsdtAdd.setOnClickListener(this);
        binding.operateLayout.tvUsdtAvailable.setOnClickListener(this);
        binding.positionTabLayout.tvOneKeyUnwind.setOnClickListener(this);
        binding.positionTabLayout.ivUnwindRecord.setOnClickListener(this);
        binding.handicapLayout.tvCurCoinPrice.setOnClickListener(this);
        //  price step buttons: the last argument tells whether the value goes up
        binding.operateLayout.ivPriceSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Price steps use the per-symbol price precision stored in SmartSpUtil.
                String coinPricePrecise = SmartSpUtil.getCoinPricePrecise(PerpetualContractFragment.this.symbol);
                PerpetualContractFragment fragment = PerpetualContractFragment.this;
                PerpetualContractFragment.adjustInputValue(fragment,
                        PerpetualContractFragment.getBinding(fragment).operateLayout.etPrice, coinPricePrecise, false);
            }
        });
        binding.operateLayout.ivPriceAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String coinPricePrecise = SmartSpUtil.getCoinPricePrecise(PerpetualContractFragment.this.symbol);
                PerpetualContractFragment fragment = PerpetualContractFragment.this;
                PerpetualContractFragment.adjustInputValue(fragment,
                        PerpetualContractFragment.getBinding(fragment).operateLayout.etPrice, coinPricePrecise, true);
            }
        });
        //  amount step buttons
        binding.operateLayout.ivAmountSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Amount precision depends on the contract unit. USDT units use the USDT
                // precision, and coin units use the symbol's amount precision.
                String precise = SmartSpUtil.isContractUnitUsdt() ? String.valueOf(SmartSpUtil.getUsdtPrecise())
                        : SmartSpUtil.getCoinAmountPrecise(PerpetualContractFragment.this.symbol);
                PerpetualContractFragment fragment = PerpetualContractFragment.this;
                PerpetualContractFragment.adjustInputValue(fragment,
                        PerpetualContractFragment.getBinding(fragment).operateLayout.etAmount, precise, false);
            }
        });
        binding.operateLayout.ivAmountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String precise = SmartSpUtil.isContractUnitUsdt() ? String.valueOf(SmartSpUtil.getUsdtPrecise())
                        : SmartSpUtil.getCoinAmountPrecise(PerpetualContractFragment.this.symbol);
                PerpetualContractFragment fragment = PerpetualContractFragment.this;
                PerpetualContractFragment.adjustInputValue(fragment,
                        PerpetualContractFragment.getBinding(fragment).operateLayout.etAmount, precise, true);
            }
        });
        // Five tick labels, one per tick, from 0% to 100%.
        binding.operateLayout.seekBar.customTickTexts(new String[]{"0%", "25%", "50%", "70%", "100%"});
        // ${PROGRESS} is replaced by IndicatorSeekBar with the current progress value.
        binding.operateLayout.seekBar.setIndicatorTextFormat("${PROGRESS} %");
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Same loads as refreshData, except the coin switch.
                PerpetualContractFragment.callLoadCoinList(PerpetualContractFragment.this, false);
                PerpetualContractFragment.callLoadContractConfig(PerpetualContractFragment.this);
                PerpetualContractFragment.callLoadHandicapData(PerpetualContractFragment.this);
                if (RxCacheUtil.companion.getInstance().isLoggedIn()) {
                    PerpetualContractFragment.callLoadUserAuthority(PerpetualContractFragment.this);
                    if (ObjectUtils.isEmpty(PerpetualContractFragment.getProfitPosters(PerpetualContractFragment.this))) {
                        PerpetualContractFragment.callLoadPosters(PerpetualContractFragment.this);
                    }
                    if (ObjectUtils.isEmpty(PerpetualContractFragment.getLossPosters(PerpetualContractFragment.this))) {
                        PerpetualContractFragment.callFetchPosters(PerpetualContractFragment.this);
                    }
                }
            }
        });
        binding.operateLayout.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the seek bar still handles the
                // drag itself.
                return false;
            }
        });
        PerpetualContractFragment self = this;
        binding.operateLayout.seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams params) {
                // The raw float progress is stored before it is applied. fromUser tells a drag
                // apart from progress set in code.
                PerpetualContractFragment.setSeekPercent(self, params.progressFloat);
                PerpetualContractFragment fragment = self;
                PerpetualContractFragment.applySeekPercent(fragment, PerpetualContractFragment.getSeekPercent(fragment),
                        params.fromUser);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar bar) {
                PerpetualContractFragment.setSeeking(self, true);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar bar) {
                PerpetualContractFragment.setSeeking(self, true);
            }
        });
        orderRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // One handler serves every child view of a record row. The view id picks the action,
            // and position indexes the adapter's current data.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Work goes ahead only when ClickUtil allows a click for this view id.
                if (ClickUtil.isViewClickAble(id)) {
                    PerpetualContractFragment.setSelectedIndex(self, position);
                    List<UserStorage> data = PerpetualContractFragment.getOrderRecordAdapter(self).getData();
                    if (ObjectUtils.isNotEmpty(data)) {
                        UserStorage storage = data.get(position);
                        if (ObjectUtils.isNotEmpty(storage)) {
                            if (id == R.id.tv_close_position) {
                                // For account type 1 the position is closed right away at price
                                // 0.0. Every other type goes through the close popup first.
                                if (storage.getAccountType().intValue() == 1) {
                                    PerpetualContractFragment.callCloseWithPrice(self, storage, 0.0);
                                } else {
                                    PerpetualContractFragment.callShowClosePopup(self, storage);
                                }
                            } else if (id == R.id.tv_add_position_btn) {
                                PerpetualContractFragment.callShowAddPositionPopup(self, storage);
                            } else if (id == R.id.iv_position_record) {
                                PositionRecordDetailActivity.startActivity(self.getActivity(),
                                        PerpetualContractFragment.getContractType(self), storage,
                                        R.string.forever_contract);
                            } else if (id == R.id.iv_contract_record_share) {
                                // A P&L string containing "-" counts as a loss. The matching
                                // poster list is fetched only while it is empty, so each list is
                                // loaded once.
                                boolean contains = storage.profitAndLoss.contains("-");
                                if (contains && ObjectUtils.isEmpty(PerpetualContractFragment.getLossPosters(self))) {
                                    PerpetualContractFragment.callFetchPosters(self);
                                }
                                if (!contains && ObjectUtils.isEmpty(PerpetualContractFragment.getProfitPosters(self))) {
                                    PerpetualContractFragment.callLoadPosters(self);
                                }
                                PerpetualContractFragment.callShowSharePopup(self, storage);
                            } else if (id == R.id.tv_cancel_order) {
                                // Type 2 records are plan orders and use the plan-order cancel.
                                // Every other type uses the limit-order cancel.
                                if (storage.getType() == 2) {
                                    PerpetualContractFragment.callCancelPlanOrder(self, storage.getOrderNo());
                                } else {
                                    PerpetualContractFragment.callCancelLimitOrder(self, storage.getOrderNo());
                                }
                            } else if (id == R.id.tv_estimated_liquidation_price_type) {
                                PerpetualContractFragment.callShowLiquidationTip(self);
                            } else if (id == R.id.tvOrderNo) {
                                ClipboardUtils.copyText(storage.getOrderNo());
                                ToastUtils.showShort(self.getString(R.string.copy_success));
                            } else if (id == R.id.tv_reverse_opening) {
                                // Reverse opening is ignored while the close popup is on screen.
                                if (PerpetualContractFragment.getClosePositionPopup(self) != null
                                        && PerpetualContractFragment.getClosePositionPopup(self).isShow()) {
                                    return;
                                }
                                PerpetualContractFragment.callReverseOpen(self, storage);
                            } else if (id == R.id.tv_lightning_close_position) {
                                LogUtils.d("tv_lightning_close_position",
                                        " Amount " + storage.getAmount() + " " + storage.getCfdCurrency()
                                        + " AmountPrecise " + SmartSpUtil.getCoinAmountPrecise(storage.getCfdCurrency()));
                                PerpetualContractFragment.callLightningClose(self, storage);
                            } else if (id != R.id.tv_stop_profit_loss_type
                                    && id != R.id.tv_stop_profit_loss) {
                                if (id == R.id.tv_contract_record_coin_name) {
                                    String cfdCurrency = storage.getCfdCurrency();
                                    // Only a non-null symbol that differs from the current one
                                    // triggers a switch. This avoids leaving and re-entering the
                                    // same coin.
                                    if (cfdCurrency != null && !self.symbol.equals(cfdCurrency)) {
                                        // leaveCoin runs before symbol is overwritten, so it still
                                        // sees the old coin. The new symbol is then persisted
                                        // before switchCoin loads it.
                                        PerpetualContractFragment.callLeaveCoin(self);
                                        self.symbol = cfdCurrency;
                                        SmartSpUtil.saveCurrentCoinName(cfdCurrency);
                                        PerpetualContractFragment.callSwitchCoin(self, "");
                                    }
                                }
                            } else if (storage.getType() == 0) {
                                PerpetualContractFragment.callShowStopProfitLoss(self, storage);
                                PerpetualContractFragment.callLoadStopProfitLoss(self, storage.orderNo, storage.cfdCurrency);
                            }
                        }
                    }
                }
            }
        });
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            // Any scroll drops focus from all four inputs and hides the keyboard, so no field
            // keeps editing off screen.
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etAmount.clearFocus();
                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etPrice.clearFocus();
                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etStopProfit.clearFocus();
                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.etStopLoss.clearFocus();
                KeyboardUtils.hideSoftInput(PerpetualContractFragment.this.requireActivity());
            }
        });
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The keyboard is hidden before the click filter, so it closes even when the click itself
        // is dropped.
        KeyboardUtils.hideSoftInput(v);
        if (!ClickUtil.isViewClickAble(id)) {
            return;
        }
        if (id == R.id.tv_account_money_type || id == R.id.tv_account_money) {
            showRateDetailPopup(1);
        } else if (id == R.id.tv_profit_loss_type || id == R.id.tv_profit_loss) {
            showRateDetailPopup(2);
        } else if (id == R.id.tv_margin_rate_type || id == R.id.tv_margin_rate) {
            showMarginRatePopup();
        } else if (id == R.id.tv_funding_rate_type) {
            showFundingRatePopup();
        } else if (id == R.id.tv_maintenance_margin_rate) {
            showFeeLevelPopup();
        } else if (id == R.id.tv_order_type) {
            showOrderTypePicker();
        } else if (id == R.id.tv_multiple) {
            showLeveragePicker();
        } else if (id == R.id.iv_kline_mark) {
            KLineActivity.companion.start(requireActivity(), symbol, contractType);
        } else if (id == R.id.tv_contract_coin_name) {
            showCoinListPopup();
        } else if (id == R.id.iv_more) {
            showCommonFunctionsPopup();
        } else if (id == R.id.tv_pay_way) {
            showContractUnitSettingPopup();
        } else if (id == R.id.iv_check_profit_loss) {
            // Visibility is derived from the state before the toggle. Tapping while selected hides
            // the stop-profit/loss inputs, then clears the selection, so selected means the inputs
            // are visible.
            boolean isSelected = binding.operateLayout.ivCheckProfitLoss.isSelected();
            binding.operateLayout.etStopProfit.setVisibility(isSelected ? View.GONE : View.VISIBLE);
            binding.operateLayout.etStopLoss.setVisibility(isSelected ? View.GONE : View.VISIBLE);

            binding.operateLayout.ivCheckProfitLoss.setSelected(!isSelected);
            refreshHandicap();
        } else if (id == R.id.tv_check_profit_loss) {
            showProfitLossDescPopup();
        } else if (id == R.id.tvCurCoinPrice) {
            // Copies the displayed current price into the price input and puts the cursor at the
            // end. An empty result gives selection 0.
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
            showTransferPage();
        } else if (id == R.id.tv_diff_buy_long) {
            updateOperatePanel(true, false);
        } else if (id == R.id.tv_diff_buy_short) {
            updateOperatePanel(false, true);
        } else if (id == R.id.tv_buy_long) {
            // direction is assigned before submitOrder, so the field holds this side when the
            // order goes out. "RISE" is long and "FALL" is short.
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
            // The history screen follows the same tab mapping as the toasts above.
            if (tabIndex == 0) {
                HistoryPositionRecordActivity.startActivity(requireActivity(), contractType, R.string.forever_contract);
            } else if (tabIndex == 1) {
                HangAndHistoryActivity.companion.start(requireActivity(), 0, contractType, R.string.forever_contract);
            } else {
                PlanOrderHistoryActivity.companion.start(requireActivity(), 0, contractType, R.string.forever_contract);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment from the default RxBus so events stop reaching it once its views
        // are gone.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show don't pass through onPause or onResume, so the handicap helper is paused
        // and resumed here as well.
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
        // isOneKeyMode is true only between onResume and onPause.
        isOneKeyMode = false;
        subscribeContractSockets();
        handicapHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        RxCacheUtil cacheUtil = RxCacheUtil.companion.getInstance();
        // userInfo is re-read from the cache on every resume, so a login or logout made elsewhere
        // shows up here.
        userInfo = cacheUtil.getUserInfo();
        // One-time loads on the first resume only. Later resumes rely on refreshData and
        // pull-to-refresh.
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
        resubscribeSocket();
        //  当前处于登录状态
        if (cacheUtil.isLoggedIn()) {
            // Runs only for a logged-in user.
            cacheUserInfo();
        }
        handicapHelper.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        // Retrofit services come from the app component's repository manager. They are set here
        // and used by the network loads.
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi.class);
        homeApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi.class);
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
    }

    private void updateSymbol(String value) {}

    public void initObservers() {}

    @Override
    public void setData(@Nullable Object data) {}
}
