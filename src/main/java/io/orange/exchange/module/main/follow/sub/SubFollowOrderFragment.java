/*
 * Shows the copy-trading landing screen: a marquee of recent follower profits, shortcut tiles for
 * inviting friends and applying to become a trader, and a paged, sortable list of traders.
 * setupFragmentComponent obtains the Retrofit services, initView binds the views and builds the
 * list adapter, and initData then registers bus listeners and click handlers that depend on that
 * adapter. All loading goes through refreshData, which onResume and pull-to-refresh both call and
 * which is gated by autoRefreshEnabled. Screens opened from here clear that flag, so coming back
 * skips one reload unless a bus event has set it again. Trader pages are fetched by loadTraders,
 * whose sequence counter drops replies from superseded requests.
 */
package io.orange.exchange.module.main.follow.sub;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalnedor.common.data.bean.response.TraderInfo;
import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.MoneyUtils;
import com.jalnedor.common.view.popup.FollowOrderTraderSortPopup;
import com.sunfusheng.marqueeview.MarqueeView;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExActivity;
import io.orange.exchange.app.BoxExFragment;
import io.orange.exchange.manager.BusEvent;
import io.orange.exchange.manager.RxBusUtils;
import io.orange.exchange.manager.SocketMsgManager;
import io.orange.exchange.module.contract.PositionShareUtils;
import io.orange.exchange.module.main.follow.FollowOrderManageActivity;
import io.orange.exchange.module.trader.SearchTraderActivity;
import io.orange.exchange.module.trader.TraderDetailActivity;
import io.orange.exchange.mvp.dialog.CommonPromptDialog;
import io.orange.exchange.mvp.entity.BindPhoneSuccess;
import io.orange.exchange.mvp.entity.ChangeUpColor;
import io.orange.exchange.mvp.entity.FollowSuccess;
import io.orange.exchange.mvp.entity.IsNightVersion;
import io.orange.exchange.mvp.entity.LoginOut;
import io.orange.exchange.mvp.entity.request.SeachTeacherVo;
import io.orange.exchange.mvp.entity.response.FollowNoticesNew;
import io.orange.exchange.mvp.entity.response.FollowShareVo;
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus;
import io.orange.exchange.mvp.entity.response.PositionDetailRespVO;
import io.orange.exchange.mvp.entity.response.RiskForCalculator;
import io.orange.exchange.mvp.entity.response.TeacherApplyInfo;
import io.orange.exchange.mvp.entity.response.UserAuthority;
import io.orange.exchange.mvp.model.api.ContractApi;
import io.orange.exchange.mvp.model.api.FollowOrderApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.ui.followorder.ApplyAsTeacherActivity;
import io.orange.exchange.mvp.ui.mine.ApplyTeacherResultActivity;
import io.orange.exchange.mvp.ui.mine.ApplyTeacherWaitActivity;
import io.orange.exchange.mvp.ui.mine.BeteacherSucActivity;
import io.orange.exchange.mvp.ui.mine.RecommondGiftActivity;
import io.orange.exchange.utils.MyDividerItemDecoration;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.RxUtils;
import io.orange.exchange.utils.TextViewUtils;
import io.orange.exchange.websocket.response.SocketUserStorage;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.widget.QuickPopup;

/**
 * Network calls are made from the fragment itself through the Retrofit services it obtains, not
 * through the generic presenter.
 */
public class SubFollowOrderFragment extends BoxExFragment<IPresenter> implements View.OnClickListener {

