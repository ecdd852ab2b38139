/*
 * Runs a live clock, an on/off button and a styled background on one screen, and offers helpers
 * for alarms and calendar reminders. onViewInflate reads the saved switch state, wires the button,
 * styles the background from JSON passed in the arguments, then starts the ticker. The ticker
 * reposts itself every second on the main-thread handler until onDestroy removes it. onResume
 * resets switchOn from the system's notification-access state, so the saved value follows that
 * setting. The companion keeps process-wide sound state, a shared count LiveData and sound and
 * vibration helpers that need no fragment instance.
 */
package com.torrerix.tool.fragment

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import com.torrerix.component.data.RedBagDataMain
import com.torrerix.component.fragment.AlarmReceiver
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.databinding.ToolRedbagSaysViewBinding
import com.tencent.mmkv.MMKV

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import com.google.android.exoplayer2.Player
import unnamed.MmkvManager
import unnamed.NotificationAccessHelper
import unnamed.PermissionHelper
import unnamed.StringCrypto

class MineRedBagFragment : BaseFragment<ToolRedbagSaysViewBinding>() {
    /**
     * Private and never assigned here, so scheduleReminder passes this null callback to
     * CalendarUtil.addCalendarEvent.
     */
    private var calendarHelper: CalendarUtil.EventCallback? = null
    /**
     * Button state, kept in MMKV, and set false whenever notification access is off.
     */
    private var switchOn: Boolean = false
    /**
     * Read and written only through isPending and setPending.
     */
    private var pending: Boolean = false
    val redBagList = mutableListOf<RedBagDataMain>()
    /**
     * Bound to the main looper so tickerRunnable can touch views directly.
     */
    val handler = Handler(Looper.getMainLooper())

    // Refreshes the clock digits once per second
    private val tickerRunnable = object : Runnable {
        @SuppressLint("")
        override fun run() {
            updateClock(formatNow())

            // Reposting itself keeps the loop going; the only stop is removeCallbacks in
            // onDestroy.
            handler.postDelayed(this, 1000)
        }
    }

    private fun updateClock(time: String) {
        // Only a split into exactly three fields updates the digits; any other count leaves the
        // old digits. padStart turns "9" into "09", giving digits '0' and '9'; a field longer than
        // two characters shows only its first two.
        val parts = time.split(StringCrypto.encrypt(""))
        if (parts.size == 3) {
            val h = parts[0].padStart(2, '0')
            val m = parts[1].padStart(2, '0')
            val s = parts[2].padStart(2, '0')

            binding.hourDigit1.text = h[0].toString()
            binding.hourDigit2.text = h[1].toString()
            binding.minuteDigit1.text = m[0].toString()
            binding.minuteDigit2.text = m[1].toString()
            binding.secondDigit1.text = s[0].toString()
            binding.secondDigit2.text = s[1].toString()
        }
    }

    companion object {
        /**
         * Shared by every instance for the life of the process, starting at 0.
         */
        var countLiveData: MutableLiveData<Int> = MutableLiveData(0)

        /**
         * Read once when the companion is first used; vibrate re-reads it, but playSound does not,
         * so playSound uses whatever was read last.
         */
        var soundEnabled: Boolean = MMKV.defaultMMKV().decodeBool(StringCrypto.encrypt(""), false)

        fun playSound(context: Context) {

            if (soundEnabled) {
                // Each call builds a new player; REPEAT_MODE_ONE loops the item until it is
                // stopped.
                val player = SimpleExoPlayer.Builder(context).build().apply {
                    setRepeatMode(Player.REPEAT_MODE_ONE)
                    setMediaItem(MediaItem.fromUri(Uri.parse(StringCrypto.encrypt(""))))
                    prepare()
                    setPlayWhenReady(true)
                }
                // Stop playback after two seconds
                Handler(Looper.getMainLooper()).postDelayed({
                    // The sound loops until this stop call runs 2000 ms later.
                    stopPlayer(player)
                }, 2000)
            }
        }

        fun vibrate(context: Context) {

            soundEnabled = MMKV.defaultMMKV().decodeBool(StringCrypto.encrypt(""), false)
            Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + soundEnabled)

            if (soundEnabled) {
                // The device vibrates for 1000 ms only when the re-read flag is true.
                val vibrator = context.getSystemService(StringCrypto.encrypt("")) as Vibrator
                vibrator.vibrate(1000)
            }
        }

