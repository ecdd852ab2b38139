package com.torrerix.component.fragment

import com.torrerix.component.const_.PageType

/** The user's own page: the page file named after [PageType.MINE]. */
class MineFragment : JsonPageFragment() {
    override val pageName: String
        get() = PageType.MINE.type
}
