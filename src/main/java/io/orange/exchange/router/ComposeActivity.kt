package io.orange.exchange.router

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import io.orange.exchange.R
import io.orange.exchange.theme.AppTheme
import io.orange.exchange.theme.WindowSizeWarp
import io.orange.exchange.utils.SystemFunctionUtils

class ComposeActivity : ComponentActivity() {
    // Start route, passed as the "route" intent extra
    private val routeArg by lazy {
        // Throws if the extra is missing or not a String, so every launch must pass "route".
        intent.extras?.get("route") as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemFunctionUtils.setStatusBarStyle(this, R.color.title_background, true)
        setContent {
            WindowSizeWarp {
                AppTheme {
                    // The route is read once and reused on recomposition.
                    MainCompose(route = routeArg)
                }
            }
        }
    }
}
