/*
 * Persists settings and per-account data through SPUtils.getInstance(), pairing each save method
 * with a getter that builds the same key. A key is a fixed constant from the companion, a constant
 * followed by RxCacheUtil.instance.getCurrentUserId() so the value belongs to whoever is signed in
 * when the call runs, or an account or symbol string joined with a fixed part. Login account,
 * login password and lock password are stored encrypted through EncryUtils and decrypted on read
 * with the same key literal. INSTANCE gives one lazily built shared object.
 */
package io.orange.exchange.utils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

class SharedPreferenceInstance {
    fun saveFlag(key: String?, itemTag: Boolean) {
        // The !! throws NullPointerException when key is null; getFlag reads the same key with a
        // default of false.
        SPUtils.getInstance().put(key!!, itemTag)
    }

    fun saveLockPwd(loginPwd: String) {
        val uid: String = RxCacheUtil.instance.getCurrentUserId()
        val encrypt = EncryUtils.getInstance().encrypt(loginPwd, "<LOGIN_LOCK_KEY>")
        // The key is the constant plus the current user id, e.g. uid 42 gives SP_KEY_LOCK_PWD42,
        // so getLockPwd must run under the same user id to find it.
        SPUtils.getInstance().put(SP_KEY_LOCK_PWD + uid, encrypt)
    }

    fun saveLoginAccount(loginAccount: String) {
        val uid: String = RxCacheUtil.instance.getCurrentUserId()
        val key = LOGIN_ACCOUNT + uid
        val encrypt = EncryUtils.getInstance().encrypt(loginAccount, "<LOGIN_ACCOUNT_KEY>")
        LogUtils.i("getLockPwd:$key")
        SPUtils.getInstance().put(key, encrypt)
    }

    fun saveLoginInfo(loginInfo: String) {
        SPUtils.getInstance().put(loginInfoKey, loginInfo)
    }

    fun saveLoginPwd(loginPwd: String) {
        val uid: String = RxCacheUtil.instance.getCurrentUserId()
        val key = LOGIN_PWD + uid
        val encrypt = EncryUtils.getInstance().encrypt(loginPwd, "<LOGIN_PWD_KEY>")
        SPUtils.getInstance().put(key, encrypt)
    }

    fun saveMoneyShowType(type: Int) {
        SPUtils.getInstance().put(moneyShowTypeKey, type)
    }

    fun saveToken(tokenKey: String) {
        SPUtils.getInstance().put(SP_KEY_TOKEN, tokenKey)
    }

    fun saveUserInfo(userInfo: String) {
        SPUtils.getInstance().put(userInfoKey, userInfo)
    }

    fun setContractRisk(account: String?, isAgree: Boolean) {
        // A null or empty account stores nothing, so no write lands on a shared key such as
        // _contract_risk; isContractRisk treats such accounts as agreed.
        if (account.isNullOrEmpty()) return
        SPUtils.getInstance().put(account + "_contract_risk", isAgree)
    }

    fun saveFollowAccountId(account: String?, followAccountId: String) {
        if (account.isNullOrEmpty()) return
        // Stored under followAccountId_<account>; the getter does not check the account, so a null
        // account reads followAccountId_null, which these save methods never write.
        SPUtils.getInstance().put("followAccountId_${account}", followAccountId)
    }

    fun saveFollowAccountType(account: String?, followAccountType: Int) {
        if (account.isNullOrEmpty()) return
        SPUtils.getInstance().put("followAccountType_$account", followAccountType)
    }

    fun saveFollowUserId(account: String?, followUserId: String) {
        if (account.isNullOrEmpty()) return
        SPUtils.getInstance().put("followUserId_$account", followUserId)
    }

    fun saveGestureSet(gestureSet: Boolean) {
        val uid: String = RxCacheUtil.instance.getCurrentUserId()
        val key = gestureSetKey + uid
        SPUtils.getInstance().put(key, gestureSet)
    }

    fun saveFirstUse(boolean: Boolean) {
        SPUtils.getInstance().put(firstUseKey, boolean)
    }

    fun saveNeedShowLock(boolean: Boolean) {
        val uid: String = RxCacheUtil.instance.getCurrentUserId()
        SPUtils.getInstance().put(needShowLockKey + uid, boolean)
    }

    fun saveKlineData(prefixTime: String, suffixSymbol: String, klineData: String) {
        // The key joins both parts around _klineData_, e.g. prefixTime 15 and suffixSymbol ABC
        // give 15_klineData_ABC, so getKlineData must receive the same pair.
        SPUtils.getInstance().put("${prefixTime}_klineData_$suffixSymbol", klineData)
    }

    fun isContractRisk(account: String?): Boolean {
        // A missing account yields true without a lookup, while a known account with no stored
        // answer yields false.
        if (account.isNullOrEmpty()) return true
        return SPUtils.getInstance().getBoolean("${account}_contract_risk", false)
    }

    fun getFollowAccountId(account: String?): String {
        return SPUtils.getInstance().getString("followAccountId_${account}")
    }

