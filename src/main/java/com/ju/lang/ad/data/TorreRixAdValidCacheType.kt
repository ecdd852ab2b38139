/*
 * CACHE_NORMAL is the only constant, so every mapped number ends up as it.
 */
package com.ju.lang.ad.data

/** How a cached ad is kept (`AdCacheMapper` maps the SDK's cache type number to it; unknown numbers are `CACHE_NORMAL`). */
enum class TorreRixAdValidCacheType(val type: Int) {
    CACHE_NORMAL(0)
}
