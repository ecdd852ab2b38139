package com.torrerix.education.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/** A subject of the wrong-question notebook; subjects are listed by [position], highest first. */
@Entity(tableName = "wrong_notes_subjects", indices = [Index(value = ["name"], unique = true)])
data class WrongNotesSubjectEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val iconType: WrongNoteSubjectIconType,
    val position: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
) : Serializable
