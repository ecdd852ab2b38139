package unnamed

import com.ju.lang.ad.data.TorreRixAdValidCacheType

/** One cached ad as the app sees it (`AdCacheMapper.queryCacheList`). */
data class AdCacheItem(
    val price: Double?,
    val placementId: String?,
    val appId: String?,
    val adType: Int,
    val cacheValidType: TorreRixAdValidCacheType
)
