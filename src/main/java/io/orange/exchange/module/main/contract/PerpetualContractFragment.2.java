package io.orange.exchange.module.main.contract;
import android.app.Activity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalnedor.common.data.bean.response.SocketCoinInfo;
import com.jalnedor.common.data.bean.response.SocketContractAccount;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.databinding.FragmentPerpetualContractBinding;
import io.orange.exchange.kline.KLineActivity;
import io.orange.exchange.manager.BusEvent;
import io.orange.exchange.module.contract.HistoryPositionRecordActivity;
import io.orange.exchange.mvp.dialog.ContractUnitUsdtTipsPopupView;
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup;
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup;
import io.orange.exchange.mvp.dialog.popup.ContractCommonFunctionsPopup;
import io.orange.exchange.mvp.dialog.popup.ContractUnitSettingPopupView;
import io.orange.exchange.mvp.entity.response.MainCoin;
import io.orange.exchange.mvp.entity.response.RiskForCalculator;
import io.orange.exchange.mvp.entity.response.UserAuthority;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.HomeApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.ui.contract.CalculatorActivity;
import io.orange.exchange.mvp.ui.contract.HangAndHistoryActivity;
import io.orange.exchange.mvp.ui.mine.AccountInfoActivity;
import io.orange.exchange.mvp.ui.mine.FeeRatesActivity;
import io.orange.exchange.mvp.ui.mine.FollowBillActivity;
import io.orange.exchange.mvp.ui.mine.TransAssetActivity;
import io.orange.exchange.router.WebViewUtils;
import io.orange.exchange.utils.MyDividerItemDecoration;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.RxUtils;
import io.orange.exchange.utils.SharedPreferenceInstance;
import io.orange.exchange.websocket.response.SocketUserStorage;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * 永续合约
 */
