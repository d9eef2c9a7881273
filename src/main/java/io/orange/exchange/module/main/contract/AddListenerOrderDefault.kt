package io.orange.exchange.module.main.contract

import com.jalnedor.common.data.bean.response.UserStorage

/**
 * Sends only order number and amount, so submitOrder uses its own defaults.
 */
private class AddListenerOrderDefault(private val fragment: ContractTranFragment) :
    Function1<UserStorage, Unit> {
    override fun invoke(it: UserStorage) {
        // remaining parameters use their defaults
        fragment.submitOrder(it.orderNo, it.amount)
    }

}
