/*
 * A mutable holder of four strings, all empty by default.
 */
package com.torrerix.education.data

/** A content page entry: title, subtitle, icon and the page URL it opens. */
class ZhengDaMainItemData {
    var title: String = ""
    var subtitle: String = ""
    var iconUrl: String = ""
    var pageUrl: String = ""
}
