/*
 * Immutable value holder with six string fields; pageSize and pageNumber are also strings, not
 * numbers.
 */
package io.orange.exchange.mvp.entity.response

data class UserqryGoodsVo(val type:String,
                           val pageSize:String,
                          val pageNumber:String,
                          val symbol:String,
                          val customerId:String,
                          val legalCurrency:String)
