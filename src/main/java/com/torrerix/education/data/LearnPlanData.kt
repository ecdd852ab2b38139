package com.torrerix.education.data

/** Study of one day: its day start, minutes learnt and the note of how it felt. */
data class LearnPlanData(var date: Long, var learnTime: Double, var feel: String)
