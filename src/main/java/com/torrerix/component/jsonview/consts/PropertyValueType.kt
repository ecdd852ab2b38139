package com.torrerix.component.jsonview.consts

/** How a property value is read: a reference names an app resource. */
enum class PropertyValueType(val value: String) {
    REFERENCE("reference");
}
