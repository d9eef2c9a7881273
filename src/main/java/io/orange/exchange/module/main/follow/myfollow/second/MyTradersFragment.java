/*
 * Shows the signed-in user's followed traders as a paged list, lets them share a trader's follow
 * result, open that trader's follow settings or unfollow them. The page counter, the last page
 * received and the adapter are shared by the request, load-more and unfollow paths. Page 1
 * replaces the list and later pages are appended. setupFragmentComponent must supply the API and
 * error handler before any request runs. initView must create the adapter before initData attaches
 * listeners to it. Every resume and every unfollow outcome reloads from page 1.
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

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jalnedor.common.data.bean.request.UnfollowTraderRequest;
import com.jalnedor.common.data.bean.response.TraderInfo;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.ApiFunc1;
import io.orange.exchange.app.BoxExActivity;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.module.contract.PositionShareUtils;
import io.orange.exchange.module.main.follow.FollowOrderManageActivity;
import io.orange.exchange.mvp.dialog.CommonPromptDialog;
import io.orange.exchange.mvp.entity.FollowSuccess;
import io.orange.exchange.mvp.entity.response.FollowShareVo;
import io.orange.exchange.mvp.model.api.FollowOrderApi;
import io.orange.exchange.utils.RxUtils;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.widget.QuickPopup;

/**
 * Fragment holding the followed-trader list, with paging state kept in fields rather than in a
 * presenter.
 */
public class MyTradersFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {
    private static final int PAGE_SIZE = 20;
    private AppComponent appComponent;
    private MyTraderAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private QuickPopup quickPopup;
    /**
     * Holds only the most recently received page, not the whole list, so the load-more check sees
     * the size of the last page.
     */
    private ArrayList<TraderInfo> traders;
    private FollowOrderApi followOrderApi;
    private boolean loadEnabled = true;
    /**
     * One-based page number sent with each request; load-more raises it and a failed load-more
     * lowers it back.
     */
    private int page = 1;
    private CommonPromptDialog unfollowDialog = null;
    private CommonPromptDialog abilityDialog = null;

    public static MyTradersFragment newInstance() {
        LogUtils.d("shantui MyTradersFragment newInstance");
        MyTradersFragment instance = new MyTradersFragment();
        return instance;
    }

