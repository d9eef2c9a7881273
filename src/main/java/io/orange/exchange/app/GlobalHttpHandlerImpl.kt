/*
 * Inspects each HTTP response body before the caller sees it and acts on the server's business
 * code. When the body is non-empty JSON, it is parsed into BaseResponse with the app component's
 * Gson. The code field then selects an action: codes 208, 211 and 401 end the session by opening
 * the lock or login screen and clearing local login state through LoginUtil, while a set of other
 * codes is broadcast on RxBus as OtcDetailVo. The response is always returned unchanged, and
 * outgoing requests pass through untouched.
 */
package io.orange.exchange.app

import android.app.Application
import android.content.Context

import com.blankj.rxbus.RxBus
import com.google.gson.Gson
import com.jess.arms.http.GlobalHttpHandler
import com.jess.arms.http.log.RequestInterceptor
import com.jess.arms.utils.ArmsUtils

import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.response.OtcDetailVo
import io.orange.exchange.mvp.ui.mine.LockLoginActivity
import io.orange.exchange.mvp.ui.mine.LoginActivity
import io.orange.exchange.utils.SharedPreferenceInstance
import io.orange.exchange.utils.StringUtils

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class GlobalHttpHandlerImpl(val context: Context) : GlobalHttpHandler {
    //这里可以先客户端一步拿到每一次http请求的结果,可以解析成json,做一些操作

    override fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain, response: Response): Response {
        // Parsing runs only for non-empty bodies whose content type is JSON; anything else goes
        // straight to the return.
        if (!StringUtils.isNullOrEmpty(httpResult) && RequestInterceptor.isJson(response.body?.contentType())) {
            val gson: Gson = ArmsUtils.obtainAppComponentFromContext(context).gson()
            val baseResponse = gson.fromJson(httpResult, BaseResponse::class.java)
            // A null BaseResponse or null code does nothing, and so do codes 0, 41, 83 and any
            // code not listed.
            baseResponse?.code?.let { code ->
                when (code) {
                    "0", "41", "83" -> {}
                    "795", "4000" -> RxBus.getDefault().post(OtcDetailVo(""))
                    "208",
                    "211",
                    "401", -> {
                        // The screen is opened first, while the saved credentials it checks are
                        // still read from preferences, and LoginUtil.logout cleanup runs after it.
                        logoutAndRedirect()
                    }

                    "796",
                    "797",
                    "4079",
                    "4080",
                    "4083",
                    "4084",
                    "4092",
                    -> {
                        // These codes post an OtcDetailVo carrying the code itself, whereas 795
                        // and 4000 post one with an empty string, so subscribers can tell the two
                        // groups apart.
                        RxBus.getDefault().post(OtcDetailVo(code))
                    }

                    else -> {}
                }
            }
        }
        return response
    }

    private fun logoutAndRedirect() {
        redirectToLockOrLogin()
        LoginUtil.logout(context)
    }

    private fun redirectToLockOrLogin() {
        val loginAccount = SharedPreferenceInstance.INSTANCE.getLoginAccount()
        val loginPwd = SharedPreferenceInstance.INSTANCE.getLoginPwd()
        val lockPwd = SharedPreferenceInstance.INSTANCE.getLockPwd()
        // The lock screen is chosen only when the account, login password and lock password are
        // all non-empty; otherwise the full login screen opens.
        val hasLockPwd =
            loginAccount?.isNotEmpty()!! && loginPwd?.isNotEmpty()!! && !lockPwd.isNullOrEmpty()
        if (hasLockPwd) {
            if (context is Application) {
                LockLoginActivity.start(context)
            } else {
                LockLoginActivity.start(context)
            }
        } else {
            LoginActivity.start(context, true)
        }
    }


    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
        // 不做操作, 直接返回原 request
        return request
    }

    /**
     * 在表单参数前加入 appcode, 并把参数拼接到 builder 中
     */
    private fun buildFormWithAppCode(body: FormBody, builder: StringBuilder): FormBody {
        val formBuilder = FormBody.Builder()
        formBuilder.add("appcode", "appcode")
        builder.append("appcode=appcode")
        for (i in 0 until body.size) {
            formBuilder.addEncoded(body.encodedName(i), body.encodedValue(i))
            builder.append("&").append(body.name(i)).append("=").append(body.value(i))
        }
        return formBuilder.build()
    }
}
