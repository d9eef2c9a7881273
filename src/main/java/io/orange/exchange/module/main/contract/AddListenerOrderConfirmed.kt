package io.orange.exchange.module.main.contract

import com.jalnedor.common.data.bean.response.UserStorage

/**
 * Passes true and the whole UserStorage item to submitOrder, which the default listener leaves
 * out.
 */
private class AddListenerOrderConfirmed(private val fragment: ContractTranFragment) :
    Function1<UserStorage, Unit> {
    override fun invoke(it: UserStorage) {
        fragment.submitOrder(it.orderNo, it.amount, true, it)
    }

}
