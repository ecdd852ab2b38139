package com.torrerix.component.data

/** Page data that carries only the common fields (theme colour, background image or gradient). */
class ACommonData2 : BaseJsonViewData()
