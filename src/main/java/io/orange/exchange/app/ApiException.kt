/*
 * Exception carrying a string error code, "0x00" unless one is given, and its message in msg.
 */
package io.orange.exchange.app

class ApiException: Exception {
    //错误代码
    var code = "0x00"
    //错误消息
    var msg: String? = null

    constructor(msg: String?,code:String="0x00") : super(msg) {
        this.msg = msg
        this.code=code
    }
}
