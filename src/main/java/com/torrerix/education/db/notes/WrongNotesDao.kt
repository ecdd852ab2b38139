/*
 * Room data access for notes, their pictures and the subjects that group them. Reads return
 * LiveData that re-emits when the queried tables change, while writes are suspend functions.
 * Subjects carry a position that appendSubject and deleteSubjectAndShift keep as a gapless
 * sequence, provided it starts that way. The composite writers run all their steps in one
 * transaction, so a failure in any step rolls back the whole write.
 */
package com.torrerix.education.db.notes

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteWithPicturesAndSubject
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity

@Dao
interface WrongNotesDao {

    @Transaction
    @Query("SELECT * FROM wrong_notes WHERE subject_id = :subjectId ORDER BY updatedAt DESC")
    fun observeNotesBySubject(subjectId: Long): LiveData<List<WrongNoteWithPicturesAndSubject>>

    /**
     * Emits null when no note has this id, including after the note is deleted.
     */
    @Transaction
    @Query("SELECT * FROM wrong_notes WHERE id = :noteId")
    fun observeNoteWithDetails(noteId: Long): LiveData<WrongNoteWithPicturesAndSubject?>

    @Query("SELECT * FROM wrong_notes WHERE id = :id")
    fun observeNote(id: Long): LiveData<WrongNotesEntity?>

    /**
     * 插入笔记
     */
    @Insert
    suspend fun insertNote(note: WrongNotesEntity): Long

    /**
     * 更新笔记
     */
    @Update
    suspend fun updateNote(note: WrongNotesEntity)

    /**
     * 删除笔记
     */
    @Delete
    suspend fun deleteNote(note: WrongNotesEntity)

    // 主题相关方法

    /**
     * 获取所有主题（带笔记数量）
     */
    @Query("""
        SELECT s.*, COUNT(n.id) as noteCount
        FROM wrong_notes_subjects s
        LEFT JOIN wrong_notes n ON s.id = n.subject_id
        GROUP BY s.id
        ORDER BY s.position DESC
    """)
    /**
     * The LEFT JOIN keeps subjects that have no notes, and COUNT(n.id) skips their NULL join rows,
     * so they report 0. The highest position comes first.
     */
    fun observeSubjectsWithNoteCount(): LiveData<List<SubjectWithNoteCount>>

    /**
     * 获取主题数量
     */
    @Query("SELECT COUNT(*) FROM wrong_notes_subjects")
    suspend fun countSubjects(): Int

    /**
     * 插入主题
     */
    @Insert
    suspend fun insertSubject(subject: WrongNotesSubjectEntity): Long

    /**
     * 插入多个主题
     */
    @Insert
    suspend fun insertSubjects(subjects: List<WrongNotesSubjectEntity>): List<Long>

    /**
     * 添加主题（追加到末尾）
     */
    @Transaction
    suspend fun appendSubject(subject: WrongNotesSubjectEntity): Long {
        // The new position equals the current count, so with subjects at 0, 1 and 2 the new one
        // gets 3; the count and the insert run in one transaction.
        val newSubjectWithPosition = subject.copy(position = countSubjects())
        return insertSubject(newSubjectWithPosition)
    }

    /**
     * 更新多个主题
     */
    @Update
    suspend fun updateSubjects(subjects: List<WrongNotesSubjectEntity>)

    /**
     * 删除主题
     */
    @Delete
    suspend fun deleteSubject(subject: WrongNotesSubjectEntity)

    /**
     * 删除多个主题
     */
    @Delete
    suspend fun deleteSubjects(subjects: List<WrongNotesSubjectEntity>)

    /**
     * 删除主题并更新其他主题的位置
     */
    @Transaction
    suspend fun deleteSubjectAndShift(subject: WrongNotesSubjectEntity) {
        // Deleting position 1 from 0..3 leaves 0, 2 and 3, and the shift then renumbers 2 and 3 to
        // 1 and 2. The shift uses the position on the passed entity, not a freshly read value.
        deleteSubject(subject)
        shiftSubjectPositions(subject.position)
    }

    /**
     * 移动主题位置后的所有主题
     */
    @Query("""
        UPDATE wrong_notes_subjects
        SET position = position - 1
        WHERE position > :deletedPosition
    """)
    /**
     * Only rows above the deleted position move down by one, and lower rows keep their numbers.
     */
    suspend fun shiftSubjectPositions(deletedPosition: Int)

    /**
     * 插入图片
     */
    @Insert
    suspend fun insertPictures(pictures: List<WrongNotesPictureEntity>): List<Long>

    /**
     * 插入图片（冲突时忽略）
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPicture(picture: WrongNotesPictureEntity): Long

    /**
     * 插入笔记，并把图片关联到新笔记后插入，返回新笔记的 id
     */
    @Transaction
    suspend fun insertNoteWithPicturesImpl(note: WrongNotesEntity, pictures: List<WrongNotesPictureEntity>): Long {
        // The note is inserted first because its generated id is needed to link the pictures.
        val newNoteId = insertNote(note)
        // Every picture is relinked to the new id, replacing whatever noteId it carried.
        val picturesWithNoteId = pictures.map { it.copy(noteId = newNoteId) }
        insertPictures(picturesWithNoteId)
        return newNoteId
    }

    /**
     * 保存笔记：已存在的图片更新，新图片插入，最后更新笔记
     */
    @Transaction
    suspend fun saveNoteWithPicturesImpl(note: WrongNotesEntity, pictures: List<WrongNotesPictureEntity>) {
        // Each picture is looked up by id to choose between insert and update.
        pictures.forEach { picture ->
            if (getPicture(picture.id) == null) {
                // insertPicture ignores conflicts, so a clashing row is skipped instead of
                // aborting the transaction.
                insertPicture(picture.copy(noteId = note.id))
            } else {
                // An existing picture is rewritten with this note's id, which moves it here if it
                // belonged to another note.
                updatePicture(picture.copy(noteId = note.id))
            }
        }
        // The note row is written after its pictures, and because this is an update, an id with no
        // row changes nothing.
        updateNote(note)
    }

    /**
     * Returns null when no picture has this id, and saveNoteWithPicturesImpl treats that as a new
     * picture.
     */
    @Query("SELECT * FROM wrong_notes_pictures WHERE id = :id")
    suspend fun getPicture(id: Long): WrongNotesPictureEntity?

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updatePicture(picture: WrongNotesPictureEntity)

    /**
     * Deletes by id alone, and an id with no matching row deletes nothing.
     */
    @Query("DELETE FROM wrong_notes_pictures WHERE id = :id")
    suspend fun deletePicture(id: Long)
}
