/*
 * Helpers that load images into Android views with Glide, fetch bitmaps over HTTP, crop bitmaps,
 * check URL strings, and let the user pick one image or video from the gallery. The Glide loaders
 * differ only in what they load (file, URL, resource, bitmap bytes), whether they apply a circle
 * crop or placeholders, and which context owns the request. Gallery picking always goes through
 * requestExternalStorage first, so the picker opens only after the storage permission is granted.
 * The two download helpers block the calling thread and return null instead of throwing when the
 * fetch fails. The only state is the constant colour matrix used by applyColorFilter.
 */
package io.orange.exchange.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.PermissionUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.orange.exchange.R
import io.orange.exchange.app.MyApplication
import io.orange.exchange.mvp.utils.UiUtil
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * des:图片选择的工具类
 **/
object ImageViewUtil {
    /**
     * 4x5 colour matrix: the fifth column is added to each channel after scaling, so red, green
     * and blue each drop by 30 and alpha is kept; for example red 200 becomes 170 and red 20 is
     * clamped to 0, which darkens the image.
     */
    private val colorMatrix = floatArrayOf(
        1f, 0f, 0f, 0f, -30f, // 红
        0f, 1f, 0f, 0f, -30f, // 绿
        0f, 0f, 1f, 0f, -30f, // 蓝
        0f, 0f, 0f, 1f, 0f // 透明度
    )
    /**
     * 验证URL是否合法
     */
    private fun isUrlScheme(url: String?): Boolean {
        // Prefix test only: null gives false, and any string beginning with one of these words
        // passes without further parsing.
        return url != null && (url.startsWith("http") || url.startsWith("https")
                || url.startsWith("file") || url.startsWith("content"))
    }

