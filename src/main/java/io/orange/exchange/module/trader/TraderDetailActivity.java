/*
 * Shows one trader's profile and statistics, lets the user follow or unfollow that trader, and
 * hosts two order-list tabs. The TraderInfo arrives as a Parcelable extra written by
 * startActivity. initData then looks up the views, reads that extra, builds the pager, attaches
 * the listeners and draws the screen from the passed object before any request returns.
 * Pull-to-refresh fetches TraderInfo again and refreshes the visible tab. Following goes through a
 * confirm popup guarded by an image captcha and SMS code, whose captcha id is kept in imageId.
 * Both follow and unfollow success flip followStatus locally and post a FollowSuccess event on
 * RxBus.
 */
package io.orange.exchange.module.trader;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalnedor.common.data.bean.request.FollowTraderRequest;
import com.jalnedor.common.data.bean.request.FullFollowSmsCodeRequest;
import com.jalnedor.common.data.bean.request.UnfollowTraderRequest;
import com.jalnedor.common.data.bean.response.TraderInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.MoneyUtils;
import com.jalnedor.common.view.CountDownTextView;
import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.ApiFunc1;
import io.orange.exchange.app.BoxExActivity;
import io.orange.exchange.module.contract.PositionShareUtils;
import io.orange.exchange.module.main.FragmentAdapter;
import io.orange.exchange.module.main.follow.FollowOrderManageActivity;
import io.orange.exchange.mvp.dialog.CommonPromptDialog;
import io.orange.exchange.mvp.dialog.ConfirmFollowPopup;
import io.orange.exchange.mvp.entity.FollowSuccess;
import io.orange.exchange.mvp.entity.response.FollowShareVo;
import io.orange.exchange.mvp.entity.response.ImageCode;
import io.orange.exchange.mvp.model.api.FollowOrderApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.utils.view.TabBarView;
import io.orange.exchange.utils.ImageViewUtil;
import io.orange.exchange.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.widget.QuickPopup;

/**
 * 交易员详情
 */
public class TraderDetailActivity extends BoxExActivity<IPresenter> implements View.OnClickListener {


    private ImageView avatarView;            // 用户头像
    private TextView nameView;               // 用户昵称
    private TextView sloganView;             // 用户个性签名

    /**
     * Each statistic has a label view and a value view. The value views are filled in
     * bindTraderViews, and both max-retreat views open the explanation dialog.
     */
    private TextView totalEarningRateTypeView;   // 累计收益率
    private TextView totalEarningRateView;
    private TextView receiveRateTypeView;        // 14天收益率
    private TextView receiveRateView;
    private TextView winRateTypeView;            // 14天交割胜率
    private TextView winRateView;
    private TextView followersTypeView;          // 累计跟随者
    private TextView followersView;

    private TextView followOrderCountTypeView;   // 跟单笔数
    private TextView followOrderCountView;
    private TextView transDaysTypeView;          // 交易天数
    private TextView transDaysView;

    private TextView maxRetreatRateTypeView;     // 14天最大回撤率
    private TextView maxRetreatRateView;

    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private SmartRefreshLayout refreshLayout;
    private TextView followView;
    private TextView followOrderManageView;
    private TextView followRebateRateView;       // 分润
    private QuickPopup popup;
    /**
     * Created on the first follow tap and reused afterwards, because the XPopup is built with
     * isDestroyOnDismiss(false). Follow success and follow failure both dismiss it.
     */
    private ConfirmFollowPopup confirmFollowPopup;

    private AppComponent appComponent;
    private FollowOrderApi followOrderApi;
    private MineApi mineApi;

    /**
     * Tab titles, index-aligned with fragments. They are rebuilt in setupViewPager.
     */
    private List<String> titles = new ArrayList();
    /**
     * Index 0 holds the current-order page and index 1 the history page. The refresh listener
     * indexes this list with the pager's current item, so the two lists and the adapter must stay
     * in the same order.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays the empty string unless setupViewPager finds a traderInfo. Without the intent extra,
     * both tab fragments are created with "".
     */
    private String traderId = "";
    /**
     * Both dialogs are created on first use and reused on later taps.
     */
    private CommonPromptDialog retreatRateDialog = null;
    private CommonPromptDialog unfollowDialog = null;
    /**
     * Starts as the intent extra and is replaced as a whole by fetchTraderInfo. followTrader,
     * unfollowTrader, fetchTraderInfo, updateFollowButton and bindTraderViews check it for
     * emptiness before using it.
     */
    private TraderInfo traderInfo;
    /**
     * Id of the most recently fetched captcha. Every fetchImageCode overwrites it, so the code the
     * user types must belong to the last image shown, since sendSmsCode pairs the two.
     */
    private String imageId;


