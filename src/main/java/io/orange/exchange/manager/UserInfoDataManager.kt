/*
 * Keeps the user's OTC currency selection in memory and fetches account data through MineApi.
 * setCurrencyList loads the currencies and selects the last one. The other currency methods read
 * or change that selection by nameEn. queryAuthority may turn test-account mode off and post
 * UPDATE_TEST_ACCOUNT before its callback. queryUserInfo caches the basic info through
 * RxCacheUtil.
 */
package io.orange.exchange.manager

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils

import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil

import io.orange.exchange.app.ApiFunc
import io.orange.exchange.mvp.entity.MenuViewModel
import io.orange.exchange.mvp.entity.response.OTCCurrency
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.AppManager
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class UserInfoDataManager {
    /**
     * Only setCurrencyList and selectCurrencyByName assign this, so it is either null or an
     * element of currencyList.
     */
    var currentCurrency: OTCCurrency? = null
        private set
    private var userAuthority: UserAuthority? = null
    private var currencyList = ArrayList<OTCCurrency>()

    fun clearAuthority() {
        userAuthority = null
    }

    /**
     * 查询用户权限
     */
    fun queryAuthority(
        view: IView,
        appComponent: AppComponent, resultCallback: (UserAuthority) -> Unit
    ) {
        appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
            .getUserAuthority()
            .map(ApiFunc())
            .compose(RxUtils.applySchedulers(view, false))
            .subscribe(object : ErrorHandleSubscriber<UserAuthority>(appComponent.rxErrorHandler()) {
                override fun onNext(userInfo: UserAuthority) {
                    // Test mode survives only when analogAuth is true and isNode is false. For
                    // example, analogAuth true with isNode null fails the check and clears the
                    // flag.
                    if (SmartSpUtil.isTestAccountType() && !(userInfo.analogAuth == true && userInfo.isNode == false)) {
                        SmartSpUtil.saveTestAccountType(false)
                        RxBusUtils.instance.post(
                            BusEvent(
                                BusEventActions.UPDATE_TEST_ACCOUNT,
                                false
                            )
                        )
                    }
                    // Runs whether or not the flag was cleared.
                    resultCallback(userInfo)
                }
            })
    }

    /**
     * Binds no view, so the request is not tied to any screen. Failures go to the app's
     * rxErrorHandler.
     */
    fun queryUserInfo() {
        val appComponent =
            ArmsUtils.obtainAppComponentFromContext(AppManager.instance.getAppContext())
        appComponent
            .repositoryManager()
            .obtainRetrofitService(MineApi::class.java)
            .getUserBasicInfo()
            .map(ApiFunc()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(userInfo: UserInfo) {
                    RxCacheUtil.instance.saveUserInfo(userInfo)
                }
            })
    }

    /**
     * Returns a new list each call, with one entry per currency in stored order, so duplicate
     * names repeat.
     */
    fun getMenuItems(): List<MenuViewModel> {
        return ArrayList<MenuViewModel>().apply {
            if (currencyList.isNotEmpty()) {
                currencyList.forEach {
                    add(MenuViewModel(it.nameEn))
                }
            }
        }
    }

    /**
     * An unknown name leaves the selection unchanged. If names repeat, the first match wins.
     */
    fun selectCurrencyByName(value: String) {
        currencyList.firstOrNull { value == it.nameEn }
            ?.let {
                if (it != currentCurrency) {
                    currentCurrency = it
                }
            }
    }

    /**
     * 获得与当前币种同名的OTC币种符号列表
     */
    fun getSameNameSymbols(): ArrayList<String> {
        // Matches by nameEn. With A/X, A/Y and B/Z stored and A/Y current, the result is [X, Y].
        return ArrayList<String>().apply {
            if (currencyList.isNotEmpty()) {
                currencyList.forEach {
                    if (it.nameEn == currentCurrency?.nameEn) {
                        add(it.symbol)
                    }
                }
            }
        }
    }

    /**
     * Gives "BTC/CNY" for nameEn BTC and symbol CNY, or an empty string when nothing is selected.
     */
    fun getCurrentPairName(): String = if (currentCurrency != null) {
        "${currentCurrency?.nameEn}/${currentCurrency?.symbol}"
    } else {
        ""
    }

    /**
     * Replaces the whole list. A null or empty list leaves no currencies and no selection.
     */
    fun setCurrencyList(list: List<OTCCurrency>?) {
        currentCurrency = null
        currencyList.clear()
        if (!list.isNullOrEmpty()) {
            currencyList.addAll(list)
            // Selects the last entry, e.g. the third of three currencies.
            currentCurrency = currencyList.last()
        }
    }

    companion object {
        private val lazyInstance: Lazy<UserInfoDataManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserInfoDataManager() }
        val instance: UserInfoDataManager by lazyInstance
    }
}
