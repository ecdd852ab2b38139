/*
 * Item kind 0 with the title layout, beside IdiomNoteTypeContent's kind 1; its selection and
 * deletion marks are mutable and start false.
 */
package com.torrerix.component.data

import com.torrerix.component.R

/** A type tag of the idiom notes: its title, whether it is the one shown, whether it is marked for deletion. */
class IdiomNoteTypeTitle(
    var title: String = "",
    var isSelect: Boolean = false
) : BaseMultiItemData(0, R.layout.education_item_idiom_type_title) {
    var isSelectDelete: Boolean = false
}
