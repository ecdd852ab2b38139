/*
 * Mutable Serializable record of one person, with state defaulting to false and tableNumber to -1.
 */
package com.torrerix.education.data

import java.io.Serializable

data class People(
    var name: String,
    var gender: String,
    var relation : String,
    var state : Boolean = false,
    var phNumber : Long,
    var number : Int,
    var tableNumber : Int = -1,
    var extra : String = ""
) : Serializable
