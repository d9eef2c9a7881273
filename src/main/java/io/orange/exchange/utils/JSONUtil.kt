/*
 * Converts between JSON text and objects with Gson. A single Gson instance is created on first use
 * and shared by fromJson, fromJsonType and toJson2. parseServiceHostList builds its own instance.
 * Results are untyped, so callers cast them.
 */
package io.orange.exchange.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

import io.orange.exchange.mvp.entity.response.ServiceHost

import java.lang.reflect.Type
import java.util.ArrayList

/** 帮助统一转化实体 */
object JSONUtil {

    private var gson: Gson? = null

    fun fromJson(json: String, clazz: Class<*>): Any? {
        if (gson == null) {
            gson = Gson()
        }
        return gson?.fromJson<Any>(json, clazz)
    }

    fun fromJsonType(json: String, type: Type): Any? {
        if (gson == null) {
            gson = Gson()
        }
        return gson!!.fromJson<Any>(json, type)
    }

    fun parseServiceHostList(jsonString: String, clazz: Class<*>): ArrayList<ServiceHost> {
        val arrayList = ArrayList<ServiceHost>()
        try {
            val gson = Gson()
            // Treats the whole string as a JSON array and converts each element to clazz, cast to
            // ServiceHost. Any failure is only printed, so the caller gets the entries added so
            // far, or an empty list.
            for (jsonElement in JsonParser().parse(jsonString).asJsonArray) {
                arrayList.add(gson.fromJson(jsonElement, clazz) as ServiceHost)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrayList
    }

    fun toJson2(obj: Any): String {
        if (gson == null) {
            gson = Gson()
        }
        return gson!!.toJson(obj)
    }
}
