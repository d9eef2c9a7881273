/*
 * A pull-to-refresh header for the SmartRefreshLayout library that inflates a layout holding an
 * icon and spins that icon while a refresh runs. Each constructor calls initViews, which adds the
 * inflated layout centered in this LinearLayout and builds the rotation once. onStartAnimator then
 * starts the spin on the icon and onFinish clears it. The drag, release, state and color callbacks
 * are left empty, so pulling does not change the view. getView returns the layout itself, and
 * getSpinnerStyle has the library move it along with the content.
 */
package io.orange.exchange.mvp.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import io.orange.exchange.R;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {
    private View headView;
    private View iconView;

    private void initViews(Context context) {
        setGravity(Gravity.CENTER);

        LayoutInflater inflate = LayoutInflater.from(context);

        // Inflating with a null parent means the root's layout_* attributes in the XML are not
        // applied, so the view gets default params when added below.
        headView = inflate.inflate(R.layout.refershhead, null);

        this.addView(headView);

        // The icon is looked up inside the inflated layout, and onStartAnimator and onFinish both
        // use it without a null check, so the layout must contain iv_head.
        iconView = headView.findViewById(R.id.iv_head);

        initAnimation();
    }

    /**
     * Java runs field initializers after super(...) returns and before the rest of the constructor
     * body, so this null is assigned before initViews builds the animation and does not overwrite
     * it.
     */
    private RotateAnimation rotateAnimation = null;

    public CustomRefreshHeader(Context context) {
        super(context);
        initViews(context);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /*
     * 初始化动画
     */
    private void initAnimation() {
        // Rotates one full turn about the icon's own center (0.5 of its width and height). At 300
        // ms per turn, repeated indefinitely, the icon spins about 3.3 turns a second until it is
        // cleared.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        if (rotateAnimation != null) {
            iconView.startAnimation(rotateAnimation);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Clears the spin whether the refresh succeeded or failed.
        iconView.clearAnimation();
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;    //指定为平移，不能null
    }
}
