/*
 * Shows a pull-to-refresh, paged list of UserStorage history records for one account type, and
 * lets each row open its detail screen, copy its order number or open a share popup. initData
 * reads the intent extras first, because initRecyclerView builds the adapter from accountType and
 * coinNameRId; it then wires the listeners and calls refreshData. getHistoryRecord fetches page
 * pageNum of PAGE_SIZE records and either replaces or appends the adapter data, while pageNum and
 * dataList are shared with the load-more listener. Separate poster requests supply the profit and
 * loss invite links used when sharing.
 */
package io.orange.exchange.module.contract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalnedor.common.data.bean.response.Poster;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.utils.ClickUtil;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExActivity;
import io.orange.exchange.mvp.adapter.HistoryPositionRecordAdapter;
import io.orange.exchange.mvp.entity.response.InventPoster;
import io.orange.exchange.mvp.enums.ContractOrderType;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt;
import io.orange.exchange.utils.RxUtils;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.widget.QuickPopup;

public class HistoryPositionRecordActivity extends BoxExActivity<IPresenter> implements IView {
    public static final String EXTRA_ACCOUNT_TYPE = "account_type";
    public static final String EXTRA_COIN_NAME_RID = "coinNameRId";
    private static final int PAGE_SIZE = 20;

    private AppComponent appComponent;
    private ContractApi contractApi;
    private MineApi mineApi;
    private RecyclerView rvTradeRecord;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private HistoryPositionRecordAdapter historyRecordAdapter;
    /**
     * Holds only the most recent page returned, not the whole list; the load-more listener reads
     * its size to decide whether another page exists.
     */
    private ArrayList<UserStorage> dataList;
    private int accountType = 0;
    /**
     * 1-based page index; it is set back to 1 on refresh, raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Filled by getProfitInvite and getLossInvite; in this class the lists are only checked for
     * emptiness, to decide whether to fetch again before sharing.
     */
    private ArrayList<String> profitUrls = new ArrayList<>();
    private ArrayList<String> lossUrls = new ArrayList<>();

