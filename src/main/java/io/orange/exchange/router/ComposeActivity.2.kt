package io.orange.exchange.router

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun MainCompose(
    navCtrl: NavHostController = rememberNavController(),
    route: String = "test",
) {
    NavHost(navController = navCtrl, startDestination = "entry", route = "root") {
        // The entry destination only redirects to the requested route and removes itself from the back stack.
        composable("entry") {
            // Keyed on Unit, so the redirect runs once rather than on every recomposition.
            LaunchedEffect(Unit) {
                navCtrl.navigate(route) {
                    popUpTo("entry") {
                        inclusive = true
                    }
                }
            }
        }

        // Every destination besides entry comes from these registered graphs, so the requested
        // route must be declared by one of them or navigate fails.
        NavGraph.instance.graphs.forEach {
            run {
                it.invoke(this, navCtrl)
            }
        }
    }
}
