/*
 * Uploads a local file in two requests: a GET to the authKyc2S3Url endpoint returns an upload URL,
 * and putFileToUrl then PUTs the file bytes to it. After a 2xx PUT it stores that URL in the model
 * and calls successCallback. The fields file and call track the one upload in progress. Every
 * failure handler that gets past its early return clears both fields, hides the loading view and
 * shows the upload_fail toast.
 */
package io.orange.exchange.mvp.utils

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.UploadFileModel
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.SharedPreferenceInstance
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class FileUploadManager(
    val mineApi: MineApi,
    val view: IView,
    val appComponent: AppComponent,
    val successCallback: (file: UploadFileModel) -> Unit
) {

    private var file: UploadFileModel? = null
    /**
     * Holds the request in flight, either the URL GET or the PUT. The failure callbacks compare
     * against it, so results from calls it no longer holds are dropped.
     */
    private var call: Call? = null

    fun isUploading(): Boolean {
        return file != null
    }

    /**
     * Cancelling makes OkHttp report the in-flight call through onFailure. Clearing file makes
     * isUploading return false at once.
     */
    fun cancelUpload() {
        Logger.error("取消上传文件，file = ${file?.filePath}")
        call?.cancel()
        file = null
    }

    // Requests a pre-signed upload URL for the file, then uploads the file to it
    fun requestUploadUrl(model: UploadFileModel, fileType: String) {
        view.showLoading()
        file = model
        val Authorization = "bearer " + SharedPreferenceInstance.INSTANCE.getLoginInfo()
        // Both query values are URL-encoded, so a name such as "a b&c.png" is sent as
        // "a+b%26c.png" and cannot break the query string.
        val fullUrl =
            SmartSpUtil.getHttpServiceLine() + "buc/user/info/authKyc2S3Url?fileName=${URLEncoder.encode(model.fileName, "UTF-8")}&fileType=${URLEncoder.encode(fileType, "UTF-8")}"
        val getRequest = Request.Builder()
            .url(fullUrl)
            .header("Authorization", Authorization)
            .get()
            .build()
        val client = OkHttpClient.Builder().build()
        call = client.newCall(getRequest)
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Ignores a failure from a call that is no longer stored in call, such as one
                // replaced by a later requestUploadUrl.
                if (call !== this@FileUploadManager.call) return
                this@FileUploadManager.call = null
                file = null
                ToastUtils.showShort(UiUtil.getCurrentString(R.string.upload_fail))
                view.hideLoading()
                Logger.logThrowable(e)
            }

            override fun onResponse(call: Call, ret: Response) {
                try {
                    val response = ret.body?.string()
                    // Goes on only with a 2xx status and a non-empty body. The body string can be
                    // read just once.
                    if (ret.isSuccessful && !response.isNullOrEmpty()) {
                        val type = object : TypeToken<BaseResponse<String>>() {}.type
                        val baseResponse: BaseResponse<String> = Gson().fromJson(response, type)
                        // Only code "0" counts as success, and data is used as the URL for the
                        // PUT. Returning here keeps file set and skips the cleanup below.
                        if (baseResponse.code == "0") {
                            this@FileUploadManager.putFileToUrl(model, baseResponse.data)
                            return
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // Reached on a non-2xx status, an empty body, a code other than "0" or a parse
                // error.
                this@FileUploadManager.call = null
                file = null
                view.hideLoading()
                ToastUtils.showShort(UiUtil.getCurrentString(R.string.upload_fail))
            }
        })
    }

    private fun putFileToUrl(file: UploadFileModel, url: String) {
        val client = OkHttpClient.Builder().build()
        val mediaType =
            if (file.fileName.contains(".mp4")) "mp4/*".toMediaTypeOrNull() else "image/png".toMediaTypeOrNull()
        val body = RequestBody.create(mediaType, File(file.filePath))
        val request = Request.Builder()
            .url(url)
            .put(body)
            .build()
        call = client.newCall(request)
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (call !== this@FileUploadManager.call) return
                this@FileUploadManager.call = null
                this@FileUploadManager.file = null
                ToastUtils.showShort(UiUtil.getCurrentString(R.string.upload_fail))
                view.hideLoading()
                Logger.logThrowable(e)
            }

            override fun onResponse(call: Call, ret: Response) {
                ret.close()
                this@FileUploadManager.call = null
                // Cleared before successCallback runs, so isUploading already returns false inside
                // it. On success the loading view is not hidden here.
                this@FileUploadManager.file = null
                Logger.error("文件上传结果，code = ${ret.code}，file = ${url}")
                if (ret.isSuccessful) {
                    file.fileUrl = url
                    successCallback(file)
                } else {
                    view.hideLoading()
                    ToastUtils.showShort(UiUtil.getCurrentString(R.string.upload_fail))
                }
            }
        })
    }
}
