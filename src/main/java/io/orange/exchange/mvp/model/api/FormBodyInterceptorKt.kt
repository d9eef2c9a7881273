/*
 * Shared UTF-8 JSON media type for bodies built from JSON strings.
 */
@file:JvmName("FormBodyInterceptorKt")

package io.orange.exchange.mvp.model.api

import okhttp3.MediaType.Companion.toMediaTypeOrNull

val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
