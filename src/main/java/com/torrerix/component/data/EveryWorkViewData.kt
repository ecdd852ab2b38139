/*
 * Adds two optional links to the common fields; both start null.
 */
package com.torrerix.component.data

/** Page data of the daily-tasks view, handed on as JSON to the daily-tasks page. */
class EveryWorkViewData : BaseJsonViewData() {
    var signInUrl: String? = null
    var videoUrl: String? = null
}
