package io.orange.exchange.mvp.entity.contract

import androidx.annotation.Keep

/**
 * 指数涨跌数据model
 */
@Keep
data class IndexRiseAndFallModel(
    val changeFallList: List<IndexRiseAndFallDataModel>? = null,
    val changeRiseList: List<IndexRiseAndFallDataModel>? = null,
    val fallList: List<IndexRiseAndFallDataModel>? = null,
    val riseList: List<IndexRiseAndFallDataModel>? = null
)
