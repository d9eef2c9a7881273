package io.orange.exchange.mvp.ui.mine

import com.jess.arms.integration.AppManager
import com.jalnedor.common.utils.UrlUtils
import io.orange.exchange.R
import io.orange.exchange.utils.PingNet
import io.orange.exchange.utils.PingNetEntity

// Pings the host of the given URL and stores the delay, or the time-out text when it fails.
fun pingHost(serviceHost: String): PingNetEntity {
    val url = UrlUtils.getHost(serviceHost)
    return PingNet.ping(PingNetEntity(url, 1, 3, StringBuffer())).apply {
        pingTime = if (isFlag) {
            pingTime.toString()
        } else {
            val topActivity = AppManager.getAppManager().topActivity
            topActivity?.getString(R.string.time_out) ?: ""
        }
    }
}
