/*
 * Shows a trader's open orders in a paged list and lets the user open an order's detail, share it
 * as a poster, view its followers or copy its order number. setupFragmentComponent supplies the
 * Retrofit services, initView builds the RecyclerView and adapter, and initData attaches the
 * listeners that use that adapter. refreshData stores the teacher id and fee rate, and refresh
 * resets to page one, loading orders plus both poster lists when either is empty. Paging state
 * lives in pageNo and lastPage, which loadOrders and the load-more listener share, and
 * refreshEnabled lets a visit to the follower list skip the next reload on resume.
 */
package io.orange.exchange.module.main.follow.myfollow.first;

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
import com.jalnedor.common.data.bean.response.Poster;
import com.jalnedor.common.data.bean.response.TraderOrderInfo;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.module.contract.PositionRecordDetailActivity;
import io.orange.exchange.module.contract.PositionShareUtils;
import io.orange.exchange.module.main.follow.myfollow.third.FollowStudentActivity;
import io.orange.exchange.mvp.entity.response.InventPoster;
import io.orange.exchange.mvp.entity.response.PersonInfo;
import io.orange.exchange.mvp.model.api.FollowOrderApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.utils.RxUtils;

import java.util.ArrayList;
import java.util.Random;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class TraderCurrentOrderFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    private FollowOrderApi followOrderApi;
    private AppComponent appComponent;
    private RecyclerView recyclerView;
    private TraderCurrentOrderAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page size sent with every order request and compared against lastPage to decide whether
     * another page can exist.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page index. refresh resets it to 1, load-more increments it, and a failed later
     * page decrements it back.
     */
    private int pageNo = 1;
    private MineApi mineApi;
    private boolean firstLoad = true;
    private ArrayList<Poster> profitPosters = new ArrayList<>();
    private ArrayList<Poster> lossPosters = new ArrayList<>();
    /**
     * Overwritten by whichever poster request finishes last, since both loaders assign it.
     */
    private String inviteLink;
    private String teacherId;
    private String feeRate;
    private QuickPopup sharePopup;
    /**
     * The most recent page returned by loadOrders, or null before the first response; the
     * load-more listener reads it.
     */
    private ArrayList<TraderOrderInfo> lastPage;
    /**
     * Cleared when the follower list is opened so the onResume on return skips one reload, then
     * set back to true inside onResume.
     */
    private boolean refreshEnabled = true;
    /**
     * Creates the fragment without an arguments bundle; the teacher id and fee rate arrive later
     * through refreshData.
     */
    public static TraderCurrentOrderFragment newInstance() {
        LogUtils.d("shantui TraderCurrentOrderFragment newInstance");
        TraderCurrentOrderFragment fragment = new TraderCurrentOrderFragment();
        return fragment;
    }
    private QuickPopup nextPage;
    // posters of type "7", used when sharing a losing order
    private void loadLossPosters() {
        mineApi.getPosterByType("7")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(InventPoster posters) {
                        inviteLink = posters.getInviteLink();
                        lossPosters = posters.getPosters();

                    }
                });
    }
    // posters of type "6", used when sharing a profitable order
    private void loadProfitPosters() {
        mineApi.getPosterByType("6")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(InventPoster posters) {
                        inviteLink = posters.getInviteLink();
                        profitPosters = posters.getPosters();
                    }
                });

    }
    @SuppressLint("CheckResult")
    private void showSharePopup(String nickName, TraderOrderInfo info) {
        // Parses the order's profit as a double; Double.parseDouble throws on null or non-numeric
        // text.
        double profitAndLoss = Double.parseDouble(info.profitAndLoss);
        ArrayList<Poster> list;
        // Negative profit picks the loss posters; zero or positive picks the profit posters.
        if (profitAndLoss < 0) {
            list = lossPosters;
        }else {
            list = profitPosters;
        }

        String posterUrl = null;
        String remark = null;
        // Picks a random poster from the chosen list. If the list is empty or null, the URL and
        // remark stay null and the popup is filled without a poster. For a list of 3, nextInt
        // returns 0, 1 or 2.
        if (!ObjectUtils.isEmpty(list)) {
            int index = new Random().nextInt(list.size());
            posterUrl = list.get(index).getPosterUrl();
            remark = list.get(index).getPosterRemark();
        }
        // The popup is shown before it is filled, so fillSharePopup receives a live popup instance
        // to populate.
        sharePopup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.popup_share_order_follow)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER))
                .show();
        PositionShareUtils.INSTANCE.fillSharePopup(mContext,
                posterUrl,
                inviteLink,
                remark,
                nickName,
                profitAndLoss,
                info.depositAmount, sharePopup);
    }
    private void fetchNicknameThenShare(TraderOrderInfo info) {
        mineApi.getUserNickName()
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<PersonInfo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(PersonInfo personInfo) {
                        // The share popup opens only when the returned profile has a non-empty
                        // icon; otherwise the tap produces no popup.
                        if (ObjectUtils.isNotEmpty(personInfo.getIcon())) {
                            showSharePopup(personInfo.getNickName(), info);
                        }
                    }
                });
    }
    private void loadOrders(String teacherId) {
        // Requests the current pageNo of PAGE_SIZE orders for the given teacher in USDT. The
        // result handling depends on pageNo at response time.
        followOrderApi.getCfdTeacherPositions(String.valueOf(pageNo), String.valueOf(PAGE_SIZE), teacherId, "USDT")
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<TraderOrderInfo>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed first page leaves pageNo at 1 and the list unchanged. A failed
                        // later page rolls pageNo back so the next load-more retries the same
                        // page.
                        if (pageNo > 1) {
                            --pageNo;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(ArrayList<TraderOrderInfo> list) {
                        lastPage = list;
                        // Page 1 replaces all rows, which lets refresh discard earlier pages. A
                        // later page appends rows, or signals the end when it is empty.
                        if (pageNo == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.loadMoreComplete();
                            if (ObjectUtils.isNotEmpty(list)) {
                                adapter.addData(list);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, which suggests the list scrolls inside an outer
        // scrolling container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        adapter = new TraderCurrentOrderAdapter();
        // The empty view is shown by the adapter whenever it holds no rows, with the no-record
        // text.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, recyclerView, false);
        TextView tv_empty_tips = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        tv_empty_tips.setText(getString(R.string.no_record));
        adapter.setEmptyView(emptyView);
        // Shows the check-follower control on each row, which the tv_check_follower branch in
        // setupListeners handles.
        adapter.setCheckFollowerVisible(true);
        recyclerView.setAdapter(adapter);
    }
    public void refresh() {
        // Does nothing while refreshEnabled is false. Posters are fetched only when at least one
        // list is empty, and then both are fetched again.
        if (refreshEnabled) {
            pageNo = 1;
            loadOrders(teacherId);
            if (ObjectUtils.isEmpty(lossPosters) || ObjectUtils.isEmpty(profitPosters)) {
                loadProfitPosters();
                loadLossPosters();
            }
        }
    }
    public void refreshData(boolean isUpdate, String teacherId,String feeRate) {
        // The teacher id and fee rate are stored even when isUpdate is false, so a later refresh or
        // detail tap uses these values.
        this.teacherId = teacherId;
        this.feeRate =feeRate;
        LogUtils.d(" refreshData TraderCurrentOrderFragment");
        if (isUpdate) {
            refresh();
        }
    }
    @Override
    public void onClick(View view) {
    }
    @Override
    public void setData(@Nullable Object data) {
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.d("shantui TraderCurrentOrderFragment initData");
        initArguments();
        initCache();
        // setupListeners dereferences adapter, so the adapter from setupRecyclerView in initView
        // must already exist when initData runs.
        setupListeners();
        initLoadData();
    }
    public void initArguments() {
    }
    public void initCache() {
    }
    public void initLoadData() {
    }
    @NonNull
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_follow_order, container, false);
        initView(view);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // refresh runs while the flag still holds its old value, so a resume after opening the
        // follower list skips this reload, then re-enables later ones.
        refresh();
        refreshEnabled = true;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        LogUtils.d("shantui TraderCurrentOrderFragment setupFragmentComponent");
        // The component and both services are stored here, and every loader depends on them, so
        // this must run before any request.
        this.appComponent = appComponent;
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
    }
    public void setupListeners() {
        // Captured so the callback can reach the fragment's adapter, because the callback's own
        // parameter named adapter shadows the field.
        TraderCurrentOrderFragment traderCurrentOrderFragment = this;
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                TraderOrderInfo item = traderCurrentOrderFragment.adapter.getData().get(pos);
                int id = view.getId();
                // Each tap is gated through ClickUtil using the child view's id before any branch
                // runs.
                if (ClickUtil.isViewClickAble(id)) {
                    if (id == R.id.iv_position_record) {
                        // Copies the order's fields into a UserStorage for the detail screen.
                        // Integer.parseInt on leveraged throws if that text is not an integer.
                        UserStorage storage = new UserStorage();
                        storage.bumpriskrates = 0.0;
                        storage.orderNo = item.orderNo;
                        storage.type = 0;
                        storage.cfdCurrency = item.cfdCurrency;
                        storage.symbol = item.symbol;
                        storage.cfdApplyType = item.cfdApplyType;
                        storage.leveraged = Integer.parseInt(item.leveraged);
                        storage.profitAndLoss = item.profitAndLoss;
                        storage.depositAmount = item.depositAmount;
                        storage.positionPrice = item.positionPrice;
                        // The fee rate from refreshData is scaled to a percentage before
                        // formatting. For example, 0.0005 becomes 0.05 and then "0.05%". It throws
                        // if feeRate is null or not numeric, so refreshData must have run first.
                        storage.bzjfee = MoneyUtils.splitMoneyByPrecise(Double.parseDouble(feeRate) * 100, 2) + "%";
                        storage.prePrice = item.prePrice;
                        storage.stopLose = item.stopLose;
                        storage.stopProfit = item.stopProfit;
                        storage.createTime = item.createTime;
                        PositionRecordDetailActivity.startActivity(getActivity(), 4, storage, R.string.forever_contract);
                    }else if (id == R.id.iv_order_share) {
                        fetchNicknameThenShare(item);
                    } else if (id == R.id.tv_check_follower) {
                        // Suppresses the reload in onResume when the user comes back from the
                        // follower list.
                        refreshEnabled = false;
                        FollowStudentActivity.startActivity(requireActivity(), item.orderNo, 1);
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
                // lastPage holds the last page received. If nothing has loaded yet, or the last
                // page came back empty, no further page is requested.
                if(ObjectUtils.isNotEmpty(lastPage)){
                    // A short page means the server had no more orders. For example, 13 rows end
                    // loading, while a full 20 rows move to page 2.
                    if (lastPage.size() < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNo++;
                        loadOrders(teacherId);
                    }
                }
            }
        }, recyclerView);
    }
    /**
     * Overload called from the inflating initView: it looks up the list and builds the adapter
     * that later calls rely on.
     */
    public void initView(final View view) {
        recyclerView = view.findViewById(R.id.rv_current_follow_order);
        setupRecyclerView();
    }
}
