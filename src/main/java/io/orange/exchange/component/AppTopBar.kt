/*
 * Renders a centered top app bar whose title, background color, navigation slot and trailing
 * actions the caller supplies. By default the navigation slot shows a back arrow that forwards
 * clicks to the activity's back-press dispatcher.
 */
package io.orange.exchange.component

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.orange.exchange.R
import io.orange.exchange.theme.pfScSemiBold

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: String,
    background: Color = colorResource(id = R.color.title_background),
    navigationIcon: @Composable () -> Unit = { ArrowBack() },
    actions: @Composable RowScope.() -> Unit = {}
) {
    // Modifier order matters: the background is painted first, so it also fills the status-bar
    // inset, and the 56dp height applies inside that inset. The bar's total height is therefore
    // the inset plus 56dp. The same color is also passed as containerColor so the bar itself
    // matches.
    CenterAlignedTopAppBar(
        title = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Only the font family is swapped; size, weight and line height still come from
                // the theme's titleMedium style.
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium.copy(fontFamily = pfScSemiBold),
                )
            }
        },
        modifier = Modifier
            .background(background)
            .statusBarsPadding()
            .height(56.dp),
        navigationIcon = navigationIcon,
        actions = actions,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = background
        )
    )
}

@Composable
fun ArrowBack() {
    // When no dispatcher owner is provided the dispatcher is null, and the button then does
    // nothing when clicked.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    IconButton(
        onClick = {
            dispatcher?.onBackPressed()
        },
        modifier = Modifier.padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 15.dp)
    ) {
        // With a null content description, accessibility services announce nothing for this icon.
        Icon(
            painter = painterResource(R.mipmap.back_black),
            contentDescription = null
        )
    }
}
