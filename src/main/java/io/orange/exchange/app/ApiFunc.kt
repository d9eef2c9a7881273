/*
 * Maps a BaseResponse to its data for RxJava: code "0" returns the data, and any other code throws
 * ApiException with that code.
 */
package io.orange.exchange.app

import io.orange.exchange.R
import io.orange.exchange.mvp.entity.BaseResponse
import io.reactivex.functions.Function

class ApiFunc<T> : Function<BaseResponse<T>, T> {

    override fun apply(t: BaseResponse<T>): T {
        when (t.code) {
            "0"->return t.data as T

            "208","211"-> {
                // Codes 208 and 211 show the account_datepassed string instead of the server
                // message.
                val tips=MyApplication.application.getString(R.string.account_datepassed)
                throw ApiException(tips, t.code)
            }

            else -> throw ApiException(t.message?:"", t.code)

        }

    }
}
