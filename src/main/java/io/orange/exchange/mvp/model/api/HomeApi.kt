/*
 * Declares the Retrofit endpoints for several kinds of data: contract currency lists under several
 * product paths, banners, activity popups and read counts, device activation, version checks, spot
 * trading pairs, and plain lookups by full URL. Each method returns an RxJava Observable that
 * makes the call when subscribed. The three methods that take @Url use the given URL and decode
 * the body straight into their type. Every other method wraps its payload in BaseResponse and
 * sends a Domain-Name header of orangex_host.
 */
package io.orange.exchange.mvp.model.api

import com.jalnedor.common.data.bean.response.HomeActiveInfo
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.response.AppVersion
import io.orange.exchange.mvp.entity.response.DeviceInfo
import io.orange.exchange.mvp.entity.response.HomeData
import io.orange.exchange.mvp.entity.response.MainCoin
import io.orange.exchange.mvp.entity.response.ServiceHost
import io.orange.exchange.mvp.entity.response.StopService
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.ArrayList

interface HomeApi {
    @GET("buc/getTest")
    @Headers("Domain-Name:orangex_host")
    fun getBucTest(): Observable<BaseResponse<String>>

    /**
     * A null userId leaves the userId query parameter out of the URL entirely.
     */
    @GET("contract/cfd/contractCurrency")
    @Headers("Domain-Name:orangex_host")
    fun getContractCurrencyForUser(
        @Query("baseSymbol") baseSymbol: String,
        @Query("userId") userId: String?
    ): Observable<BaseResponse<ArrayList<MainCoin>>>

    @GET("crazycfd/cfd/contractCurrency")
    @Headers("Domain-Name:orangex_host")
    fun getCrazyCfdContractCurrency(
        @Query("baseSymbol") baseSymbol: String,
        @Query("userId") userId: String?
    ): Observable<BaseResponse<ArrayList<MainCoin>>>


    /**
     * path fills the first segment, so the path "crazycfd" requests the same URL as
     * getCrazyCfdContractCurrency. Retrofit URL-encodes it, so a slash inside path does not add a
     * segment.
     */
    @GET("{path}/cfd/contractCurrency")
    @Headers("Domain-Name:orangex_host")
    fun getContractCurrencyByPath(
        @Path("path") path: String,
        @Query("baseSymbol") baseSymbol: String,
        @Query("userId") userId: String?
    ): Observable<BaseResponse<ArrayList<MainCoin>>>

    /**
     * Always uses the mncontract path and sends no userId.
     */
    @GET("mncontract/cfd/contractCurrency")
    @Headers("Domain-Name:orangex_host")
    fun getContractCurrency(@Query("baseSymbol") baseSymbol: String): Observable<BaseResponse<ArrayList<MainCoin>>>

    @GET("cfdfollow/cfd/contractCurrency")
    @Headers("Domain-Name:orangex_host")
    fun getCfdFollowContractCurrency(@Query("baseSymbol") baseSymbol: String): Observable<BaseResponse<ArrayList<MainCoin>>>

    @POST("activity/activity/available/popup")
    @Headers("Domain-Name:orangex_host")
    fun getAvailableActivityPopup() : Observable<BaseResponse<ArrayList<HomeActiveInfo>>>

    /**
     * The path has a different shape from the other currency lists, but the result is the same
     * MainCoin list.
     */
    @GET("fixedCont/exchange/currency")
    @Headers("Domain-Name:orangex_host")
    fun getFixedContractCurrency(@Query("baseSymbol") baseSymbol: String): Observable<BaseResponse<ArrayList<MainCoin>>>

    @GET("activity/activity/activityReadCount")
    @Headers("Domain-Name:orangex_host")
    fun getActivityReadCount(
        @Query("activityId") activityId: String
    ): Observable<BaseResponse<String>>

    @GET("support/banner/all/app/banner")
    @Headers("Domain-Name:orangex_host")
    fun getHomeBanners(): Observable<BaseResponse<HomeData>>

    // Same endpoint as getHomeBanners
    @GET("support/banner/all/app/banner")
    @Headers("Domain-Name:orangex_host")
    fun getHomeData(): Observable<BaseResponse<HomeData>>

    // Activated
    @POST("buc/user/info/active")
    @Headers("Domain-Name:orangex_host")
    fun activeDevice(@Body deviceInfo: DeviceInfo): Observable<BaseResponse<String>>

    @GET("support/versionUpdate/androidUpdate")
    @Headers("Domain-Name:orangex_host")
    fun getAppVersion(
        @Query("versionInfo") versionInfo: String,
        @Query("versionCode") versionCode: String
    ): Observable<BaseResponse<AppVersion>>

    /**
     * The reply is a bare JSON array of hosts, not wrapped in BaseResponse, and no Domain-Name
     * header is sent.
     */
    @GET
    fun getServiceHosts(@Url url: String): Observable<ArrayList<ServiceHost>>

    /**
     * Like getServiceHosts, this takes its full address from the caller and decodes the body
     * directly.
     */
    @GET
    fun getStopService(@Url url: String): Observable<StopService>

    // 获取现货所有币种
    @GET("/spot/order/spot-goods/tradingPairList")
    @Headers("Domain-Name:orangex_host")
    fun getSpotGoodsAllCoin(
        @Query("currencyType") currencyType: String? = null,
    ): Observable<BaseResponse<ArrayList<MainCoin>>>

    /**
     * Sends a POST with no parameters to the given URL and decodes the reply as a single MainCoin.
     */
    @POST
    fun postMainCoin(@Url url: String): Observable<MainCoin>
}
