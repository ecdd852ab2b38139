package com.torrerix.component.data

/** An item of a [com.torrerix.component.adapter.BaseMultiItemAdapter]: its kind and the layout it is shown with. */
open class BaseMultiItemData(val itemType: Int = 0, val layoutId: Int = 0)
