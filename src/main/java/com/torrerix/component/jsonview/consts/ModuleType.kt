package com.torrerix.component.jsonview.consts

/**
 * Feature modules whose widget initializer adds their widget names to the registry; [value] is the initializer's
 * class name. This app registers none: its pages name each view by its class name.
 */
enum class ModuleType(val value: String)
