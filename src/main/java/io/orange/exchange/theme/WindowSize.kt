/*
 * Immutable holder that pairs a Material window size class with a DpSize for Compose.
 */
package io.orange.exchange.theme

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.DpSize

@Immutable
class WindowSize(
    val windowSizeClass: WindowSizeClass,
    val packedSize: DpSize,
) {

}
