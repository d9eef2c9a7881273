/*
 * Declares the Retrofit service for the exchange's trading back end: contract positions, limit
 * orders, plan orders, take-profit and stop-loss, and trade records, plus spot orders, favourite
 * coins, new-coin subscriptions and pre-market trading. Most contract calls exist as parallel
 * copies that differ only in the first URL segment (contract, mncontract, crazycfd, cfdfollow,
 * plancfd and the like). The "ByPath" methods take that segment as an encoded path parameter, so
 * one method can reach any of those route families. Every method sends the same Domain-Name
 * header, and each one returns an RxJava 2 Observable wrapping a BaseResponse of the decoded body.
 */
package io.orange.exchange.mvp.model.api

import com.jalnedor.common.data.bean.request.AddCollectCoinInfo
import com.jalnedor.common.data.bean.request.AddPositionRequest
import com.jalnedor.common.data.bean.request.CloseAllFullFollowOrderRequest
import com.jalnedor.common.data.bean.request.CollectCoinInfo
import com.jalnedor.common.data.bean.request.ContractTradeRecordRequest
import com.jalnedor.common.data.bean.request.RemoveCollectCoinInfo
import com.jalnedor.common.data.bean.response.ContractTradeRecordInfo
import com.jalnedor.common.data.bean.response.FixedOrderInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.data.bean.response.UserStorage

import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.contract.IndexRiseAndFallModel
import io.orange.exchange.mvp.entity.newCoin.LaunchpadStatisticsModel
import io.orange.exchange.mvp.entity.newCoin.NewCoinApplyModel
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketCoinDetailsModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketCreateOrderModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketOrderViewModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranHistoryOrderQueryModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderHistoryModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderQueryModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranSellConfigModel
import io.orange.exchange.mvp.entity.request.BaseSymbolModel
import io.orange.exchange.mvp.entity.request.BaseSymbolVO
import io.orange.exchange.mvp.entity.request.CancelOrderVo
import io.orange.exchange.mvp.entity.request.ContractDoorder
import io.orange.exchange.mvp.entity.request.EmptyJson
import io.orange.exchange.mvp.entity.request.FixAccountDoorderVo
import io.orange.exchange.mvp.entity.request.PlanOrderAllVo
import io.orange.exchange.mvp.entity.request.PlanOrderNum
import io.orange.exchange.mvp.entity.request.PlanOrderVo
import io.orange.exchange.mvp.entity.request.PlanOrderVoAll
import io.orange.exchange.mvp.entity.request.PlanOrderlistVo
import io.orange.exchange.mvp.entity.request.UnwindVo
import io.orange.exchange.mvp.entity.request.stopGoods.CancelEntrust
import io.orange.exchange.mvp.entity.request.stopGoods.CoinEntity
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsPlaceOrderModel
import io.orange.exchange.mvp.entity.response.FixUnwindRes
import io.orange.exchange.mvp.entity.response.LimitPlanNum
import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.entity.response.StopLoseAndProfitRecord
import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime as a dynamic proxy, which requires an RxJava 2
 * call adapter on the Retrofit instance. Each returned Observable is cold: the HTTP request starts
 * only on subscribe, and subscribing twice sends the request twice. The interface enforces no call
 * order between methods. Kotlin default arguments here are filled in by the Kotlin caller before
 * the proxy is invoked, so Java callers must pass every argument. All routes are relative with no
 * leading slash, so they resolve under the base URL's path, which Retrofit requires to end in "/".
 */
interface ContractApi {
    //创建合约订单
    @POST("contract/add")
    @Headers("Domain-Name:orangex_host")
    fun addContractPosition(@Body requstBody: AddPositionRequest): Observable<BaseResponse<String>>

    /**
     * Sends a GET to spot/getCurrencyIntroVo with the symbol passed verbatim as a query value, for
     * example ?symbol=BTC, and decodes the result as a CoinEntity.
     */
    @GET("spot/getCurrencyIntroVo")
    @Headers("Domain-Name:orangex_host")
    fun getCurrencyIntro(@Query("symbol") symbol:String):Observable<BaseResponse<CoinEntity>>

    /**
     * 创建模拟合约订单
     */
    @POST("mncontract/add")
    @Headers("Domain-Name:orangex_host")
    fun addMnContractPosition(@Body requstBody:AddPositionRequest):Observable<BaseResponse<String>>

    /**
     * 创建疯狂合约订单
     */
    @POST("crazycfd/add")
    @Headers("Domain-Name:orangex_host")
    fun addCrazyCfdPosition(@Body requstBody:AddPositionRequest):Observable<BaseResponse<String>>


