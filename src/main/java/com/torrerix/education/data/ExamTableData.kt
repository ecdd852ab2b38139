/*
 * Stores a recorded question as a tb_exam row: build encodes its answers and options to JSON text,
 * and the answers and options properties decode that text again on every read.
 */
package com.torrerix.education.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** A question recorded for a bank: starred, wrong or noted; answers and options are kept as JSON. */
@Entity(tableName = "tb_exam")
data class ExamTableData(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "exam_type") val type: ExamType,
    @ColumnInfo(name = "exam_action") val action: ExamAction,
    val question: String,
    val answer: String,
    val option: String,
    val imageUrl: String?,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    val title: String? = null,
) {
    /**
     * Re-parsed on each access, so an answer stored as ["A","C"] comes back as a new two-item
     * list.
     */
    val answers: List<String> get() = answersOf(answer)

    val options: List<Pair<String, String?>> get() = optionsOf(option)

    companion object {
        private val gson = Gson()

        // Passes id 0 so Room's autoGenerate assigns the key on insert, and stamps createdAt with
        // the current time in milliseconds.
        fun build(
            type: ExamType,
            action: ExamAction,
            question: String,
            answer: List<String>,
            options: List<Pair<String, String?>>,
            imageUrl: String? = null,
            title: String? = null,
        ) = ExamTableData(
            0, type, action, question, gson.toJson(answer), gson.toJson(options), imageUrl,
            System.currentTimeMillis(), title
        )

        internal fun answersOf(json: String): List<String> =
            gson.fromJson(json, object : TypeToken<List<String>>() {}.type)

        // Gson writes each Pair as an object with first and second, leaving out a null second,
        // which reads back as null.
        internal fun optionsOf(json: String): List<Pair<String, String?>> =
            gson.fromJson(json, object : TypeToken<List<Pair<String, String?>>>() {}.type)
    }
}
