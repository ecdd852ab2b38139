/*
 * Ties a cache key to payload and header byte-array holders, all set once by the constructor.
 */
package unnamed;

import com.google.android.gms.internal.common.zzu;

public final class CacheRecord {
  private final String cacheKey;
  private final zzu<byte[]> payload;
  private final zzu<byte[]> header;

  public CacheRecord(
      String cacheKey, long cachedAt, zzu<byte[]> payload, zzu<byte[]> header, ResourceOptions options) {
    this.cacheKey = cacheKey;
    this.payload = payload;
    this.header = header;
  }

}
