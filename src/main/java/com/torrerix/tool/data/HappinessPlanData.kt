/*
 * Both fields are optional: the colour and the header picture.
 */
package com.torrerix.tool.data

/** Page data of the happiness plan: theme colour and the picture at its head. */
class HappinessPlanData {
    var themeColor: String? = null
    var happinessUrl: String? = null
}
