/*
 * Groups five integer result codes as compile-time constants, inlined wherever they are used.
 */
package unnamed

object ResultCodes2 {
    const val Code184 = 184
    const val Code186 = 186
    const val Code182 = 182
    const val Code183 = 183
    const val Code185 = 185
}
