/*
 * One callback carries both the outcome flag and the bound user id.
 */
package unnamed;

/** The app's listener told when the SDK's device-id setup ends: whether a valid id came and the user id bound. */
public interface AdInitListener {
    void onStatus(boolean success, String userId);
}
