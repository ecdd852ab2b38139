package unnamed

/** Time arithmetic for the study timers. */
object TimeUtils {

    /** The time between two instants, in whole minutes. */
    class DurationInfo(val minute: Long)

    fun durationInfo(startMillis: Long, endMillis: Long): DurationInfo =
        DurationInfo((endMillis - startMillis) / 60_000L)

    /** Seconds as hours, minutes and seconds, two digits each ("01:02:03"). */
    fun formatHms(seconds: Int): String =
        String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
