package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the content-pages view. */
class ZhengDaAnswersViewData : BaseJsonViewData()
