/*
 * Waits five seconds, then releases the activity's player on the main dispatcher unless the
 * coroutine was cancelled.
 */
package com.torrerix.page_step.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun AudioActivity.playAudioAfterDelay() {
    delay(5000)
    withContext(Dispatchers.Main) {
        if (!isActive) return@withContext
            callReleasePlayer()
    }
}
