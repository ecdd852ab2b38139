/*
 * Two mutable optional strings, both null until set.
 */
package com.torrerix.component.data

/** One picture of the horizontal picture strip and where a tap on it leads. */
class HorizontalImgStyle1Data {
    var url: String? = null
    var jumpUrl: String? = null
}
