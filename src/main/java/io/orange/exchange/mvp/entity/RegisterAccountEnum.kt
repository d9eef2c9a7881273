/*
 * Two account kinds; RegisterIntoModel falls back to PHONE when none is given.
 */
package io.orange.exchange.mvp.entity

enum class RegisterAccountEnum {
    PHONE,
    E_EMAIL
}
