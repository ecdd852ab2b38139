package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the study plan view. */
class StudyPlanViewData : BaseJsonViewData()
