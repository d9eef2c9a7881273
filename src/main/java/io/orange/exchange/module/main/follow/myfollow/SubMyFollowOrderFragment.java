/*
 * Shows a copy-trading investment account summary above a three-tab pager of order pages, and lets
 * the user extract the pending rebate. On the first resume, a logged-in user whose full-follow
 * setup flag is set gets a user-authority request. That request saves the teacher flag, rebuilds
 * the tabs, then loads the USDT asset detail. Each asset load stores `accountAssetInfo`, redraws
 * the summary and passes customer id or risk to the visible page. Later resumes reload only the
 * assets, while pull-to-refresh reloads the authority and, once set up, the assets as well.
 */
package io.orange.exchange.module.main.follow.myfollow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalnedor.common.data.bean.request.FullFollowTransferSubAccountRequest;
import com.jalnedor.common.data.bean.response.FullFollowTotalAccountAssetInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.MoneyUtils;
import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.module.main.FragmentAdapter;
import io.orange.exchange.module.main.follow.myfollow.first.FollowerCurrentOrderFragment;
import io.orange.exchange.module.main.follow.myfollow.first.TraderCurrentOrderFragment;
import io.orange.exchange.module.main.follow.myfollow.second.MyFollowersFragment;
import io.orange.exchange.module.main.follow.myfollow.second.MyTradersFragment;
import io.orange.exchange.module.main.follow.myfollow.third.HistoryFollowOrderFragment;
import io.orange.exchange.mvp.entity.response.UserAuthority;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.FollowOrderApi;
import io.orange.exchange.mvp.model.api.HomeApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Sub fragment of the My Follow order tab
 */
