package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 列表返回通用结构
 */
@Keep
data class ListResultData<T>(
    @SerializedName("items") var list: List<T>? = null
) : BaseModel()
