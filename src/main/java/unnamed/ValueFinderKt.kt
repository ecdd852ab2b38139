/*
 * Finds a value by key in an ExtraBag, returning null when items is null or no key matches.
 */
package unnamed

// items 按键、值交替存放：找到偶数位置上的键后返回紧随其后的值
public fun <T : Any?> ExtraBag.findValue(name: String = "value"): T? {
    var result: T? = null

    val iterator = this.items?.withIndex()?.iterator()
    if (iterator != null) {
        while (iterator.hasNext()) {
            val item = iterator.next()
            // For example, items [a, 1, value, 2] with the default name returns 2. A "value" at an
            // odd index is skipped.
            if (item.index % 2 == 0 && item.value == name) {
                result = iterator.next().value as T
                break
            }
        }
    }

    return result
}
