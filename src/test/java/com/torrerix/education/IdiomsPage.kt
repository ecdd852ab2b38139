/*
 * Narrows HomePage to the education_idioms tab and adds the part's view package in front of each
 * view name before adding the view.
 */
package com.torrerix.education

import com.pelnoza.hqhbf.HomePage

/** The home screen with the education_idioms tab selected; [add] takes the name of one of the part's views (in com.torrerix.education.view). */
class IdiomsPage : HomePage("education_idioms") {
    override fun add(viewClass: String, dataJson: String?, dataListJson: String?) =
        super.add("com.torrerix.education.view.$viewClass", dataJson, dataListJson)
}
