package com.torrerix.tool.data

/** How recorded actions are replayed: wait before the first (ms), how many rounds, time between two actions (ms). */
class ClickTestConfigData(val startDelay: Long, val repeatCount: Int, val interval: Long)
