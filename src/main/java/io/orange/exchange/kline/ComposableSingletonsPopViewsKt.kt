/*
 * Holds one shared composable that draws the contract close image as a Material 3 icon.
 */
package io.orange.exchange.kline

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import io.orange.exchange.R

object ComposableSingletonsPopViewsKt {
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services announce
     * nothing for it.
     */
    var closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.icon_contract_close_16),
            contentDescription = null
        )
    }
}
