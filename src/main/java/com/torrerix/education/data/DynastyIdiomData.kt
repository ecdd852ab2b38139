/*
 * The class is itself a list of Dynasty entries, so a JSON array of dynasty objects reads straight
 * into it; idioms stays mutable.
 */
package com.torrerix.education.data

import com.torrerix.component.data.IdiomStoreData

/** The bundled dynasties, each with its picture, period, introduction and idioms. */
class DynastyIdiomData : ArrayList<DynastyIdiomData.Dynasty>() {
    class Dynasty {
        var photo: String = ""
        var time: String = ""
        var introduce: String = ""
        var idioms: MutableList<IdiomStoreData> = mutableListOf()
    }
}
