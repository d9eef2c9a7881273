/*
 * App-wide toast channel: no replay, unbounded buffer, so emitters never suspend.
 */
package io.orange.exchange.app

import kotlinx.coroutines.flow.MutableSharedFlow

val toastFlow = MutableSharedFlow<String>(0, Int.MAX_VALUE)
