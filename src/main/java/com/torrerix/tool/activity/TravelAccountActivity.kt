/*
 * Runs a travel expense screen where a category is picked from a five-column grid and an amount is
 * typed on a four-column key pad, then added to today's account record. Pad taps go through
 * onKeyPressed, which edits the shared input fields (currentInput, previousInput, operator,
 * startNewInput, expression) and redraws the amount text through updateExpression, updateDisplay
 * or calculate. Categories, key definitions and saved accounts all live in the view model, and
 * each change to categories or accounts is written back through its save methods. Key definitions
 * must be loaded before initView hands them to the pad adapter, and an optional theme from the
 * intent is applied last.
 */
package com.torrerix.tool.activity

import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.R
import com.torrerix.tool.adapter.TravelAccountComputeAdapter
import com.torrerix.tool.adapter.TravelClassificationAdapter
import com.torrerix.tool.data.TravelAccountData
import com.torrerix.tool.data.TravelAccountItemData
import com.torrerix.tool.databinding.ToolActivityTravelAccountAddBinding
import com.torrerix.tool.dialog.TravelManifestAddDialog
import com.torrerix.tool.viewmodel.TravelAccountViewmodel
import unnamed.StringCrypto
import unnamed.ThemeApplier2

class TravelAccountActivity : BaseActivity<ToolActivityTravelAccountAddBinding>() {

    private val classificationAdapter = TravelClassificationAdapter()
    private val computeAdapter = TravelAccountComputeAdapter()
    /**
     * Stays a default instance unless the intent carries a non-blank theme, and its themeColor is
     * passed to the add-category dialog either way.
     */
    private var jsonViewData = BaseJsonViewData()
    private val viewModel = TravelAccountViewmodel()

    // 输入状态
    private var currentInput = ""
    /**
     * Left operand, kept as text once an operator key has been accepted.
     */
    private var previousInput = ""
    private var operator = ""
    /**
     * When true, the next value key replaces currentInput instead of appending to it, so a fresh
     * number starts after an operator, a result or a clear.
     */
    private var startNewInput = true
    /**
     * Last text built for the amount view, which the save key falls back to when currentInput is
     * empty.
     */
    private var expression = ""

    override fun initData() {
        // Must run before initView, which passes viewModel.computeItems straight to the pad
        // adapter.
        viewModel.loadComputeItems(this)
        initView()
        loadIntentData()
    }

    override fun inflateBinding(): ToolActivityTravelAccountAddBinding {
        return ToolActivityTravelAccountAddBinding.inflate(LayoutInflater.from(this))
    }

    private fun loadIntentData() {
        val themeData = intent.getStringExtra(StringCrypto.encrypt(""))
        // A missing or blank extra leaves the default theme data untouched.
        if (!(themeData ?: "").isBlank()) {
            this.jsonViewData =
                Gson().fromJson(themeData, BaseJsonViewData::class.java)
            ThemeApplier2.applyTheme(jsonViewData, binding.root)
        }
    }

