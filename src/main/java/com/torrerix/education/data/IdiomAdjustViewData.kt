package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Page data of the idiom meaning quiz: theme colour and background. */
class IdiomAdjustViewData : BaseJsonViewData()
