package com.torrerix.education.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One answered question of an exam run (the learning notes); answers and options are kept as JSON. */
@Entity(tableName = "tb_exam_note")
data class ExamTableNoteData(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "exam_type") val type: ExamType,
    @ColumnInfo(name = "exam_action") val action: ExamAction,
    val question: String,
    val answer: String,
    val option: String,
    val imageUrl: String?,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    val title: String?,
)
