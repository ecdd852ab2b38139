/*
 * Builds every cover from one asset path per category, so icons and covers stay in step with the
 * enum.
 */
package com.torrerix.tool.data

/** The built-in red-packet covers: the categories, each with its icon and its covers (placeholder pictures in the app's assets). */
object RedPacketData {
    enum class RedPacketType { COMMON, WEDDING, BIRTHDAY, FESTIVAL, FUNNY, ANIMALS }

    /**
     * Example: FESTIVAL gives the asset red_packet/festival.png.
     */
    private fun picture(type: RedPacketType) = "file:///android_asset/red_packet/${type.name.lowercase()}.png"

    /**
     * Categories appear in the enum's declaration order.
     */
    val icon: List<Pair<RedPacketType, String>> = RedPacketType.values().map { it to picture(it) }

    /**
     * Each category holds one cover, the same picture as its icon.
     */
    val redPacketCover: Map<RedPacketType, List<String>> = RedPacketType.values().associateWith { listOf(picture(it)) }
}