public class SubMyFollowOrderFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    /**
     * Kept so that every request subscriber can reach the shared `rxErrorHandler`.
     */
    private AppComponent appComponent;

    /**
     * Spinner for pull-to-refresh; every request callback calls `finishRefresh` on both success
     * and error so it never stays spinning.
     */
    private SmartRefreshLayout refreshLayout;

    //投资账户
    private TextView totalAssetsTypeView, totalAssetsView, unrealizableProfitTypeView, unrealizableProfitView, marginRateTypeView, marginRateView,
            accountLabelView, availableAssetsTypeView, availableAssetsView, notExtractCommissionTypeView, extractView, notExtractCommissionView;

    //Tabs and pages
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;


    //Pager
    private FragmentAdapter pagerAdapter;

    //全仓跟单
    private FullFollowTotalAccountAssetInfo accountAssetInfo;

    //Api
    private FollowOrderApi followOrderApi;
    private ContractApi contractApi;
    private HomeApi homeApi;
    private MineApi mineApi;

    //我的跟单
    private FollowerCurrentOrderFragment followerOrderFragment = FollowerCurrentOrderFragment.newInstance();
    //我是交易员
    private TraderCurrentOrderFragment traderOrderFragment = TraderCurrentOrderFragment.newInstance();
    //我是跟随者
    private MyTradersFragment myTradersFragment = MyTradersFragment.newInstance();
    // 我是交易员的时候==跟随者，否则==交易员==
    private MyFollowersFragment myFollowersFragment = MyFollowersFragment.newInstance();
    //历史跟单

    private HistoryFollowOrderFragment historyOrderFragment = HistoryFollowOrderFragment.newInstance();

    //tab
    private List<String> tabTitles = new ArrayList<>();

    /**
     * This same list object is handed to the adapter in `setupViewPager` and refilled in
     * `setupTabs`, so an index in it matches a tab position.
     */
    private final List<Fragment> pageFragments = new ArrayList<>();

    /**
     * Lets `onResume` tell the first resume (authority load) from later ones (asset reload only).
     */
    private boolean firstResume = true;



    /**
     * Takes no arguments; all content is fetched after the view exists.
     */
    public static SubMyFollowOrderFragment newInstance() {
        SubMyFollowOrderFragment fragment = new SubMyFollowOrderFragment();
        return fragment;
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with `attachToRoot` false because the fragment returns the view itself.
        View mView = inflater.inflate(R.layout.fragment_sub_my_follow_order, container, false);

        // Binds every view field and installs the empty pager; `bindListeners` later relies on
        // these fields being set.
        initView(mView);
        return mView;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Runs the hooks in a fixed order; `initArguments`, `initLiveData` and `initExtras` are empty
     * here, so `bindListeners` does the real work.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initArguments();
        initLiveData();
        bindListeners();
        initExtras();
    }

    public void initArguments() {

    }


    public void initLiveData() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Stores the component, then obtains four Retrofit services from its repository manager.
        this.appComponent = appComponent;
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi.class);
        homeApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi.class);
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
    }


    /**
     * loads the user authority once full follow order has been initialized
     */
    public void loadAuthorityIfInitialized() {
        //not init return
        if (!SmartSpUtil.getHasInitFullFollowOrder()) {
            // Before setup the user has no follow account, so no authority or asset request is
            // sent.
            return;
        }

        loadUserAuthority();
    }

    /**
     * loads the user authority, stores the teacher flag and rebuilds the tabs
     */
    private void loadUserAuthority() {
        // Fetches the authority on the schedulers from `RxUtils.applySchedulers(this, false)` and
        // unwraps the response with `ApiFunc`. Failures go to the app error handler.
        mineApi.getUserAuthority()
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<UserAuthority>())
                .subscribe(new ErrorHandleSubscriber<UserAuthority>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(UserAuthority userAuthority) {
                        refreshLayout.finishRefresh();
                        if (ObjectUtils.isNotEmpty(userAuthority)) {
                            Boolean isFullFollowTeacher = userAuthority.isCfdFollowTeacher();
                            // A null `Boolean` counts as false, which also avoids an unboxing
                            // `NullPointerException`.
                            SmartSpUtil.saveIsFullFollowTeacher(ObjectUtils.isNotEmpty(isFullFollowTeacher) && isFullFollowTeacher);
                            // Must follow the save, because `setupTabs` reads the teacher flag
                            // back from `SmartSpUtil`.
                            setupTabs();

                            // Assets load only after the tabs exist, so the page at the current
                            // position can receive the account data.
                            loadTotalAssets(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Stops the refresh spinner even when the request fails.
                        refreshLayout.finishRefresh();
                    }
                });
    }


    public void initView(View view) {

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        //投资账户
        totalAssetsTypeView = (TextView) view.findViewById(R.id.tv_account_total_assets_type);
        totalAssetsView = (TextView) view.findViewById(R.id.tv_account_total_assets);

        unrealizableProfitTypeView = (TextView) view.findViewById(R.id.tv_unrealizable_profit_type);
        unrealizableProfitView = (TextView) view.findViewById(R.id.tv_unrealizable_profit);

        marginRateTypeView = (TextView) view.findViewById(R.id.tv_margin_rate_type);
        marginRateView = (TextView) view.findViewById(R.id.tv_margin_rate);

        availableAssetsTypeView = (TextView) view.findViewById(R.id.tv_available_assets_type);
        availableAssetsView = (TextView) view.findViewById(R.id.tv_available_assets);

        notExtractCommissionTypeView = (TextView) view.findViewById(R.id.tv_not_extract_commission_type);
        extractView = (TextView) view.findViewById(R.id.tv_extract);
        notExtractCommissionView = (TextView) view.findViewById(R.id.tv_not_extract_commission);

        // These two ids come from `com.mix.app.R`, not from this module's `R`.
        tabLayout = (TabLayout) view.findViewById(com.mix.app.R.id.tab_layout);
        viewPager = (NoScrollViewPager) view.findViewById(com.mix.app.R.id.view_pager);

        // `pageFragments` is still empty here; pages are added only when the authority response
        // reaches `setupTabs`.
        setupViewPager();
    }


    /**
     * passes the current account info to the page at the given position
     *
     * @param pagerVisible whether the page is refreshed by the user
     * @param position     page position
     */
    private void applyPageVisibility(boolean pagerVisible, int position) {
        // Does nothing until assets have loaded or while the position has no page. For example,
        // before `setupTabs` the list size is 0, so position 0 returns.
        if (ObjectUtils.isEmpty(accountAssetInfo) || pageFragments.size() <= position) {
            return;
        }
        Fragment fragment = pageFragments.get(position);
        // Dispatches on the page type. The trader page gets customer id and risk, the followers
        // page gets customer id, and the history page gets risk; the other two get only the flag.
        if (fragment instanceof TraderCurrentOrderFragment) {
            ((TraderCurrentOrderFragment) fragment).refreshData(pagerVisible, accountAssetInfo.customerId, accountAssetInfo.risk);
        } else if (fragment instanceof FollowerCurrentOrderFragment) {
            ((FollowerCurrentOrderFragment) fragment).refreshIfNeeded(pagerVisible);
        } else if (fragment instanceof MyFollowersFragment) {
            ((MyFollowersFragment) fragment).updateTraderId(pagerVisible, accountAssetInfo.customerId);
        } else if (fragment instanceof MyTradersFragment) {
            ((MyTradersFragment) fragment).reloadIfVisible(pagerVisible);
        } else if (fragment instanceof HistoryFollowOrderFragment) {
            ((HistoryFollowOrderFragment) fragment).refreshData(pagerVisible, accountAssetInfo.risk);
        }
    }


    /**
     * setup view pager
     */
    private void setupViewPager() {
        pagerAdapter = new FragmentAdapter(getChildFragmentManager(), pageFragments);
        viewPager.setAdapter(pagerAdapter);
        // `setupWithViewPager` adds its own tab listener, and the next line clears it. If this ran
        // after `bindListeners`, the custom listener would be removed as well.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.clearOnTabSelectedListeners();
    }

    /**
     * setup tabs
     */
    private void setupTabs() {
        // Both lists are cleared before refilling so that repeated authority loads do not
        // duplicate tabs.
        tabTitles.clear();
        pageFragments.clear();
        // A teacher gets position 0 as the trader's current orders and position 1 as their
        // followers. Anyone else gets their current follow orders and their traders. Position 2 is
        // always the history.
        if (SmartSpUtil.getIsFullFollowTeacher()) {
            tabTitles.add(getString(R.string.cur_storage));
            tabTitles.add(getString(R.string.string_follow_order_my_follower));
            pageFragments.add(traderOrderFragment);
            pageFragments.add(myFollowersFragment);
        } else {
            tabTitles.add(getString(R.string.string_follow_order_current_follow));
            tabTitles.add(getString(R.string.string_follow_order_my_trader));
            pageFragments.add(followerOrderFragment);
            pageFragments.add(myTradersFragment);
        }
        tabTitles.add(getString(R.string.string_follow_order_follow_record));
        pageFragments.add(historyOrderFragment);
        pagerAdapter.updateData(tabTitles, pageFragments);
        // With three pages this is 2, so no page is destroyed when another is shown.
        viewPager.setOffscreenPageLimit(pageFragments.size() - 1);
    }


    /**
     * load total assets
     *
     * @param pagerVisible whether the load was started by a pull to refresh
     */
    private void loadTotalAssets(boolean pagerVisible) {
        // Requests the follow asset detail for "USDT". On success, `pagerVisible` is forwarded to
        // the page at the pager's current position.
        followOrderApi.getCfdFollowAssetDetail("USDT")
                .compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<FullFollowTotalAccountAssetInfo>())
                .subscribe(new ErrorHandleSubscriber<FullFollowTotalAccountAssetInfo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(FullFollowTotalAccountAssetInfo fullFollowTotalAccountAssetInfo) {
                        refreshLayout.finishRefresh();
                        // Stored before the view update and the page dispatch, since both read
                        // this field.
                        accountAssetInfo = fullFollowTotalAccountAssetInfo;
                        updateAssetViews();
                        int currentItem = viewPager.getCurrentItem();

                        applyPageVisibility(pagerVisible, currentItem);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * update asset views
     */
    private void updateAssetViews() {
        if (ObjectUtils.isNotEmpty(accountAssetInfo)) {
            // Uses the teacher flag from the asset response, not the saved flag, to decide which
            // rows show.
            boolean isTeacher = accountAssetInfo.isTeacher;

            // Unrealized profit and margin rate are shown only to teachers; everyone sees total,
            // available and rebate.
            int visible = isTeacher ? View.VISIBLE : View.GONE;
            unrealizableProfitTypeView.setVisibility(visible);
            unrealizableProfitView.setVisibility(visible);

            marginRateTypeView.setVisibility(visible);
            marginRateView.setVisibility(visible);

            int usdtPrecise = SmartSpUtil.getUsdtPrecise();

            // An empty value shows as "0"; otherwise it is formatted to the stored USDT precision.
            totalAssetsView.setText(ObjectUtils.isNotEmpty(accountAssetInfo.totalAssert) ?
                    MoneyUtils.splitMoneyByPrecise(accountAssetInfo.totalAssert, usdtPrecise) : "0");


            // Parsed to a number because the colour choice below compares it with zero.
            double profitAndLoss = ObjectUtils.isNotEmpty(accountAssetInfo.profitAndLoss) ?
                    Double.parseDouble(accountAssetInfo.profitAndLoss) : 0d;
            unrealizableProfitView.setText(MoneyUtils.splitMoneyByPrecise(profitAndLoss, usdtPrecise));
            double risk = ObjectUtils.isNotEmpty(accountAssetInfo.risk) ?
                    Double.parseDouble(accountAssetInfo.risk) : 0d;
            // `risk` is a fraction; for example 0.1234 becomes 12.34, is formatted to two places
            // and gets "%" appended.
            marginRateView.setText(MoneyUtils.splitMoneyByPrecise(risk * 100, 2) + "%");

            availableAssetsView.setText(ObjectUtils.isNotEmpty(accountAssetInfo.usableAmount) ?
                    MoneyUtils.splitMoneyByPrecise(accountAssetInfo.usableAmount, usdtPrecise) : "0");
            notExtractCommissionView.setText(ObjectUtils.isNotEmpty(accountAssetInfo.rebateAmount) ?
                    MoneyUtils.splitMoneyByPrecise(accountAssetInfo.rebateAmount, usdtPrecise) : "0");

            // With green-up, a positive value is green and zero or negative is red; otherwise the
            // colours swap. Zero therefore takes the same colour as a loss.
            boolean greenUp = SmartSpUtil.getKlineColorGreenUp();
            if (greenUp) {
                unrealizableProfitView.setTextColor(mContext.getColor(profitAndLoss > 0 ? R.color.color_follow_order_value_text_green : R.color.color_follow_order_value_text_red));
                marginRateView.setTextColor(mContext.getColor(risk > 0 ? R.color.color_follow_order_value_text_green : R.color.color_follow_order_value_text_red));
            } else {
                unrealizableProfitView.setTextColor(mContext.getColor(profitAndLoss > 0 ? R.color.color_follow_order_value_text_red : R.color.color_follow_order_value_text_green));
                marginRateView.setTextColor(mContext.getColor(risk > 0 ? R.color.color_follow_order_value_text_red : R.color.color_follow_order_value_text_green));
            }
        } else {
            // Without asset info the teacher-only rows are hidden, so their stale text needs no
            // reset, and the three amounts fall back to "0".
            unrealizableProfitTypeView.setVisibility(View.GONE);
            unrealizableProfitView.setVisibility(View.GONE);

            marginRateTypeView.setVisibility(View.GONE);
            marginRateView.setVisibility(View.GONE);
            totalAssetsView.setText("0");
            availableAssetsView.setText("0");
            notExtractCommissionView.setText("0");
        }
    }

    public void bindListeners() {

        extractView.setOnClickListener(this);

        // `onTabSelected` is overridden without calling `super`, so this code moves the pager
        // itself, without smooth scrolling. It first pushes the account data with `pagerVisible`
        // false.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                int position = tab.getPosition();
                applyPageVisibility(false, position);

                viewPager.setCurrentItem(position, false);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The authority load also calls `loadTotalAssets(false)` on success, so with the
                // setup flag set a refresh sends two asset requests, one with `true`.
                loadUserAuthority();
                if (SmartSpUtil.getHasInitFullFollowOrder()) {
                    loadTotalAssets(true);
                }
            }
        });
    }

    /**
     * extend init
     */
    public void initExtras() {
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        // The click is handled only when `ClickUtil` allows it for this view id.
        if (ClickUtil.isViewClickAble(viewId)) {
            if (viewId == R.id.tv_extract) {
                // The amount comes from the displayed text, so a "0" shown for no info or empty
                // data leads to the toast.
                String notExtractCommissionStr = notExtractCommissionView.getText().toString();
                if (ObjectUtils.isNotEmpty(notExtractCommissionStr)) {
                    double notExtractCommission = Double.parseDouble(notExtractCommissionStr);

                    if (notExtractCommission > 0) {
                        //extract
                        extractRebate(notExtractCommission);

                    } else {
                        ToastUtils.showLong(getString(R.string.string_no_commission));
                    }
                }
            }
        }
    }

    private void extractRebate(double extractAmount) {
        // Moves the given amount of "USDT" with the arguments "REBATE_ACCOUNT" and "IN". This
        // request uses `applySchedulers(this, true)` where the loads use `false`.
        followOrderApi.transferFollowSubAccount(new FullFollowTransferSubAccountRequest(extractAmount, "USDT", "REBATE_ACCOUNT", "IN"))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<String>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showLong(getString(R.string.string_full_follow_extraction_successful));

                        //reload total assets
                        if (SmartSpUtil.getHasInitFullFollowOrder()) {
                            // Reloads so that the rebate and available amounts reflect the
                            // transfer.
                            loadTotalAssets(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // After the base teardown, this fragment is unregistered from the default `RxBus`.
        super.onDestroyView();
        //unregister here

        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume the authority (and then assets) load only for a logged-in, set-up
        // user. Every later resume reloads assets without checking either condition.
        if (firstResume) {
            firstResume = false;

            if (RxCacheUtil.Companion.getInstance().isLoggedIn()) {
                loadAuthorityIfInitialized();
            }
        } else {
            loadTotalAssets(false);
        }
    }
}
