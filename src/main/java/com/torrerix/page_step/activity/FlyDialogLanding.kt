/*
 * Callback passed to the fly view's flight; running it does nothing.
 */
package com.torrerix.page_step.activity

class FlyDialogLanding(
    val flight: FlyDialogFlight
) : () -> Unit {

    override fun invoke() {
    }
}
