/*
 * Declares a class with no fields, constructor parameters or methods, so it holds no data.
 */
package io.orange.exchange.mvp.entity.request

class EditPersonInfo
