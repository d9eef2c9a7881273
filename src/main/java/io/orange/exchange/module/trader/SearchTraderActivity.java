/*
 * Trader search screen: each edit of the search box stores the keyword, resets paging to page 1
 * and requests matching traders 20 at a time. Scrolling to the end asks for the next page only
 * when the last accepted page was full. Responses that no longer match the current page or keyword
 * are dropped. A FollowSuccess event on RxBus reloads page 1, and the subscription is removed in
 * onDestroy. Row clicks open trader details, a share popup built from a server request, follow
 * management or an explanation dialog.
 */
package io.orange.exchange.module.trader;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jalnedor.common.data.bean.response.TraderInfo;
import com.jalnedor.common.utils.ClickUtil;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExActivity;
import io.orange.exchange.module.contract.PositionShareUtils;
import io.orange.exchange.module.main.follow.FollowOrderManageActivity;
import io.orange.exchange.module.main.follow.sub.FollowOrderTraderAdapter;
import io.orange.exchange.mvp.dialog.CommonPromptDialog;
import io.orange.exchange.mvp.entity.FollowSuccess;
import io.orange.exchange.mvp.entity.request.SeachTeacherVo;
import io.orange.exchange.mvp.entity.response.FollowShareVo;
import io.orange.exchange.mvp.model.api.FollowOrderApi;
import io.orange.exchange.utils.MyDividerItemDecoration;
import io.orange.exchange.utils.RxUtils;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.widget.QuickPopup;

/**
 * 带单员搜索
 */
public class SearchTraderActivity extends BoxExActivity<IPresenter> {

