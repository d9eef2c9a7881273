/*
 * A menu entry whose equality and hash both come from getTitleValue(), so a subclass that
 * overrides it changes both together; createMenuViewModel builds a plain entry carrying any
 * payload in typeObj.
 */
package io.orange.exchange.mvp.entity

import com.google.gson.annotations.Expose

open class MenuViewModel(
    @Expose
    open var title: String = "",
    @Expose
    open var isSelected: Boolean = false,
    var isShowCheck: Boolean = false
) : BaseModel() {
    var typeObj: Any? = null

    open fun getTitleValue() = title
    /**
     * Entries with equal titles are equal even when isSelected, isShowCheck or typeObj differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MenuViewModel) {
            return this.getTitleValue() == other.getTitleValue()
        } else {
            return false
        }
    }

    override fun hashCode(): Int = getTitleValue().hashCode()

    open fun getTipValue() = ""
}

fun createMenuViewModel(title: String, values: Any?): MenuViewModel {
    return MenuViewModel(title).apply {
        this.typeObj = values
    }
}
