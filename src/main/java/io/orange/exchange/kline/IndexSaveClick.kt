/*
 * Hands model to KLineIndexExt.saveIndicatorModel, then calls pop; pop runs only after the save
 * returns.
 */
package io.orange.exchange.kline

import com.github.norvero.KIndicatorModel

private class IndexSaveClick(
    private val model: KIndicatorModel,
    private val pop: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        KLineIndexExt.saveIndicatorModel(model)
        pop()
    }
}
