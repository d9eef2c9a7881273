/*
 * Declares, as Retrofit endpoint methods, the HTTP calls behind copy trading and account bills.
 * Paths under fixedCont/follow serve contract following and paths under cfdfollow serve leveraged
 * following, while followOrder and cfd/follow paths and several accountLog paths cover trader
 * queries and per-account bill lists. Every method returns an RxJava Observable of BaseResponse
 * wrapping its payload, so callers subscribe and unwrap the result themselves. GET methods carry
 * inputs as query strings, @Body methods hand a request object to the Retrofit instance's
 * converter, and the two @Multipart methods send each RequestBody as a named form part. The
 * interface holds no state and imposes no call order of its own.
 */
package io.orange.exchange.mvp.model.api

import com.jalnedor.common.data.bean.request.FollowTraderRequest
import com.jalnedor.common.data.bean.request.FullFollowTransferSubAccountRequest
import com.jalnedor.common.data.bean.request.RemoveStudentRequest
import com.jalnedor.common.data.bean.request.UnfollowTraderRequest
import com.jalnedor.common.data.bean.response.FollowOrderHistoryOrderInfo
import com.jalnedor.common.data.bean.response.FollowerCurrentFollowOrderInfo
import com.jalnedor.common.data.bean.response.FullFollowTotalAccountAssetInfo
import com.jalnedor.common.data.bean.response.FullFollowTradeAndSubAccountAssetInfo
import com.jalnedor.common.data.bean.response.MyFollowerInfo
import com.jalnedor.common.data.bean.response.RecommendInfo
import com.jalnedor.common.data.bean.response.StudentOrderInfo
import com.jalnedor.common.data.bean.response.TraderInfo
import com.jalnedor.common.data.bean.response.TraderOrderInfo
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.request.AccountDetailDto
import io.orange.exchange.mvp.entity.request.AccountInfoDto
import io.orange.exchange.mvp.entity.request.AllTeacherDto
import io.orange.exchange.mvp.entity.request.BaseSymbolVO
import io.orange.exchange.mvp.entity.request.FollowAmoutVo
import io.orange.exchange.mvp.entity.request.FollowOrderDto
import io.orange.exchange.mvp.entity.request.FollowRecordDto
import io.orange.exchange.mvp.entity.request.FollowRegisterDto
import io.orange.exchange.mvp.entity.request.LoginTokenDto
import io.orange.exchange.mvp.entity.request.MaxAndMinDto
import io.orange.exchange.mvp.entity.request.SeachTeacherVo
import io.orange.exchange.mvp.entity.request.TeacherSearch
import io.orange.exchange.mvp.entity.request.UnwindFollowDto
import io.orange.exchange.mvp.entity.response.AccountInfo
import io.orange.exchange.mvp.entity.response.CurrentFollowers
import io.orange.exchange.mvp.entity.response.CurrentFollowersTeacher
import io.orange.exchange.mvp.entity.response.FollowBill
import io.orange.exchange.mvp.entity.response.FollowNoticesNew
import io.orange.exchange.mvp.entity.response.FollowRecord
import io.orange.exchange.mvp.entity.response.FollowRecordNew
import io.orange.exchange.mvp.entity.response.FollowRegister
import io.orange.exchange.mvp.entity.response.FollowShareVo
import io.orange.exchange.mvp.entity.response.InventFollowDetail
import io.orange.exchange.mvp.entity.response.LoginToken
import io.orange.exchange.mvp.entity.response.MaxAndMinLimit
import io.orange.exchange.mvp.entity.response.MyContractAccountRespVO
import io.orange.exchange.mvp.entity.response.OtcBillVo
import io.orange.exchange.mvp.entity.response.PositionDetailRespVO
import io.orange.exchange.mvp.entity.response.Teacher
import io.orange.exchange.mvp.entity.response.TeacherApplyInfo
import io.orange.exchange.mvp.entity.response.TeacherFollowStorageNew
import io.orange.exchange.mvp.entity.response.TeacherFollower
import io.orange.exchange.mvp.entity.response.TeacherInfo
import io.orange.exchange.mvp.entity.response.TeacherInfoNew
import io.orange.exchange.mvp.entity.response.UserFollowStorage
import io.orange.exchange.mvp.entity.response.UserFollowStorageNew
import io.orange.exchange.mvp.entity.response.UserOrder
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit turns this interface into a proxy through create. Each call builds a request from the
 * annotations and, with an RxJava call adapter, sends nothing until the returned Observable is
 * subscribed, sending it again on every new subscription. No path has a leading slash, so each
 * resolves relative to the base URL's path. Every method sends the same Domain-Name header value,
 * so any interceptor keyed on that header treats them alike. Some methods share a URL:
 * getContractTeacherHistoryPositions and getContractTeacherHistoryStorage hit the same path with
 * the same queries but parse into different element types, and followOpt is reached by both a GET
 * and a POST.
 */
