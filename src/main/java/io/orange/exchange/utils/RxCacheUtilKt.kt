/*
 * Extension helpers that run a block only when the user may act. The activity and fragment
 * variants check RxCacheUtil.instance.isLoggedIn() and call the receiver's redirectIfNotLoggedIn()
 * in place of the block when it fails. The NotTest variants then pass the block on to
 * runIfNotTestAccount.
 */
@file:JvmName("RxCacheUtilKt")

package io.orange.exchange.utils

import com.blankj.utilcode.util.ToastUtils
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.mvp.utils.UiUtil

fun BoxExActivity<*>.runIfLoggedInActivity(block: () -> Unit) {
    if (!RxCacheUtil.instance.isLoggedIn()) {
        redirectIfNotLoggedIn()
        return
    }
    block()
}

fun BoxExFragment<*>.runIfLoggedInFragment(block: () -> Unit) {
    if (!RxCacheUtil.instance.isLoggedIn()) {
        redirectIfNotLoggedIn()
        return
    }
    block()
}

fun BoxExActivity<*>.runIfLoggedInNotTestActivity(block: () -> Unit) {
    if (!RxCacheUtil.instance.isLoggedIn()) {
        redirectIfNotLoggedIn()
        return
    }
    runIfNotTestAccount(block)
}

fun BoxExFragment<*>.runIfLoggedInNotTestFragment(block: () -> Unit) {
    if (!RxCacheUtil.instance.isLoggedIn()) {
        redirectIfNotLoggedIn()
        return
    }
    runIfNotTestAccount(block)
}

fun runIfNotTestAccount(block: () -> Unit) {
    // Test-type accounts get a short toast and the block is dropped, not deferred.
    if (SmartSpUtil.isTestAccountType()) {
        ToastUtils.showShort(UiUtil.getCurrentString(R.string.test_mode_limit_prompt))
        return
    }
    block()
}
