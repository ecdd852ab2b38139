/*
 * Room DAO for exam entries in tb_exam and notes in tb_exam_note, filtered by exam type and
 * optionally by action, returned newest first by created_at. The two transactional default methods
 * chain count, delete and insert calls, so each check-and-write on a question runs inside one
 * database transaction.
 */
package com.torrerix.education.db.exam

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType

@Dao
interface ExamDao {

    @Query("SELECT * FROM tb_exam_note WHERE exam_type == :type ORDER BY created_at DESC")
    suspend fun getNotesByType(type: ExamType): List<ExamTableNoteData>

    @Query("SELECT * FROM tb_exam_note WHERE exam_type == :type AND exam_action == :action ORDER BY created_at DESC")
    suspend fun getNotesByTypeAndAction(type: ExamType, action: ExamAction): List<ExamTableNoteData>

    @Query("SELECT * FROM tb_exam WHERE exam_type == :type ORDER BY created_at DESC")
    suspend fun getExamsByType(type: ExamType): List<ExamTableData>

    @Insert
    suspend fun insertExam(examTableData: ExamTableData)

    @Insert
    suspend fun insertNotes(notes: List<ExamTableNoteData>)

    @Insert
    suspend fun insertNote(examTableNoteData: ExamTableNoteData)

    @Query("SELECT * FROM tb_exam WHERE exam_type == :type AND exam_action == :action ORDER BY created_at DESC")
    suspend fun getExamsByTypeAndAction(type: ExamType, action: ExamAction): List<ExamTableData>

    @Update
    suspend fun updateExam(examTableData: ExamTableData)

    /**
     * Matching is on exact type, action and question text; both transactional helpers below decide
     * on this count.
     */
    @Query("SELECT COUNT(*) FROM tb_exam WHERE exam_type == :type AND exam_action == :action AND question == :question")
    suspend fun countExamsByQuestion(
        type: ExamType,
        action: ExamAction,
        question: String
    ): Long

    /**
     * Removes every matching row, not just one, and returns how many were deleted.
     */
    @Query("DELETE FROM tb_exam WHERE exam_type == :type AND exam_action == :action AND question == :question")
    suspend fun deleteExamsByQuestion(
        type: ExamType,
        action: ExamAction,
        question: String
    ): Int

    /**
     * Removes the question if exactly one entry exists (returns false),
     * otherwise inserts a new entry (returns true).
     */
    @Transaction
    suspend fun insertExamIfMissing(
        type: ExamType,
        action: ExamAction,
        question: String,
        answers: List<String>,
        options: List<Pair<String, String?>>
    ): Boolean {
        // Only a count of exactly 1 deletes: a count of 0 inserts the first row, and a count of 2
        // keeps both rows and adds a third.
        if (countExamsByQuestion(type, action, question) == 1L) {
            deleteExamsByQuestion(type, action, question)
            return false
        }

        insertExam(ExamTableData.build(type, action, question, answers, options))
        return true
    }

    @Transaction
    suspend fun upsertExams(exams: List<ExamTableData>) {
        // Each entry replaces a single existing match; with zero or several matches it is added
        // alongside them, and a failure rolls back the whole list.
        exams.forEach { data ->
            if (countExamsByQuestion(data.type, data.action, data.question) == 1L) {
                deleteExamsByQuestion(data.type, data.action, data.question)
            }
            insertExam(data)
        }
    }

}
