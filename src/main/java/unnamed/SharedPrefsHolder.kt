/*
 * Gives callers the MMKV store that MmkvManager.getInstance returns for the given context.
 */
package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

/** The app's key-value store under the name the game views use. */
object SharedPrefsHolder {
    fun getPreferences(context: Context): MMKV = MmkvManager.getInstance(context)
}
