/*
 * Three verification states whose Int codes 0, 1, 2 follow declaration order.
 */
package io.orange.exchange.mvp.entity

enum class UserRealLevelStatusEnum(val value:Int) {
    NOT_CERTIFIED(value = 0),
    READING_NOW(value = 1),
    PASSED(value = 2);

}
