/*
 * Persists flags, counters, timestamps and a filter object in one store from MmkvManager, selected
 * by the SDK's MMKV id. Fixed keys pass through StringCrypto.encrypt, while getInt, getFlag,
 * putInt and putFlag use raw keys from the caller. The filter data round-trips as Gson JSON: the
 * setter writes it or removes it on null, and the getter parses it back or returns null.
 * setLastCheckDayAdd1 reads the stored timestamp through getTimestamp.
 */
package unnamed

import com.google.gson.Gson
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.data.SensorFilterData
import java.util.Calendar

object SensorDataStore {
    private val mmkv = MmkvManager.getInstanceById(GameBusinessSdk.getMmkvId())

    fun readTimestampA() {
        mmkv.getLong(StringCrypto.encrypt(""), 0L)
    }

    fun readTimestampB() {
        mmkv.getLong(StringCrypto.encrypt(""), 0L)
    }

    /**
     * Missing keys read as 0 here, while getFlag defaults to true, so an unset flag counts as set.
     */
    fun getInt(key: String): Int = mmkv.getInt(key, 0)

    fun getFlag(key: String): Boolean = mmkv.getBoolean(key, true)

    fun isFirstRun(): Boolean =
        mmkv.getBoolean(StringCrypto.encrypt(""), true)

    fun setNeedFlag(need: Boolean) {
        mmkv.putBoolean(StringCrypto.encrypt(""), need)
    }

    fun setLastShowTime(time: Long) {
        mmkv.putLong(StringCrypto.encrypt(""), time)
    }

    fun setLastCheckTime(time: Long) {
        mmkv.putLong(StringCrypto.encrypt(""), time)
    }

    fun setSessionStartTime(time: Long) {
        mmkv.putLong(StringCrypto.encrypt(""), time)
    }

    fun getTimestamp(): Long =
        mmkv.getLong(StringCrypto.encrypt(""), 0L)

    fun setSensorFilterData(data: SensorFilterData.Data?) {
        if (data != null) {
            mmkv.putString(
                StringCrypto.encrypt(""),
                Gson().toJson(data)
            )
        } else {
            // A null argument deletes the entry instead of storing JSON null, so
            // getSensorFilterData then returns null.
            clearSensorFilterData()
        }
    }

    fun clearSensorFilterData() {
        mmkv.remove(StringCrypto.encrypt(""))
    }

    fun getSensorFilterData(): SensorFilterData.Data? {
        val jsonString = mmkv.getString(StringCrypto.encrypt(""), "")
        // Missing or blank strings map to null, while a malformed string makes Gson throw
        // JsonSyntaxException.
        if (!jsonString.isNullOrBlank()) {
            return Gson().fromJson(jsonString, SensorFilterData.Data::class.java)
        } else {
            return null
        }
    }

    // Number of days from the stored timestamp's day of year to today's, counting both days
    fun setLastCheckDayAdd1(): Int {
        // One Calendar in the default time zone is reused: it is first set to the stored time to
        // read its day, then reset to now.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getTimestamp()
        val lastDay = calendar.get(Calendar.DAY_OF_YEAR)
        calendar.timeInMillis = System.currentTimeMillis()
        // Only DAY_OF_YEAR is compared, not the year; for example, stored day 100 and today day
        // 102 give 3.
        return calendar.get(Calendar.DAY_OF_YEAR) - lastDay + 1
    }

    fun putFlag(key: String, isFirst: Boolean) {
        mmkv.putBoolean(key, isFirst)
    }

    fun putInt(key: String, count: Int) {
        mmkv.putInt(key, count)
    }
}
