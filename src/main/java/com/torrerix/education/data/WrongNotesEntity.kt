/*
 * Room maps this class to the wrong_notes table, where each row points at its subject through
 * subject_id.
 */
package com.torrerix.education.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A wrong-question note of a subject; deleting the subject deletes its notes. */
@Entity(
    tableName = "wrong_notes",
    foreignKeys = [ForeignKey(
        entity = WrongNotesSubjectEntity::class,
        parentColumns = ["id"],
        childColumns = ["subject_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["subject_id"])]
)
/**
 * An id of 0 tells Room to assign the next one. Both timestamps default to the moment of
 * construction in milliseconds, and copy() keeps the old values, so an update must set updatedAt
 * itself.
 */
data class WrongNotesEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    @ColumnInfo(name = "subject_id") val subjectId: Long,
    val difficulty: Difficulty,
    val content: String?,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
