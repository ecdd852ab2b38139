/*
 * A stateless singleton with no members, so only its identity is usable.
 */
package unnamed

object Placeholder