    private fun initView() {
        binding.back.setOnClickListener() {
            finish()
        }
        binding.recycler.layoutManager = GridLayoutManager(this, 5)
        binding.recycler.adapter = classificationAdapter
        binding.recyclerInput.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerInput.adapter = computeAdapter
        // Categories are loaded before the adapter gets the list, and the same list object is then
        // edited in place by the add and remove handlers.
        viewModel.loadItems(this)
        classificationAdapter.setNewData(viewModel.items)
        classificationAdapter.setOnItemClickListener { adapter, view, position ->
            // 最后一项为新增分类入口
            if(position != classificationAdapter.itemCount - 1){
                classificationAdapter.selectedPosition = position
            }else{
                TravelManifestAddDialog(this, StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""), "", jsonViewData.themeColor, 4, {
                    val item = TravelAccountItemData(StringCrypto.encrypt(""), it, 0f)
                    // Inserting at itemCount - 1 keeps the new category just before the trailing
                    // add entry, e.g. with 6 cells it lands at index 5 and the entry moves to 6.
                    viewModel.items.add(classificationAdapter.itemCount - 1, item)
                    classificationAdapter.setList(viewModel.items)
                    viewModel.saveItems(this)
                }){
                }.show()
            }
        }
        classificationAdapter.addChildClickViewIds(R.id.close)
        classificationAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.close){
                // The position comes from the adapter, so it indexes the same list that is then
                // re-set and saved.
                viewModel.items.removeAt(position)
                classificationAdapter.setList(viewModel.items)
                viewModel.saveItems(this)
            }
        }
        computeAdapter.setNewData(viewModel.computeItems)
        computeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = viewModel.computeItems[position]
            // Each pad cell carries its key value in mean, which drives the whole calculator state
            // machine.
            onKeyPressed(item.mean)
        }
    }

    /**
     * Resets every input field and redraws, run after each save attempt that gets past the empty
     * and limit checks.
     */
    private fun clearState() {
        currentInput = ""
        previousInput = ""
        operator = ""
        startNewInput = true
        expression = ""
        updateDisplay()
    }

    private fun updateDisplay() {
        val display = when {
            expression.isEmpty() -> StringCrypto.encrypt("")
            // Whole values drop the fraction, so a result of 8.0 shows as 8, while other numbers
            // go through a format pattern with trailing zeros trimmed.
            expression.toFloatOrNull() != null -> {
                val number = expression.toFloat()
                if (number == number.toInt().toFloat()) {
                    number.toInt().toString()
                } else {
                    StringCrypto.encrypt("").format(number).trimEnd('0').trimEnd(*charArrayOf())
                }
            }
            else -> expression
        }
        binding.inputMoney.text = display
    }


    /**
     * Rebuilds the text as left operand, spaced operator and current input, skipping empty parts,
     * so 5, + and 3 give "5 + 3".
     */
    private fun updateExpression() {
        val builder = StringBuilder()
        if (previousInput.isNotEmpty()) {
            builder.append(previousInput)
            if (operator.isNotEmpty()) {
                builder.append(" ").append(operator).append(" ")
            }
        }
        if (currentInput.isNotEmpty()) {
            builder.append(currentInput)
        }
        expression = builder.toString()
        binding.inputMoney.text = expression.ifEmpty { StringCrypto.encrypt("") }
    }


    /**
     * Empty input is accepted so clearing never gets blocked, and any other input must match the
     * pattern, keep at most four leading and two trailing characters per part, and stay at or
     * below 9999.
     */
    private fun isValidInput(input: String): Boolean {
        if (input.isEmpty()) return true
        if (!input.matches(Regex(StringCrypto.encrypt("")))) return false

        val parts = input.split(*charArrayOf())
        if (parts[0].length > 4) return false
        if (parts.size > 1 && parts[1].length > 2) return false

        // Text that does not parse counts as 0 and so passes the upper bound.
        val number = input.toFloatOrNull() ?: 0f
        return number <= 9999f
    }

    /**
     * Missing or unparsable operands count as 0, and an unrecognised operator just keeps the
     * second number.
     */
    private fun calculate() {
        val firstNumber = previousInput.toFloatOrNull() ?: 0f
        val secondNumber = currentInput.toFloatOrNull() ?: 0f

        currentInput = when (operator) {
            // The result is stored as Float text such as "8.0" in currentInput, so it can serve as
            // the next left operand.
            StringCrypto.encrypt("") -> (firstNumber + secondNumber).toString()
            StringCrypto.encrypt("") -> (firstNumber - secondNumber).toString()
            else -> secondNumber.toString()
        }

        // 清理状态但保存结果
        previousInput = ""

        // 更新表达式显示
        expression = currentInput

        // 更新界面
        updateDisplay()
    }

    // 处理计算器按键
    private fun onKeyPressed(value: String) {
        when (value) {
            // Removes one stage at a time, newest first: current input, then operator, then left
            // operand, so repeated presses step back through the expression.
            StringCrypto.encrypt("") -> {
                when {
                    currentInput.isNotEmpty() -> {
                        currentInput = ""
                        startNewInput = true
                        updateExpression()
                    }
                    operator.isNotEmpty() -> {
                        operator = ""
                        updateExpression()
                    }
                    previousInput.isNotEmpty() -> {
                        previousInput = ""
                        updateExpression()
                    }
                }
            }
            StringCrypto.encrypt("") -> {
                // After an operator or result this key starts a new value, and otherwise it is
                // appended only if currentInput does not already contain it, so it appears at most
                // once.
                if (startNewInput) {
                    currentInput = StringCrypto.encrypt("")
                    startNewInput = false
                    updateExpression()
                } else if (!currentInput.contains(StringCrypto.encrypt(""))) {
                    currentInput += StringCrypto.encrypt("")
                    updateExpression()
                }
            }
            StringCrypto.encrypt(""), StringCrypto.encrypt("") -> {
                if (currentInput.isNotEmpty()) {
                    // Chaining works by folding the pending pair first: with 5 + 3 pending, a
                    // second operator computes 8.0, which then becomes the new left operand.
                    if (previousInput.isNotEmpty() && operator.isNotEmpty()) {
                        calculate()
                    }
                    previousInput = currentInput
                    operator = value
                    currentInput = ""
                    startNewInput = true
                    updateExpression()
                }
            }
            StringCrypto.encrypt("") -> {
                // Does nothing unless both operands and an operator are present, and afterwards
                // the result stays in currentInput with startNewInput set so the next value key
                // replaces it.
                if (currentInput.isNotEmpty() && previousInput.isNotEmpty() && operator.isNotEmpty()) {
                    calculate()
                    operator = ""
                    startNewInput = true
                    updateExpression()
                }
            }
            StringCrypto.encrypt("") -> {
                var money = 0f
                // Picks the amount in order: a pending operation is computed first, then the
                // current input, then the displayed expression, and with nothing entered it shows
                // a message and stops without clearing.
                when {
                    currentInput.isNotEmpty() && previousInput.isNotEmpty() && operator.isNotEmpty() -> {
                        calculate()
                        money = currentInput.toFloatOrNull() ?: 0f
                    }
                    currentInput.isNotEmpty() -> {
                        money = currentInput.toFloatOrNull() ?: 0f
                    }
                    expression.isNotEmpty() -> {
                        money = expression.toFloatOrNull() ?: 0f
                    }
                    else -> {
                        Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                // 验证金额不能超过9999
                if (money > 9999f) {
                    Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // 获取当前选中的分类并更新金额
                val selectedPosition = classificationAdapter.selectedPosition
                // A selection outside the list bounds shows a message instead of saving, but the
                // input is still cleared below.
                if (selectedPosition >= 0 && selectedPosition < viewModel.items.size) {
                    val selectedItem = viewModel.items[selectedPosition]
                    selectedItem.money = money

                    // 显示保存成功提示
                    Toast.makeText(this, StringCrypto.encrypt("") + selectedItem.name + StringCrypto.encrypt("") + StringCrypto.encrypt("").format(money), Toast.LENGTH_SHORT).show()

                    // Accounts are reloaded just before editing so the save writes onto the stored
                    // state, and today's record is matched by the date string from CalendarUtil.
                    viewModel.loadAccounts(this)
                    val index = viewModel.accounts.indexOfFirst {
                        it.date == CalendarUtil.getDate(System.currentTimeMillis())
                    }
                    if(index != -1) {
                        // An existing day keeps a running total and gets one more line item for
                        // the chosen category.
                        viewModel.accounts[index].money += money
                        viewModel.accounts[index].accountList.add(TravelAccountItemData(
                            selectedItem.iv, selectedItem.name, money
                        ))
                    }else{
                        // The first entry of a day creates a new record whose total equals this
                        // single amount.
                        viewModel.accounts.add(TravelAccountData(
                            CalendarUtil.getDate(System.currentTimeMillis()),
                            money,
                            mutableListOf(
                                TravelAccountItemData(
                                    selectedItem.iv, selectedItem.name, money
                                )
                            )
                        ))
                    }
                    viewModel.saveAccounts(this)
                } else {
                    Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                }

                clearState()
            }
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            StringCrypto.encrypt("") -> {
                // Value keys pass through isValidInput before being accepted, so a key that would
                // break the length or 9999 limits is ignored and the display stays as it was.
                val newInput = if (startNewInput) value else currentInput + value
                if (isValidInput(newInput)) {
                    currentInput = newInput
                    startNewInput = false
                    updateExpression()
                }
            }
        }
    }
}
