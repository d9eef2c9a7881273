/*
 * Names the two sides, left or right, for a switch or confirm choice.
 */
package io.orange.exchange.mvp.dialog

enum class SwitchConfirmTypeEnum {
    LEFT,
    RIGHT
}
