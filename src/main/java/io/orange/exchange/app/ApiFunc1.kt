/*
 * Maps a BaseResponse to its message: code "0" returns the message, or "" when it is null, and
 * other codes throw ApiException.
 */
package io.orange.exchange.app

import io.orange.exchange.R
import io.orange.exchange.mvp.entity.BaseResponse
import io.reactivex.functions.Function

class ApiFunc1<T> : Function<BaseResponse<T>, String> {
    override fun apply(t: BaseResponse<T>): String {
        when (t.code) {
            "0"->return t.message?:""

            "208","211"-> {
                // As in ApiFunc, codes 208 and 211 use the account_datepassed string.
                val tips= MyApplication.application.getString(R.string.account_datepassed)
                throw ApiException(tips, t.code)
            }

            else -> throw ApiException(t.message?:"", t.code)

        }

    }
}
