/*
 * Turns a slash-separated type name like java/lang/String into java.lang.String through a private
 * helper.
 */
package unnamed

fun toDottedName(s: String): String {
    return replaceSlashes(s)
}

/**
 * 仅当包含 '/' 时才替换为 '.'，否则原样返回。
 */
private fun replaceSlashes(type: String): String {
    return if (type.contains('/')) type.replace('/', '.') else type
}
