package com.torrerix.component.data

/** A plan of the plan calendar: its title and content, its day and its time span (start before end). */
data class Plan(
    val title: String = "",
    val content: String = "",
    val planDate: PlanDate = PlanDate(),
    val startTime: Long = 0,
    val endTime: Long = 0
)
