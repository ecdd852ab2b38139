package com.torrerix.page_step.fragment

class RewardDialogCallback(private val observer: RewardObserver) : Function1<Float, Unit> {
    override fun invoke(optionPoint: Float) {
        StepFragment.triggerFlyDialog(observer.fragment, optionPoint)
        StepFragment.triggerPayoutDialog(observer.fragment)
        StepFragment.triggerMoneyText(observer.fragment, 0F)
    }
}
