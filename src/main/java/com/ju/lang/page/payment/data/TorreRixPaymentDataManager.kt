/*
 * Plain mutable properties on a singleton object: every payment screen reads and writes the same
 * values, and they return to these defaults only when the process restarts.
 */
package com.ju.lang.page.payment.data

/**
 * State shared by the payment screens: the countdown (seconds) and entry type they were opened with, the
 * single-instance guards (a screen goes on only while its guard is true, sets it false while it runs and true
 * again when it is destroyed), and the start of the final sprint.
 */
object TorreRixPaymentDataManager {
    var COUNT_DOWN_TIME = 3
    var FROM_TYPE = 1
    var DESTROY = true
    var SPEND_DESTROY = true
    var FIRST_START = true
    var SPEND_FIRST_START = true
    var SPRINT_START_TIME = 0L
}
