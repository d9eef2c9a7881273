/*
 * Holds just a message and pnlStr, both non-null strings.
 */
package io.orange.exchange.mvp.entity.response

data class FollowNoticesNew(val message:String,val pnlStr:String)
