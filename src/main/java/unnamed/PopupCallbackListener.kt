/*
 * Extends AdViewController without adding any members of its own.
 */
package unnamed

interface PopupCallbackListener : AdViewController {
}
