package io.orange.exchange.module.main.contract;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jalnedor.common.data.bean.request.AddCollectCoinInfo;
import com.jalnedor.common.data.bean.request.CloseAllFullFollowOrderRequest;
import com.jalnedor.common.data.bean.request.CollectCoinInfo;
import com.jalnedor.common.data.bean.request.RemoveCollectCoinInfo;
import com.jalnedor.common.data.bean.response.SocketCoinInfo;
import com.jalnedor.common.data.bean.response.SocketContractAccount;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.ApiFunc1;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.databinding.FragmentPerpetualContractBinding;
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup;
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup;
import io.orange.exchange.mvp.dialog.popup.UnwindOrderConfirmPopup;
import io.orange.exchange.mvp.entity.request.BaseSymbolVO;
import io.orange.exchange.mvp.entity.request.PlanOrderNum;
import io.orange.exchange.mvp.entity.response.MainCoin;
import io.orange.exchange.mvp.entity.response.RiskForCalculator;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.HomeApi;
import io.orange.exchange.mvp.ui.main.market.CollectType;
import io.orange.exchange.utils.RxUtils;
import io.orange.exchange.websocket.response.SocketUserStorage;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.widget.QuickPopup;

/**
 * 合约
 */
public class PerpetualContractFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    private FragmentPerpetualContractBinding binding = null;
    private ArrayList<String> choices = new ArrayList<>();
    /**
     * These hold the take-profit and stop-loss text captured by the last submitOrder call.
     */
    private String inputText = "";
    private String quantityInput = "";
    private List<String> leverageOptions = new ArrayList<>(); //杠杆倍数列表
    private ArrayList<UserStorage> positions = new ArrayList<>(); //持仓列表
    public String symbol = ""; //商种名称
    private String direction = "RISE"; //开仓方向
    private int contractType = 0; //合约类型：0-全仓、1-逐仓

    private RiskForCalculator riskCalculator;
    private HomeApi homeApi;
    private ContractApi contractApi;
    private ArrayList<MainCoin> mainCoins = new ArrayList<>();
    private ClosePositionPopup closePositionPopup;
    private StopProfitLossPopup stopProfitLossPopup;
    private AddPositionPopup addPositionPopup;
    private UnwindOrderConfirmPopup unwindConfirmPopup;
    private ContractOrderRecordAdapter orderRecordAdapter;
    private AppComponent appComponent;
    /**
     * Index of the position whose data the open popups follow on each socket push.
     */
    private int loadCount = 0;
    private int tabIndex = 0;
    private int orderType = 0; //下单类型：0-市价单、1-限价单、2-预估单
    private int leverageIndex = 0; //杠杆倍数index

    private SocketContractAccount.TickerBean ticker;  //合约账户信息
    private String currentSymbol;
    /**
     * Gates updatePosition: socket position pushes are dropped while this is false.
     */
    private boolean isOneKeyMode = false;
    private QuickPopup orderPopup;

    private List<String> assetTypes = new ArrayList<>();

    private HandicapListHelper handicapHelper = null;

    private void toggleCollect(SocketCoinInfo.TickerBean ticker) {
        Observable observable;
        // colFlag "1" marks a symbol as already collected, so it is removed by colId. Otherwise it
        // is added.
        if ("1".equals(ticker.colFlag)) {
            List<String> idList = new ArrayList<>();
            idList.add(ticker.colId);
            RemoveCollectCoinInfo info = new RemoveCollectCoinInfo();
            info.ids = idList;
            observable = contractApi.cancelCollectCoin(info);
        } else {
            List<CollectCoinInfo> infos = new ArrayList<>();
            // The symbol is upper-cased and "_USDT" is removed to get the base coin. For example,
            // "btc_usdt" gives "BTC", with USDT passed as the quote.
            String data = ticker.symbol.toUpperCase();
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
                        triggerCollectRefresh(PerpetualContractFragment.this);
                    }
                });
    }

    private void closeAllPositions() {
        Observable observable;
        // The account kind is checked first. Simulation and full-follow accounts close everything
        // regardless of contractType.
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
                        // The position list is reloaded only when the positions tab is the one
                        // showing.
                        if (getTabIndex(PerpetualContractFragment.this) == 0) {
                            refreshPositionList(PerpetualContractFragment.this);
                        }
                        showMessage(getString(R.string.unwind_suc));
                        setContractReady(PerpetualContractFragment.this, false);
                    }
                });
    }

    private void refreshHandicap() {
        if (handicapHelper != null) {
            // The bid switch counts only while it is visible. A hidden switch is treated as
            // unselected.
            boolean bidChecked = binding.layoutOrder.handicapSwitch.getVisibility() == View.VISIBLE
                    && binding.layoutOrder.handicapSwitch.isSelected();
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

    private void stepPriceInput(EditText priceEdit, String priceLength, boolean increase) {
        Editable priceString = priceEdit.getText();
        // Without a precision the buttons do nothing.
        if (ObjectUtils.isNotEmpty(priceLength)) {
            int lengthNum = Integer.parseInt(priceLength);
            // One step is one unit of the last decimal place: precision 2 gives 0.01 and precision
            // 0 gives 1.
            double step = Math.pow(0.1, lengthNum);

            // An empty field counts as 0, so the first increase writes just the step, for example
            // "0.01".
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

            // A decrease below zero is clamped to "0" instead of showing a negative price.
            if (result < 0) {
                priceEdit.setText("0");
            } else {
                // Going through String.valueOf and then rounding to the coin's decimals removes
                // double noise. For example, "1.2" with precision 2 steps up to 1.21, not
                // 1.2100000000000002. stripTrailingZeros turns "1.50" into "1.5", and
                // toPlainString keeps whole numbers out of exponent form.
                BigDecimal resultDecimal = new BigDecimal(String.valueOf(result))
                        .setScale(lengthNum, RoundingMode.HALF_UP)
                        .stripTrailingZeros();
                priceEdit.setText(resultDecimal.toPlainString());
            }
        }
    }

    private void cancelAllLimitOrders() {
        Observable observable;
        // The same account-kind precedence as closing positions applies here.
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
                        // Order buttons are refreshed only when the open-orders tab is showing.
                        if (getTabIndex(PerpetualContractFragment.this) == 1) {
                            refreshOrderButtons(PerpetualContractFragment.this);
                        }
                        showMessage(getString(R.string.withdraw_scuc));
                        setContractReady(PerpetualContractFragment.this, false);
                    }
                });
    }

    private void loadLeverageOptions() {
        leverageOptions.clear();
        String leverageText = SmartSpUtil.getMultipleLeverage(symbol);
        // The stored symbol is compared with the coin symbol in upper case, so symbol must already
        // be upper case to match. Only the first matching coin is used.
        for (MainCoin coin : mainCoins) {
            if (symbol.contentEquals(coin.getSymbol().toUpperCase())) {
                String[] splits = coin.getLeverage().split(",");
                for (int i = 0; i < splits.length; i++) {
                    String tempString = splits[i] + "X";
                    leverageOptions.add(tempString);
                    // A saved leverage that matches an option selects it and sets the label. A
                    // saved value that matches nothing leaves leverageIndex at its previous value
                    // and the label unchanged.
                    if (tempString.equals(leverageText)) {
                        leverageIndex = i;
                        binding.layoutOrder.tvLeverage.setText(tempString);
                    }
                }
                break;
            }
        }


        if (ObjectUtils.isNotEmpty(leverageOptions)) {
            // With nothing saved, the last option in the list is chosen and saved for this symbol,
            // so the next load matches it.
            if (ObjectUtils.isEmpty(leverageText)) {
                leverageIndex = leverageOptions.size() - 1;
                leverageText = leverageOptions.get(leverageIndex);
                binding.layoutOrder.tvLeverage.setText(leverageText);
                SmartSpUtil.saveMultipleLeverage(symbol, leverageText);
            }
        } else {
            // No options for this symbol clears the label. Amount calculation then returns 0 until
            // options exist.
            binding.layoutOrder.tvLeverage.setText("");
        }
    }

    public static void setOrderMode(PerpetualContractFragment perpetualContractFragment, int i) {
        perpetualContractFragment.rebindSocketTopics(i);
    }

    public static Context getAppContext2(PerpetualContractFragment perpetualContractFragment) {
        return perpetualContractFragment.mContext;
    }

    private double calculateAmount(double q, double orderPrice) {
        int leverageNum;
        double margin;
        try {
            //杠杆倍数
            String leverageText = binding.layoutOrder.tvLeverage.getText().toString().replace("X", "");
            // An empty leverage label, which loadLeverageOptions sets when the symbol has no
            // options, fails to parse here. The catch below then makes the method return 0.
            leverageNum = Integer.parseInt(leverageText);

            double tempFeeRate = 0;
            if (riskCalculator != null) {
                // Market and plan orders use the taker rate and limit orders use the maker rate.
                // Without a risk calculator the fee part is 0, so only 1/N remains.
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
                Editable valS = binding.layoutOrder.etPrice.getText();
                if (ObjectUtils.isNotEmpty(valS)) {
                    orderPrice = Double.parseDouble(valS.toString()); //以预估价格为准
                }
            }

            // The leverage share 1/N is added onto the fee rate, so the divisor covers both. With
            // leverage 0 this is Infinity rather than an exception, and the result then comes out
            // as 0.
            feeRate += 1.0 / leverageNum;
            //实际保证金=q / (aP * (1/N + F)）
            if (orderPrice == 0) {
                return 0;
            }
            // Quantity to margin: q / (price * (1/N + F)). For example, q = 1000, price = 50, N =
            // 10 and F = 0.0005 give 1000 / (50 * 0.1005) ≈ 199.0. A zero price returns 0 before
            // dividing.
            margin = q / (orderPrice * feeRate);
            return margin;
        } catch (Exception ex) {
        }

        return 0;
    }


    private void cancelAllPlanOrders() {
        Observable observable;
        // Plan orders use the same account-kind precedence, without resetting the input state.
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
                        // Trading is disabled again only when the plan-orders tab is showing.
                        if (getTabIndex(PerpetualContractFragment.this) == 2) {
                            setTradeEnabled(PerpetualContractFragment.this, false);
                        }
                        showMessage(getString(R.string.withdraw_scuc));
                    }
                });

    }


    private void updatePosition(SocketUserStorage storage) {
        try {
            // Socket position pushes are ignored unless one-key mode is on.
            if (!(ObjectUtils.isNotEmpty(storage) && isOneKeyMode)) {
                return;
            }

            String channel = storage.getChannel();

            // Only pushes on the channel of the current account kind are handled: cross and
            // isolated by contractType, and simulation and full-follow by the stored account type.
            if (contractType == 0 && channel.contains("market.usdt.cfd_position") ||
                    (contractType == 1 && channel.contains("cfd_fixed_position")) ||
                    (SmartSpUtil.getAccountTypeIsSimulation() && channel.contains("market.usdt.mn_cfd_position")) ||
                    (SmartSpUtil.getAccountTypeIsFullFollow() && channel.contains("market.usdt.cfd_follow_position"))) {

                ArrayList<UserStorage> userStorages = storage.getData();
                ArrayList<UserStorage> userStoragesT = storage.getTicker();

                if (storage.getTicker() == null && storage.getData() == null) {
                    binding.layoutRecordTabs.tvPositionCount.setText(getString(R.string.storage_size, 0));
                } else {

                    if (tabIndex == 0) {

                        // The data list takes precedence. The ticker list is used only when data
                        // is null.
                        positions = userStorages == null ? userStoragesT : userStorages;
                        binding.layoutRecordTabs.tvPositionCount.setText(getString(R.string.storage_size, positions.size()));

                        if (positions.isEmpty() && contractType == 1 && !SmartSpUtil.getAccountTypeIsSimulation()) {
                            binding.tvMarginFee.setText("--");
                        }

                        for (UserStorage u : positions) {
                            if (contractType != 1) {
                                // In non-isolated mode every position gets the shown margin fee,
                                // with the "--" placeholder sent as "0.0".
                                String fee = binding.tvMarginFee.getText().toString();
                                if ("--".equals(fee)) {
                                    fee = "0.0";
                                }
                                u.setBzjfee(fee);
                            }

                            if (riskCalculator != null) {
                                // Cross and simulation accounts share one warning risk rate, and
                                // isolated real accounts use the fixed one.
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

                        orderRecordAdapter.setNewData(positions);

                        // loadCount selects which position the open popups follow. When it is out
                        // of range, the popups are not refreshed.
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
                                    TextView tvPrice = (TextView) orderPopup.findViewById(R.id.tvClosePrice);
                                    TextView tvEarning = (TextView) orderPopup.findViewById(com.mix.app.R.id.tvEarning);
                                    tvPrice.setText(MoneyUtils.splitMoneyByCoin(temp.getCurrentPrice(), temp.getCfdCurrency()));
                                    if (ObjectUtils.isEmpty(temp.getProfitAndLoss())) {
                                        // Without a profit value the earnings text keeps its last
                                        // color and value.
                                        return;
                                    }
                                    String profitAndLoss = temp.profitAndLoss;
                                    // With the green-up setting a non-negative profit is green and
                                    // a loss is red. Otherwise the colors are swapped.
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
                                            double d = 0.0;
                                            if (deposit != 0) {
                                                // Profit rate = profit * 100 / deposit. For example,
                                                // a profit of 5 on a deposit of 50 shows "+10%". A
                                                // zero deposit shows 0 instead of dividing.
                                                d = profit * 100 / deposit;
                                            }
                                            String text = MoneyUtils.splitMoney(d);
                                            // A "+" is added only when the formatted value carries
                                            // no minus sign.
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
            // Any failure while handling a push is logged and dropped, which can leave the list or
            // popups partly updated.
            ex.printStackTrace();
        }
    }

    public static void refreshCoinInfo(PerpetualContractFragment perpetualContractFragment) {
        perpetualContractFragment.loadCoinList();
    }

    public static Context getAgreementUrlContext(PerpetualContractFragment perpetualContractFragment) {
        return perpetualContractFragment.mContext;
    }

    private void checkOrderInput() {
        String amountText = binding.layoutOrder.etAmount.getText().toString(); //下单数量
        ticker.getTotalAsset(); //总资产

        String levText = binding.layoutOrder.tvLeverage.getText().toString().replace("X", ""); //杠杆倍数
        Integer.parseInt(levText);

        String price = getPriceText();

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

        Editable text = binding.layoutOrder.etAmount.getText();  //数量
        if (ObjectUtils.isEmpty(text) || ObjectUtils.isEmpty(text.toString())) {
            ToastUtils.showShort(getString(R.string.please_order_amount));
            return;
        }

        String amount = text.toString();
        try {
            double amountD = Double.parseDouble(amount);
            if (amountD <= 0) {
                ToastUtils.showShort(getString(R.string.please_order_amount));
                return;
            }
        } catch (Exception ex) {
            return;
        }

        // A stale leverage index reloads the options and stops here, so the user has to submit
        // again.
        if (leverageOptions.size() <= leverageIndex) {
            loadLeverageOptions();
            return;
        }

        // The "X" suffix is stripped so only the bare multiplier is sent.
        String leverage = leverageOptions.get(leverageIndex).replace("X", ""); //杠杆倍数

        // Plan orders need a positive trigger price. Their take-profit and stop-loss fields are
        // not checked in this branch.
        if (orderType == 2) {
            //预估单逻辑
            Editable planEdit = binding.layoutOrder.etPrice.getText();  //预估价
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

            // When confirmation is enabled, the popup receives the same values that would
            // otherwise be placed directly.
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

            inputEdit = binding.layoutOrder.etTakeProfit.getText();
            quantityEdit = binding.layoutOrder.etStopLoss.getText();
            Editable priceEdit = binding.layoutOrder.etPrice.getText();

            // Only limit orders require a price here. For market orders orderPrice stays "".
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

            // A number that fails to parse in this block ends the checks without a toast, and the
            // order still goes on to confirmation or placement below.
            try {
                //当前价格
                double nowPrice = Double.parseDouble(binding.layoutTicker.tvLastPrice.getText().toString());

                // Take-profit and stop-loss are checked against the limit price for limit orders
                // and against the last traded price otherwise. For RISE, take-profit must be
                // strictly above and stop-loss strictly below, and for the other direction it is
                // reversed. Empty fields skip their check.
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


            if (SmartSpUtil.getIsNeedConfirmOrder()) {
                showOrderConfirmPopup(contractType, direction, leverage, amount, orderType, orderPrice);
            } else {
                placeOrder(amount, leverage, orderPrice);
            }
        }
    }


}
