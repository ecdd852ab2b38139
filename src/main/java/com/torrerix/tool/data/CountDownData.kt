package com.torrerix.tool.data

import java.io.Serializable

/** A countdown or anniversary: title, target date, remark. */
data class CountDownData(var title: String, var tipDate: String, var remark: String) : Serializable
