/*
 * Given the chosen amount, starts the fly dialog and payout dialog, then sets the fragment's money
 * text to 0.
 */
package com.torrerix.page_step.fragment

class RewardDialogCallback(private val observer: RewardObserver) : Function1<Float, Unit> {
    override fun invoke(optionPoint: Float) {
        observer.fragment.showFlyDialog(optionPoint)
        observer.fragment.showPayoutDialog()
        observer.fragment.setMoneyText(0F)
    }
}
