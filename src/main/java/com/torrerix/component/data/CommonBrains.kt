package com.torrerix.component.data

/** An arithmetic problem: its two numbers, the answer, the answer typed ([myAns]) and the operator shown. */
data class CommonBrains(
    var first: String,
    var second: String,
    var answer: String,
    var myAns: String,
    var operator: String
)
