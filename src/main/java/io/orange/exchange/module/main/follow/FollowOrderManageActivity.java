/*
 * Shows one trader's profile, received as an intent extra, with asset figures for the account tied
 * to following that trader, and lets the user follow or unfollow, move funds between two accounts,
 * and share the trader. initData binds views, wires clicks and pull-to-refresh, then reads the
 * trader and loads assets. Every request uses Retrofit services obtained in setupActivityComponent
 * and sends failures to the app's error handler. Following passes a permission check, then a popup
 * where the user enters an image captcha, requests an SMS code and submits it. Unfollowing passes
 * the same check and then a confirmation dialog. Both flip traderInfo.followStatus locally on
 * success, post a FollowSuccess event over RxBus, restyle the button and reload assets, and a
 * successful follow may also show a transfer guide limited by a stored counter.
 */
package io.orange.exchange.module.main.follow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalnedor.common.data.bean.request.FollowTraderRequest;
import com.jalnedor.common.data.bean.request.FullFollowSmsCodeRequest;
import com.jalnedor.common.data.bean.request.FullFollowTransferSubAccountRequest;
import com.jalnedor.common.data.bean.request.UnfollowTraderRequest;
import com.jalnedor.common.data.bean.response.FullFollowTradeAndSubAccountAssetInfo;
import com.jalnedor.common.data.bean.response.TraderInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.MoneyUtils;
import com.jalnedor.common.view.CountDownTextView;
import com.jalnedor.common.view.popup.FollowOrderGuideTransferPopup;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.ApiFunc1;
import io.orange.exchange.app.BoxExActivity;
import io.orange.exchange.module.contract.PositionShareUtils;
import io.orange.exchange.mvp.dialog.CommonPromptDialog;
import io.orange.exchange.mvp.dialog.ConfirmFollowPopup;
import io.orange.exchange.mvp.dialog.popup.FollowOrderTransferPopup;
import io.orange.exchange.mvp.entity.FollowSuccess;
import io.orange.exchange.mvp.entity.response.FollowShareVo;
import io.orange.exchange.mvp.entity.response.ImageCode;
import io.orange.exchange.mvp.entity.response.UserAuthority;
import io.orange.exchange.mvp.model.api.FollowOrderApi;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.utils.view.TabBarView;
import io.orange.exchange.utils.ImageViewUtil;
import io.orange.exchange.utils.RxUtils;

import java.util.ArrayList;

import kotlin.Unit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.widget.QuickPopup;

/**
 * Uses a bare IPresenter type, so network calls are made directly from this class; it is also the
 * click listener for the four tappable views wired in initClickListeners.
 */
public class FollowOrderManageActivity extends BoxExActivity<IPresenter> implements View.OnClickListener {
    private ImageView avatarView;
    private TextView nameView;
    private TextView abilityView;
    private TextView sloganView;
    private TextView rebateView;
    // Asset info
    private TextView accountMoneyView; // 账户资产
    private TextView profitView; // 未实现盈亏
    private TextView marginRateView; //保证金率
    private TextView availableView; // 可用
    private TextView transferView; // 转账
    private TextView waitingTypeView; // 待回款类型
    private TextView waitingAmountView; // 待回款
    private TextView freezeView; // 冻结
    private TextView followButton; // 关注按钮


    /**
     * Retrofit services created in setupActivityComponent; every request method below dereferences
     * them.
     */
    private FollowOrderApi followOrderApi;
    private MineApi mineApi;

    private SmartRefreshLayout refreshLayout;

    /**
     * Trader being viewed, read from the intent extra. Its followStatus is toggled in place after
     * a successful follow or unfollow, and it drives the button style, the transfer link's
     * visibility and whether loadAssets fetches anything.
     */
    private TraderInfo traderInfo;
    /**
     * Last asset response. It stays null until the first successful fetch and is only replaced by
     * a later successful fetch.
     */
    private FullFollowTradeAndSubAccountAssetInfo assetInfo;
    private QuickPopup sharePopup;
    private ConfirmFollowPopup confirmPopup;
    private QuickPopup guidePopup;
    /**
     * Captcha id from the most recent loadImageCode response, sent together with the typed image
     * code in the SMS request; null until that response arrives.
     */
    private String imageId;
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Both dialogs are created on first use and then reused. promptDialog serves both the ability
     * prompt and the waiting-amount prompt, and each call rewrites its texts before showing.
     */
    private CommonPromptDialog unfollowDialog = null;
    private CommonPromptDialog promptDialog = null;