interface FollowOrderApi {

  /**
   * Takes no arguments, so the URL is identical on every call, and any per-user context can only
   * come from what the HTTP client adds to the request. Its payload type, an ArrayList of
   * FollowNoticesNew, matches getCfdRecentTenProfits at the end of the interface, which differs
   * only in its cfdfollow prefix. A screen can therefore switch between the contract feed and the
   * leveraged feed by choosing the method, without changing how it reads the result. Because the
   * Observable is typed on the response body, an HTTP error status reaches the subscriber as an
   * error rather than as a value.
   */
  @GET("fixedCont/follow/queryRecentTenProfits")
  @Headers("Domain-Name:orangex_host")
  fun getContractRecentTenProfits(): Observable<BaseResponse<ArrayList<FollowNoticesNew>>>


  /**
   * 合约带单，获取我的合约账户
   */
  @GET("fixedCont/follow/queryMyContractAccount")
  @Headers("Domain-Name:orangex_host")
  fun getMyContractAccount(): Observable<BaseResponse<MyContractAccountRespVO>>


  /**
   * 交易员当前信息
   */

  @GET("fixedCont/follow/queryContractAccount")
  @Headers("Domain-Name:orangex_host")
  fun getContractAccount(@Query("customerId") customerId: String): Observable<BaseResponse<TeacherInfoNew>>

  /**
   * 获取分享信息文案
   * @param teacherId String
   * @return Observable<BaseResponse<FollowShareVo>>
   */
  @GET("fixedCont/follow/shareFollow")
  @Headers("Domain-Name:orangex_host")
  fun getContractShareFollow(@Query("teacherId") teacherId: String): Observable<BaseResponse<FollowShareVo>>


