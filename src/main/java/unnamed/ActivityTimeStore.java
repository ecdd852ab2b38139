/*
 * Keeps one timestamp in a preference store and in a field. Every set writes through to the store
 * and the field. A read reloads from the store when the current time is more than 30 seconds past
 * the field's value. The age test uses the stored timestamp itself, so a value older than 30
 * seconds is reread from the store on every call.
 */
package unnamed;

public class ActivityTimeStore {

	private final PrefStore store ;
	/**
	 * Starts at 0, so the age test in getCachedTime is true on the first read before any set, and
	 * that read loads from the store.
	 */
	private long lastUpdateTime = 0L;

	public ActivityTimeStore() {
		this.store = new PrefStore( SdkManager.getApplication(), StringCrypto.encrypt("") );
	}

	/**
	 * Writes to the store first and then to the field, so a later reload returns the same value
	 * that was just cached.
	 */
	public void setLastUpdateTime( long activityOpenTime ) {
		long currentTimeMillis = System.currentTimeMillis();
		//保证持久化
		store.putLong(StringCrypto.encrypt(""), activityOpenTime);
		//保存缓存
		lastUpdateTime = activityOpenTime;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if( elapsed > 1755158827917L ) {
			System.out.println(elapsed + "");
		}
	}

	private static final int TIMEOUT_MS = 30 * 1000;

	/**
	 * Returns the fixed 30000 ms window that getCachedTime compares against, widened from int to
	 * long.
	 */
	public long getTimeout() {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if( elapsed > 1755158827917L ) {
			System.out.println(elapsed + "");
		}
		return TIMEOUT_MS;
	}

	/**
	 * Example: a value set 45 s ago gives 45000 > 30000, so the stored copy replaces the field; a
	 * value set 10 s ago gives 10000, so the field is returned as it is.
	 */
	public long getCachedTime() {
		long currentTimeMillis = System.currentTimeMillis();
		//如果缓存时间过期,即重新加载数据
		if( System.currentTimeMillis() - lastUpdateTime > TIMEOUT_MS ) {
			lastUpdateTime = store.getLong( StringCrypto.encrypt("") );
		}
		long cachedTime = lastUpdateTime;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if( elapsed > 1755158827917L ) {
			System.out.println(elapsed + "");
		}
		return cachedTime;
	}
}
