/*
 * A frame view holding the form for one red-packet reminder: a name, a date and time, a cover
 * image and an optional note, all kept in a single RedPacketRemainData. The setters and pickers
 * keep that object and the form fields in step, and bindRemainData fills the form from an existing
 * record. getRedPacketData reads the fields back, checks them, and finishes the object with a
 * parsed remind time and a new id. Three action setters decide whether the paired buttons or the
 * single save button are shown, and the last one called decides.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.dialog.HMSPickerDialog
import com.torrerix.tool.data.RedPacketRemainData
import com.torrerix.tool.databinding.ToolViewRedPacketEditBinding
import com.torrerix.tool.dialog.RedPacketIvSelectDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils
import unnamed.ToastHelper

class RedPacketEditView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated without a parent, so the init block has to add its root to this frame before
     * anything is shown.
     */
    val binding = ToolViewRedPacketEditBinding.inflate(LayoutInflater.from(context))

    /**
     * The draft that every setter writes into; bindRemainData and reset replace the whole object,
     * so outside code that holds the old one stops seeing changes.
     */
    var remainData: RedPacketRemainData = RedPacketRemainData("", 0, "", "")

    init {
        addView(binding.root)
    }

    fun setRedPacketName(name: String) = apply {
        remainData.name = name
        binding.nameEt.setText(name)
    }

    fun setRedPacketOther(other: String) = apply {
        remainData.other = other
        binding.otherEt.setText(other)
    }

    fun setPrimaryAction(listener: () -> Unit) = apply {
        binding.group.visibility = View.VISIBLE
        binding.save.visibility = View.INVISIBLE
        binding.dialogCancel.setOnClickListener {
            listener.invoke()
        }
    }

    /**
     * The new object is stored first, so the setters below write into it. Any field that is blank,
     * or a time of zero, is skipped, and its view keeps whatever text it showed before.
     */
    fun bindRemainData(data: RedPacketRemainData) = apply {
        this.remainData = data
        if (remainData.name.isNotBlank()) {
            setRedPacketName(data.name)
        }
        if (data.remindTime != 0L) {
            setRemindTime(data.remindTime)
        }
        if (remainData.cover.isNotBlank()) {
            setRedPacketCover(data.cover)
        }
        if (remainData.other.isNotBlank()) {
            setRedPacketOther(data.other)
        }

    }

    fun setRemindTime(remindTime: Long) = apply {
        remainData.remindTime = remindTime
        binding.timeDateEt.setText(TimeUtils.formatDateStamp(remindTime))
        binding.timeTimeEt.setText(TimeUtils.formatClockTime(remindTime))
    }

    /**
     * Like setPrimaryAction, this shows the group and hides save; setTertiaryAction does the
     * reverse, so whichever of the three runs last sets the visible buttons.
     */
    fun setSecondaryAction(listener: () -> Unit) = apply {
        binding.group.visibility = View.VISIBLE
        binding.save.visibility = View.INVISIBLE
        binding.dialogSave.setOnClickListener {
            listener.invoke()
        }
    }

    /**
     * The checks run in a fixed order (name, date, time, cover, then a time in the future), and
     * the first one that fails shows a toast and returns false. On failure, remindTime may already
     * have been overwritten. Name, note and id are set only when every check passes.
     */
    fun getRedPacketData(): Boolean {
        val name = binding.nameEt.text.toString()
        val cover = remainData.cover
        val date = binding.timeDateEt.text.toString().trim()
        val time = binding.timeTimeEt.text.toString().trim()
        if (name.isBlank()) {
            ToastHelper.showToast(
                context,
                StringCrypto.decrypt(""),
                1000
            )
            return false
        }
        if (date.isBlank()) {
            ToastHelper.showToast(
                context,
                StringCrypto.decrypt(""),
                1000
            )
            return false
        }
        if (time.isBlank()) {
            ToastHelper.showToast(
                context,
                StringCrypto.decrypt(""),
                1000
            )
            return false
        }
        if (cover.isBlank()) {
            ToastHelper.showToast(
                context,
                StringCrypto.decrypt(""),
                1000
            )
            return false
        }
        // The date and time texts are joined with one space and parsed as a single value.
        remainData.remindTime = parseTimestamp("$date $time")
        if (remainData.remindTime < System.currentTimeMillis()) {
            ToastHelper.showToast(
                context,
                StringCrypto.decrypt(""),
                1000
            )
            return false
        }
        remainData.name = name
        remainData.other = binding.otherEt.text.toString()
        remainData.id = newId()
        return true
    }

    private fun newId(): Long {
        // Random.nextInt excludes its upper bound, so the offset is 100000 to 999998; for example,
        // a clock of 1000000000000 and a draw of 123456 give 1000000123456.
        return System.currentTimeMillis() + Random.nextInt(100000, 999999)
    }

    fun setTertiaryAction(listener: () -> Unit) = apply {
        binding.group.visibility = View.GONE
        binding.save.visibility = View.VISIBLE
        binding.save.setOnClickListener {
            listener.invoke()
        }
    }

    private fun parseTimestamp(ymd: String): Long {
        val dateFormat =
            SimpleDateFormat(StringCrypto.decrypt(""), Locale.getDefault())
        // With lenient parsing off, out-of-range fields fail instead of rolling over; an
        // unparseable string makes parse throw ParseException, which is not caught here or in
        // getRedPacketData.
        dateFormat.isLenient = false
        val date: Date = dateFormat.parse(ymd)
        return date.time
    }

    /**
     * The five icons reload on each attach, and the application context keeps the requests from
     * being bound to an activity.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.nameIv)
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.timeIv)
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.bgIv)
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.otherIv)
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.deleteCover)
    }

    fun setClearCoverAction(listener: () -> Unit) = apply {
        binding.deleteCover.setOnClickListener {
            // This sets the cover to VISIBLE, so the two visibility lines after it must follow to
            // hide the cover again.
            setRedPacketCover("")
            binding.cover.visibility = View.INVISIBLE
            binding.deleteCover.visibility = View.GONE
            listener.invoke()
        }
    }


    fun setRedPacketCover(coverUrl: String) {
        remainData.cover = coverUrl
        Glide.with(context.applicationContext)
            .load(coverUrl)
            .into(binding.cover)
        binding.cover.visibility = View.VISIBLE
        binding.deleteCover.visibility = View.VISIBLE

    }


    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read, and it does so
     * before any background has changed.
     */
    fun setThemColor(color: String) {
        binding.save.setBackgroundColor(Color.parseColor(color))
        binding.dialogCancelBg.setBackgroundColor(Color.parseColor(color))
        binding.dialogSave.setBackgroundColor(Color.parseColor(color))
    }

    fun setRemindCallbacks(
        dateCallback: (DateInfo) -> Unit,
        hMSCallback: (HMSPickerDialog.PickedTime) -> Unit
    ) = apply {
        binding.timeDateEt.setOnClickListener {
            DatePickerDialog(context) {
                // One is added to monthOfYear, and month and day are padded to two digits, so
                // monthOfYear 0 and day 5 become "01" and "05".
                binding.timeDateEt.setText("${it.year}-${(it.monthOfYear + 1).toString().padStart(2, '0')}-${it.dayOfMonth.toString().padStart(2, '0')}")
                dateCallback.invoke(it)
            }.show()
        }
        binding.timeTimeEt.setOnClickListener {
            HMSPickerDialog(context) {
                // Hour, minute and second are written without padding, so 9, 5, 7 give "9:5:7".
                binding.timeTimeEt.setText("${it.hour}:${it.minute}:${it.second}")
                hMSCallback.invoke(it)
            }.show()
        }
    }

    fun reset() {
        // A fresh object is made first, so setRedPacketName and setRedPacketOther write empty
        // strings into it rather than into the record that was bound before.
        remainData = RedPacketRemainData("", 0, "", "")
        setRedPacketName("")
        binding.timeDateEt.setText("")
        binding.timeTimeEt.setText("")
        binding.cover.visibility = View.INVISIBLE
        binding.deleteCover.visibility = View.INVISIBLE
        setRedPacketOther("") }

    fun setAddCoverListener(listener: (String) -> Unit) = apply {
        binding.bgEt.setOnClickListener {
            // The picked address goes through setRedPacketCover, which stores it and shows the
            // cover before the listener is told; the dialog can be dismissed by back or by an
            // outside touch.
            RedPacketIvSelectDialog(context) {
                setRedPacketCover(it)
                Glide.with(context.applicationContext)
                    .load(it)
                    .into(binding.cover)
                listener.invoke(it)
            }.apply {
                show()
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        }
    }

}
