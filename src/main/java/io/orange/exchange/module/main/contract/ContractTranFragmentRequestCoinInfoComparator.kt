/*
 * Orders MainCoin items by ascending sortParam, for use with sortedWith or similar sorting calls.
 */
package io.orange.exchange.module.main.contract

import io.orange.exchange.mvp.entity.response.MainCoin

class ContractTranFragmentRequestCoinInfoComparator: Comparator<MainCoin>{
    override fun compare(
        o1: MainCoin,
        o2: MainCoin
    ): Int {
        // compareValues puts a null sortParam before any non-null one.
        return compareValues(o1.sortParam, o2.sortParam)
    }

}
