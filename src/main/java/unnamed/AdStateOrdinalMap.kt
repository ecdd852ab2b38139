/*
 * Switch tables keyed by the TorreRixAdState ordinal, built at runtime from the enum so the slots
 * follow its current order.
 */
package unnamed

import com.ju.lang.ad.constants.TorreRixAdState

/** Branch of each ad state in PositionAdManager's state handlers, by ordinal (0: not handled). */
object AdStateOrdinalMap {
    /** loadAd: 1 loaded, 2 load failed, 3 shown, 4 show failed or closed. */
    @JvmField
    val ecpmSwitchMap = IntArray(TorreRixAdState.values().size).also {
        // Sized to the enum's value count so every ordinal has a slot; a state left unset reads 0
        // and takes no branch.
        it[TorreRixAdState.AD_LOADED.ordinal] = 1
        it[TorreRixAdState.AD_LOAD_FAIL.ordinal] = 2
        it[TorreRixAdState.AD_SHOWED.ordinal] = 3
        it[TorreRixAdState.AD_SHOW_FAIL.ordinal] = 4
        // A show failure and a close share branch 4.
        it[TorreRixAdState.AD_CLOSED.ordinal] = 4
    }

    /** showHighPriceAd: 1, 3, 6 finished; 2 shown with its price; 4, 5, 7 to load again. */
    @JvmField
    val highPriceSwitchMap = IntArray(TorreRixAdState.values().size).also {
        // loadSwitchMap points at this same array, not a copy, so a write to either one changes
        // both.
        it[TorreRixAdState.AD_CLOSED.ordinal] = 1
        it[TorreRixAdState.AD_SHOWED.ordinal] = 2
        it[TorreRixAdState.SKIPPED_VIDEO.ordinal] = 3
        it[TorreRixAdState.AD_LOAD_FAIL.ordinal] = 4
        it[TorreRixAdState.AD_SHOW_FAIL.ordinal] = 5
        it[TorreRixAdState.STIMULATE_SUCCESS.ordinal] = 6
        it[TorreRixAdState.STIMULATE_FAIL.ordinal] = 7
    }

    /** showAd: the same branches as showHighPriceAd. */
    @JvmField
    val loadSwitchMap = highPriceSwitchMap
}
