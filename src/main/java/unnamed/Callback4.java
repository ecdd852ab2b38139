package unnamed;

/**
 * Callback that receives a result.
 */
public interface Callback4 {
	/**
	 * @param result the result
	 */
	void onResult(CheckResult result);
}
