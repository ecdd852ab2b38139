/*
 * Declares a subtype of ResultCallback10 that adds no members.
 */
package unnamed

interface ListItemType : ResultCallback10 {
}