    /**
     * 合约持仓列表
     */
    @GET("contract/myPositions")
    @Headers("Domain-Name:orangex_host")
    fun getContractPositions(
        @Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * 模拟合约持仓列表
     */
    @GET("mncontract/myPositions")
    @Headers("Domain-Name:orangex_host")
    fun getMnContractPositions(
        @Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * 疯狂合约持仓列表
     */
    @GET("crazycfd/myPositions")
    @Headers("Domain-Name:orangex_host")
    fun getCrazyCfdPositions(
        @Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     *  合约账户信息
     */
    @POST("contract/account")
    @Headers("Domain-Name:orangex_host")
    fun getContractAccount(@Body requstBody: BaseSymbolVO):Observable<BaseResponse<SocketContractAccount.TickerBean>>

    /**
     * 模拟合约账户信息
     */
    @POST("mncontract/account")
    @Headers("Domain-Name:orangex_host")
    fun getMnContractAccount(@Body requstBody: BaseSymbolVO):Observable<BaseResponse<SocketContractAccount.TickerBean>>

    /**
     * 疯狂合约账户信息
     */
    @POST("crazycfd/account")
    @Headers("Domain-Name:orangex_host")
    fun getCrazyCfdAccount(@Body requstBody: BaseSymbolVO):Observable<BaseResponse<SocketContractAccount.TickerBean>>

    /**
     * 合约限价委托数量
     */
    @POST("contract/count")
    @Headers("Domain-Name:orangex_host")
    fun getContractOrderCount(@Body requstBody: EmptyJson):Observable<BaseResponse<LimitPlanNum>>

    /**
     * 模拟合约限价委托数量
     */
    @POST("mncontract/count")
    @Headers("Domain-Name:orangex_host")
    fun getMnContractOrderCount(@Body requstBody: EmptyJson):Observable<BaseResponse<LimitPlanNum>>

    /**
     * 疯狂合约限价委托数量
     */
    @POST("crazycfd/count")
    @Headers("Domain-Name:orangex_host")
    fun getCrazyCfdOrderCount(@Body requstBody: EmptyJson):Observable<BaseResponse<LimitPlanNum>>


    /**
     * 合约限价委托列表
     */
    @GET("contract/limitList")
    @Headers("Domain-Name:orangex_host")
    fun getContractLimitList(
        @Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * 模拟合约限价委托列表
     */
    @GET("mncontract/limitList")
    @Headers("Domain-Name:orangex_host")
    fun getMnContractLimitList(
        @Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * 疯狂合约限价委托列表
     */
    @GET("crazycfd/limitList")
    @Headers("Domain-Name:orangex_host")
    fun getCrazyCfdLimitList(
        @Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>


    /**
     * 获取 合约偏移
     */
    @GET("contract/userFk")
    @Headers("Domain-Name:orangex_host")
    @Deprecated("请使用 getCfdBench(path, baseSymbol, symbol)")
    fun getContractRisk(@Query("baseSymbol") baseSymbol: String, @Query("symbol") symbol: String?):Observable<BaseResponse<RiskForCalculator>>


    /**
     * 获取 模拟合约偏移
     */
    @GET("mncontract/userFk")
    @Headers("Domain-Name:orangex_host")
    @Deprecated("请使用 getCfdBench(path, baseSymbol, symbol)")
    fun getMnContractRisk(@Query("baseSymbol") baseSymbol: String, @Query("symbol") symbol: String?):Observable<BaseResponse<RiskForCalculator>>


    /**
     * 获取 疯狂合约偏移
     */
    @GET("crazycfd/userFk")
    @Headers("Domain-Name:orangex_host")
    @Deprecated("请使用 getCfdBench(path, baseSymbol, symbol)")
    fun getCrazyCfdRisk(@Query("baseSymbol") baseSymbol: String, @Query("symbol") symbol: String?):Observable<BaseResponse<RiskForCalculator>>

    /**
     * 合约限价委托历史
     */
    @GET("contract/limitHistoryList")
    @Headers("Domain-Name:orangex_host")
    fun getContractLimitHistory(@Query("baseSymbol") baseSymbol: String,
                                @Query("cfdLimitPriceOrderStatus") orderStatus: String,
                                @Query("pageNum") pageNum: String,
                                @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>


    /**
     * 模拟合约限价委托历史
     */
    @GET("mncontract/limitHistoryList")
    @Headers("Domain-Name:orangex_host")
    fun getMnContractLimitHistory(@Query("baseSymbol") baseSymbol: String,
                                @Query("cfdLimitPriceOrderStatus") orderStatus: String,
                                @Query("pageNum") pageNum: String,
                                @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * 疯狂合约限价委托历史
     */
    @GET("crazycfd/limitHistoryList")
    @Headers("Domain-Name:orangex_host")
    fun getCrazyCfdLimitHistory(@Query("baseSymbol") baseSymbol: String,
                                @Query("cfdLimitPriceOrderStatus") orderStatus: String,
                                @Query("pageNum") pageNum: String,
                                @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>


    /**
     * 合约创建限价委托
     */
    @POST("contract/apply")
    @Headers("Domain-Name:orangex_host")
    fun applyContractOrder(@Body requstBody:ContractDoorder):Observable<BaseResponse<String>>

    /**
     * 模拟合约创建限价委托
     */
    @POST("mncontract/apply")
    @Headers("Domain-Name:orangex_host")
    fun applyMnContractOrder(@Body requstBody:ContractDoorder):Observable<BaseResponse<String>>

    /**
     * 疯狂合约创建限价委托
     */
    @POST("crazycfd/apply")
    @Headers("Domain-Name:orangex_host")
    fun applyCrazyCfdOrder(@Body requstBody:ContractDoorder):Observable<BaseResponse<String>>


    /**
     * 合约限价/计划委撤销委托
     */
    @POST("contract/cancle/order")
    @Headers("Domain-Name:orangex_host")
    fun cancelContractOrder(@Body requstBody: CancelOrderVo):Observable<BaseResponse<String>>

    /**
     * 模拟合约限价/计划委撤销委托
     */
    @POST("mncontract/cancle/order")
    @Headers("Domain-Name:orangex_host")
    fun cancelMnContractOrder(@Body requstBody: CancelOrderVo):Observable<BaseResponse<String>>

    /**
     * 疯狂合约限价/计划委撤销委托
     */
    @POST("crazycfd/cancle/order")
    @Headers("Domain-Name:orangex_host")
    fun cancelCrazyCfdOrder(@Body requstBody: CancelOrderVo):Observable<BaseResponse<String>>

    /**
     * 合约一键撤销
     */
    @POST("contract/cancle/oneKeyCancelOrder")
    @Headers("Domain-Name:orangex_host")
    fun cancelAllContractOrders(@Body requstBody: BaseSymbolVO):Observable<BaseResponse<String>>

    /**
     * 模拟合约一键撤销
     */
    @POST("mncontract/cancle/oneKeyCancelOrder")
    @Headers("Domain-Name:orangex_host")
    fun cancelAllMnContractOrders(@Body requstBody: BaseSymbolVO):Observable<BaseResponse<String>>

    /**
     * 疯狂合约一键撤销
     */
    @POST("crazycfd/cancle/oneKeyCancelOrder")
    @Headers("Domain-Name:orangex_host")
    fun cancelAllCrazyCfdOrders(@Body requstBody: BaseSymbolVO):Observable<BaseResponse<String>>

    /**
     * 合约一键平仓
     */
    @POST("contract/oneKeyUnwind")
    @Headers("Domain-Name:orangex_host")
    fun oneKeyUnwindContract(@Body requstBody: BaseSymbolVO):Observable<BaseResponse<String>>

    /**
     * 模拟合约一键平仓
     */
    @POST("mncontract/oneKeyUnwind")
    @Headers("Domain-Name:orangex_host")
    fun oneKeyUnwindMnContract(@Body requstBody: BaseSymbolVO):Observable<BaseResponse<String>>

    /**
     * 疯狂合约一键平仓
     */
    @POST("crazycfd/oneKeyUnwind")
    @Headers("Domain-Name:orangex_host")
    fun oneKeyUnwindCrazyCfd(@Body requstBody: BaseSymbolVO):Observable<BaseResponse<String>>

    /**
     * 止盈止损列表
     */
    @FormUrlEncoded
    @POST("{path}/loseAndProfitList")
    @Headers("Domain-Name:orangex_host")
    fun listStopLoseAndProfit(
            @Path(value = "path", encoded = true) path: String,
            @Field("orderNo") orderNo:String, @Field("pageNumber") pageNumber:Int = 1,  @Field("pageSize") pageSize:Int  = 10
    ):Observable<BaseResponse<List<StopLoseAndProfitRecord>>>

    /**
     * 合约平仓
     */
    @POST("contract/unwind")
    @Headers("Domain-Name:orangex_host")
    fun unwindContract(@Body requstBody: UnwindVo):Observable<BaseResponse<String>>

    /**
     * 模拟合约平仓
     */
    @POST("mncontract/unwind")
    @Headers("Domain-Name:orangex_host")
    fun unwindMnContract(@Body requstBody: UnwindVo):Observable<BaseResponse<String>>

    /**
     * 疯狂合约平仓
     */
    @POST("crazycfd/unwind")
    @Headers("Domain-Name:orangex_host")
    fun unwindCrazyCfd(@Body requstBody: UnwindVo):Observable<BaseResponse<String>>

    /**
     * This route takes the same AddPositionRequest body as the contract, mncontract and crazycfd
     * add routes, so addPositionByPath("cfdfollow", body) builds the identical URL cfdfollow/add.
     */
    @POST("cfdfollow/add")
    @Headers("Domain-Name:orangex_host")
    fun addCfdFollowPosition(@Body requstBody: AddPositionRequest):Observable<BaseResponse<String>>

    /**
     * Paging values are strings that Retrofit sends unchanged, so market "BTC", pageNum "1" and
     * pageSize "20" produce cfdfollow/myPositions?baseSymbol=BTC&pageNum=1&pageSize=20. The same
     * request can be built with getPositionsByPath("cfdfollow", ...).
     */
    @GET("cfdfollow/myPositions")
    @Headers("Domain-Name:orangex_host")
    fun getCfdFollowPositions(
            @Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
            @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * Posts the BaseSymbolVO as the JSON body rather than as a query string, and decodes the
     * account snapshot into the same TickerBean type the other account routes use.
     */
    @POST("cfdfollow/account")
    @Headers("Domain-Name:orangex_host")
    fun getCfdFollowAccount(@Body requstBody: BaseSymbolVO):Observable<BaseResponse<SocketContractAccount.TickerBean>>

    /**
     * Creates a limit order on the cfdfollow route family with the same ContractDoorder body as
     * the other apply routes. The response body is decoded as a plain String.
     */
    @POST("cfdfollow/apply")
    @Headers("Domain-Name:orangex_host")
    fun applyCfdFollowOrder(@Body requstBody:ContractDoorder):Observable<BaseResponse<String>>

    /**
     * Closes a position through cfdfollow/unwind. The UnwindVo body type is shared with the
     * contract, mncontract and crazycfd unwind routes and with unwindByPath.
     */
    @POST("cfdfollow/unwind")
    @Headers("Domain-Name:orangex_host")
    fun unwindCfdFollow(@Body requstBody: UnwindVo):Observable<BaseResponse<String>>

    /**
     * The cfdfollow routes spell this segment "cancel", while the contract, mncontract and
     * crazycfd cancel routes in this interface use "cancle". A prefix therefore cannot be swapped
     * between those families without also changing that segment.
     */
    @POST("cfdfollow/cancel/order")
    @Headers("Domain-Name:orangex_host")
    fun cancelCfdFollowOrder(@Body requstBody: CancelOrderVo):Observable<BaseResponse<String>>

    /**
     * Bulk-cancels through cfdfollow/cancel/oneKeyCancelOrder. This URL matches what
     * cancelAllOrdersByPath("cfdfollow", body) builds, because both use the "cancel" spelling.
     */
    @POST("cfdfollow/cancel/oneKeyCancelOrder")
    @Headers("Domain-Name:orangex_host")
    fun cancelAllCfdFollowOrders(@Body requstBody: BaseSymbolVO):Observable<BaseResponse<String>>

    /**
     * Unlike the other one-key unwind routes, which post a BaseSymbolVO or a BaseSymbolModel, this
     * one posts a CloseAllFullFollowOrderRequest. A request built for one of them does not fit
     * this call.
     */
    @POST("cfdfollow/oneKeyUnwind")
    @Headers("Domain-Name:orangex_host")
    fun oneKeyUnwindCfdFollow(@Body requstBody: CloseAllFullFollowOrderRequest):Observable<BaseResponse<String>>

    /**
     * 获取用户限价委托已报数量
     */
    @POST("cfdfollow/count")
    @Headers("Domain-Name:orangex_host")
    fun getCfdFollowOrderCount(@Body requstBody: EmptyJson):Observable<BaseResponse<LimitPlanNum>>

    /**
     * Lists open cfdfollow limit orders with the same query names and paging strings as the other
     * limitList routes. The identical URL comes from getLimitListByPath("cfdfollow", ...).
     */
    @GET("cfdfollow/limitList")
    @Headers("Domain-Name:orangex_host")
    fun getCfdFollowLimitList(
            @Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
            @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * The orderStatus argument goes out as the cfdLimitPriceOrderStatus query parameter next to
     * baseSymbol and the paging strings. None of these parameters is nullable, so every one is
     * always sent.
     */
    @GET("cfdfollow/limitHistoryList")
    @Headers("Domain-Name:orangex_host")
    fun getCfdFollowLimitHistory(
            @Query("baseSymbol") market: String, @Query("cfdLimitPriceOrderStatus") orderStatus: String,
            @Query("pageNum") pageNum: String, @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>
    /**
     * Posts a ContractTradeRecordRequest and returns a List rather than the ArrayList used by the
     * position and order lists.
     */
    @POST("cfdfollow/operation")
    @Headers("Domain-Name:orangex_host")
    fun cfdFollowOperation(@Body requstBody:ContractTradeRecordRequest):Observable<BaseResponse<List<ContractTradeRecordInfo>>>


    /**
     * Marked deprecated. getUnwindListByPath("cfdfollow", ...) builds the same
     * cfdfollow/unwind/list URL with the same query parameters.
     */
    @GET("cfdfollow/unwind/list")
    @Headers("Domain-Name:orangex_host")
    @Deprecated("废弃")
    fun getCfdFollowUnwindList(@Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
                                     @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * Marked deprecated in favour of getCfdBench. With path "cfdfollow", getCfdBench sends an
     * identical GET to cfdfollow/userFk. A null symbol is left out of the query string, so only
     * baseSymbol is sent.
     */
    @GET("cfdfollow/userFk")
    @Headers("Domain-Name:orangex_host")
    @Deprecated("请使用 getCfdBench(path, baseSymbol, symbol)")
    fun getCfdFollowRisk(@Query("baseSymbol") baseSymbol: String, @Query("symbol") symbol: String?):Observable<BaseResponse<RiskForCalculator>>


    /**
     * 合约交易记录
     */
    @POST("contract/operation")
    @Headers("Domain-Name:orangex_host")
    fun getContractOperation(@Body requstBody:ContractTradeRecordRequest):Observable<BaseResponse<List<ContractTradeRecordInfo>>>

    /**
     * 模拟合约交易记录
     */
    @POST("mncontract/operation")
    @Headers("Domain-Name:orangex_host")
    fun getMnContractOperation(@Body requstBody:ContractTradeRecordRequest):Observable<BaseResponse<List<ContractTradeRecordInfo>>>
    /**
     * 疯狂合约交易记录
     */
    @POST("crazycfd/operation")
    @Headers("Domain-Name:orangex_host")
    fun crazyCfdOperation(@Body requstBody:ContractTradeRecordRequest):Observable<BaseResponse<List<ContractTradeRecordInfo>>>

    /**
     * 获取指数涨跌幅
     */
    @GET("contract/indexRiseAndFall")
    @Headers("Domain-Name:orangex_host")
    fun getIndexRiseAndFall():Observable<BaseResponse<IndexRiseAndFallModel>>


    /**
     * Marked deprecated. getUnwindListByPath("contract", ...) reproduces this exact request,
     * including the baseSymbol, pageNum and pageSize query names.
     */
    @GET("contract/unwind/list") // 平仓列表
    @Headers("Domain-Name:orangex_host")
    @Deprecated("废弃")
    fun getContractUnwindList(@Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
                                 @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * Marked deprecated. The same GET can be built with getUnwindListByPath("mncontract", ...).
     */
    @GET("mncontract/unwind/list") // 模拟平仓列表
    @Headers("Domain-Name:orangex_host")
    @Deprecated("废弃")
    fun getMnContractUnwindList(@Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
                                 @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * Marked deprecated. getUnwindListByPath("crazycfd", ...) builds the identical
     * crazycfd/unwind/list request.
     */
    @GET("crazycfd/unwind/list")
    @Headers("Domain-Name:orangex_host")
    @Deprecated("废弃")
    fun getCrazyCfdUnwindList(@Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
                                 @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * Because the path is marked encoded, Retrofit inserts it without percent-encoding, so a value
     * may hold slashes. For example, "contract" gives contract/limitList and "fixedCont/exchange"
     * gives fixedCont/exchange/limitList. The caller must pass text that is already valid as a URL
     * path.
     */
    @GET("{path}/limitList")
    @Headers("Domain-Name:orangex_host")
    fun getLimitListByPath(
        @Path(value = "path", encoded = true) path: String,
        @Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * With path "mncontract", this builds the same URL and query names as
     * getMnContractLimitHistory. orderStatus is sent as cfdLimitPriceOrderStatus.
     */
    @GET("{path}/limitHistoryList")
    @Headers("Domain-Name:orangex_host")
    fun getLimitHistoryByPath(
        @Path(value = "path", encoded = true) path: String,
        @Query("baseSymbol") market: String, @Query("cfdLimitPriceOrderStatus") orderStatus: String,
        @Query("pageNum") pageNum: String, @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * Shares the {path}/apply template with applyPlanOrderByPath and differs from it only in the
     * body type, ContractDoorder here. The prefix alone therefore does not pick the payload: the
     * caller must choose the method that matches the target route family.
     */
    @POST("{path}/apply")
    @Headers("Domain-Name:orangex_host")
    fun applyOrderByPath(@Path(value = "path", encoded = true) path: String, @Body requstBody:ContractDoorder):Observable<BaseResponse<String>>

    // 计划委托提交
    @POST("{path}/apply")
    @Headers("Domain-Name:orangex_host")
    fun applyPlanOrderByPath(@Path(value = "path", encoded = true) path: String, @Body requstBody: PlanOrderVoAll):Observable<BaseResponse<String>>

    /**
     * With path "crazycfd", this produces the same POST as getCrazyCfdAccount. It cannot reproduce
     * getFixedAccount, which uses a GET with query parameters instead of a JSON body.
     */
    @POST("{path}/account")
    @Headers("Domain-Name:orangex_host")
    fun getAccountByPath(@Path(value = "path", encoded = true) path: String, @Body requstBody: BaseSymbolVO):Observable<BaseResponse<SocketContractAccount.TickerBean>>

    /**
     * The body is a BaseSymbolModel, not the BaseSymbolVO taken by oneKeyUnwindContract and its
     * siblings or the request type used by oneKeyUnwindCfdFollow, so the JSON sent may differ from
     * the fixed-route calls.
     */
    @POST("{path}/oneKeyUnwind")
    @Headers("Domain-Name:orangex_host")
    fun oneKeyUnwindByPath(@Path(value = "path", encoded = true) path: String, @Body requstBody: BaseSymbolModel):Observable<BaseResponse<String>>

    /**
     * With path "contract", this posts to contract/unwind with an UnwindVo, matching
     * unwindContract. It does not match unwindFixedOrder, whose response type is FixUnwindRes
     * rather than String.
     */
    @POST("{path}/unwind") // 平仓
    @Headers("Domain-Name:orangex_host")
    fun unwindByPath(@Path(value = "path", encoded = true) path: String, @Body requstBody: UnwindVo):Observable<BaseResponse<String>>

    /**
     * Posts the trade-record query to {path}/operation. For example, path "mncontract" yields the
     * same request as getMnContractOperation.
     */
    @POST("{path}/operation")
    @Headers("Domain-Name:orangex_host")
    fun queryTradeRecordsByPath(@Path(value = "path", encoded = true) path: String, @Body requstBody:ContractTradeRecordRequest):Observable<BaseResponse<List<ContractTradeRecordInfo>>>

    /**
     * The template appends only "/order", so the path must include any cancel segment. For
     * example, "contract/cancle" reaches contract/cancle/order and "plancfd/cancel" reaches
     * plancfd/cancel/order. The encoded flag keeps that inner slash intact.
     */
    @POST("{path}/order") // 取消限价委托
    @Headers("Domain-Name:orangex_host")
    fun submitOrderByPath(@Path(value = "path", encoded = true) path: String, @Body requstBody: CancelOrderVo):Observable<BaseResponse<String>>

    /**
     * Builds {path}/cancel/oneKeyCancelOrder with the "cancel" spelling. With "plancfd" or
     * "cfdfollow" this matches the fixed routes, while the contract, mncontract and crazycfd
     * bulk-cancel routes in this interface spell the segment "cancle".
     */
    @POST("{path}/cancel/oneKeyCancelOrder") // 一键撤销
    @Headers("Domain-Name:orangex_host")
    fun cancelOneKeyOrdersForPath(@Path(value = "path", encoded = true) path: String, @Body requstBody: BaseSymbolVO):Observable<BaseResponse<String>>

    /**
     * Declares exactly the same route, header and body as cancelOneKeyOrdersForPath, so both
     * methods send identical requests for the same arguments.
     */
    @POST("{path}/cancel/oneKeyCancelOrder") // 一键撤销
    @Headers("Domain-Name:orangex_host")
    fun cancelAllOrdersByPath(@Path(value = "path", encoded = true) path: String, @Body requstBody: BaseSymbolVO):Observable<BaseResponse<String>>

    // 合约限价委托数量
    @POST("{path}/count")
    @Headers("Domain-Name:orangex_host")
    fun getOrderCountByPath(@Path(value = "path", encoded = true) path: String, @Body requstBody: EmptyJson):Observable<BaseResponse<LimitPlanNum>>

    /**
     * With path "fixedCont/exchange", this posts to fixedCont/exchange/add, since the encoded path
     * keeps its slash. With "contract", it matches addContractPosition.
     */
    @POST("{path}/add")
    @Headers("Domain-Name:orangex_host")
    fun addPositionByPath(
        @Path(value = "path", encoded = true) path: String,
        @Body requstBody: AddPositionRequest
    ):Observable<BaseResponse<String>>

    /**
     * Path "fixedCont/exchange" yields fixedCont/exchange/myPositions with the same three query
     * names, matching getFixedPositions. Path "cfdfollow" matches getCfdFollowPositions.
     */
    @GET("{path}/myPositions")
    @Headers("Domain-Name:orangex_host")
    fun getPositionsByPath(
        @Path(value = "path", encoded = true) path: String,
        @Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * The plan-order list is a POST with a PlanOrderAllVo body rather than query parameters. For
     * example, path "planmncfd" gives the same request as getPlanMnCfdPlanList.
     */
    @POST("{path}/planList")
    @Headers("Domain-Name:orangex_host")
    fun getPlanListByPath(
        @Path(value = "path", encoded = true) path: String,
        @Body requstBody: PlanOrderAllVo
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * Each route family's deprecated unwind-list method builds the same <prefix>/unwind/list GET,
     * so this method covers all of them by changing only the path.
     */
    @GET("{path}/unwind/list")
    @Headers("Domain-Name:orangex_host")
    fun getUnwindListByPath(
        @Path(value = "path", encoded = true) path: String,
        @Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<UserStorage>>>

    /**
     * The replacement named by the deprecated risk methods. It always appends "/userFk", so path
     * "contract" rebuilds getContractRisk's request, but it cannot produce
     * fixedCont/exchange/userCurrency. A null symbol drops that query parameter.
     */
    @GET("{path}/userFk")
    @Headers("Domain-Name:orangex_host")
    fun getCfdBench(@Path(value = "path", encoded = true) path: String, @Query("baseSymbol") baseSymbol: String, @Query("symbol") symbol: String?):Observable<BaseResponse<RiskForCalculator>>

    /**
     * Sends a form-encoded body. Every amount and price field is a String, so the caller decides
     * the number formatting, and none is nullable, so each field is always sent. stopType falls
     * back to "STOP_MARKET" only when a Kotlin caller leaves it out.
     */
    @FormUrlEncoded
    @POST("{path}/stopLoseAndProfit")
    @Headers("Domain-Name:orangex_host")
    fun setStopLoseAndProfit(
            @Path(value = "path", encoded = true) path: String, @Field("amount") amount:String, @Field("baseSymbol") baseSymbol:String, @Field("orderNo") orderNo:String,
            @Field("stopProfit") stopProfit:String, @Field("stopLose") stopLose:String, @Field("stopType") stopType:String = "STOP_MARKET"):Observable<BaseResponse<String>>

    /**
     * Sends a form-encoded POST that cancels one take-profit or stop-loss order, identified by
     * stopOrderNo together with baseSymbol, on whichever route family the path names.
     */
    @FormUrlEncoded
    @POST("{path}/cancelLoseAndProfit")
    @Headers("Domain-Name:orangex_host")
    fun cancelStopLoseAndProfit(@Path(value = "path", encoded = true) path: String, @Field("stopOrderNo") stopOrderNo:String, @Field("baseSymbol") baseSymbol:String):Observable<BaseResponse<String>>

    /**
     * Takes no parameters, so the request carries nothing beyond the Domain-Name header. Among the
     * spot and favourites calls, only cancelSpotGoodsOrder, addCollectCoin and cancelCollectCoin
     * also send the NOT_SIGN:true header.
     */
    @GET("spot/order/spot-goods/user-entrust-list")
    @Headers("Domain-Name:orangex_host")
    fun getUserEntrustListBySpotGoods(): Observable<BaseResponse<List<SpotGoodsOrderEntrustModel>>>

    //币币下单
    @POST("spot/order/spot-goods/add")
    @Headers("Domain-Name:orangex_host")
    fun addSpotGoodsOrder(@Body requstBody: SpotGoodsPlaceOrderModel): Observable<BaseResponse<String>>

    // 获取现货下单记录
    @GET("spot/order/spot-goods/entrust-history")
    @Headers("Domain-Name:orangex_host")
    fun getEntrustHistoryBySpotGoods(
            @Query("type") type:String? = null,
            @Query("orderType") orderType: String? = null,
            @Query(value = "tradingPair",encoded = true) tradingPair:String? = null,
            @Query("startTime") startTime:String? = null,
            @Query("endTime") endTime:String? = null,
            @Query("pageSize") pageSize:String? = null,
            @Query("pageNumber") pageNumber:String? = null,
    ): Observable<BaseResponse<List<SpotGoodsOrderEntrustModel>>>

//获取现货成交记录
    @GET("spot/order/spot-goods/trading-detail")
    @Headers("Domain-Name:orangex_host")
    fun getTradeDetailBySpotGoods(
            @Query("type") type:String? = null,
            @Query("orderType") orderType: String? = null,
            @Query(value = "tradingPair",encoded = true) tradingPair:String? = null,
            @Query("orderStatus") orderStatus: String? = null,
            @Query("entrustNo") entrustNo: String? = null,
            @Query("startTime") startTime:String? = null,
            @Query("endTime") endTime:String? = null,
            @Query("pageSize") pageSize:String? = null,
            @Query("pageNumber") pageNumber:String? = null,
    ): Observable<BaseResponse<List<SpotGoodsOrderEntrustModel>>>

    //现货委托撤销
    @POST("spot/order/spot-goods/cancel")
    @Headers("Domain-Name:orangex_host", "NOT_SIGN:true")
    fun cancelSpotGoodsOrder(@Body requstBody: CancelEntrust): Observable<BaseResponse<String>>

    //  查询收藏的币种
    @GET("support/collect/collectList")
    @Headers("Domain-Name:orangex_host")
    fun getCollectList(@Query("type") type:String = ""): Observable<BaseResponse<ArrayList<CollectCoinInfo>>>

    // 添加收藏币种
    @POST("support/collect/addCollect")
    @Headers("Domain-Name:orangex_host", "NOT_SIGN:true")
    fun addCollectCoin(@Body requstBody: AddCollectCoinInfo): Observable<BaseResponse<String>>

    // 取消收藏
    @POST("support/collect/cancelCollect")
    @Headers("Domain-Name:orangex_host", "NOT_SIGN:true")
    fun cancelCollectCoin(@Body requstBody: RemoveCollectCoinInfo): Observable<BaseResponse<String>>

    // 申购列表
    @GET("spot/subscription/getSubscriptionList")
    @Headers("Domain-Name:orangex_host")
    fun getSubscriptionList(@Query("status") status:String = "",
                            @Query("pageNumber") pageNumber: String = "1",
                            @Query("pageSize") pageSize:String = "20"): Observable<BaseResponse<List<NewCoinDetailsModel>>>
    // 申购详情
    @GET("spot/subscription/getNewCurrencyDetail")
    @Headers("Domain-Name:orangex_host")
    fun getNewCurrencyDetail(@Query("codeNum") codeNum:String): Observable<BaseResponse<NewCoinDetailsModel>>

    // 申购提交
    @POST("spot/subscription/apply")
    @Headers("Domain-Name:orangex_host")
    fun applyNewCoinSubscription(@Body body: NewCoinApplyModel): Observable<BaseResponse<String>>

    // 获取申购统计
    @GET("spot/subscription/subscriptionStatistics")
    @Headers("Domain-Name:orangex_host")
    fun getSubscriptionStatistics(): Observable<BaseResponse<LaunchpadStatisticsModel>>

    // 我的申购
    @GET("spot/subscription/getMySubscriptionList")
    @Headers("Domain-Name:orangex_host")
    fun getMySubscriptionList(@Query("status") status: String,
                              @Query("subscriptionEndTime") subscriptionEndTime: String? = null,
                              @Query("subscriptionStartTime") subscriptionStartTime: String? = null,
                              @Query("winningTimeEndTime") winningTimeEndTime: String? = null,
                              @Query("winningTimeStartTime") winningTimeStartTime: String? = null): Observable<BaseResponse<List<NewCoinDetailsModel>>>

    //  我发行的
    @GET("spot/subscription/getMyIssuedList")
    @Headers("Domain-Name:orangex_host")
    fun getMyIssuedList(@Query("status") status:String): Observable<BaseResponse<List<NewCoinDetailsModel>>>

    // 公告提醒
    @GET("spot/subscription/currencyNotice")
    @Headers("Domain-Name:orangex_host")
    fun getCurrencyNotice(@Query("codeNum") codeNum: String): Observable<BaseResponse<String>>

    // 取消公告提醒
    @GET("spot/subscription/cancelCurrencyNotice")
    @Headers("Domain-Name:orangex_host")
    fun cancelCurrencyNotice(@Query("codeNum") codeNum: String): Observable<BaseResponse<String>>

    // 预约发行

    // 提交
    @POST("spot/pre/publish/add")
    @Headers("Domain-Name:orangex_host")
    fun addPreMarketOrder(@Body body: PreMarketCreateOrderModel): Observable<BaseResponse<String>>

    /**
     * Both query parameters default to null, and Retrofit leaves null queries out. A call with no
     * arguments therefore sends spot/pre/publish/getPreMarketOrderView with no query string.
     */
    @GET("spot/pre/publish/getPreMarketOrderView")
    @Headers("Domain-Name:orangex_host")
    fun getPreMarketOrderView(@Query("newCurrencyId") newCurrencyId:String? = null,
                              @Query("time") time:String? = null,
                              ): Observable<BaseResponse<List<PreMarketOrderViewModel>>>

    /**
     * newCurrencyId is non-nullable here, so it is always sent as a query value. The response is a
     * single PreMarketTranSellConfigModel, not a list.
     */
    @GET("spot/pre/publish/preMarketTradingByNewCurrencyId")
    @Headers("Domain-Name:orangex_host")
    fun getPreMarketSellConfig(@Query("newCurrencyId") newCurrencyId: String): Observable<BaseResponse<PreMarketTranSellConfigModel>>

    /**
     * When status is null, it is left out of the URL entirely rather than sent as an empty
     * parameter.
     */
    @GET("spot/pre/publish/preMarketTradingListByStatus")
    @Headers("Domain-Name:orangex_host")
    fun queryPreMarketCoinList(@Query("status") status: String? = null): Observable<BaseResponse<List<PreMarketCoinDetailsModel>>>

    /**
     * The query conditions go in a JSON body built from PreMarketTranOrderQueryModel, even though
     * the call only reads data.
     */
    @POST("spot/pre/publish/getAllPrePublishOrderList")
    @Headers("Domain-Name:orangex_host")
    fun getAllPrePublishOrderList(@Body body: PreMarketTranOrderQueryModel): Observable<BaseResponse<List<PreMarketTranOrderModel>>>

    /**
     * Takes PreMarketTranHistoryOrderQueryModel as its filter, but decodes into the same
     * PreMarketTranOrderModel list as getAllPrePublishOrderList.
     */
    @POST("spot/pre/publish/getUserPrePublishOrderList")
    @Headers("Domain-Name:orangex_host")
    fun getUserPrePublishOrderList(@Body body: PreMarketTranHistoryOrderQueryModel): Observable<BaseResponse<List<PreMarketTranOrderModel>>>

    /**
     * Takes the same query model as getAllPrePublishOrderList, but decodes the list as
     * PreMarketTranOrderHistoryModel. Swapping the two calls changes the element type the caller
     * receives.
     */
    @POST("spot/pre/publish/getAppPreMarketOrderList")
    @Headers("Domain-Name:orangex_host")
    fun getAppPreMarketOrderList(@Body body: PreMarketTranOrderQueryModel): Observable<BaseResponse<List<PreMarketTranOrderHistoryModel>>>

    //买卖市场订单
    @GET("spot/pre/publish/buySellPreMarketOrder")
    @Headers("Domain-Name:orangex_host")
    fun buySellPreMarketOrder(@Query("orderNo") orderNo: String): Observable<BaseResponse<String>>


    /**
     * Shares its body type, PlanOrderVoAll, with applyPlanOrderByPath, so
     * applyPlanOrderByPath("planmncfd", body) sends the same request. The fixed-route plan apply,
     * applyFixedPlanOrder, instead takes a PlanOrderVo.
     */
    @POST("planmncfd/apply")  //模拟合约计划委托提交
    @Headers("Domain-Name:orangex_host")
    fun applyPlanMnCfdOrder(@Body body: PlanOrderVoAll): Observable<BaseResponse<String>>

    // 模拟合约计划委托列表
    @POST("planmncfd/planList")
    @Headers("Domain-Name:orangex_host")
    fun getPlanMnCfdPlanList(@Body body: PlanOrderAllVo): Observable<BaseResponse<ArrayList<UserStorage>>>

    // 模拟合约计划委托撤销
    @POST("planmncfd/cancel/order")
    @Headers("Domain-Name:orangex_host")
    fun cancelPlanMnCfdOrder(@Body body: CancelOrderVo): Observable<BaseResponse<String>>

    // 模拟合约计划委托一键撤销
    @POST("planmncfd/cancel/oneKeyCancelOrder")
    @Headers("Domain-Name:orangex_host")
    fun cancelAllPlanMnCfdOrders(@Body body: BaseSymbolVO): Observable<BaseResponse<String>>

    // 疯狂合约计划委托提交
    @POST("plancrazycfd/apply")
    @Headers("Domain-Name:orangex_host")
    fun applyPlanCrazyCfdOrder(@Body body: PlanOrderVoAll): Observable<BaseResponse<String>>

    // 疯狂合约计划委托列表
    @POST("plancrazycfd/planList")
    @Headers("Domain-Name:orangex_host")
    fun getPlanCrazyCfdPlanList(@Body body: PlanOrderAllVo): Observable<BaseResponse<ArrayList<UserStorage>>>

    // 疯狂合约计划委托撤销
    @POST("plancrazycfd/cancel/order")
    @Headers("Domain-Name:orangex_host")
    fun cancelPlanCrazyCfdOrder(@Body body: CancelOrderVo): Observable<BaseResponse<String>>

    // 疯狂合约计划委托一键撤销
    @POST("plancrazycfd/cancel/oneKeyCancelOrder")
    @Headers("Domain-Name:orangex_host")
    fun cancelAllPlanCrazyCfdOrders(@Body body: BaseSymbolVO): Observable<BaseResponse<String>>

    // 合约计划委托提交
    @POST("plancfd/apply")
    @Headers("Domain-Name:orangex_host")
    fun applyPlanCfdOrder(@Body body: PlanOrderVoAll): Observable<BaseResponse<String>>

    // 合约计划委托列表
    @POST("plancfd/planList")
    @Headers("Domain-Name:orangex_host")
    fun getPlanCfdPlanList(@Body body: PlanOrderAllVo): Observable<BaseResponse<ArrayList<UserStorage>>>

    // 合约计划委托撤销
    @POST("plancfd/cancel/order")
    @Headers("Domain-Name:orangex_host")
    fun cancelPlanCfdOrder(@Body body: CancelOrderVo): Observable<BaseResponse<String>>

    // 合约计划委托一键撤销
    @POST("plancfd/cancel/oneKeyCancelOrder")
    @Headers("Domain-Name:orangex_host")
    fun cancelAllPlanCfdOrders(@Body body: BaseSymbolVO): Observable<BaseResponse<String>>

    // 跟单合约计划委托提交
    @POST("plancfdfollow/apply")
    @Headers("Domain-Name:orangex_host")
    fun applyPlanCfdFollowOrder(@Body body: PlanOrderVoAll): Observable<BaseResponse<String>>

    // 跟单合约计划委托列表
    @POST("plancfdfollow/planList")
    @Headers("Domain-Name:orangex_host")
    fun getPlanCfdFollowPlanList(@Body body: PlanOrderAllVo): Observable<BaseResponse<ArrayList<UserStorage>>>

    // 跟单合约计划委托撤销
    @POST("plancfdfollow/cancel/order")
    @Headers("Domain-Name:orangex_host")
    fun cancelPlanCfdFollowOrder(@Body body: CancelOrderVo): Observable<BaseResponse<String>>

    // 跟单合约计划委托一键撤销
    @POST("plancfdfollow/cancel/oneKeyCancelOrder")
    @Headers("Domain-Name:orangex_host")
    fun cancelAllPlanCfdFollowOrders(@Body body: BaseSymbolVO): Observable<BaseResponse<String>>


    // 计划委托列表
    @POST("planfix/fixed/plan/order/list")
    @Headers("Domain-Name:orangex_host")
    fun getFixedPlanOrderListplan(@Body body: PlanOrderlistVo): Observable<BaseResponse<ArrayList<UserStorage>>>
    // 挞定接口限价委托列表
    @GET("fixedCont/exchange/myLimitList")
    @Headers("Domain-Name:orangex_host")
    fun getFixedPlanOrderList(@Query("baseSymbol") market: String,
                              @Query("pageNum")    pageNum  : String,
                              @Query("pageSize")  pageSize: String): Observable<BaseResponse<ArrayList<UserStorage>>>
    // 挞定接口最大委托次数
    @POST("fixedCont/exchange/order/number")
    @Headers("Domain-Name:orangex_host")
    fun getFixedOrderCount(@Body body: EmptyJson): Observable<BaseResponse<LimitPlanNum>>
    // ---计划委托类型公用---
    // 计划委托提交
    @POST("planfix/fixed/plan/apply/order")
    @Headers("Domain-Name:orangex_host")
    fun applyFixedPlanOrder(@Body body: PlanOrderVo): Observable<BaseResponse<String>>
    // 计划委托撤销
    @POST("planfix/fixed/cancel/plan/order")
    @Headers("Domain-Name:orangex_host")
    fun cancelFixedPlanOrder(@Body body: CancelOrderVo): Observable<BaseResponse<String>>
    // 计划委托撤销
    @POST("planfix/fixed/cancel/plan/order")
    @Headers("Domain-Name:orangex_host")
    fun cancelFixedPlanOrderNum(@Body body: PlanOrderNum): Observable<BaseResponse<String>>

    /**
     * 1:挞定限价委撤销
     * 2：撤销全部挞定限价委托
     * 3：挞定限价历史委托
     * 4：多空全仓一键平仓
     * 5：查询个人风险
     * 6：查看订单详情列表
     */
    @POST("fixedCont/exchange/apply")
    @Headers("Domain-Name:orangex_host")
    fun applyFixedOrder(@Body body:FixAccountDoorderVo): Observable<BaseResponse<FixedOrderInfo>>
    // 1:挞定限价委撤销
    @POST("fixedCont/exchange/cancel")
    @Headers("Domain-Name:orangex_host")
    fun cancelFixedOrder(@Body body: CancelOrderVo): Observable<BaseResponse<String>>
    // 2：撤销全部挞定限价委托
    @POST("fixedCont/exchange/cancelAllOrder")
    @Headers("Domain-Name:orangex_host")
    fun cancelAllFixedOrders(@Body body: BaseSymbolVO): Observable<BaseResponse<String>>
    // 3：挞定限价委托历史
    @GET("fixedCont/exchange/limitOrderHistory")
    @Headers("Domain-Name:orangex_host")
    fun getFixedLimitOrderHistory(@Query("baseSymbol") market: String,
                                  @Query("cfdLimitPriceOrderStatus") orderStatus: String,
                                  @Query("pageNum") pageNum: String,
                                  @Query("pageSize") pageSize: String): Observable<BaseResponse<ArrayList<UserStorage>>>
    // 3：挞定平仓委托历史
    @GET("fixedCont/exchange/orderHistory")
    @Headers("Domain-Name:orangex_host")
    fun getFixedOrderHistory(@Query("baseSymbol") market: String,
                             @Query("pageNum") pageNum: String,
                             @Query("pageSize") pageSize: String): Observable<BaseResponse<ArrayList<UserStorage>>>

    // 4：多空全仓一键平仓
    @POST("fixedCont/exchange/unwindAllOrder")
    @Headers("Domain-Name:orangex_host")
    fun unwindAllFixedOrders(@Body body: BaseSymbolVO): Observable<BaseResponse<String>>
    // 5：查询个人风险
    @GET("fixedCont/exchange/userCurrency")
    @Headers("Domain-Name:orangex_host")
    @Deprecated("请使用 getCfdBench(path, baseSymbol, symbol)")
    fun getFixedUserRisk(@Query("baseSymbol") baseSymbol: String, @Query("symbol") symbol: String?):Observable<BaseResponse<RiskForCalculator>>

    // 6：查看订单详情列表
    @GET("fixedCont/exchange/myPositions")
    @Headers("Domain-Name:orangex_host")
    fun getFixedPositions(@Query("baseSymbol") market: String, @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String): Observable<BaseResponse<ArrayList<UserStorage>>>

    // 平仓
    @POST("fixedCont/exchange/unwind")
    @Headers("Domain-Name:orangex_host")
    fun unwindFixedOrder(@Body requstBody: UnwindVo):Observable<BaseResponse<FixUnwindRes>>

    // 挞定账户信息
    @GET("fixedCont/exchange/account")
    @Headers("Domain-Name:orangex_host")
    fun getFixedAccount(@Query("baseSymbol") baseSymbol: String, @Query("symbol") symbol: String):Observable<BaseResponse<SocketContractAccount.TickerBean>>


}
