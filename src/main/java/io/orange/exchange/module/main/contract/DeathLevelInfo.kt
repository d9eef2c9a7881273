/*
 * Holds a level string paired with its des text, both fixed at construction.
 */
package io.orange.exchange.module.main.contract

class DeathLevelInfo(val level: String, val des: String)
