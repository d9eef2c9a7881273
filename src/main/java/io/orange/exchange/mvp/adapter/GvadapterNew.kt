/*
 * Declares an empty class with no fields, methods or constructor logic.
 */
package io.orange.exchange.mvp.adapter

class GvadapterNew{
}
