/*
 * Shows the user's closed follow trades as a paged list, where each row can open a detail screen,
 * share a poster, open its followers or copy its order number. setupFragmentComponent obtains the
 * Retrofit services, initView builds the RecyclerView and adapter, and initData wires the
 * listeners. Those three must run in that order. Each resume, and each refreshData call for the
 * current tab, reloads page one and fetches the win and loss poster sets if either is missing.
 * Load-more asks for further pages of 100 while the last page came back full.
 */
package io.orange.exchange.module.main.follow.myfollow.third;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jalnedor.common.data.bean.response.FollowOrderHistoryOrderInfo;
import com.jalnedor.common.data.bean.response.Poster;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.module.contract.HistoryPositionRecordDetailActivity;
import io.orange.exchange.module.contract.PositionShareUtils;
import io.orange.exchange.mvp.entity.response.InventPoster;
import io.orange.exchange.mvp.entity.response.PersonInfo;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.FollowOrderApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.utils.RxUtils;

import java.util.ArrayList;
import java.util.Random;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class HistoryFollowOrderFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    private FollowOrderApi followOrderApi;
    private ContractApi contractApi;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private HistoryFollowOrderAdapter adapter;
    private MineApi mineApi;

    /**
     * Page numbers start at 1. Load-more raises this before its request, and a failed request
     * lowers it again.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 100;
    private QuickPopup popup, sharePopup;

    /**
     * Holds only the most recently fetched page, not the whole list; load-more uses its size to
     * judge whether another page may exist.
     */
    private ArrayList<FollowOrderHistoryOrderInfo> orderList;
    private AppComponent appComponent;
    /**
     * Both poster requests overwrite this, so it holds the link from whichever answered last.
     */
    private String inviteLink;
    private boolean canLoad = true;

    /**
     * Fee rate text from refreshData; the position-record click parses it, so it must be numeric
     * by then.
     */
    private String feeRate;
    /**
     * Cleared just before the follower screen opens, so the next onResume skips one reload;
     * onResume sets it back afterwards.
     */
    private boolean refreshEnabled = true;

    public static HistoryFollowOrderFragment newInstance() {
        LogUtils.d("shantui HistoryFollowOrderFragment newInstance");
        return new HistoryFollowOrderFragment();
    }

    public void initLocalState() {
    }

    public void initCallbacks() {
    }

    public void initTabs() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * Filled by loadWinPosters and loadLossPosters; refresh requests both again while either is
     * empty.
     */
    private ArrayList<Poster> winPosters = new ArrayList<>();
    private ArrayList<Poster> lossPosters = new ArrayList<>();

    /**
     * Requests poster type 7 and keeps the result as the loss set.
     */
    private void loadLossPosters() {
        mineApi.getPosterByType("7")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<InventPoster>())
                .subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(InventPoster poster) {
                        inviteLink = poster.getInviteLink();
                        lossPosters = poster.getPosters();
                    }
                });
    }

    /**
     * Requests poster type 6 and keeps the result as the win set.
     */
    private void loadWinPosters() {
        mineApi.getPosterByType("6")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<InventPoster>())
                .subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(InventPoster poster) {
                        inviteLink = poster.getInviteLink();
                        winPosters = poster.getPosters();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void showSharePopup(String nickName, FollowOrderHistoryOrderInfo item) {

        double profitAndLoss = item.profitAndLoss;
        String posterUrl = null;
        String posterRemark = null;

        ArrayList<Poster> posters;
        if(profitAndLoss < 0) {
            posters = lossPosters;
        }
        else {
            posters = winPosters;
        }


        QuickPopupBuilder popupBuilder = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.popup_share_order_follow)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER));

        // With an empty set, the URL and remark stay null and are passed to fillSharePopup as
        // null.
        if (!ObjectUtils.isEmpty(posters)) {
            Poster poster = posters.get(new Random().nextInt(posters.size()));
            posterUrl = poster.getPosterUrl();
            posterRemark = poster.getPosterRemark();
        }

        // The popup is shown first and then filled in place by PositionShareUtils.
        sharePopup = popupBuilder.show();
        PositionShareUtils.INSTANCE.fillSharePopup(mContext, posterUrl, inviteLink, posterRemark, nickName, profitAndLoss, item.depositAmount, sharePopup);
    }

    /**
     * showLoading is passed to RxUtils.applySchedulers; refresh passes true and load-more passes
     * false.
     */
    private void fetchOrders(boolean showLoading) {

        followOrderApi.getFollowHistoryOrders(String.valueOf(page), String.valueOf(PAGE_SIZE), "USDT")
                .compose(RxUtils.applySchedulers(this, showLoading))
                .map(new ApiFunc<ArrayList<FollowOrderHistoryOrderInfo>>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<FollowOrderHistoryOrderInfo>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<FollowOrderHistoryOrderInfo> data) {
                        orderList = data;
                        // Page one replaces the list, and an empty result installs an empty list
                        // so the adapter's empty view appears.
                        if (page == 1) {
                            if (ObjectUtils.isNotEmpty(data)) {
                                adapter.setNewData(data);
                            } else {
                                adapter.setNewData(new ArrayList<>());
                            }
                        } else {
                            // A later page first ends the loading state, then either appends its
                            // rows or, when empty, marks that no more data exists.
                            adapter.loadMoreComplete();
                            if (ObjectUtils.isNotEmpty(data)) {
                                adapter.addData(data);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed later page undoes the increment: if page 2 fails, page returns
                        // to 1 and the next load-more asks for page 2 again. A failed first page
                        // is left to the error handler alone.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });

    }

    public void refresh() {
        // Does nothing while the follower screen has disabled reloading.
        if (refreshEnabled) {
            page = 1;

            fetchOrders(true);

            // If either poster set is empty, both are requested again.
            if (ObjectUtils.isEmpty(lossPosters) || ObjectUtils.isEmpty(winPosters)) {
                loadWinPosters();
                loadLossPosters();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void fetchUserAndShare(FollowOrderHistoryOrderInfo item) {
        mineApi.getUserNickName()
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<PersonInfo>())
                .subscribe(new ErrorHandleSubscriber<PersonInfo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(PersonInfo personInfo) {
                        if (ObjectUtils.isNotEmpty(personInfo.getIcon())) {
                            showSharePopup(personInfo.getNickName(), item);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // refresh runs before the flag is restored, so the resume right after opening the follower
        // screen skips exactly one reload.
        refresh();


        refreshEnabled = true;
    }

    /**
     * The fee rate is stored even when this tab is not current. Only the current tab reloads.
     */
    public void refreshData(boolean isCurrent, String feeRate) {

        this.feeRate = feeRate;

        LogUtils.d(" refreshData HistoryFollowOrderFragment");
        if (isCurrent) {
            refresh();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.d("shantui HistoryFollowOrderFragment initData");
        this.initLocalState();
        this.initCallbacks();
        // setListeners uses the adapter created in initView, so the view must already be built.
        this.setListeners();
        this.initTabs();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_follow_order, container, false);
        this.initView(view);
        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        LogUtils.d("shantui HistoryFollowOrderFragment setupFragmentComponent");
        this.appComponent = appComponent;
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi.class);
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
    }

    public void setListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's current data, which includes rows appended by
                // load-more.
                FollowOrderHistoryOrderInfo item = HistoryFollowOrderFragment.this.adapter.getData().get(position);
                int id = view.getId();
                // Events for this view id go through only when ClickUtil.isViewClickAble allows
                // them.
                if (ClickUtil.isViewClickAble(id)) {

                    if (id == R.id.iv_position_record) {
                        // Copies the trade into the UserStorage the detail screen reads, turning
                        // the fields it stores as strings into text with String.valueOf.
                        UserStorage userStorage = new UserStorage();

                        userStorage.bumpriskrates = 0.0;
                        userStorage.orderNo = item.orderNo;
                        userStorage.type = 0;
                        userStorage.cfdCurrency = item.symbol;
                        userStorage.symbol = item.symbol;
                        userStorage.cfdApplyType = item.cfdApplyType;
                        userStorage.leveraged = item.leveraged;
                        userStorage.profitAndLoss = String.valueOf(item.profitAndLoss);
                        userStorage.depositAmount = String.valueOf(item.depositAmount);
                        userStorage.positionPrice = String.valueOf(item.positionPrice);

                        // The fee rate is shown as a percentage at precision 2: for example,
                        // 0.0005 times 100 gives 0.05, followed by a percent sign.
                        userStorage.bzjfee = MoneyUtils.splitMoneyByPrecise(Double.parseDouble(feeRate) * 100, 2) + "%";
                        userStorage.unwindPrice = String.valueOf(item.unwindPrice);
                        userStorage.stopLose = String.valueOf(item.stopLose);
                        userStorage.stopProfit = String.valueOf(item.stopProfit);
                        userStorage.createTime = item.createTime;
                        userStorage.fee = item.fee;
                        userStorage.unwindFee = item.unwindFee;
                        userStorage.remark = item.remark;
                        userStorage.orderTime = item.orderTime;

                        userStorage.accountType = 4;
                        userStorage.amount = item.amount;

                        // The detail screen receives the negation of the followed-trader flag.
                        boolean myselfShare = !SmartSpUtil.getIsFullFollowTeacher();
                        HistoryPositionRecordDetailActivity.startActivity(getActivity(), userStorage, myselfShare, 4, R.string.forever_contract);
                    } else if (id == R.id.iv_order_share) {

                        // In followed-trader mode the nickname is fetched first; otherwise the
                        // popup opens with an empty name.
                        if (SmartSpUtil.getIsFullFollowTeacher()) {
                            fetchUserAndShare(item);
                        } else {
                            showSharePopup("", item);
                        }

                    } else if (id == R.id.tv_follow_trader) {
                        // Keeps the resume after returning from the follower screen from reloading
                        // the list.
                        refreshEnabled = false;
                        FollowStudentActivity.startActivity(requireActivity(), item.orderNo, 2);
                    } else if (id == R.id.tv_order_num) {
                        ClipboardUtils.copyText(item.orderNo);
                        ToastUtils.showShort(getString(R.string.copy_success));
                    }
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The last page counts as full at 100 rows: 100 rows request the next page, and 37
                // rows end loading. With no last page, nothing is called.
                if (ObjectUtils.isNotEmpty(orderList)) {
                    boolean hasMore = orderList.size() >= PAGE_SIZE;
                    if (!hasMore) {
                        adapter.loadMoreEnd();
                        return;
                    }
                    page++;
                    fetchOrders(false);
                }
            }
        }, this.recyclerView);
    }

    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_history_follow_order);
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        adapter = new HistoryFollowOrderAdapter();

        // The adapter shows this no-record view whenever its data is empty.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, recyclerView, false);
        TextView tv_empty_tips = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        tv_empty_tips.setText(getString(R.string.no_record));
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

    }

}
