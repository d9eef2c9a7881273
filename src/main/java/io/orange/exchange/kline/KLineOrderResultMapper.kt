/*
 * Maps an order response to a string response that keeps its state, code and message but replaces
 * the order info with a fixed string.
 */
package io.orange.exchange.kline

import com.jalnedor.common.data.bean.response.FixedOrderInfo
import io.orange.exchange.mvp.entity.BaseResponse

internal object KLineOrderResultMapper : (BaseResponse<FixedOrderInfo>) -> BaseResponse<String?> {
    override fun invoke(response: BaseResponse<FixedOrderInfo>): BaseResponse<String?> {
        return BaseResponse(response.state,response.code,response.message,"suc")
    }
}
