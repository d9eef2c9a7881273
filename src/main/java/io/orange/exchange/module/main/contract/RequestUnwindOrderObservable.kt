/*
 * Copies state, code and message from a FixUnwindRes response into a String response, dropping the
 * payload and leaving an empty one instead of "suc".
 */
package io.orange.exchange.module.main.contract

import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.response.FixUnwindRes

internal object RequestUnwindOrderObservable : Function1<BaseResponse<FixUnwindRes>, BaseResponse<String>> {
    override fun invoke(response: BaseResponse<FixUnwindRes>): BaseResponse<String> {
        return BaseResponse(response.state,response.code,response.message,"")
    }

}
