package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Page data of its game view: the theme colour and background. */
class DynastyIdiomViewData : BaseJsonViewData()
