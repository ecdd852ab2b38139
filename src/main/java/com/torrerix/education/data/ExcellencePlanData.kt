package com.torrerix.education.data

/**
 * A task of the excellence plan: [type] is its kind (0..3), [planDate] when it was done (0 while open),
 * [startData] when it was made, [nowDate] the day it is planned for.
 */
data class ExcellencePlanData(
    var workName: String,
    var type: Int,
    var planDate: Long,
    var startData: Long,
    var nowDate: Long
)
