/*
 * A title and a jump link, both optional and null until set.
 */
package com.torrerix.component.data

/** Data of the horizontal picture strip: its title and where its button leads. */
class HorizontalStyle1Data {
    var title: String? = null
    var jumpUrl: String? = null
}
