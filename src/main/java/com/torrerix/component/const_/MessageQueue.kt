/*
 * A shared flow with no replay or buffer: a message emitted while nobody collects is lost, and
 * emit waits for every active collector.
 */
package com.torrerix.component.const_

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide messages between screens: each is a map of named values, delivered to whoever collects at the time. */
object MessageQueue {
    val broadCast = MutableSharedFlow<Map<String, String>>()
}
