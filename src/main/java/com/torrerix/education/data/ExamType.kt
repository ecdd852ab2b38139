/*
 * Also stored as the exam_type column of tb_exam and tb_exam_note.
 */
package com.torrerix.education.data

/** Which question bank an exam record belongs to. */
enum class ExamType {
    Computer, Teacher, StepMusic, SpringCloud, GoldTopEXM1, GoldTopEXM4, None
}
