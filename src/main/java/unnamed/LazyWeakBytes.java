package unnamed;

import java.lang.ref.WeakReference;

/**
 * Caches the result of {@link #computeBytes()} behind a weak reference.
 */
public abstract class LazyWeakBytes extends ByteHolder {
	/**
	 * A shared reference that always yields null, so the first getBytes call computes.
	 */
	private static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);

	/**
	 * The cached bytes.
	 * This is a weak reference, so it can be cleared and garbage collected at any time
	 */
	 private WeakReference<byte[]> cachedBytes;
	/**
	 * Constructor for LazyWeakBytes.
	 *
	 * @param data The bytes passed on to the superclass.
	 */
	public LazyWeakBytes(final byte[] data) {
		super(data);
		cachedBytes = EMPTY_REF;
	}

	@Override
	public final byte[] getBytes() {
		synchronized(this) {
			byte[] bytes = this.cachedBytes.get();
			// A null from computeBytes looks like a cleared reference, so it is recomputed on
			// every call. Holding the local keeps the result reachable until it is returned.
			if (bytes == null) {
				bytes = this.computeBytes();

				this.cachedBytes = new WeakReference<>(bytes);
			}

			return bytes;
		}
	}

	/**
	 * A method for calculating the bytes, lazily.
	 *
	 * @return The calculated bytes for this object.
	 */
	 public abstract byte[] computeBytes();
}
