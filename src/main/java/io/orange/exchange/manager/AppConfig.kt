/*
 * Holds one compile-time flag, DEBUG_ENABLED, fixed at false.
 */
package io.orange.exchange.manager

object AppConfig {
    const val DEBUG_ENABLED = false
}