    /**
     * Sort direction sent with every trader search; nothing in this class changes sortOrder away
     * from it.
     */
    public static final String ORDER_DESC = "desc";
    private SmartRefreshLayout refreshLayout;
    private View inviteFriendsIcon;
    private TextView inviteFriendsText;
    private TextView inviteFriendsDesc;
    private View becomeTraderIcon;
    private TextView becomeTraderText;
    private TextView becomeTraderDesc;
    private MarqueeView marqueeView;
    private View traderSearchIcon;
    private RecyclerView traderRecycler;
    private LinearLayoutManager layoutManager;
    private FollowOrderTraderAdapter traderAdapter;
    private TextView sortTypeText;
    private FollowOrderApi followOrderApi;
    private MineApi mineApi;
    private ContractApi contractApi;
    private AppComponent appComponent;
    /**
     * Labels for the sort popup, filled by initSortItems; their indices are the positions that
     * showSortPopup maps to server sort codes.
     */
    private List<String> sortItems = new ArrayList<>();
    /**
     * Index of the chosen sort option, handed back to the popup so it marks the current choice.
     */
    private int sortPosition = 0;
    /**
     * Raw notices from the last successful fetch; showNotices and the theme-change handler build
     * the marquee spans from this list.
     */
    private ArrayList<FollowNoticesNew> noticeList = new ArrayList<>();
    private int selectedPosition = 0;
    /**
     * Used both as the requested page size and as the end-of-list test: a page with fewer entries
     * than this stops further load-more requests.
     */
    private static final int PAGE_SIZE = 20;
    private QuickPopup sortPopup = null;
    /**
     * Together with popupState and loadState this gates updatePositionData: positions are rebuilt
     * only when tabType is 2 and neither of the other two is 1.
     */
    private int tabType = -1;
    private int popupState = -1;
    private int loadState = 0;
    /**
     * Cleared and refilled on each matching socket update, so it holds only the latest snapshot.
     */
    private ArrayList<PositionDetailRespVO> positionList = new ArrayList<>();
    /**
     * Set in onDestroyView so socket callbacks that arrive afterwards return at once.
     */
    private boolean isDestroyed = false;
    /**
     * Filled by loadRiskInfo once user authority has loaded; its warning-risk value is copied into
     * each position that updatePositionData builds.
     */
    private RiskForCalculator riskInfo = null;
    /**
     * "6" is the code that showSortPopup assigns to option 0, so the first request matches the
     * initial sortPosition of 0.
     */
    private String sortType = "6";
    private String sortOrder = ORDER_DESC;
    /**
     * Holds only the most recently received page, not the whole list, so load-more decides from
     * the size of that single page.
     */
    private ArrayList<TraderInfo> traderList;
    /**
     * Spans handed to the marquee; cleared and refilled each time the notices are redrawn.
     */
    public ArrayList<SpannableStringBuilder> noticeTexts = new ArrayList<>();
    /**
     * One-based page index: reset to 1 on refresh or sort change, advanced by load-more, and
     * stepped back when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Incremented by every loadTraders call; a reply is applied only while the value it captured
     * still equals this field.
     */
    private int traderRequestSeq = 0;
    /**
     * While false, refreshData does nothing. It is cleared just before navigating away and set
     * again by onResume and by several bus events.
     */
    private boolean autoRefreshEnabled = true;
    /**
     * Created on first use and reused for later ability-value prompts.
     */
    private CommonPromptDialog promptDialog = null;

