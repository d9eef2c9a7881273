/*
 * Empty Serializable base, so every subclass is Serializable by inheritance.
 */
package io.orange.exchange.mvp.entity

import java.io.Serializable

open class BaseModel : Serializable
