/*
 * Holds the android:name manifest attribute key as a compile-time constant.
 */
package unnamed

object ManifestAttributes {
    const val NAME_ATTRIBUTE: String = "android:name"
}
