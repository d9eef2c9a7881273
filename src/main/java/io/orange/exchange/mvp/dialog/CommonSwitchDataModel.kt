/*
 * Holds one option's icon resource, label and checked state for CommonSwitchDialog.
 */
package io.orange.exchange.mvp.dialog

class CommonSwitchDataModel(val iconRes: Int, val content: String, var checked: Boolean = false)
