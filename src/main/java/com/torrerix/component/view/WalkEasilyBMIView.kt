/*
 * Runs a BMI calculator inside a JSON-configured view. Two EditTexts take height and weight, and
 * both share one InputFilter that limits what can be typed. Every edit to either field reruns
 * calculateBmi. That method reads both fields, stores height, weight, a formatted BMI string and a
 * category from 1 to 4 in fields, then calls refreshResult to show the number, a state label and
 * an image. applyThemeColor reads the viewData that setDataJson parses, so data should be set
 * before initView runs.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.databinding.ComponentWalkEasilyMbiViewBinding
import java.util.regex.Pattern
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class WalkEasilyBMIView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    private var viewData: BaseJsonViewData? = null
    /**
     * Inflated without a parent, so nothing appears until initView adds binding.root.
     */
    private val binding = ComponentWalkEasilyMbiViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Both weight and height fall back to 0.0 when a field is blank or unparsable, and
     * refreshResult treats that as nothing to show. Height holds the typed value divided by 100.
     */
    private var weight =0.0
    private var height =0.0
    private var bmi =""
    /**
     * Holds 1 to 4, set by calculateBmi's thresholds and read by refreshResult.
     */
    private var category=0
    /**
     * Builds the text as it would read after the edit: dest up to dstart, then the inserted slice
     * of source, then dest from dend. Returning null accepts the edit unchanged, and returning a
     * CharSequence replaces the inserted text with it.
     */
    val numberDecimalFilter = InputFilter { source, start, end, dest, dstart, dend ->
        /**
         * 1. source 表示当前输入的字符串
         * 2. start 表示输入的字符串的索引的起始位置
         * 3. end 表示输入的字符串的索引的结束位置
         * 4. dest 表示当前输入之前输入框内的字符串内容
         * 5. dstart 表示插入到输入框内的索引位置
         * 6. dend 表示输入框内用户选中的部分的结束索引位置，可能输入框里有多个字符，当用户长按选中了一部分再输入。
         */
        var news = "" + dest.subSequence(0, dstart) +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)
        //没输入任何字符
        if (news.isEmpty()) {
            // An edit that empties the field, such as deleting the last character, is always
            // accepted.
            return@InputFilter null
        }
        //检测是否符合正则
        val pattern = Pattern.compile(StringCrypto.decrypt(""))
        val matcher = pattern.matcher(news)
        if (matcher.matches()) {
            //说明是符合正则的
            return@InputFilter null
        } else {
            //如果非法输入，则若是大段数据插入只保留合法的
            if (end - start > 1) {
                // For multi-character input that fails the pattern, only digits and dots are kept.
                // For example, pasting "a5" leaves "5". The kept text is not checked against the
                // pattern again.
                var builder = StringBuilder();
                for (i in start until end) {
                    val c = source[i]
                    //只保留小数点和数字
                    if (c.toString()==".") {
                        builder.append(c)
                    } else if (Character.isDigit(c)) {
                        builder.append(c)
                    }
                }
                return@InputFilter builder
            }
        }
        //非法输入直接返回空字符串
        return@InputFilter ""
    }
    private fun initInputListeners() {
        // Load default image
        Glide.with(context)
            .load(StringCrypto.decrypt(""))
            .into(binding.walkBmiImg)

        // Set number input filters
        binding.walkBmiWeight.filters = arrayOf(numberDecimalFilter)
        // Both fields share one filter instance, which keeps no state between calls.
        binding.walkBmiHeight.filters = arrayOf(numberDecimalFilter)

        // Setup change listeners
        binding.walkBmiHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateBmi(s.toString(), binding.walkBmiHeight)
            }
        })

        binding.walkBmiWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateBmi(s.toString(), binding.walkBmiWeight)
            }
        })
    }

    private fun applyThemeColor() {
        val color = Color.parseColor(viewData?.themeColor)
        binding.apply {
            walkBmiWeight.setTextColor(color)
            walkBmiHeight.setTextColor(color)
            walkBmiBmi.setTextColor(color)
        }
    }

    private fun refreshResult() {
        // Skips display until both values are non-zero, which also keeps the division by zero
        // (height 0.0) off screen.
        if (weight==0.0||height==0.0){return}
        binding.walkBmiBmi.text=bmi
        // Each category sets its own label text, label colour and image. Any value outside 1 to 4
        // leaves the previous state shown.
        when (category) {
            1 -> {
                binding.walkBmiState.text = StringCrypto.decrypt("")
                binding.walkBmiState.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                Glide.with(context)
                    .load(StringCrypto.decrypt(""))
                    .into(binding.walkBmiImg)
            }
            2 -> {
                binding.walkBmiState.text = StringCrypto.decrypt("")
                binding.walkBmiState.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                Glide.with(context)
                    .load(StringCrypto.decrypt(""))
                    .into(binding.walkBmiImg)
            }
            3 -> {
                binding.walkBmiState.text = StringCrypto.decrypt("")
                binding.walkBmiState.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                Glide.with(context)
                    .load(StringCrypto.decrypt(""))
                    .into(binding.walkBmiImg)
            }
            4 -> {
                binding.walkBmiState.text = StringCrypto.decrypt("")
                binding.walkBmiState.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                Glide.with(context)
                    .load(StringCrypto.decrypt(""))
                    .into(binding.walkBmiImg)
            }
        }

    }
    fun calculateBmi(text: String, editText: EditText) {
        // For example, typing "170" gives 1.7 here.
        height= binding.walkBmiHeight.text.toString().toDoubleOrNull()?.div(100)
            ?: 0.0

       weight = binding.walkBmiWeight.text.toString().toDoubleOrNull()
                    ?: 0.0
        // With weight 65 and height 1.7, this gives 65 / 2.89 ≈ 22.49, which falls in category 2.
        val bmiValue = weight / (height * height)
        bmi = String.format(StringCrypto.decrypt(""), bmiValue)

        // BMI Categories
        category = when {
            bmiValue < 18.5 -> 1 // Underweight
            bmiValue < 25 -> 2 // Normal
            bmiValue < 30 ->3 // Overweight
            else -> 4// Obese
        }
        refreshResult()
    }

    /**
     * Adds the layout first, then installs filters, listeners and the default image, and finally
     * applies the theme colour taken from viewData.
     */
    override fun initView() {
        addView(binding.root)
        initInputListeners()
        applyThemeColor()
    }

    override fun onResume() {}
    override fun onPause() {}
    override fun onDetach() {}
    override fun setDataJson(dataJson: String) {
        // Only stores the parsed data. The colour is applied later, when initView calls
        // applyThemeColor.
        viewData=Gson().fromJson(dataJson,BaseJsonViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }
}
