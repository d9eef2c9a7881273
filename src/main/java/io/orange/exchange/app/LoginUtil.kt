/*
 * Clears the signed-in user's local state on logout. It first posts a LoginOut, built from the
 * stored login info, on RxBus, then clears the session and user-info caches, resets the
 * account-type and contract flags, and drops collected coins and authority.
 */
package io.orange.exchange.app

import android.content.Context

import com.blankj.rxbus.RxBus
import com.jalnedor.common.data.persistence.sp.SmartSpUtil

import io.orange.exchange.manager.UserInfoDataManager
import io.orange.exchange.mvp.entity.LoginOut
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.SharedPreferenceInstance

object LoginUtil {

    fun logout(context: Context) {
        val loginInfo = LoginOut(SharedPreferenceInstance.INSTANCE.getLoginInfo())
        RxBus.getDefault().post(loginInfo)
        RxCacheUtil.instance.clearSession()
        RxCacheUtil.instance.removeUserInfoCache()
        SmartSpUtil.saveAccountTypeIsSimulation(false)
        SmartSpUtil.saveAccountTypeIsFullFollow(false)
        SmartSpUtil.saveHasInitCrazyContract(false)
        SmartSpUtil.saveHasInitFullFollowOrder(false)
        SmartSpUtil.saveTestAccountType(false)
        // Contract account type goes back to 0, alongside the boolean flags above that are all
        // reset to false.
        SmartSpUtil.saveContractAccountType(0)

        MarketDataManager.instance.clearCollectCoins()

        UserInfoDataManager.instance.clearAuthority()
    }
}
