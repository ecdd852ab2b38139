/*
 * Builds, once at class load, a table indexed by TorreRixAdState ordinal that maps seven ad states
 * to branch numbers 1 through 7; any other state reads as the IntArray default of 0.
 */
package unnamed

import com.ju.lang.ad.constants.TorreRixAdState

/**
 * Branch indices for ad states, indexed by ordinal.
 */
object AdStateSwitchMap {
    @JvmField
    val mapping = IntArray(TorreRixAdState.values().size)

    init {
        mapping[TorreRixAdState.AD_LOADED.ordinal] = 1
        mapping[TorreRixAdState.AD_LOAD_FAIL.ordinal] = 2
        mapping[TorreRixAdState.AD_SHOWED.ordinal] = 3
        mapping[TorreRixAdState.AD_SHOW_FAIL.ordinal] = 4
        mapping[TorreRixAdState.AD_CLOSED.ordinal] = 5
        mapping[TorreRixAdState.SKIPPED_VIDEO.ordinal] = 6
        mapping[TorreRixAdState.VIDEO_FINISH.ordinal] = 7
    }
}
