/*
 * Adapts Glide to the picture selector's ImageEngine interface as a lazily created singleton,
 * since the holder object initializes on the first getInstance call. Each method first checks that
 * the context is still valid for a request and returns silently otherwise. It then either builds a
 * Glide request into the given ImageView, or pauses or resumes that context's requests.
 */
package io.orange.exchange.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import io.orange.exchange.R

class GlideEngine private constructor() : ImageEngine {

    companion object {

        fun getInstance() = InstanceHolder.instance
    }

    private object InstanceHolder {
        val instance = GlideEngine()
    }

    /**
     * 加载相册目录封面
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Album covers load as a bitmap with a 180x180 override, which sizeMultiplier halves to
        // 90x90. The bitmap is then center-cropped and rounded with an 8-pixel radius, with a
        // placeholder shown while it loads.
        Glide.with(context).asBitmap().load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Grid thumbnails are requested at 200x200, center-cropped, and show the same placeholder
        // while loading.
        Glide.with(context).load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // With no size override, Glide sizes the image from the ImageView.
        Glide.with(context).load(url).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).resumeRequests()
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Here the caller's maximum width and height become the override size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }
}
