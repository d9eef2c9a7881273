/*
 * Generic menu row that carries an optional entity and leaves equality to MenuViewModel.
 */
package io.orange.exchange.mvp.entity.request.stopGoods

import io.orange.exchange.mvp.entity.MenuViewModel

class Title<T>(var entity: T? = null) : MenuViewModel() {
    override fun equals(other: Any?): Boolean = super.equals(other)
}
