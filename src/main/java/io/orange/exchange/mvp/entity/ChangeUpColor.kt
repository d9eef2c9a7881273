package io.orange.exchange.mvp.entity

/**
 * @Description: change up color notify
 */
data class ChangeUpColor(val greenup:Boolean)
