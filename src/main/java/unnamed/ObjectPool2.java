package unnamed;

/**
 * A pool of reusable objects.
 */
public interface ObjectPool2 {
	/**
	 * 64 KiB, in bytes.
	 */
	 int BYTE_LIMIT = 64 << 10;

	/**
	 * Provides an object of the given class for the given capacity.
	 *
	 * @param capacity the requested capacity.
	 * @param cls the class of the object.
	 * @param <T> the type of object to retrieve.
	 * @return an object of class {@code cls}.
	 */
	 < T > T get(int capacity,
		Class < T > cls);

	/**
	 * Provides an object of the given class for the given capacity.
	 *
	 * @param capacity the requested capacity.
	 * @param cls the class of the object.
	 * @param <T> the type of object to retrieve.
	 * @return an object of class {@code cls}.
	 */
	 < T > T getDefault(int capacity,
		Class < T > cls);

	/**
	 * Puts back an object which is no longer used in order to reuse it.
	 *
	 * @param take the object which you're not using anymore.
	 * @param <T> the type of object to be returned.
	 */
	 < T > void put(T take);

	/**
	 * Puts back an object of the given class which is no longer used in order to reuse it.
	 *
	 * @param take the object which you're not using anymore.
	 * @param cls the class of the object.
	 * @param <T> the type of object to be returned.
	 */
	@Deprecated
	 < T > void putLegacy(T take,
		Class < T > cls);

	/**
	 * Trims the pools according to the given level.
	 *
	 * @param level the trim level.
	 */
	 void trimMemory(int level);

	/**
	 * Removes all objects from the pool.
	 */
	 void clear();
}
