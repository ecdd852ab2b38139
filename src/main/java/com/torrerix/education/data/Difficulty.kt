/*
 * Three levels, declared from easiest to hardest, so ordinal order follows difficulty.
 */
package com.torrerix.education.data

/** How hard a wrong-question note is. */
enum class Difficulty {
    Easy, Medium, Hard
}
