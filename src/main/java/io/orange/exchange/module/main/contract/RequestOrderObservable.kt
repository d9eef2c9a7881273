/*
 * Keeps the state, code and message of a FixedOrderInfo response and drops its payload, putting
 * the fixed text "suc" in its place.
 */
package io.orange.exchange.module.main.contract

import com.jalnedor.common.data.bean.response.FixedOrderInfo

import io.orange.exchange.mvp.entity.BaseResponse

internal object RequestOrderObservable : Function1<BaseResponse<FixedOrderInfo>, BaseResponse<String>> {
    override fun invoke(response: BaseResponse<FixedOrderInfo>): BaseResponse<String> {
        return BaseResponse(response.state,response.code,response.message,"suc")
    }

}
