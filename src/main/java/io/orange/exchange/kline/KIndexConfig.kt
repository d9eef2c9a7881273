package io.orange.exchange.kline

import com.github.norvero.IgnoredOnProguard
import com.github.norvero.indicator.KIndexModel

/**
 * 配置
 */
@IgnoredOnProguard
data class KIndexConfig(
    val status: String,
    val klineIndicators: List<KIndexModel>
)
