package com.torrerix.page_step.data

/** One daily task: its title, description, icon and colours. */
class EveryWorkData(
    val title: String,
    val content: String,
    val iv: String,
    val contentColor: String = "",
    val themeColor: String = ""
)
