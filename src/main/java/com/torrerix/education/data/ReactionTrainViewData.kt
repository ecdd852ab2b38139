package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the reaction training: [exeType] 1 counts the time up, 2 counts down from 60 seconds. */
class ReactionTrainViewData(var exeType: Int = 0) : BaseJsonViewData()
