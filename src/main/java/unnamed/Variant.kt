/*
 * A closed set of four singleton cases, so when expressions over it can be exhaustive.
 */
package unnamed

sealed class Variant {
    object Fixed : Variant()
    object Dynamic : Variant()
    object Compact : Variant()
    object Expanded : Variant()
}
