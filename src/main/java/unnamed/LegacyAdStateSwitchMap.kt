/*
 * Holds three lookup tables indexed by TorreRixAdState ordinal, each filled once at class load; a
 * state that a table does not list reads as 0.
 */
package unnamed

import com.ju.lang.ad.constants.TorreRixAdState

/**
 * Branch indices for ad states, indexed by ordinal.
 */
object LegacyAdStateSwitchMap {
    @JvmField
    val primaryMapping = IntArray(TorreRixAdState.values().size)
    /**
     * Tells only load success (1) apart from load failure (2); every other state reads 0.
     */
    @JvmField
    val loadMapping: IntArray
    @JvmField
    val secondaryMapping: IntArray

    /**
     * primaryMapping and secondaryMapping get identical entries: AD_LOADED 1, VIDEO_FINISH 2,
     * SKIPPED_VIDEO 3, AD_CLOSED 4.
     */
    init {
        primaryMapping[TorreRixAdState.AD_LOADED.ordinal] = 1
        primaryMapping[TorreRixAdState.VIDEO_FINISH.ordinal] = 2
        primaryMapping[TorreRixAdState.SKIPPED_VIDEO.ordinal] = 3
        primaryMapping[TorreRixAdState.AD_CLOSED.ordinal] = 4
        loadMapping = IntArray(TorreRixAdState.values().size)
        loadMapping[TorreRixAdState.AD_LOADED.ordinal] = 1
        loadMapping[TorreRixAdState.AD_LOAD_FAIL.ordinal] = 2
        secondaryMapping = IntArray(TorreRixAdState.values().size)
        secondaryMapping[TorreRixAdState.AD_LOADED.ordinal] = 1
        secondaryMapping[TorreRixAdState.VIDEO_FINISH.ordinal] = 2
        secondaryMapping[TorreRixAdState.SKIPPED_VIDEO.ordinal] = 3
        secondaryMapping[TorreRixAdState.AD_CLOSED.ordinal] = 4
    }
}
