package com.torrerix.education.data

import java.io.Serializable

/** A countdown: its name, end date and remark. */
data class GoldTopTimerData(var name: String, var endTime: Dateinfo, var beizhu: String) : Serializable
