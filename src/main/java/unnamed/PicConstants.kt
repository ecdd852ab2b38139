/*
 * Holds one compile-time string constant, PIC_ID_KEY, shared across the package.
 */
package unnamed

object PicConstants {
    const val PIC_ID_KEY = "pic_id"
}