    fun getFollowAccountType(account: String?): Int {
        // -1 means no type was saved for this account.
        return SPUtils.getInstance().getInt("followAccountType_$account", -1)
    }

    fun getFollowUserId(account: String?): String {
        return SPUtils.getInstance().getString("followUserId_$account")
    }

    fun getKlineData(prefixTime: String, suffixSymbol: String): String? {
        return SPUtils.getInstance().getString("${prefixTime}_klineData_$suffixSymbol")
    }

    fun getFlag(key: String?): Boolean {
        return SPUtils.getInstance().getBoolean(key!!, false)
    }

    fun getLockPwd(): String? {
        val uid: String = RxCacheUtil.instance.getCurrentUserId()
        val key = SP_KEY_LOCK_PWD + uid
        LogUtils.i("getLockPwd:$key")
        val lockPwd = SPUtils.getInstance().getString(key)
        // Decrypts with the same key literal that saveLockPwd used; changing one without the other
        // leaves stored lock passwords unreadable.
        return EncryUtils.getInstance().decrypt(lockPwd, "<LOGIN_LOCK_KEY>")
    }

    fun getLoginAccount(): String? {
        val uid: String = RxCacheUtil.instance.getCurrentUserId()
        val key = LOGIN_ACCOUNT + uid
        val string = SPUtils.getInstance().getString(key)
        return EncryUtils.getInstance().decrypt(string, "<LOGIN_ACCOUNT_KEY>")
    }

    fun getLoginInfo(): String {
        return SPUtils.getInstance().getString(loginInfoKey)
    }

    fun getLoginPwd(): String? {
        val uid: String = RxCacheUtil.instance.getCurrentUserId()
        val key = LOGIN_PWD + uid
        LogUtils.i("getLoginPwd:$key")
        val string = SPUtils.getInstance().getString(key)
        return EncryUtils.getInstance().decrypt(string, "<LOGIN_PWD_KEY>")
    }

    fun getMoneyShowType(): Int {
        // Defaults to 1 when saveMoneyShowType has never run.
        return SPUtils.getInstance().getInt(moneyShowTypeKey, 1)
    }

    fun getUserAvatar(): String? {
        val uid: String = RxCacheUtil.instance.getCurrentUserId()
        val key = USER_AVATAR + uid
        return SPUtils.getInstance().getString(key)
    }

    fun getUserInfo(): String? {
        return SPUtils.getInstance().getString(userInfoKey)
    }

    fun getUserName(): String? {
        val uid: String = RxCacheUtil.instance.getCurrentUserId()
        val key = USER_NAME + uid
        return SPUtils.getInstance().getString(key)
    }

    fun isNeedShowLock(): Boolean {
        // Falls back to false both when SPUtils gives no instance and when the current user has no
        // saved flag; the key is needShowLockKey plus the user id, matching saveNeedShowLock.
        return SPUtils.getInstance()?.run {
            val uid: String = RxCacheUtil.instance.getCurrentUserId()
            getBoolean(needShowLockKey + uid, false)
        } ?: false
    }

    /**
     * Private keys are reachable only through this class's methods; the public ones can also be
     * passed to SPUtils directly.
     */
    companion object {
        private const val needShowLockKey = "SP_KEY_IS_NEED_SHOW_LOCK"
        private const val SP_KEY_TOKEN = "SP_KEY_TOKEN"
        private const val HAS_NEW_MESSAGE = "HAS_NEW_MESSAGE"

        private const val SP_KEY_LOCK_PWD = "SP_KEY_LOCK_PWD"

        private const val LOGIN_ACCOUNT = "LOGIN_ACCOUNT"
        private const val LOGIN_PWD = "LOGIN_PWD"
        private const val USER_AVATAR = "User_Avatar"
        private const val USER_NAME = "User_Name"

        private const val serviceLineKey = "service_line"
        private const val gestureSetKey = "is_set_gesture"
        const val servicePositionKey = "service_position"
        const val serviceLineHttpKey = "sp_service_line_http"
        const val serviceLineSocketKey = "sp_service_line_socket"
        const val languageKey = "SP_LANGUAGE"
        const val firstUseKey = "SYSTEM_KEY_ISFIRSTUSE"
        const val nightModeKey = "SYSTEM_KEY_ISNIGHTMODE"
        const val skinFollowSystemKey = "SKIN_IS_FOLLOWSYS"
        const val loginInfoKey = "SP_Login_info"
        const val limitOrderKey = "SP_LIMIT_ORDER"
        const val userInfoKey = "SP_USER_INFO"
        const val moneyShowTypeKey = "SP_KEY_MONEY_SHOW_TYPE"

        /**
         * Declared var, so these key names can be reassigned at run time, unlike the const keys.
         */
        var localeLanguage = "locale_language"
        var localeCountry = "locale_country"

        const val openFollowKey = "open_follow"

        /**
         * Built once on first access under a lock, so concurrent first calls share one object; the
         * public constructor still allows other instances, which read the same SPUtils store.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SharedPreferenceInstance() }
    }
}
