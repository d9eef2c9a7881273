/*
 * Declares the HTTP endpoints that the app's account, KYC, wallet, messaging, points, invitation,
 * activity and contract-log screens call, as a Retrofit interface whose methods each return an
 * RxJava Observable. Retrofit builds the request from each method's annotations: a fixed relative
 * path, a Domain-Name header set to orangex_host, and arguments sent as a converted JSON body,
 * multipart parts, query values, a path segment or an explicit header. Most responses are decoded
 * into BaseResponse wrapping the payload type. The exceptions are sendVerifyCodeC, which yields a
 * raw String, and getActivityDetail, which yields ActivityDetailResAll directly. With an RxJava
 * call adapter, each Observable is cold, so no request is sent until it is subscribed.
 */
package io.orange.exchange.mvp.model.api

import com.jalnedor.common.data.bean.request.FullFollowSmsCodeRequest
import com.jalnedor.common.data.bean.request.OpenCrazyContractRequest
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.persistence.database.user.UserInfo

import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.assets.ModifyMnAccountModel
import io.orange.exchange.mvp.entity.kyc.SaveKyc1FileModel
import io.orange.exchange.mvp.entity.kyc.SaveKycVideoFileModel
import io.orange.exchange.mvp.entity.request.Addaddreass
import io.orange.exchange.mvp.entity.request.AddaddreassDetail
import io.orange.exchange.mvp.entity.request.BindNewPhoneVo
import io.orange.exchange.mvp.entity.request.BindingAccountReqVO
import io.orange.exchange.mvp.entity.request.BindingGoogleReqVO
import io.orange.exchange.mvp.entity.request.CheckAccountVo
import io.orange.exchange.mvp.entity.request.EmptyJson
import io.orange.exchange.mvp.entity.request.FaceIdVo
import io.orange.exchange.mvp.entity.request.GetGoods
import io.orange.exchange.mvp.entity.request.GetRandomCardVo
import io.orange.exchange.mvp.entity.request.LoginBean
import io.orange.exchange.mvp.entity.request.ModifyPwdVo
import io.orange.exchange.mvp.entity.request.OcrTypeRes
import io.orange.exchange.mvp.entity.request.QueryVo
import io.orange.exchange.mvp.entity.request.QueryVoPoints
import io.orange.exchange.mvp.entity.request.ReadMessageVo
import io.orange.exchange.mvp.entity.request.RebateListVo
import io.orange.exchange.mvp.entity.request.RedEnvelopeVo
import io.orange.exchange.mvp.entity.request.RegistBean
import io.orange.exchange.mvp.entity.request.ResetPwdVo
import io.orange.exchange.mvp.entity.request.SendVerifyCode
import io.orange.exchange.mvp.entity.request.SetTransPwdvo
import io.orange.exchange.mvp.entity.request.TransferVo
import io.orange.exchange.mvp.entity.request.UserRiskLevel
import io.orange.exchange.mvp.entity.request.UserRiskLevelRes
import io.orange.exchange.mvp.entity.request.VerifyCodeRes
import io.orange.exchange.mvp.entity.request.VersionInfo
import io.orange.exchange.mvp.entity.request.WithdrawOpenGoogle
import io.orange.exchange.mvp.entity.request.WithdrawOt
import io.orange.exchange.mvp.entity.request.YishaFaceIdVo
import io.orange.exchange.mvp.entity.request.YishaVerifyVo
import io.orange.exchange.mvp.entity.request.checkCodeReqVO
import io.orange.exchange.mvp.entity.request.closeGoogleReqV
import io.orange.exchange.mvp.entity.response.ActivityDetailResAll
import io.orange.exchange.mvp.entity.response.BenchCurrencyInfoRes
import io.orange.exchange.mvp.entity.response.BumpAllInfo
import io.orange.exchange.mvp.entity.response.BumpAllInfoThirty
import io.orange.exchange.mvp.entity.response.C2cConfig
import io.orange.exchange.mvp.entity.response.CertifySign
import io.orange.exchange.mvp.entity.response.ChargeWIthdrawVO
import io.orange.exchange.mvp.entity.response.CheckPhoneSign
import io.orange.exchange.mvp.entity.response.CoinBuySellRecord
import io.orange.exchange.mvp.entity.response.CoinInfo
import io.orange.exchange.mvp.entity.response.DowithdrawVo
import io.orange.exchange.mvp.entity.response.GifsHisRes
import io.orange.exchange.mvp.entity.response.GoodsInfoRes
import io.orange.exchange.mvp.entity.response.GoogleInfo
import io.orange.exchange.mvp.entity.response.GoogleStatusRes
import io.orange.exchange.mvp.entity.response.IdCardInfo
import io.orange.exchange.mvp.entity.response.ImageCode
import io.orange.exchange.mvp.entity.response.InventInfonew
import io.orange.exchange.mvp.entity.response.InventPoster
import io.orange.exchange.mvp.entity.response.InventRecordvo
import io.orange.exchange.mvp.entity.response.InviteReturnres
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.entity.response.KycAllInfo
import io.orange.exchange.mvp.entity.response.LkRecord
import io.orange.exchange.mvp.entity.response.LoginVo
import io.orange.exchange.mvp.entity.response.LuckMoneyRes
import io.orange.exchange.mvp.entity.response.MessageInfos
import io.orange.exchange.mvp.entity.response.MyCardsInfo
import io.orange.exchange.mvp.entity.response.National
import io.orange.exchange.mvp.entity.response.NationalNew
import io.orange.exchange.mvp.entity.response.OtcTransRecord
import io.orange.exchange.mvp.entity.response.PersonInfo
import io.orange.exchange.mvp.entity.response.PointsRes
import io.orange.exchange.mvp.entity.response.PowerInfo
import io.orange.exchange.mvp.entity.response.PowerRecord
import io.orange.exchange.mvp.entity.response.RandomCardRes
import io.orange.exchange.mvp.entity.response.RealNameInfos
import io.orange.exchange.mvp.entity.response.RebateRecord
import io.orange.exchange.mvp.entity.response.RebateTodayYes
import io.orange.exchange.mvp.entity.response.RechargeWithdrawVo
import io.orange.exchange.mvp.entity.response.RecordLog
import io.orange.exchange.mvp.entity.response.RewardRecord
import io.orange.exchange.mvp.entity.response.ScoreTaskInfo
import io.orange.exchange.mvp.entity.response.SendRedEnvelopeRes
import io.orange.exchange.mvp.entity.response.SingleCoinBpInfo
import io.orange.exchange.mvp.entity.response.TaskSettingInfoAll
import io.orange.exchange.mvp.entity.response.TeacherFollowOrder
import io.orange.exchange.mvp.entity.response.TransRecord
import io.orange.exchange.mvp.entity.response.UncollectedScoreRes
import io.orange.exchange.mvp.entity.response.UserAllAsset
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.entity.response.UserMemberInfo
import io.orange.exchange.mvp.entity.response.VipConfigs
import io.orange.exchange.mvp.entity.response.WillExpireScore
import io.orange.exchange.mvp.entity.response.WithdrawDetail
import io.orange.exchange.mvp.entity.response.WithdrawFaceCheck
import io.orange.exchange.mvp.entity.response.WithdrawInfo
import io.orange.exchange.mvp.entity.response.WithdrawInfoNew
import io.orange.exchange.mvp.entity.response.YishaSignInfoReqRes
import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime, and relative paths resolve against the base URL.
 * Several pairs of methods hit the same URL but decode the reply into different types.
 * getFaceIdForWithdraw decodes into IdCardInfo while getFaceIdSignForWithdraw decodes into
 * CertifySign, getInviteInfo and getInviteReturn share one URL, and getContractTransferLog and
 * getCfdTransferLog share another. Changing one path can therefore leave its twin out of step.
 * getRiseLevelByPath marks its path as encoded, so slashes pass through unescaped; "mncontract"
 * gives the same URL as getUserRiseLevel. setGesturePwd and updateCeritifycationInfo use Kotlin
 * defaults that callers fill in before Retrofit sees the arguments. Retrofit leaves out a null
 * multipart part.
 */
