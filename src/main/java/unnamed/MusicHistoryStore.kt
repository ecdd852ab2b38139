/*
 * Keeps only the most recently played Music in private SharedPreferences as one Gson JSON string,
 * which saveLastPlayed overwrites and getLastPlayed reads back.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.torrerix.education.data.Music

object MusicHistoryStore {
    private const val PREFS_NAME = "zhizhi_music_history"
    private const val KEY_LAST_PLAYED = "last_played_music"
    private val gson = Gson()

    fun getLastPlayed(context: Context): Music? {
        val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(KEY_LAST_PLAYED, null)
        // A missing or empty value yields null, and any parse exception is caught and also yields
        // null.
        return try {
            if (json.isNullOrEmpty()) null else gson.fromJson(json, Music::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun saveLastPlayed(context: Context, music: Music) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // apply() writes to disk asynchronously, but later reads see the new value.
        prefs.edit().putString(KEY_LAST_PLAYED, gson.toJson(music)).apply()
    }
}
