package io.orange.exchange.mvp.model.api

import io.boxex.exchange.mvp.entity.response.OrderSuc
import io.boxex.exchange.mvp.entity.response.OtcOrder
import io.boxex.exchange.mvp.entity.response.OtcQuickOrderDetail
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.request.OffAdvVo
import io.orange.exchange.mvp.entity.request.OwnOtcPaymentModReqVO
import io.orange.exchange.mvp.entity.request.PaymentInfoReq
import io.orange.exchange.mvp.entity.request.PublishAdVo
import io.orange.exchange.mvp.entity.request.QryGoodsVo
import io.orange.exchange.mvp.entity.request.QryUserGoodsVo
import io.orange.exchange.mvp.entity.request.StartStopGoodsVo
import io.orange.exchange.mvp.entity.request.StatementAuditReqVO
import io.orange.exchange.mvp.entity.response.AdvCoinfigRes
import io.orange.exchange.mvp.entity.response.AdvResVo
import io.orange.exchange.mvp.entity.response.CancelOtcOrderVo
import io.orange.exchange.mvp.entity.response.OTCCurrency
import io.orange.exchange.mvp.entity.response.OrderListVo
import io.orange.exchange.mvp.entity.response.OtcNoVo
import io.orange.exchange.mvp.entity.response.OtcOrderDetail
import io.orange.exchange.mvp.entity.response.OtcPayAway
import io.orange.exchange.mvp.entity.response.OtcPayInfo
import io.orange.exchange.mvp.entity.response.OtcTransOrder
import io.orange.exchange.mvp.entity.response.OtccreateOrderVo
import io.orange.exchange.mvp.entity.response.UserqryGoodsVo
import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Otc相关接口
 */
interface OtcApi {

    /**
     * 获取币种列表
     */
    @Headers("Domain-Name:orangex_host")
    @GET("ownotc/otc/currency/getOtcCurrencyList")
    fun listCurrencies(
        @Query("enable") enable: String
    ): Observable<BaseResponse<ArrayList<OTCCurrency>>>

    /**
     * 获取支付方式列表
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/pay/list")
    fun listPayments(): Observable<BaseResponse<ArrayList<OtcPayAway>>>

    /**
     * 查询支付方式信息
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/pay/qryPaymentInfo")
    fun queryPaymentInfo(
        @Body request: PaymentInfoReq
    ): Observable<BaseResponse<OtcPayAway>>

    /**
     * 删除支付方式
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/pay/delete")
    fun deletePayment(
        @Body request: OtcPayAway
    ): Observable<BaseResponse<String>>

    /**
     * 获取订单支付信息
     * @param id 订单号
     */
    @Headers("Domain-Name:orangex_host")
    @GET("ownotc/otc/paymentByOrder")
    fun getPaymentByOrder(
        @Query("orderNum") id: String
    ): Observable<BaseResponse<OtcPayInfo>>

    /**
     * 确认付款
     * @param id 订单号
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("ownotc/otc/paymentByOrder")
    fun confirmPaymentByOrder(
        @Part("orderNum") id: RequestBody
    ): Observable<BaseResponse<String>>

    /**
     * 支付订单
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/payOrder")
    fun payOrder(
        @Body request: OtcNoVo
    ): Observable<BaseResponse<String>>

    /**
     * 获取订单列表
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/orderList")
    fun listOrders(
        @Body request: OrderListVo
    ): Observable<BaseResponse<ArrayList<OtcOrderDetail>>>

    /**
     * 获取订单详情
     * @param orderNum 订单号
     * @param isSelf 是否是自己
     */
    @Headers("Domain-Name:orangex_host")
    @GET("ownotc/otc/orderInfo")
    fun getOrderInfo(
        @Query("orderNum") orderNum: String?,
        @Query("isSelf") isSelf: String?
    ): Observable<BaseResponse<OtcOrderDetail>>

    /**
     * 获取合同
     * @param orderNum 订单号
     */
    @GET("ownotc/otc/getContract")
    @Headers("Domain-Name:orangex_host")
    fun getContract(
        @Query("orderNum") orderNum: String?
    ): Observable<BaseResponse<String>>