interface MineApi {
    /**
     * get user信息
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getUserNickName")
    fun getUserNickName(): Observable<BaseResponse<PersonInfo>>


    /**
     * modify user信息
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/modifyInfo")
    @Multipart
    fun modifyInfo(@Part("nickName") nickName: RequestBody, @Part("resume") resume: RequestBody, @Part file:MultipartBody.Part?): Observable<BaseResponse<String>>


    /**
     * modify user登录密码
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/modifyPassword")
    fun modifyPassword(@Body checkAccountVo: ModifyPwdVo): Observable<BaseResponse<String>>

    /**
     * 修改账号
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/modifyAccount")
    fun modifyAccount(@Body bindNewPhoneVo: BindNewPhoneVo): Observable<BaseResponse<String>>

    /**
     * get faceid
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getFaceId")
    fun getFaceId(@Body checkAccountVo: FaceIdVo): Observable<BaseResponse<CertifySign>>

    /**
     * get 交易对所有资产
     */
    @Headers("Domain-Name:orangex_host")
    @POST("bihuex/user/getAllAssets")
    fun getAllAssets(): Observable<BaseResponse<UserAllAsset>>

    /**
     * get user kyc实名认证信息
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getUserKycInfo")
    fun getKycStatus(): Observable<BaseResponse<KYCRealNameStatus>>

    /**
     * 获取短信验证码
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("bihuex/user/sendVerifyCodeC")
    fun sendVerifyCodeC(
        @Part("account") account: RequestBody?,
        @Part("voice") voice: RequestBody,
        @Part("imgCode") imgCode: RequestBody,
        @Part("imgId") imgId: RequestBody,
        @Part("isNew")isNew:RequestBody,
        @Part("areaCode") mobile: RequestBody,
        @Part("ticket") ticket: RequestBody,
        @Part("userIp") userIp: RequestBody,
        @Part("randstr") randstr: RequestBody,
        @Part("sendType") sendType: RequestBody,
    ): Observable<String>

    /**
     * 绑定手机号
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("bihuex/user/bandDindMobile")
    fun bindDindMobile(
        @Part("mobile") mobile: RequestBody,
        @Part("emailCode") emailCode: RequestBody,
        @Part("mobileCode") mobileCode: RequestBody,
        @Part("areaCode") mobileArea: RequestBody,
    ): Observable<BaseResponse<String>>

    /**
     * get kyc Level Info
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getKycLevelInfo")
    fun getKycLevelInfo(@Body checkAccountVo: CheckAccountVo): Observable<BaseResponse<KycAllInfo>>

    /**
     * submit kyc level one info
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/submitKycLevelOneInfoV2")
    fun submitKycLevelOneInfoV2(@Body req: SaveKyc1FileModel):Observable<BaseResponse<String>>


    /**
     * submit kyc level two info
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/submitKycLevelTwoInfoV2")
    fun submitKycLevelTwoInfoV2(@Body req:SaveKycVideoFileModel):Observable<BaseResponse<String>>

    /**
     * get kyc Level3 info
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getKycThreeInfo")
    fun getKycThreeInfo(@Body checkAccountVo: CheckAccountVo): Observable<BaseResponse<IdCardInfo>>


    /**
     * 提币获取人脸
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getFaceIdForWithDraw")
    fun getFaceIdForWithdraw(@Body checkAccountVo: WithdrawOt): Observable<BaseResponse<IdCardInfo>>

    /**
     * 提币获取人脸签名
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getFaceIdForWithDraw")
    fun getFaceIdSignForWithdraw(@Body withdrawOt: WithdrawOt): Observable<BaseResponse<CertifySign>>

    /**
     * 绑定google
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/bindingGoogle")
    fun bindGoogle(@Body checkAccountVo: BindingGoogleReqVO): Observable<BaseResponse<String>>

    /**
     * 开关google验证
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/updateGoogleIsOpen")
    fun updateGoogleIsOpen(@Body request: WithdrawOpenGoogle): Observable<BaseResponse<String>>

    /**
     * 绑定账户
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/bindingAccount")
    fun bindAccount(@Body bindAccountVo: BindingAccountReqVO): Observable<BaseResponse<String>>

    /**
     * 校验验证码
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/checkCode")
    fun checkCode(@Body request: checkCodeReqVO): Observable<BaseResponse<VerifyCodeRes>>

    /**
     * logout
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/logout")
    fun logout(@Body checkAccountVo: CheckAccountVo): Observable<BaseResponse<String>>

    /**
     * 获取所有国家信息
     */
    @GET("buc/user/info/getAllNational")
    @Headers("Domain-Name:orangex_host", "NOT_SIGN:true")
    fun searchNational(@Query("keyWord") keyWord: String): Observable<BaseResponse<List<NationalNew>>>


