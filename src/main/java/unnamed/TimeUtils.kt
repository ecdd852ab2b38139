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

    /**
     * Hours, minutes and seconds from now until the moment written "yyyy-MM-dd-HH:mm:ss"; all 0 once it has passed.
     */
    fun parseCountdown(moment: String): List<Long> {
        val target = java.text.SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", java.util.Locale.ROOT).parse(moment)!!.time
        val seconds = maxOf(0L, (target - System.currentTimeMillis()) / 1000)
        return listOf(seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
