/*
 * iconDay is a var so its name can be replaced by a URL, and svg stays null until an icon is set.
 */
package com.torrerix.tool.data

import com.caverock.androidsvg.SVG

/** One day of the forecast: date (year-month-day), temperatures, day icon name (then its URL) and the icon read from it. */
class Daily(val fxDate: String, val tempMax: String, val tempMin: String, var iconDay: String) {
    var svg: SVG? = null
}