    /**
     * 获取checkAccount
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/checkAccount")
    fun checkAccount(@Body checkAccountVo: CheckAccountVo): Observable<BaseResponse<CheckPhoneSign>>

    /**
     * 获取imageCode
     */
    @Headers("Domain-Name:orangex_host")
    @GET("buc/imageCode/getImage?platform=backendapi")
    fun getImageCode(): Observable<BaseResponse<ImageCode>>

    /**
     * 获取getInviteInfo
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getInviteInfo")
    fun getInviteInfo(@Body checkAccountVo: CheckAccountVo): Observable<BaseResponse<InventInfonew>>

    /**
     * 获取国家列表
     */
    @Headers("Domain-Name:orangex_host")
    @POST("bihuex/user/getAllNational")
    fun getAllNational(): Observable<BaseResponse<National>>

    /**
     * 充值列表
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("bihuex/user/getCurrencyInfoList")
    fun getRechargeWithdrawCurrencies(
        @Part("symbol") symbol: RequestBody
    ): Observable<BaseResponse<ArrayList<RechargeWithdrawVo>>>

    /**
     * 获取提币token
     */
    @Headers("Domain-Name:orangex_host")
    @Multipart
    @POST("bihuex/user/goWithdrawToken")
    fun getWithdrawToken(
        @Part("currencyId") currencyId: RequestBody?
    ): Observable<BaseResponse<WithdrawInfo>>



    /**
     * 提现
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/rechargeWithdraw/withdraw")
    fun withdraw(@Body dowithdrawVo: DowithdrawVo): Observable<BaseResponse<String>>

    /**
     * 获取提现信息
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getWithdrawInfo")
    fun getWithdrawInfo(): Observable<BaseResponse<WithdrawInfoNew>>

    /**
     * 创建google验证码
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/createGoogleCode")
    fun createGoogleCode(@Body version: VersionInfo): Observable<BaseResponse<GoogleInfo>>


    /**
     * modify face
     */
    @Headers("Domain-Name:orangex_host")
    @POST("bihuex/user/updateExamine")
    @Multipart
    fun updateExamine(
        @Part("name") name: RequestBody,
        @Part("idNo") certificates: RequestBody,
        @Part baseFile: MultipartBody.Part?,
        @Part faceFile: MultipartBody.Part?
    ): Observable<BaseResponse<String>>

