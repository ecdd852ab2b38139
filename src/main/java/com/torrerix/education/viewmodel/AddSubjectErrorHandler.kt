/*
 * Supplies a default error callback that ignores every exception it receives.
 */
package com.torrerix.education.viewmodel

internal val AddSubjectErrorHandler: (exception: Throwable) -> Unit = object : (Throwable) -> Unit {
    // 默认的错误回调：忽略异常
    override fun invoke(exception: Throwable) {
    }
}