    /**
     * Sends the cancel-follow call for the trader's teacherId in USDT and does nothing for an
     * empty trader. Both outcomes reload from page 1, so the list matches the server whether or
     * not the call went through.
     */
    private void unfollowTrader(TraderInfo traderInfo) {
        if (ObjectUtils.isNotEmpty(traderInfo)) {
            followOrderApi.cancelCfdFollow(new UnfollowTraderRequest("USDT", traderInfo.teacherId))
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc1<>())
                    .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String result) {
                            // The server's result string is shown as the toast text, then the list
                            // is reloaded and a FollowSuccess event is posted on RxBus so other
                            // screens can refresh.
                            ToastUtils.showShort(result);
                            page = 1;
                            requestTraders();
                            RxBus.getDefault().post(new FollowSuccess(""));
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            page = 1;
                            requestTraders();
                        }
                    });
        }
    }

    /**
     * Creates the explanation dialog once and reuses it; the fourth button label is passed as
     * null.
     */
    private void showAbilityPrompt() {
        if (abilityDialog == null) {
            abilityDialog = new CommonPromptDialog(mContext);
        }
        abilityDialog.showPrompt(getString(R.string.string_trader_ability_value), getString(R.string.string_ability_value_content), getString(R.string.known), null);
        abilityDialog.showWindow();
    }

    private void sharePosition(String avatar, String name, FollowShareVo shareVo) {
        // The cast requires the host context to be a BoxExActivity, otherwise a ClassCastException
        // is thrown.
        PositionShareUtils.INSTANCE.showFollowOrderShare((BoxExActivity) mContext, avatar, name, shareVo);
    }

    private void showUnfollowDialog(TraderInfo traderInfo) {
        if (unfollowDialog == null) {
            unfollowDialog = new CommonPromptDialog(mContext);
        }
        // The dialog is reused, so bind the confirm action to the trader clicked this time
        unfollowDialog.setConfirmCallback(() -> {
            confirmUnfollow(traderInfo);
            return null;
        });
        unfollowDialog.showPrompt(getString(R.string.string_follow_order_trader_unfollow), getString(R.string.string_follow_order_confirm_to_unfollow_this_trader),
                getString(R.string.cancel), getString(R.string.string_sure));
        unfollowDialog.showWindow();
    }

    /**
     * Fetches one page of followed traders for the current page value. For example, with page 3
     * the request asks for page "3" with size "20".
     */
    private void requestTraders() {
        followOrderApi.getCfdStudentFollowTeachers("USDT", String.valueOf(page), String.valueOf(PAGE_SIZE))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<TraderInfo>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<TraderInfo> traderInfos) {
                        // Keeping the raw page here lets load-more tell whether this page was
                        // full.
                        traders = traderInfos;
                        if (page == 1) {
                            adapter.setNewData(traderInfos);
                        } else {
                            // The load-more footer is cleared first; an empty later page then
                            // marks the end so no further pages are requested.
                            adapter.loadMoreComplete();
                            if (ObjectUtils.isNotEmpty(traderInfos)) {
                                adapter.addData(traderInfos);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only load-more failures step the page back, so the next scroll retries
                        // the same page; a page-1 failure is left to the error handler.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void confirmUnfollow(TraderInfo traderInfo) {
        unfollowTrader(traderInfo);
    }

    /**
     * Builds the vertical list with nested scrolling off, and an empty view showing the no-record
     * text while the adapter holds no rows.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        adapter = new MyTraderAdapter();

        // Inflating against recyclerView without attaching gives the empty view correct layout
        // params.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, recyclerView, false);
        TextView emptyTextView = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        emptyTextView.setText(getString(R.string.no_record));
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Looks up the trader's share data by id and, on success, opens the share sheet with the
     * avatar and name taken from the clicked row.
     */
    private void fetchShareInfo(String traderId, String avatar, String name) {
        followOrderApi.getCfdShareFollow(traderId)
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<FollowShareVo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(FollowShareVo followShareVo) {
                        sharePosition(avatar, name, followShareVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void reload() {
        page = 1;
        requestTraders();
    }

    /**
     * Reloads only when reset is true; false does nothing.
     */
    public void reloadIfVisible(boolean reset) {
        if (reset) {
            reload();
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        LogUtils.d("shantui MyTradersFragment initData");
        initParams();
        initCallbacks();
        setupListeners();
        initLoad();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @NonNull
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_follow_order_sub_my_traders, container, false);
        initView(root);
        return root;
    }

    /**
     * Reloading on every resume picks up follow changes made on other screens, and resets paging
     * to page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    public void initParams() {

    }

    public void initCallbacks() {

    }

    /**
     * Needs the adapter created in setupRecyclerView, so it must run after initView.
     */
    public void setupListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the fragment's adapter field, not from the callback
                // parameter that shares its name.
                TraderInfo traderInfo = MyTradersFragment.this.adapter.getData().get(position);
                if (view.getId() == R.id.iv_my_trader_share) {
                    fetchShareInfo(traderInfo.teacherId, traderInfo.icon, traderInfo.nickName);
                } else if (view.getId() == R.id.tv_follow) {
                    showUnfollowDialog(traderInfo);
                } else if (view.getId() == R.id.tv_follow_order_manage) {
                    // Sets followStatus on the list item itself before passing it to the
                    // management screen, so the shared row object is changed too.
                    traderInfo.followStatus = true;
                    FollowOrderManageActivity.startActivity(requireActivity(), traderInfo);
                } else if (view.getId() == R.id.tv_ability_value) {
                    showAbilityPrompt();
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With no page received yet, nothing happens. A full page of 20 moves to the next
                // page, while a shorter page, for example 7 rows, ends paging without another
                // request.
                if (ObjectUtils.isNotEmpty(traders)) {
                    if (traders.size() < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        page++;
                        requestTraders();
                    }
                }
            }
        }, recyclerView);
    }

    public void initLoad() {

    }

    @Override
    public void onClick(View v) {}

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        LogUtils.d("shantui MyTradersFragment setupFragmentComponent");
        // Both fields are used by every request, so this must run before initData and before
        // onResume.
        this.appComponent = appComponent;
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
    }

    public void initView(View root) {
        recyclerView = root.findViewById(R.id.rv_my_trader);
        setupRecyclerView();
    }
}