    /**
     * get 用户身份信息
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getUserIdInfo")
    fun getUserIdInfo(): Observable<BaseResponse<RealNameInfos>>


    /**
     * get 加密身份信息
     */
    @Headers("Domain-Name:orangex_host")
    @GET("buc/user/info/getEncryptIdInfo")
    fun getEncryptIdInfo(): Observable<BaseResponse<RealNameInfos>>

    /**
     * 获取google重置状态
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/get/reset/google/code/status")
    fun getGoogleResetStatus(@Body version: VersionInfo): Observable<BaseResponse<GoogleStatusRes>>

    /**
     * 重置google验证
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/reset/google/code")
    @Multipart
    fun resetGoogleCode(
        @Part("googleCode") googleCode: RequestBody,
        @Part("googleSecret") googleSecret: RequestBody,
        @Part("type") type: RequestBody,
        @Part("verifyCode") email: RequestBody,
        @Part file: MultipartBody.Part?
    ): Observable<BaseResponse<String>>

    /**
     * Sends a POST with no body to getUserInfo and decodes the reply into the same UserInfo type
     * that getUserBasicInfo returns from a different path. The object's contents can therefore
     * differ with the endpoint even though the type does not. Only the Domain-Name header is
     * declared here. getUserBasicInfoByToken is the variant that sets Authorization explicitly
     * alongside the static header.
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getUserInfo")
    fun getUserInfo(): Observable<BaseResponse<UserInfo>>

    /**
     * get 用户基本信息
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getUserBasicInfo")
    fun getUserBasicInfo(): Observable<BaseResponse<UserInfo>>

    /**
     * get 用户基本信息，使用指定的Authorization
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getUserBasicInfo")
    fun getUserBasicInfoByToken(@Header("Authorization") authorization: String): Observable<BaseResponse<UserInfo>>


    /**
     *修改支付密码
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/modifyPayPassword")
    fun modifyPayPassword(@Body setTransPwdvo: SetTransPwdvo):Observable<BaseResponse<String>>

    /**
     * 币种
     */
    @Headers("Domain-Name:orangex_host")
    @GET("buc/user/rechargeWithdraw/currencyInfo?symbol=USDT")
    fun getCurrencyInfoList(): Observable<BaseResponse<ArrayList<CoinInfo>>>

    /**
     * 提现
     */
    @Headers("Domain-Name:orangex_host")
    @GET("buc/user/rechargeWithdraw/getWithdrawInfo")
    fun getWithdrawInfoBySymbol(@Query("symbol")symbol:String): Observable<BaseResponse<String>>

    /**
     * kyc level 3
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/submitKycLevelThreeInfo")
    @Multipart
    fun submitKycLevelThreeInfo(@Part part: MultipartBody.Part?): Observable<BaseResponse<String>>

    /**
     * Requests the user's authority record with a body-less POST and decodes it into BaseResponse
     * of UserAuthority. It takes no arguments, so the request carries only the Domain-Name header
     * and the relative path.
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getUserAuthority")
    fun getUserAuthority(): Observable<BaseResponse<UserAuthority>>



    /**
     * 获取充值地址
     */
    @Headers("Domain-Name:orangex_host")
    @GET("buc/user/rechargeWithdraw/getRechargeAddress")
    fun getRechargeAddress(@Query("chainName") chainName: String
    ): Observable<BaseResponse<String>>

    /**
     * 充币记录
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/rechargeWithdraw/getCurrencyRecords")
    fun getCurrencyRecords(@Body moneyVo: ChargeWIthdrawVO): Observable<BaseResponse<List<RecordLog>>>


    /**
     * 登录
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/login")
    fun login(@Body loginBean: LoginBean): Observable<BaseResponse<LoginVo>>

    /**
     * 注册
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/register")
    fun register(@Body loginBean: RegistBean): Observable<BaseResponse<String>>

    /**
     * Kept callable but marked deprecated, so Kotlin callers get a compile-time warning carrying
     * the attached message, while the request itself is built as normal. It posts a CheckAccountVo
     * and decodes the reply into CertifySign, the same payload type returned by getFaceId and
     * getFaceIdSignForWithdraw.
     */
    @Deprecated(message = "调用前需实现腾讯人脸识别相关需求")
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getSignInfo")
    fun getSignInfo(@Body checkAccountVo: CheckAccountVo): Observable<BaseResponse<CertifySign>>

    /**
     * get users标签,是否开通提现人脸识别
     */
    @Headers("Domain-Name:orangex_host")
    @POST("buc/user/info/getUserTag")
    fun getUserTag(): Observable<BaseResponse<WithdrawFaceCheck>>

    /**
     * 获取kyc上传地址
     */
    @GET("buc/user/info/authKyc2S3Url")
    @Headers("Domain-Name:orangex_host", "NOT_SIGN:true")
    fun getKyc2S3Url(
        @Header("Authorization") authorization: String,
        @Query("fileName") fileName: String,
        @Query("fileType") fileType: String
    ): Observable<BaseResponse<String>>



