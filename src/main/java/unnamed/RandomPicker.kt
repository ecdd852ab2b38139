/*
 * Picks one list element uniformly at random; an empty list yields null.
 */
package unnamed

import kotlin.random.Random

object RandomPicker {
    fun <T> pickRandom(list: List<T>): T? {
        if (list.isEmpty()) {
            return null
        }
        val randomIndex = Random.nextInt(list.size)
        return list[randomIndex]
    }
}
