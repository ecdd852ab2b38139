/*
 * Also stored as the exam_action column of both exam tables.
 */
package com.torrerix.education.data

/** What an exam shows: a fresh answer run, or the wrong, starred or noted questions. */
enum class ExamAction {
    Answer, Wrong, Star, Note
}