    private QuickPopup quickPopup;
    private String profitInviteLink;
    private String lossInviteLink;
    private int coinNameRId = R.string.forever_contract;


    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The adapter takes accountType and coinNameRId at construction, so both must be read from
        // the intent before this runs.
        historyRecordAdapter = new HistoryPositionRecordAdapter(accountType, coinNameRId);
        rvTradeRecord.setHasFixedSize(true);
        rvTradeRecord.setLayoutManager(linearLayoutManager);
        rvTradeRecord.setAdapter(historyRecordAdapter);
        View emptyView = View.inflate(this, R.layout.empty_view, null);
        TextView textView = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        textView.setText(getString(R.string.no_record));
        historyRecordAdapter.setEmptyView(emptyView);
    }

    /**
     * Requests posters of type "2" and keeps the result as the loss link and URL list; clearing
     * the list first stops a repeat fetch from duplicating URLs.
     */
    private void getLossInvite() {
        mineApi.getPosterByType("2")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(InventPoster inventUrls) {
                        lossInviteLink = inventUrls.getInviteLink();
                        lossUrls.clear();
                        for (Poster poster : inventUrls.getPosters()) {
                            lossUrls.add(poster.getPosterUrl());
                        }
                    }
                });
    }

    /**
     * Same as getLossInvite but for type "1", feeding the profit link and list.
     */
    private void getProfitInvite() {
        mineApi.getPosterByType("1")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(InventPoster inventUrls) {
                        profitInviteLink = inventUrls.getInviteLink();
                        profitUrls.clear();
                        for (Poster poster : inventUrls.getPosters()) {
                            profitUrls.add(poster.getPosterUrl());
                        }
                    }
                });
    }

    /**
     * Account type 1 uses the fixed order history endpoint; any other type uses the unwind list
     * path for that type's contract kind. Both ask for USDT, page pageNum and PAGE_SIZE rows.
     */
    private void getHistoryRecord(boolean showDialog) {
        (accountType == 1
                ? contractApi.getFixedOrderHistory("USDT", String.valueOf(pageNum), String.valueOf(PAGE_SIZE))
                : contractApi.getUnwindListByPath(MarketDataManagerKt.getFixedContractKind(accountType), "USDT",
                        String.valueOf(pageNum), String.valueOf(PAGE_SIZE)))
                .compose(RxUtils.applySchedulers(this, showDialog))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserStorage>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<UserStorage> userOpens) {
                        if (ObjectUtils.isNotEmpty(userOpens)) {
                            for (UserStorage userOpen : userOpens) {
                                // Each record is stamped with the record status and this screen's
                                // accountType before it reaches the adapter.
                                userOpen.setType(ContractOrderType.STATUS_RECORD.getStatus());
                                userOpen.setAccountType(accountType);
                            }
                        }

                        dataList = userOpens;
                        // Page 1 (initial load or refresh) replaces the data and closes the
                        // refresh header. Later pages finish the load-more state and append, or
                        // mark the end when a page comes back empty.
                        if (pageNum == 1) {
                            smartRefreshLayout.finishRefresh();
                            historyRecordAdapter.setNewData(userOpens);
                        } else {
                            historyRecordAdapter.loadMoreComplete();
                            if (ObjectUtils.isNotEmpty(userOpens)) {
                                historyRecordAdapter.addData(userOpens);
                            } else {
                                historyRecordAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed later page rolls pageNum back, so the next load-more asks for
                        // the same page again; for example, a failure on page 3 leaves pageNum at
                        // 2.
                        if (pageNum == 1) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            pageNum -= 1;
                            historyRecordAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void showSharePop(UserStorage userOpen) {
        String profitAndLoss = userOpen.getProfitAndLoss();
        if (profitAndLoss == null) {
            return;
        }
        String inviteId;
        if (profitAndLoss.contains("-")) { // 亏损海报
            inviteId = lossInviteLink;
        } else {
            inviteId = profitInviteLink;
        }
        quickPopup = PositionShareUtils.INSTANCE.createActivitySharePopup(this, userOpen, inviteId);
    }


    public static void startActivity(Context context, int accountType, int coinNameR) {
        // A null context starts nothing; the account type and coin name resource id travel as
        // extras that initData reads back.
        if (context != null) {
            Intent intent = new Intent(context, HistoryPositionRecordActivity.class);
            intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType);
            intent.putExtra(EXTRA_COIN_NAME_RID, coinNameR);
            context.startActivity(intent);
        }
    }

    public void initListeners() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and passes false, while load-more and the first
                // load pass true.
                pageNum = 1;
                getHistoryRecord(false);
            }
        });
        historyRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // dataList is the last page: with 20 rows another page may exist, so pageNum goes
                // up; with, say, 13 rows the end is marked. A null or empty last page does nothing
                // here.
                if (ObjectUtils.isNotEmpty(dataList)) {
                    if (dataList.size() < PAGE_SIZE) {
                        historyRecordAdapter.loadMoreEnd();
                    } else {
                        pageNum += 1;
                        getHistoryRecord(true);
                    }
                }
            }
        }, rvTradeRecord);
        historyRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.isViewClickAble(view.getId())) {
                    UserStorage userOpen = historyRecordAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.iv_contract_record_share:
                            // Uses the same sign test as showSharePop; only the list for the
                            // matching side is refetched, and only when it is empty. The fetch is
                            // asynchronous, so the popup below opens with whatever link is stored
                            // at this moment.
                            boolean isLossNu = userOpen.profitAndLoss != null && userOpen.profitAndLoss.contains("-");
                            if (isLossNu && ObjectUtils.isEmpty(lossUrls)) {
                                getLossInvite();
                            }
                            if (!isLossNu && ObjectUtils.isEmpty(profitUrls)) {
                                getProfitInvite();
                            }
                            showSharePop(userOpen);
                            break;
                        // ivRightIcon and the coin name both open the detail screen with the same
                        // account type and coin name id.
                        case R.id.ivRightIcon:
                        case R.id.tv_contract_record_coin_name:
                            HistoryPositionRecordDetailActivity.startActivity(HistoryPositionRecordActivity.this,
                                    userOpen, accountType, coinNameRId);
                            break;
                        case R.id.tv_order_num:
                            ClipboardUtils.copyText(userOpen.getOrderNo());
                            ToastUtils.showShort(getString(R.string.copy_success));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Starts the two poster requests and the history request together; they run independently, so
     * the list may appear before the invite links arrive.
     */
    public void refreshData() {
        getProfitInvite();
        getLossInvite();
        getHistoryRecord(true);
    }

    @Override
    public void initData(Bundle bundle) {
        // When the extras are missing, accountType defaults to 0 and the name to the
        // forever_contract string.
        accountType = getIntent().getIntExtra(EXTRA_ACCOUNT_TYPE, 0);
        coinNameRId = getIntent().getIntExtra(EXTRA_COIN_NAME_RID, R.string.forever_contract);

        // Order matters: views and adapter must exist before initListeners attaches to them, and
        // refreshData runs last so responses find the adapter ready.
        initView();
        initListener();
        setupExtras();
        initListeners();
        refreshData();
    }

    public void initView() {
        rvTradeRecord = (RecyclerView) findViewById(R.id.rv_trade_record);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh);
        initRecyclerView();
    }

    public void setupExtras() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Every request uses the APIs and error handler set here, so this has to run before
        // initData calls refreshData.
        this.appComponent = appComponent;
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi.class);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_history_position_record;
    }
}