    public static SubFollowOrderFragment newInstance() {
        return new SubFollowOrderFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Kept for its rxErrorHandler, which every subscriber below passes to
        // ErrorHandleSubscriber for default error handling.
        this.appComponent = appComponent;
        // All three services must exist before any load method runs, since every request in this
        // class is made through them.
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi.class);
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
    }

    /**
     * Binds views from the inflated layout; initRecyclerView, called last, creates traderAdapter,
     * which initListeners needs later.
     */
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refresh);
        inviteFriendsIcon = view.findViewById(R.id.iv_invite_friends_follow_order);
        inviteFriendsText = view.findViewById(R.id.tv_invite_friends);
        inviteFriendsDesc = view.findViewById(R.id.tv_invite_friends_desc);
        becomeTraderIcon = view.findViewById(R.id.iv_become_trader);
        becomeTraderText = view.findViewById(R.id.tv_become_trader);
        becomeTraderDesc = view.findViewById(R.id.tv_become_trader_desc);
        marqueeView = view.findViewById(R.id.marquee_view);
        traderSearchIcon = view.findViewById(R.id.iv_trader_search);
        sortTypeText = view.findViewById(R.id.tv_trader_sort_type);
        traderRecycler = view.findViewById(R.id.rv_trader);
        initRecyclerView();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sub_follow_order, container, false);
        initView(view);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Subscriptions first, then the prepareExtra hook, click listeners and sort labels; no
        // data is requested here, loading waits for onResume.
        registerBusEvents();
        prepareExtra();
        initListeners();
        initSortItems();
    }

    /**
     * No body here; it runs between bus registration and listener setup.
     */
    public void prepareExtra() {
    }

    public void initListeners() {
        inviteFriendsIcon.setOnClickListener(this);
        inviteFriendsText.setOnClickListener(this);
        inviteFriendsDesc.setOnClickListener(this);
        becomeTraderIcon.setOnClickListener(this);
        becomeTraderText.setOnClickListener(this);
        becomeTraderDesc.setOnClickListener(this);
        sortTypeText.setOnClickListener(this);
        traderSearchIcon.setOnClickListener(this);
        // Tapping a row opens the trader's detail screen; the flag is cleared first so returning
        // does not reload the list.
        traderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TraderInfo trader = traderAdapter.getData().get(position);
                // Both row handlers act only when ClickUtil.isViewClickAble accepts the view id.
                if (ClickUtil.isViewClickAble(view.getId())) {
                    autoRefreshEnabled = false;
                    TraderDetailActivity.startActivity(requireActivity(), trader);
                }
            }
        });
        traderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TraderInfo trader = traderAdapter.getData().get(position);
                int id = view.getId();
                if (ClickUtil.isViewClickAble(id)) {
                    // Avatar or name opens details and follow opens the management screen, both
                    // clearing the flag; share and the ability label stay on this screen and leave
                    // the flag untouched.
                    if (id == R.id.iv_trader_avatar || id == R.id.tv_trader_name) {
                        autoRefreshEnabled = false;
                        TraderDetailActivity.startActivity(requireActivity(), trader);
                    } else if (id == R.id.iv_trader_share) {
                        loadShareInfo(trader);
                    } else if (id == R.id.tv_follow_order) {
                        autoRefreshEnabled = false;
                        FollowOrderManageActivity.startActivity(requireActivity(), trader);
                    } else if (id == R.id.tv_ability_value) {
                        showAbilityValueDialog();
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh passes through refreshData's gate, so it reloads only when the
                // full follow order has been initialised and autoRefreshEnabled is set.
                refreshData();
            }
        });
        traderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With no page received yet nothing happens. Example: the last page held 20
                // entries, so pageNo goes from 1 to 2 and that page is appended; a page of 12 ends
                // loading instead.
                if (ObjectUtils.isNotEmpty(traderList)) {
                    if (traderList.size() < PAGE_SIZE) {
                        traderAdapter.loadMoreEnd();
                    } else {
                        pageNo++;
                        loadTraders(sortType, sortOrder, false);
                    }
                }
            }
        }, traderRecycler);
    }

    public void registerBusEvents() {
        // Captured so the anonymous callbacks below can reach the fragment's fields explicitly.
        SubFollowOrderFragment fragment = this;

        // Every RxBus subscription here is keyed by this fragment and delivered on the main
        // thread; onDestroyView unregisters them together.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<FollowSuccess>() {
            @Override
            public void onEvent(FollowSuccess success) {
                // A follow completed elsewhere, so the next resume should reload.
                fragment.autoRefreshEnabled = true;
            }
        });
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<BindPhoneSuccess>() {
            @Override
            public void onEvent(BindPhoneSuccess success) {
                fragment.autoRefreshEnabled = true;
            }
        });
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<IsNightVersion>() {
            @Override
            public void onEvent(IsNightVersion isNightVersion) {
                // Redraws the marquee with the same span rules as showNotices after a theme
                // switch; with no stored notices there is nothing to redraw.
                if (ObjectUtils.isEmpty(fragment.noticeList)) return;
                fragment.marqueeView.removeAllViews();
                fragment.noticeTexts.clear();
                for (FollowNoticesNew bean : fragment.noticeList) {
                    String message = bean.getMessage();
                    SpannableStringBuilder spannable;
                    if (SmartSpUtil.isNightTheme()) {
                        int colorRes = R.color.color_follow_order_value_text_red;
                        if (message.contains("%")) {
                            spannable = TextViewUtils.INSTANCE.buildColoredSpan(fragment.requireContext(), message, SmartSpUtil.getKlineColorGreenUp() ? R.color.color_follow_order_value_text_green : colorRes, message.length() - bean.getPnlStr().length() - 1, message.length());
                        } else {
                            spannable = TextViewUtils.INSTANCE.buildColoredSpan(fragment.requireContext(), message, SmartSpUtil.getKlineColorGreenUp() ? R.color.color_follow_order_value_text_green : colorRes, message.length() - bean.getPnlStr().length() - 4, message.length() - 4);

                        }
                    } else {
                        spannable = new SpannableStringBuilder(message);
                    }
                    fragment.noticeTexts.add(spannable);
                }
                fragment.marqueeView.startFlipping();
                fragment.marqueeView.startWithList(fragment.noticeTexts);
            }
        });

        // Position updates come through a separate event bus and are routed to
        // handlePositionEvent.
        RxBusUtils.Companion.getInstance().bindEvent(this, this::handlePositionEvent);

        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<ChangeUpColor>() {
            @Override
            public void onEvent(ChangeUpColor objects) {
                fragment.autoRefreshEnabled = true;
            }
        });
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), new RxBus.Callback<LoginOut>() {
            @Override
            public void onEvent(LoginOut loginOut) {
                // Logging out drops the socket subscription for fixed positions, passing the
                // message carried by the event.
                SocketMsgManager.unsubscribeCfdFixedPosition(loginOut.getMessage());
            }
        });
    }

    public void initSortItems() {
        // Cleared first so repeated calls do not duplicate labels; this order must stay aligned
        // with the position-to-code mapping in showSortPopup.
        sortItems.clear();
        sortItems.add(getString(R.string.string_composite_ranking));
        sortItems.add(getString(R.string.total_earning_rate));
        sortItems.add(getString(R.string.string_follow_order_14_day_receive_rate));
        sortItems.add(getString(R.string.string_follow_order_14_day_win_rate));
        sortItems.add(getString(R.string.string_follow_order_cumulative_followers));
    }

    public void refreshData() {
        // Reloads notices, user authority (which chains the risk data) and the first trader page;
        // pageNo is reset before loadTraders so the reply replaces the list instead of appending.
        if (SmartSpUtil.getHasInitFullFollowOrder() && autoRefreshEnabled) {
            loadFollowNotices();
            loadUserAuthority();
            pageNo = 1;
            loadTraders(sortType, sortOrder, true);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The soft keyboard is hidden on any click, even one that ClickUtil then rejects.
        KeyboardUtils.hideSoftInput(view);
        if (ClickUtil.isViewClickAble(id)) {
            if (id == R.id.tv_trader_sort_type) {
                showSortPopup();
            } else if (id == R.id.iv_trader_search) {
                autoRefreshEnabled = false;
                SearchTraderActivity.startActivity(requireActivity(), "");
            } else if (id == R.id.iv_invite_friends_follow_order || id == R.id.tv_invite_friends || id == R.id.tv_invite_friends_desc) {
                autoRefreshEnabled = false;
                // The flag is cleared before the login check, so both the login redirect and the
                // gift screen skip the reload on return.
                if (!RxCacheUtil.Companion.getInstance().isLoggedIn()) {
                    redirectIfNotLoggedIn();
                } else {
                    RecommondGiftActivity.Companion.start(requireActivity());
                }
            } else if (id == R.id.iv_become_trader || id == R.id.tv_become_trader || id == R.id.tv_become_trader_desc) {
                // Become-trader clicks leave the flag alone here; checkBecomeTeacher sets it from
                // the application state it receives.
                checkBecomeTeacher();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the view as gone for late socket updates and drops all RxBus subscriptions
        // registered with this fragment.
        isDestroyed = true;
        RxBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // refreshData runs before the flag is reset, so a flag cleared by navigation suppresses
        // exactly one reload. Example: opening trader details sets it false; on return this call
        // loads nothing, then the flag becomes true for later resumes.
        refreshData();
        autoRefreshEnabled = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee animates only while the fragment is started; the null check covers calls
        // before initView has bound it.
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }

    private void checkBecomeTeacher() {
        // Two requests run in sequence: the KYC status request must succeed before the apply info
        // is fetched, and only the apply info decides what happens next.
        mineApi.getKycStatus().compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<KYCRealNameStatus>())
                .subscribe(new ErrorHandleSubscriber<KYCRealNameStatus>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(KYCRealNameStatus kycRealNameStatus) {
                        followOrderApi.getCfdTeacherApplyInfo().compose(RxUtils.applySchedulers(SubFollowOrderFragment.this, true))
                                .map(new ApiFunc<TeacherApplyInfo>())
                                .subscribe(new ErrorHandleSubscriber<TeacherApplyInfo>(appComponent.rxErrorHandler()) {
                                    @Override
                                    public void onNext(TeacherApplyInfo result) {
                                        String state = result.getBecomeTeacherState();
                                        // This is cleared only for states that open another screen.
                                        autoRefreshEnabled = !(("0".equals(state) && result.getBecomeTeacherDto() != null) || "1".equals(state) || "2".equals(state) || "3".equals(state));
                                        FragmentActivity fragmentActivity = requireActivity();
                                        // "0" with a dto opens the application form with the whole
                                        // result as JSON, "0" without one shows a not-open toast,
                                        // "1" opens the success screen, "2" the result screen with
                                        // the failure remark, "3" the waiting screen; any other
                                        // state does nothing.
                                        if ("0".equals(state)) {
                                            if (result.getBecomeTeacherDto() != null) {
                                                ApplyAsTeacherActivity.Companion.start(fragmentActivity, GsonUtils.toJson(result));
                                            } else {
                                                ToastUtils.showShort(getString(R.string.not_open));
                                            }
                                        } else if ("1".equals(state)) {
                                            BeteacherSucActivity.Companion.start(fragmentActivity);
                                        } else if ("2".equals(state)) {
                                            ApplyTeacherResultActivity.Companion.start(fragmentActivity, result.getFailRemake());
                                        } else if ("3".equals(state)) {
                                            ApplyTeacherWaitActivity.Companion.start(fragmentActivity);
                                        }
                                    }
                                });

                    }
                });

    }

    /**
     * Returns null as the Unit value the Kotlin callback type needs; only "update_position" events
     * carrying a SocketUserStorage are passed on.
     */
    private Unit handlePositionEvent(BusEvent busEvent) {
        String action = busEvent.getAction();
        if ("update_position".equals(action)) {
            Object obj = busEvent.getObj();
            if (obj instanceof SocketUserStorage) {
                updatePositionData((SocketUserStorage) obj);
            }
        }
        return null;
    }

    private void loadRiskInfo() {
        // Fixed USDT and BTC arguments; on success the result replaces riskInfo, on error the
        // previous value stays.
        contractApi.getCfdFollowRisk("USDT", "BTC").compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<RiskForCalculator>())
                .subscribe(new ErrorHandleSubscriber<RiskForCalculator>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(RiskForCalculator result) {
                        riskInfo = result;
                    }
                });
    }

    private void loadUserAuthority() {
        mineApi.getUserAuthority().compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<UserAuthority>())
                .subscribe(new ErrorHandleSubscriber<UserAuthority>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(UserAuthority result) {
                        // The refresh spinner is stopped on both success and error;
                        // Boolean.TRUE.equals stores false when the teacher flag is null, and risk
                        // data is requested only after this succeeds.
                        refreshLayout.finishRefresh();
                        SmartSpUtil.saveIsFullFollowTeacher(Boolean.TRUE.equals(result.isCfdFollowTeacher()));
                        loadRiskInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void showNotices(List<FollowNoticesNew> list) {
        // A one-entry placeholder list resets the marquee before its views and animation are
        // cleared, so no old notice stays on screen while spans are rebuilt.
        ArrayList<String> initList = new ArrayList<>();
        initList.add("");
        marqueeView.startWithList(initList);
        marqueeView.removeAllViews();
        marqueeView.clearAnimation();
        marqueeView.stopFlipping();
        noticeTexts.clear();
        // Reads noticeList, which loadFollowNotices assigns just before calling this.
        for (FollowNoticesNew bean : noticeList) {
            String message = bean.getMessage();
            SpannableStringBuilder spannable;
            // Only the night theme colours the profit figure, green or red depending on the
            // up-colour setting; the day theme keeps plain text.
            if (SmartSpUtil.isNightTheme()) {
                int colorRes = R.color.color_follow_order_value_text_red;
                // Example: a 30-character message with "%" and a 4-character pnlStr colours
                // characters 25 to 30; without "%" the span stops 4 characters short of the end,
                // so it covers 22 to 26.
                if (message.contains("%")) {
                    spannable = TextViewUtils.INSTANCE.buildColoredSpan(requireContext(), message, SmartSpUtil.getKlineColorGreenUp() ? R.color.color_follow_order_value_text_green : colorRes, message.length() - bean.getPnlStr().length() - 1, message.length());
                } else {
                    spannable = TextViewUtils.INSTANCE.buildColoredSpan(requireContext(), message, SmartSpUtil.getKlineColorGreenUp() ? R.color.color_follow_order_value_text_green : colorRes, message.length() - bean.getPnlStr().length() - 4, message.length() - 4);
                }
            } else {
                spannable = new SpannableStringBuilder(message);
            }
            noticeTexts.add(spannable);
        }
        marqueeView.startFlipping();
        marqueeView.startWithList(noticeTexts);
    }

    private void initRecyclerView() {
        // Vertical list with nested scrolling off so it moves with its enclosing scroll container;
        // fixed size lets RecyclerView skip relayout when items change.
        layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        traderRecycler.setLayoutManager(layoutManager);
        traderRecycler.setNestedScrollingEnabled(false);
        traderRecycler.setHasFixedSize(true);
        // Divider drawn between rows using the divider_line_10 drawable.
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL, false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_line_10));
        traderRecycler.addItemDecoration(itemDecoration);
        traderAdapter = new FollowOrderTraderAdapter();
        // The adapter shows this view when it holds no data; the tips text view id comes from
        // com.mix.app.R.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, traderRecycler, false);
        TextView emptyText = emptyView.findViewById(com.mix.app.R.id.tv_empty_tips);
        emptyText.setText(getString(R.string.no_record));
        traderAdapter.setEmptyView(emptyView);
        traderRecycler.setAdapter(traderAdapter);
    }

    private void loadShareInfo(TraderInfo trader) {
        // The share panel needs server data for the trader's teacherId, so it is built only after
        // this request succeeds.
        followOrderApi.getCfdShareFollow(trader.teacherId).compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<FollowShareVo>())
                .subscribe(new ErrorHandleSubscriber<FollowShareVo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(FollowShareVo result) {
                        shareTrader(trader, result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void loadFollowNotices() {
        // The placeholder list and cleared spans empty the marquee while the request runs; on
        // success noticeList is assigned before showNotices reads it.
        ArrayList<String> initList = new ArrayList<>();
        initList.add("");
        marqueeView.startWithList(initList);
        noticeTexts.clear();
        followOrderApi.getCfdRecentTenProfits().compose(RxUtils.applySchedulers(this, false))
                .map(new ApiFunc<ArrayList<FollowNoticesNew>>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<FollowNoticesNew>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<FollowNoticesNew> noticesNews) {
                        noticeList = noticesNews;
                        showNotices(noticesNews);
                    }
                });
    }

    private void loadTraders(String sortAttribute, String sortOrder, boolean isFirst) {
        // Parameters go out as strings: an empty first field, the sort attribute and order, the
        // current page and PAGE_SIZE.
        SeachTeacherVo params = new SeachTeacherVo("", sortAttribute, sortOrder, String.valueOf(pageNo), String.valueOf(PAGE_SIZE));
        // Example: a page-2 load-more is in flight with sequence 4 when the user picks a new sort,
        // which takes sequence 5; the late reply for 4 is then ignored.
        final int requestSeq = ++traderRequestSeq;
        followOrderApi.searchCfdTeachers(params).compose(RxUtils.applySchedulers(this, isFirst))
                .map(new ApiFunc<ArrayList<TraderInfo>>())
                .subscribe(new ErrorHandleSubscriber<ArrayList<TraderInfo>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<TraderInfo> result) {
                        if (requestSeq != traderRequestSeq) return;
                        traderList = result;
                        // Page 1 replaces the adapter data and stops the spinner; later pages
                        // append, and an empty later page ends load-more.
                        if (pageNo == 1) {
                            refreshLayout.finishRefresh();
                            traderAdapter.setNewData(result);
                        } else {
                            traderAdapter.loadMoreComplete();
                            if (ObjectUtils.isNotEmpty(result)) {
                                traderAdapter.addData(result);
                            } else {
                                traderAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (requestSeq != traderRequestSeq) return;
                        if (pageNo == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            // Stepping back lets the next load-more request the same page again.
                            // Example: page 3 fails, pageNo returns to 2, and the retry increments
                            // it to 3.
                            pageNo--;
                            traderAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void showAbilityValueDialog() {
        if (promptDialog == null) {
            // Built on the inherited mContext the first time the ability label is tapped.
            promptDialog = new CommonPromptDialog(mContext);
        }
        promptDialog.showPrompt(getString(R.string.string_trader_ability_value), getString(R.string.string_ability_value_content), getString(R.string.known), null);
        promptDialog.showWindow();
    }

    private void shareTrader(TraderInfo trader, FollowShareVo result) {
        // The cast requires the host activity to be a BoxExActivity.
        PositionShareUtils.INSTANCE.showFollowOrderShare((BoxExActivity) mContext, trader.icon, trader.nickName, result);
    }

    private void showSortPopup() {
        FollowOrderTraderSortPopup popup = new FollowOrderTraderSortPopup(mContext);
        // The popup is destroyed on dismiss, has no shadow, and is anchored to the sort label 12
        // dp below it.
        new XPopup.Builder(mContext).isDestroyOnDismiss(true).statusBarBgColor(mContext.getColor(R.color.color_follow_order_status_bar))
                .hasShadowBg(false).offsetY(SizeUtils.dp2px(12)).atView(sortTypeText).asCustom(popup.setData(sortItems)
                        .setCheckPosition(sortPosition).setListener(new FollowOrderTraderSortPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                sortPosition = position;
                                String text = sortItems.get(position);
                                sortTypeText.setText(text);
                                // Map the chosen sort option to the server's sort type code
                                if (sortPosition == 0) {
                                    // Option 0 yields "6", the initial sortType, so reselecting it
                                    // repeats the first query.
                                    sortType = "6";
                                } else if (sortPosition == 1) {
                                    sortType = "1";
                                } else if (sortPosition == 2) {
                                    sortType = "5";
                                } else if (sortPosition == 3) {
                                    sortType = "2";
                                } else if (sortPosition == 4) {
                                    sortType = "4";
                                }
                                // A new sort starts again from the first page, with the same flag
                                // that a refresh passes.
                                pageNo = 1;
                                loadTraders(sortType, sortOrder, true);
                            }
                        })).show();
    }

    private void updatePositionData(SocketUserStorage data) {
        // Socket updates can arrive after the view is destroyed; they are dropped here.
        if (isDestroyed) {
            return;
        }
        // Only messages on the fixed-position channel that carry either data or ticker are
        // handled.
        if (data.getChannel().contains("cfd_fixed_position") && (data.getTicker() != null || data.getData() != null)) {
            if (tabType == 2 && popupState != 1 && loadState != 1) {
                List tempPositionList = data.getData();
                // The data list is preferred; ticker is used only when data is null or empty.
                if (!ObjectUtils.isNotEmpty(tempPositionList)) {
                    tempPositionList = data.getTicker();
                }
                positionList.clear();
                if (ObjectUtils.isNotEmpty(tempPositionList)) {
                    for (Object source : tempPositionList) {
                        UserStorage position = (UserStorage) source;
                        String profitAndLoss = position.profitAndLoss;
                        String depositAmount = position.depositAmount;
                        // Entries missing profit or deposit are skipped; both strings are parsed
                        // with Double.parseDouble, which throws on non-numeric text.
                        if (ObjectUtils.isNotEmpty(profitAndLoss) && ObjectUtils.isNotEmpty(depositAmount)) {
                            double earningAmount = Double.parseDouble(profitAndLoss);
                            double marginAmount = Double.parseDouble(depositAmount);
                            double earningRate = 0;
                            // Rate is profit over margin. Example: 50 profit on 200 margin gives
                            // 0.25; a margin of 0 or less leaves the rate at 0.
                            if (marginAmount > 0) {
                                earningRate = earningAmount / marginAmount;
                            }
                            int applyType = 0;
                            // "RISE" maps to 1 and any other direction to 0.
                            if ("RISE".equals(position.cfdApplyType)) {
                                applyType = 1;
                            }
                            positionList.add(new PositionDetailRespVO(position.cfdCurrency, applyType, marginAmount, 0, Double.parseDouble(position.positionPrice), "", earningAmount, earningRate, 0, position.leveraged, position.createTime, position.fee, position.interest, "", position.orderNo, 0, position.orderNo, 0.0, "", "0.0", position.teacherName, String.valueOf(position.currentPrice), position.prePrice, riskInfo.getCfdWarnRisk()));
                        }
                    }
                }

                // Refreshes the close price shown in the popup for selectedPosition, and only when
                // that index lies within the rebuilt list.
                if (sortPopup != null && sortPopup.isShowing() && tabType == 2 && popupState == 0 && loadState == 0) {
                    TextView tvClosePrice = (TextView) sortPopup.findViewById(R.id.tvClosePrice);
                    if (positionList.size() > selectedPosition) {
                        PositionDetailRespVO position = positionList.get(selectedPosition);
                        if (ObjectUtils.isNotEmpty(position)) {
                            String closePrice = position.getClosePriceStr();
                            if (ObjectUtils.isNotEmpty(closePrice)) {
                                tvClosePrice.setText(MoneyUtils.splitMoneyByCoin(closePrice, position.getContractName()));
                            }
                        }
                    }
                }
            }
        }
    }

}
