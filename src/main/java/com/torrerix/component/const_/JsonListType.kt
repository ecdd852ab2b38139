/*
 * Names the four ways a JSON list view can arrange its items.
 */
package com.torrerix.component.const_

/** How a [com.torrerix.component.view.JsonListView] lays out its items. */
enum class JsonListType {
    VERTICAL,
    HORIZONTAL,
    GRID,
    GRID_FOUR_COLUMN
}
