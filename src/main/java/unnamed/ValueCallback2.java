package unnamed;

/**
 * Receives, on each update, a success count, a download speed and a remaining time in
 * milliseconds.
 */
public interface ValueCallback2 {
	public abstract void onUpdate( int successCount, double downloadSpeed, long remainingMs );
}
