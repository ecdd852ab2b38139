/*
 * Page record whose defaults give an empty, single-length entry; plan is its only mutable
 * property.
 */
package unnamed

data class PageItem(
    val title: String = "",
    val content: String = "",
    val isStart: Boolean = false,
    val isCombined: Boolean = false,
    val length: Int = 1,
    var plan : com.torrerix.component.data.Plan = com.torrerix.component.data.Plan()
)