  /**
   * Returns bill lists for the mock contract account under the mncontract prefix. accountType is
   * nullable, and when it is null Retrofit leaves accountLogType out of the query entirely, so the
   * server receives no type filter. Paging uses the names pageNum and pageSize, matching the other
   * accountLog methods but not the fixedCont and cfdfollow methods, which use pageNumber. Both
   * paging values are strings, so the caller formats them itself: for example, page 2 with 20 rows
   * becomes pageNum=2&pageSize=20. Calling getAccountLogsByPath with mncontract builds the same
   * request.
   */
  @GET("mncontract/cfd/accountLog")
  @Headers("Domain-Name:orangex_host")
  fun getMockCfdAccountLogs(
      @Query("accountLogType") accountType: String?,
      @Query("pageNum") pageNo: String, @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<FollowBill>>>

  /**
   * Has the same shape as the mock variant but uses the contract prefix. Here accountType is
   * non-null, so accountLogType is always present in the URL, and a caller cannot request an
   * unfiltered list through this method. For an unfiltered contract list, getAccountLogsByPath
   * with path contract and a null type produces contract/cfd/accountLog with no accountLogType.
   * All of the account-log and follow-log methods in this interface return an ArrayList of
   * FollowBill, so one list adapter can show bills from any account kind.
   */
  @GET("contract/cfd/accountLog")
  @Headers("Domain-Name:orangex_host")
  fun getContractCfdAccountLogs(
      @Query("accountLogType") accountType: String,
      @Query("pageNum") pageNo: String, @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<FollowBill>>>


  /**
   * Returns the bill list under the crazycfd prefix, with the same query names and the same
   * non-null accountType as the contract variant, so the type filter is always sent. When type is
   * non-null, the request equals getAccountLogsByPath with crazycfd, type, page and size. Nothing
   * ties the literal prefix here to the value callers pass there, so a change to one path has to
   * be mirrored in the other by hand.
   */
  @GET("crazycfd/cfd/accountLog")
  @Headers("Domain-Name:orangex_host")
  fun getCrazyCfdAccountLogs(
      @Query("accountLogType") accountType: String,
      @Query("pageNum") pageNo: String, @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<FollowBill>>>

  /**
   * The only account-log method sent as a POST. Instead of query parameters, it posts an
   * OtcBillVo, which the Retrofit instance's converter serialises into the body, so whatever
   * paging or filter values the caller sets travel inside that object rather than in the URL.
   * OtcBillVo comes from the response entity package yet serves here as a request, so changing its
   * fields changes this request's body. Placing the header annotation before POST has no effect,
   * since Retrofit reads both annotations regardless of order. The result is still an ArrayList of
   * FollowBill, so OTC bills render like the others.
   */
  @Headers("Domain-Name:orangex_host")
  @POST("pubotc/otc/getAccountLogs")
  fun getOtcAccountLogs(
      @Body otcBillVo: OtcBillVo
  ): Observable<BaseResponse<ArrayList<FollowBill>>>

  /**
   * Returns the user-level bill list under buc/user, shaped like the mock variant: accountType is
   * nullable, and a null drops accountLogType from the query, while pageNum and pageSize are
   * always sent. Because this path has no cfd segment, getAccountLogsByPath cannot produce the
   * URL. For example, passing path buc/user there would yield buc/user/cfd/accountLog instead of
   * buc/user/accountLog.
   */
  @GET("buc/user/accountLog")
  @Headers("Domain-Name:orangex_host")
  fun getUserAccountLogs(
      @Query("accountLogType") accountType: String?,
      @Query("pageNum") pageNo: String, @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<FollowBill>>>


  /**
   * Spot bills add an optional symbol filter. Both accountType and symbol default to null, and
   * Retrofit omits null query values, so a call that passes neither sends only pageNum and
   * pageSize. The defaulted parameters come before the paging ones, so a Kotlin caller that skips
   * them must name the paging arguments, as in getSpotGoodsBill(pageNo = "1", pageSize = "20").
   * That call requests spot/spot/accountLog?pageNum=1&pageSize=20. Java callers do not see Kotlin
   * default arguments, so they must pass all four values, using null for any filter they do not
   * want.
   */
  @GET("spot/spot/accountLog")
  @Headers("Domain-Name:orangex_host")
  fun getSpotGoodsBill(
      @Query("accountLogType") accountType: String? = null,
      @Query("symbol") symbol: String? = null,
      @Query("pageNum") pageNo: String, @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<FollowBill>>>


  /**
   * Returns a bill list whose first path segment comes from the caller. With encoded = true, the
   * value is inserted without URL-encoding, so slashes are kept and add segments. Path contract
   * gives contract/cfd/accountLog, the same URL as getContractCfdAccountLogs, while a value
   * containing a slash, such as a/b, gives a/b/cfd/accountLog. Characters that would normally be
   * escaped are inserted unchanged, so callers must pass a ready-made path. accountType is
   * nullable here, so unlike the fixed contract and crazycfd methods, this one can request an
   * unfiltered list.
   */
  @GET("{path}/cfd/accountLog")
  @Headers("Domain-Name:orangex_host")
  fun getAccountLogsByPath(
      @Path(value = "path", encoded = true) path: String,
      @Query("accountLogType") accountType: String?,
      @Query("pageNum") pageNo: String, @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<FollowBill>>>


  /**
   * 查询合约交易分账户资产详情
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/bac/real/contract/dataStatistics")
  fun getRealContractDataStatistics(
      @Body accountDetailDto: AccountDetailDto
  ): Observable<BaseResponse<TeacherInfo>>


  /**
   * 真实交易员查询分账户中所有交易员
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/bac/assets/real/community/queryRealAccount")
  fun queryRealAccounts(
      @Body accountInfoDto: AccountInfoDto
  ): Observable<BaseResponse<ArrayList<AccountInfo>>>

  /**
   * 根据交易员昵称分页搜索
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/bac/assets/real/community/queryTeacherPageByNickName")
  fun queryTeachersByNickName(
      @Body teacherSearch: TeacherSearch
  ): Observable<BaseResponse<ArrayList<Teacher>>>

  /**
   * 合约带单，获取跟单关系
   */
  @GET("fixedCont/follow/queryContractFollowInfo")
  @Headers("Domain-Name:orangex_host")
  fun getContractFollowInfo(@Query("teacherId") teacherId: String): Observable<BaseResponse<MaxAndMinLimit>>


  /**
   * 真实交易员查询分账户中所有交易员
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/bac/assets/real/community/queryAllSendRealAccount")
  fun queryAllSendRealAccounts(
      @Body allTeacherDto: AllTeacherDto
  ): Observable<BaseResponse<ArrayList<Teacher>>>

  /**
   * 合约带单，获取所有交易员账户
   */
  @GET("fixedCont/follow/queryAllSendRealAccount")
  @Headers("Domain-Name:orangex_host")
  fun getContractAllSendRealAccounts(): Observable<BaseResponse<ArrayList<TraderInfo>>>

  /**
   * 查询跟单限额
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/buc/user/account/queryLimitAmout")
  fun queryLimitAmount(@Body maxAndMinDto: MaxAndMinDto): Observable<BaseResponse<MaxAndMinLimit>>

  /**
   * 跟单用户注册
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/buc/user/info/register")
  fun registerFollowUser(@Body followRegisterDto: FollowRegisterDto): Observable<BaseResponse<FollowRegister>>


  /**
   * 真实交易员查询历史跟单记录
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/bac/real/contract/dealHistory")
  fun getContractDealHistory(@Body followRecordDto: FollowRecordDto): Observable<BaseResponse<ArrayList<UserFollowStorage>>>

  /**
   * 真实交易员查询跟单交易员平仓
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/bac/real/followContract/qryPositionDetail")
  fun getFollowContractPositionDetail(@Body followRecordDto: FollowRecordDto): Observable<BaseResponse<ArrayList<UserOrder>>>

  /**
   * 真实交易员查询跟单当前信息
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/bac/real/followContract/qryCurrentFollower")
  fun getFollowContractCurrentFollowers(@Body followRecordDto: FollowRecordDto): Observable<BaseResponse<ArrayList<FollowRecord>>>

  /**
   * 真实交易员查询所有跟单交易员查询跟单信息
   */
  @Headers("Domain-Name:orangex_host")
  @Multipart
  @POST("cfd/follow/qryFollowLogs")
  fun queryFollowLogs(
      @Part("customerId") customerId: RequestBody?,
      @Part("accountLogType") type: RequestBody,
      @Part("from") pageNum: RequestBody, @Part("limit") pageSize: RequestBody
  ): Observable<BaseResponse<ArrayList<FollowBill>>>

  /**
   * 真实交易员查询跟单限额
   */
  @Headers("Domain-Name:orangex_host")
  @Multipart
  @POST("cfd/follow/qryTeaLimitAmount")
  fun queryTeacherLimitAmount(
      @Part("customerId") customerId: RequestBody
  ): Observable<BaseResponse<MaxAndMinLimit>>


  /**
   * 查询邀请详情
   */
  @GET("fixedCont/follow/qryDetailInfo")
  @Headers("Domain-Name:orangex_host")
  fun getContractFollowDetails(
    @Query("pageNumber") pageNumber: String,
    @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<CurrentFollowers>>>

  /**
   * 邀请详情
   */
  @GET("fixedCont/follow/inviteFollowDetail")
  @Headers("Domain-Name:orangex_host")
  fun getContractInviteFollowDetail(): Observable<BaseResponse<InventFollowDetail>>

  /**
   * 合约带单，根据交易员名称搜索
   */
  @Headers("Domain-Name:orangex_host")
  @POST("fixedCont/follow/queryTeachers")
  fun searchContractTeachers(@Body seachTeacherVo: SeachTeacherVo): Observable<BaseResponse<ArrayList<TraderInfo>>>
    /**
   * 查询当前跟单列表
   */
  @GET("fixedCont/follow/queryContractCurrentFollowList")
  @Headers("Domain-Name:orangex_host")
  fun getContractCurrentFollowList(
    @Query("pageNumber") pageNumber: String,
    @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<FollowRecordNew>>>


  /**
   * 获取交易员历史持仓记录
   */
  @GET("fixedCont/follow/queryTeacherHistoryPositions")
  @Headers("Domain-Name:orangex_host")
  fun getContractTeacherHistoryPositions(
    @Query("customerId") customerId: String,
    @Query("symbolBase") symbolBase: String
  ): Observable<BaseResponse<ArrayList<UserFollowStorageNew>>>

  /**
   * 获取交易员历史持仓记录
   */
  @GET("fixedCont/follow/queryTeacherHistoryPositions")
  @Headers("Domain-Name:orangex_host")
  fun getContractTeacherHistoryStorage(
    @Query("customerId") customerId: String,
    @Query("symbolBase") symbolBase: String
  ): Observable<BaseResponse<ArrayList<TeacherFollowStorageNew>>>

  /**
   * 获取交易员实时持仓记录
   */
  @GET("fixedCont/follow/queryTeacherPositions")
  @Headers("Domain-Name:orangex_host")
  fun getContractTeacherPositions(
    @Query("pageNumber") pageNumber: String,
    @Query("pageSize") pageSize: String,
    @Query("customerId") customerId: String,
    @Query("symbolBase") symbolBase: String
  ): Observable<BaseResponse<ArrayList<UserFollowStorageNew>>>

  /**
   * 获取持仓明细
   */
  @GET("fixedCont/follow/queryPositionDetail")
  @Headers("Domain-Name:orangex_host")
  fun getContractPositionDetailList(
    @Query("pageNumber") pageNumber: String,
    @Query("pageSize") pageSize: String,
    @Query("isClosePosition") isClosePosition: String,
    @Query("symbolBase") symbolBase: String
  ): Observable<BaseResponse<ArrayList<PositionDetailRespVO>>>

  /**
   * 获取交易员的跟随者
   */
  @GET("fixedCont/follow/query/teacher/follow/student")
  @Headers("Domain-Name:orangex_host")
  fun getContractTeacherStudents(
    @Query("customerId") customerId: String, @Query("pageNumber") pageNumber: String,
    @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<CurrentFollowersTeacher>>>


  /**
   * 获取我的交易员
   */
  @GET("cfdfollow/follow/query/student/follow/teacher")
  @Headers("Domain-Name:orangex_host")
  fun getCfdStudentFollowTeachers(
    @Query("symbolBase") symbolBase: String,
    @Query("pageNumber") pageNumber: String, @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<TraderInfo>>>


  /**
   * token登录
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/buc/user/login/loginToken")
  fun loginWithToken(@Body loginTokenDto: LoginTokenDto): Observable<BaseResponse<LoginToken>>

  /**
   * 创建合约跟单账户
   */
  @Headers("Domain-Name:orangex_host")
  @POST("fixedCont/follow/createFollowAccount")
  fun createContractFollowAccount(@Body baseSymbolVO: BaseSymbolVO): Observable<BaseResponse<String>>

  /**
   * 判断是否已开通合约跟单账户
   */
  @GET("fixedCont/follow/hasFollowAccount")
  @Headers("Domain-Name:orangex_host")
  fun hasContractFollowAccount(): Observable<BaseResponse<Boolean>>


  /**
   * 设置跟单状态
   */
  @GET("fixedCont/follow/followOpt")
  @Headers("Domain-Name:orangex_host")
  fun setContractFollowOption(
    @Query("fixedAmount") fixedAmount: String,
    @Query("teaCustomerId") symbol: String,
    @Query("followStatus") followStatus: String
  ): Observable<BaseResponse<String>>


  /**
   * 跟单配置项设置
   */
  @Headers("Domain-Name:orangex_host")
  @POST("fixedCont/follow/followOpt")
  fun submitContractFollowOption(@Body followOrderDto: FollowOrderDto): Observable<BaseResponse<String>>

  /**
   * 修改跟单金额
   */
  @Headers("Domain-Name:orangex_host")
  @POST("fixedCont/follow/edit/amount")
  fun editFollowAmount(@Body followAmoutVo: FollowAmoutVo): Observable<BaseResponse<String>>

  /**
   * 跟随交易员
   */
  @GET("fixedCont/follow/follow/teacher")
  @Headers("Domain-Name:orangex_host")
  fun followContractTeacher(
    @Query("fixedAmount") fixedAmount: String,
    @Query("teacherId") teacherId: String, @Query("messageCode") messageCode: String
  ): Observable<BaseResponse<String>>

  /**
   * 获取合约跟单账单
   */
  @GET("fixedCont/follow/qryFollowLogs")
  @Headers("Domain-Name:orangex_host")
  fun getContractFollowLogs(
    @Query("accountLogType") type: String,
    @Query("pageNumber") pageNumber: String, @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<FollowBill>>>



  /**
   * 交易员提交申请
   */
  @Headers("Domain-Name:orangex_host")
  @POST("fixedCont/follow/apply/teacher")
  fun applyToBeContractTeacher(): Observable<BaseResponse<String>>


  /**
   * 交易员获取申请条件
   */
  @Headers("Domain-Name:orangex_host")
  @POST("fixedCont/follow/become/teacher/info")
  fun getContractTeacherApplyInfo(): Observable<BaseResponse<TeacherApplyInfo>>


  /**
   * 平仓
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/bac/real/contract/followerPositiveSell")
  fun sellFollowerPositive(
    @Body unwindFollowDto: UnwindFollowDto
  ): Observable<BaseResponse<String>>

  /**
   * 获取交易员当前跟随者
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/bac/real/contract/qryCurrentFollower")
  fun getContractTeacherFollowers(@Body followRecordDto: FollowRecordDto): Observable<BaseResponse<ArrayList<TeacherFollower>>>


  /**
   * 查询合约持仓明细
   */
  @Headers("Domain-Name:orangex_host")
  @POST("followOrder/bac/real/contract/qryPositionDetail")
  fun getContractPositionDetail(@Body followRecordDto: FollowRecordDto): Observable<BaseResponse<ArrayList<UserFollowStorage>>>


  /**
   * 杠杆带单，开通跟单账户
   */
  @Headers("Domain-Name:orangex_host")
  @POST("cfdfollow/follow/createFollowAccount")
  fun createCfdFollowAccount(@Body baseSymbolVO: BaseSymbolVO): Observable<BaseResponse<String>>


  /**
   * 杠杆带单，获取可以带单的交易员，分页
   */
  @Headers("Domain-Name:orangex_host")
  @POST("cfdfollow/follow/queryTeachers")
  fun searchCfdTeachers(@Body seachTeacherVo: SeachTeacherVo): Observable<BaseResponse<ArrayList<TraderInfo>>>


  /**
   * 杠杆带单，获取交易员账户信息
   */
  @GET("cfdfollow/follow/queryContractAccount")
  @Headers("Domain-Name:orangex_host")
  fun getCfdContractAccount(@Query("teacherId") teacherId: String): Observable<BaseResponse<TraderInfo>>


  /**
   * 杠杆带单，获取关联账户资产信息
   */
  @GET("cfdfollow/follow/query/relationAccount")
  @Headers("Domain-Name:orangex_host")
  fun getCfdRelationAccountAsset(
    @Query("symbolBase") symbolBase: String,
    @Query("teacherId") teacherId: String
  ): Observable<BaseResponse<FullFollowTradeAndSubAccountAssetInfo>>


  /**
   * 杠杆带单，转入转出金额操作
   */
  @Headers("Domain-Name:orangex_host")
  @POST("cfdfollow/cfdFollow/transfer")
  fun transferFollowSubAccount(@Body fullFollowTransferSubAccountRequest: FullFollowTransferSubAccountRequest): Observable<BaseResponse<String>>

  /**
   * 杠杆带单，获取跟单账户账单
   */
  @GET("cfdfollow/account/qryFollowLogs")
  @Headers("Domain-Name:orangex_host")
  fun getCfdFollowLogs(
    @Query("accountLogType") type: String?,
    @Query("pageNumber") pageNumber: String, @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<FollowBill>>>



  /**
   * 杠杆带单，获取交易员申请条件
   */
  @Headers("Domain-Name:orangex_host")
  @POST("cfdfollow/follow/become/teacher/info")
  fun getCfdTeacherApplyInfo(): Observable<BaseResponse<TeacherApplyInfo>>


  /**
   * 杠杆带单，杠杆交易员申请成为交易员
   */
  @Headers("Domain-Name:orangex_host")
  @POST("cfdfollow/follow/apply/teacher")
  fun applyToBeCfdTeacher(): Observable<BaseResponse<String>>


  /**
   * 杠杆带单，交易员获取的推广信息界面
   */
  @GET("cfdfollow/follow/invite/qryDetailInfo")
  @Headers("Domain-Name:orangex_host")
  fun getCfdInviteDetails(
    @Query("pageNumber") pageNumber: String,
    @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<RecommendInfo>>>


  /**
   * 杠杆带单，获取分享用的邀请码等信息
   */
  @GET("cfdfollow/follow/shareFollow")
  @Headers("Domain-Name:orangex_host")
  fun getCfdShareFollow(
    @Query("teacherId") teacherId: String
  ): Observable<BaseResponse<FollowShareVo>>


  /**
   * 杠杆带单，获取邀请信息的交易员界面
   */
  @GET("cfdfollow/follow/inviteFollowDetail")
  @Headers("Domain-Name:orangex_host")
  fun getCfdInviteFollowDetail(
    @Query("symbolBase") symbolBase: String
  ): Observable<BaseResponse<InventFollowDetail>>


  /**
   * 杠杆带单，获取推广人员信息-交易员界面
   */
  @GET("cfdfollow/follow/query/teacher/follow/student")
  @Headers("Domain-Name:orangex_host")
  fun getCfdTeacherStudents(
    @Query("teacherId") teacherId: String,
    @Query("symbolBase") symbolBase: String,
    @Query("pageNumber") pageNumber: String, @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<MyFollowerInfo>>

  /**
   * 杠杆带单，交易员获取操作跟单用户持仓界面
   */
  @GET("cfdfollow/follow/teacher/positions/order")
  @Headers("Domain-Name:orangex_host")
  fun getCfdTeacherPositionOrders(
    @Query("pageNumber") pageNumber: String,
    @Query("pageSize") pageSize: String,
    @Query("teacherOrderNo") teacherOrderNo: String
  ): Observable<BaseResponse<ArrayList<StudentOrderInfo>>>


  /**
   * 杠杆带单，交易员移除跟随者
   */
  @Headers("Domain-Name:orangex_host")
  @POST("cfdfollow/follow/teacher/removeFollow")
  fun removeCfdStudent(@Body removeStudentRequest: RemoveStudentRequest): Observable<BaseResponse<String>>


  /**
   * 杠杆带单，交易员获取跟单用户平仓记录
   */
  @GET("cfdfollow/follow/teacher/unwind/order")
  @Headers("Domain-Name:orangex_host")
  fun getCfdTeacherUnwindOrders(
    @Query("pageNumber") pageNumber: String,
    @Query("pageSize") pageSize: String,
    @Query("teacherOrderNo") teacherOrderNo: String
  ): Observable<BaseResponse<ArrayList<StudentOrderInfo>>>

  /**
   * 杠杆带单，用户获取当前的交易员历史持仓记录信息
   */
  @GET("cfdfollow/follow/queryTeacherHistoryPositions")
  @Headers("Domain-Name:orangex_host")
  fun getCfdTeacherHistoryPositions(
    @Query("teacherId") teacherId: String,
    @Query("symbolBase") symbolBase: String
  ): Observable<BaseResponse<ArrayList<TraderOrderInfo>>>


  /**
   * 杠杆带单，用户获取当前的交易员实时持仓记录信息
   */
  @GET("cfdfollow/follow/queryTeacherPositions")
  @Headers("Domain-Name:orangex_host")
  fun getCfdTeacherPositions(
    @Query("pageNumber") pageNumber: String,
    @Query("pageSize") pageSize: String,
    @Query("teacherId") teacherId: String,
    @Query("symbolBase") symbolBase: String
  ): Observable<BaseResponse<ArrayList<TraderOrderInfo>>>

  /**
   * 杠杆带单，用户获取自己的当前仓位
   */
  @GET("cfdfollow/myPositions")
  @Headers("Domain-Name:orangex_host")
  fun getCfdMyPositions(
    @Query("teacherId") teacherId: String,
    @Query("baseSymbol") baseSymbol: String,
    @Query("pageNum") pageNum: String, @Query("pageSize") pageSize: String
  ): Observable<BaseResponse<ArrayList<TraderOrderInfo>>>

  /**
   * 杠杆带单，获取跟单主界面资产
   */
  @GET("cfdfollow/follow/followAssertDetail")
  @Headers("Domain-Name:orangex_host")
  fun getCfdFollowAssetDetail(
    @Query("symbolBase") symbolBase: String
  ): Observable<BaseResponse<FullFollowTotalAccountAssetInfo>>

  /**
   * 杠杆带单，获取用户历史操作仓位记录
   */
  @GET("cfdfollow/follow/query/followHistory")
  @Headers("Domain-Name:orangex_host")
  fun getFollowHistoryOrders(
    @Query("pageNumber") pageNumber: String, @Query("pageSize") pageSize: String,
    @Query("symbolBase") symbolBase: String
  ): Observable<BaseResponse<ArrayList<FollowOrderHistoryOrderInfo>>>

  /**
   * 杠杆带单，获取当前的跟单信息
   */
  @GET("cfdfollow/follow/student/position/order")
  @Headers("Domain-Name:orangex_host")
  fun getStudentPositionOrders(
    @Query("symbolBase") symbolBase: String
  ): Observable<BaseResponse<ArrayList<FollowerCurrentFollowOrderInfo>>>

  /**
   * 杠杆带单，跟随交易员
   */
  @Headers("Domain-Name:orangex_host")
  @POST("cfdfollow/follow/follow/teacher")
  fun followCfdTeacher(@Body followTraderRequest: FollowTraderRequest): Observable<BaseResponse<String>>

  /**
   * 杠杆带单，跟单取消
   */
  @Headers("Domain-Name:orangex_host")
  @POST("cfdfollow/follow/follow/cancel")
  fun cancelCfdFollow(@Body unfollowTraderRequest: UnfollowTraderRequest): Observable<BaseResponse<String>>

  /**
   * 所有杠杆跟单，判断用户是否已经开通跟单功能，返回true为已通，否则没有
   */
  @GET("cfdfollow/follow/hasFollowAccount")
  @Headers("Domain-Name:orangex_host")
  fun hasCfdFollowAccount(): Observable<BaseResponse<Boolean>>

  /**
   * 所有杠杆跟单，获取所有带单快报
   */
  @GET("cfdfollow/follow/queryRecentTenProfits")
  @Headers("Domain-Name:orangex_host")
  fun getCfdRecentTenProfits(): Observable<BaseResponse<ArrayList<FollowNoticesNew>>>

}
