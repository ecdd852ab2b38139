/*
 * Songs default to an empty list and type defaults to empty text.
 */
package com.torrerix.education.data

/** A page of the music player view: its kind and its songs. */
class ZhiZhiMusicData {
    var type: String = ""
    var items: List<Music> = emptyList()
}
