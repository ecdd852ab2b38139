/*
 * Strictly parses a date string with a pattern from StringDecoder.decode and the default locale;
 * unparseable input throws ParseException.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun parseDateToMillis(s: String): Long {
    return parseDate(s)
}

/**
 * 解析日期，返回毫秒时间戳。
 */
private fun parseDate(ymd: String): Long {
    val fmt = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    fmt.isLenient = false
    val date: Date = fmt.parse(ymd)
    return date.time
}
