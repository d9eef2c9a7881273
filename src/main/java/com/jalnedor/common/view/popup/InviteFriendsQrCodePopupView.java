/*
 * A centred popup that shows a QR code and a close button. initPopupContent looks up the views and
 * wires the close button. When qrcodeContent is not empty, it draws a 127dp bitmap from QRCodeUtil
 * into iv_qr_code; otherwise the image view keeps what the layout gives it.
 */
package com.jalnedor.common.view.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalnedor.common.R;
import com.jalnedor.common.utils.ClickUtil;
import com.jalnedor.common.utils.QRCodeUtil;

public class InviteFriendsQrCodePopupView extends CenterPopupView implements View.OnClickListener  {

    public String title;
    public String content;
    public String qrcodeContent;

    private ImageView mIvClose;
    private TextView mTvTitle;
    private ImageView mIvQrCode;
    private TextView mTvContent;

    public InviteFriendsQrCodePopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_invite_friends_qrcode;
    }


    @Override
    public void initPopupContent() {
        super.initPopupContent();

        mIvClose       = findViewById(R.id.iv_close);
        mTvTitle       = findViewById(R.id.tv_title);
        mIvQrCode       = findViewById(R.id.iv_qr_code);
        mTvContent       = findViewById(R.id.tv_content);

        mIvClose.setOnClickListener(this);
        // qrcodeContent is read only here, so it must be set before the popup content is
        // initialised.
        if (ObjectUtils.isNotEmpty(qrcodeContent)) {
            // dp2px scales 127dp by screen density, e.g. 381 px at density 3.
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(qrcodeContent,ConvertUtils.dp2px(127));
            mIvQrCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        // Clicks are handled only when ClickUtil.isViewClickAble accepts this view id.
        if (ClickUtil.isViewClickAble(viewId)) {
            if (viewId == R.id.iv_close) {
                dismiss();
            }
        }
    }

    /**
     * Returns this so it can be chained before the popup is shown.
     */
    public InviteFriendsQrCodePopupView setQrcodeContent(String qrcodeContent) {
        this.qrcodeContent = qrcodeContent;
        return this;
    }
}
