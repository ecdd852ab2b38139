package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Page data of the idiom typo game: theme colour and background. */
class IdiomFIndMistakesViewData : BaseJsonViewData()
