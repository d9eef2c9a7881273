/*
 * Holds a route pattern with brace placeholders and fills it either by position through format or
 * by name through withNamedArgs.
 */
package io.orange.exchange.router

sealed class NavRoute(val route: String) {
    fun format(vararg args: Any): String {
        // Each argument fills the next remaining placeholder. For example, format("BTC") on
        // "kline/index_settings?code={code}" gives "kline/index_settings?code=BTC". Surplus
        // arguments change nothing, and missing ones leave placeholders in place.
        val regex = Regex("\\{\\w+?\\}")
        var result: String = route
        args.forEach {
            result = result.replaceFirst(regex, it.toString())
        }
        return result
    }

    fun withNamedArgs(vararg args: Pair<String, Any>): String {
        var result: String = route
        args.forEach {
            // Every occurrence of the named placeholder is replaced, and a name that does not
            // appear in the route leaves the route unchanged.
            result = result.replace("{${it.first}}", it.second.toString())
        }
        return result
    }
}
