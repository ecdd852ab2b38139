/*
 * A null listener may be passed, as the parameter type allows.
 */
package unnamed

/** Something that asks for the next page through a listener. */
interface LoadMoreHelper {
    fun setLoadMoreListener(listener: Callback2?)
}