    /**
     * get MessageList
     */
    @GET("message/message/station/letter/list")
    @Headers("Domain-Name:orangex_host")
    fun getMessageList(
        @Query("pageNumber") pageNumber: String,
        @Query("pageSize") pageSize:String
    ): Observable<BaseResponse<ArrayList<MessageInfos>>>


    /**
     * 获取未读信息条数
     */
    @GET("message/message/station/letter/number")
    @Headers("Domain-Name:orangex_host")
    fun getUnreadMessageCount(): Observable<BaseResponse<Int>>


    /**
     * read 信息
     */
    @POST("message/message/station/letter/read")
    @Headers("Domain-Name:orangex_host")
    fun markMessageRead(@Body readMessageVo: ReadMessageVo): Observable<BaseResponse<String>>


    /**
     * send 验证码
     */
    @POST("buc/verifyCode/sendVerifyCode")
    @Headers("Domain-Name:orangex_host")
    fun sendVerifyCode(@Body sendVerifyCode: SendVerifyCode): Observable<BaseResponse<String>>

    /**
     * 忘记密码
     */
    @POST("buc/user/info/forgetPassword")
    @Headers("Domain-Name:orangex_host")
    fun forgetPassword(@Body resetPwdVo: ResetPwdVo): Observable<BaseResponse<String>>

    /**
     * get 系统参数
     */
    @GET("support/system/findByType")
    @Headers("Domain-Name:orangex_host")
    fun getSystemConfig(@Query("type") type: String): Observable<BaseResponse<C2cConfig>>

