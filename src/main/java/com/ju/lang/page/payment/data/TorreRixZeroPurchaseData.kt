/*
 * randomProduct takes products from the front of randomList and moves each one into currentList.
 * When randomList is empty it is refilled with shuffled copies of productList, so each product
 * comes up once per round. currentList is never cleared here.
 */
package com.ju.lang.page.payment.data

import unnamed.StringCrypto

/**
 * Products of the zero-purchase funnel: the catalogue, the products not yet offered this round (randomList), the
 * products offered so far (currentList), and the icons of the "hot" heads.
 */
object TorreRixZeroPurchaseData {

    val productList: List<TorreRixZeroPurchaseProductData> = List(3) {
        TorreRixZeroPurchaseProductData(StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""), "", 0.0)
    }

    val headHotIconList: List<String> = List(3) { StringCrypto.encrypt("") }

    val currentList: MutableList<TorreRixZeroPurchaseProductData> = mutableListOf()

    /**
     * The first round starts in catalogue order; only the refills are shuffled.
     */
    var randomList: MutableList<TorreRixZeroPurchaseProductData> = productList.map { it.copy() }.toMutableList()
        private set

    /** Starts a new round: every product may be offered again. */
    fun reInitRandomList() {
        // copy() gives each round its own objects, so a number filled in during one round does not
        // carry into the catalogue or the next round.
        randomList = productList.map { it.copy() }.shuffled().toMutableList()
    }

    /** The next product to offer: taken from randomList into currentList. */
    val randomProduct: TorreRixZeroPurchaseProductData
        get() {
            if (randomList.isEmpty()) reInitRandomList()
            val product = randomList.removeAt(0)
            currentList.add(product)
            return product
        }
}
