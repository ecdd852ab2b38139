package com.torrerix.component.data

/** Page data of the reading views: a background picture or gradient. */
class ACommonData2 : BaseJsonViewData()
