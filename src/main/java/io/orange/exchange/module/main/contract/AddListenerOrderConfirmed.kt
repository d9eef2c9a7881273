package io.orange.exchange.module.main.contract

import com.jalnedor.common.data.bean.response.UserStorage

/**
 * Passes true and the whole UserStorage item to requestUnwindOrder, which the default listener leaves
 * out.
 */
internal class AddListenerOrderConfirmed(private val fragment: ContractTranFragment) :
    Function1<UserStorage, Unit> {
    override fun invoke(storage: UserStorage) {
        fragment.requestUnwindOrder(storage.orderNo, storage.amount, true, storage)
    }

}
