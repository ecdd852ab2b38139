/*
 * The rewards are ordered from the shortest play time to the longest.
 */
package com.torrerix.page_step.data

/** The play-time rewards, by the time played that unlocks each. */
enum class RedPacketHourType {
    MINUTE_5,
    MINUTE_15,
    MINUTE_30,
    HOUR_1,
    HOUR_2
}
