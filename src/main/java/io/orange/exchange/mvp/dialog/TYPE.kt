package io.orange.exchange.mvp.dialog

/**
 * Maps each dialog mode to a fixed integer code, from 0 to 2.
 */
enum class TYPE(val type: Int) {
    NORMAL(0), START_END(1), START_END_CANCEL(2);
}
