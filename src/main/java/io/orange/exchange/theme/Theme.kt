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

private val DarkColorScheme = darkColorScheme(
    primary = primaryVariant,
    onPrimary = palette03,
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
    background = palette03,
    onBackground = palette11,
    surface = palette04,
    onSurface = palette11,
    surfaceVariant = palette05,
    onSurfaceVariant = palette11,
    surfaceTint = primaryVariant,
    inverseSurface = primaryVariant,
    inverseOnSurface = palette03,
    error = palette01,
    onError = Color.White,
    errorContainer = palette01,
    onErrorContainer = Color.White,
    outline = palette06,
    outlineVariant = palette07,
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
    onBackground = palette06,
    surface = Color.White,
    onSurface = palette06,
    surfaceVariant = palette13,
    onSurfaceVariant = palette06,
    surfaceTint = lightPrimary,
    inverseSurface = Color.Black,
    inverseOnSurface = Color.White,
    error = palette01,
    onError = Color.White,
    errorContainer = palette01,
    onErrorContainer = Color.White,
    outline = palette13,
    outlineVariant = palette11,
    scrim = Color.Black
)

val ColorScheme.primaryVariant: Color
    get() = palette02
val ColorScheme.surfaceTint: Color
    get() = palette01
/**
 * Half the alpha of onBackground, so it follows whichever scheme is active.
 */
val ColorScheme.onBackgroundMuted: Color
    get() = onBackground.copy(alpha = 0.5f)

/**
 * darkTheme defaults to the stored night-theme setting, read each time AppTheme is called without
 * it.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = SmartSpUtil.isNightTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme
    val view = LocalView.current
    // The view's context must be an Activity to get its window; edit-mode previews skip this.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the status bar follows darkTheme
        // whenever it changes.
        SideEffect {
            val window = (view.context as Activity).window
            // Light status bars mean dark icons, used only with the light scheme.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
        }
    }
    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
    ) {
        // NoIndication becomes the default indication for all content inside the theme unless
        // overridden further down.
        CompositionLocalProvider(
            LocalIndication provides NoIndication,
        ) {
            content()
        }
    }
}

/**
 * Default design size is 375×812 dp; designSizes may be null and is passed on unchanged, always
 * with width scaling disabled.
 */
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
