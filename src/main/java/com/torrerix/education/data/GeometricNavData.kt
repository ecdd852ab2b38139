package com.torrerix.education.data

/** A shape of the geometry toolkit's side bar: its title and icon. */
data class GeometricNavData(val title: String, val icon: Int)
