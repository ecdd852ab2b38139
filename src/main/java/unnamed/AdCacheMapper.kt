/*
 * Converts the cache rows that SdkManager returns for an ad id and ad type into AdCacheItem
 * values, copying price and ids and translating each row's integer cache type into a
 * TorreRixAdValidCacheType.
 */
package unnamed

import com.ju.lang.ad.data.TorreRixAdValidCacheType

class AdCacheMapper {
    fun queryCacheList(adId: String, adType: Int): List<AdCacheItem> {
        val rows = SdkManager.getInstance().queryCacheRows(adId, adType)
        return rows.map {
            AdCacheItem(
                price = it.price,
                placementId = it.placementId,
                appId = it.appId,
                adType = it.adType,
                cacheValidType = toCacheType(it.cacheType)
            )
        }
    }

    /**
     * Matches the integer against each enum constant's type field; a value that matches none falls
     * back to CACHE_NORMAL instead of failing.
     */
    private fun toCacheType(type: Int): TorreRixAdValidCacheType {
        return TorreRixAdValidCacheType.values().find { it.type == type }
            ?: TorreRixAdValidCacheType.CACHE_NORMAL
    }
}
