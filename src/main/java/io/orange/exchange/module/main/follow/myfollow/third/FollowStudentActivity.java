/*
 * Lists follow orders with pull-to-refresh and load-more paging, for the order number passed in
 * the launching Intent. The order type picks which endpoint is called: type 1 asks for position
 * orders and any other value asks for unwind orders. initData builds views and the adapter first,
 * then attaches listeners, then reads the Intent extras and sends the first request. Page 1
 * replaces the list and stops the refresh spinner; later pages are appended through the adapter's
 * load-more footer.
 */
package io.orange.exchange.module.main.follow.myfollow.third;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalnedor.common.data.bean.response.StudentOrderInfo;
import com.jalnedor.common.utils.ClickUtil;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExActivity;
import io.orange.exchange.mvp.model.api.FollowOrderApi;
import io.orange.exchange.utils.RxUtils;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Screen with the order-number header and the paged order list, holding its page state in fields.
 */
public class FollowStudentActivity extends BoxExActivity<IPresenter> implements View.OnClickListener {
    private static final int PAGE_SIZE = 20;
    private AppComponent appComponent;
    private FollowStudentAdapter adapter;
    private RecyclerView recyclerView;
    private TextView orderNum;
    private FollowOrderApi followOrderApi;
    private LinearLayoutManager layoutManager;
    /**
     * Order number sent as a request filter and shown in the header, filled from the Intent.
     */
    private String orderNumString = "";
    private int orderType = 1; //1持仓 2平仓
    private int page = 1;
    private ImageView ivBack;
    private SmartRefreshLayout refreshLayout;
    /**
     * Only the last page received, used by load-more to decide whether another page may exist.
     */
    private ArrayList<StudentOrderInfo> orders;

    /**
     * The endpoint is chosen on each call from orderType, so a change of type only takes effect on
     * the next request.
     */
    private void requestOrders() {
        (orderType == 1
                ? followOrderApi.getCfdTeacherPositionOrders(String.valueOf(page), String.valueOf(PAGE_SIZE), orderNumString)
                : followOrderApi.getCfdTeacherUnwindOrders(String.valueOf(page), String.valueOf(PAGE_SIZE), orderNumString))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<StudentOrderInfo>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<StudentOrderInfo> studentOrderInfos) {
                        orders = studentOrderInfos;
                        if (page == 1) {
                            // Refresh and first load both use page 1, so the spinner is stopped
                            // here together with the list replacement.
                            refreshLayout.finishRefresh();
                            adapter.setNewData(studentOrderInfos);
                        } else {
                            adapter.loadMoreComplete();
                            if (ObjectUtils.isNotEmpty(studentOrderInfos)) {
                                adapter.addData(studentOrderInfos);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A page-1 failure still has to stop the spinner; a load-more failure
                        // steps the page back so the next attempt asks for the same page.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void setupRecyclerView() {
        // 初始化RecyclerView
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        adapter = new FollowStudentAdapter();

        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, recyclerView, false);
        TextView emptyTextView = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        emptyTextView.setText(getString(R.string.no_record));
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Used by pull-to-refresh: restarts from page 1 so the response replaces the list instead of
     * appending.
     */
    private void resetPageAndLoad() {
        page = 1;
        requestOrders();
    }

    /**
     * The extra keys here must match the ones read in loadIntentArgs; the order number is stored
     * as given, and the type is stored as an int.
     */
    public static void startActivity(FragmentActivity activity, String orderNumString, int orderType) {
        Intent intent = new Intent(activity, FollowStudentActivity.class);
        intent.putExtra("intent_extra_key_order_num", orderNumString);
        intent.putExtra("student_order_type_key", orderType);
        activity.startActivity(intent);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initView creates the adapter and finds refreshLayout, which
        // setupListeners needs, and loadIntentArgs sends the first request only after the
        // listeners are in place.
        initView();
        initListener();
        initStatus();
        setupListeners();
        loadIntentArgs();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource the base activity inflates for this screen.
        return R.layout.activity_follow_student;
    }

    @Override
    public void initListener() {

    }

    public void initStatus() {

    }

    public void setupListeners() {
        // Order-number taps from the adapter land here and are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetPageAndLoad();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Nothing is fetched before a first page exists. A full page of 20 asks for the
                // next page; a shorter one, for example 12 rows, ends paging.
                if (ObjectUtils.isNotEmpty(orders)) {
                    if (orders.size() < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        page++;
                        requestOrders();
                    }
                }
            }
        }, recyclerView);
    }

    public void loadIntentArgs() {
        Intent intent = getIntent();
        orderNumString = intent.getStringExtra("intent_extra_key_order_num");
        // A missing type extra falls back to 1, the position-order endpoint.
        orderType = intent.getIntExtra("student_order_type_key", 1);
        orderNum.setText(getString(R.string.string_follow_order_num) + " " + orderNumString);
        // The adapter gets the type before the first rows are bound, so the close-price and
        // close-time fields show correctly from the start.
        adapter.setOrderType(orderType);
        requestOrders();
    }

    public void initView() {
        orderNum = findViewById(R.id.tv_follow_num);
        recyclerView = findViewById(R.id.rv_follow_student);
        refreshLayout = findViewById(R.id.refresh);
        setupRecyclerView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back action runs only when ClickUtil.isViewClickAble accepts this id.
        if (ClickUtil.isViewClickAble(id)) {
            if (id == com.mix.app.R.id.iv_back) {
                finish();
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
    }
}
