package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Page data of the idiom banner: theme colour and background. */
class IdiomBannerViewData : BaseJsonViewData()