    /**
     * Neither stream is closed or flushed, so the caller still owns both.
     */
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream, out: OutputStream) {
        //定义每次获取的字节的最大数量
        val buffer = ByteArray(1024)
        // Reads at most 1024 bytes per pass until read returns -1; for example 2500 bytes are
        // written as 1024, 1024 and 452.
        var len = inputStream.read(buffer)
        while (len != -1) {
            out.write(buffer, 0, len)
            len = inputStream.read(buffer)
        }
    }

    /**
     * Offsets are half the size difference: 400x300 cropped to 200x200 starts at x=100, y=50. A
     * target larger than the source gives a negative offset, and createBitmap then throws.
     */
    fun cropCenter(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val x = (bitmap.width - newWidth) / 2
        val y = (bitmap.height - newHeight) / 2
        return Bitmap.createBitmap(bitmap, x, y, newWidth, newHeight)
    }

    fun cropToSquare(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // The longer side is trimmed evenly: 400x300 gives x=50 and a 300x300 result. Equal sides
        // fall to the else branch with y=0, so the whole bitmap is copied.
        if (width > height) {
            val x = (width - height) / 2
            return Bitmap.createBitmap(bitmap, x, 0, height, height)
        } else {
            val y = (height - width) / 2
            return Bitmap.createBitmap(bitmap, 0, y, width, width)
        }
    }

    fun requestExternalStorage(
        activity: FragmentActivity,
        appComponent: AppComponent,
        resultCallback: () -> Unit
    ) {
        // resultCallback runs only when permission is granted; a plain denial shows a toast, and a
        // "never ask again" denial does nothing and invokes no callback.
        PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                resultCallback()
            }

            override fun onRequestPermissionFailure(permissions: List<String>?) {
                ToastUtils.showShort(UiUtil.getCurrentString(R.string.get_permissions_fail))
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>?) {}
        }, RxPermissions(activity), appComponent.rxErrorHandler())
    }

    /**
     * 将指定的View中的绘制内容转换为 Bitmap 返回
     *
     * @param view             需要绘制的 View
     * @param whiteBackground 背景是否为白色。true 背景为白色，false 则为透明背景
     */
    fun drawViewToBitmap(view: View, whiteBackground: Boolean = true): Bitmap? {
        // Uses the measured size, so the view must already have been measured; an unmeasured view
        // reports 0 and the method returns null.
        val width = view.measuredWidth
        val height = view.measuredHeight
        if (width <= 0 || height <= 0) {
            return null
        }
        //支持透明
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (bitmap == null) {
            return null
        }
        val canvas = Canvas(bitmap)
        // The white fill is drawn before view.draw so the view paints over it; without it the
        // ARGB_8888 bitmap keeps transparent areas.
        if (whiteBackground) {
            //支持白色背景
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * Opens the URL on the calling thread, so the call blocks until the image is read.
     */
    fun getBitmapFromUrl(imgUrl: String): Bitmap? {
        if (imgUrl.isEmpty())
            return null
        var bitmap: Bitmap? = null
        try {
            // A malformed URL also throws an IOException subclass, so it lands in the catch and
            // yields null.
            val bis = BufferedInputStream(URL(imgUrl).openStream(), 1024)
            // use closes the buffered stream, and with it the URL stream, even if decoding throws.
            bitmap = bis.use { ImageUtils.getBitmap(it) }
        } catch (e: IOException) {
            LogUtils.debugInfo("url转图片出错：" + e.message)
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 从URL获取图片
     */
    fun downloadBitmap(url: String): Bitmap? {
        var connection: HttpURLConnection? = null
        return try {
            // A relative path such as "/img/a.png" is prefixed with the value from
            // SmartSpUtil.getHttpServiceLine(); anything starting with "http" is used as given.
            val realUrl = if (!url.startsWith("http")) {
                SmartSpUtil.getHttpServiceLine() + url
            } else {
                url
            }
            connection = URL(realUrl).openConnection() as HttpURLConnection

            connection.requestMethod = "GET"
            connection.connectTimeout = 10000 // 设置连接超时时间为10秒
            connection.readTimeout = 5000 // 设置读取超时时间为5秒
            connection.connect()

            val responseCode = connection.responseCode
            // Only status 200 is decoded; BitmapFactory.decodeStream itself returns null for data
            // it cannot decode, and every other status returns null.
            if (responseCode == 200) {
                // 连接成功，获取输入流并解码为 Bitmap
                BitmapFactory.decodeStream(connection.inputStream)
            } else {
                var errorMessage = "访问失败==="
                errorMessage += "responseCode：$responseCode"
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Runs on success, failure and exception alike, releasing the connection.
            connection?.disconnect()
        }
    }

    /**
     * 返回从第一个 "/" 开始的部分
     */
    fun getUrlPath(imgUrl: String): String{
       return  imgUrl.substring(imgUrl.indexOf("/",0,false),imgUrl.length)
    }

    /**
     * 判断是否为以http或https开头的URL
     * @param url 要检查的URL字符串
     * @return 如果是以http或https开头的URL则返回true，否则返回false
     */
    fun isHttpUrl(url: String): Boolean {
        return url.startsWith("http") || url.startsWith("https")
    }

    /**
     * 检查字符串是否为图片url
     */
    fun isImageUrl(url: String): Boolean {
        if (!url.startsWith("http") && !url.startsWith("https")) return false
        if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg")) return true
        return false
    }

    /**
     * 加载文件对象
     */
    fun loadImageFile(context: Context, imageView: ImageView, imageFile: File) {
        // The request is bound to the ImageView's own context; the context parameter is not used.
        // The launcher icon shows while loading and on failure.
        Glide.with(imageView.context)
            .load(imageFile)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false) // 使用内存缓存
            .apply(RequestOptions.bitmapTransform(CircleCrop())) // 裁剪为圆形
            .placeholder(R.mipmap.ic_launcher_round) // 占位图
            .error(R.mipmap.ic_launcher_round) // 错误图
            .into(imageView)
    }

    /**
     * 加载URL对象
     * @param context
     * @param url
     * @param imageView
     */
    fun loadImageUrl(context: Context, imageView: ImageView, url: String) {
        // Same chain as loadImageFile but with a URL string as the model; the context parameter is
        // again not used.
        Glide.with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false) // 使用内存缓存
            .apply(RequestOptions.bitmapTransform(CircleCrop())) // 裁剪为圆形
            .placeholder(R.mipmap.ic_launcher_round) // 占位图
            .error(R.mipmap.ic_launcher_round) // 错误图
            .into(imageView)
    }

    /**
     * 加载图片
     */
    fun loadImagePath(
        context: Context,
        imageView: ImageView,
        imagePath: String,
        placeholder: Int,
    ) {
        // An empty path returns before Glide runs, so the view keeps whatever image it already
        // had.
        if (TextUtils.isEmpty(imagePath)) {
            return
        }
        val file = File(imagePath)

        // Unlike the other loaders this one uses the context parameter and sets no error image.
        Glide.with(context).load(file).placeholder(placeholder)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))//裁剪为圆形
            .into(imageView)
    }

    /**
     * 设置背景
     */
    fun loadBackground(context: Context, view: View, url: String?) {
        // The application context means the load is not cancelled when an activity or fragment
        // stops; the finished bitmap is wrapped as a Drawable and set as the view's background.
        Glide.with(MyApplication.application)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(url)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    view.background = ImageUtils.bitmap2Drawable(resource)
                }

                // Clearing the request leaves the last background in place.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * 加载
     */
    fun loadImageWithDefault(view: ImageView?, url: String?, defaultRawId: Int) {
        // Network, file and content strings are loaded with the default as placeholder and error
        // image; any other string loads the default directly. With an invalid URL and defaultRawId
        // 0, the view is left untouched.
        if (view == null) return
        if (isUrlScheme(url)) {
            var loader = Glide.with(view.context).load(url)
            if (defaultRawId != 0) {
                loader = loader
                    .placeholder(defaultRawId)
                    .error(defaultRawId)
            }
            // dontAnimate turns off Glide's transition, so the image swaps in without a fade.
            loader.diskCacheStrategy(DiskCacheStrategy.ALL) //不管是网络图片还是本地图片，都缓存多个尺寸
                .skipMemoryCache(false) //使用内存缓存
                .dontAnimate()
                .into(view)
        } else if (defaultRawId != 0) {
            Glide.with(view.context).load(defaultRawId).dontAnimate().into(view)
        }
    }

    fun loadImageResource(context: Context, imageView: ImageView, @DrawableRes drawableRes: Int) {
        // 0 is never a valid resource id, so nothing is loaded.
        if (drawableRes == 0) return
        Glide.with(imageView.context)
            .load(drawableRes)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false) // 使用内存缓存
            .into(imageView)
    }

    fun loadBitmap(context: Context, imageView: ImageView, bitmap: Bitmap) {
        val bos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect; the bitmap is re-encoded to
        // bytes and Glide decodes those bytes again.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val bytes = bos.toByteArray()
        Glide.with(imageView.context)
            .load(bytes)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false) // 使用内存缓存
            .into(imageView)
    }

    /**
     * 加载图片
     */
    fun loadImageIfNotEmpty(
        context: Context,
        imageView: ImageView,
        url: String?,
    ) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        // Repeats the TextUtils check so Kotlin can smart-cast url to a non-null String for load.
        if (url == null || url.isEmpty()) {
            return
        }
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false) // 使用内存缓存
            .into(imageView)
    }

    fun loadImageWithError(
        context: Context,
        imageView: ImageView,
        realUrl: String,
        errorImageRes: Int,
    ) {
        if (TextUtils.isEmpty(realUrl)) return
        // Relative paths get the same service-line prefix as in downloadBitmap.
        val url = if (!realUrl.startsWith("http")) {
            SmartSpUtil.getHttpServiceLine() + realUrl
        } else {
            realUrl
        }
        // Bound to the application context, so the request is not tied to the ImageView's screen;
        // errorImageRes is shown on failure.
        Glide.with(MyApplication.application)
            .load(url)
            .error(errorImageRes)
            .into(imageView)
    }

    fun selectImageFromAlbum(
        activity: FragmentActivity,
        appComponent: AppComponent,
        resultCallback: (String) -> Unit
    ) {
        // The picker opens only inside the permission-granted callback, so a denial never shows
        // the gallery.
        requestExternalStorage(activity, appComponent) {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.getInstance())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(selectData: ArrayList<LocalMedia>) {
                        if (selectData.isNotEmpty()) {
                            // Only the first selected item is used; if its path cannot be resolved
                            // to a String, resultCallback is not invoked.
                            val resolveUriPath =
                                SystemFunctionUtils.resolveUriPath(selectData[0].path, activity)
                            resolveUriPath?.let { resultCallback(it) }
                        } else {
                            ToastUtils.showShort(UiUtil.getCurrentString(R.string.please_selected))
                        }
                    }

                    // Cancelling the picker does nothing, so the caller gets no callback.
                    override fun onCancel() {
                    }
                })
        }
    }

    fun selectVideoFromAlbum(
        activity: FragmentActivity,
        appComponent: AppComponent,
        resultCallback: (String) -> Unit
    ) {
        // Same flow as selectImageFromAlbum, with the gallery limited to video.
        requestExternalStorage(activity, appComponent) {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.getInstance())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(selectData: ArrayList<LocalMedia>) {
                        if (selectData.isNotEmpty()) {
                            val resolveUriPath =
                                SystemFunctionUtils.resolveUriPath(selectData[0].path, activity)
                            resolveUriPath?.let { resultCallback(it) }
                        } else {
                            ToastUtils.showShort(UiUtil.getCurrentString(R.string.please_selected))
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    fun applyColorFilter(imageView: ImageView) {
        // Each call builds a new filter from the shared colorMatrix, replacing any filter already
        // on the view.
        val colorFilter = ColorMatrixColorFilter(colorMatrix)
        imageView.colorFilter = colorFilter
    }
}
