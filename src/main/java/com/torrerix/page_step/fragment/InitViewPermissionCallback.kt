/*
 * Request callback that starts step counting on the listener's fragment.
 */
package com.torrerix.page_step.fragment

class InitViewPermissionCallback(private val listener: InitViewClickListener) : Function0<Unit> {
    override fun invoke() {
        listener.fragment.initStepCount()
    }
}
