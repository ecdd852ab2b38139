/*
 * A unit converter view that keeps one value in sync across up to five text fields, each tied to a
 * unit label and a rate. JSON parsed in setDataJson supplies a type, and in initView applyUnitType
 * uses it to pick one of four unit sets, each writing label texts and filling unitRates. When the
 * focused field changes, convertInput divides its text by that row's rate into amount, then
 * refreshUnitFields multiplies amount by each other row's rate and writes the results back.
 * focusIndex, set by focus listeners, decides which watcher acts and which row refreshUnitFields
 * skips. data is read only in initView, so setDataJson has to be called before it for a unit set
 * to apply.
 */
package com.torrerix.tool.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.UnitChangeData
import com.torrerix.tool.databinding.ToolActivityUnitComputeBinding
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.StringCrypto

/**
 * Only initView and setDataJson do work here; the other JsonBaseView hooks are empty.
 */
class UnitChangeView(
    mContext: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(mContext, attrs) {

    /**
     * Inflated without a parent when the view is constructed; initView attaches its root.
     */
    val binding: ToolActivityUnitComputeBinding = ToolActivityUnitComputeBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Listeners are bound before applyUnitType runs, so they are already in place once labels and
     * rates are filled.
     */
    override fun initView() {
        addView(binding.root)
        bindListeners()
        applyUnitType()

    }

    override fun onResume() {

    }

    /**
     * Blank input leaves any earlier data in place; malformed JSON makes Gson throw, and nothing
     * here catches it.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, UnitChangeData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onPause() {
    }

    override fun onDetach() {

    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Null data makes applyUnitType fall back to type -1.
     */
    var data: UnitChangeData? = null
    /**
     * Stays -1 until applyUnitType runs; type 2 hides the fourth row and makes refreshUnitFields
     * skip it.
     */
    private var unitType = -1
    /**
     * Maps a unit label's text to how many of that unit make one base unit: input divided by the
     * rate gives amount, and amount times a rate gives a row's display value.
     */
    private val unitRates = mutableMapOf<String, Double>()
    constructor(mContext: Context) : this(mContext, null)

    /**
     * 以基准单位表示的当前数值
     */
    private var amount = BigDecimal.ZERO
    /**
     * Holds 1 to 5 for the row that last gained focus, or -1 before any row has focus.
     */
    private var focusIndex = -1

    /**
     * Any other type writes no labels or rates, so the rate lookup in convertInput throws and is
     * caught there.
     */
    private fun applyUnitType() {
        unitType = data?.type ?: -1
        when (unitType) {
            1 -> setupUnitSetOne()
            2 -> setupUnitSetTwo()
            3 -> setupUnitSetThree()
            4 -> setupUnitSetFour()
        }
    }

    /**
     * Rates range from 0.000001 to 1,000,000; the row with rate 1.0 is the unit amount is held in.
     */
    private fun setupUnitSetOne() {
        binding.unitTv1.text = StringCrypto.encrypt("")
        binding.unitTv2.text = StringCrypto.encrypt("")
        binding.unitTv3.text = StringCrypto.encrypt("")
        binding.unitTv4.text = StringCrypto.encrypt("")
        binding.unitTv5.text = StringCrypto.encrypt("")

        binding.unit1.text = StringCrypto.encrypt("")
        binding.unit2.text = StringCrypto.encrypt("")
        binding.unit3.text = StringCrypto.encrypt("")
        binding.unit4.text = StringCrypto.encrypt("")
        binding.unit5.text = StringCrypto.encrypt("")

        unitRates[StringCrypto.encrypt("")] = 0.000001
        unitRates[StringCrypto.encrypt("")] = 1.0
        unitRates[StringCrypto.encrypt("")] = 100.0
        unitRates[StringCrypto.encrypt("")] = 10000.0
        unitRates[StringCrypto.encrypt("")] = 1000000.0

        binding.unitTitle.text = StringCrypto.encrypt("")

    }

    /**
     * This set has only four rows, so the fourth row's label, unit and field are hidden.
     */
    private fun setupUnitSetTwo() {
        binding.unitTv1.text = StringCrypto.encrypt("")
        binding.unitTv2.text = StringCrypto.encrypt("")
        binding.unitTv3.text = StringCrypto.encrypt("")
        binding.unitTv5.text = StringCrypto.encrypt("")

        binding.unitTv4.visibility = View.GONE
        binding.unit4.visibility = View.GONE
        binding.unitEt4.visibility = View.GONE

        binding.unit1.text = StringCrypto.encrypt("")

        binding.unit2.text = StringCrypto.encrypt("")
        binding.unit3.text = StringCrypto.encrypt("")
        binding.unit5.text = StringCrypto.encrypt("")

        unitRates[StringCrypto.encrypt("")] = 1.0
        unitRates[StringCrypto.encrypt("")] = 1000.0
        unitRates[StringCrypto.encrypt("")] = 1000000.0
        unitRates[StringCrypto.encrypt("")] = 1000000000.0

        binding.unitTitle.text = StringCrypto.encrypt("")
        binding.unitTv.text = StringCrypto.encrypt("")
    }

    /**
     * Here the second row has rate 1.0 and serves as the base.
     */
    private fun setupUnitSetThree() {
        binding.unitTv1.text = StringCrypto.encrypt("")
        binding.unitTv2.text = StringCrypto.encrypt("")
        binding.unitTv3.text = StringCrypto.encrypt("")
        binding.unitTv4.text = StringCrypto.encrypt("")
        binding.unitTv5.text = StringCrypto.encrypt("")

        binding.unit1.text = StringCrypto.encrypt("")
        binding.unit2.text = StringCrypto.encrypt("")
        binding.unit3.text = StringCrypto.encrypt("")
        binding.unit4.text = StringCrypto.encrypt("")
        binding.unit5.text = StringCrypto.encrypt("")

        unitRates[StringCrypto.encrypt("")] = 1000.0
        unitRates[StringCrypto.encrypt("")] = 1.0
        unitRates[StringCrypto.encrypt("")] = 10000.0
        unitRates[StringCrypto.encrypt("")] = 100000.0
        unitRates[StringCrypto.encrypt("")] = 1000000.0

        binding.unitTitle.text = StringCrypto.encrypt("")
        binding.unitTv.text = StringCrypto.encrypt("")
    }

    /**
     * Unlike the other sets, no row labels are written here, so lookups use whatever label text
     * the layout holds.
     */
    private fun setupUnitSetFour() {
        unitRates[StringCrypto.encrypt("")] = 1000000.0
        unitRates[StringCrypto.encrypt("")] = 1000.0
        unitRates[StringCrypto.encrypt("")] = 1.0
        unitRates[StringCrypto.encrypt("")] = 1000000000.0
        unitRates[StringCrypto.encrypt("")] = 1000.0

        binding.unitTitle.text = StringCrypto.encrypt("")
        binding.unitTv.text = StringCrypto.encrypt("")
    }

    /**
     * Blank text and text that starts or ends with the checked marker are ignored, which leaves
     * the other rows unchanged.
     */
    private fun convertInput(result: String, unit: String) {
        if (!result.startsWith(StringCrypto.encrypt("")) &&
            result.isNotBlank() &&
            !result.endsWith(StringCrypto.encrypt(""))
        ) {
            try {
                val decimal = BigDecimal(result)
                // The rate goes through Double.toString so BigDecimal gets the short decimal form
                // rather than the exact binary value of the double.
                val rate = BigDecimal(unitRates[unit]!!.toString())
                // 输入只含0时直接取0
                amount = if (result.trimEnd('0').trimEnd().trim('0') != "") {
                    // Division keeps 10 decimal places with HALF_UP; for example, 5 typed in a
                    // rate-100 row gives amount 0.0500000000.
                    decimal.divide(rate, 10, RoundingMode.HALF_UP)
                } else BigDecimal.ZERO
                refreshUnitFields(focusIndex)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * position is the row being typed in; it is not rewritten, so the user's text and cursor stay
     * as they are.
     */
    private fun refreshUnitFields(position: Int) {
        val unit1 = binding.unit1.text.toString()
        val unit2 = binding.unit2.text.toString()
        val unit3 = binding.unit3.text.toString()
        val unit4 = binding.unit4.text.toString()
        val unit5 = binding.unit5.text.toString()

        // Rows 1, 2, 3 and 5 use a non-null assertion, so each of their labels needs a rate.
        // trimEnd('0') drops trailing zeros from the scaled product: 0.0500000000 times 1.0 gives
        // 0.05000000000, shown as 0.05.
        val value1 = (amount.multiply(BigDecimal(unitRates[unit1]!!.toString())).toString())
            .trimEnd('0').trimEnd()
        val value2 = (amount.multiply(BigDecimal(unitRates[unit2]!!.toString())).toString())
            .trimEnd('0').trimEnd()
        val value3 = (amount.multiply(BigDecimal(unitRates[unit3]!!.toString())).toString())
            .trimEnd('0').trimEnd()
        // Row 4 may have no rate, as when it is hidden for type 2, and then its value is empty.
        val value4 = if (unitRates[unit4] != null) {
            (amount.multiply(BigDecimal(unitRates[unit4]!!.toString())).toString())
                .trimEnd('0').trimEnd()
        } else {
            ""
        }
        val value5 = (amount.multiply(BigDecimal(unitRates[unit5]!!.toString())).toString())
            .trimEnd('0').trimEnd()
        // A zero amount, or a value equal to the marker, writes the marker string instead of the
        // number.
        if (position != 1) {
            binding.unitEt1.setText(
                if ((amount == BigDecimal.ZERO) || value1 == StringCrypto.encrypt("")) {
                    StringCrypto.encrypt("")
                } else value1
            )
        }
        if (position != 2) {
            binding.unitEt2.setText(
                if ((amount == BigDecimal.ZERO) || value2 == StringCrypto.encrypt("") || unit2 == StringCrypto.encrypt(
                        ""
                    )
                ) {
                    // Row 2 also compares its own label: when that matches, the trimmed product is
                    // written even for a zero amount; otherwise the marker is written.
                    if (unit2 == StringCrypto.encrypt("")) {
                        amount.multiply(BigDecimal(unitRates[unit2]!!.toString()))
                            .toString().trimEnd('0').trimEnd()
                    } else {
                        StringCrypto.encrypt("")
                    }
                } else value2
            )
        }

        if (position != 3) {
            binding.unitEt3.setText(
                if ((amount == BigDecimal.ZERO) || value3 == StringCrypto.encrypt("")) {
                    StringCrypto.encrypt("")
                } else value3
            )
        }
        // For type 2 the fourth row is hidden and is never written.
        if (unitType != 2 && position != 4) {
            binding.unitEt4.setText(
                if ((amount == BigDecimal.ZERO) || value4 == StringCrypto.encrypt("")) {
                    StringCrypto.encrypt("")
                } else value4
            )
        }
        if (position != 5) {
            binding.unitEt5.setText(
                if ((amount == BigDecimal.ZERO) || value5 == StringCrypto.encrypt("")) {
                    StringCrypto.encrypt("")
                } else value5
            )
        }
    }

    /**
     * Each watcher converts only while its own row holds focus, so text that refreshUnitFields
     * writes into other rows does not start a new conversion.
     */
    private fun bindListeners() {
        binding.unitEt1.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) focusIndex = 1
        }

        binding.unitEt2.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) focusIndex = 2
        }

        binding.unitEt3.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) focusIndex = 3
        }

        binding.unitEt4.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) focusIndex = 4
        }

        binding.unitEt5.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) focusIndex = 5
        }

        binding.unitEt1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Reads the text and label from the binding rather than from s, then passes them to
            // convertInput.
            override fun afterTextChanged(s: Editable?) {
                if (focusIndex == 1) {
                    val result = binding.unitEt1.text.toString()
                    val unit = binding.unit1.text.toString()
                    convertInput(result, unit)
                }
            }
        })

        binding.unitEt2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (focusIndex == 2) {
                    val result = binding.unitEt2.text.toString()
                    val unit = binding.unit2.text.toString()
                    convertInput(result, unit)
                }
            }
        })

        binding.unitEt3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (focusIndex == 3) {
                    val result = binding.unitEt3.text.toString()
                    val unit = binding.unit3.text.toString()
                    convertInput(result, unit)
                }
            }
        })

        binding.unitEt4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (focusIndex == 4) {
                    val result = binding.unitEt4.text.toString()
                    val unit = binding.unit4.text.toString()
                    convertInput(result, unit)
                }
            }
        })

        binding.unitEt5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (focusIndex == 5) {
                    val result = binding.unitEt5.text.toString()
                    val unit = binding.unit5.text.toString()
                    convertInput(result, unit)
                }
            }
        })
    }
}
