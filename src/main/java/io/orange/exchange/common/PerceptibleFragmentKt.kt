/*
 * Bit test: true only when every bit of flag is set, so 6 hasFlags 2 is true but 6 hasFlags 3 is
 * false.
 */
@file:JvmName("PerceptibleFragmentKt")

package io.orange.exchange.common

infix fun Int.hasFlags(flag: Int) = (this and flag) == flag