    /**
     * get 转账列表
     */
    @GET("pubotc/otc/transferLog")
    @Headers("Domain-Name:orangex_host")
    fun getOtcTransferLog(
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<OtcTransRecord>>>

    /**
     * otc 账户划转
     */
    @Multipart
    @POST("otc/account/transfer")
    @Headers("Domain-Name:orangex_host")
    fun otcTransfer(
        @Part("amount") amount: RequestBody,
        @Part("transferWay") transferWay: RequestBody
    ): Observable<BaseResponse<String>>

    /**
     * 账户划转
     */
    @POST("buc/user/transfer")
    @Headers("Domain-Name:orangex_host")
    fun transfer(@Body transferVo: TransferVo): Observable<BaseResponse<String>>


    /**
     * 修改gesture password
     */
    @Multipart
    @POST("bihuex/user/updateGesture")
    @Headers("Domain-Name:orangex_host")
    fun setGesturePwd(
        @Part("type") type: RequestBody,
        @Part("password") password: RequestBody? = null
    ): Observable<BaseResponse<String>>


    /**
     * 获取assetsInfo
     */
    @GET("buc/user/info/getUserAccountInfoBySymbol")
    @Headers("Domain-Name:orangex_host")
    fun getAccountInfoBySymbol(@Query("symbol") symbol: String): Observable<BaseResponse<AssetsInfo>>

    /**
     * 获取理财assetsInfo
     */
    @GET("buc/user/info/getUserMnAccountInfoBySymbol")
    @Headers("Domain-Name:orangex_host")
    fun getMnAccountInfoBySymbol(@Query("symbol") symbol: String): Observable<BaseResponse<AssetsInfo>>

    /**
     * 添加理财账户
     */
    @POST("buc/user/info/addMnAccount")
    @Headers("Domain-Name:orangex_host")
    fun addMnAccount(@Body request: ModifyMnAccountModel): Observable<BaseResponse<String>>

    /**
     * get 邀请明细概要
     */
    @GET("buc/user/info/rebate/today/and/yesterday")
    @Headers("Domain-Name:orangex_host")
    fun getRebateTodayAndYesterday(): Observable<BaseResponse<RebateTodayYes>>

    /**
     * get 币币累计用户返佣列表
     */
    @GET("buc/user/info/getRebateList")
    @Headers("Domain-Name:orangex_host")
    fun getRebateList(): Observable<BaseResponse<ArrayList<RebateRecord>>>


    /**
     * 挖矿汇总
     */
    @GET("mining/mining/total")
    @Headers("Domain-Name:orangex_host")
    fun getMiningAccountInfo(): Observable<BaseResponse<PowerInfo>>

    /**
     * 挖矿记录
     */
    @GET("mining/mining/listMiningLog")
    @Headers("Domain-Name:orangex_host")
    fun getMiningLogList(
        @Query("pageNum") page: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<PowerRecord>>>


    /**
     * 获取任务列表
     */
    @GET("score/score/queryScoreTaskList")
    @Headers("Domain-Name:orangex_host")
    fun getScoreTaskList(): Observable<BaseResponse<ArrayList<ScoreTaskInfo>>>

    /**
     * 获取任务table配置列表
     */
    @GET("score/score/qrySignInTaskInfo")
    @Headers("Domain-Name:orangex_host")
    fun getSignTaskInfo(): Observable<BaseResponse<TaskSettingInfoAll>>

    /**
     * 签到
     */
    @GET("score/task/score/signIn")
    @Headers("Domain-Name:orangex_host")
    fun signIn(): Observable<BaseResponse<String>>


    /**
     * 领取未领取积分
     */
    @POST("score/score/uncollectedScore")
    @Headers("Domain-Name:orangex_host")
    fun getUncollectedScore(@Body request: EmptyJson): Observable<BaseResponse<String>>

    /**
     * 获取未领取积分列表
     */
    @POST("score/score/qryUncollectedScoreList")
    @Headers("Domain-Name:orangex_host")
    fun getUncollectedScoreList(@Body request: QueryVo): Observable<BaseResponse<ArrayList<UncollectedScoreRes>>>

    /**
     * 获取奖品列表
     */
    @GET("score/score/goodList")
    @Headers("Domain-Name:orangex_host")
    fun getGoodsList(): Observable<BaseResponse<ArrayList<GoodsInfoRes>>>


    /**
     * 兑换奖品
     */
    @POST("score/score/exchange")
    @Headers("Domain-Name:orangex_host")
    fun exchangeScore(@Body request:GetGoods): Observable<BaseResponse<String>>

    /**
     * 获取奖品记录
     */
    @POST("score/score/orderList")
    @Headers("Domain-Name:orangex_host")
    fun getOrderList(@Body request:QueryVo): Observable<BaseResponse<ArrayList<GifsHisRes>>>

    /**
     * 填写收货地址
     */
    @POST("score/score/fillInAddress")
    @Headers("Domain-Name:orangex_host")
    fun fillInAddress(@Body request: Addaddreass): Observable<BaseResponse<String>>

    /**
     * 获取收货信息
     */
    @Multipart
    @POST("score/score/recipientInfo")
    @Headers("Domain-Name:orangex_host")
    fun getRecipientInfo(@Part("id") id: RequestBody): Observable<BaseResponse<AddaddreassDetail>>

    /**
     * 获取积分历史记录
     */
    @POST("score/score/log")
    @Headers("Domain-Name:orangex_host")
    fun getPointsLog(@Body request: QueryVoPoints): Observable<BaseResponse<ArrayList<PointsRes>>>


    // 获取邀请返佣
    @POST("buc/user/info/getInviteInfo")
    @Headers("Domain-Name:orangex_host")
    fun getInviteReturn(@Body request:CheckAccountVo): Observable<BaseResponse<InviteReturnres>>

    // 获取邀请列表
    @POST("buc/user/info/getInviteList")
    @Headers("Domain-Name:orangex_host")
    fun getInviteList(@Body request: RebateListVo): Observable<BaseResponse<ArrayList<InventRecordvo>>>

    // 获取邀请海报
    @GET("support/poster/getPosters")
    @Headers("Domain-Name:orangex_host")
    fun getPosters(@Query("posterType") posterType: String,@Query("cardSettingId") cardSettingId: String): Observable<BaseResponse<InventPoster>>

    // 获取邀请海报
    @GET("support/poster/getPosters")
    @Headers("Domain-Name:orangex_host")
    fun getPosterByType(@Query("posterType") posterType: String): Observable<BaseResponse<InventPoster>>

    /**
     * 获取提现详情
     */
    @GET("buc/user/rechargeWithdraw/getWithdrawDetail")
    @Headers("Domain-Name:orangex_host")
    fun getWithdrawDetail(@Query("recodeId") recodeId:String): Observable<BaseResponse<WithdrawDetail>>


    // Bump Alert详情
    @GET("consult/blast/infoList")
    @Headers("Domain-Name:orangex_host")
    fun getBlastInfoList(@Query("symbol")coin_pair:String): Observable<BaseResponse<BumpAllInfoThirty>>

    // Bump Alert币种
    @GET("consult/blast/coins")
    @Headers("Domain-Name:orangex_host")
    fun getBlastCoins(): Observable<BaseResponse<List<String>>>

    // Bump Alert单币种详情
    @GET("consult/blast/infoDetailList")
    @Headers("Domain-Name:orangex_host")
    fun getSingleCoinBpInfo(@Query("symbol") symbol: String): Observable<BaseResponse<SingleCoinBpInfo>>

    // 获取即将过期积分
    @GET("score/score/qryWillExpireScore")
    @Headers("Domain-Name:orangex_host")
    fun getWillExpireScore(): Observable<BaseResponse<WillExpireScore>>

    // Bump Alert全部信息
    @GET("consult/blast/allInfoList")
    @Headers("Domain-Name:orangex_host")
    fun getAllBlastInfo(@Query("timeType") timeType: String): Observable<BaseResponse<BumpAllInfo>>

    // 获取VIP列表
    @GET("score/score/queryVipList")
    @Headers("Domain-Name:orangex_host")
    fun queryVipList(): Observable<BaseResponse<ArrayList<VipConfigs>>>

    // 获取会员信息
    @GET("score/score/memberInfo")
    @Headers("Domain-Name:orangex_host")
    fun getMemberInfo(): Observable<BaseResponse<UserMemberInfo>>

    // 获取对标币种信息
    @POST("support/currency/getBenchMarkingCurrencyInfo")
    @Headers("Domain-Name:orangex_host")
    fun getBenchMarkingCurrencies(@Body request:CheckAccountVo): Observable<BaseResponse<List<BenchCurrencyInfoRes>>>

    // 获取对标币种信息
    @GET("support/benchmark/currencyInfo")
    @Headers("Domain-Name:orangex_host")
    fun getBenchmarkCurrencyInfo(): Observable<BaseResponse<List<BenchCurrencyInfoRes>>>

    // 获取人脸验证渠道
    @POST("buc/user/faceVerify/getFaceVerifyChannel")
    @Headers("Domain-Name:orangex_host")
    fun getFaceVerifyChannel(@Body request:YishaVerifyVo): Observable<BaseResponse<OcrTypeRes>>


    // 获取叶沙ocr
    @POST("buc/user/info/getYishaSignInfo")
    @Headers("Domain-Name:orangex_host")
    fun getYishaSignInfo(@Body request:YishaFaceIdVo): Observable<BaseResponse<YishaSignInfoReqRes>>

    // 叶沙人脸验证
    @POST("buc/user/info/yishaFaceVerfyInfo")
    @Headers("Domain-Name:orangex_host")
    fun verifyYishaFace(@Body request: YishaVerifyVo): Observable<BaseResponse<String>>


    /**
     * 用户风险等级
     */
    @POST("{path}/riserate/userRiseLevel")
    @Headers("Domain-Name:orangex_host")
    fun getRiseLevelByPath(
        @Path(value = "path", encoded = true) path: String,
        @Body request: UserRiskLevel
    ): Observable<BaseResponse<UserRiskLevelRes>>


    /**
     * 用户风险等级
     */
    @POST("mncontract/riserate/userRiseLevel")
    @Headers("Domain-Name:orangex_host")
    fun getUserRiseLevel(@Body request: UserRiskLevel): Observable<BaseResponse<UserRiskLevelRes>>

    /**
     * 用户风险等级
     */
    @POST("contract/riserate/userRiseLevel")
    @Headers("Domain-Name:orangex_host")
    fun getContractRiseLevel(@Body request: UserRiskLevel): Observable<BaseResponse<UserRiskLevelRes>>

    /**
     * 关闭google认证
     */
    @POST("buc/user/info/closeGoogleAuth")
    @Headers("Domain-Name:orangex_host")
    fun closeGoogleAuth(@Body closeGoogle: closeGoogleReqV): Observable<BaseResponse<String>>

    /**
     * 历史红包
     */
    @Headers("Domain-Name:orangex_host")
    @GET("function/qryHistoryRedEnvelope")
    fun getHistoryRedEnvelope(
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<LkRecord>>

    /**
     * 红包详情
     */
    @Headers("Domain-Name:orangex_host")
    @GET("function/redEnvelopeDetail")
    fun getRedEnvelopeDetail(@Query("currency") currency: String): Observable<BaseResponse<LuckMoneyRes>>

    /**
     * 发红包
     */
    @Headers("Domain-Name:orangex_host")
    @POST("function/sendRedEnvelope")
    fun sendRedEnvelope(@Body request: RedEnvelopeVo): Observable<BaseResponse<SendRedEnvelopeRes>>

    /**
     * 获取积分
     */
    @GET("score/score/getScore")
    @Headers("Domain-Name:orangex_host")
    fun getScore(@Query("id") id:String): Observable<BaseResponse<String>>

    /**
     * 查询是否存在crazy的账户
     */
    @GET("crazycfd/hasAccount")
    @Headers("Domain-Name:orangex_host")
    fun hasCrazyAccount(@Query("baseSymbol") id: String): Observable<BaseResponse<Boolean>>

    /**
     * 提交kyc二级信息
     */
    @POST("buc/user/info/submitKycLevelTwoInfo")
    @Headers("Domain-Name:orangex_host")
    @Multipart
    fun updateCeritifycationInfo(
        @Part("name") name: RequestBody,
        @Part("idNo") idNo: RequestBody,
        @Part("system") system: RequestBody = "ANDROID".toRequestBody(null),
        @Part("packageName") packageId: RequestBody = "com.mix.app".toRequestBody(null)
    ): Observable<BaseResponse<String>>

    /**
     * 合约转账记录
     */
    @Headers("Domain-Name:orangex_host")
    @GET("contract/cfd/transferLog")
    fun getContractTransferLog(
        @Query("pageNum") page: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<TransRecord>>>

    /**
     * mncontract转账记录
     */
    @Headers("Domain-Name:orangex_host")
    @GET("mncontract/cfd/transferLog")
    fun getMarginTransferLog(
        @Query("pageNum") page: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<TransRecord>>>

    /**
     * 合约转账记录
     */
    @Headers("Domain-Name:orangex_host")
    @GET("contract/cfd/transferLog")
    fun getCfdTransferLog(
        @Query("pageNum") page: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<CoinBuySellRecord>>>

    /**
     * crazy合约转账记录
     */
    @Headers("Domain-Name:orangex_host")
    @GET("crazycfd/cfd/transferLog")
    fun getCrazyCfdTransferLog(
        @Query("pageNum") page: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<TransRecord>>>

    /**
     * 现货转账记录
     */
    @Headers("Domain-Name:orangex_host")
    @GET("spot/account/transferLog")
    fun getSpotTransferLog(
        @Query("pageNum") page: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<TransRecord>>>

    /**
     * 跟单钱包转账记录
     */
    @Headers("Domain-Name:orangex_host")
    @GET("cfdfollow/account/transferLog")
    fun getFollowTransferLog(
        @Query("pageNum") page: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<ArrayList<TransRecord>>>

    /**
     * 用户风险等级
     */
    @POST("cfdfollow/riskrate/userRiseLevel")
    @Headers("Domain-Name:orangex_host")
    fun getCfdRiseLevel(@Body request: UserRiskLevel): Observable<BaseResponse<UserRiskLevelRes>>

    /**
     * 用户风险等级
     */
    @POST("crazycfd/riserate/userRiseLevel")
    @Headers("Domain-Name:orangex_host")
    fun getCrazyRiseLevel(@Body request: UserRiskLevel): Observable<BaseResponse<UserRiskLevelRes>>

    //获得交易员当前持仓订单
    @GET("fixedCont/follow/student/positions/order")
    @Headers("Domain-Name:orangex_host")
    fun getFollowOrderList(
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String,
        @Query("teacherOrderNo") teacherOrderNo: String
    ): Observable<BaseResponse<ArrayList<TeacherFollowOrder>>>

    //获得交易员历史订单
    @GET("fixedCont/follow/student/unwind/order")
    @Headers("Domain-Name:orangex_host")
    fun getUnwindOrderList(
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String,
        @Query("teacherOrderNo") teacherOrderNo: String
    ): Observable<BaseResponse<ArrayList<TeacherFollowOrder>>>

    /**
     * 固定跟单转账记录
     */
    @GET("fixedCont/follow/transferLog")
    @Headers("Domain-Name:orangex_host")
    fun getFixedFollowTransferLog(@Query("pageNum") page: String,
                                  @Query("pageSize") pageSize: String): Observable<BaseResponse<ArrayList<TransRecord>>>

    // 发送verification code
    @GET("fixedCont/follow/follow/message")
    @Headers("Domain-Name:orangex_host")
    fun sendFollowMessage(
        @Query("imageCode") imageCode: String,
        @Query("imageId") imageId: String,
        @Query("teacherId") teacherId: String
    ): Observable<BaseResponse<String>>

    // 跟单发送verification code
    @POST("cfdfollow/follow/follow/message")
    @Headers("Domain-Name:orangex_host")
    fun sendFullFollowMessage(@Body request: FullFollowSmsCodeRequest): Observable<BaseResponse<String>>

    // 获取风险情况
    @GET("fixedCont/exchange/riskRateList")
    @Headers("Domain-Name:orangex_host")
    fun getRiskRateList(@Query("baseSymbol")baseSymbol:String,@Query("symbol") symbol: String): Observable<BaseResponse<UserRiskLevelRes>>

    /**
     * activity
     */
    @GET("activity/activity/activityDetail")
    @Headers("Domain-Name:orangex_host")
    fun getActivityDetail(): Observable<ActivityDetailResAll>

    /**
     * 提取奖励
     */
    @GET("activity/activity/getReward")
    @Headers("Domain-Name:orangex_host")
    fun getActivityReward(@Query("period") period: String): Observable<BaseResponse<String>>

    /**
     * 卡片记录
     */
    @GET("activity/activity/myCards")
    @Headers("Domain-Name:orangex_host")
    fun getMyCards(@Query("period") period: String): Observable<BaseResponse<MyCardsInfo>>

    /**
     * 卡片合成
     */
    @GET("activity/activity/cardSynthetic")
    @Headers("Domain-Name:orangex_host")
    fun getCardSynthetic(@Query("period") period: String): Observable<BaseResponse<String>>

    /**
     * 抽卡
     */
    @POST("activity/activity/drawCard")
    @Headers("Domain-Name:orangex_host")
    fun drawCard(@Body request: GetRandomCardVo): Observable<BaseResponse<RandomCardRes>>

    /**
     * 奖励记录
     */
    @GET("activity/activity/rewardList")
    @Headers("Domain-Name:orangex_host")
    fun getRewardList(
        @Query("pageNumber") page: String,
        @Query("pageSize") pageSize: String
    ): Observable<BaseResponse<List<RewardRecord>>>

    /**
     * 开通crazy合约账户
     */
    @POST("crazycfd/createAccount")
    @Headers("Domain-Name:orangex_host")
    fun createCrazyAccount(
        @Body request: OpenCrazyContractRequest
    ): Observable<BaseResponse<String>>
}