        private fun stopPlayer(player: ExoPlayer) {
            player.stop()
        }
    }

    override fun createBinding(): ToolRedbagSaysViewBinding {
        return ToolRedbagSaysViewBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {

        // Loaded before the listener is set, so the first tap flips the saved value.
        switchOn = MMKV.defaultMMKV().decodeBool(StringCrypto.encrypt(""), false)

        binding!!.button.setOnClickListener {
            // The flip is saved before the access check, so storage records the tap even if the
            // state is then forced back to false.
            switchOn = !switchOn

            MMKV.defaultMMKV().encode(StringCrypto.encrypt(""), switchOn)

            if (switchOn) {
                // If access is off, settings open, but the check on the next statement runs at
                // once, so switchOn becomes false on this tap; onResume reads it again when the
                // user returns.
                if (!NotificationAccessHelper.isNotificationAccessEnabled(requireContext())) {
                    NotificationAccessHelper.openNotificationSettings(requireContext())
                }
                switchOn = if (!NotificationAccessHelper.isNotificationAccessEnabled(requireContext())) {
                    false

                } else {
                    true

                }

                refreshImage()
                MMKV.defaultMMKV().encode(StringCrypto.encrypt(""), switchOn)
                MMKV.defaultMMKV().encode(StringCrypto.encrypt(""), switchOn)
            } else {
                refreshImage()
                MMKV.defaultMMKV().encode(StringCrypto.encrypt(""), switchOn)
                MMKV.defaultMMKV().encode(StringCrypto.encrypt(""), switchOn)
            }
        }

        // A missing argument becomes an empty string, which skips all background styling.
        var data = arguments?.getString(StringCrypto.encrypt("")) ?: ""


        if (data.isNotBlank()) {
            val type = object : com.google.gson.reflect.TypeToken<ACommonData2>() {}.type
            var pageData: ACommonData2? = Gson().fromJson<ACommonData2>(data, type)

            if (pageData != null) {

                // An image URL takes priority; the gradient is used only when both colours are
                // non-blank, and Color.parseColor throws IllegalArgumentException for text it
                // cannot parse.
                if (!pageData.bgImgUrl.isNullOrBlank()) {
                    var bgUrl = pageData.bgImgUrl
                    if (null == bgUrl) {
                        bgUrl = ""
                    }

                    GlideUtils.loadBackground(bgUrl ?: "", binding.root)

                } else {


                    if (!pageData.bgColorStart.isNullOrBlank()) {

                        if (!pageData.bgColorEnd.isNullOrBlank()) {
                            val gradientDrawable = GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                intArrayOf(
                                    Color.parseColor(pageData.bgColorStart),
                                    Color.parseColor(pageData.bgColorEnd)
                                )
                            )

                            binding.root.background = gradientDrawable
                        }


                    }

                }
            }

        }

        // Started last so the views the ticker writes to are already set up.
        startTicker()
    }


    override fun onDestroy() {
        // Removing the pending callback ends the self-reposting chain started in startTicker.
        handler.removeCallbacks(tickerRunnable)
        super.onDestroy()
    }


    override fun onResume() {
        // The system access state overrides the saved toggle each time the fragment resumes.
        switchOn = NotificationAccessHelper.isNotificationAccessEnabled(requireContext())

        MMKV.defaultMMKV().encode(StringCrypto.encrypt(""), switchOn)
        if (!switchOn) {
            GlideUtils.loadImage(requireContext(), binding!!.button, StringCrypto.encrypt(""))
        } else {
            GlideUtils.loadImage(requireContext(), binding!!.button, StringCrypto.encrypt(""))
        }

        super.onResume()
    }


    /**
     * Blank text returns false, while text SimpleDateFormat cannot parse throws ParseException. A
     * time equal to now counts as upcoming.
     */
    fun isUpcoming(redBag: RedBagDataMain): Boolean {
        val teaTime = redBag.tea
        if (teaTime.isBlank()) return false

        val format = SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault())
        val targetTime = format.parse(teaTime) ?: return false

        val now = Date()
        return !targetTime.before(now) // 如果目标时间大于或等于当前时间，返回 true
    }

    /**
     * Uses today's date with the given hour and minute, seconds set to zero and milliseconds left
     * as they were. A time already past today is not moved to tomorrow. Request code 0 with
     * FLAG_UPDATE_CURRENT means each call replaces the same PendingIntent, so only one such alarm
     * exists at a time.
     */
    fun scheduleAlarm(context: Context, hour: Int, minute: Int) {
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val alarmManager = context.getSystemService(StringCrypto.encrypt("")) as AlarmManager
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }

        // 设置闹钟时间
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }


    /**
     * Parse failure throws ParseException. Seconds and milliseconds are cleared and the event
     * lasts 10 s, so 08:30:45 becomes an event from 08:30:00 to 08:30:10.
     */
    fun scheduleReminder(dateTime: String) {

        val format = SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault())

        val alarmTime =
            format.parse(dateTime)
        val alarmCal = Calendar.getInstance().apply {
            time = alarmTime
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

        }
        val content = StringCrypto.encrypt("")

        val startTime = alarmCal.timeInMillis
        val endTime = startTime + 10 * 1000

        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + alarmCal.timeInMillis)


        PermissionHelper.requestPermission(
            requireActivity(),
            StringCrypto.encrypt(""),
            StringCrypto.encrypt("")
        ) {
            // Runs only inside the permission callback. The index is worked out when the callback
            // runs, not when the reminder is requested.
            CalendarUtil.addCalendarEvent(
                requireContext(),
                content,
                content,
                startTime,
                endTime,
                "",
                computeNextIndex(),
                0,
                StringCrypto.encrypt(""),
                calendarHelper
            )
        }

    }

    fun isPending(): Boolean = pending
    fun setPending(value: Boolean) {
        pending = value
    }

    fun refreshImage() {
        if (!switchOn) {
            GlideUtils.loadImage(requireContext(), binding!!.button, StringCrypto.encrypt(""))
        } else {
            GlideUtils.loadImage(requireContext(), binding!!.button, StringCrypto.encrypt(""))
        }

    }

    /**
     * Any failure, including unparseable text, returns null instead of throwing.
     */
    fun parseTime(dateString: String): Pair<Int, Int>? {
        val format = SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault())
        return try {
            val date = format.parse(dateString)
            val calendar = Calendar.getInstance().apply { time = date!! }
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            hour to minute
        } catch (e: Exception) {
            null
        }
    }

    // Next stored index, or 0 when nothing has been saved yet
    private fun computeNextIndex(): Int {
        // -1 marks that no index was saved, giving 0; a saved 4 gives 5. Nothing is written back,
        // so repeated calls return the same value until saveIndex stores a new one.
        var current: Int = MmkvManager.getInstance(requireContext()).getInt(StringCrypto.encrypt(""), -1)
        if (current == -1) {
            return 0
        } else {
            return current + 1
        }

    }

    private fun formatNow(): String {
        val sdf = SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault())
        return sdf.format(Date())
    }

    fun saveIndex(context: Context, index: Int) {
        MmkvManager.getInstance(context)
            .putInt(StringCrypto.encrypt(""), index)
    }
    /**
     * Returns a new list; the input list is not changed.
     */
    private fun filterByState(dataList: List<RedBagDataMain>, targetState: Boolean): List<RedBagDataMain> {
        return dataList.filter {
            it.state == targetState
        }.toMutableList()
    }
    private fun saveRedBags(dataList: List<RedBagDataMain>) {
        val mmkv = MMKV.defaultMMKV()
        // The whole list is serialized and replaces any earlier value under the key.
        val json = Gson().toJson(dataList)
        mmkv.encode(StringCrypto.encrypt(""), json)
    }


    private fun startTicker() {
        // Each call starts another self-reposting chain, so the clock would update more than once
        // per second if this ran twice.
        handler.post(tickerRunnable)
    }


}
