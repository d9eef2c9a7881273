/*
 * Declares a Retrofit service for the C2C trade, bank-card and order endpoints, each returning an
 * RxJava Observable. Every method carries the same Domain-Name header, so changing that host key
 * means editing each annotation. Multipart methods expect callers to wrap every field as a
 * RequestBody before calling.
 */
package io.orange.exchange.mvp.model.api

import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.response.Bank
import io.orange.exchange.mvp.entity.response.C2CCoin
import io.orange.exchange.mvp.entity.response.C2COrderHistory
import io.orange.exchange.mvp.entity.response.C2COrderId
import io.orange.exchange.mvp.entity.response.C2CPayInfo
import io.orange.exchange.mvp.entity.response.Merchant
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface C2CApi {

    /**
     * Sends a POST with no body and receives the bank list wrapped in BaseResponse.
     */
    @POST("pubotc/own/otc/banks")
    @Headers("Domain-Name:orangex_host")
    fun getBanks(): Observable<BaseResponse<ArrayList<Bank>>>

    //获取预支付信息
    @POST("c2c/tradeOrder/getPayInfo/{tradeNo}")
    @Headers("Domain-Name:orangex_host")
    fun getPayInfo(@Path("tradeNo") tradeNo: String?): Observable<BaseResponse<C2CPayInfo>>


    /**
     * Same path and result type as getBanks, and likewise sent as a plain POST with no form encoding.
     */
    @POST("pubotc/own/otc/banks")
    @Headers("Domain-Name:orangex_host")
    fun getBankList(): Observable<BaseResponse<ArrayList<Bank>>>


    /**
     * Unlike the other calls, the result is C2COrderId itself rather than a BaseResponse wrapper,
     * so callers read the order id without unwrapping. Retrofit skips a null part, so a null
     * bankId leaves that field out of the form rather than sending an empty value.
     */
    @POST("c2c/tradeOrder/add")
    @Multipart
    @Headers("Domain-Name:orangex_host")
    fun createOrder(
        @Part("coinId") coinId: RequestBody,
        @Part("tradeType") tradeType: RequestBody,
        @Part("price") price: RequestBody,
        @Part("amounts") amounts: RequestBody,
        @Part("symbol") symbol: RequestBody,
        @Part("bankId") bankId: RequestBody?,
        @Part("payPassword") payPassword: RequestBody,
    ): Observable<C2COrderId>


    //确认交易
    @POST("c2c/tradeOrder/tradeTrue/{tradeNo}")
    @Headers("Domain-Name:orangex_host")
    fun confirmTrade(@Path("tradeNo") tradeNo: String?): Observable<BaseResponse<String>>


    /**
     * The whole state object travels as a single part, so the caller must serialize it into the
     * RequestBody, for example as JSON, before calling.
     */
    @POST("c2c/order/state")
    @Multipart
    @Headers("Domain-Name:orangex_host")
    fun submitOrderState(@Part("orderStateDto") orderStateDto: RequestBody): Observable<BaseResponse<String>>

    //添加银行卡
    @POST("c2c/bank/addBank")
    @Multipart
    @Headers("Domain-Name:orangex_host")
    fun addBank(
        @Part("bankAccountName") accountName: RequestBody,
        @Part("bankName") openBank: RequestBody,
        @Part("bankCardNo") cardNo: RequestBody,
        @Part("bankProName") openProvince: RequestBody,
        @Part("bankCityName") openCity: RequestBody,
        @Part("bankBranchName") openSite: RequestBody,
        @Part("bankCode") openCode: RequestBody?
    ): Observable<BaseResponse<String>>

    //删除银行卡
    @POST("c2c/bank/del/{bankId}")
    @Headers("Domain-Name:orangex_host")
    fun deleteBank(@Path("bankId") bankId:String) : Observable<BaseResponse<String>>
    /**
     * Takes no parameters and returns the tradable coins as a list.
     */
    @POST("c2c/tradeOrder/currencys")
    @Headers("Domain-Name:orangex_host")
    fun getCurrencies() : Observable<BaseResponse<ArrayList<C2CCoin>>>


    /**
     * Either part may be null, and Retrofit then drops that field from the multipart body.
     */
    @POST("c2c/tradeOrder/conf")
    @Headers("Domain-Name:orangex_host")
    @Multipart
    fun getMerchantConfig(@Part("coinId") coinId: RequestBody?,@Part("symbol") symbol: RequestBody?)
            : Observable<BaseResponse<Merchant>>

    /**
     * The paging values are sent as multipart fields rather than query parameters, so the caller
     * converts the numbers to RequestBody.
     */
    @POST("c2c/tradeOrder/list")
    @Headers("Domain-Name:orangex_host")
    @Multipart
    fun getOrderHistory(@Part("pageIndex") pageIndex: RequestBody, @Part("pageSize") pageSize: RequestBody)
            : Observable<BaseResponse<ArrayList<C2COrderHistory>>>



}
