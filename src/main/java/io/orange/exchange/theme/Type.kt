/*
 * Wraps each DIN and PF font resource in its own single-font FontFamily for direct use in text
 * styles. It also supplies the default Material 3 typography that AppTheme installs.
 */
package io.orange.exchange.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import io.orange.exchange.R

val dinMedium = FontFamily(
    Font(R.font.font_din_medium)
)

val dinBold = FontFamily(Font(R.font.font_din_bold))
val dinProBold = FontFamily(Font(R.font.font_din_pro_bold))
val dinNextLtProMedium = FontFamily(Font(R.font.font_din_next_ltprom))
val dinNextLtProLight = FontFamily(Font(R.font.font_din_next_ltprol))
val dinNextLtProRegular = FontFamily(Font(R.font.font_din_next_ltpror))
val pfScSemiBold = FontFamily(Font(R.font.font_pf_sc_semi_bold))

// Set of Material typography styles to start with
val typography: Typography = Typography()
