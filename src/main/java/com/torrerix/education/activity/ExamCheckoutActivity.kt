package com.torrerix.education.activity

infix fun List<String>.hasSameElements(other: List<String>): Boolean {
    if (this.size != other.size) return false

    val map1 = this.groupingBy { it }.eachCount()
    val map2 = other.groupingBy { it }.eachCount()

    return map1 == map2
}