    /**
     * startActivity stores its orderData string under this key.
     */
    public static final String EXTRA_ORDER_DATA = "EXTRA_INTENT_ORDER_DATA";
    /**
     * One-based page of the next or current request; set to 1 on each new keyword and on
     * FollowSuccess, raised by load more and lowered again when a later page fails.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 20;
    private EditText searchInput;
    private TextView cancelSearchView;
    private RecyclerView resultRecycler;

    private FollowOrderTraderAdapter traderAdapter;
    private LinearLayoutManager layoutManager;

    private AppComponent appComponent;
    private FollowOrderApi followOrderApi;
    private QuickPopup sharePopup;

    /**
     * Holds only the most recently accepted page, not all rows shown; load more decides from its
     * size whether another page can exist.
     */
    private ArrayList<TraderInfo> traderList;
    private String keyword;
    /**
     * Created on first use and reused for later ability value prompts.
     */
    private CommonPromptDialog promptDialog = null;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_trader;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /**
     * initView must run before bindListeners, because the listeners are attached to the input,
     * cancel view and adapter that initView creates.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        initListener();
        initExtras();
        bindListeners();
        loadInitialData();
    }

    public void initView() {
        BarUtils.setStatusBarColor(this, getColor(R.color.color_trader_detail_status_bar));
        BarUtils.setNavBarColor(this, getColor(R.color.color_trader_detail_status_bar));
        searchInput = findViewById(R.id.et_search);
        cancelSearchView = findViewById(R.id.tv_cancel_search);
        resultRecycler = findViewById(R.id.rv_trader_search_result);
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        resultRecycler.setLayoutManager(layoutManager);
        resultRecycler.setNestedScrollingEnabled(false);
        resultRecycler.setHasFixedSize(true);

        MyDividerItemDecoration divider = new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, false);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_line_10));
        resultRecycler.addItemDecoration(divider);

        traderAdapter = new FollowOrderTraderAdapter();

        // The adapter shows this no-record view whenever its data is empty, including after a
        // search that returns nothing.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, resultRecycler, false);
        TextView emptyTips = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        emptyTips.setText(getString(R.string.no_record));
        traderAdapter.setEmptyView(emptyView);

        resultRecycler.setAdapter(traderAdapter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both network calls go through followOrderApi and report errors via appComponent's error
        // handler, so these fields must be set before any request.
        this.appComponent = appComponent;
        this.followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
    }

    public void initExtras() {

    }

    public void bindListeners() {
        SearchTraderActivity activity = this;
        traderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TraderInfo info = traderAdapter.getData().get(position);
                // Navigation happens only when ClickUtil.isViewClickAble allows this view id.
                if (ClickUtil.isViewClickAble(view.getId())) {
                    TraderDetailActivity.startActivity(activity, info);
                }
            }
        });
        traderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TraderInfo info = traderAdapter.getData().get(position);
                int viewId = view.getId();
                if (ClickUtil.isViewClickAble(viewId)) {
                    // Avatar and name open the same detail screen as a whole-row click; the other
                    // registered child views are matched one by one below.
                    if (viewId == R.id.iv_trader_avatar || viewId == R.id.tv_trader_name) {
                        TraderDetailActivity.startActivity(activity, info);
                    } else if (viewId == R.id.iv_trader_share) {
                        shareTrader(activity, info);
                    } else if (viewId == R.id.tv_follow_order) {
                        FollowOrderManageActivity.startActivity(activity, info);
                    } else if (viewId == R.id.tv_ability_value) {
                        onAbilityValueClick(activity);
                    }
                }
            }
        });

        traderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Nothing happens before a first page has been accepted. A full last page (20
                // items) triggers a request for the next one, while a short one, e.g. 7 items,
                // means the end was reached.
                if (ObjectUtils.isNotEmpty(traderList)) {
                    if (traderList.size() < PAGE_SIZE) {
                        traderAdapter.loadMoreEnd();
                    } else {
                        // The page is raised before the request so that loadTraders captures and
                        // sends the new number.
                        pageNum++;
                        requestTraders(activity, getKeyword(activity), "", "", false);
                    }
                }
            }
        }, resultRecycler);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including clearing the box to an empty keyword, triggers a
                // request; overlapping responses are sorted out by the stale check in loadTraders.
                setKeyword(activity, s.toString());
                setPageNum(activity, 1);
                requestTraders(activity, getKeyword(activity), "", "", false);
            }
        });

        cancelSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void loadInitialData() {

    }

    public static void shareTrader(SearchTraderActivity activity, TraderInfo info) {
        activity.fetchShareInfo(info);
    }

    private void fetchShareInfo(TraderInfo info) {
        // Share data is fetched per trader by teacherId; only a successful response opens the
        // share popup, and errors go to the shared error handler.
        followOrderApi.getCfdShareFollow(info.teacherId)
                .compose(RxUtils.applySchedulers(SearchTraderActivity.this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<FollowShareVo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(FollowShareVo shareVo) {
                        onShareInfoLoaded(SearchTraderActivity.this, info, shareVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public static void onShareInfoLoaded(SearchTraderActivity searchTraderActivity, TraderInfo info, FollowShareVo shareVo) {
        searchTraderActivity.showPositionShare(info, shareVo);
    }

    private void showPositionShare(TraderInfo info, FollowShareVo followShareVo) {
        PositionShareUtils.INSTANCE.showFollowOrderShare(this,
                info.icon,
                info.nickName,
                followShareVo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without unregistering, FollowSuccess events would still call requestTraders on this
        // destroyed activity.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        SearchTraderActivity activity = this;
        // Reloads page 1 for the current keyword so rows reflect the changed follow status.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<FollowSuccess>() {
            @Override
            public void onEvent(FollowSuccess followSuccess) {
                setPageNum(activity, 1);
                requestTraders(activity, getKeyword(activity), "", "", false);
            }
        });
    }

    private void loadTraders(String keyword, String sortAttribute, String sortType, boolean refresh) {
        // Captured at send time so the response can be compared with the state current when it
        // arrives.
        final int requestPage = pageNum;
        // Page number and page size are sent as strings. The sort attribute and sort type are passed
        // in as empty strings by every caller here.
        followOrderApi.searchCfdTeachers(new SeachTeacherVo(keyword, sortAttribute, sortType, String.valueOf(pageNum), String.valueOf(PAGE_SIZE)))
                .compose(RxUtils.applySchedulers(SearchTraderActivity.this, refresh))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<TraderInfo>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<TraderInfo> traderInfos) {
                        // Drops responses that went stale: if "ab" and then "abc" were typed, the
                        // reply for "ab" no longer matches the keyword and is ignored, and a page
                        // 2 reply is ignored once paging was reset to 1.
                        if (requestPage != getPageNum(SearchTraderActivity.this)
                                || !ObjectUtils.equals(keyword, getKeyword(SearchTraderActivity.this))) {
                            return;
                        }
                        // Stored before the adapter is updated, since the next load more reads
                        // this page's size.
                        setTraderList(SearchTraderActivity.this, traderInfos);
                        // Page 1 replaces all rows; later pages are appended after the load-more
                        // state is completed.
                        if (getPageNum(SearchTraderActivity.this) == 1)
                            getTraderAdapter(SearchTraderActivity.this).setNewData(traderInfos);
                        else {
                            getTraderAdapter(SearchTraderActivity.this).loadMoreComplete();
                            if (ObjectUtils.isNotEmpty(traderInfos)) {
                                getTraderAdapter(SearchTraderActivity.this).addData(traderInfos);
                            } else {
                                // An empty later page marks the list as complete so no further
                                // load more is requested.
                                getTraderAdapter(SearchTraderActivity.this).loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Rolls back the page raised by load more, e.g. a failure on page 3
                        // returns to 2, so the next attempt asks for page 3 again; a page 1
                        // failure only goes through the error handler.
                        if (getPageNum(SearchTraderActivity.this) > 1) {
                            decrementPageNum(SearchTraderActivity.this);
                            getTraderAdapter(SearchTraderActivity.this).loadMoreFail();
                        }
                    }
                });
    }

    private void showAbilityValueDialog() {
        if (promptDialog == null) {
            promptDialog = new CommonPromptDialog(this);
        }
        promptDialog.showPrompt(getString(R.string.string_trader_ability_value),
                getString(R.string.string_ability_value_content),
                getString(R.string.known), null);
        promptDialog.showWindow();
    }

    /**
     * Opens the search screen with orderData attached as an intent extra.
     */
    public static void startActivity(FragmentActivity activity, String orderData) {
        Intent intent = new Intent(activity, SearchTraderActivity.class);
        intent.putExtra(EXTRA_ORDER_DATA, orderData);
        activity.startActivity(intent);
    }

