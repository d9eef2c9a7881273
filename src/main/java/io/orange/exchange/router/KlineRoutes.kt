/*
 * Declares the kline screens' route strings. Only index settings has a placeholder, {code}, which
 * is filled through NavRoute.
 */
package io.orange.exchange.router

object KlineRoutes {
    object KlineIndexList : NavRoute("kline/index_list")
    object KlineIndexSettings : NavRoute("kline/index_settings?code={code}")

    object KlineSettings : NavRoute("kline/settings")
    object KlineCycleSettings: NavRoute("kline/cycle_settings")
}