    /**
     * Kept so that every subscriber below can reach rxErrorHandler.
     */
    private AppComponent appComponent ;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_follow_order_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here: initClickListeners and initTraderInfo both use view fields that
        // initView fills, so calling them before initView would hit null views.
        initView();
        initTitle();
        initEvents();
        initClickListeners();
        initTraderInfo();
    }

    public void initTraderInfo() {
        // Uses the same key that startActivity writes. If the extra is missing, traderInfo is
        // null; showTraderInfo and refreshFollowButton check for null before use.
        traderInfo = (TraderInfo) getIntent().getParcelableExtra("intent_extra_key_trader_info");
        showTraderInfo();
        refreshFollowButton();
        loadAssets();
    }

    public void initClickListeners(){
        transferView.setOnClickListener(this);
        followButton.setOnClickListener(this);
        abilityView.setOnClickListener(this);
        waitingTypeView.setOnClickListener(this);

        // Pull-to-refresh reloads only the assets, not the trader profile. loadAssets ends the
        // refresh on every path.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAssets();
            }
        });
    }

    public void initTitle(){
    }

    public void initEvents() {
    }

    public void initView() {
        ((TabBarView) findViewById(com.mix.app.R.id.titleView)).setRightClickListener(view -> onShareClick(view));
        avatarView = (ImageView) findViewById(R.id.iv_trader_avatar);
        nameView = (TextView) findViewById(R.id.tv_trader_name);
        abilityView = (TextView) findViewById(R.id.tv_ability_value);
        sloganView = (TextView) findViewById(R.id.tv_trader_slogan);

        accountMoneyView = (TextView) findViewById(R.id.tv_account_money);
        profitView = (TextView) findViewById(R.id.tv_unrealizable_profit);
        marginRateView = (TextView) findViewById(R.id.tv_margin_rate);
        availableView = (TextView) findViewById(R.id.tv_available);
        transferView = (TextView) findViewById(R.id.tv_transfer);
        waitingTypeView = (TextView) findViewById(R.id.tv_waiting_amount_type);
        waitingAmountView = (TextView) findViewById(R.id.tv_waiting_amount);
        freezeView = (TextView) findViewById(R.id.tv_freeze);

        followButton = (TextView) findViewById(R.id.tv_follow);
        rebateView = (TextView) findViewById(R.id.tv_rebate_rate);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh);
    }

    /**
     * Fetches share data for the current trader, and the share sheet opens once it arrives.
     * Returns null in place of a Unit value.
     */
    private Unit onShareClick(View view) {
        loadShareInfo(traderInfo);
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click is dropped before dispatch whenever ClickUtil does not report its id as
        // clickable.
        if (!ClickUtil.isViewClickAble(id)) {
            return;
        }

        if (id == R.id.tv_transfer) {
            // Test-mode accounts get a toast instead of the transfer or follow action; the two
            // info prompts below remain available to them.
            if (SmartSpUtil.isTestAccountType()) {
                ToastUtils.showShort(getString(R.string.test_mode_limit_prompt));
            } else {
                openTransfer();
            }
        } else if (id == R.id.tv_follow) {
            if (SmartSpUtil.isTestAccountType()) {
                ToastUtils.showShort(getString(R.string.test_mode_limit_prompt));
            } else {
             // Both follow and unfollow start with the server permission check, which then picks
             // the dialog from followStatus.
             checkFollowPermission();
            }
        } else if (id == R.id.tv_ability_value) { // 能力值
            showAbilityDialog();
        } else if (id == R.id.tv_waiting_amount_type) { // 待回款
            showWaitingAmountPrompt();
        }
    }

    private void showAbilityDialog() {
        // Shares promptDialog with showWaitingAmountPrompt. showPrompt replaces the title, body
        // and buttons each time, and null is passed as the second button text.
        if (promptDialog == null) {
            promptDialog = new CommonPromptDialog(this);
        }
        promptDialog.showPrompt(
                getString(R.string.string_trader_ability_value),
                getString(R.string.string_ability_value_content),
                getString(R.string.known),
                null
        );
        promptDialog.showWindow();
    }

    /**
     * Entry point for other screens. The trader travels as a Parcelable under the key that
     * initTraderInfo reads.
     */
    public static void startActivity(FragmentActivity from, TraderInfo trader) {
        Intent intent = new Intent(from, FollowOrderManageActivity.class);
        intent.putExtra("intent_extra_key_trader_info", trader);
        from.startActivity(intent);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Stores the component for error handling and creates the two Retrofit service proxies
        // that every request here uses.
        this.appComponent  = appComponent ;
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi.class);
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
    }

    private void showTransferPopup(String relationAmount, String currentAmount) {
        // Only the popup's own controls can close it, not outside taps or back. Because it is
        // destroyed on dismiss, each call builds a new instance with fresh amounts. Confirm passes
        // the amount and the two account ids to transferSubAccount.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .enableDrag(false)
                .asCustom(new FollowOrderTransferPopup(this)
                        .setAvailableAmounts(relationAmount, currentAmount)
                        .setListener(new FollowOrderTransferPopup.OnClickListener() {
                            @Override
                            public void onConfirm(double amount, String fromId, String toId) {
                                FollowOrderManageActivity.this.transferSubAccount(amount, fromId, toId);
                            }
                        }))
                .show();
    }

    private void showGuideTransferPopup(int number) {
        new XPopup.Builder(this)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        // The counter is saved as soon as the popup appears, not when the user
                        // confirms. Example: with a stored count of 2, followTrader shows the
                        // guide and this writes 3. The next follow then sees 3 and skips it, so
                        // from a fresh count of 0 the guide appears at most three times.
                        SmartSpUtil.saveFollowOrderGuideTransferCount(number + 1);
                    }
                })
                .asCustom(new FollowOrderGuideTransferPopup(this)
                        .setListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming the guide opens the same transfer flow as the
                                // transfer link, and that flow shows a popup only if assetInfo has
                                // loaded.
                                FollowOrderManageActivity.this.openTransfer();
                            }
                        }))
                .show();

    }

    private void showShare(TraderInfo trader, FollowShareVo share) {
        // 分享
        PositionShareUtils.INSTANCE.showFollowOrderShare(this, trader.icon, trader.nickName, share);
    }

    private void showAssetInfo() {
        // The transfer link is visible only while followed; this line runs even when there is no
        // asset data.
        transferView.setVisibility(traderInfo.followStatus ? View.VISIBLE : View.GONE);
        // Asset info
        if (ObjectUtils.isNotEmpty(assetInfo)
                && ObjectUtils.isNotEmpty(assetInfo.relationAccountInfoVO)
        ) {
            // All displayed figures come from relationAccountInfoVO. When it or assetInfo is
            // empty, the else branch below shows literal zeros instead.
            FullFollowTradeAndSubAccountAssetInfo.RelationAccountInfoVOBean relationAccountInfo = assetInfo.relationAccountInfoVO;

            accountMoneyView.setText(MoneyUtils.splitMoneyByPrecise(relationAccountInfo.totalAsset, SmartSpUtil.getUsdtPrecise()));

            // profitAndLoss and risk arrive as strings and are parsed here. An empty value counts
            // as 0, while a non-numeric one makes Double.parseDouble throw NumberFormatException.
            double profit = 0;
            if (ObjectUtils.isNotEmpty(relationAccountInfo.profitAndLoss))
                profit = Double.parseDouble(relationAccountInfo.profitAndLoss);
            profitView.setText(MoneyUtils.splitMoneyByPrecise(profit, SmartSpUtil.getUsdtPrecise()));

            double risk = 0;
            if (ObjectUtils.isNotEmpty(relationAccountInfo.risk))
                risk = Double.parseDouble(relationAccountInfo.risk);
            // risk is a fraction shown as a percentage: a risk of 0.125 becomes 12.5, which is
            // formatted at precision 2 with % appended.
            marginRateView.setText(MoneyUtils.splitMoneyByPrecise(risk*100, 2) + "%");
            availableView.setText(MoneyUtils.splitMoneyByPrecise(relationAccountInfo.usableAmount, SmartSpUtil.getUsdtPrecise()));
            waitingAmountView.setText(MoneyUtils.splitMoneyByPrecise(relationAccountInfo.waitingAmount, SmartSpUtil.getUsdtPrecise()));
            freezeView.setText(MoneyUtils.splitMoneyByPrecise(relationAccountInfo.depositAmount, SmartSpUtil.getUsdtPrecise()));

 // The color setting decides what green and red mean. With green-up on, a profit of -5 gets red
 // and a profit of 0 gets green; with it off, the two colors swap. The margin rate follows the
 // same rule using risk.
 if (SmartSpUtil.getKlineColorGreenUp()) {
                profitView.setTextColor(getColor(profit>=0 ? R.color.color_contract_price_text_green :  R.color.color_contract_price_text_red));
                marginRateView.setTextColor(getColor(risk>=0 ?  R.color.color_contract_price_text_green:R.color.color_contract_price_text_red ));
            } else {
                profitView.setTextColor(getColor(profit>=0 ? R.color.color_contract_price_text_red : R.color.color_contract_price_text_green  ));
                marginRateView.setTextColor(getColor(risk>=0 ? R.color.color_contract_price_text_red: R.color.color_contract_price_text_green  ));
            }
        } else {
            // With no data, these are plain zero strings without the precision formatting used
            // above.
            accountMoneyView.setText("0");
            profitView.setText("0");
            marginRateView.setText("0%");
            availableView.setText("0");
            waitingAmountView.setText("0");
            freezeView.setText("0");
        }
    }

    private void showTraderInfo() {
        // Does nothing when the trader is missing, and loads the avatar only when an icon URL is
        // present. rebateRate is a fraction, so 0.2 is formatted from 20 with % appended.
        if (ObjectUtils.isNotEmpty(traderInfo)) {
            if (ObjectUtils.isNotEmpty(traderInfo.icon)) {
                ImageViewUtil.INSTANCE.loadImageUrl(this, avatarView, traderInfo.icon);
            }
            nameView.setText(traderInfo.nickName);
            sloganView.setText(traderInfo.resume);
            abilityView.setText(MoneyUtils.splitMoney(traderInfo.capability));
            rebateView.setText(MoneyUtils.splitMoney(traderInfo.rebateRate * 100) + "%");
        }
    }

    private void transferSubAccount(double amount, String fromId, String toId) {
        // Transfers between the two account ids chosen in the popup, always in USDT for the
        // current trader. On success it shows a toast and reloads the assets so the figures
        // reflect the move.
        followOrderApi.transferFollowSubAccount(new FullFollowTransferSubAccountRequest(amount, "USDT", traderInfo.teacherId, fromId, toId))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String message) {
                        ToastUtils.showLong(getString(R.string.asset_trans_success));
                        FollowOrderManageActivity.this.loadAssets();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void loadShareInfo(TraderInfo trader) {
        // Share data is fetched fresh on each tap and nothing is cached; if the request fails, no
        // sheet appears.
        followOrderApi.getCfdShareFollow(trader.teacherId)
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<FollowShareVo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(FollowShareVo share) {
                        FollowOrderManageActivity.this.showShare(trader, share);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void loadAssets() {
        // Assets are fetched only for a followed trader. Otherwise the refresh is ended and
        // showAssetInfo redraws from the current assetInfo, with the transfer link hidden.
        if (traderInfo.followStatus) {
            followOrderApi.getCfdRelationAccountAsset("USDT", traderInfo.teacherId)
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc<>())
                    .subscribe(new ErrorHandleSubscriber<FullFollowTradeAndSubAccountAssetInfo>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(FullFollowTradeAndSubAccountAssetInfo accountModel) {
                            // finishRefresh is called on both success and error so the
                            // pull-to-refresh indicator is always closed.
                            FollowOrderManageActivity.this.refreshLayout.finishRefresh();
                            assetInfo = accountModel;
                            showAssetInfo();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            FollowOrderManageActivity.this.refreshLayout.finishRefresh();
                        }
                    });
        } else {
            refreshLayout.finishRefresh();
            showAssetInfo();
        }
    }

    private void checkFollowPermission() {
        // The server-side authority is requested on every tap and not cached.
        mineApi.getUserAuthority()
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<UserAuthority>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(UserAuthority authority) {
                        // An empty response ends the flow without any message.
                        if (!ObjectUtils.isNotEmpty(authority)) {
                            return;
                        }
                        // Boolean.TRUE.equals treats a null flag as false, so a missing value lets
                        // the user continue. When the flag is true, the user gets the
                        // no-permission toast and neither dialog opens.
                        if (Boolean.TRUE.equals(authority.isCfdFollowTeacher()))
                        {
                            ToastUtils.showShort(getString(R.string.account_hanopermission));
                        } else {
                            // followStatus picks the dialog: a followed trader leads to the
                            // unfollow confirmation, and an unfollowed one leads to the code-entry
                            // follow popup.
                            if (FollowOrderManageActivity.this.traderInfo.followStatus) {
                                doShowUnfollow(FollowOrderManageActivity.this);
                            } else {
                                doShowConfirmFollow(FollowOrderManageActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void showConfirmFollowPopup() {
        // The popup and its listener are built once and reused on later shows. Its callbacks route
        // submit, captcha refresh and SMS requests back to this class.
        if (confirmPopup == null) {
            confirmPopup = new ConfirmFollowPopup(this)
                    .setListener(new ConfirmFollowPopup.OnClickListener() {
                        @Override
                        public void onSubmit(String code) {
                            FollowOrderManageActivity.this.followTrader(code);
                        }

                        @Override
                        public void onImageCodeClick() {
                            FollowOrderManageActivity.this.loadImageCode();
                        }

                        @Override
                        public void onSendCodeClick(CountDownTextView view, EditText editText) {
                            FollowOrderManageActivity.this.sendSmsCode(view, editText);
                        }
                    });
        }
        // A new image captcha is requested on every show and replaces imageId, so the SMS request
        // pairs with the latest image.
        loadImageCode();

        // Back and outside taps cannot dismiss this popup; followTrader dismisses it after its
        // request finishes, whether it succeeds or fails.
        new XPopup.Builder(this)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .enableDrag(false)
                .asCustom(confirmPopup)
                .show();
    }

    private void loadImageCode() {
        // 获取验证码
        mineApi.getImageCode()
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(ImageCode bean) {
                        // imageId is stored even when the popup does not exist; the captcha image
                        // is only pushed to the popup when it does.
                        FollowOrderManageActivity.this.imageId = bean.getImageId();
                        if (FollowOrderManageActivity.this.confirmPopup != null) {
                            FollowOrderManageActivity.this.confirmPopup.setImageCaptcha(bean.getUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void sendSmsCode(CountDownTextView sendCodeView, EditText codeView) {
        // The typed image code is required. If it is empty, the user gets a toast and neither the
        // timer nor the request starts.
        String code = codeView.getText().toString();
        if (ObjectUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.please_input_image_code));
            return;
        }

        // The timer starts before the request so repeat taps are blocked at once; onError resets
        // it so the user can try again.
        sendCodeView.startTimer();
        // 获取验证码
        mineApi.sendFullFollowMessage(new FullFollowSmsCodeRequest(code, imageId, traderInfo.teacherId))
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc1<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String data) {
                        showMessage(getString(R.string.msg_send_suc));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        sendCodeView.resetTimer();
                    }
                });
    }

    private void showUnfollowPrompt() {
        if (unfollowDialog == null) {
            unfollowDialog = new CommonPromptDialog(this);
            // The confirm callback is bound once, at creation; later calls only refresh the
            // dialog's texts.
            unfollowDialog.setConfirmCallback(this::unfollowTrader);
        }
        unfollowDialog.showPrompt(
                getString(R.string.string_follow_order_trader_unfollow),
                getString(R.string.string_follow_order_confirm_to_unfollow_this_trader),
                getString(R.string.cancel),
                getString(R.string.string_sure)
        );
        unfollowDialog.showWindow();
    }

    private void showWaitingAmountPrompt() {
        // Reuses promptDialog, so opening this prompt after the ability prompt replaces that
        // prompt's texts.
        if (promptDialog == null) {
            promptDialog = new CommonPromptDialog(this);
        }
        promptDialog.showPrompt(
                getString(R.string.string_waiting_amount),
                getString(R.string.string_waiting_amount_content),
                getString(R.string.known),
                null
        );
        promptDialog.showWindow();
    }

    /**
     * Runs as the unfollow dialog's confirm callback and returns null as the Unit value. Nothing
     * happens when traderInfo is empty.
     */
    private Unit unfollowTrader() {
        if (ObjectUtils.isNotEmpty(traderInfo)) {
            followOrderApi.cancelCfdFollow(new UnfollowTraderRequest("USDT", traderInfo.teacherId))
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc1<>())
                    .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String msg) {
                            ToastUtils.showShort(msg);
                            // followStatus is toggled locally rather than re-read from the server.
                            // Then the FollowSuccess event notifies listeners elsewhere, the
                            // button switches to the follow style, and loadAssets takes its
                            // not-followed branch.
                            traderInfo.followStatus = !traderInfo.followStatus;
                            RxBus.getDefault().post(new FollowSuccess(""));
                            refreshFollowButton();
                            FollowOrderManageActivity.this.loadAssets();

                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });

        }
        return null;
    }

    private void followTrader(String code) {
        if (ObjectUtils.isNotEmpty(traderInfo)) {
            // The SMS code from the popup is sent along with the currency and the trader id.
            followOrderApi.followCfdTeacher(new FollowTraderRequest(code, "USDT", traderInfo.teacherId))
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(new ApiFunc1<>())
                    .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(String msg) {
                            // The popup is closed on both success and error, so a failed attempt
                            // means reopening it, which also fetches a new captcha.
                            confirmPopup.dismiss();
                            ToastUtils.showShort(msg);
                            // Same local toggle and notification as unfollowTrader, but loadAssets
                            // now fetches because followStatus has become true.
                            traderInfo.followStatus = !traderInfo.followStatus;
                            RxBus.getDefault().post(new FollowSuccess(""));
                            refreshFollowButton();
                            FollowOrderManageActivity.this.loadAssets();

                            // The guide appears only while the stored count is below three;
                            // showGuideTransferPopup raises that count as soon as the guide is
                            // shown.
                            int number = SmartSpUtil.getFollowOrderGuideTransferCount();
                            if (number < 3) {
                                doShowGuide(FollowOrderManageActivity.this, number);
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            confirmPopup.dismiss();
                            super.onError(t);
                        }
                    });

        }
    }

    private void refreshFollowButton() {
        // A null trader gets the follow style.
        if (traderInfo != null && traderInfo.followStatus) {
            followButton.setBackgroundResource(R.drawable.bg_item_stroke_r100);
            followButton.setTextColor(getColor(R.color.unable_text));
            followButton.setText(getString(R.string.string_follow_order_trader_unfollow));
        } else {
            followButton.setBackgroundResource(R.drawable.bg_confirm);
            followButton.setTextColor(getColor(R.color.white));
            followButton.setText(getString(R.string.string_follow_order_trader_follow));
        }
    }

    private void openTransfer() {
        // Does nothing until assets have loaded. The popup's first amount is the sub-account's
        // availableAmount and its second is the relation account's usableAmount, and each is "0"
        // when its part of the response is empty.
        if (ObjectUtils.isNotEmpty(assetInfo)) {
            FullFollowTradeAndSubAccountAssetInfo.CfdFollowAccountInfoVOBean subAccountInfo = assetInfo.cfdFollowAccountInfoVO;
            FullFollowTradeAndSubAccountAssetInfo.RelationAccountInfoVOBean relationAccountInfo = assetInfo.relationAccountInfoVO;
            showTransferPopup(
                    ObjectUtils.isNotEmpty(subAccountInfo) ? subAccountInfo.availableAmount : "0",
                    ObjectUtils.isNotEmpty(relationAccountInfo) ? relationAccountInfo.usableAmount : "0"
            );
        }
    }

    // region ========== Do method ==========
    private static void doShowConfirmFollow(FollowOrderManageActivity activity) {
        // These static helpers forward to the instance methods and are called from the anonymous
        // subscribers above.
        activity.showConfirmFollowPopup();
    }

    private static void doShowUnfollow(FollowOrderManageActivity activity) {
        activity.showUnfollowPrompt();
    }

    private static void doShowGuide(FollowOrderManageActivity activity, int count) {
        activity.showGuideTransferPopup(count);
    }
    // endregion
}
