/*
 * Three optional strings: the clock's theme colour and both gradient ends.
 */
package com.torrerix.tool.data

/** Page data of the floating clock: theme colour and the gradient behind its settings. */
class FloatData {
    var themeColor: String? = null
    var bgColorStart: String? = null
    var bgColorEnd: String? = null
}
