/*
 * A full-screen guide popup with a single tv_guide_transfer action. A tap calls the optional
 * OnConfirmListener and then dismisses the popup when its autoDismiss setting is on. setListener
 * returns this so it can be chained while building the popup.
 */
package com.jalnedor.common.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.jalnedor.common.R;
import com.jalnedor.common.utils.ClickUtil;

public class FollowOrderGuideTransferPopup extends FullScreenPopupView implements View.OnClickListener {

    public TextView mTvGuideTransfer;

    public OnConfirmListener confirmListener;

    public FollowOrderGuideTransferPopup(@NonNull Context context) {
        super(context);
    }

    public FollowOrderGuideTransferPopup setListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_follow_order_transfer_guide;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();

        // The view is looked up only here, so mTvGuideTransfer stays null until the popup content
        // has been initialised.
        mTvGuideTransfer = (TextView) findViewById(R.id.tv_guide_transfer);

        mTvGuideTransfer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks take effect only when ClickUtil.clickAble() returns true.
        if (ClickUtil.clickAble()) {
            if (v == mTvGuideTransfer) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                // The listener runs before dismissal, while the popup is still showing.
                if (popupInfo.autoDismiss) dismiss();
            }
        }
    }
}
