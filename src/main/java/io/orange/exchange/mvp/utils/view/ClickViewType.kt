/*
 * Five constants naming view parts: name, prompt, content and two icons.
 */
package io.orange.exchange.mvp.utils.view

enum class ClickViewType {
    NAME, PROMPT, CONTENT, RIGHT_ICON, LEFT_ICON
}
