/*
 * Hosts Compose screens in one activity whose first screen is chosen by the "route" intent extra.
 * onCreate styles the status bar, then MainCompose builds a NavHost from NavGraph.graphs and jumps
 * from a placeholder destination to that route.
 */
package io.orange.exchange.router

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import io.orange.exchange.R
import io.orange.exchange.theme.AppTheme
import io.orange.exchange.theme.WindowSizeWarp
import io.orange.exchange.utils.SystemFunctionUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

class ComposeActivity : ComponentActivity() {
    // Start route, passed as the "route" intent extra
    private val routeArg by lazy {
        // The cast requires the extra to be present and a String; otherwise reading routeArg
        // throws.
        intent.extras?.get("route") as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemFunctionUtils.setStatusBarStyle(this, R.color.title_background, true)
        setContent {
            WindowSizeWarp {
                AppTheme {
                    MainCompose(route = routeArg)
                }
            }
        }
    }
}

@Composable
fun MainCompose(
    navCtrl: NavHostController = rememberNavController(),
    route: String = "test",
) {
    NavHost(navController = navCtrl, startDestination = "entry", route = "root") {
        // The entry destination only redirects to the requested route and removes itself from the back stack.
        composable("entry") {
            // Keyed on Unit, so it navigates once; popping "entry" inclusively keeps Back from
            // returning to this blank destination.
            LaunchedEffect(Unit) {
                navCtrl.navigate(route) {
                    popUpTo("entry") {
                        inclusive = true
                    }
                }
            }
        }

        // The requested route can be reached only if one of these graphs declares it.
        NavGraph.graphs.forEach {
            run {
                it.invoke(this, navCtrl)
            }
        }
    }
}
