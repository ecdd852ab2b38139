package com.torrerix.education.data

/** A study plan: title, date and completion state. */
data class StudyPlanData(var planTitle: String, var planDate: String, var planState: String)
