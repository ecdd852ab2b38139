package com.torrerix.page_step.data

/** The step sensor's readings kept for one day: the day's start, the day's first reading and the latest one. */
class StepCountData(var currentData: Long, var lastStepCount: Int, var currentStepCount: Int)
