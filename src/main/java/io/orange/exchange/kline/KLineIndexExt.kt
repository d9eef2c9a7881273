package io.orange.exchange.kline

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.orange.exchange.app.MyApplication
import io.orange.exchange.mvp.utils.UiUtil

/**
 * Returns null instead of throwing on bad JSON. TypeToken keeps generic arguments such as
 * List<Foo>.
 */
inline fun <reified T> JsonElement.fromJson(gson: Gson = getGson()): T? {
    return try {
        gson.fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

inline fun <reified T> String.fromJson(gson: Gson = getGson()): T? {
    return try {
        gson.fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun getApplication(): Application = MyApplication.application

fun getStringRes(id: Int): String {
    return UiUtil.getCurrentString(id)
}

fun isStubbed(): Boolean = false

/**
 * One Gson instance is shared and is created on first use.
 */
private val sGson by lazy { Gson() }
fun getGson(): Gson = sGson

fun getSharedPreferences() =
    getApplication().getSharedPreferences("tmp.sp", Context.MODE_PRIVATE)

fun Any.toJsonString(gson: Gson = getGson()): String {
    return gson.toJson(this)
}
