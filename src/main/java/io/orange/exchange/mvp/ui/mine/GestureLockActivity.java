/*
 * Screen that turns the gesture lock on or off with a switch. initData binds the views and loads
 * the cached user info, then setupViews wires up the switch and the back icon. Flipping the switch
 * opens SetLockActivity, in clear mode if a lock password is stored and in set mode if not. When a
 * result with request code 0 comes back, the switch is re-synced from the stored password and the
 * new state is sent to the server. On success the user info, preferences and cache are updated.
 * onResume re-syncs the switch each time the screen is shown.
 */
package io.orange.exchange.mvp.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.kyleduo.switchbutton.SwitchButton;
import com.jalnedor.common.data.persistence.database.user.UserInfo;

import io.orange.exchange.R;
import io.orange.exchange.app.ApiFunc;
import io.orange.exchange.app.BoxExActivity;
import io.orange.exchange.mvp.model.api.MineApi;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.RxUtils;
import io.orange.exchange.utils.SharedPreferenceInstance;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/* 手势密码 */

public class GestureLockActivity extends BoxExActivity<IPresenter> implements IView {

    private ImageView navigationIcon;
    private TextView rightText, toolbarTitle;
    private RelativeLayout toolbarBack, toolbarContainer, modifyGestureLayout;
    private Toolbar toolbar;
    private SwitchButton gestureSwitch;
    private UserInfo userInfo;
    private AppComponent appComponent;
    private MineApi mineApi;

    private String gesturePassword, savedPassword;

    public final static int STATE_CLOSE = 0, STATE_OPEN = 1, STATE_MODIFY = 2;

    @SuppressLint("CheckResult")
    private void setupViews() {
        toolbarTitle.setText(getString(R.string.gesture_pwd));
        gestureSwitch.setOnCheckedChangeListener(gestureCheckedListener);
        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // quick double tap on the back icon calls finish only once.
        RxView.clicks(modifyGestureLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                });
        RxView.clicks(navigationIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                    finish();
                });
    }


    private CompoundButton.OnCheckedChangeListener gestureCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The mode is chosen from the stored password, not from isChecked, so the switch's new
            // position is ignored here. It is corrected later from the stored password in
            // onActivityResult or onResume.
            String pwd = SharedPreferenceInstance.Companion.getINSTANCE().getLockPwd();
            if (pwd != null && !pwd.isEmpty()) {
                SetLockActivity.Companion.start(GestureLockActivity.this, SetLockActivity.MODE_CLEAR);
            } else {
                SetLockActivity.Companion.start(GestureLockActivity.this, SetLockActivity.MODE_SET);
            }
        }
    };

    /**
     * The state and password go as two text/plain request bodies. The local flag, preference and
     * cache change only in onNext, after ApiFunc has mapped the response, so an error reported
     * through rxErrorHandler leaves userInfo as it was.
     */
    private void updateGestureState(int gestureState, String pwd) {

        // gestureState 开启：1 ，关闭：0
        mineApi.setGesturePwd(
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(gestureState)),
                RequestBody.create(MediaType.parse("text/plain"), pwd)
        )       .compose(RxUtils.applySchedulers(this, true))
                .map(new ApiFunc<>())
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(String msg) {
                        // Only STATE_OPEN sets the flag to true. Any other state, including
                        // STATE_MODIFY, sets it to false.
                        userInfo.setGestureEnable(gestureState == STATE_OPEN);
                        SharedPreferenceInstance.Companion.getINSTANCE().saveGestureSet(userInfo.isGestureEnable());
                        RxCacheUtil.Companion.getInstance().saveUserInfo(userInfo);
                        ToastUtils.showShort(msg);
                    }

                });
    }

    public static void startActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, GestureLockActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // updateGestureState uses both fields, so this call has to have run before it.
        this.appComponent = appComponent;
        this.mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi.class);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_gresture_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        navigationIcon = findViewById(R.id.ivNavigation);
        rightText = findViewById(com.mix.app.R.id.tvRight);
        toolbarTitle = findViewById(com.mix.app.R.id.toolbar_title);
        toolbarBack = findViewById(R.id.toolbar_back);
        toolbar = findViewById(com.mix.app.R.id.toolbar);
        toolbarContainer = findViewById(R.id.cvToolbar);
        gestureSwitch = findViewById(R.id.switchButton);
        modifyGestureLayout = findViewById(R.id.rlModifyGesture);
        setStatusBar(R.color.home_black5);
        userInfo = RxCacheUtil.Companion.getInstance().getUserInfo();
        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // The listener is detached while setChecked runs so that the programmatic change does
            // not fire gestureCheckedListener and open SetLockActivity again. It is re-attached
            // right after.
            gestureSwitch.setOnCheckedChangeListener(null);
            String pwd = SharedPreferenceInstance.Companion.getINSTANCE().getLockPwd();
            gestureSwitch.setChecked(!pwd.isEmpty());
            gestureSwitch.setOnCheckedChangeListener(gestureCheckedListener);

            // Example: a stored non-empty password checks the switch and sends 1 with that
            // password. An empty one leaves it unchecked and sends 0 with the empty string.
            updateGestureState(gestureSwitch.isChecked() ? STATE_OPEN : STATE_CLOSE, pwd);

            // The preference is written here straight away from the switch, before the server
            // replies. onNext writes it again from userInfo once the call succeeds.
            SharedPreferenceInstance.Companion.getINSTANCE().saveGestureSet(gestureSwitch.isChecked());
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is detached for the same reason as in onActivityResult, so that restoring
        // the switch on resume does not launch SetLockActivity.
        gestureSwitch.setOnCheckedChangeListener(null);
        gesturePassword = SharedPreferenceInstance.Companion.getINSTANCE().getLockPwd();
        savedPassword = SharedPreferenceInstance.Companion.getINSTANCE().getLockPwd();
        gestureSwitch.setChecked(!gesturePassword.isEmpty());
        gestureSwitch.setOnCheckedChangeListener(gestureCheckedListener);
    }

}
