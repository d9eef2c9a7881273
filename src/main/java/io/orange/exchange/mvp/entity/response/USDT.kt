package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/*
    "convertSymbol": "USDT",
    "available": "45343",
    "frozen": "5545",
    "precision": 6,
    "total": "5655",
    "totalCny": "123456.5678"
*/

@Keep
data class USDT (
        val available: String,
        val convertSymbol: String,
        val frozen: String,
        val precision: Int,
        val total: String,
        val totalCny: String
)
