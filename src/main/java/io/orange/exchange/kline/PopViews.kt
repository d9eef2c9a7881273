/*
 * Shows a chart-settings bottom sheet written in Compose inside an XPopup bottom popup.
 * showBottomPopEx builds a BottomPopupView and takes any composable that has that popup as its
 * receiver, so the content can close its own popup. KAdjustPop is one such content: a header row,
 * then two entries that each open ComposeActivity with a route and then close the popup. Content
 * is meant to go through showBottomPopEx, which adds it to the popup container when the popup
 * builds its inner content.
 */
package io.orange.exchange.kline

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import io.orange.exchange.R
import io.orange.exchange.component.Entrance
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.router.ComposeActivity
import io.orange.exchange.router.KlineRoutes
import io.orange.exchange.router.setContentInPopEx

@Composable
fun BottomPopupView.KAdjustPop() {
    // Kept in a local because inside the Column and Box lambdas `this` means the layout scope, not
    // the popup that click handlers must dismiss.
    val view = this
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.surface,
                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            )
            .padding(bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and the close button share one Box with separate alignments, so the title
        // stays centred across the full width whatever the button's size.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(62.dp)) {
            Text(
                text = UiUtil.getCurrentString(R.string.string_chart_setting),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.titleMedium
            )
            IconButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = {
                    view.dismiss()
                },
                content = {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            )
        }
        // Passes the destination under the "route" key, starts the activity, then dismisses, so
        // the sheet is gone on return.
        Entrance(title = UiUtil.getCurrentString(R.string.string_index), R.drawable.ic_kline_index) {
            val intent = Intent(context, ComposeActivity::class.java)
            intent.putExtras(bundleOf("route" to KlineRoutes.KlineIndexList.route))
            context.startActivity(intent)
            view.dismiss()
        }
        // Same launch-then-dismiss flow as the index entry, only with the settings route.
        Entrance(title = UiUtil.getCurrentString(R.string.string_more_setting), R.drawable.ic_kline_setting) {
            val intent = Intent(context, ComposeActivity::class.java)
            intent.putExtras(bundleOf("route" to KlineRoutes.KlineSettings.route))
            context.startActivity(intent)
            view.dismiss()
        }
    }
}

/**
 * Any outside tap or back press dismisses the popup, and it is destroyed on dismiss, so each call
 * builds a fresh popup and composition; drag-to-close and automatic EditText focus are off.
 */
fun Context.showBottomPopEx(content: @Composable BottomPopupView.() -> Unit) {
    XPopup.Builder(this)
        .dismissOnTouchOutside(true)
        .dismissOnBackPressed(true)
        .isDestroyOnDismiss(true)
        .autoFocusEditText(false)
        .enableDrag(false)
        .asCustom(object : BottomPopupView(this@showBottomPopEx) {
        // The Compose content is added here in code, not inflated from a layout resource.
        override fun addInnerContent() {
            val view = ComposeView(context).setContentInPopEx {
                // Provides onSurface as the default content color, so Text and Icon inside the
                // content contrast with the surface background KAdjustPop draws.
                CompositionLocalProvider(LocalContentColor provides  MaterialTheme.colorScheme.onSurface) {
                    content()
                }
            }
            bottomPopupContainer.addView(view)
        }
    }).show()
}
