/*
 * Serializable, so a whole entry, isSelect included, can be passed as one object.
 */
package com.torrerix.education.data

import java.io.Serializable

/** An idiom the user added: its meaning, the scene it fits, what they took from it, its type tags; [isSelect] marks it for deletion. */
class IdiomAccData(
    var idiom: String = "",
    var mean: String = "",
    var scene: String = "",
    var apperception: String = "",
    var useType: List<String> = emptyList()
) : Serializable {
    /**
     * Kept out of the constructor, so every new instance starts unselected.
     */
    var isSelect: Boolean = false
}
