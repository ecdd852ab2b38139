/*
 * Returns the transition for a fetched resource. Memory-cache hits and calls with caching off get
 * a no-op transition. Other calls get one shared object, made on first need.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class CachedResourceFetcher<R> implements ResourceFetcher<R> {

	private final ResourceCache.ResourceCacheKey
		cacheKey;

	/**
	 * Stays null until the first call that is neither a memory-cache hit nor made with caching
	 * off, then is reused by every later such call.
	 */
	private ResourceCache<R> cachedResult;


	public CachedResourceFetcher(ResourceCache.ResourceCacheKey cacheKey) {
		this.cacheKey = cacheKey;
	}

	@Override
	public ViewTransition<R> fetchFromCache(DataSource dataSource,
											boolean cache) {
		return dataSource == DataSource.MEMORY_CACHE || !cache
				? NoTransition.get()
				: cachedResult == null
					? (cachedResult = new ResourceCache<>(cacheKey))
					: cachedResult;
	}

}
