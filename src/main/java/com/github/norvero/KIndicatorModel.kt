package com.github.norvero

import androidx.annotation.Keep

/**
 * 一个指标的定义
 */
@Keep
data class KIndicatorModel(val code: String, 
                           val tag: String = "", 
                           val params: MutableList<ParamItem> = mutableListOf())
