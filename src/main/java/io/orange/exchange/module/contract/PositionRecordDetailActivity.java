/*
 * Shows the details of one open contract position passed in through the launching Intent, and
 * pages through that position's trade records in a list below. parseIntent reads the extras, binds
 * the position into the header views, requests the first page of records and picks a push channel
 * from the account type. onResume subscribes to that channel and onPause unsubscribes. Pushed
 * position updates arrive as bus events; they are matched by order number and replace the shown
 * position before the header is rebound. pageNum is shared by pull-to-refresh, load-more and the
 * request callbacks, and each callback drops a reply for a page that is no longer current.
 */
package io.orange.exchange.module.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalnedor.common.data.bean.request.ContractTradeRecordRequest;
import com.jalnedor.common.data.bean.response.ContractTradeRecordInfo;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExActivity;
import io.orange.exchange.manager.BusEvent;
import io.orange.exchange.manager.RxBusUtils;
import io.orange.exchange.manager.SocketMsgManager;
import io.orange.exchange.mvp.adapter.PositionRecordDetailAdapter;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt;
import io.orange.exchange.utils.RxUtils;
import io.orange.exchange.websocket.response.SocketUserStorage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 持仓记录详情
 */
public class PositionRecordDetailActivity extends BoxExActivity<IPresenter> implements View.OnClickListener {

    private RecyclerView tradeRecordList;

    private PositionRecordDetailAdapter adapter;
    private AppComponent appComponent;
    private ContractApi contractApi;
    private TextView coinNameText;
    private TextView leverageText;
    private TextView directionText;
    private TextView unrealizedPnlTypeText;
    private TextView unrealizedPnlText;
    private TextView incomeRateTypeText;
    private TextView incomeRateText;
    private TextView positionsNumTypeText;
    private TextView positionsNumText;
    private TextView openPriceTypeText;
    private TextView openPriceText;
    private TextView marginRateText;
    private TextView marginTypeText;
    private TextView marginText;
    private TextView liquidationPriceTypeText;
    private TextView liquidationPriceText;
    private TextView stopProfitLossTypeText;
    private TextView stopProfitLossText;
    private TextView orderNumText;
    private TextView marginRateTypeText;
    private ConstraintLayout orderRecordLayout;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;

    /**
     * When true, the position amount and the adapter's record amounts are shown unrounded instead
     * of formatted per coin; set from the "is_show_precise" extra.
     */
    private boolean showPrecise = false;
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page last requested: refresh sets it to 1, load-more increments it, and a failed
     * load-more steps it back.
     */
    private int pageNum = 1;

