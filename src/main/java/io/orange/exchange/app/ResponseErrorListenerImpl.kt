/*
 * Turns request errors into a centred short toast. handleResponseError picks a localized message
 * by exception type: HTTP errors are mapped by status code through getHttpErrorMessage, API
 * exceptions show their own message, and anything else shows the unknown-error string. The toast
 * is skipped when the message is empty or contains "Bad" or, in any case, "unauth".
 */
package io.orange.exchange.app

import android.content.Context
import android.net.ParseException
import android.view.Gravity

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException

import io.orange.exchange.R

import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener

import org.json.JSONException

import retrofit2.HttpException

import timber.log.Timber

class ResponseErrorListenerImpl : ResponseErrorListener {

    private fun getHttpErrorMessage(context: Context, error:HttpException):String{
        // 404, 403 and 307 get localized strings; any other status, for example 500, falls back to
        // the HTTP reason phrase from error.message().
        return when(error.code()){
            HttpURLConnection.HTTP_NOT_FOUND -> context.getString(R.string.address_not_found)
            HttpURLConnection.HTTP_FORBIDDEN -> context.getString(R.string.request_forbidden)
            307 ->  context.getString(R.string.request_redirected)
            else -> error.message()
        }
    }
    override fun handleResponseError(context: Context?, error: Throwable?) {
        Timber.tag("Catch-Error").w(error?.message)
        // This default stays for unmatched exception types; with a null context every localized
        // message is null and no toast is shown.
        var errorMessage = context?.getString(R.string.unknow_error)
        when(error){
            is UnknownHostException, is ConnectException -> errorMessage = context?.getString(R.string.network_no_use)
            is SocketTimeoutException -> errorMessage = context?.getString(R.string.error_socket_timeout)
            is HttpException -> errorMessage = context?.run { getHttpErrorMessage(this, error) } ?: error.message()
            is JsonParseException, is android.net.ParseException,
            is JSONException, is JsonIOException ->
                errorMessage = context?.getString(R.string.data_parse_error)
            is NumberFormatException ->{
                errorMessage = context?.getString(R.string.string_number_format_exception)
            }
            is NullPointerException ->{
                errorMessage = context?.getString(R.string.no_record)
            }
            is ApiException -> {
                errorMessage = error.message
            }
            is ApiFollowException -> {
                errorMessage = error.message
            }
        }

        // Gravity is set on the shared default maker, so it also applies to later toasts that use
        // it.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0)
        if(!errorMessage.isNullOrEmpty() && !errorMessage.contains("Bad")){
            // Any exception thrown while showing the toast is swallowed.
            try {
                if (!errorMessage.isNullOrEmpty() && !errorMessage.contains("unauth",ignoreCase = true)){
                    ToastUtils.showShort(errorMessage)
                }
            }catch (e:Exception){}
        }
    }
}
