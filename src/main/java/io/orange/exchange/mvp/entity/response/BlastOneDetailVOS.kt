/*
 * Holds one contract's rate and type, both as unparsed strings.
 */
package io.orange.exchange.mvp.entity.response

data class BlastOneDetailVOS(
    val contractRate: String,
    val contractType: String
)
