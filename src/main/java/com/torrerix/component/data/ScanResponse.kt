package com.torrerix.component.data

/** What the identify service found: the candidates, best first. */
class ScanResponse(val result: List<Item> = emptyList()) {
    /** A candidate: what it is and how sure the service is (0 to 1). */
    class Item(val keyword: String = "", val score: Double = 0.0)
}
