/*
 * Room stores this in zhuang_yuan_answer with the question text as primary key, so each question
 * has at most one row.
 */
package com.torrerix.education.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson

/** The latest answer given to a question of an answer set; options are kept as JSON. */
@Entity(tableName = "zhuang_yuan_answer")
data class ZhuangYuanAnswerTable(
    @PrimaryKey val question: String,
    val label: String,
    val answer: String,
    val options: String,
    val correct: Boolean,
) {
    companion object {
        /**
         * Takes label first and reorders it for the constructor; options become JSON, so ["A","B"]
         * is stored as the text ["A","B"].
         */
        fun build(label: String, question: String, answer: String, options: List<String>, correct: Boolean) =
            ZhuangYuanAnswerTable(question, label, answer, Gson().toJson(options), correct)
    }
}
