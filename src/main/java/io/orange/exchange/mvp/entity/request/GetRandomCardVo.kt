/*
 * Plain class holding one string. Unlike the other files, it has no @Keep and no data-class
 * equality.
 */
package io.orange.exchange.mvp.entity.request

class GetRandomCardVo(
    val period: String

)
