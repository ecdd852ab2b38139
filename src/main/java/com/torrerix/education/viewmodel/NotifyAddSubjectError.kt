/*
 * Runs an error callback on the main dispatcher, suspending the caller until the callback returns.
 */
package com.torrerix.education.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun notifyAddSubjectError(
    exceptionHandler: (exception: Throwable) -> Unit,
    exception: Throwable
) {
    withContext(Dispatchers.Main) { exceptionHandler(exception) }
}
