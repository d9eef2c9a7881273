/*
 * Builds invite poster pages. Each row gets a QR code generated from the item's invite link, sized
 * by the dp_120 dimension in pixels. Its background is either the bitmap already on the item or
 * the poster image loaded by Glide. The bound Poster is stored in the row's view tag so that an
 * asynchronous load can check it still belongs to that row.
 */
package io.orange.exchange.mvp.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.data.bean.response.Poster;
import com.jalnedor.common.utils.QRCodeUtil;

import io.orange.exchange.R;

public class SharePosterInviteAdapter extends BaseQuickAdapter<Poster, BaseViewHolder> {
    public SharePosterInviteAdapter() {
        super(R.layout.item_popup_share_poster_invite);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Poster item) {
        ConstraintLayout clPosterInvite = helper.getView(R.id.cl_poster_invite);
        ImageView ivQRCode = helper.getView(R.id.iv_invite_qr_code);

        //生成二维码
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(item.inviteLink, ivQRCode.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_120));
        ivQRCode.setImageBitmap(bitmap);
        // The tag, keyed by the layout's id, records which Poster this row now shows, for the
        // identity check in onResourceReady.
        clPosterInvite.setTag(R.id.cl_poster_invite, item);

        //如果已经有生成好的海报 直接设置给背景
         if (item.inviteBannerImg != null) {
             // A poster bitmap already held by the item is used directly, and no load is started.
             clPosterInvite.setBackground(ImageUtils.bitmap2Drawable(item.inviteBannerImg));
        } else {
             // The request is tied to mContext's lifecycle, not to this row's view. A rebound row
             // does not cancel an earlier load, so its result is applied only if the row is still
             // bound to this item.
             Glide.with(mContext).asBitmap()
                     .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                     .load(item.posterUrl)
                     .into(new CustomTarget<Bitmap>() {
                         @Override
                         public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition <? super Bitmap> transition) {
                             // A reference comparison: a different tag means the row was rebound
                             // to another Poster, so the late bitmap is dropped.
                             if (clPosterInvite.getTag(R.id.cl_poster_invite) != item) {
                                 return;
                             }
                             Drawable d = ImageUtils.bitmap2Drawable(resource);
                             clPosterInvite.setBackground(d);
                         }

                         // Nothing is undone when Glide clears the request; the background stays
                         // as last set.
                         @Override
                         public void onLoadCleared(@Nullable Drawable placeholder) {

                         }
                     });
        }

    }



}
