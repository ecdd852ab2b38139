package com.torrerix.education.data

import com.torrerix.component.data.BaseMultiItemData

/** The "add a picture" tile of the error-book form. */
class ErrorNoteBooksAddTitle(itemType: Int, layoutId: Int) : BaseMultiItemData(itemType, layoutId)