    /**
     * 获取法币场快捷交易订单列表
     * @param pageNum 分页序号
     * @param pageSize 每页数量
     * @param tradeType 订单状态
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("currency/otc/apay/orderList")
    fun listQuickOrders(
        @Part("pageNum") pageNum: RequestBody,
        @Part("pageSize") pageSize: RequestBody,
        @Part("orderStatus") tradeType: RequestBody
    ):Observable<BaseResponse<ArrayList<OtcOrder>>>

    /**
     * 撤销法币场订单
     * @param merchantOrderCode 商户系统订单号
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("currency/otc/apay/cancelTakeOrder")
    fun cancelQuickTakeOrder(
        @Part("merchantOrderCode") merchantOrderCode: RequestBody
    ):Observable<BaseResponse<String>>

    /**
     * 创建订单
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/createOrder")
    fun createOrder(
        @Body invitationVOReq: OtccreateOrderVo
    ): Observable<BaseResponse<OtcOrderDetail>>


    /**
     * 获取法币订单详情
     * @param merchantOrderCode 商户系统订单号
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("currency/otc/apay/orderDetail")
    fun getQuickOrderDetail(
        @Part("merchantOrderCode") merchantOrderCode: RequestBody?
    ):Observable<BaseResponse<OtcQuickOrderDetail>>


    /**
     * 提交银行流水信息
     * @param fileUrls 图片路径
     * @param merchantOrderCode 订单号
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("currency/otc/submitBankStatement")
    fun submitBankStatement(
        @Part("fileUrls") fileUrls: RequestBody,
        @Part("orderNum") merchantOrderCode: RequestBody
    ):Observable<BaseResponse<String>>

    /**
     * 上传银行流水文件
     * @param file 图片路径
     * @param merChantOrderCode 订单号
     * @param files 文件
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("ownotc/otc/uploadBankFile")
    fun uploadBankFile(
        @Part("file") file: RequestBody,
        @Part("orderNum") merChantOrderCode: RequestBody,
        @Part files: ArrayList<MultipartBody.Part>
        ):Observable<BaseResponse<String>>

    /**
     * 添加申诉信息
     * @param uuexNum 订单号
     * @param appealType 申诉原因类型
     * @param reason 申诉原因
     * @param files 申述凭证
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("currency/otc/appeal/appealSend")
    fun sendAppeal(
        @Part("uuexNum") uuexNum: RequestBody,
        @Part("reason") reason: RequestBody,
        @Part("appealType") appealType: RequestBody?,
        @Part files: List<MultipartBody.Part>
    ):Observable<BaseResponse<String>>

    /**
     * 审核银行流水
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/statementAudit")
    fun auditStatement(@Body bandAuditReq: StatementAuditReqVO):Observable<BaseResponse<String>>

    /**
     * 撤销申诉
     * @param merchantOrderCode 订单号
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("currency/otc/appeal/appealCancel")
    fun cancelAppeal(
        @Part("uuexNum") merchantOrderCode: RequestBody
    ):Observable<BaseResponse<String>>

    /**
     * 查询订单的支付方式列表
     */
    @Headers("Domain-Name:orangex_host")
    @GET("ownotc/otc/qryOwnOtcPaymentList")
    fun listOwnPayments(
        @Query("orderNum") orderNum: String
    ):Observable<BaseResponse<String>>


    /**
     * 获取广告商品配置
     */
    @Headers("Domain-Name:orangex_host")
    @GET("ownotc/otc/goods/qrySet")
    fun getGoodsSettings(
        @Query("legalCurrency") legalCurrency: String,
        @Query("symbol") symbol: String,
        @Query("type") type: String// 广告类型
    ):Observable<BaseResponse<AdvCoinfigRes>>