    public static void onAbilityValueClick(SearchTraderActivity activity) {
        activity.showAbilityValueDialog();
    }

    /**
     * Every call here passes empty sort values and false for refresh.
     */
    public static void requestTraders(SearchTraderActivity activity, String keyword, String sortAttribute, String sortType, boolean refresh) {
        activity.loadTraders(keyword, sortAttribute, sortType, refresh);
    }

    public static int getPageNum(SearchTraderActivity activity) {
        return activity.pageNum;
    }

    public static int setPageNum(SearchTraderActivity activity, int pageNum) {
        activity.pageNum = pageNum;
        return activity.pageNum;
    }

    /**
     * Returns the page number from before the increment.
     */
    public static int incrementPageNum(SearchTraderActivity activity) {
        return activity.pageNum++;
    }

    /**
     * Returns the page number from before the decrement; loadTraders ignores the return value.
     */
    public static int decrementPageNum(SearchTraderActivity activity) {
        return activity.pageNum--;
    }

    public static String getKeyword(SearchTraderActivity activity) {
        return activity.keyword;
    }

    public static String setKeyword(SearchTraderActivity activity, String keyword) {
        activity.keyword = keyword;
        return activity.keyword;
    }

    /**
     * Returns the same list object that was last set, not a copy.
     */
    public static ArrayList getTraderList(SearchTraderActivity activity) {
        return activity.traderList;
    }

    public static ArrayList setTraderList(SearchTraderActivity activity, ArrayList traderList) {
        activity.traderList = traderList;
        return activity.traderList;
    }

    public static FollowOrderTraderAdapter getTraderAdapter(SearchTraderActivity activity) {
        return activity.traderAdapter;
    }

}
