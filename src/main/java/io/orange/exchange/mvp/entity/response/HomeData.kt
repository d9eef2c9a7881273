/*
 * Pairs two non-null BannerImg lists, APP_ACTIVITY and APP.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class HomeData(
    val APP_ACTIVITY: ArrayList<BannerImg>,
    val APP: ArrayList<BannerImg>
)
