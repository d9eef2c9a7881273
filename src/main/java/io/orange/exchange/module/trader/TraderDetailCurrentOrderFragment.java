/*
 * Shows a trader's open positions as a paged list. readArguments reads the trader id from the
 * arguments bundle and starts loadOrders, which requests page mPage of PAGE_SIZE USDT rows. It
 * replaces the adapter data for page 1 and appends to it for later pages. The load-more listener
 * advances mPage and calls loadOrders again, and refresh goes back to page 1.
 * setupFragmentComponent supplies the API service and error handler, and initView must build
 * rvOrder and mAdapter before initData attaches listeners.
 */
package io.orange.exchange.module.trader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jalnedor.common.data.bean.response.TraderOrderInfo;
import com.jalnedor.common.utils.ClickUtil;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.mvp.model.api.FollowOrderApi;
import io.orange.exchange.utils.RxUtils;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 当前委托
 */
public class TraderDetailCurrentOrderFragment extends BoxExFragment<IPresenter> {

    /**
     * Rows requested per page; a returned page with fewer rows than this is read as the last page
     * by the load-more listener.
     */
    private final static int PAGE_SIZE = 20;
    private RecyclerView rvOrder;
    private LinearLayoutManager mLayoutManager;
    private AppComponent mAppComponent;
    private TraderOrderAdapter mAdapter;
    private FollowOrderApi mFollowOrderApi;

    // 包入参数
    private String mTraderId;

    // 分页请求
    private int mPage = 1;
    
    /**
     * Holds only the most recently loaded page, not the whole list; the load-more listener checks
     * its size to decide whether more pages exist.
     */
    private ArrayList<TraderOrderInfo> mOrders;


    /**
     * Does nothing while mTraderId is null or empty. Page and size are sent as strings, and
     * ApiFunc maps the response to the list that onNext receives.
     */
    private void loadOrders() {
        if (ObjectUtils.isNotEmpty(mTraderId)) {
            mFollowOrderApi.getCfdTeacherPositions(String.valueOf(mPage), String.valueOf(PAGE_SIZE), mTraderId, "USDT")
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc<>())
                    .subscribe(new ErrorHandleSubscriber<ArrayList<TraderOrderInfo>>(mAppComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(ArrayList<TraderOrderInfo> traderOrderInfos) {
                            mOrders = traderOrderInfos;

                            // Page 1 (first load or refresh) replaces the adapter contents. Later
                            // pages close the load-more state and append, and an empty later page
                            // marks the end so no further load-more is triggered.
                            if (mPage == 1) {
                                mAdapter.setNewData(mOrders);
                            } else {
                                mAdapter.loadMoreComplete();
                                if (ObjectUtils.isNotEmpty(mOrders)) {
                                    mAdapter.addData(mOrders);
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // After the base handler reports the error, a failed later page rolls
                            // mPage back so the next load-more asks for the same page number
                            // again; a failed first page leaves mPage at 1 and the list unchanged.
                            if (mPage > 1) {
                                mPage--;
                                mAdapter.loadMoreFail();
                            }
                        }
                    });
        }
    }

    /**
     * Builds the vertical list and the adapter with history mode on, so rows name the contract by
     * cfdCurrency and hide the close price and close time views; the empty view's tip text is
     * looked up by the id from com.mix.app.R.
     */
    private void setupList() {
        mLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        rvOrder.setLayoutManager(mLayoutManager);
        mAdapter = new TraderOrderAdapter();
        mAdapter.setHistoryMode(true);
        // 自定义Empty视图
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view_top_contract, rvOrder, false);
        TextView tvEmptyTips = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        tvEmptyTips.setText(getString(R.string.no_record));
        mAdapter.setEmptyView(emptyView);
        rvOrder.setAdapter(mAdapter);
    }

    public TraderDetailCurrentOrderFragment() {
    }

    /**
     * Stores the trader id under the same key that readArguments reads back; passing it through
     * the arguments bundle lets the id survive fragment recreation.
     */
    public static TraderDetailCurrentOrderFragment newInstance(String teacherId) {
        TraderDetailCurrentOrderFragment fragment = new TraderDetailCurrentOrderFragment();
        Bundle args = new Bundle();
        // 将需要的参数打包进bundle
        args.putString("intent_extra_key_trader_id", teacherId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: listeners are attached to mAdapter before readArguments triggers the first
     * load. mAdapter must already exist from initView(View), or setupListeners throws a
     * NullPointerException.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 组件初始化过程
        setupPresenter();
        setupViewState();
        setupListeners();
        readArguments();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_trader_current_order, container, false);
        initView(contentView);
        return contentView;
    }

    /**
     * 注册相关事件监听器
     */
    public void setupListeners() {
        // Fires for child views the adapter registers, which is tv_order_num; tapping it copies
        // that row's order number and shows a toast, but only when ClickUtil accepts the click for
        // that view id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TraderOrderInfo order = mAdapter.getData().get(position);
                int viewId = view.getId();
                // 复制委托单号
                if (ClickUtil.isViewClickAble(viewId) && viewId == R.id.tv_order_num) {
                    ClipboardUtils.copyText(order.orderNo);
                    ToastUtils.showShort(getString(R.string.copy_success));
                }
            }
        });

        // 加载更多监听
        mAdapter.setOnLoadMoreListener(() -> {
            // 上一页满一页时上拉翻页
            if (ObjectUtils.isNotEmpty(mOrders)) {
                // Example with PAGE_SIZE 20: a last page of 20 rows requests page mPage+1, while a
                // page of 7 ends loading. When mOrders is null or empty nothing happens here,
                // because an empty later page already called loadMoreEnd in onNext.
                if (mOrders.size() < PAGE_SIZE) {
                    mAdapter.loadMoreEnd();
                } else {
                    mPage++;
                    loadOrders();
                }
            }
        }, rvOrder);
    }


    public void setupPresenter() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        mAppComponent = appComponent;
        mFollowOrderApi = mAppComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public void setupViewState() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    /**
     * 处理包入参数
     */
    public void readArguments() {
        // Without arguments mTraderId stays null, and loadOrders then skips the request.
        Bundle bundle = getArguments();
        if (ObjectUtils.isNotEmpty(bundle)) {
            mTraderId = bundle.getString("intent_extra_key_trader_id");
        }
        // 加载委托
        loadOrders();
    }

    /**
     * 供外部刷新用
     */
    public void refresh() {
        // Resetting mPage sends loadOrders down its page-1 branch, which replaces the rows instead
        // of appending to them.
        mPage = 1;
        loadOrders();
    }

    public void initView(View view) {
        // rvOrder must be found before setupList, which uses it as the parent for the empty view
        // and attaches the adapter to it.
        rvOrder = view.findViewById(R.id.rv_order);
        setupList();
    }
}
