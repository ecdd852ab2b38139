/*
 * Shows fourteen numbered tiles and unlocks the first N of them, where N is a stored integer that
 * is read again on every onResume. Unlocked tiles are painted with the theme colour from the
 * parsed data, and tapping one opens GoldGeniusMathActivity with its 1-based position. Locked
 * tiles get a fixed colour. setDataJson must run before onResume, because onResume reads the
 * lateinit viewData and would throw if it were unset.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GoldGeniusMathActivity
import com.torrerix.education.databinding.EducationViewGoldGeniusMathBinding
import unnamed.MmkvManager
import unnamed.StringCrypto

class GoldGeniusMathView : JsonBaseView {

    private val binding = EducationViewGoldGeniusMathBinding.inflate(LayoutInflater.from(context))

    private lateinit var viewData: BaseJsonViewData

    private var unlockedCount = 0
    private var clickable = true

    /**
     * The list order maps positions to numbers, so index 0 is num1 and index 13 is num14.
     */
    private val numberViews = mutableListOf(
        binding.num1,
        binding.num2,
        binding.num3,
        binding.num4,
        binding.num5,
        binding.num6,
        binding.num7,
        binding.num8,
        binding.num9,
        binding.num10,
        binding.num11,
        binding.num12,
        binding.num13,
        binding.num14
    )

    fun onRecycle() {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        this.viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        addView(binding.root)
    }

    override fun onResume() {
        // When nothing is stored yet, the default of 1 leaves only the first tile unlocked.
        unlockedCount = MmkvManager
            .getInstance(context)
            .getInt(StringCrypto.decrypt(""), 1)

        for (index in numberViews.indices) {
            if (index < unlockedCount) {
                // themeColor must be a string that Color.parseColor accepts, or that call throws
                // IllegalArgumentException.
                numberViews[index].setBackgroundColor(Color.parseColor(viewData.themeColor))
            } else
                numberViews[index].setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        }

        // Click listeners are attached here only to tiles below unlockedCount.
        for (index in 0 until unlockedCount) {
            numberViews[index].setOnClickListener {
                // Ignores further taps until setupViews runs again
                if (clickable) {
                    // The flag is cleared before the activity starts, so a quick double tap
                    // launches only one activity.
                    clickable = false
                    val intent = Intent(context, GoldGeniusMathActivity::class.java).apply {
                        // The number sent is the 1-based position, so tapping the third tile sends
                        // 3.
                        putExtra(StringCrypto.decrypt(""), index + 1)
                        putExtra(StringCrypto.decrypt(""), viewData)
                    }
                    context.startActivity(intent)
                }
            }
        }

        // Taps are re-enabled only here, when the view resumes after the launched activity.
        clickable = true
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun onRelease() {
    }

}
