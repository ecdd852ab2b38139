/*
 * Maps each TorreRixAdState to a small case number in three lookup tables, each indexed by the
 * state's ordinal. A state a table never assigns reads as 0 there, because a new IntArray is
 * zero-filled.
 */
package unnamed

import com.ju.lang.ad.constants.TorreRixAdState

// Case indexes of TorreRixAdState values, looked up by ordinal
object AdStateOrdinals {
    /**
     * This is the only table that numbers AD_CLICKED. For example,
     * withClickCases[AD_CLOSED.ordinal] is 6.
     */
    @JvmField
    val withClickCases = IntArray(TorreRixAdState.values().size).also {
        it[TorreRixAdState.AD_LOADED.ordinal] = 1
        it[TorreRixAdState.AD_LOAD_FAIL.ordinal] = 2
        it[TorreRixAdState.AD_CLICKED.ordinal] = 3
        it[TorreRixAdState.AD_SHOWED.ordinal] = 4
        it[TorreRixAdState.AD_SHOW_FAIL.ordinal] = 5
        it[TorreRixAdState.AD_CLOSED.ordinal] = 6
        it[TorreRixAdState.STIMULATE_FAIL.ordinal] = 7
    }

    /**
     * AD_CLICKED is left out here, so a click reads 0. STIMULATE_FAIL is 5, ahead of AD_CLOSED at
     * 6.
     */
    @JvmField
    val stimulateBeforeCloseCases = IntArray(TorreRixAdState.values().size).also {
        it[TorreRixAdState.AD_LOADED.ordinal] = 1
        it[TorreRixAdState.AD_LOAD_FAIL.ordinal] = 2
        it[TorreRixAdState.AD_SHOWED.ordinal] = 3
        it[TorreRixAdState.AD_SHOW_FAIL.ordinal] = 4
        it[TorreRixAdState.STIMULATE_FAIL.ordinal] = 5
        it[TorreRixAdState.AD_CLOSED.ordinal] = 6
    }

    /**
     * Same states as the previous table, with the last two numbers swapped: AD_CLOSED is 5 and
     * STIMULATE_FAIL is 6.
     */
    @JvmField
    val closeBeforeStimulateCases = IntArray(TorreRixAdState.values().size).also {
        it[TorreRixAdState.AD_LOADED.ordinal] = 1
        it[TorreRixAdState.AD_LOAD_FAIL.ordinal] = 2
        it[TorreRixAdState.AD_SHOWED.ordinal] = 3
        it[TorreRixAdState.AD_SHOW_FAIL.ordinal] = 4
        it[TorreRixAdState.AD_CLOSED.ordinal] = 5
        it[TorreRixAdState.STIMULATE_FAIL.ordinal] = 6
    }
}
