/*
 * Holds a response's code and message with an optional string payload.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
class Withdrawlit (
    var code : String,
    var message : String,
    var data :String?

)
