package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The data of the photo-guess idiom view: its theme (the levels come from a bundled asset). */
class PhotoGuessIdiomViewData : BaseJsonViewData()
