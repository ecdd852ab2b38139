/*
 * Stores one boolean through PrefStore.
 */
package unnamed

import android.content.Context

/**
 * Whether the reward-video limit's popup may come again: RewardVideoAdController turns it off once a limited video
 * was skipped. Kept in the SDK's preferences.
 */
class AdSessionHelper(context: Context) {
    private val store = PrefStore(context, AdSessionHelper::class.java.name)

    fun setEnabled(enabled: Boolean) {
        // The class name is both the store's name and the key, so every call overwrites the same
        // single value.
        store.putBoolean(AdSessionHelper::class.java.name, enabled)
    }
}
