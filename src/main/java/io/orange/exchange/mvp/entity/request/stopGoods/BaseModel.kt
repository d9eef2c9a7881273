/*
 * Empty open base class that makes its subclasses Java-serializable through inheritance.
 */
package io.orange.exchange.mvp.entity.request.stopGoods

import java.io.Serializable

open class BaseModel : Serializable
