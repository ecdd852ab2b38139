/*
 * Implementers must override all three events; none has a default.
 */
package com.obraren.game.commongamenew.ad

/** Ad callbacks of the game module (`AdManager.showBanner`). */
object AdLoader {
    interface AdCallback {
        fun onShow()

        fun onClose()

        fun onFail()
    }
}
