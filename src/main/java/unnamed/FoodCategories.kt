/*
 * Groups food names into five category lists, each defaulting to an empty list.
 */
package unnamed

data class FoodCategories(
    val vegetable: List<String> = listOf(),
    val meat: List<String> = listOf(),
    val fruit: List<String> = listOf(),
    val seaFood: List<String> = listOf(),
    val other: List<String> = listOf()
)
