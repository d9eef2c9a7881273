/*
 * Turns a FixedOrderInfo response into a String response that keeps state, code and message but
 * replaces the payload with the fixed text "suc".
 */
package io.orange.exchange.module.main.contract

import com.jalnedor.common.data.bean.response.FixedOrderInfo

import io.orange.exchange.mvp.entity.BaseResponse

internal object RealRequestMarketOrLimitOrderObservable : Function1<BaseResponse<FixedOrderInfo>, BaseResponse<String>> {
    override fun invoke(response: BaseResponse<FixedOrderInfo>): BaseResponse<String> {
        return BaseResponse(response.state,response.code,response.message,"suc")
    }

}
