/*
 * Keeps a recent browse history in shared preferences as a Gson JSON list and groups it into day
 * buckets for display. New entries go in at the head of the list, so the stored order runs newest
 * to oldest, which the grouping depends on.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.BrowseHistory
import com.torrerix.education.data.StepMusicSheetData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object BrowseHistoryCache {

    private val prefsName = StringCrypto.encrypt("")
    private val historyKey = StringCrypto.encrypt("")

    private fun formatDate(cal: Calendar): String {
        val sdf = SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault())
        return sdf.format(cal.time)
    }

    /**
     * Returns an empty list both when nothing is stored yet and when the stored JSON cannot be
     * parsed.
     */
    private fun loadHistory(context: Context): List<BrowseHistory> {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val json = prefs.getString(historyKey, null) ?: return emptyList()
        return try {
            val type = object : TypeToken<List<BrowseHistory>>() {}.getType()
            Gson().fromJson(json, type)
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Removes repeated names, then buckets entries by calendar date; dates are compared as
     * formatted strings in the device's default locale.
     */
    fun groupByDay(context: Context): Map<String, List<BrowseHistory>> {
        val raw = loadHistory(context)
        // 按 name 去重，保留第一次出现的（即最新的）
        val seenNames = mutableSetOf<String>()
        val distinct = mutableListOf<BrowseHistory>()
        for (item in raw) {
            if (seenNames.add(item.stepMusicData.name)) {
                distinct.add(item)
            }
        }

        // A linked map keeps the buckets in the order each was first filled, which follows the
        // newest-first order of the items.
        val result = linkedMapOf<String, MutableList<BrowseHistory>>()
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        cal.add(Calendar.DAY_OF_MONTH, 0)
        val todayStr = formatDate(cal)
        cal.add(Calendar.DAY_OF_MONTH, -1)
        val yesterdayStr = formatDate(cal)
        // 在昨天的基础上再减两天，即三天前
        cal.add(Calendar.DAY_OF_MONTH, -2)
        val threeDaysAgoStr = formatDate(cal)

        for (item in distinct) {
            val itemCal = Calendar.getInstance()
            itemCal.timeInMillis = item.timestamp
            val itemDate = formatDate(itemCal)
            // An item whose date matches none of the three keys, such as one from the 8th, is left
            // out of every bucket.
            val key = when (itemDate) {
                todayStr -> StringCrypto.encrypt("")
                yesterdayStr -> StringCrypto.encrypt("")
                threeDaysAgoStr -> StringCrypto.encrypt("")
                else -> continue
            }
            result.getOrPut(key) { mutableListOf() }.add(item)
        }
        // 组内按时间倒序
        result.values.forEach { list ->
            if (list.size > 1) {
                list.sortByDescending { it.timestamp }
            }
        }
        return result
    }

    /**
     * Each call stores a new entry even if the same sheet is already in the list; repeats are
     * removed only when the history is read.
     */
    fun addHistory(context: Context, data: StepMusicSheetData) {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val allHistory = Gson().run {
            val list = loadHistory(context).toMutableList()
            // 列表头部插入最新数据
            list.add(0, BrowseHistory(System.currentTimeMillis(), data))

            // 清理超过3天的数据 (3 * 24h * 60m * 60s * 1000ms)
            val threeDaysAgo = System.currentTimeMillis() - (259200000L)
            // Drops entries older than 72 hours measured back from now, so the entry just added
            // always stays.
            list.filter { it.timestamp >= threeDaysAgo }
        }
        prefs.edit().putString(historyKey, Gson().toJson(allHistory)).apply()
    }
}
