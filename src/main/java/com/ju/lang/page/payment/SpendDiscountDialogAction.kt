/*
 * Opens the spend discount dialog with data the view model builds from its discount source, and
 * passes SpendDiscountFragmentAction as the dialog's action.
 */
package com.ju.lang.page.payment

import com.ju.lang.page.payment.dialog.TorreRixSpendDiscountDialog

class SpendDiscountDialogAction(val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke() {
        activity.showFragment(TorreRixSpendDiscountDialog(activity.viewModel.buildDiscountData(activity.viewModel.discountSource()), SpendDiscountFragmentAction(this)))
    }
}
