/*
 * Gson helpers used across the package: one Gson instance, built on first use, does all parsing
 * and serializing, and a failed parse returns null.
 */
@file:JvmName("JsonUtilsKt")

package io.orange.exchange.mvp.model.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

private val lazyGson = lazy {
    Gson()
}

/**
 * 解析失败时返回null，不抛出异常。
 */
inline fun <reified T> String.fromJsonString(gson: Gson = getDefaultGson()): T? {
    return try {
        // The anonymous TypeToken subclass keeps T's generic arguments, so List<MainCoin> parses
        // into MainCoin items rather than maps.
        gson.fromJson(this, object : TypeToken<T>() {}.type)
    } catch (throwable: Throwable) {
        null
    }
}

inline fun <reified T> JsonElement.fromJsonElement(gson: Gson = getDefaultGson()): T? {
    return try {
        gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
    } catch (throwable: Throwable) {
        null
    }
}

fun getDefaultGson(): Gson = lazyGson.value

fun Any.toJsonString(gson: Gson = getDefaultGson()): String {
    return gson.toJson(this)
}
