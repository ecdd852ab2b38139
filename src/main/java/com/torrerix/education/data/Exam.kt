package com.torrerix.education.data

import java.io.Serializable

/** An exam to take or review: its questions and what may be done with them. */
data class Exam(
    val title: String,
    val examType: ExamType,
    val examAction: ExamAction = ExamAction.Answer,
    val questions: List<ExamQuestion>,
    val canTip: Boolean = true,
    val canStar: Boolean = true,
    val shuffle: Boolean = false,
    val isReExamAllowed: Boolean = false,
    val isShowResult: Boolean = false,
    val canReference: Boolean = false,
    val allowShowAnswer: Boolean = false,
    val judgeAnswerCountAndReport: Boolean = false,
    val isExamMode: Boolean = false,
    val isSubmitted: Boolean = false,
    val isHideTt: Boolean = false,
    val hasTimer: Boolean = false,
    val hasScore: Boolean = false,
    val hasParsing: Boolean = false,
    val isCollect: Boolean = false,
    val isTitleCollect: Boolean = false,
    val isRefresh: Boolean = false,
) : Serializable
