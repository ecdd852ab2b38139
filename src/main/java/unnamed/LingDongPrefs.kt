/*
 * Wraps a single key-value store, obtained from MmkvManager for LingDongSdk.application, with
 * typed getters and setters for counts, timestamps, flags and strings, plus two objects stored as
 * JSON. Every member looks the store up again and builds its key with StringCrypto.encrypt, so the
 * object holds no fields and each call needs LingDongSdk.application to be set. Most getters
 * return a fixed default when nothing is stored. Three derive their result instead: getWidgetCount
 * takes its default from the widget manager, getTimeStamp from the clock, and getDailyCount resets
 * itself when the day changes. The record* methods store System.currentTimeMillis() taken at the
 * moment of the call.
 */
package unnamed

import com.google.gson.Gson
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.data.BlankClickAreaData
import com.valmefen.dong.data.LingDongWakePopWindowDataBean
import com.valmefen.dong.widget.LingDongWidgetModule
import com.relax.game.utils.util.DateTimeUtil

/**
 * MMKV 存储工具类，封装各项配置的存取
 */
object LingDongPrefs {

    /**
     * Returns 15 rather than 0 while nothing has been written under this key, so callers get a
     * non-zero count on first run.
     */
    fun getCountF(): Int =
        MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 15)

    fun setDataA(data: String) {
        // Each setter writes at once through the store; no batching or caching happens in this
        // object.
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), data)
    }

    fun setDataB(data: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), data)
    }

    fun getTimeC(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun setCountA(count: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), count)
    }

    fun getTextA(): String {
        // The !! turns a null from the store into a NullPointerException; the same holds for
        // getTextB, getTextC, getTextD, getTextF, getTextG, getTextH, getTextJ, getTextL, getTextM
        // and getTextI, while getTextE and getTextK fall back instead.
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "")!!
    }

    fun setDataC(data: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), data)
    }

    fun getTextB(): String {
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "")!!
    }

    fun setCountB(min: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), min)
    }

    fun getCountH(): Int =
        MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 0)

    fun setTextA(data: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), data)
    }

    fun getCountG(): Int =
        MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 0)

    fun getTextC(): String {
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "")!!
    }

    fun setPositionA(position: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), position)
    }

    fun setCountC(min: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), min)
    }


    fun setStyleA(style: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), style)
    }

    fun setTextB(time: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), time)
    }

    fun getFlagFour(): Boolean =
        MmkvManager.getInstance(LingDongSdk.application).getBoolean(StringCrypto.encrypt(""), false)

    /** 获取当天计数（跨天清零） */
    fun getDailyCount(): Int {
        // The stored time decides whether the stored count still belongs to the current day.
        val lastTime = getTimeI()
        // When DateTimeUtil.isToday says the stored time is not today, the count is stale; for
        // example a count of 3 saved yesterday is overwritten with 0 here.
        if (!DateTimeUtil.isToday(lastTime)) {
            // 不是同一天，清零
            setDailyCount(0)
            // This branch only writes the count; it stores no new time, so the time read above
            // stays as it was.
            return 0
        }
        // Reached only when the stored time falls on today; returns 0 if no count has been
        // written.
        return MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 0)
    }

    /** 当天计数对应的时间（毫秒时间戳） */
    fun getTimeI(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun getDelaySeconds(): Int {
        // Returns 180 until an Int has been stored under this key.
        return MmkvManager.getInstance(LingDongSdk.application)
            .getInt(StringCrypto.encrypt(""), 180)
    }

    fun setFullScreen(isFullScreen: Boolean) {
        // Stores the Boolean as given; no getter in this object reads it under a matching name.
        MmkvManager.getInstance(LingDongSdk.application).putBoolean(StringCrypto.encrypt(""), isFullScreen)
    }

    fun getCountD(): Int =
        MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 0)

    /**
     * Also called by getDailyCount with 0 when the day has changed.
     */
    fun setDailyCount(count: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), count)
    }

    fun setModel(model: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), model)
    }

    fun getMode(): Int {
        // Defaults to 1 rather than 0 while unset.
        return MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 1)
    }

    fun setMode(mode: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), mode)
    }

    fun setTimeStampA(time: Long) {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), time)
    }

    fun getTimeE(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun setTimeC(time: Long) {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), time)
    }

    fun setDataD(data: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), data)
    }


    fun setStyleC(style: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), style)
    }

    fun setDataE(data: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), data)
    }

    fun getTextD(): String {
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "")!!
    }

    fun setDataF(data: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), data)
    }


    fun setDataG(data: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), data)
    }


    fun getCountE(): Int =
        MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 0)

    fun setFlagOne(show: Boolean) {
        MmkvManager.getInstance(LingDongSdk.application).putBoolean(StringCrypto.encrypt(""), show)
    }

    fun setDataH(data: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), data)
    }


    fun getTimeD(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun getTimeK(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun setTimeValue(time: Long) {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), time)
    }

    fun getFlagThree(): Boolean =
        MmkvManager.getInstance(LingDongSdk.application).getBoolean(StringCrypto.encrypt(""), false)

    fun setPositionB(position: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), position)
    }

    /**
     * Unlike every other Boolean getter here, this one defaults to true, so an unset flag reads as
     * enabled.
     */
    fun getFlagNine(): Boolean =
        MmkvManager.getInstance(LingDongSdk.application).getBoolean(StringCrypto.encrypt(""), true)

    fun setIndexA(index: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), index)
    }



    fun getTimeG(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun getCountC(): Int =
        MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 0)

    fun setTimeTextC(time: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), time)
    }

    fun setTimeText(time: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), time)
    }




    fun setIndexB(index: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), index)
    }

    fun getTimeH(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun getTimeL(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun getTimeA(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun setTimeB(time: Long) {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), time)
    }

    fun getTimeB(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun getTimeF(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    /** 默认值为当前小组件数量 */
    fun getWidgetCount(): Int {
        // The default is computed on every call, before the store is read, so the widget module
        // must be usable even when a value is already saved.
        val default = LingDongWidgetModule.getInstance().getManager().getWidgets().size
        // With nothing stored and, say, 2 widgets reported by the manager, this returns 2; once an
        // Int is stored, that value wins regardless of the widget count.
        return MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), default)
    }

    fun recordTimeStampC() {
        // Stores the wall-clock time of this call, not a value passed in; recordTimeStampA, B, D,
        // E, F and G follow the same pattern.
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
    }

    fun setNeedFlag(need: Boolean) {
        MmkvManager.getInstance(LingDongSdk.application).putBoolean(StringCrypto.encrypt(""), need)
    }

    /**
     * Defaults to 1 while unset, like getMode and getCurrentModel.
     */
    fun getLevelA(): Int =
        MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 1)

    fun getTextE(): String {
        // Both the store default and the ?: fallback come from StringCrypto.encrypt, so this
        // getter never returns null.
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), StringCrypto.encrypt("")) ?: StringCrypto.encrypt("")
    }

    /**
     * Stores the wall-clock time of this call.
     */
    fun recordCurrentTime() {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
    }

    fun getCountA(): Int =
        MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 0)

    fun getFlagFive(): Boolean =
        MmkvManager.getInstance(LingDongSdk.application).getBoolean(StringCrypto.encrypt(""), false)

    fun setIndexC(index: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), index)
    }

    /**
     * With nothing stored, the default is the current time, so an elapsed time measured from it
     * comes out near zero instead of spanning back to the epoch.
     */
    fun getTimeStamp(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), System.currentTimeMillis())

    fun setHasFlag(has: Boolean) {
        MmkvManager.getInstance(LingDongSdk.application).putBoolean(StringCrypto.encrypt(""), has)
    }

    fun getFlagTwo(): Boolean =
        MmkvManager.getInstance(LingDongSdk.application).getBoolean(StringCrypto.encrypt(""), false)

    fun getTimeM(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun getFlagTen(): Boolean =
        MmkvManager.getInstance(LingDongSdk.application).getBoolean(StringCrypto.encrypt(""), false)

    fun setValueA(value: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), value)
    }

    fun getTextF(): String {
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "")!!
    }

    fun getTextH(): String {
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "")!!
    }

    fun setEnabledC(value: Boolean) {
        MmkvManager.getInstance(LingDongSdk.application).putBoolean(StringCrypto.encrypt(""), value)
    }

    fun getCountB(): Int =
        MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 0)

    /**
     * Stores the wall-clock time of this call.
     */
    fun recordLaunchTime() {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
    }

    fun setEnabledD(value: Boolean) {
        MmkvManager.getInstance(LingDongSdk.application).putBoolean(StringCrypto.encrypt(""), value)
    }

    /**
     * Defaults to 1 while unset.
     */
    fun getCurrentModel(): Int =
        MmkvManager.getInstance(LingDongSdk.application).getInt(StringCrypto.encrypt(""), 1)

    fun setEnabledE(value: Boolean) {
        MmkvManager.getInstance(LingDongSdk.application).putBoolean(StringCrypto.encrypt(""), value)
    }

    fun getTextI(): String {
        // The default passed to the store comes from StringCrypto.encrypt, but the !! still throws
        // if the store returns null.
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), StringCrypto.encrypt(""))!!
    }

    fun setTimeStamp(isShow: Long) {
        // Stores the given Long unchanged.
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), isShow)
    }

    fun setStyleB(style: String) {
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), style)
    }

    fun setBlankClickArea(blankClickAreaData: BlankClickAreaData) {
        // A new Gson instance serializes the object to JSON on each call; getBlankClickArea parses
        // it back with the same class.
        MmkvManager.getInstance(LingDongSdk.application).putString(StringCrypto.encrypt(""), Gson().toJson(blankClickAreaData))
    }

    fun setIndexD(index: Int) {
        MmkvManager.getInstance(LingDongSdk.application).putInt(StringCrypto.encrypt(""), index)
    }

    fun getFlagEight(): Boolean =
        MmkvManager.getInstance(LingDongSdk.application).getBoolean(StringCrypto.encrypt(""), false)

    fun getTextK(): String {
        // Falls back to "" on null instead of throwing, unlike the !! getters.
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "") ?: ""
    }

    fun recordTimeStampD() {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
    }

    fun getTimeJ(): Long =
        MmkvManager.getInstance(LingDongSdk.application).getLong(StringCrypto.encrypt(""), 0L)

    fun setTimeD(time: Long) {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), time)
    }

    fun recordTimeStampE() {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
    }

    fun getFlagSix(): Boolean =
        MmkvManager.getInstance(LingDongSdk.application).getBoolean(StringCrypto.encrypt(""), false)

    fun setEnabledA(value: Boolean) {
        MmkvManager.getInstance(LingDongSdk.application).putBoolean(StringCrypto.encrypt(""), value)
    }

    fun recordTimeStampG() {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
    }

    fun getBlankClickArea(): BlankClickAreaData? {
        // A null from the store becomes "", which the blank check below then treats as absent.
        val json = MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "") ?: ""
        // isNotBlank also maps a whitespace-only string to null; any other text goes to
        // Gson.fromJson, which throws on malformed JSON rather than returning null.
        return if (json.isNotBlank()) Gson().fromJson(json, BlankClickAreaData::class.java) else null
    }

    /** 未保存时返回 null */
    fun getWakePopWindowData(): LingDongWakePopWindowDataBean? {
        // Unlike getBlankClickArea, the null is kept here and handled by the next check.
        val json = MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "")
        // isNullOrEmpty catches only null and "", so a whitespace-only string is still passed on
        // to Gson.
        if (json.isNullOrEmpty()) {
            return null
        }
        // Parses with a fresh Gson instance into LingDongWakePopWindowDataBean; malformed JSON
        // makes Gson throw instead of returning null.
        return Gson().fromJson(json, LingDongWakePopWindowDataBean::class.java)
    }

    fun getFlagSeven(): Boolean =
        MmkvManager.getInstance(LingDongSdk.application).getBoolean(StringCrypto.encrypt(""), false)

    fun setEnabledB(value: Boolean) {
        MmkvManager.getInstance(LingDongSdk.application).putBoolean(StringCrypto.encrypt(""), value)
    }

    fun recordTimeStampA() {
        // Stores the wall-clock time of this call.
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
    }

    fun recordTimeStampB() {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
    }

    fun recordTimeStampF() {
        MmkvManager.getInstance(LingDongSdk.application).putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
    }

    fun getTextG(): String {
        // Defaults to "" while unset; the !! throws if the store returns null.
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "")!!
    }

    fun getTextJ(): String {
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "")!!
    }

    fun getTextL(): String {
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "")!!
    }

    fun getTextM(): String {
        return MmkvManager.getInstance(LingDongSdk.application).getString(StringCrypto.encrypt(""), "")!!
    }

    /**
     * A read-only property rather than a function; every access re-reads the store, so the value
     * is never cached. It defaults to false while unset.
     */
    val hasFlag: Boolean
        get() = MmkvManager.getInstance(LingDongSdk.application).getBoolean(StringCrypto.encrypt(""), false)
}
