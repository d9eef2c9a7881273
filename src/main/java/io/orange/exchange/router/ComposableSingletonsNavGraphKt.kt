/*
 * Supplies the composable bodies for the kline destinations; each one either opens a new
 * ComposeActivity with a "route" extra, so that screen runs in its own activity, or finishes the
 * hosting activity to go back.
 */
package io.orange.exchange.router

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import io.orange.exchange.kline.IndexListScreen
import io.orange.exchange.kline.IndexSettingScreen
import io.orange.exchange.kline.KlineCycleScreen
import io.orange.exchange.kline.KlineSettingsScreen
import org.jetbrains.anko.startActivity

// Screen contents for the kline navigation graph destinations
object ComposableSingletonsNavGraphKt {
    /**
     * Each selected index becomes a route through KlineIndexSettings.format, which the new
     * ComposeActivity then uses as its start destination.
     */
    val indexListLambda: @Composable (NavBackStackEntry) -> Unit = {
        val ctx = LocalContext.current
        IndexListScreen { index ->
            ctx.startActivity<ComposeActivity>(
                "route" to KlineRoutes.KlineIndexSettings.format(index)
            )
        }
    }
    /**
     * Requires the back stack entry to carry a "code" argument, or the !! assertion throws;
     * finishing happens only when the context is an Activity.
     */
    val indexSettingLambda: @Composable (NavBackStackEntry) -> Unit = {
        val ctx = LocalContext.current
        IndexSettingScreen(it.arguments?.getString("code")!!) {
            (ctx as? Activity)?.finish()
        }
    }
    val settingsLambda: @Composable (NavBackStackEntry) -> Unit = {
        val ctx = LocalContext.current
        KlineSettingsScreen {
            ctx.startActivity<ComposeActivity>("route" to KlineRoutes.KlineCycleSettings.route)
        }
    }
    val cycleLambda: @Composable (NavBackStackEntry) -> Unit = {
        val ctx = LocalContext.current
        KlineCycleScreen {
            (ctx as? Activity)?.finish()
        }
    }
}
