package io.orange.exchange.module.main.contract

import com.jalnedor.common.data.bean.response.UserStorage

/**
 * Sends only order number and amount, so requestUnwindOrder uses its own defaults.
 */
internal class AddListenerOrderDefault(private val fragment: ContractTranFragment) :
    Function1<UserStorage, Unit> {
    override fun invoke(storage: UserStorage) {
        // remaining parameters use their defaults
        fragment.requestUnwindOrder(storage.orderNo, storage.amount)
    }

}
