/*
 * Defines the app's fixed colour palette as private opaque ARGB values and exposes each one
 * through a public read-only top-level property, so callers can read the colours but cannot
 * reassign them. The JvmName annotation makes Java code reach these getters on a class called
 * ColorKt. The public properties are listed out of numeric order, so their order carries no
 * meaning.
 */
@file:JvmName("ColorKt")

package io.orange.exchange.theme

import androidx.compose.ui.graphics.Color

/**
 * PaletteDefault, PaletteAlias and Palette15 hold the same value as separate fields, so changing
 * one does not change the others.
 */
private val paletteDefault = Color(0xFFFFC700)
private val paletteAlias = Color(0xFFFFC700)

/**
 * The leading FF in each literal is the alpha byte, which makes every colour fully opaque.
 */
private val palette01 = Color(0xFFF34D4D)
private val palette02 = Color(0xFF0FBB7D)
private val palette03 = Color(0xFF111111)
private val palette04 = Color(0xFF1C1C1C)
private val palette05 = Color(0xFF242424)
private val palette06 = Color(0xFF333333)
private val palette07 = Color(0xFF5D5D5D)
private val palette08 = Color(0xFF999999)
private val palette09 = Color(0xFFD9D9D9)
private val palette10 = Color(0xFFBDC1C6)
private val palette11 = Color(0xFFD1D1D1)
private val palette12 = Color(0xFFEEEEEE)
private val palette13 = Color(0xFFF2F2F2)
private val palette14 = Color(0xFFF0F1F3)
private val palette15 = Color(0xFFFFC700)
private val palette16 = Color(0xFFD64EB0)
private val palette17 = Color(0xFF846ABE)
private val palette18 = Color(0xFF72D76D)
private val palette19 = Color(0xFF982B60)
private val palette20 = Color(0xFF98DFCB)
private val palette21 = Color(0xFF979DD9)
private val palette22 = Color(0xFFCDDB77)
private val palette23 = Color(0xFFD87B5A)
private val palette24 = Color(0xFF4C58E2)

/**
 * Each getter only returns its private value, so renaming a palette entry means changing both the
 * private field and its getter.
 */
val Palette15: Color get() = palette15
val Palette17: Color get() = palette17
val Palette01: Color get() = palette01
val Palette02: Color get() = palette02
val Palette06: Color get() = palette06
val Palette08: Color get() = palette08
val Palette14: Color get() = palette14
val Palette19: Color get() = palette19
val Palette18: Color get() = palette18
val Palette21: Color get() = palette21
val Palette16: Color get() = palette16
val Palette20: Color get() = palette20
val Palette09: Color get() = palette09
val Palette07: Color get() = palette07
val Palette11: Color get() = palette11
val Palette12: Color get() = palette12
val Palette10: Color get() = palette10
val Palette04: Color get() = palette04
val Palette13: Color get() = palette13
val Palette05: Color get() = palette05
val Palette22: Color get() = palette22
val Palette24: Color get() = palette24
val Palette23: Color get() = palette23
val Palette03: Color get() = palette03
val PaletteDefault: Color get() = paletteDefault
val PaletteAlias: Color get() = paletteAlias
