package io.orange.exchange.module.main.contract;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.jalnedor.common.data.bean.response.SocketCoinInfo;
import com.jalnedor.common.data.bean.response.SocketContractAccount;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.databinding.FragmentPerpetualContractBinding;
import io.orange.exchange.manager.SocketMsgManager;
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup;
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup;
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup;
import io.orange.exchange.mvp.dialog.popup.MultiOptionsBottomPopup;
import io.orange.exchange.mvp.dialog.popup.OrderConfirmPopup;
import io.orange.exchange.mvp.dialog.popup.UnwindOrderConfirmPopup;
import io.orange.exchange.mvp.entity.response.RiskForCalculator;
import io.orange.exchange.mvp.entity.response.StopPopZip;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.HomeApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.ui.mine.FeeRatesActivity;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.RxUtils;
import io.orange.exchange.utils.SharedPreferenceInstance;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * Perpetual contract trading screen. It holds the order form, the header figures, the order tabs
 * and several confirm popups for one symbol at a time. Static methods below forward to private
 * members so callers holding only a fragment reference can reach them.
 */
public class PerpetualContractFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    private FragmentPerpetualContractBinding binding = null;
    private UserInfo userInfo;

    private MineApi mineApi;

    private HomeApi homeApi;

    private ContractApi contractApi;

    private AppComponent appComponent;


    private String currentSymbol;

    private QuickPopup confirmPopup;


    private ContractOrderRecordAdapter orderRecordAdapter;
    private LinearLayoutManager layoutManager;


    private double availableBalance = 0d;
    private double amount = 0d;
    private List<String> leverageOptions = new ArrayList<>();

    private CoinListDrawerPopup coinListPopup;

    public String symbol = "";
    /**
     * Leverage text used before a value is picked or restored.
     */
    private String leverage = "100";
    /**
     * In subscribeContractSockets, 1 selects the fixed balance and position channels; any other
     * value selects the plain ones.
     */
    private int contractType = 0;


    private ArrayList<SocketCoinInfo.TickerBean> tickerList = new ArrayList<>();
    private SocketContractAccount.TickerBean ticker;
    private QuickPopup quickPopup;
    /**
     * Selected order tab: 0 is the initial tab, 1 is set by showRecallMode and 2 by
     * showCloseAllMode. The one-key popup words and refreshes by this value.
     */
    private int tabIndex = 0;
    private boolean autoRefresh = false;

    private List<String> orderTypes = new ArrayList<>();
    /**
     * Index into orderTypes. 0 hides the price input, 1 is a limit order with a price, and 2 is a
     * plan order with a trigger price. It must stay inside orderTypes or refreshOrderTypeUi
     * throws.
     */
    private int orderTypeIndex = 0;
    /**
     * Index into leverageOptions. It is passed back to the picker as the preselected row.
     */
    private int leverageIndex = 0;
    private boolean isOneKeyMode = false;
    private List<String> assetTypes = new ArrayList<>();


    private ClosePositionPopup closePositionPopup;
    private StopProfitLossPopup stopProfitLossPopup;
    private UnwindOrderConfirmPopup unwindConfirmPopup;
    private AddPositionPopup addPositionPopup;
    private boolean isRefreshing = false;
    private boolean firstResume = true;
    private HandicapListHelper handicapListHelper = null;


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
        // The fee level shown in the header is put into the description text, so the popup repeats
        // whatever the header currently shows.
        tvDesc.setText(getString(R.string.feelevel_desc, binding.header.tvFeeLevel.getText().toString()));

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens the fee rate screen for the current contract type and symbol, then closes
                // the popup.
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

    public static void handlePositionMessage(PerpetualContractFragment fragment, String s) {
        fragment.handlePositionMessage(s);
    }

    public static void loadPositionList(PerpetualContractFragment fragment) {
        fragment.loadPositionList();
    }


    /**
     * All three displays are recomputed from the same buy/sell pair, so they stay consistent for
     * one price tick.
     */
    private Unit onPriceUpdated(Double buy, Double sell) {
        updateCostAmounts(buy, sell);
        updateLiquidationDisplay(buy, sell);
        updateMarginDisplay(buy, sell);
        return null;
    }

    private void showRecallMode() {
        tabIndex = 1;
        binding.orderTabs.positionIndicator.setVisibility(View.INVISIBLE);
        binding.orderTabs.orderIndicator.setVisibility(View.VISIBLE);
        binding.orderTabs.planIndicator.setVisibility(View.INVISIBLE);
        binding.orderTabs.positionTab.setSelected(false);
        binding.orderTabs.orderTab.setSelected(true);
        binding.orderTabs.planTab.setSelected(false);
        loadPositionList();
        binding.orderTabs.tvOneKeyAction.setText(getString(R.string.one_key_recall));
    }

    public static void handleAccountMessage(PerpetualContractFragment fragment, String s) {
        fragment.handleAccountMessage(s);
    }

    public static void showAddPositionPopup(PerpetualContractFragment fragment, UserStorage storage) {
        fragment.showAddPositionPopup(storage);
    }

    /**
     * Combiner for the zip in loadStopPopData. The throws clause matches RxJava's
     * BiFunction.apply.
     */
    private static StopPopZip buildStopPopZip(List list, RiskForCalculator calculator) throws Exception {
        return new StopPopZip(list, calculator);
    }

    private void showLimitOrderPopup() {
        QuickPopup popup = QuickPopupBuilder.with(requireContext()).contentView(R.layout.popup_limit_order)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER)).show();
        TextView sure = popup.findViewById(com.mix.app.R.id.tvSure);
        TextView title = popup.findViewById(com.mix.app.R.id.tvTitle);
        CheckBox cbRemind = popup.findViewById(R.id.cbRemind);

        title.setText(getString(R.string.limie_hang_order));

        // The flag is saved per account as soon as the box changes, not on confirm.
        // showOrderTypePicker shows this popup only while the flag is false, so ticking it stops
        // the reminder for that account, and unticking it brings the reminder back.
        cbRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean flag = isChecked;

                String accountId = RxCacheUtil.Companion.getInstanceLazy().getAccount();
                SharedPreferenceInstance.Companion.getInstanceLazy().saveFlag(accountId, flag);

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

    public static void setTradeEnabled(PerpetualContractFragment fragment, boolean enabled) {
        fragment.setTradeEnabled(enabled);
    }

    /**
     * The old selection is cleared before the switch so it is not applied to the new symbol.
     */
    private Unit onCoinSelected(View view, String symbol, Integer pos) {
        clearSelection();
        switchCoin(symbol);

        return null;
    }

    private void updateOperatePanel(boolean isBuyPosVisible, boolean isBuySelected) {
        // Hiding the side switch and both tabs needs both flags set. With one flag set, the tabs
        // stay visible.
        binding.operate.sideSwitchLayout.setVisibility(isBuyPosVisible && isBuySelected ? View.GONE : View.VISIBLE);
        binding.operate.buyTab.setVisibility(isBuyPosVisible && isBuySelected ? View.GONE : View.VISIBLE);
        binding.operate.sellTab.setVisibility(isBuyPosVisible && isBuySelected ? View.GONE : View.VISIBLE);
        // The buy and sell groups follow their own flag, so both, one or neither group can be
        // visible.
        binding.operate.buyTab.setSelected(isBuyPosVisible);

        binding.operate.buyPrice.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);
        binding.operate.buyAmount.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);
        binding.operate.buyLimitInput.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);
        binding.operate.buyLimitPrice.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);
        binding.operate.buyPosition.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);
        binding.operate.buyInfo.setVisibility(isBuyPosVisible ? View.VISIBLE : View.GONE);

        binding.operate.sellTab.setSelected(isBuySelected);

        binding.operate.sellPrice.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
        binding.operate.sellAmount.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
        binding.operate.sellLimitInput.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
        binding.operate.sellLimitPrice.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
        binding.operate.sellPosition.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
        binding.operate.sellInfo.setVisibility(isBuySelected ? View.VISIBLE : View.GONE);
    }

    public static ClosePositionPopup getClosePositionPopup(PerpetualContractFragment fragment) {
        return fragment.closePositionPopup;
    }

    public static QuickPopup getConfirmPopup(PerpetualContractFragment fragment) {
        return fragment.confirmPopup;
    }

    private Unit onTickerChanged(SocketCoinInfo.TickerBean ticker) {
        toggleCollect(ticker);

        return null;

    }

    private void showFundingRatePopup() {
        QuickPopup popup;
        String rateAndCountdown = binding.header.tvFundingRate.getText().toString();
        // The header shows "--" or nothing when there is no funding data; no popup is built in
        // that case.
        if (ObjectUtils.isEmpty(rateAndCountdown) || "--".equals(rateAndCountdown)) {
            return;
        }
        // Kept in confirmPopup so the static getter and the button below can reach it. The button
        // closes whatever confirmPopup holds when it is tapped.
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
            // Expected text is "rate% / countdown". For example, "0.01% / 02:30:00" gives rate
            // 0.01 and time "02:30:00". Without a "/" the time is empty.
            String[] split = rateAndCountdown.split("/");

            String rateRaw = split[0].trim().replace("%", "");
            String timeRaw = split.length > 1 ? split[1].trim() : "";
            double rate = Double.parseDouble(rateRaw);


            // A zero rate uses the same text as a positive rate.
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
        fragment.showClosePositionPopup(storage);
    }

    public static void loadAccountInfo(PerpetualContractFragment fragment) {
        fragment.loadAccountInfo();
    }

    private void sendCloseOrder(UserStorage order, String amount, String price, String tip, boolean isPlan) {

        placeStopOrder(order.getOrderNo(), amount, price, tip);
    }

    private void showLeveragePicker() {
        PerpetualContractFragment fragment = this;
        // Touches outside the popup and the back key do not close it.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .enableDrag(false).asCustom(new MultiOptionsBottomPopup(mContext).setItems(leverageOptions).setSelectedIndex(leverageIndex).setOnItemClickListener(new MultiOptionsBottomPopup.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        fragment.leverageIndex = position;
                        // The choice is saved per symbol before the label is updated, so the
                        // stored leverage and the shown leverage agree.
                        String currentLeverage = (String) getItemList(fragment).get(position);
                        SmartSpUtil.saveMultipleLeverage(fragment.symbol, currentLeverage);
                        getBinding(fragment).operate.tvLeverage.setText(currentLeverage);
                    }
                }))
                .show();
    }

    public static void showUnwindConfirmPopup(PerpetualContractFragment fragment, UserStorage storage) {
        fragment.showUnwindConfirmPopup(storage);
    }

    public static HandicapListHelper getHandicapListHelper(PerpetualContractFragment fragment) {
        return fragment.handicapListHelper;
    }


    private void placeOrderFromStorage(UserStorage order) {
        // Closes using the full amount stored in the order.
        closePosition(order.getOrderNo(), order.getAmount());
    }

    private void showOneKeyUnwindPopup() {
        QuickPopup popup = QuickPopupBuilder.with(requireContext()).contentView(R.layout.popup_one_key_unwind_new)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER)).show();
        TextView submit = popup.findViewById(R.id.tv_cancel);
        TextView cancel = popup.findViewById(R.id.tv_sure);
        TextView tvTitleType = popup.findViewById(R.id.tvTitleType);

        TextView tvRemind1 = popup.findViewById(com.mix.app.R.id.tvRemind1);

        // Wording depends on the tab: 0 closes all positions, 1 recalls open orders, and any other
        // value (2) closes all plan orders.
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
                // Refresh matches the tab the popup was opened from: 2, then 1, then everything
                // else.
                if (getTabIndex(PerpetualContractFragment.this) == 2) {
                    refreshAccountView(PerpetualContractFragment.this);
                } else {
                    if (getTabIndex(PerpetualContractFragment.this) == 1) {
                        refreshStatusText(PerpetualContractFragment.this);
                    } else {
                        refreshOrderData(PerpetualContractFragment.this);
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

    private void loadStopPopData(String symbol, String currentPrice) {
        // Zip waits for both the stop records and the risk data. If either request fails, the
        // error handler receives it and nothing is shown.
        Observable.zip(
                contractApi.listStopLoseAndProfit(getContractType(), symbol, 1, 10).map(new ApiFunc<>()).subscribeOn(Schedulers.io()),
                contractApi.getUserRiskByPath(getContractType(), "USDT", currentPrice).map(new ApiFunc<>()).subscribeOn(Schedulers.io()),
                PerpetualContractFragment::buildStopPopZip
        ).compose(RxUtils.applySchedulers(PerpetualContractFragment.this, false))
                .subscribe(new ErrorHandleSubscriber<StopPopZip>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(StopPopZip data) {
                        // The response may arrive after the popup is closed. It is applied only
                        // while that popup is still showing, and only when both parts are
                        // non-null.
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

    private void showOrderConfirmPopup(
            int side,
            String priceText,
            String qty,
            String pushPrice,
            int orderType,
            String leverageRaw) {

        // Destroyed on dismiss, so each confirmation builds a new popup with fresh data.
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
                                // Order type 2 goes to the plan order call. Every other type goes
                                // to the normal order call. Both send pushPrice; priceText is only
                                // displayed.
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

    private void refreshOrderTypeUi() {
        binding.operate.tvOrderType.setText(orderTypes.get(orderTypeIndex));
        // Index 1 asks for a price, and every other shown case (2) asks for a trigger price.
        binding.operate.etPrice.setHint(orderTypeIndex == 1 ? R.string.string_price : R.string.string_trigger_price);
        binding.operate.etPrice.setVisibility(orderTypeIndex == 0 ? View.GONE : View.VISIBLE);

        binding.operate.priceLabel.setVisibility(orderTypeIndex == 0 ? View.GONE : View.VISIBLE);
        binding.operate.priceUnit.setVisibility(orderTypeIndex == 0 ? View.GONE : View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = binding.operate.leverageLayout.getLayoutParams();
        // Only plan orders get a fixed leverage width. Index 1 hides the leverage row entirely.
        if (orderTypeIndex == 2) {
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.contract_level_width);
        } else {
            layoutParams.width = 0;
        }
        binding.operate.leverageLayout.setVisibility(orderTypeIndex == 1 ? View.GONE : View.VISIBLE);
        binding.operate.leverageLayout.setLayoutParams(layoutParams);

        binding.operate.stopProfitLossLabel.setVisibility(orderTypeIndex == 2 ? View.GONE : View.VISIBLE);
        binding.operate.stopProfitLossSwitch.setVisibility(orderTypeIndex == 2 ? View.GONE : View.VISIBLE);
        // The stop profit and stop loss inputs appear only when the switch is selected and the
        // order is not a plan order.
        binding.operate.stopProfitInput.setVisibility(orderTypeIndex == 2 || !binding.operate.stopProfitLossSwitch.isSelected() ? View.GONE : View.VISIBLE);
        binding.operate.stopLossInput.setVisibility(orderTypeIndex == 2 || !binding.operate.stopProfitLossSwitch.isSelected() ? View.GONE : View.VISIBLE);

        refreshHandicap();


    }

    public static void refreshContractInfo(PerpetualContractFragment fragment) {
        fragment.refreshContractInfo();
    }

    public static void refreshOrderTypeUi(PerpetualContractFragment fragment) {
        fragment.refreshOrderTypeUi();
    }

    public static PerpetualContractFragment newInstance() {
        return new PerpetualContractFragment();
    }

    private void showOrderTypePicker() {
        PerpetualContractFragment fragment = this;
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .enableDrag(false).asCustom(new MultiOptionsBottomPopup(mContext).setItems(orderTypes).setSelectedIndex(orderTypeIndex).setOnItemClickListener(new MultiOptionsBottomPopup.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        fragment.orderTypeIndex = position;
                        // The amount, amount inputs and slider are reset before the type UI
                        // changes, so an amount entered for the previous type does not carry over.
                        getBinding(fragment).operate.etAmount.setText("");
                        refreshAmountInputs(fragment);
                        getBinding(fragment).operate.amountSeekBar.setProgress(0.0F);
                        refreshOrderTypeUi();

                        // A limit order starts from the last price in the header, and the limit
                        // reminder appears unless this account has turned it off.
                        if (fragment.orderTypeIndex == 1) {
                            // Limit order: prefill the price with the current price
                            String priceText = getBinding(fragment).header.tvLastPrice.getText().toString();
                            getBinding(fragment).operate.etPrice.setText(priceText);
                            String accountId = RxCacheUtil.Companion.getInstanceLazy().getAccount();

                            boolean flag = SharedPreferenceInstance.Companion.getInstanceLazy().getFlag(accountId);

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

    private void subscribeContractSockets() {
        // Account modes are checked in order: simulation first, then full follow. Each one returns
        // early, so contractType only picks the channel pair for the other accounts.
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

        if (this.contractType == 1) {
            SocketMsgManager.unsubscribeCfdFixedBalance("");
            SocketMsgManager.unsubscribeCfdFixedPosition("");
        } else {
            SocketMsgManager.unsubscribeCfdBalance("");
            SocketMsgManager.unsubscribeCfdPosition("");
        }

    }

    private void showCloseAllMode() {
        tabIndex = 2;
        binding.orderTabs.positionIndicator.setVisibility(View.INVISIBLE);
        binding.orderTabs.orderIndicator.setVisibility(View.INVISIBLE);
        binding.orderTabs.planIndicator.setVisibility(View.VISIBLE);
        binding.orderTabs.positionTab.setSelected(false);
        binding.orderTabs.orderTab.setSelected(false);
        binding.orderTabs.planTab.setSelected(true);
        // Trading is enabled again on this tab regardless of its previous state.
        setTradeEnabled(true);
        // This tab uses the same one-key label as the recall tab. The popup text still differs by
        // tabIndex.
        binding.orderTabs.tvOneKeyAction.setText(getString(R.string.one_key_recall));
    }

    public static void switchCoin(PerpetualContractFragment fragment, String symbol) {
        fragment.switchCoin(symbol);
    }

    public static int setLeverageIndex(PerpetualContractFragment fragment, int index) {
        fragment.leverageIndex = index;
        return index;
    }

}
