package unnamed

/** Time arithmetic for the study timers. */
object TimeUtils {

    /** The time between two instants, in whole minutes. */
    class DurationInfo(val minute: Long)

    fun durationInfo(startMillis: Long, endMillis: Long): DurationInfo =
        DurationInfo((endMillis - startMillis) / 60_000L)
}
