package com.torrerix.component.data

/** Page data of the wrong-question book view. */
class WrongBookViewData : BaseJsonViewData()