    /**
     * Set from the "account_type" extra; it selects the push channel and the contract kind in the
     * record query path, and the value 1 makes pushed updates rebuild the margin rate from the
     * position's risk.
     */
    private int accountType = 0;
    // 持仓数据
    private UserStorage positionInfo;
    /**
     * Fraction taken from the position's bumpriskrates; it is multiplied by 100 before comparison
     * with the margin rate percent, so 0.5 becomes 50.
     */
    private Double riskRate = 0d;
    /**
     * Order number of the shown position, used to pick the matching item out of each pushed list.
     */
    private String orderNo = "";
    /**
     * Holds only the most recent page returned, not the whole list, so load-more can judge from
     * its size whether another page may exist.
     */
    private List<ContractTradeRecordInfo> tradeRecords;
    /**
     * Format string resource for the coin name header, filled with the coin name; taken from the
     * "coinNameRId" extra.
     */
    private int coinNameResId = R.string.forever_contract;
    /**
     * Stays null until parseIntent runs; while null, the resume and pause hooks skip subscribing.
     */
    private String channel = null;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_position_record_detail;
    }

    public void setupExtras() {

    }

    @Override
    public void initListener() {
        // Routes events from the app bus to onBusEvent for as long as this activity is bound.
        RxBusUtils.Companion.getInstance().bindEvent(this, this::onBusEvent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views must be looked up before initListeners attaches to them and before parseIntent
        // binds data into them, because both use the view fields directly.
        initListener();
        initView();
        setupExtras();
        initListeners();
        parseIntent();
    }

    public void initView() {
        coinNameText = findViewById(R.id.tv_contract_record_coin_name);
        directionText = findViewById(R.id.tvBuyRiseOrDown);
        leverageText = findViewById(R.id.tv_contract_record_leverage);
        unrealizedPnlTypeText = findViewById(R.id.tv_unrealized_profit_loss_type);
        unrealizedPnlText = findViewById(R.id.tv_unrealized_profit_loss);
        incomeRateTypeText = findViewById(R.id.tv_income_rate_type);
        incomeRateText = findViewById(R.id.tv_income_rate);
        positionsNumTypeText = findViewById(R.id.tv_positions_num_type);
        positionsNumText = findViewById(R.id.tv_positions_num);
        openPriceTypeText = findViewById(R.id.tv_open_price_type);
        openPriceText = findViewById(R.id.tv_open_price);
        marginRateTypeText = findViewById(R.id.tv_margin_rate_type);
        marginRateText = findViewById(R.id.tv_margin_rate);
        marginTypeText = findViewById(R.id.tv_margin_type);
        marginText = findViewById(R.id.tv_margin);
        liquidationPriceTypeText = findViewById(R.id.tv_estimated_liquidation_price_type);
        liquidationPriceText = findViewById(R.id.tv_estimated_liquidation_price);
        stopProfitLossTypeText = findViewById(R.id.tv_stop_profit_loss_type);
        stopProfitLossText = findViewById(R.id.tv_stop_profit_loss);
        orderNumText = findViewById(R.id.tv_order_num);
        orderRecordLayout = findViewById(R.id.cl_order_record);
        refreshLayout = findViewById(R.id.refresh);
        tradeRecordList = findViewById(R.id.rv_trade_record);
        findViewById(R.id.llOrderView).setOnClickListener(v -> {
            copyOrderNo(v);
        });
        initRecyclerView();
    }

    /**
     * Vertical list whose adapter also drives load-more paging through the listener set in
     * initListeners.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        adapter = new PositionRecordDetailAdapter();
        tradeRecordList.setHasFixedSize(true);
        tradeRecordList.setLayoutManager(layoutManager);
        tradeRecordList.setAdapter(adapter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        // Every trade record request goes through this service, and the stored component also
        // supplies the error handler for those requests.
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi.class);
    }

    private Unit onBusEvent(BusEvent event) {
        // Only "update_position" events that carry a SocketUserStorage are handled; any other
        // event is ignored.
        if("update_position".equals(event.getAction())&&event.getObj() instanceof SocketUserStorage){
            SocketUserStorage socketUserStorage = (SocketUserStorage) event.getObj();
            updateFromSocket(socketUserStorage);
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops position pushes while the screen is not in the foreground.
        if (channel!=null) {
            SocketMsgManager.unsubscribeAuthorized(channel,"");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes again on every resume, once parseIntent has set the channel.
        if (channel!=null) {
            SocketMsgManager.subscribe(channel);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 复制订单号
     */
    private void copyOrderNo(View view) {
        // Does nothing when there is no position or it has no order number.
        if(positionInfo!=null&&positionInfo.orderNo!=null) {
            ClipboardUtils.copyText(positionInfo.orderNo);
            ToastUtils.showShort(getString(R.string.copy_success));
        }
    }


    /**
     * Writes every header field from positionInfo. Type 0 uses the average open price, type 1 the
     * limit price, and type 2 shows a market price label, a trigger price and no margin. Each
     * green/red choice flips with the kline green-up preference. Fields whose source value is
     * empty sometimes keep their previous text, so rebinding after a push can leave older values
     * on screen.
     */
    private void bindPositionInfo() {
        if (ObjectUtils.isNotEmpty(positionInfo)) {
            int currType = positionInfo.getType();
            // Type 0 names the coin by cfdCurrency; any other type uses symbol.
            String coinName = currType == 0 ? positionInfo.cfdCurrency : positionInfo.symbol;
            coinNameText.setText(getString(coinNameResId , coinName));

            // Only "RISE" counts as long; any other value is shown as short.
            boolean isBuy = "RISE".equals(positionInfo.cfdApplyType);
            String type = getString(isBuy ? R.string.string_contract_order_long : R.string.string_contract_order_short);
            leverageText.setText( positionInfo.leveraged + "X");
            directionText.setText(type);

            if (SmartSpUtil.getKlineColorGreenUp()){
                directionText.setBackgroundResource(isBuy ? R.drawable.shape_contract_type_long_bg : R.drawable.shape_contract_type_short_bg);
                directionText.setTextColor(this.getColor(isBuy ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            }
            else {
                directionText.setBackgroundResource(!isBuy ? R.drawable.shape_contract_type_long_bg : R.drawable.shape_contract_type_short_bg);
                directionText.setTextColor(this.getColor(isBuy ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            }

            if (ObjectUtils.isNotEmpty(positionInfo.profitAndLoss)) {
                unrealizedPnlText.setText(positionInfo.profitAndLoss);
                if (SmartSpUtil.getKlineColorGreenUp()) {
                    // Sign is judged from the string, so any value containing "-" counts as a
                    // loss.
                    unrealizedPnlText.setTextColor(this.getColor(positionInfo.profitAndLoss.contains("-") ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
                }
                else {
                    unrealizedPnlText.setTextColor(this.getColor(positionInfo.profitAndLoss.contains("-") ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
                }
            }

            if (ObjectUtils.isNotEmpty(positionInfo.profitAndLoss) && ObjectUtils.isNotEmpty(positionInfo.depositAmount)) {
                double deposit = Double.parseDouble(positionInfo.depositAmount);
                double profitLoss = Double.parseDouble(positionInfo.profitAndLoss);
                // Return on margin in percent: a profit of 25 on a deposit of 200 gives 25*100/200
                // = 12.5, shown as "+" followed by the formatted 12.5 and "%". A zero deposit
                // yields 0, which gets no sign but still takes the gain color because the color
                // test is >= 0.
                double incomeRateDouble = deposit == 0 ? 0 : profitLoss * 100 / deposit;
                 String sign = incomeRateDouble > 0 ? "+" : "";
                 incomeRateText.setText(sign + MoneyUtils.splitMoney(incomeRateDouble) + "%");
                incomeRateText.setVisibility(View.VISIBLE);
                if (SmartSpUtil.getKlineColorGreenUp()) {
                    incomeRateText.setTextColor(this.getColor(incomeRateDouble >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
                }
                else {
                    incomeRateText.setTextColor(this.getColor(incomeRateDouble >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
                }
            } else {
                incomeRateText.setVisibility(View.GONE);
            }

            // Type 2 always shows "--" for margin, even when a deposit amount is present.
            if (ObjectUtils.isNotEmpty(positionInfo.depositAmount) && currType != 2) {
                marginText.setText(MoneyUtils.splitMoneyByPrecise(Double.parseDouble(positionInfo.depositAmount),
                        SmartSpUtil.getUsdtPrecise()));
            } else {
                marginText.setText("--");
            }

            // When type 0 or 1 lacks its price field, none of these branches runs and the open
            // price keeps its earlier text.
            if (ObjectUtils.isNotEmpty(positionInfo.positionPrice)&&currType==0){
                openPriceText.setText(MoneyUtils.splitMoneyByCoin(positionInfo.positionPrice,coinName));
            }else if (ObjectUtils.isNotEmpty(positionInfo.limitPrice)&&currType==1){
                openPriceText.setText(MoneyUtils.splitMoneyByCoin(positionInfo.limitPrice,coinName));
            }else if (currType == 2) {
                openPriceText.setText(R.string.market_price1);
            }

            openPriceTypeText.setText(currType==0?R.string.string_average_open_price_u:R.string.str_undownprice );

            String bzjfee = positionInfo.bzjfee;
            if(ObjectUtils.isNotEmpty(bzjfee)){
                marginRateText.setText(bzjfee);
                // The margin rate string loses its "%" before comparison: "60%" gives 60, and
                // against a riskRate of 0.5 (50) it counts as at risk, which picks the other color
                // of the pair.
                boolean isRisk = ObjectUtils.isNotEmpty(riskRate)&&Double.parseDouble(bzjfee.replace("%",""))>= riskRate*100;
                if (SmartSpUtil.getKlineColorGreenUp())
                    marginRateText.setTextColor(this.getColor(isRisk?R.color.color_contract_price_text_green:R.color.color_contract_price_text_red));
                else
                    marginRateText.setTextColor(this.getColor(isRisk?R.color.color_contract_price_text_red:R.color.color_contract_price_text_green));
            }else {
                marginRateText.setText("--");
            }

            positionsNumTypeText.setText(getString(R.string.string_order_record_position_num, coinName));
            // Otherwise the coin-formatted amount is used, falling back to the raw amount when the
            // formatted value is not positive, as when a small amount rounds to 0.
            if (showPrecise){
                positionsNumText.setText(MoneyUtils.splitMoneyStripTrailingZeros(positionInfo.amount));
            }else{
                String amount = ObjectUtils.isNotEmpty(positionInfo.amount)?
                        MoneyUtils.splitAmountByCoin(positionInfo.amount, coinName) : "0";
                double doubleValue = Double.parseDouble(amount);
                positionsNumText.setText(doubleValue>0?amount:MoneyUtils.splitMoneyStripTrailingZeros(positionInfo.amount));
            }

            // A formatted price that is not positive shows "--"; an empty prePrice leaves the text
            // as it was.
            if(ObjectUtils.isNotEmpty(positionInfo.prePrice)){
                String prePriceStr = MoneyUtils.splitMoneyByCoin(positionInfo.prePrice,coinName);
                double liquidationPrice= Double.parseDouble(prePriceStr);
                liquidationPriceText.setText(liquidationPrice>0?prePriceStr:"--");
            }

            if (currType == 2) {
                stopProfitLossTypeText.setText(getString(R.string.string_trigger_price));
                stopProfitLossText.setText(MoneyUtils.splitMoneyByPrecise(positionInfo.planPrice, SmartSpUtil.getUsdtPrecise()));
            } else {
                stopProfitLossTypeText.setText(getString(R.string.stop_profit) + " / " + getString(R.string.stop_loss));
                // Each side shows "--" when missing or not positive, so a stopProfit of "0" with a
                // stopLose of "30000" displays "-- / " followed by the formatted 30000.
                String stopLossPrice = ObjectUtils.isNotEmpty(positionInfo.stopLose)&&Double.parseDouble(positionInfo.stopLose)>0 ? MoneyUtils.splitMoneyByCoin(positionInfo.stopLose,coinName) : "--";
                String stopProfitPrice = ObjectUtils.isNotEmpty(positionInfo.stopProfit)&&Double.parseDouble(positionInfo.stopProfit)>0 ? MoneyUtils.splitMoneyByCoin(positionInfo.stopProfit,coinName) : "--";
                stopProfitLossText.setText(stopProfitPrice + " / " + stopLossPrice);
            }

            String createTime =positionInfo.createTime;
            orderNumText.setText(positionInfo.orderNo);
        }

    }

    /**
     * Accepts a push only when its channel name contains the subscribed channel. It reads the data
     * list, or the ticker list when data is null, and takes the first item whose order number
     * matches. That item becomes positionInfo and the header is rebound. Pushed items carry no
     * ready margin rate, so one is set before binding. Any exception, such as a number that fails
     * to parse, is printed and the screen keeps its previous values.
     */
    private void updateFromSocket(SocketUserStorage socketUserStorage) {
        try {
            if(ObjectUtils.isNotEmpty(socketUserStorage)){
                String socketChannel=socketUserStorage.getChannel();
                if (socketChannel!=null&&socketChannel.contains(channel)) {
                    ArrayList<UserStorage> arrayList = socketUserStorage.getData();
                    ArrayList<UserStorage> tickers = socketUserStorage.getTicker();
                    if (arrayList==null)
                        arrayList =tickers;
                   if (ObjectUtils.isNotEmpty(arrayList)){
                       for (int i = 0; i < arrayList.size(); i++) {
                           UserStorage position = arrayList.get(i);
                           if (orderNo.equals(position.orderNo)){
                               // Account type 1 derives the rate from risk: a risk of 0.35 becomes
                               // splitMoney(35.0) plus "%". An empty risk gives an empty string,
                               // which bindPositionInfo then shows as "--".
                               if(accountType==1){
                                   String risk = position.risk;
                                   position.setBzjfee(ObjectUtils.isNotEmpty(risk)?
                                           MoneyUtils.splitMoney(Double.parseDouble(risk)*100)+"%":"");
                               }else{
                                   // Other account types keep the rate already on screen, turning
                                   // "--" into "0.0" so the bind step sees a parseable value.
                                   String bzjfee = marginRateText.getText().toString();
                                   position.setBzjfee("--".equals(bzjfee)?"0.0":bzjfee);
                               }
                               positionInfo = position;
                               bindPositionInfo();
                               // Only the first matching item is applied; the rest of the list is
                               // skipped.
                               return;
                           }
                       }
                   }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void initListeners() {
        orderNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only when ClickUtil allows a click on this view id.
                if(ClickUtil.isViewClickAble(v.getId())) {
                    ClipboardUtils.copyText(positionInfo.orderNo);
                    ToastUtils.showShort(getString(R.string.copy_success));
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts again from page 1; the false flag is passed on to the
                // scheduler transformer.
                pageNum = 1;
                loadTradeRecords(false);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A last page shorter than PAGE_SIZE ends paging: 13 records stop it, while
                // exactly 20 request page 2. When the last result was null or empty, nothing is
                // requested.
                if (ObjectUtils.isNotEmpty(tradeRecords)) {
                    int size = tradeRecords.size();
                    if (size < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                        loadTradeRecords(true);
                    }
                }
            }
        }, tradeRecordList);
    }

    /**
     * Expects the "position_info" extra to be present, since its fields are read right away.
     */
    public void parseIntent() {
        Intent intent = getIntent();
        accountType = intent.getIntExtra("account_type", 0);
        positionInfo = intent.getParcelableExtra("position_info");
        showPrecise = intent.getBooleanExtra("is_show_precise", false);
        coinNameResId = intent.getIntExtra("coinNameRId" , R.string.forever_contract);
        riskRate = positionInfo.bumpriskrates;
        orderNo = positionInfo.orderNo;
        bindPositionInfo();
        // The first page is requested here, before the channel is chosen, and is loaded with the
        // load-more flag set.
        loadTradeRecords(true);
        // 按账户类型选择持仓推送频道
        switch (accountType){
            case 1:
                channel = "market.usdt.cfd_fixed_position";
                break;
            case 2:
                channel = "market.usdt.crazy_cfd_position";
                break;
            case 3:
                channel = "market.usdt.mn_cfd_position";
                break;
            case 4:
                channel = "market.usdt.cfd_follow_position";
                break;
            case 7:
                channel = "market.usdt.mn_crazy_cfd_position";
                break;
            // Account type 0, and any value not listed such as 5 or 6, uses the default position
            // channel.
            default:
                channel = "market.usdt.cfd_position";
                break;
        }
    }


    /**
     * Requests one page of trade records for the current order number, with the contract kind for
     * the account type as a path segment. requestPage captures the page at send time so that a
     * late reply is dropped once pageNum has moved on, for example after a refresh during
     * load-more.
     */
    private void loadTradeRecords(boolean isLoadMore) {
        if(ObjectUtils.isNotEmpty(positionInfo)) {
            ContractTradeRecordRequest postData = new ContractTradeRecordRequest(positionInfo.orderNo, pageNum, PAGE_SIZE);
            final int requestPage = pageNum;
            contractApi.queryTradeRecordsByPath(MarketDataManagerKt.getFixedContractKind(accountType), postData)
                    .compose(RxUtils.applySchedulers(this, isLoadMore))
                    .map(new ApiFunc<>())
                    .subscribe(new ErrorHandleSubscriber<List<ContractTradeRecordInfo>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (requestPage != pageNum) {
                                return;
                            }
                            // A failure on page 1 only ends the refresh. On a later page, pageNum
                            // steps back so the next load-more asks for the same page again.
                            if (pageNum == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                pageNum--;
                                adapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onNext(List<ContractTradeRecordInfo> infoList) {
                            if (requestPage != pageNum) {
                                return;
                            }
                            tradeRecords = infoList;
                            // Page 1 replaces the whole list and applies the precise flag to the
                            // adapter. Later pages are appended, and an empty later page ends
                            // paging.
                            if (pageNum == 1) {
                                refreshLayout.finishRefresh();
                                adapter.setAmountRaw(showPrecise);
                                adapter.setNewData(infoList);
                            } else {
                                adapter.loadMoreComplete();
                                if (ObjectUtils.isNotEmpty(infoList)) {
                                    adapter.addData(infoList);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Launches the detail screen with precise amounts turned off.
     */
    public static void startActivity(FragmentActivity context, int accountType, UserStorage positionInfo,int coinNameRId) {
        startActivity(context, accountType, positionInfo,coinNameRId, false);
    }

    /**
     * The extra keys written here are the ones parseIntent reads; renaming one on either side
     * breaks the hand-off.
     */
    public static void startActivity(FragmentActivity context, int accountType, UserStorage positionInfo,int coinNameRId, boolean showPrecise) {
        Intent intent = new Intent(context, PositionRecordDetailActivity.class);
        intent.putExtra("coinNameRId",coinNameRId);
        intent.putExtra("account_type", accountType);
        intent.putExtra("position_info", positionInfo);
        intent.putExtra("is_show_precise", showPrecise);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default RxBus as it is destroyed.
        RxBus.getDefault().unregister(this);
    }
}
