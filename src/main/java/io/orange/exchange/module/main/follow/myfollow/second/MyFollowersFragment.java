/*
 * Shows the followers of one trader as a paged list, with a header giving their total waiting
 * amount. A trader id stored through updateTraderId drives every request: reload and onResume
 * fetch page 1, and the adapter's load-more callback fetches the next page. fetchFollowers
 * replaces or appends list data and keeps page consistent on failure. Removing a follower goes
 * through a confirm dialog and a remove request, then reloads from page 1. appComponent and
 * followOrderApi come from setupFragmentComponent, and the views and adapter come from initView,
 * so both must be set before any fetch or listener binding.
 */
package io.orange.exchange.module.main.follow.myfollow.second;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.jalnedor.common.data.bean.request.RemoveStudentRequest;
import com.jalnedor.common.data.bean.response.FollowerInfo;
import com.jalnedor.common.data.bean.response.MyFollowerInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.MoneyUtils;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiException;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.mvp.dialog.popup.ConfirmCancelCenterPopupView;
import io.orange.exchange.mvp.model.api.FollowOrderApi;
import io.orange.exchange.utils.RxUtils;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyFollowersFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    /**
     * This is the page size sent with each request. It is also the threshold below which a page
     * counts as the last one.
     */
    private static final int pageSize = 20;
    /**
     * This is set only by updateTraderId. While it is empty, reload fetches nothing.
     */
    private String traderId;
    /**
     * This page number starts at 1. It is reset to 1 by reload and after a removal, raised by
     * load-more, and lowered again when a load-more request fails.
     */
    private int page = 1;
    /**
     * This holds only the most recently fetched page, not the whole list. Load-more reads its size
     * to decide whether more pages exist.
     */
    private List<FollowerInfo> followers;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MyFollowersAdapter adapter;
    private TextView cumulativeFollowAmountView;
    private AppComponent appComponent;
    private FollowOrderApi followOrderApi;
    private boolean firstLoad = true;

    /**
     * The instance carries no arguments; the trader id arrives later through updateTraderId.
     */
    public static MyFollowersFragment newInstance() {
        LogUtils.d("shantui MyFollowersFragment newInstance");
        MyFollowersFragment fragment = new MyFollowersFragment();
        return fragment;

    }

    public void reload() {
        page = 1;
        if (ObjectUtils.isNotEmpty(traderId)) {
            fetchFollowers(traderId);
        }
    }

    /**
     * The id is always stored. When the fragment is not visible, no request is made; the next
     * onResume reload uses the stored id.
     */
    public void updateTraderId(boolean isVisible, String traderId) {
        this.traderId = traderId;
        if (isVisible) {
            reload();
        }

    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        adapter = new MyFollowersAdapter();
        // The empty view with its no-record text shows whenever the adapter holds no rows,
        // including after page 1 returns an empty list.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, recyclerView, false);
        TextView tv = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        tv.setText(getString(R.string.no_record));
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * This requests the current page in USDT. ApiFunc maps the response to MyFollowerInfo, and the
     * callbacks below update the header and the adapter.
     */
    private void fetchFollowers(String traderId) {
        followOrderApi
                .getCfdTeacherStudents(traderId, "USDT", String.valueOf(page), String.valueOf(pageSize))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<MyFollowerInfo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(MyFollowerInfo myFollowerInfo) {
                        // The header total is rewritten on every page, not only on page 1.
                        cumulativeFollowAmountView.setText(MoneyUtils.splitMoneyByPrecise(myFollowerInfo.totalWaitingAmount, SmartSpUtil.getUsdtPrecise()));
                        followers = myFollowerInfo.list;
                        if (page == 1) {
                            // Page 1 replaces all rows, so a reload or a removal drops any pages
                            // loaded earlier.
                            adapter.setNewData(myFollowerInfo.list);
                        } else {
                            // The pending load-more state is closed first. Then either the rows
                            // are appended, or the list is marked as ended because the page came
                            // back null or empty.
                            adapter.loadMoreComplete();
                            if (ObjectUtils.isNotEmpty(myFollowerInfo.list)) {
                                adapter.addData(myFollowerInfo.list);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only a failed load-more rolls back. For example, if page 3 fails, page
                        // returns to 2, so the next load-more request asks for page 3 again.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    public void initParams() {

    }

    public void initCache() {

    }

    /**
     * This uses adapter and recyclerView, so initView must already have run.
     */
    public void bindListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's full data, which holds all loaded pages, not
                // followers.
                FollowerInfo item = MyFollowersFragment.this.adapter.getData().get(position);
                int id = view.getId();
                // Both actions run only when ClickUtil.isViewClickAble allows this view id.
                if (ClickUtil.isViewClickAble(id)) {
                    if (id == R.id.tv_remove) {
                        openRemoveConfirmDialog(item.studentId);
                    } else if (id == R.id.tv_waiting_amount_type) {
                        openWaitingAmountDialog();
                    }
                }

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When the last page was null or empty, the request is ignored.
                if (ObjectUtils.isNotEmpty(followers)) {
                    // a short last page means there is nothing more to load
                    if (followers.size() < pageSize) {
                        adapter.loadMoreEnd();
                    } else {
                        // For example, if page 1 returned 20 rows, this asks for page 2. If page 2
                        // then returns 7 rows, the next request ends loading because 7 < 20.
                        page++;
                        fetchFollowers(traderId);
                    }
                }
            }
        }, recyclerView);
    }

    /**
     * Neither back nor an outside tap closes this dialog; only confirm sends the remove request.
     */
    private void openRemoveConfirmDialog(String studentId) {
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new ConfirmCancelCenterPopupView(mContext)
                        .setTitle(getString(R.string.string_remove_follower))
                        .setContent(getString(R.string.string_confirm_remove_this_follower))
                        .setCancelText(getString(R.string.cancel))
                        .setConfirmText(getString(R.string.string_sure))
                        .setConfirmListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                removeFollower(studentId);
                            }
                        }))
                .show();
    }

    /**
     * The follower is removed for USDT. Success refreshes the list; error code 3011 opens an
     * information dialog instead of the default error handling.
     */
    private void removeFollower(String studentId) {
        followOrderApi.removeCfdStudent(new RemoveStudentRequest(studentId, "USDT"))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String s) {
                        // Fetching from page 1 again drops the removed follower from the rows and
                        // refreshes the header total.
                        page = 1;
                        fetchFollowers(traderId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // code 3011: this follower cannot be removed
                        if (t instanceof ApiException && "3011".equals(((ApiException) t).getCode())) {
                            openCannotRemoveDialog();
                            // Returning here skips the default error handler, so code 3011
                            // produces only the dialog.
                            return;
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * This information dialog has just a confirm text and no listener, so confirming only closes
     * it.
     */
    private void openCannotRemoveDialog() {
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new ConfirmCancelCenterPopupView(mContext)
                        .setTitle(getString(R.string.pop_tips))
                        .setContent(getString(R.string.string_can_not_remove_follower_content))
                        .setConfirmText(getString(R.string.known)))
                .show();
    }

    private void openWaitingAmountDialog() {
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new ConfirmCancelCenterPopupView(mContext)
                        .setTitle(getString(R.string.string_waiting_amount))
                        .setContent(getString(R.string.string_waiting_amount_content))
                        .setConfirmText(getString(R.string.known)))
                .show();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public void initPresenter() {

    }

    /**
     * The header view and the list must be found before initRecyclerView, which uses recyclerView.
     */
    public void initView(@NonNull View view) {
        cumulativeFollowAmountView = view.findViewById(R.id.tv_cumulative_follow_amount);
        recyclerView = view.findViewById(R.id.rv_my_followers);
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.d("shantui MyFollowersFragment initData");
        initParams();
        initCache();
        bindListeners();
        initPresenter();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_follow_order_sub_my_followers, container, false);
        initView(layoutView);
        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches page 1 for the stored trader id, which also covers the first
        // display.
        reload();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        LogUtils.d("shantui MyFollowersFragment setupFragmentComponent");
        this.appComponent = appComponent;
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
    }
}
