/*
 * Message or voice code types, mapped to the strings "0" and "1".
 */
package io.orange.exchange.mvp.enums

enum class CodeType(val status:String){
    TYPE_MESSAGE("0"),
    STATUS_VOICE("1")
}