    @SuppressLint("CheckResult")
    private void showFollowPopup() {
        if (confirmFollowPopup == null) {
            confirmFollowPopup = new ConfirmFollowPopup(TraderDetailActivity.this).setListener(new ConfirmFollowPopup.OnClickListener() {
                @Override
                public void onSubmit(String money) {
                    followTrader(money);
                }

                @Override
                public void onImageCodeClick() {
                    fetchImageCode();
                }

                @Override
                public void onSendCodeClick(CountDownTextView sendCodeView, EditText imageCodeView) {
                    sendSmsCode(sendCodeView, imageCodeView);
                }
            });
        }
        // Runs after the popup exists, so the captcha URL can be handed to it when the response
        // arrives.
        fetchImageCode();
        new XPopup.Builder(TraderDetailActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .isDestroyOnDismiss(false)
                .autoOpenSoftInput(false)
                .asCustom(confirmFollowPopup)
                .show();
    }

    /**
     * Sends the amount with the fixed currency "USDT" and the trader's teacherId. ApiFunc1 reduces
     * the response to a message string. Nothing is sent when traderInfo is empty.
     */
    private void followTrader(String money) {
        if (ObjectUtils.isNotEmpty(traderInfo)) {
            followOrderApi.followCfdTeacher(new FollowTraderRequest(money, "USDT", traderInfo.teacherId))
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc1<>())
                    .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(@NonNull String msg) {
                            confirmFollowPopup.dismiss();
                            ToastUtils.showShort(msg);
                            // Toggles the flag locally instead of refetching, and then redraws the
                            // button from it. The RxBus event lets other subscribers learn that
                            // follow state changed.
                            traderInfo.followStatus = !traderInfo.followStatus;
                            RxBus.getDefault().post(new FollowSuccess(""));
                            updateFollowButton();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // The error handler reports the failure first, then the popup closes.
                            // A retry therefore reopens it and fetches a new captcha.
                            confirmFollowPopup.dismiss();
                        }
                    });
        }
    }

    /**
     * ApiFunc unwraps the response to an ImageCode. The id is stored even when no popup exists
     * yet, and the image URL goes to the popup only when it does.
     */
    private void fetchImageCode() {
        mineApi.getImageCode()
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(ImageCode data) {
                        imageId = data.getImageId();
                        if (confirmFollowPopup != null) {
                            confirmFollowPopup.setImageCaptcha(data.getUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Needs the current traderInfo for its teacherId and requests nothing when it is empty. On
     * success the whole object is replaced and both the statistics and the follow button are
     * redrawn. The refresh indicator is finished on both success and error.
     */
    private void fetchTraderInfo() {
        if (ObjectUtils.isNotEmpty(traderInfo)) {
            followOrderApi.getCfdContractAccount(traderInfo.teacherId)
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc<>())
                    .subscribe(new ErrorHandleSubscriber<TraderInfo>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(TraderInfo data) {
                            refreshLayout.finishRefresh();
                            traderInfo = data;
                            bindTraderViews();
                            updateFollowButton();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            refreshLayout.finishRefresh();
                        }
                    });
        }
    }

    /**
     * The traderInfo parameter shadows the field and is captured by the subscriber. The share
     * sheet therefore uses the object passed in, together with the fetched FollowShareVo.
     */
    private void fetchFollowShare(TraderInfo traderInfo) {
        followOrderApi.getCfdShareFollow(traderInfo.teacherId)
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<FollowShareVo>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(FollowShareVo followShareVo) {
                        shareTrader(traderInfo, followShareVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Every click target goes through this activity's onClick. The tab listener replaces the one
     * removed in setupViewPager. It calls setCurrentItem with smoothScroll false, so tab taps jump
     * straight to the page.
     */
    public void bindListeners() {
        followView.setOnClickListener(this);
        followOrderManageView.setOnClickListener(this);
        maxRetreatRateTypeView.setOnClickListener(this);
        maxRetreatRateView.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position, false);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header statistics always refetch, but only the fragment on screen is told to
                // refresh. The other tab keeps its loaded data.
                fetchTraderInfo();
                int currentItem = viewPager.getCurrentItem();
                Fragment fragment = fragments.get(currentItem);
                if (fragment instanceof TraderDetailCurrentOrderFragment) {
                    ((TraderDetailCurrentOrderFragment) fragment).refresh();
                } else if (fragment instanceof TraderDetailHistoryOrderFragment) {
                    ((TraderDetailHistoryOrderFragment) fragment).refresh();
                }
            }
        });
    }

    /**
     * Draws from whatever traderInfo currently holds, which at startup is the intent extra.
     */
    public void refreshUi() {
        bindTraderViews();
        updateFollowButton();
    }

    /**
     * Order matters here. initView must run first because it finds the views and reads traderInfo,
     * and bindListeners and refreshUi dereference those views. onViewReady and initListener have
     * empty bodies.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        initListener();
        onViewReady();
        bindListeners();
        refreshUi();
    }

    public void initView() {
        TabBarView titleView = findViewById(com.mix.app.R.id.titleView);
        // The title bar's right button starts the share flow.
        titleView.setRightClickListener(view -> onShareClick(view));

        this.avatarView = findViewById(R.id.iv_trader_avatar);
        this.nameView = findViewById(R.id.tv_trader_name);
        this.sloganView = findViewById(R.id.tv_trader_slogan);
        this.totalEarningRateTypeView = findViewById(R.id.tv_total_earning_rate_type);
        this.totalEarningRateView = findViewById(R.id.tv_total_earning_rate);
        this.receiveRateTypeView = findViewById(R.id.tv_14_day_receive_rate_type);
        this.receiveRateView = findViewById(R.id.tv_14_day_receive_rate);
        this.winRateTypeView = findViewById(R.id.tv_14_day_win_rate_type);
        this.winRateView = findViewById(R.id.tv_14_day_win_rate);
        this.followersTypeView = findViewById(R.id.tv_cumulative_followers_type);
        this.followersView = findViewById(R.id.tv_cumulative_followers);
        this.followOrderCountTypeView = findViewById(R.id.tv_follow_order_count_type);
        this.followOrderCountView = findViewById(R.id.tv_follow_order_count);
        this.transDaysTypeView = findViewById(R.id.tv_trans_days_type);
        this.transDaysView = findViewById(R.id.tv_trans_days);
        this.maxRetreatRateTypeView = findViewById(R.id.tv_14_day_maximum_retracement_rate_type);
        this.maxRetreatRateView = findViewById(R.id.tv_14_day_maximum_retracement_rate);
        this.tabLayout = findViewById(com.mix.app.R.id.tab_layout);
        this.viewPager = findViewById(com.mix.app.R.id.view_pager);
        this.refreshLayout = findViewById(R.id.refresh);
        this.followView = findViewById(R.id.tv_follow);
        this.followOrderManageView = findViewById(R.id.tv_follow_order_manage);
        this.followRebateRateView = findViewById(R.id.tv_follow_rebate_rate);

        // The key must match the one written in startActivity. It is null when the extra is
        // absent.
        traderInfo = getIntent().getParcelableExtra("intent_extra_key_trader_info");
        // Runs after the lookups and the extra read, because it needs viewPager, tabLayout and
        // traderInfo.
        setupViewPager();
    }

    /**
     * Both lists are cleared before adding, so a repeated call does not duplicate pages or titles.
     * With two fragments the offscreen limit is 2 - 1 = 1, which keeps the non-visible page loaded
     * as well.
     */
    private void setupViewPager() {
        if (ObjectUtils.isNotEmpty(traderInfo)) {
            traderId = traderInfo.teacherId;
        }
        titles.clear();
        titles.add(getString(R.string.string_follow_order_trader_current_order));
        titles.add(getString(R.string.string_follow_order_trader_order_record));
        fragments.clear();
        fragments.add(TraderDetailCurrentOrderFragment.newInstance(traderId));
        fragments.add(TraderDetailHistoryOrderFragment.newInstance(traderId));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tabLayout.setupWithViewPager(viewPager);
        // Removes the listener that setupWithViewPager installs. bindListeners adds the
        // replacement afterwards.
        tabLayout.clearOnTabSelectedListeners();
    }

    public void onViewReady() {

    }


    /**
     * Returns Unit to fit the Kotlin function type taken by setRightClickListener.
     */
    private Unit onShareClick(View view) {
        fetchFollowShare(traderInfo);
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // No branch runs unless ClickUtil.isViewClickAble accepts the view id.
        if (ClickUtil.isViewClickAble(id)) {
            if (id == R.id.tv_follow) {
                if (ObjectUtils.isNotEmpty(traderInfo)) {
                    // followStatus chooses the action: true asks for unfollow confirmation, false
                    // opens the follow popup. Nothing happens when traderInfo is empty.
                    if (traderInfo.followStatus) {
                        showUnfollowDialog();
                    } else {
                        showFollowPopup();
                    }
                }
            } else if (id == R.id.tv_follow_order_manage) {
                FollowOrderManageActivity.startActivity(this, traderInfo);
            } else if (id == R.id.tv_14_day_maximum_retracement_rate_type
                    || id == R.id.tv_14_day_maximum_retracement_rate) {
                showRetreatRateDialog();
            }
        }
    }

    /**
     * Returns Unit to fit the dialog's confirm-callback type.
     */
    private Unit confirmUnfollow() {
        unfollowTrader();
        return null;
    }

    /**
     * Follows the same pattern as followTrader, without a popup to close. Success flips
     * followStatus, posts FollowSuccess and redraws the button.
     */
    private void unfollowTrader() {
        if (ObjectUtils.isNotEmpty(traderInfo)) {
            followOrderApi.cancelCfdFollow(new UnfollowTraderRequest("USDT", traderInfo.teacherId))
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc1<>())
                    .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(@NonNull String msg) {
                            ToastUtils.showShort(msg);
                            traderInfo.followStatus = !traderInfo.followStatus;
                            RxBus.getDefault().post(new FollowSuccess(""));
                            updateFollowButton();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    /**
     * An empty captcha entry is rejected with a toast before any request. The countdown starts
     * before the request, so the button locks at once, and it is reset on error so the user can
     * request again. The request pairs the typed code with the stored imageId and the trader's
     * teacherId.
     */
    private void sendSmsCode(CountDownTextView sendCodeView, EditText imageCodeView) {
        String code = imageCodeView.getText().toString();
        if (ObjectUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.please_input_image_code));
            return;
        }
        sendCodeView.startTimer();
        mineApi.sendFullFollowMessage(new FullFollowSmsCodeRequest(code, imageId, traderInfo.teacherId))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(String s) {
                        showMessage(getString(R.string.msg_send_suc));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        sendCodeView.resetTimer();
                    }
                });
    }

    /**
     * An explanation-only prompt: the fourth argument is null and no confirm callback is set.
     */
    private void showRetreatRateDialog() {
        if (retreatRateDialog == null) {
            retreatRateDialog = new CommonPromptDialog(this);
        }
        retreatRateDialog.showPrompt(
                getString(R.string.string_14_day_maximum_retracement_rate),
                getString(R.string.string_14_day_maximum_retracement_rate_content),
                getString(R.string.known),
                null
        );
        retreatRateDialog.showWindow();
    }

    /**
     * Both buttons are hidden when SmartSpUtil.getIsFullFollowTeacher() is true or no trader is
     * loaded. Otherwise the follow button shows. When followed, it gets the stroked style with
     * unfollow text and the manage button appears. When not followed, it gets the filled style
     * with follow text and the manage button is hidden.
     */
    private void updateFollowButton() {
        if (SmartSpUtil.getIsFullFollowTeacher() || ObjectUtils.isEmpty(traderInfo)) {
            followView.setVisibility(View.GONE);
            followOrderManageView.setVisibility(View.GONE);
        } else {
            followView.setVisibility(View.VISIBLE);
            if (traderInfo.followStatus) {
                followView.setBackgroundResource(R.drawable.bg_item_stroke_r100);
                followView.setTextColor(getColor(R.color.unable_text));
                followView.setText(getString(R.string.string_follow_order_trader_unfollow));
                followOrderManageView.setVisibility(View.VISIBLE);
            } else {
                followView.setBackgroundResource(R.drawable.bg_confirm_2);
                followView.setTextColor(getColor(R.color.confirm_text_enable));
                followView.setText(getString(R.string.string_follow_order_trader_follow));
                followOrderManageView.setVisibility(View.GONE);
            }
        }
    }

    private void shareTrader(TraderInfo traderInfo, FollowShareVo followShareVo) {
        // Passes the trader's icon and nick name along with the share data to the share helper.
        PositionShareUtils.INSTANCE.showFollowOrderShare(this, traderInfo.icon, traderInfo.nickName, followShareVo);
    }

    /**
     * Ratios arrive as fractions and are scaled by 100 before formatting. For example, pnlRatio
     * 0.1234 becomes 12.34, which is formatted and suffixed with "%". The avatar is loaded only
     * when icon is non-empty, so an empty icon leaves the previous image in place.
     */
    private void bindTraderViews() {
        if (ObjectUtils.isNotEmpty(traderInfo)) {
            if (ObjectUtils.isNotEmpty(traderInfo.icon)) {
                ImageViewUtil.INSTANCE.loadImageUrl(this, avatarView, traderInfo.icon);
            }
            nameView.setText(traderInfo.nickName);
            sloganView.setText(traderInfo.resume);
            totalEarningRateView.setText(MoneyUtils.splitMoney2ExZero(traderInfo.pnlRatio * 100.0) + "%");
            receiveRateView.setText(MoneyUtils.splitMoney2ExZero(traderInfo.recentPnlRatio * 100.0) + "%");
            winRateView.setText(MoneyUtils.splitMoney2ExZero(traderInfo.winRatio * 100.0) + "%");
            // The stored colour preference decides which colour means gain. Zero counts as a gain.
            // Only the total and 14-day earning rates are coloured; win rate and max retreat keep
            // their layout colour.
            if (SmartSpUtil.getKlineColorGreenUp()) {
                totalEarningRateView.setTextColor(getColor(traderInfo.pnlRatio >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
                receiveRateView.setTextColor(getColor(traderInfo.recentPnlRatio >= 0 ? R.color.color_contract_price_text_green : R.color.color_contract_price_text_red));
            } else {
                totalEarningRateView.setTextColor(getColor(traderInfo.pnlRatio >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
                receiveRateView.setTextColor(getColor(traderInfo.recentPnlRatio >= 0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green));
            }
            followersView.setText(String.valueOf(traderInfo.followCount));
            followOrderCountView.setText(String.valueOf(traderInfo.tradeCount));
            transDaysView.setText(String.valueOf(traderInfo.tradeDuration));
            maxRetreatRateView.setText(MoneyUtils.splitMoney2ExZero(traderInfo.maxRetreatRate * 100.0) + "%");
            // Formatted with splitMoney, unlike the other rates, which use splitMoney2ExZero.
            followRebateRateView.setText(MoneyUtils.splitMoney(traderInfo.rebateRate * 100.0) + "%");
        }
    }

    @Override
    public void initListener() {

    }

    private void showUnfollowDialog() {
        if (unfollowDialog == null) {
            unfollowDialog = new CommonPromptDialog(this);
            // The confirm callback is attached once, when the dialog is first built. Later calls
            // only refill the texts and show it again.
            unfollowDialog.setConfirmCallback(() ->
                    confirmUnfollow());
        }
        unfollowDialog.showPrompt(
                getString(R.string.string_follow_order_trader_unfollow),
                getString(R.string.string_follow_order_confirm_to_unfollow_this_trader),
                getString(R.string.cancel), getString(R.string.string_sure));
        unfollowDialog.showWindow();
    }

    /**
     * Writes the extra under the key that initView reads back.
     */
    public static void startActivity(FragmentActivity activity, TraderInfo traderInfo) {
        Intent intent = new Intent(activity, TraderDetailActivity.class);
        intent.putExtra("intent_extra_key_trader_info", traderInfo);
        activity.startActivity(intent);
    }

    /**
     * Returns the layout resource this activity inflates.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trader_detail;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /**
     * Stores the component for its error handler and obtains both Retrofit services. Every request
     * method depends on these three fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
    }
}
