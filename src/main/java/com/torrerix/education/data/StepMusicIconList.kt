/*
 * A list subclass whose elements are Icon, each with empty-text defaults.
 */
package com.torrerix.education.data

/** The music icons (an asset): each with its image and title. */
class StepMusicIconList : ArrayList<StepMusicIconList.Icon>() {
    class Icon {
        var image: String = ""
        var title: String = ""
    }
}
