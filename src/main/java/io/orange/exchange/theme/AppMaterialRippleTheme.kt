/*
 * Ripple theme for Compose Material that draws every ripple in red, with the same alpha for the
 * dragged, focused, hovered and pressed states.
 */
package io.orange.exchange.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object AppMaterialRippleTheme : RippleTheme {
    private val uniformAlpha = RippleAlpha(6f / 100f, 6f / 100f, 6f / 100f, 6f / 100f) // 透明度为0.06
    @Composable
    override fun defaultColor(): Color = Color.Red
    @Composable
    override fun rippleAlpha(): RippleAlpha = uniformAlpha
}
