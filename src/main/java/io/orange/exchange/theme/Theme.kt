/*
 * Defines the app's Material 3 dark and light color schemes, extra color getters on ColorScheme,
 * and two composable wrappers. AppTheme picks a scheme from a night-theme flag, matches the status
 * bar icon style to it, and installs the scheme, shared typography and NoIndication around its
 * content. WindowSizeWarp passes content to densityWrapper with a fixed design size.
 */
package io.orange.exchange.theme

import android.app.Activity
import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.jalnedor.common.data.persistence.sp.SmartSpUtil

/**
 * Used only inside DarkColorScheme for the primary, secondary, tint and inverse-surface roles. It
 * is not the ColorScheme.primaryVariant getter below.
 */
private val primaryVariant = PaletteDefault
private val lightPrimary = PaletteAlias

private val DarkColorScheme = darkColorScheme(
    primary = primaryVariant,
    onPrimary = Palette03,
    primaryContainer = primaryVariant,
    onPrimaryContainer = Color.White,
    secondary = primaryVariant,
    onSecondary = Color.White,
    secondaryContainer = primaryVariant,
    onSecondaryContainer = Color.White,
    tertiary = Color.Black,
    onTertiary = Color.White,
    tertiaryContainer = Color.Black,
    onTertiaryContainer = Color.White,
    background = Palette03,
    onBackground = Palette11,
    surface = Palette04,
    onSurface = Palette11,
    surfaceVariant = Palette05,
    onSurfaceVariant = Palette11,
    surfaceTint = primaryVariant,
    inverseSurface = primaryVariant,
    inverseOnSurface = Palette03,
    error = Palette01,
    onError = Color.White,
    errorContainer = Palette01,
    onErrorContainer = Color.White,
    outline = Palette06,
    outlineVariant = Palette07,
    scrim = Color.Black
)

private val LightColorScheme = lightColorScheme(
    primary = lightPrimary,
    onPrimary = Color.White,
    primaryContainer = lightPrimary,
    onPrimaryContainer = Color.White,
    secondary = lightPrimary,
    onSecondary = Color.White,
    secondaryContainer = lightPrimary,
    onSecondaryContainer = Color.White,
    tertiary = Color.Black,
    onTertiary = Color.White,
    tertiaryContainer = Color.Black,
    onTertiaryContainer = Color.White,
    background = Color.White,
    onBackground = Palette06,
    surface = Color.White,
    onSurface = Palette06,
    surfaceVariant = Palette13,
    onSurfaceVariant = Palette06,
    surfaceTint = lightPrimary,
    inverseSurface = Color.Black,
    inverseOnSurface = Color.White,
    error = Palette01,
    onError = Color.White,
    errorContainer = Palette01,
    onErrorContainer = Color.White,
    outline = Palette13,
    outlineVariant = Palette11,
    scrim = Color.Black
)

/**
 * Returns Palette02 whichever scheme is active, so it does not follow the dark or light choice.
 */
val ColorScheme.primaryVariant: Color
    get() = Palette02
val ColorScheme.surfaceTint: Color
    get() = Palette01
/**
 * This follows the active scheme. For example, it gives Palette11 at 50% alpha in dark mode and
 * Palette06 at 50% in light mode.
 */
val ColorScheme.onBackgroundMuted: Color
    get() = onBackground.copy(alpha = 0.5f)

@Composable
fun AppTheme(
    darkTheme: Boolean = SmartSpUtil.isNightTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme
    val view = LocalView.current
    // Skipped in edit mode, where the view has no Activity window.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            // Runs after every successful composition. Light status bar appearance is requested
            // only for the light scheme, so the icons change on the recomposition after darkTheme
            // flips.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
        }
    }
    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
    ) {
        // Everything inside content sees NoIndication unless it provides its own indication.
        CompositionLocalProvider(
            LocalIndication provides NoIndication,
        ) {
            content()
        }
    }
}

@Composable
fun WindowSizeWarp(
    designSizes: DesignSizes? = DesignSizes(
        DpSize(
            375.dp,
            812.dp
        )
    ),
    content: @Composable () -> Unit,
) {
    densityWrapper(
        designSizes = designSizes,
        disableWidthScale = true,
        content = content
    )
}
