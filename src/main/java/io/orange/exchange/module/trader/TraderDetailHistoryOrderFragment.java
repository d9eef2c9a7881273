/*
 * Shows a trader's history positions in a single, unpaged list. readArguments reads the trader id
 * from the arguments bundle and calls loadOrders, which fetches USDT history positions and
 * replaces the adapter data on each load. When a load returns five or more rows, a footer view is
 * attached, at most once. refresh repeats the same request, and tapping a row's order number
 * copies it. setupFragmentComponent supplies the API service and error handler, and initView must
 * create rvOrder and mAdapter before initData attaches listeners.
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
 * 历史委托
 * 只展示前5条数据
 */
public class TraderDetailHistoryOrderFragment extends BoxExFragment<IPresenter> {

    private RecyclerView rvOrder;
    private LinearLayoutManager mLayoutManager;
    private AppComponent mAppComponent;
    private TraderOrderAdapter mAdapter;
    private FollowOrderApi mFollowOrderApi;

    // 包入参数
    private String mTraderId;

    /**
     * The latest loaded list; it is replaced on each load and read only to decide whether to add
     * the footer.
     */
    private ArrayList<TraderOrderInfo> mOrders;


    /**
     * 供外部刷新用
     */
    public void refresh() {
        loadOrders();
    }

    /**
     * Skips the request while mTraderId is null or empty. Unlike the current-order list it sends
     * no page or size, so every call sends the same request.
     */
    private void loadOrders() {
        if (ObjectUtils.isNotEmpty(mTraderId)) {
            mFollowOrderApi.getCfdTeacherHistoryPositions(mTraderId, "USDT")
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc<>())
                    .subscribe(new ErrorHandleSubscriber<ArrayList<TraderOrderInfo>>(mAppComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(ArrayList<TraderOrderInfo> traderOrderInfos) {
                            mOrders = traderOrderInfos;

                            // setNewData replaces every row, so a refresh never duplicates
                            // entries.
                            mAdapter.setNewData(mOrders);
                            // 满5条时添加一个底部提示
                            if (ObjectUtils.isNotEmpty(mOrders) && mOrders.size()>= 5 && mAdapter.getFooterLayoutCount()==0) {
                                // The getFooterLayoutCount check stops repeated loads from
                                // stacking footers; for example, a refresh returning 8 rows after
                                // one returning 6 keeps the single footer.
                                View footerView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_rv_footer_view_only_show_5, rvOrder, false);
                                mAdapter.addFooterView(footerView);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Only the base handler's reporting runs, and the list keeps its
                            // previous rows.
                            super.onError(t);
                        }
                    });
        }
    }

    private void setupList() {
        mLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        rvOrder.setLayoutManager(mLayoutManager);
        // History mode stays at its default of false, so rows use the symbol field for the name
        // and show the close price and close time views.
        mAdapter = new TraderOrderAdapter();
        // 自定义Empty视图
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view_top_contract, rvOrder, false);
        TextView tvEmptyTips = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        tvEmptyTips.setText(getString(R.string.no_record));
        mAdapter.setEmptyView(emptyView);
        rvOrder.setAdapter(mAdapter);
    }

    public TraderDetailHistoryOrderFragment() {
    }

    /**
     * Stores the trader id under the key that readArguments reads back, so the id survives
     * fragment recreation through the arguments bundle.
     */
    public static TraderDetailHistoryOrderFragment newInstance(String teacherId) {
        TraderDetailHistoryOrderFragment fragment = new TraderDetailHistoryOrderFragment();
        Bundle args = new Bundle();
        // 将需要的参数打包进bundle
        args.putString("intent_extra_key_trader_id", teacherId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Listeners go on mAdapter before readArguments starts the first load. mAdapter must already
     * exist from initView(View), or setupListeners throws a NullPointerException.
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
        // Only tv_order_num is registered by the adapter; a tap copies that row's order number and
        // shows a toast when ClickUtil accepts the click for that id.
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
        // Without arguments mTraderId stays null and loadOrders sends nothing.
        Bundle bundle = getArguments();
        if (ObjectUtils.isNotEmpty(bundle)) {
            mTraderId = bundle.getString("intent_extra_key_trader_id");
        }
        // 加载委托
        loadOrders();
    }

    public void initView(View view) {
        // rvOrder must be set before setupList, which attaches the adapter and empty view to it.
        rvOrder = view.findViewById(R.id.rv_order);
        setupList();
    }
}