    /**
     * 发布广告
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/goods/addGoods")
    fun publishGoods(
        @Body publishAdVo: PublishAdVo
    ):Observable<BaseResponse<String>>

    /**
     * 搜索广告
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/goods/qryGoods")
    fun listGoods(
        @Body qryGoodsVo: QryGoodsVo
    ):Observable<BaseResponse<ArrayList<AdvResVo>>>

    /**
     * 获取广告详情
     */
    @Headers("Domain-Name:orangex_host")
    @GET("ownotc/otc/goods/qryOneGoods")
    fun getGoodsDetail(
        @Query("goodsId") goodsId: String
    ):Observable<BaseResponse<AdvResVo>>

    /**
     * 广告上下架操作
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/goods/startStopGoods")
    fun toggleGoods(
        @Body startStopGoodsVo: StartStopGoodsVo
    ):Observable<BaseResponse<String>>

    /**
     * 修改支付方式
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/pay/udpPay")
    fun updatePaymentMethod(
        @Body ownOtcPaymentModReqVO: OwnOtcPaymentModReqVO
    ):Observable<BaseResponse<String>>

    /**
     * 用户广告查询
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/goods/qryUserGoods")
    fun listUserGoods(
        @Body qryUserGoodsVo: QryUserGoodsVo
    ):Observable<BaseResponse<ArrayList<AdvResVo>>>

    /**
     * 广告下架操作
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/goods/offOneGoods")
    fun takeOffGoods(
        @Body offAdvVo: OffAdvVo
    ):Observable<BaseResponse<String>>

    /**
     * 取消订单
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/cancelOrder")
    fun cancelOrder(
        @Body cancelOtcOrderVo: CancelOtcOrderVo
    ):Observable<BaseResponse<String>>

    /**
     * 用户添加收款方式
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("ownotc/otc/pay/addPay")
    fun addPayment(
        @Part("account") account: RequestBody,
        @Part("realName") realName: RequestBody,
        @Part("paymentType") paymentType: RequestBody,
        @Part("currency") currency: RequestBody,
        @Part("bankName") bankName: RequestBody,
        @Part("bankAddress") bankAddress: RequestBody,
        @Part("payPassword") payPassword: RequestBody,
        @Part bigPic: MultipartBody.Part?
    ):Observable<BaseResponse<String>>

    /**
     * 用户修改收款方式
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("ownotc/otc/pay/update")
    fun updatePaymentAccount(
        @Part("account") account: RequestBody,
        @Part("id") id: RequestBody,
        @Part("customerId") customerId: RequestBody,
        @Part("newAccount") newAccount: RequestBody,
        @Part("realName") realName: RequestBody,
        @Part("paymentType") paymentType: RequestBody,
        @Part("currency") currency: RequestBody,
        @Part("bankName") bankName: RequestBody,
        @Part("bankAddress") bankAddress: RequestBody,
        @Part("payPassword") payPassword: RequestBody,
        @Part("qrcode") qrcode: RequestBody,
        @Part bigPic: MultipartBody.Part?
    ):Observable<BaseResponse<String>>

    /**
     * 支付币
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/payCoin")
    fun payCoin(
        @Body payVO: OtcNoVo
    ):Observable<BaseResponse<String>>


    /**
     * 根据商品编号获取价格
     */
    @GET("ownotc/otc/priceByGoodsNo")
    @Headers("Domain-Name:orangex_host")
    fun getPriceByGoods(
        @Query("goodsNo") orderNum: String
    ): Observable<BaseResponse<String>>

    /**
     * 查询可交易的商品
     */
    @Headers("Domain-Name:orangex_host")
    @POST("ownotc/otc/goods/qryGoods")
    fun listTransGoods(
        @Body qryUserGoodsVo: UserqryGoodsVo
    ):Observable<BaseResponse<ArrayList<OtcTransOrder>>>

    /**
     * OTC法币场 创建预支付账单
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("currency/otc/apay/createPrePaymentBill")
    fun createPrePaymentBill(
        @Part("coinName") coinName: RequestBody,
        @Part("currencyName") currencyName: RequestBody,
        @Part("orderPrice") orderPrice: RequestBody,
        @Part("tradeType") tradeType: RequestBody,
        @Part("quantity") quantity: RequestBody,
        @Part("paymentProductCode") paymentProductCode: RequestBody
    ):Observable<BaseResponse<OrderSuc>>

}
