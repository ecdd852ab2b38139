/*
 * Module-internal numeric result codes: a default value and an alternate value.
 */
package unnamed

internal object ResultCodes {
    const val DEFAULT_CODE = 10000
    const val ALT_CODE = 10001
}
