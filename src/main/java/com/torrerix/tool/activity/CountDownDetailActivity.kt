/*
 * Shows one countdown entry read from the intent: its title, target date, remark and the distance
 * in days from now to that date, themed by a CountDownViewData. The date string is cleaned with a
 * regex, parsed into a timestamp and turned into whole days. One of two decrypted labels is chosen
 * depending on whether the date lies ahead or behind. The edit action forwards the same entry, its
 * list position and the theme to CountDownEditActivity, then closes this screen.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.CountDownData
import com.torrerix.tool.data.CountDownViewData
import com.torrerix.tool.databinding.ToolActivityCountdownDetailBinding
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import unnamed.StringCrypto

class CountDownDetailActivity : BaseActivity<ToolActivityCountdownDetailBinding>() {
    private var position: Int = 0
    private var countDown: CountDownData? = null
    private var viewData: CountDownViewData? = null

    @SuppressLint("")
    private fun initView() {

        // Both the entry and the theme extras are required. A missing one throws a
        // NullPointerException, and one of the wrong type fails at its cast.
        val countDownExtra = intent.getSerializableExtra(StringCrypto.decrypt(""))
        if (countDownExtra == null) {
            throw NullPointerException(StringCrypto.decrypt(""))
        } else {
            countDown = countDownExtra as CountDownData
        }

        val viewDataExtra = intent.getSerializableExtra(StringCrypto.decrypt(""))
        if (viewDataExtra == null) {
            throw NullPointerException(StringCrypto.decrypt(""))
        } else {
            viewData = viewDataExtra as CountDownViewData
        }

        // Defaults to 0 when the extra is absent; here it is only forwarded to the edit screen.
        position = intent.getIntExtra(StringCrypto.decrypt(""), 0)

        viewData?.let {
            if (it.bgImgUrl.isNotBlank()) {
                GlideUtils.loadBgImage(it.bgImgUrl,binding.root)
            } else {
                val firstColor = Color.parseColor(it.bgColorStart)
                val secondColor = Color.parseColor(it.bgColorEnd)
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(firstColor, secondColor)
                )
                binding.root.background = gradientDrawable
            }
            binding.countDown.setTextColor(Color.parseColor(it.themeColor))
            binding.tvEdit.setTextColor(Color.parseColor(it.themeColor))
            binding.editCir.setStrokeColor(Color.parseColor(it.themeColor))
            binding.addSure.setBackgroundColor(Color.parseColor(it.themeColor))
        }

        binding.run {
            this@CountDownDetailActivity.countDown?.let { it ->
                binding.countDownTitle.text = it.title
                binding.countDownTipDate.text = (StringCrypto.decrypt("") + it.tipDate)
                // A parse exception or a null parse result yields 0L. The day count is then
                // measured from the epoch and always lands in the past branch.
                val savedDateTimestamp = try {
                    // Characters matching the decrypted pattern are stripped first, so what
                    // remains of tipDate must fit the decrypted date format.
                    val dateStr = it.tipDate.replace(Regex(StringCrypto.decrypt("")), "")
                    val savedDateFormat =
                        SimpleDateFormat(StringCrypto.decrypt(""), Locale.getDefault())
                    savedDateFormat.parse(dateStr)?.time ?: 0L
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                // Whole days left until the saved date, rounded up
                val daysUntilSavedDate =
                    ceil((savedDateTimestamp.toFloat() - System.currentTimeMillis()) / (24 * 60 * 60 * 1000))

                // A date 2.5 days ahead gives ceil(2.5) = 3. One 1.2 days past gives ceil(-1.2) =
                // -1, shown as 1 in the else branch. Half a day past gives ceil(-0.5) = -0.0,
                // which passes >= 0 and shows 0.
                if (daysUntilSavedDate >= 0) {
                    binding.countDown.text = "${daysUntilSavedDate.toInt()}"
                    binding.countDownTip1.text = StringCrypto.decrypt("")
                } else {
                    binding.countDown.text = "${abs(daysUntilSavedDate.toInt())}"
                    binding.countDownTip1.text = StringCrypto.decrypt("")
                }
                binding.edRemark.text = it.remark
            }
        }

        binding.run {

            tvEdit.setOnClickListener {
                // Calling finish after startActivity removes this detail screen from the back
                // stack, so leaving the edit screen skips past it.
                val intent = Intent(this@CountDownDetailActivity, CountDownEditActivity::class.java)
                intent.putExtra(StringCrypto.decrypt(""), this@CountDownDetailActivity.countDown)
                intent.putExtra(StringCrypto.decrypt(""), position)
                intent.putExtra(StringCrypto.decrypt(""), viewData)
                startActivity(intent)
                this@CountDownDetailActivity.finish()
            }

            addSure.setOnClickListener {
                this@CountDownDetailActivity.finish()
            }

            back.setOnClickListener {
                this@CountDownDetailActivity.finish()

            }
        }
    }

    override fun inflateBinding(): ToolActivityCountdownDetailBinding {
        return ToolActivityCountdownDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        initView()
    }
}