public class PerpetualContractFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    private SocketContractAccount.TickerBean ticker;
    private RiskForCalculator riskCalculator;
    private CoinListDrawerPopup coinListPopup;
    private StopProfitLossPopup stopProfitLossPopup;
    private ClosePositionPopup closePositionPopup;
    private AppComponent appComponent;
    private ContractApi contractApi;
    private HomeApi homeApi;
    private MineApi mineApi;
    private UserAuthority userAuthority;
    private QuickPopup quickPopup;
    private QuickPopup orderPopup;
    private String currentSymbol;
    private String currentSymbol2;
    private LinearLayoutManager layoutManager;
    private ContractOrderRecordAdapter orderRecordAdapter;
    private FragmentPerpetualContractBinding binding = null;
    private double availableBalance = 0.0;
    private double amount = 0.0;
    private ArrayList<String> coinNameList = new ArrayList<>();
    private String inputText = "";
    private List<String> leverageOptions = new ArrayList<>();
    public String symbol = "";
    private int contractType = 0;
    private boolean autoRefresh = false;
    private ArrayList<MainCoin> mainCoins = new ArrayList<>();
    private ArrayList<SocketCoinInfo.TickerBean> tickerList = new ArrayList<>();
    private ArrayList<String> symbolList = new ArrayList<>();
    private int selectedIndex = 0;
    private int leverageIndex = 0;
    private boolean initialized = false;
    private List<String> orderTypes = new ArrayList<>();
    private int tabIndex = 0;
    private boolean isRefreshing = false;

    /**
     * 根据涨跌配色设置买卖区域颜色
     */
    private void applyKlineColorTheme() {
        // The second argument always equals the same-screen setting. Both branches pass true
        // first.
        if (SmartSpUtil.getBullishBearishSameScreen()) {
            updateOperatePanel(true, true);
        } else {
            updateOperatePanel(true, false);
        }
        // The order book is refreshed before the colours below are applied.
        refreshHandicap();
        boolean isGreenUp = SmartSpUtil.getKlineColorGreenUp();

        // The colour pairs are swapped together: when green means up, buy and same-screen use
        // green and sell and different-screen use red. When red means up, all four are reversed.
        binding.operateLayout.sameScreenText.setBackgroundResource(isGreenUp ? R.drawable.selector_contract_different_screen_text_green_transparent_bg : R.drawable.selector_contract_different_screen_text_red_transparent_bg);
        binding.operateLayout.buyButton.setBackgroundResource(isGreenUp ? R.drawable.shape_contract_buy_green_bg : R.drawable.shape_contract_buy_red_bg);
        binding.operateLayout.differentScreenText.setBackgroundResource(isGreenUp ? R.drawable.selector_contract_different_screen_text_red_transparent_bg : R.drawable.selector_contract_different_screen_text_green_transparent_bg);
        binding.operateLayout.sellButton.setBackgroundResource(isGreenUp ? R.drawable.shape_contract_buy_red_bg : R.drawable.shape_contract_buy_green_bg);
        // The rise and fall labels use the same green/red swap as the buy and sell buttons.
        binding.operateLayout.riseText.setTextColor(ContextCompat.getColor(requireContext(), SmartSpUtil.getKlineColorGreenUp() ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
        binding.operateLayout.fallText.setTextColor(ContextCompat.getColor(requireContext(), SmartSpUtil.getKlineColorGreenUp() ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
    }

    /**
     * These static accessors take the fragment explicitly. The anonymous listeners in this class
     * reach fields and methods through them.
     */
    public static boolean getRefreshing(PerpetualContractFragment pcf) {
        return pcf.isRefreshing;
    }

    public static void loadContractDataStatic(PerpetualContractFragment pcf) {
        pcf.loadContractData();
    }

    /**
     * Authority is stored before any refresh is triggered. The ready flag is set only after all
     * refresh calls have been made. Errors go to the app error handler, so on failure neither step
     * runs.
     */
    private void loadUserAuthority2() {
        mineApi.getUserAuthority()
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<UserAuthority>())
                .subscribe(new ErrorHandleSubscriber<UserAuthority>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(UserAuthority authority) {
                        PerpetualContractFragment.setUserAuthority(PerpetualContractFragment.this, authority);
                        PerpetualContractFragment.refreshAccountInfo2(PerpetualContractFragment.this);
                        PerpetualContractFragment.refreshCoinInfo(PerpetualContractFragment.this);
                        PerpetualContractFragment.onContractSwitched(PerpetualContractFragment.this);
                        PerpetualContractFragment.setContractReady(PerpetualContractFragment.this, true);
                    }
                });
    }

    /**
     * The listener captures this position, so the confirm action closes that order number even if
     * the list changes later.
     */
    private void showClosePositionPopup(UserStorage position, double userAmount) {
        closePositionPopup =
                new ClosePositionPopup(mContext)
                        .setPosition(position, userAmount)
                        .setListener(new ClosePositionPopup.OnClickListener() {
                            @Override
                            public void onConfirm(String priceType) {
                                PerpetualContractFragment.closePosition(PerpetualContractFragment.this, position.getOrderNo(), priceType);
                            }
                        });
        // Drag, outside touch and back are all disabled, so the user must confirm or cancel inside
        // the popup. It is destroyed on dismiss, and the field is reassigned each time.
        new XPopup.Builder(mContext).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true).asCustom(closePositionPopup).show();
    }

    /**
     * Returns the value assigned, so it can be used inside an expression.
     */
    public static boolean setRefreshing(PerpetualContractFragment pcf, boolean refreshing) {
        pcf.isRefreshing = refreshing;
        return refreshing;
    }

    public static UserAuthority getUserAuthority(PerpetualContractFragment pcf) {
        return pcf.userAuthority;
    }

    /**
     * Nothing happens until authority has loaded. For contractType 1 with node authority, the
     * account mode refresh and socket rebinding are both skipped. A null isNode counts as false.
     */
    private void refreshByAuthority() {
        if (ObjectUtils.isNotEmpty(userAuthority)) {
            if (contractType == 1 && Boolean.TRUE.equals(userAuthority.isNode())) {
                return;
            }
            // The account mode is refreshed before the socket topics are rebound for the current
            // contract type.
            refreshAccountMode();
            rebindSocketTopics(contractType);
        }
    }

    /**
     * The drawer receives the current tickerList reference, and the list is refreshed after the
     * popup is shown.
     */
    private void showCoinListPopup() {
        coinListPopup =
                new CoinListDrawerPopup(mContext)
                        .setTitles(getString(R.string.string_forever_contract), getString(R.string.forever_contract))
                        .setCoinList(tickerList)
                        .setOnCoinSelectedListener(this::onCoinSelected)
                        .setOnTickerChangedListener(this::onTickerChanged);
        // The status bar icons follow the theme: light in day mode, dark in night mode.
        new XPopup.Builder(mContext).isLightStatusBar(!SmartSpUtil.isNightTheme()).isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .asCustom(coinListPopup)
                .show();
        refreshCoinList();
    }

    public static int setSelectedIndex(PerpetualContractFragment pcf, int index) {
        pcf.selectedIndex = index;
        return index;
    }

    public static String setCurrentSymbol(PerpetualContractFragment pcf, String value) {
        pcf.currentSymbol = value;
        return value;
    }

    /**
     * In USDT mode the buy side is priced at ask and the sell side at bid, so the two figures
     * differ by the spread. In coin mode both sides show the entered text unchanged. An empty
     * input shows "0.00" on both sides. The symbol label is refreshed in every case.
     */
    private void updateCostAmounts(double bid, double ask) {
        Editable costEdit = binding.operateLayout.costInput.getText();
        if (ObjectUtils.isNotEmpty(costEdit) && ObjectUtils.isNotEmpty(costEdit.toString())) {
            String amountStr = costEdit.toString();
            double amt = Double.parseDouble(amountStr);
            if (SmartSpUtil.isContractUnitUsdt()) {
                // USDT模式：买入/卖出各按各的价格计算
                double buyAmt = calculateAmount(amt, ask);
                double sellAmt = calculateAmount(amt, bid);
                String utt = MoneyUtils.splitAmountByCoin(buyAmt, symbol);
                String htt = MoneyUtils.splitAmountByCoin(sellAmt, symbol);
                binding.operateLayout.riseText.setText(utt);
                binding.operateLayout.fallText.setText(htt);
            } else {
                // 币本位模式：买入/卖出显示一样 = 数量数字
                binding.operateLayout.riseText.setText(amountStr);
                binding.operateLayout.fallText.setText(amountStr);
            }
        } else {
            // This literal is not formatted through MoneyUtils, unlike resetAmountViews, so the
            // zero text can differ per coin.
            binding.operateLayout.riseText.setText("0.00");
            binding.operateLayout.fallText.setText("0.00");
        }
        binding.operateLayout.symbolText.setText(symbol);
    }

    public static void showClosePositionPopupStatic(PerpetualContractFragment pcf, UserStorage userStorage, double userAmount) {
        pcf.showClosePositionPopup(userStorage, userAmount);
    }

    public static UserAuthority setUserAuthority(PerpetualContractFragment pcf, UserAuthority authority) {
        pcf.userAuthority = authority;
        return authority;
    }

    /**
     * Nested scrolling is turned off so the list scrolls with its parent. setHasFixedSize tells
     * the RecyclerView that item changes do not alter its own size.
     */
    private void initOrderRecycler() {
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.listLayout.orderList.setLayoutManager(layoutManager);
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(requireContext(), RecyclerView.VERTICAL, false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_contract_order_item_line));
        binding.listLayout.orderList.addItemDecoration(dividerItemDecoration);
        binding.listLayout.orderList.setNestedScrollingEnabled(false);
        binding.listLayout.orderList.setHasFixedSize(true);
        orderRecordAdapter = new ContractOrderRecordAdapter();
        // marketType is set before the adapter is attached, so the first bind already sees the
        // contract type.
        orderRecordAdapter.marketType = contractType;
        // The view is inflated against the list without attaching it, so it gets the list's layout
        // params while the adapter still decides where it goes.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, binding.listLayout.orderList, false);
        TextView tipsView = view.findViewById(com.mix.app.R.id.tv_empty_tips);
        tipsView.setText(getString(R.string.no_record));
        orderRecordAdapter.setEmptyView(view);
        binding.listLayout.orderList.setAdapter(orderRecordAdapter);
    }

    /**
     * Zero is formatted through MoneyUtils for the current symbol, so the precision matches
     * non-zero amounts.
     */
    private void resetAmountViews() {
        binding.operateLayout.riseText.setText(MoneyUtils.splitAmountByCoin(0d, symbol));
        binding.operateLayout.fallText.setText(MoneyUtils.splitAmountByCoin(0d, symbol));
    }

    public static void applyUserStorageStatic(PerpetualContractFragment pcf, UserStorage userStorage) {
        pcf.applyUserStorage(userStorage);
    }

    public static String setCurrentSymbol2(PerpetualContractFragment pcf, String value) {
        pcf.currentSymbol2 = value;
        return value;
    }

    /**
     * The popup has no outside-touch or back dismissal, so it closes only through its own
     * controls. It is rebuilt on every open.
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
                        FeeRatesActivity.Companion.start(requireActivity(), PerpetualContractFragment.getContractType(PerpetualContractFragment.this), symbol);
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
     * The sure button starts disabled and follows the checkbox, so it is enabled only while the
     * box is ticked and is disabled again on untick.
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
        sureButton.setEnabled(false);
        isRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sureButton.setEnabled(isChecked);
            }
        });
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String tempStr = getString(R.string.contra_appreament);
        String tempStr2 = getString(R.string.user_agreement);
        builder.append(tempStr + tempStr2);
        quickPopup.setBackPressEnable(false);
        final ClickableSpan spn = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                WebViewUtils w_ = WebViewUtils.INSTANCE;
                w_.openWebPage((Activity) PerpetualContractFragment.getAgreementContext(PerpetualContractFragment.this), getString(R.string.contra_appreament), w_.getContractualAgreementUrl((Activity) PerpetualContractFragment.getAgreementUrlContext(PerpetualContractFragment.this)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Links keep the agreement colour but have no underline.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.color_popup_contract_tips_agreement));
            }
        };
        final ClickableSpan spn2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                WebViewUtils w_ = WebViewUtils.INSTANCE;
                w_.openWebPage((Activity) PerpetualContractFragment.getRiskContext(PerpetualContractFragment.this), getString(R.string.string_contract_risk_control_agreement), w_.getTransactionRiskUrl((Activity) PerpetualContractFragment.getRiskUrlContext(PerpetualContractFragment.this)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.color_popup_contract_tips_agreement) );
            }
        };
        // The two spans split the joined text at tempStr.length(). For example, lengths 10 and 6
        // give link ranges [0,10) and [10,16). Exclusive-exclusive means text added at either edge
        // is not pulled into a link.
        builder.setSpan(spn, 0, tempStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(spn2, tempStr.length(), (tempStr + tempStr2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descText.setText(builder);
        // ClickableSpan only receives taps when LinkMovementMethod is set on the TextView.
        descText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tapped link from showing a tinted background.
        descText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming records the risk notice as accepted for the current account id, so
                // the flag is kept per user and not per device.
                PerpetualContractFragment.getRiskRemindPopup(PerpetualContractFragment.this).show();
                String userId = RxCacheUtil.Companion.getInstanceLazy().getAccount();
                SharedPreferenceInstance.Companion.getInstanceLazy().setContractRisk(userId, true);
            }
        });
    }

    public static void onStorageChanged(PerpetualContractFragment pcf, UserStorage userStorage) {
        pcf.refreshStorageInfo(userStorage);
    }

    public static void showPositionInfo(PerpetualContractFragment pcf, String symbol, String type, String price, String volume) {
        pcf.placeStopOrder(symbol, type, price, volume);
    }

    /**
     * The event is dispatched by action name, and the payload type is checked before casting.
     * Unknown actions and mismatched payloads are ignored. Returns null as the Kotlin callback
     * result.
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
     * Both unit choices clear the typed amount, zero the available balance and the slider, and
     * swap the hint before refreshing. This keeps an amount entered in one unit from being read in
     * the other. Cancel leaves everything unchanged.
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
                                SmartSpUtil.saveContractUnitUsdt(true);
                                // The unit label is set to USDT straight away, before the account
                                // data refresh.
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.unitText.setText("USDT");
                                PerpetualContractFragment.setAvailableBalance(PerpetualContractFragment.this, 0.0);
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.amountSeekBar.setProgress(0.0F);
                                // This check runs after the unit has been saved as USDT just
                                // above.
                                if (!SmartSpUtil.getContractUnitUsdtNoRemind() && !SmartSpUtil.isContractUnitUsdt()) {
                                    new XPopup.Builder(PerpetualContractFragment.getHostContext(PerpetualContractFragment.this))
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .asCustom(new ContractUnitUsdtTipsPopupView(PerpetualContractFragment.getAppContext(PerpetualContractFragment.this))
                                                    .setType(PerpetualContractFragment.getContractType(PerpetualContractFragment.this))).show();
                                }
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.costInput.setHint(getResources().getString(R.string.et_hint_cost_value));
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.costInput.setText("");
                                PerpetualContractFragment.refreshAmountInputs(PerpetualContractFragment.this);
                                PerpetualContractFragment.refreshAccountInfo3(PerpetualContractFragment.this);

                            }

                            @Override
                            public void onQuantityClick() {
                                // Quantity mode shows the coin symbol as the unit, where cost mode
                                // shows "USDT".
                                SmartSpUtil.saveContractUnitUsdt(false);
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.unitText.setText(symbol);
                                PerpetualContractFragment.setAvailableBalance(PerpetualContractFragment.this, 0.0);
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.amountSeekBar.setProgress(0.0F);
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.costInput.setHint(getResources().getString(R.string.buy_amount1));
                                PerpetualContractFragment.getBinding(PerpetualContractFragment.this).operateLayout.costInput.setText("");
                                PerpetualContractFragment.refreshAmountInputs(PerpetualContractFragment.this);
                                PerpetualContractFragment.refreshAccountInfo3(PerpetualContractFragment.this);
                            }

                            @Override
                            public void onCancel() {

                            }
                        })).show();
    }

    public static void onAccountStorageChanged(PerpetualContractFragment pcf, UserStorage userStorage) {
        pcf.sharePosition(userStorage);
    }

    public static void refreshPositionList(PerpetualContractFragment pcf) {
        pcf.loadPositionList2();
    }

    /**
     * After the text is replaced, the cursor moves to the end. An empty field puts it at 0.
     * Returns null to fit a Kotlin Unit callback.
     */
    private Unit setPriceInput(String ticker) {
        binding.operateLayout.priceInput.setText(ticker);
        Editable editable = binding.operateLayout.priceInput.getText();
        binding.operateLayout.priceInput.setSelection(ObjectUtils.isNotEmpty(editable) ? editable.length() : 0);
        return null;
    }

}
