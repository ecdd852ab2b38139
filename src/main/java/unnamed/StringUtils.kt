package unnamed

/**
 * Joins strings with a separator between items. A null list gives an empty string.
 */
object StringUtils {

    @JvmStatic
    fun join(list: MutableList<String>?, splitSign: String = StringDecoder.decode("")): String {
        if (list == null) return ""
        val builder = StringBuilder()
        for (item in list) {
            // The separator is added only once the builder holds text, so leading empty items add
            // none: ["", "a"] joined with "," gives "a".
            if (builder.isNotEmpty()) {
                builder.append(splitSign)
            }
            builder.append(item)
        }
        return builder.toString()
    }
}
