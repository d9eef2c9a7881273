/*
 * Shows the follower's open copy-trading positions, one card per followed trader, and handles the
 * actions on them. setupFragmentComponent stores the AppComponent and builds the three Retrofit
 * services that every request uses. initView inflates the layout and creates the adapter, and
 * initData attaches listeners to that adapter, so the adapter must exist before initData runs.
 * Each onResume calls refresh, which reloads the position list and fetches the profit and loss
 * share posters while either poster list is still empty. Card clicks close all positions under a
 * trader, open a position's detail screen, share a position as a poster popup, or show the
 * ability-value explanation.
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jalnedor.common.data.bean.request.CloseAllFullFollowOrderRequest;
import com.jalnedor.common.data.bean.response.FollowerCurrentFollowOrderInfo;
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
import io.orange.exchange.mvp.dialog.CommonPromptDialog;
import io.orange.exchange.mvp.entity.response.InventPoster;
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

public class FollowerCurrentOrderFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CurrentFollowOrderAdapter adapter;
    private MineApi mineApi;
    private ContractApi contractApi;
    private FollowOrderApi followOrderApi;
    /**
     * Holds the last list received from the server, which is also handed to the adapter as its
     * data.
     */
    private ArrayList<FollowerCurrentFollowOrderInfo> orderList;
    private QuickPopup quickPopup;

    private QuickPopup sharePopup;
    /**
     * Holds the invite link from whichever poster response arrived last; it is passed into every
     * share popup and stays null until one arrives.
     */
    private String inviteLink;
    private boolean firstLoadEnabled = true;
    private boolean resumeLoadEnabled = true;

    public FollowerCurrentOrderFragment() {

    }

    private AppComponent appComponent;

    /**
     * Holds posters for shares with non-negative and negative P/L; both start empty and each
     * poster request replaces them rather than appending.
     */
    private ArrayList<Poster> profitPosters = new ArrayList<>();
    private ArrayList<Poster> lossPosters = new ArrayList<>();
    /**
     * Created on first use by showAbilityValueDialog and reused afterwards.
     */
    private CommonPromptDialog promptDialog = null;

    public static FollowerCurrentOrderFragment newInstance() {
        LogUtils.d("shantui FollowerCurrentOrderFragment newInstance");
        FollowerCurrentOrderFragment fragment = new FollowerCurrentOrderFragment();
        return fragment;
    }

    public void initArguments() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.d("shantui FollowerCurrentOrderFragment initData");
        initArguments();
        initPresenter();
        setListeners();
        initCallbacks();
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_follow_order, container, false);
        initView(view);
        return view;
    }


    public void initCallbacks() {

    }

    public void initPresenter() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so the list matches the server whenever the
        // page comes back into view.
        refresh();
    }


    @Override
    public void onClick(View v) {

    }

    public void setListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The listener's own parameter is also named adapter, so the field is reached
                // through FollowerCurrentOrderFragment.this; position indexes the adapter's
                // current data list.
                FollowerCurrentFollowOrderInfo info = FollowerCurrentOrderFragment.this.adapter.getData().get(position);
                int viewId = view.getId();
                // ClickUtil decides per view id whether this click counts; when it does not,
                // nothing below runs.
                boolean viewClickAble = ClickUtil.isViewClickAble(viewId);
                if (!viewClickAble) {
                    return;
                }
                if (viewId == R.id.tv_one_key_close) {
                    // 平仓当前产品
                    requestCloseAll(info.teacherId);

                } else if (viewId == R.id.iv_order_share) {
                    // nothing to do for the share icon here
                } else if (viewId == R.id.tv_ability_value) {
                    showAbilityValueDialog();
                }
            }
        });

        // Clicks inside a card's nested position list arrive here with both the card position and
        // subPosition, the index into that card's positionList.
        adapter.setSubClickListener(new CurrentFollowOrderAdapter.OnSubClickListener() {
            @Override
            public void onSubClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position, int subPosition) {
                int viewId = view.getId();
                boolean viewClickAble = ClickUtil.isViewClickAble(viewId);
                if (!viewClickAble) {
                    return;
                }
                if (viewId == R.id.iv_position_record) {
                    FollowerCurrentFollowOrderInfo info = FollowerCurrentOrderFragment.this.adapter.getData().get(position);
                    if (ObjectUtils.isEmpty(info)) {
                        return;
                    }
                    // subPosition must be a valid index into positionList, otherwise get throws.
                    TraderOrderInfo closedItemInfo = info.positionList.get(subPosition);
                    // Copies the position's fields into a UserStorage for the detail screen;
                    // bumpriskrates and type get fixed zeros instead of values read from the
                    // position.
                    UserStorage userStorage = new UserStorage();
                    userStorage.bumpriskrates = 0.00;
                    userStorage.orderNo = closedItemInfo.orderNo;
                    userStorage.type = 0;
                    userStorage.cfdCurrency = closedItemInfo.cfdCurrency;
                    userStorage.symbol = closedItemInfo.symbol;
                    userStorage.cfdApplyType = closedItemInfo.cfdApplyType;
                    // leveraged is held as a string and must parse as an int: "10" works, while
                    // "10X" or an empty string throws NumberFormatException.
                    userStorage.leveraged = Integer.parseInt(closedItemInfo.leveraged);
                    userStorage.profitAndLoss = closedItemInfo.profitAndLoss;
                    userStorage.depositAmount = closedItemInfo.depositAmount;
                    userStorage.positionPrice = closedItemInfo.positionPrice;
                    // The card's riskRate is a fraction scaled to percent: "0.05" gives 5.0, which
                    // MoneyUtils formats to two digits before "%" is appended; a null or
                    // non-numeric riskRate throws here.
                    userStorage.bzjfee =MoneyUtils.splitMoneyByPrecise(Double.parseDouble(info.riskRate) * 100,2) +"%" ;

                    userStorage.prePrice = closedItemInfo.prePrice;
                    userStorage.stopLose = closedItemInfo.stopLose;
                    userStorage.stopProfit = closedItemInfo.stopProfit;
                    userStorage.createTime = closedItemInfo.createTime;
                    PositionRecordDetailActivity.startActivity(getActivity(), 4, userStorage, R.string.forever_contract, true);
                } else if (viewId == R.id.iv_order_share) {
                    FollowerCurrentFollowOrderInfo info = FollowerCurrentOrderFragment.this.adapter.getData().get(position);
                    if (ObjectUtils.isEmpty(info)) {
                        return;
                    }
                    TraderOrderInfo closedItemInfo = info.positionList.get(subPosition);
                    showSharePopup(info.nickName, closedItemInfo);
                }
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public void refresh() {
        loadCurrentOrders(true);
        // Posters are requested only while at least one list is empty, and then both are requested
        // again; once both have arrived non-empty, later refreshes skip them.
        if (ObjectUtils.isEmpty(lossPosters) || ObjectUtils.isEmpty(profitPosters)) {
            loadProfitPosters();
            loadLossPosters();
        }
    }

    /**
     * Lets a parent ask this page to reload; passing false does nothing.
     */
    public void refreshIfNeeded(boolean needRefresh) {
        LogUtils.d(" refreshData FollowerCurrentOrderFragment");
        if (needRefresh) {
            refresh();
        }
    }

    /**
     * Closes every position the user holds under the given trader, in USDT; on success it shows a
     * message and reloads the list, and failures go to the shared rxErrorHandler.
     */
    private void requestCloseAll(String teacherId) {
        contractApi.oneKeyUnwindCfdFollow(new CloseAllFullFollowOrderRequest("USDT", teacherId))
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(String data) {
                        showMessage(getString(R.string.unwind_suc));
                        // Passes false as the second applySchedulers argument, unlike the true
                        // used by refresh.
                        loadCurrentOrders(false);
                    }
                });
    }

    private void loadCurrentOrders(boolean isfirst) {
        //  查询当前用户仓位信息
        followOrderApi.getStudentPositionOrders("USDT")
                .compose(RxUtils.applySchedulers(this, isfirst))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<FollowerCurrentFollowOrderInfo>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<FollowerCurrentFollowOrderInfo> data) {
                        // The whole list is replaced each time, so cards missing from the response
                        // disappear; an empty response brings up the empty view set in
                        // initRecyclerView.
                        orderList = data;
                        adapter.setNewData(orderList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_current_follow_order);
        initRecyclerView();

    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);//recyclerview和它的子view的大小在每次数据变化时都不会变
        adapter = new CurrentFollowOrderAdapter();
        // Inflated with recyclerView as parent but not attached, so its layout params come from
        // the RecyclerView; the adapter shows it while its data is empty.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, recyclerView, false);
        TextView tip = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        tip.setText(getString(R.string.no_record));
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 展示价值算法
     */
    private void showAbilityValueDialog() {
        if (promptDialog == null) {
            promptDialog = new CommonPromptDialog(mContext);
        }
        promptDialog.showPrompt(getString(R.string.string_trader_ability_value), getString(R.string.string_ability_value_content), getString(R.string.known), null);
        promptDialog.showWindow();
    }

    @SuppressLint("CheckResult")
    private void showSharePopup(String name, TraderOrderInfo info) {
        QuickPopupBuilder quickPopupBuilder = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.popup_share_order_follow)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER));

        // profitAndLoss must parse as a double; a negative amount picks the loss posters and zero
        // or positive picks the profit posters, so "-3.2" uses lossPosters and "0" uses
        // profitPosters.
        double amount = Double.parseDouble(info.profitAndLoss);
        String url = null;
        String tip = null;
        ArrayList<Poster> posters;
        if (amount < 0) {
            posters = lossPosters;
        } else {
            posters = profitPosters;
        }
        if (!ObjectUtils.isEmpty(posters)) {
            // Picks a random poster from the chosen list: with 3 posters nextInt(3) yields 0, 1 or
            // 2. When the list is still empty, url and tip stay null and are passed on as null.
            Poster poster = posters.get(new Random().nextInt(posters.size()));
            url = poster.getPosterUrl();
            tip = poster.getPosterRemark();
        }

        // The shown popup is kept in sharePopup and handed to fillSharePopup together with the
        // poster url, invite link, tip, trader name, P/L amount and deposit.
        sharePopup = quickPopupBuilder.show();

        PositionShareUtils.INSTANCE.fillSharePopup(mContext, url, inviteLink, tip, name, amount, info.depositAmount, sharePopup);

    }

    private void loadLossPosters() {
        // Type "7" fills the loss list; the response also overwrites inviteLink, so whichever of
        // the two poster calls finishes last sets it.
        mineApi.getPosterByType("7").compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(InventPoster invitePoster) {
                inviteLink = invitePoster.getInviteLink();
                lossPosters = invitePoster.getPosters();
            }
        });
    }

    private void loadProfitPosters() {
        // Works like loadLossPosters but uses type "6" and fills the profit list.
        mineApi.getPosterByType("6").compose(RxUtils.applySchedulers(this, true)).map(new ApiFunc<>()).subscribe(new ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(InventPoster invitePoster) {
                inviteLink = invitePoster.getInviteLink();
                profitPosters = invitePoster.getPosters();
            }
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        LogUtils.d("shantui FollowerCurrentOrderFragment setupFragmentComponent");
        // Must run before any request: every subscriber reads appComponent.rxErrorHandler(), and
        // each load method uses the services created here.
        this.appComponent = appComponent;
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi.class);
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
    }
}
