/*
 * Maps each built-in page to the URL host string that selects it.
 */
package com.torrerix.component.const_

/** Hosts of page URLs that open a built-in page; [type] is the URL host. */
enum class PageType(val type: String) {
    MINE("mine"),
    TRAVEL("travel"),
    REAL_PAGE("real_page")
}
