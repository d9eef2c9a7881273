package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * 列表返回通用结构
 */
@Keep
@StabilityInferred(parameters = 0)
data class ListResultData<T>(
    @SerializedName("items") var list: List<T>? = null
) : BaseModel()
