/*
 * Holds the logged-in user's session. The token lives in shared preferences, UserInfo is kept in
 * memory and in an RxCache store under the key "UserInfo", and person and real-name info are kept
 * only in fields. initRxCache must run before anything that touches rxCache, because the lateinit
 * field throws until it is set. saveUserInfo fills the memory copy and the store. userInfo reads
 * the memory copy, or loads it from the store when a token exists. clearSession wipes all of these
 * on log-out.
 */
package io.orange.exchange.utils

import android.annotation.SuppressLint
import android.content.Context

import com.blankj.utilcode.util.SPUtils
import com.jess.arms.utils.DataHelper
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.zchu.rxcache.CacheTarget
import com.zchu.rxcache.RxCache
import com.zchu.rxcache.data.CacheResult
import com.zchu.rxcache.diskconverter.GsonDiskConverter

import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.entity.response.PersonInfo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlin.LazyThreadSafetyMode

/**
 * 功能：持久化类
 */
class RxCacheUtil private constructor() {

    lateinit var rxCache: RxCache


    /**
     * 功能：登录后的用户信息
     */
    private var cachedUserInfo: UserInfo? = null

    /**
     * 功能：获取登录后用户的个人信息
     */
    var personInfo: PersonInfo? = null

    /**
     * 功能：获取登录后用户的认证信息
     */
    var realNameStatus: KYCRealNameStatus? = null

    /**
     * 功能：退出登录时清除缓存
     */
    fun clearSession() {
        //清除sp的token
        SPUtils.getInstance().remove("SP_Login_info")
        // 用户信息
        personInfo = null
        // 用户实名认证信息
        realNameStatus = null
        // The memory copy must be cleared as well as the store, otherwise userInfo would keep
        // returning the previous user.
        cachedUserInfo = null
        //删除UserInfo
        removeUserInfoCache()
    }

    /**
     * Description 加载缓存的UserInfo
     */
    private fun loadUserInfo(): Observable<UserInfo> {
        return rxCache.load(
            "UserInfo",
            UserInfo::class.java
        ).map(CacheResult.MapFunc<UserInfo>())
    }

    /**
     * Description 移除UserInfo
     */
    fun removeUserInfoCache() = rxCache.remove("UserInfo")

    // 用户账号
    fun getAccount(): String? {
        // With no user the result is an empty string. Otherwise the mobile number is used, or the
        // email when the mobile is null or empty.
        val info = userInfo ?: return ""
        return if (!info.mobile.isNullOrEmpty()) info.mobile else info.email
    }

    // 用户token
    fun getToken(): String {
        return SharedPreferenceInstance.INSTANCE.getLoginInfo()
    }

    // 用户ID
    fun getUid(): String? {
        return getUserId()
    }

    // 获取用户识别码
    fun getUserCode(): String? {
        return userInfo?.userCode
    }

    // 用户ID
    fun getUserId(): String? {
        return userInfo?.userId
    }

    // The last logged-in user's id, kept across log-out: the saved account, password and lock are keyed by it.
    fun getCurrentUserId(): String = getUserId() ?: SPUtils.getInstance().getString("SP_Current_user_id")

    /**
     * 功能：获取用户的信息实例
     *
     * @return UserInfo
     */
    @get:SuppressLint("CheckResult")
    val userInfo: com.jalnedor.common.data.persistence.database.user.UserInfo?
        get() {
            if (cachedUserInfo != null) {
                return cachedUserInfo
            } else {
                // The store is only tried when a token exists. The field is set when the load
                // emits, so if that happens after subscribe returns, this call returns null and a
                // later call sees the user.
                if (isLoggedIn()) {
                    // 从缓存中加载用户信息
                    loadUserInfo().subscribe({
                        cachedUserInfo = it
                    }
                        , { error -> error.printStackTrace() })
                }
            }
            return cachedUserInfo
        }

    /**
     * Description 初始化缓存
     */
    fun initRxCache(context: Context) {
        // The store lives in an "app" folder under the cache directory, with memoryMax of
        // 2*1024*1024 and diskMax of 20*1024*1024, and Gson converts entries on disk.
        rxCache = RxCache.Builder()
            .appVersion(1)
            .diskDir(
                File(
                    DataHelper.getCacheFile(context),
                    "app"
                )
            )
            .diskConverter(GsonDiskConverter())
            .memoryMax(2 * 1024 * 1024)
            .diskMax(20L * 1024 * 1024)
            .build()
    }

    /**
     * 功能：通过Token来判断用户是否处于登录状态
     *
     * @return Boolean
     */
    fun isLoggedIn(): Boolean {
        // Any non-empty token counts as logged in, and its content is not checked.
        return SharedPreferenceInstance.INSTANCE.getLoginInfo().length > 0
    }

    /**
     * Description 设置
     */
    fun setToken(token: String) {
        SharedPreferenceInstance.INSTANCE.saveLoginInfo(token)
    }

    /**
     * 功能：保存用户的信息实例
     *
     * @param userInfo UserInfo
     */
    fun saveUserInfo(userInfo: com.jalnedor.common.data.persistence.database.user.UserInfo) {
        cachedUserInfo = userInfo
        // The id is also kept under SP_Current_user_id, which clearSession does not remove, so
        // getCurrentUserId still returns it after log-out.
        SPUtils.getInstance().put("SP_Current_user_id", userInfo.userId.orEmpty())
        // The write runs on the io scheduler and its errors are only printed, so the memory copy
        // can hold a user that the store lacks.
        rxCache.save("UserInfo", userInfo, CacheTarget.MemoryAndDisk)
            .subscribeOn(Schedulers.io())
            .subscribe({ }
                , { error -> error.printStackTrace() })
    }

    fun bindUniqueId(uniqueId: String) {
    }

    fun unbindUniqueId(uniqueId: String) {
    }

    companion object {
        /**
         * Created under a lock on first access, so all callers share one session state.
         */
        val instance: RxCacheUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RxCacheUtil() }
    }
}
