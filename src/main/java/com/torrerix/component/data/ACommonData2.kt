package com.torrerix.component.data

/** Page data that carries only the common theme and background. */
open class ACommonData2 : BaseJsonViewData()
