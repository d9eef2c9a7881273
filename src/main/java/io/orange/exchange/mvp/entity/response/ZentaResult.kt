/*
 * Response wrapper carrying an optional ZentaDataVo, null when no data is given.
 */
package io.orange.exchange.mvp.entity.response

data class ZentaResult (val data:ZentaDataVo? = null)
