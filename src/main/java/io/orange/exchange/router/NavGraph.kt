/*
 * Keeps a process-wide list of navigation-graph builders, each a NavGraphBuilder extension that
 * receives a NavController. The kline screens are registered when the object is first accessed,
 * and other code can append more through addGraph.
 */
package io.orange.exchange.router

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

object NavGraph {
    /**
     * Nothing filters duplicates, so adding the same builder twice registers its routes twice.
     */
    val graphs = mutableListOf<NavGraphBuilder.(NavController) -> Unit>()

    init {
        addGraph { navCtrl ->
            composable(KlineRoutes.KlineIndexList.route) {
                ComposableSingletonsNavGraphKt.indexListLambda(it)
            }

            composable(
                KlineRoutes.KlineIndexSettings.route,
                arguments = listOf(navArgument("code") { type = NavType.StringType; nullable = false })
            ) { ComposableSingletonsNavGraphKt.indexSettingLambda(it) }

            composable(KlineRoutes.KlineSettings.route) { ComposableSingletonsNavGraphKt.settingsLambda(it) }

            composable(KlineRoutes.KlineCycleSettings.route) { ComposableSingletonsNavGraphKt.cycleLambda(it) }
        }
    }

    fun addGraph(graph: NavGraphBuilder.(NavController) -> Unit) {
        graphs.add(graph)
    }
}
