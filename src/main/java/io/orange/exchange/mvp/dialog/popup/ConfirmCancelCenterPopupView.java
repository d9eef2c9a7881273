/*
 * A centred confirm/cancel dialog: callers set its title, two content texts, button labels,
 * colours and listeners through chained setters, and show it. initPopupContent applies those
 * stored fields to the views once. onClick sends button taps to the listeners and closes the
 * dialog. Because the fields are read only at that moment, every setter has to run before the
 * popup is built; later calls only change the fields.
 */
package io.orange.exchange.mvp.dialog.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.jalnedor.common.utils.ClickUtil;

import io.orange.exchange.R;

/**
 * desc   : 标准的中心带取消和确定的弹窗
 */

public class ConfirmCancelCenterPopupView extends CenterPopupView implements View.OnClickListener {


    /**
     * The colour fields hold colour resource ids, and 0 means "keep the layout's colour". Resource
     * ids are never 0, so 0 can mark the unset case.
     */
    @ColorRes
    public int confirmTextColor = 0;
    @ColorRes
    public int cancelTextColor = 0;
    /**
     * A null or empty text here hides the matching TextView in initPopupContent instead of showing
     * blank space.
     */
    public CharSequence title, content, content2;
    public CharSequence cancelText, confirmText;
    /**
     * This overrides cancelText: the cancel button is hidden even when a label was set.
     */
    public boolean hideCancel = false;
    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;
    public TextView titleView, contentView, content2View, cancelView, confirmView;
    /**
     * With false, the content keeps Gravity.CENTER_VERTICAL only, so the text stays at the start
     * edge; true centres it both ways.
     */
    private boolean contentGravityCenter = false, content2GravityCenter = false;

    public ConfirmCancelCenterPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Stores the id in the inherited bindLayoutId field; getImplLayoutId in this class does not
     * read it.
     */
    public ConfirmCancelCenterPopupView setBindLayoutId(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    public ConfirmCancelCenterPopupView hideCancelButton() {
        hideCancel = true;
        return this;
    }

    //不变色
    public ConfirmCancelCenterPopupView setCancelText(CharSequence cancelTextStr) {
        cancelText = cancelTextStr;
        return this;
    }

    //两个入参
    public ConfirmCancelCenterPopupView setCancelTextAndColor(CharSequence cancelTextStr, @ColorRes int color) {
        cancelText = cancelTextStr;
        cancelTextColor = color;
        return this;
    }


    public ConfirmCancelCenterPopupView setConfirmText(CharSequence confirmTextStr) {
        confirmText = confirmTextStr;
        return this;
    }

    public ConfirmCancelCenterPopupView setConfirmTextAndColor(CharSequence confirmTextStr, @ColorRes int color) {
        confirmText = confirmTextStr;
        confirmTextColor = color;
        return this;
    }

    /**
     * Leaves contentGravityCenter as it was, which is false unless setContentWithGravity set it
     * earlier.
     */
    public ConfirmCancelCenterPopupView setContent(CharSequence contentStr) {
        content = contentStr;
        return this;
    }


    public ConfirmCancelCenterPopupView setContentWithGravity(CharSequence contentStr, boolean centerGravity) {
        content = contentStr;
        contentGravityCenter = centerGravity;
        return this;
    }


    public ConfirmCancelCenterPopupView setContent2(CharSequence contentStr2) {
        content2 = contentStr2;
        return this;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // The view fields stay null until this point, so onClick can only match buttons after the
        // content has been initialised.
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        content2View = findViewById(R.id.tv_content2);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // The title is shown only when non-empty; otherwise it is removed with GONE so it takes no
        // space.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else
            titleView.setVisibility(GONE);

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setGravity(contentGravityCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        } else
            contentView.setVisibility(GONE);

        if (!TextUtils.isEmpty(content2)) {
            content2View.setText(content2);
            content2View.setGravity(content2GravityCenter ? Gravity.CENTER :
                    Gravity.CENTER_VERTICAL);
        } else
            content2View.setVisibility(GONE);

        // Here an empty cancelText hides the cancel button. A colour is applied only when
        // cancelTextColor is a real resource id, i.e. not 0.
        if (TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(GONE);
        } else {
            cancelView.setText(cancelText);
            if (cancelTextColor != 0)
                cancelView.setTextColor(getContext().getColor(cancelTextColor));
        }

        // The confirm button is never hidden. With no confirmText it keeps the label from the
        // layout.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
            if (confirmTextColor != 0)
                confirmView.setTextColor(getContext().getColor(confirmTextColor));
        }

        // This check runs last, so it wins over a non-empty cancelText shown above.
        if (hideCancel) {
            cancelView.setVisibility(GONE);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_center_confirm_cancel;
    }

    public ConfirmCancelCenterPopupView setContent2WithGravity(CharSequence contentStr2,
                                                               boolean centerGravity) {
        content2 = contentStr2;
        content2GravityCenter = centerGravity;
        return this;
    }

    public ConfirmCancelCenterPopupView setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public ConfirmCancelCenterPopupView setListeners(OnConfirmListener confirmListener,
                                                     OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    public ConfirmCancelCenterPopupView setTitle(CharSequence text) {
        title = text;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel always dismisses the dialog, after calling the optional cancel listener.
        if (v == cancelView) {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        } else if (v == confirmView) {
            // The confirm listener runs only when ClickUtil.clickAble() allows it. Dismissal
            // depends only on popupInfo.autoDismiss, so a blocked click can still close the
            // dialog.
            if (confirmListener != null && ClickUtil.clickAble()) confirmListener.onConfirm();
            if(popupInfo.autoDismiss)
            dismiss();
        }
    }
}
