/*
 * Shows the result of one KYC level, chosen by the "status" extra, and routes the confirm button
 * to that level's next step. initData binds the views and picks the title and click action for
 * status 0, 1 or 2. It then loads the real-name info, whose reason fills the screen and whose
 * fields feed the status-0 action. Status 2 asks for camera, storage and audio permissions before
 * checkAccount fetches ID-card data and opens KycThreeActivity. Every route that moves on finishes
 * this screen. Network calls share the schedulers and ApiFunc mapping, and errors go to the app's
 * rx error handler.
 */
package io.orange.exchange.mvp.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExActivity;
import io.orange.exchange.mvp.entity.request.CheckAccountVo;
import io.orange.exchange.mvp.entity.response.IdCardInfo;
import io.orange.exchange.mvp.entity.response.RealNameInfos;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.mvp.ui.kyc.KycVideoActivity;
import io.orange.exchange.mvp.utils.view.TabBarView;
import io.orange.exchange.utils.RxUtils;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class KycResultActivity extends BoxExActivity<IPresenter> implements IView {
    private static final String TAG = "KycResultActivity";
    private MineApi mineApi;
    private AppComponent appComponent;
    private TextView reasonText, statusText, subtitleText;

    private RealNameInfos realNameInfos;
    private TextView sureButton;
    private ImageView labelImage;
    private TabBarView titleView;

    private int status;

    /**
     * The status travels as an int extra. initData reads it with a default of -1, which matches no
     * case, so a caller that omits it gets no title and no button action.
     */
    public static void startActivity(FragmentActivity activity, int status) {
        Intent intent = new Intent(activity, KycResultActivity.class);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_kyc_result;
    }

    /**
     * Sends a CheckAccountVo built from three empty strings. If the returned ID number is empty, a
     * toast is shown and the screen stays open. Otherwise the number and name go to
     * KycThreeActivity as the "idcardnum" and "username" extras and this screen finishes.
     */
    private void checkAccount() {
        CheckAccountVo vo = new CheckAccountVo("", "", "");
        mineApi.getKycThreeInfo(vo)
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<IdCardInfo>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(IdCardInfo response) {
                        if (response.getIdNo().isEmpty()) {
                            ToastUtils.showShort(getString(R.string.no_idcardinfo));
                        } else {
                            Intent intent = new Intent(KycResultActivity.this, KycThreeActivity.class);
                            intent.putExtra("idcardnum", response.getIdNo());
                            intent.putExtra("username", response.getName());
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        this.mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
    }

    private void loadRealNameInfo() {
        mineApi.getUserIdInfo()
                .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<RealNameInfos>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(RealNameInfos info) {

                        // Kept for the status-0 button handler. Until this call succeeds the field
                        // is null, and the handler returns without doing anything.
                        realNameInfos = info;
                        reasonText.setText(info.getReason());
                    }

                });
    }


    @Override
    @SuppressLint({"CheckResult", "SetTextI18n"})
    public void initData(@Nullable Bundle savedInstanceState) {
        reasonText = findViewById(com.mix.app.R.id.tv_reason);
        statusText = findViewById(com.mix.app.R.id.tvStatus);
        subtitleText = findViewById(com.mix.app.R.id.tvSubtitle);

        labelImage = findViewById(com.mix.app.R.id.ivLabel);
        sureButton = findViewById(com.mix.app.R.id.btnSure);
        titleView = findViewById(com.mix.app.R.id.titleView);
        status = getIntent().getIntExtra("status", -1);
        switch (status) {
            case 0:
                titleView.setTabTitleText(getString(R.string.kyc1basic));
                sureButton.setOnClickListener(view -> {
                    // The info loads asynchronously after the listener is set, so the button can
                    // be tapped before it arrives. That tap is ignored.
                    if (realNameInfos == null) {
                        return;
                    }
                    // If the state is empty or the ID number is missing, KycOneActivity opens with
                    // a blank name, number and nation and the ID-card label as the type, carrying
                    // only the state and the reason. Otherwise it opens prefilled with the stored
                    // values.
                    if (ObjectUtils.isEmpty(realNameInfos.getRealNameState())
                            || realNameInfos.getIdCardNo() == null) {
                        KycOneActivity.startActivity(this, realNameInfos.getRealNameState(),
                                "", "",
                                realNameInfos.getReason(),
                                getString(R.string.id_card), "");
                    } else {
                        KycOneActivity.startActivity(this, realNameInfos.getRealNameState(),
                                realNameInfos.getRealName(),
                                realNameInfos.getIdCardNo(),
                                realNameInfos.getReason(),
                                realNameInfos.getIdCardType(),
                                realNameInfos.getNationalName());

                    }
                    // Runs after either branch, so a click that gets past the null check always
                    // leaves this screen.
                    finish();
                });
                break;
            case 1:
                titleView.setTabTitleText(getString(R.string.kyc2higer));
                sureButton.setOnClickListener(view -> {
                    // Level 1 goes straight to the video step, with no permission request made
                    // from this screen.
                    KycVideoActivity.Companion.start(this);
                    finish();
                });
                break;
            case 2:
                titleView.setTabTitleText(getString(R.string.kyc_3viedo));
                sureButton.setOnClickListener(view -> {
                    RxPermissions rxPermissions = new RxPermissions(KycResultActivity.this);
                    // RxPermissions emits a single true only when all three permissions are
                    // granted. One denial gives false and a toast. This screen is not finished
                    // here; checkAccount finishes it only when an ID number comes back.
                    rxPermissions.request(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        checkAccount();
                                    } else {
                                        ToastUtils.showShort(getString(R.string.camera_permision));
                                    }
                                }
                            });

                });


                break;
            default:
                break;
        }

        // Runs for every status, including unknown ones, after the button has been wired.
        loadRealNameInfo();
    }
}
