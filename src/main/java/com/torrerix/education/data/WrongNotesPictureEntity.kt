/*
 * Room maps this class to wrong_notes_pictures, which is indexed by note_id so a note's pictures
 * can be looked up.
 */
package com.torrerix.education.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A picture (its content URI) attached to a wrong-question note; deleting the note deletes its pictures. */
@Entity(
    tableName = "wrong_notes_pictures",
    foreignKeys = [ForeignKey(
        entity = WrongNotesEntity::class,
        parentColumns = ["id"],
        childColumns = ["note_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["note_id"])]
)
/**
 * noteId defaults to 0, which no generated note id ever has, so callers set it to the saved note's
 * id before inserting.
 */
data class WrongNotesPictureEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "note_id") val noteId: Long = 0,
    val url: String,
    val createdAt: Long = System.currentTimeMillis(),
)
