/*
 * Serializable, so a package with its picture list can be passed whole; the list starts empty.
 */
package com.torrerix.education.data

import java.io.Serializable

/** A package of lucky red-bag pictures (from the data service): its title, icon and pictures. */
class JiXiangRedBagPackageData : Serializable {
    var title: String = ""
    var iconImg: String = ""
    var imgList: List<String> = emptyList()
}
