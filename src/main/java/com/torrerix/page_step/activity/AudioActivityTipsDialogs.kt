/*
 * Supply empty cancel actions for the tip and skip offers, so closing either offer changes
 * nothing.
 */
package com.torrerix.page_step.activity

/** Cancel of the tip offer: nothing to undo. */
object AudioActivityInitView3Dialog1 : () -> Unit {
    override fun invoke() {}
}

/** Cancel of the skip offer: nothing to undo. */
object AudioActivityInitView4Dialog1 : () -> Unit {
    override fun invoke() {}
}
