package com.torrerix.component.data

import com.torrerix.component.R

/** The "add a type" tile that ends the idiom notes' type row. */
class IdiomNoteTypeContent : BaseMultiItemData(1, R.layout.education_item_idiom_type_add)
