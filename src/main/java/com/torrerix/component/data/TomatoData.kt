package com.torrerix.component.data

/** Page data of the pomodoro clock: the common fields (theme colour, background). */
class TomatoData : BaseJsonViewData()
