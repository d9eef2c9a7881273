/*
 * Holds one reusable composable lambda that shows KlineCycleScreen with an empty callback.
 */
package io.orange.exchange.kline

import androidx.compose.runtime.Composable

object ComposableSingletonsKlineCycleScreenKt {
    var cycleScreen: @Composable () -> Unit = {
        KlineCycleScreen({ })
    }
}
