package com.torrerix.education.data

import com.torrerix.component.data.BaseMultiItemData

/** A picture of an error-book record, shown with [layoutId]. */
class ErrorNoteBooksAddContent(
    val imgUri: ErrorNoteBooksData.NotesUrls,
    itemType: Int = 1,
    layoutId: Int,
) : BaseMultiItemData(itemType, layoutId)
