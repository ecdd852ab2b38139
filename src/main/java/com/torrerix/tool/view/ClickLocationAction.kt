/*
 * Handles a click by hiding the request layout and publishing the last known coordinates to the
 * module's location state; if that fails, it logs the exception and shows a toast.
 */
package com.torrerix.tool.view

import unnamed.StringCrypto

class ClickLocationAction(
    private val module: WeatherModule
) : () -> Unit {
    override fun invoke() {
        module.binding.requestLayout.visibility = android.view.View.GONE
        try {
            val context = module.getContext()
            val coordinates = unnamed.LocationHelper.getLastKnownCoordinates(context)
            module.locationState.value = coordinates
        } catch (e: Exception) {
            android.util.Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt(""), e)
            module.showToast(StringCrypto.decrypt(""))
        }
    }
}
