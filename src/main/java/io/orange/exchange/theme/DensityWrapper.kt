package io.orange.exchange.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize

/**
 * The screen size (in dp) a design was drawn for.
 */
@Immutable
class DesignSizes(val size: DpSize)

/**
 * Scales the density of [content] so the design size fills the screen: by the screen width, or by
 * the screen height when width scaling is disabled. Without design sizes the content is unchanged.
 */
@Composable
fun densityWrapper(
    designSizes: DesignSizes?,
    disableWidthScale: Boolean = false,
    content: @Composable () -> Unit,
) {
    if (designSizes == null) {
        content()
        return
    }
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val factor = if (disableWidthScale) {
        configuration.screenHeightDp / designSizes.size.height.value
    } else {
        configuration.screenWidthDp / designSizes.size.width.value
    }
    if (factor <= 0f || factor.isNaN() || factor.isInfinite()) {
        content()
        return
    }
    CompositionLocalProvider(
        LocalDensity provides Density(density.density * factor, density.fontScale),
        content = content
    )
}
