/*
 * Market list sort orders; UP and DOWN carry asc and desc as type.
 */
package io.orange.exchange.mvp.ui.main

/**
 * 行情列表排序方式
 */
enum class MarketSortEnum(val type: String) {
    DEFAULT(""),
    UP("asc"), // 升序
    DOWN("desc") // 降序
}
