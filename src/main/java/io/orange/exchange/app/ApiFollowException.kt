/*
 * Plain Exception subclass built from a message; it declares no fields of its own.
 */
package io.orange.exchange.app

class ApiFollowException: Exception {

    constructor(message: String?,code:String="0x00") : super(message) {

    }

}
