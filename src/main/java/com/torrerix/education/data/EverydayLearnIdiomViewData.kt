package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Page data of the everyday idiom view. */
class EverydayLearnIdiomViewData : BaseJsonViewData()
