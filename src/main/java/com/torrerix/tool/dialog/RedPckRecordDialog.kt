/*
 * Shows a form dialog for a RedPckRecordData entry. The user picks one of three payment channels
 * by tapping its icon, enters an amount, and chooses a date from a DatePickerDialog. When
 * backgroundColor is non-blank, the buttons and header gradient are tinted with it. initView keeps
 * the chosen channel and date in local variables that its click listeners share. Confirm checks
 * the three inputs in order, then passes the record to the callback and dismisses the dialog.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.tool.data.RedPckRecordData
import com.torrerix.tool.databinding.ToolDialogRedPckRecordBinding
import unnamed.ColorUtil
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.limitDecimalPlaces

/**
 * A non-blank backgroundColor goes straight to Color.parseColor, so it must be in a form that
 * method accepts or applyStyle throws IllegalArgumentException.
 */
class RedPckRecordDialog(
    context: Context,
    private val backgroundColor: String,
    private val callback: (RedPckRecordData) -> Unit
) : BaseDialog<ToolDialogRedPckRecordBinding>(context) {
    /**
     * Hides all three selection markers, so the single marker shown right after keeps the channel
     * choice exclusive.
     */
    private fun hideSelectionViews() {
        binding.weixinSelectButton.visibility = View.GONE
        binding.aliSelectButton.visibility = View.GONE
        binding.otherSelectButton.visibility = View.GONE
    }
    private fun String.encrypt(): String {
        return StringCrypto.encrypt(this)
    }
    private fun applyStyle() {
        if (backgroundColor.isNotBlank()) {
            binding.confirmButton.setBackgroundColor(Color.parseColor(backgroundColor))
            binding.aliSelectButton.setBackgroundColor(Color.parseColor(backgroundColor))
            binding.weixinSelectButton.setBackgroundColor(Color.parseColor(backgroundColor))
            binding.otherSelectButton.setBackgroundColor(Color.parseColor(backgroundColor))
            // The gradient runs from backgroundColor at 0.2 alpha at the top to a fixed color at
            // the bottom.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ColorUtil.colorWithAlpha(backgroundColor, 0.2f),
                    Color.parseColor("".encrypt())
                )
            )
            binding.topBackground.background = gradientDrawable
        }
        // The icons load even when backgroundColor is blank, so only the tinting depends on it.
        Glide.with(context)
            .load("".encrypt())
            .into(binding.weixinPayIcon)

        Glide.with(context)
            .load("".encrypt())
            .into(binding.aliPayIcon)

        Glide.with(context)
            .load("".encrypt())
            .into(binding.otherPayIcon)

    }

    override fun createBinding(): ToolDialogRedPckRecordBinding {
        return ToolDialogRedPckRecordBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // -1 means no channel is chosen yet, and 0, 1 and 2 match the three icons. Because these
        // are locals captured by the listeners, they start fresh each time initView runs.
        var sentWay = -1
        var dateString = ""
        
        applyStyle()
        binding.weixinPayIcon.setOnClickListener {
            hideSelectionViews()
            binding.weixinSelectButton.visibility = View.VISIBLE
            sentWay = 0
        }

        binding.aliPayIcon.setOnClickListener {
            hideSelectionViews()
            binding.aliSelectButton.visibility = View.VISIBLE
            sentWay = 1
        }

        binding.otherPayIcon.setOnClickListener {
            hideSelectionViews()
            binding.otherSelectButton.visibility = View.VISIBLE
            sentWay = 2
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.moneyEdit.limitDecimalPlaces(10, 2)

        binding.dateText.setOnClickListener {
            val dialog = DatePickerDialog(context) { dateInfo ->
                val year = dateInfo.year
                // The +1 treats monthOfYear as zero-based, so monthOfYear 2 is shown as month 3.
                val month = dateInfo.monthOfYear + 1
                val day = dateInfo.dayOfMonth
                // For example, year Y, monthOfYear 2 and day 5 give "Y年3月5日", and this same string
                // is what goes into the record.
                dateString = "${year}年${month}月${day}日"
                binding.dateText.text = dateString
            }
            dialog.show()
        }

        // Checks channel, then amount, then date. The first failure shows a toast and returns
        // without dismissing, so the user can correct the input.
        binding.confirmButton.setOnClickListener {
            // The amount is trimmed, so whitespace alone counts as blank; it is passed on as text
            // and never parsed as a number.
            val money = binding.moneyEdit.text.trim().toString()
            if (sentWay == -1) {
                Toast.makeText(context, "".encrypt(), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (money.isBlank()) {
                Toast.makeText(context, "".encrypt(), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (dateString.isBlank()) {
                Toast.makeText(context, "".encrypt(), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The else branch covers sentWay 2, because the -1 case has already returned.
            val data = RedPckRecordData(
                money,
                dateString,
                when (sentWay) {
                    0 -> "".encrypt()
                    1 -> "".encrypt()
                    else -> "".encrypt()
                }
            )
            // The callback runs before dismiss, so it gets the data while the dialog is still
            // showing.
            callback(data)
            dismiss()
        }
    }
}
