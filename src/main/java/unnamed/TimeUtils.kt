package unnamed

/** Time arithmetic for the study timers. */
object TimeUtils {

    /** The time between two instants, in whole minutes. */
    class DurationInfo(val minute: Long)

    fun durationInfo(startMillis: Long, endMillis: Long): DurationInfo =
        DurationInfo((endMillis - startMillis) / 60_000L)

    /** A number of seconds as minutes and seconds, two digits each ("05:00"). */
    fun formatMinutesSecondsOfTotal(totalSeconds: Int): String =
        String.format(java.util.Locale.ROOT, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)

    /** A date in the long form of the user's locale. */
    fun formatDateLocalized(millis: Long): String = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG).format(java.util.Date(millis))
}
