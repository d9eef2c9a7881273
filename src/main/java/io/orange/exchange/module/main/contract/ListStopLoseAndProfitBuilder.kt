/*
 * Combines a list of StopLoseAndProfitRecord items and a RiskForCalculator into one StopPopZip, in
 * that argument order; being private, it can be used only within this file.
 */
package io.orange.exchange.module.main.contract

import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.entity.response.StopLoseAndProfitRecord
import io.orange.exchange.mvp.entity.response.StopPopZip

private object ListStopLoseAndProfitBuilder :
    Function2<List<StopLoseAndProfitRecord>, RiskForCalculator, StopPopZip> {
    override fun invoke(
        t1: List<StopLoseAndProfitRecord>,
        t2: RiskForCalculator
    ): StopPopZip {
        return StopPopZip(t1, t2)
    }

}
