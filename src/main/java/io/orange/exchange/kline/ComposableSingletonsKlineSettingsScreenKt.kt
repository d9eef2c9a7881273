/*
 * Keeps one shared composable that draws the app top bar, titled with the index-setting string.
 */
package io.orange.exchange.kline

import androidx.compose.runtime.Composable
import io.orange.exchange.R
import io.orange.exchange.component.AppTopBar
import io.orange.exchange.mvp.utils.UiUtil

object ComposableSingletonsKlineSettingsScreenKt {
    /**
     * The title is fetched through UiUtil each time this lambda runs.
     */
    var indexSettingTopBar: @Composable () -> Unit = {
        AppTopBar(
            UiUtil.getCurrentString(R.string.string_index_setting)
        )
    }
}
