package com.github.norvero

/**
 * Marks classes read and written by Gson (kept whole by the shrinker, like androidx.annotation.Keep).
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class IgnoredOnProguard
