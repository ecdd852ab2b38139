/*
 * Writes sheets with their page list as Gson JSON in src_list and finds them again by part of
 * their name. It is a class, so each instance has its own Gson, while TABLE is shared through the
 * companion.
 */
package com.torrerix.education.database.StepMusic

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.StepMusicSheetData

/** Reads and writes the sheets of [StepMusicDataBase]. */
class StepMusicSheetDao {

    private val gson = Gson()

    fun insertData(db: SQLiteDatabase, data: StepMusicSheetData) {
        db.insert(TABLE, null, ContentValues().apply {
            put("name", data.name)
            put("src_list", gson.toJson(data.srcList))
        })
    }

    /** The sheets whose name contains [keyword]. */
    fun likeQue(db: SQLiteDatabase, keyword: String): MutableList<StepMusicSheetData> =
        db.query(TABLE, null, "name LIKE ?", arrayOf("%$keyword%"), null, null, "_id").use { cursor ->
            val list = mutableListOf<StepMusicSheetData>()
            // TypeToken keeps the List<String> type for Gson, which erasure would otherwise lose.
            val srcType = object : TypeToken<List<String>>() {}.type
            // Rows come in _id order, which is insertion order. A % or _ inside keyword acts as a
            // wildcard, and SQLite's LIKE ignores case only for ASCII letters.
            while (cursor.moveToNext()) {
                list.add(
                    StepMusicSheetData(
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("src_list")), srcType)
                    )
                )
            }
            list
        }

    companion object {
        const val TABLE = "sheets"
    }
}
