package com.torrerix.component.jsonview.bean

/** One node of a page: the widget (a class name or a registered name), its properties and its children. */
class WidgetBean(
    val widget: String = "",
    val properties: List<PropertyBean>? = null,
    val children: List<WidgetBean>? = null
)
