/*
 * Implements an on-screen calculator view: a four-column grid of keys sends each click to
 * onItemClick, which routes the key to digit entry, operator entry, percent, backspace, clear or
 * calculate. Every entry path edits one shared StringBuilder expression, which tvList shows in
 * formatted form. cannotAppendOperator and a trailing-operator replacement rule control what may
 * be appended. calculate passes the expression to ExpressionEvaluator, which tokenizes it,
 * reorders it into postfix with a precedence table and evaluates it on a stack; the result or an
 * error string then goes to tvReturn. The hasResult flag makes the next digit, operator, percent
 * or calculate press start again from an empty expression.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.ComputerAdapter
import com.torrerix.tool.databinding.ToolViewComputeBinding
import unnamed.DecimalArithmetic
import unnamed.DimensionUtils
import unnamed.StringCrypto

class ComputeView(context: Context) : JsonBaseView(context) {

    companion object {
        /**
         * Exposed to Java as a static field. evaluateRpn maps it to DecimalArithmetic.multiply,
         * and the last key of the second row uses it as its text.
         */
        @JvmField
        val MULTIPLY_OPERATOR = StringCrypto.encrypt("")
        /**
         * evaluateRpn evaluates this as plain Double division, so dividing by zero gives Infinity
         * or NaN instead of throwing. The empty-text type-2 key appends it.
         */
        @JvmField
        val DIVIDE_OPERATOR = StringCrypto.encrypt("")
        /**
         * Branches are tested in order and the first match wins. The two type-based checks for
         * empty-text keys therefore run before any text comparison, and a key whose text matches
         * none of the fixed strings falls through to set0To9. The companion can change the private
         * isNegated because Kotlin lets a companion object reach its outer class's private
         * members.
         */
        private fun onItemClick(
            keys: MutableList<ComputeItem>,
            computeView: ComputeView,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = keys[position]
            // Key index 2 in initKeyboard is type 1 with empty text and only an image, so it is
            // handled here as backspace.
            if (item.type == 1 && TextUtils.isEmpty(item.text)) {
                computeView.onBackspace()
            } else if (item.type == 2 && TextUtils.isEmpty(item.text)) {
                // Key index 3 is type 2 with empty text, so it appends DIVIDE_OPERATOR.
                computeView.setOperator(DIVIDE_OPERATOR)
            } else if (TextUtils.equals(
                    item.text,
                    StringCrypto.encrypt("")
                )
            ) {
                computeView.onPercent()
            } else if (TextUtils.equals(
                    item.text,
                    StringCrypto.encrypt("")
                )
            ) {
                computeView.clear()
            } else if (TextUtils.equals(
                    item.text,
                    StringCrypto.encrypt("")
                ) || TextUtils.equals(item.text, StringCrypto.encrypt(""))
            ) {
                computeView.setOperator(item.text)
            } else if (TextUtils.equals(
                    item.text,
                    StringCrypto.encrypt("")
                )
            ) {
                computeView.setOperator(MULTIPLY_OPERATOR)
            } else if (TextUtils.equals(
                    item.text,
                    StringCrypto.encrypt("")
                )
            ) {
                // Handle negation
                if (!computeView.isNegated) {
                    // isNegated flips on each press and selects which of two fixed strings is
                    // appended. clear() does not reset it, so the toggle state survives a cleared
                    // expression.
                    computeView.isNegated = true
                    computeView.setOperator(StringCrypto.encrypt(""))
                } else {
                    computeView.isNegated = false
                    computeView.setOperator(StringCrypto.encrypt(""))
                }
            } else if (TextUtils.equals(
                    item.text,
                    StringCrypto.encrypt("")
                )
            ) {
                computeView.calculate()
            } else if (TextUtils.equals(
                    item.text,
                    StringCrypto.encrypt("")
                )
            ) {
                // Appends DIVIDE_OPERATOR and then a second fixed string, each call passing
                // setOperator's guards and replacement rule on its own.
                computeView.setOperator(DIVIDE_OPERATOR)
                computeView.setOperator(StringCrypto.encrypt(""))
            } else {
                // Any text left unmatched, such as a digit key's text, is appended as it is.
                computeView.set0To9(item.text)
            }
        }
    }

    /**
     * Inflated without a parent; initView attaches its root to this view with addView.
     */
    val binding = ToolViewComputeBinding.inflate(LayoutInflater.from(context))
    /**
     * The raw input; both tvList and calculate read only this builder. It is a var because
     * removeLastChar's return value is assigned back, and that value is the same builder.
     */
    private var expression: StringBuilder = StringBuilder()

    /**
     * Toggled by the negation branch in onItemClick.
     */
    private var isNegated = false
    /**
     * Set only after a successful calculate. When it is set, set0To9, setOperator, onPercent and
     * calculate call clear() first. A failed evaluation leaves it false, so the expression stays
     * editable.
     */
    private var hasResult = false
    /**
     * Attaches the bound layout and wires the key grid to the click handler, so no key works until
     * this has run.
     */
    override fun initView() {
        addView(binding.root)
        initKeyboard()

    }

    override fun setDataJson(dataJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    fun onViewReset() {

    }

    fun onDataCleared() {

    }

    fun onLayoutReady() {

    }

    /**
     * One calculator key. onItemClick dispatches type 1 and type 2 keys with empty text by type
     * and every other key by its text. drawableId is set only on the two image keys.
     */
    data class ComputeItem(val type: Int = 0, val text: String = "", val drawableId: Int = 0)

    private fun initKeyboard() {
        val tvList = binding.tvList

        /**
         * Lets the expression line scroll when it grows longer than the text view.
         */
        tvList.movementMethod = ScrollingMovementMethod()

        /**
         * Twenty keys in five rows of four. The order must match the grid's four spans, because a
         * click position indexes straight into this list.
         */
        val keys = mutableListOf<ComputeItem>()
        keys.add(ComputeItem(1, StringCrypto.encrypt("")))
        keys.add(ComputeItem(1, StringCrypto.encrypt("")))
        keys.add(ComputeItem(1, "", R.mipmap.tool_ic_compute_delete))
        keys.add(ComputeItem(2, "", R.mipmap.tool_ic_computer_item_divide))

        keys.add(ComputeItem(0, StringCrypto.encrypt("")))
        keys.add(ComputeItem(0, StringCrypto.encrypt("")))
        keys.add(ComputeItem(0, StringCrypto.encrypt("")))
        keys.add(ComputeItem(2, MULTIPLY_OPERATOR))

        keys.add(ComputeItem(0, (StringCrypto.encrypt(""))))
        keys.add(ComputeItem(0, (StringCrypto.encrypt(""))))
        keys.add(ComputeItem(0, (StringCrypto.encrypt(""))))
        keys.add(ComputeItem(2, (StringCrypto.encrypt(""))))

        keys.add(ComputeItem(0, (StringCrypto.encrypt(""))))
        keys.add(ComputeItem(0, (StringCrypto.encrypt(""))))
        keys.add(ComputeItem(0, (StringCrypto.encrypt(""))))
        keys.add(ComputeItem(2, (StringCrypto.encrypt(""))))

        keys.add(ComputeItem(0, ""))
        keys.add(ComputeItem(0, (StringCrypto.encrypt(""))))
        keys.add(ComputeItem(0, (StringCrypto.encrypt(""))))
        keys.add(ComputeItem(2, (StringCrypto.encrypt(""))))

        /**
         * Four vertical spans, matching the four keys added per row above.
         */
        binding.recyclerView.layoutManager =
            GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        /**
         * Converts 4dp and 5dp of spacing to pixels, using the same four-span count as the layout
         * manager.
         */
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DimensionUtils.dpToPx(context, 4),
                DimensionUtils.dpToPx(context, 5),
                false
            )
        )
        val adapter = ComputerAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setList(keys)
        /**
         * The listener captures the same keys list that was passed to setList, so a clicked
         * position resolves to the key drawn there.
         */
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                keys,
                this,
                adapter,
                view,
                position
            )
        }
    }

    /**
     * When a result is on screen, a new number starts a fresh expression instead of extending the
     * old one.
     */
    fun set0To9(value: String) {
        if (hasResult) {
            clear()
        }
        setListTextView(value)
    }

    /**
     * Order matters: a stale result is cleared first, then cannotAppendOperator may reject the
     * value outright, and only after that may a trailing operator be swapped. For example, an
     * expression ending in MULTIPLY_OPERATOR followed by DIVIDE_OPERATOR drops the last character
     * and ends in DIVIDE_OPERATOR, unless the value is rejected first.
     */
    fun setOperator(value: String) {
        if (hasResult) {
            clear()
        }

        // Skip operators that may not follow the current expression
        if (cannotAppendOperator(expression, value)) {
            return
        }

        // Remove the last character if it's an invalid operator sequence
        if (expression.isNotEmpty()) {
            // expression.last() is one character, so this test can only match operator strings
            // that are exactly one character long.
            val lastChar = expression.last().toString()
            if (lastChar == StringCrypto.encrypt("") || lastChar == MULTIPLY_OPERATOR || lastChar == DIVIDE_OPERATOR || lastChar == StringCrypto.encrypt("") || lastChar == StringCrypto.encrypt("")) {
                if (TextUtils.equals(value, StringCrypto.encrypt("")) ||
                    TextUtils.equals(value, StringCrypto.encrypt("")) ||
                    TextUtils.equals(value, MULTIPLY_OPERATOR) ||
                    TextUtils.equals(value, DIVIDE_OPERATOR) ||
                    TextUtils.equals(value, StringCrypto.encrypt(""))
                ) {
                    expression = removeLastChar(expression)
                }
            }
        }

        // Append the operator to the expression
        setListTextView(value)
    }

    /**
     * Shared append path for digits, operators and percent. It applies the same trailing-operator
     * replacement as setOperator, appends the value, then redraws tvList through formatExpression,
     * so the view shows the formatted text and never the raw builder.
     */
    fun setListTextView(value: String) {
        if (expression.isNotEmpty()) {
            val lastChar = expression.last().toString()
            if (lastChar == StringCrypto.encrypt("") || lastChar == MULTIPLY_OPERATOR || lastChar == DIVIDE_OPERATOR || lastChar == StringCrypto.encrypt("") || lastChar == StringCrypto.encrypt("")) {
                if (TextUtils.equals(value, StringCrypto.encrypt("")) ||
                    TextUtils.equals(value, StringCrypto.encrypt("")) ||
                    TextUtils.equals(value, MULTIPLY_OPERATOR) ||
                    TextUtils.equals(value, DIVIDE_OPERATOR) ||
                    TextUtils.equals(value, StringCrypto.encrypt(""))
                ) {
                    expression = removeLastChar(expression)
                }
            }
        }
        expression.append(value)
        binding.tvList.text = formatExpression(expression.toString())
    }

    /**
     * Deletes in place and returns the same builder; an empty builder comes back unchanged.
     */
    fun removeLastChar(s: StringBuilder): StringBuilder {
        if (s.isNotEmpty()) {
            s.deleteCharAt(s.length - 1)
        }
        return s
    }

    // Returns true when the operator must not be appended to the expression
    fun cannotAppendOperator(expression: StringBuilder, operator: String): Boolean {
        // Four rejection rules are checked in order. On an empty expression, any of eight listed
        // operator strings is refused, so input must begin with something else.
        if (expression.isEmpty() && (TextUtils.equals(
                operator,
                StringCrypto.encrypt("")
            ) ||
                    TextUtils.equals(operator, StringCrypto.encrypt("")) ||
                    TextUtils.equals(operator, StringCrypto.encrypt("")) ||
                    TextUtils.equals(operator, MULTIPLY_OPERATOR) ||
                    TextUtils.equals(operator, DIVIDE_OPERATOR) ||
                    TextUtils.equals(operator, StringCrypto.encrypt("")) ||
                    TextUtils.equals(operator, StringCrypto.encrypt("")) ||
                    TextUtils.equals(
                        operator,
                        StringCrypto.encrypt("")
                    ))
        ) {
            return true
        }

        // Last occurrence of the marker character in the expression, if any
        val lastNumberMatch = expression.findLast {
            val isSymbol = TextUtils.equals(it.toString(), StringCrypto.encrypt(""))
            isSymbol
        }

        // Refuses one particular operator when the expression does not already end with it and
        // contains no occurrence of the marker found above; lastNumberMatch is only tested for
        // null.
        if (expression.isNotEmpty() && !TextUtils.equals(expression.last().toString(), operator) &&
            TextUtils.equals(operator, StringCrypto.encrypt("")) && lastNumberMatch == null
        ) {
            return true
        }

        // Refuses when the expression ends with one fixed character and the operator ends with
        // another; operator.last() requires a non-empty operator string.
        if (expression.isNotEmpty() && expression.last()
                .toString() == StringCrypto.encrypt("") &&
            operator.last().toString() == StringCrypto.encrypt("")
        ) {
            return true
        }

        // Disallow adding a new operator if the expression ends with the same operator
        return expression.isNotEmpty() && TextUtils.equals(expression.last().toString(), operator) &&
                (TextUtils.equals(operator, StringCrypto.encrypt("")) || TextUtils.equals(
                    operator,
                    StringCrypto.encrypt("")
                ) ||
                        TextUtils.equals(
                            operator,
                            StringCrypto.encrypt("")
                        ) || TextUtils.equals(operator, MULTIPLY_OPERATOR) ||
                        TextUtils.equals(operator, DIVIDE_OPERATOR) || TextUtils.equals(
                    operator,
                    StringCrypto.encrypt("")
                ) ||
                        TextUtils.equals(operator, StringCrypto.encrypt("")) ||
                        TextUtils.equals(operator, StringCrypto.encrypt("")))
    }



    /**
     * On success it shows the result and sets hasResult, so the next key starts over. Any
     * exception from tokenizing, reordering or evaluating, such as missing operands, leftover
     * values or an unknown operator, shows a fixed error string and leaves the expression as it
     * was.
     */
    @SuppressLint("")
    fun calculate() {
        if (hasResult) {
            clear()
        }

        try {
            val result: Double = ExpressionEvaluator.evaluate(expression.toString())
            binding.tvReturn.visibility = VISIBLE
            // If the Double's text form equals neither of two fixed strings, it is shown after a
            // fixed prefix; otherwise a fixed replacement text is shown.
            binding.tvReturn.text =
                (if (result.toString() != StringCrypto.encrypt("") && result.toString() != StringCrypto.encrypt(
                        ""
                    )
                ) StringCrypto.encrypt("") + result else StringCrypto.encrypt(""))
            hasResult = true
        } catch (e: Exception) {
            binding.tvReturn.visibility = VISIBLE
            binding.tvReturn.text = StringCrypto.encrypt("")
            hasResult = false
        }
    }

    /**
     * Rewrites the raw expression for display with one regex replacement. An empty result is
     * replaced with a fixed placeholder.
     */
    private fun formatExpression(expression: String): String {
        val regex = StringCrypto.encrypt("")
        val formattedExpression =
            Regex(regex).replace(expression, StringCrypto.encrypt(""))

        if (formattedExpression.isEmpty()) {
            return StringCrypto.encrypt("")
        }

        return formattedExpression
    }

    fun onBackspace() {
        // Decides by the text shown in tvReturn and not by hasResult, so an error message also
        // makes backspace clear everything instead of deleting one character.
        val result = binding.tvReturn.text.toString()
        if (!TextUtils.isEmpty(result.trim())) {
            clear()
        } else {
            if (expression.isNotEmpty()) {
                expression.deleteCharAt(expression.length - 1)
                binding.tvList.text = formatExpression(expression.toString())
            }
        }
    }

    /**
     * Does nothing on an empty expression, or when the last character already contains the marker,
     * so the marker is never appended twice in a row. Otherwise the marker goes through
     * cannotAppendOperator and the shared append path, skipping setOperator's own replacement
     * step.
     */
    fun onPercent() {
        if (hasResult) {
            clear()
        }

        if (TextUtils.isEmpty(expression)) {
            return
        }
        if (!expression.last().toString().contains(StringCrypto.encrypt(""))) {
            if (cannotAppendOperator(expression, StringCrypto.encrypt(""))) {
                return
            }
            setListTextView(StringCrypto.encrypt(""))
        }

    }

    /**
     * Resets the expression, both text views and hasResult together; isNegated keeps its value.
     */
    fun clear() {
        expression.clear()
        binding.tvList.text = StringCrypto.encrypt("")
        binding.tvReturn.text = ""
        binding.tvReturn.visibility = GONE
        hasResult = false
    }

    /**
     * Stateless three-stage pipeline: tokenize, convert to postfix, evaluate. Malformed input
     * surfaces as an exception for calculate to catch.
     */
    object ExpressionEvaluator {

        fun evaluate(expression: String): Double {
            val tokens = tokenize(expression)
            val rpn = toRpn(tokens)
            return evaluateRpn(rpn)
        }

        /**
         * A run of digits and '.' becomes one number token, and every other character becomes its
         * own single-character token. For 12.5, then one operator character, then 3, the tokens
         * are 12.5, that character and 3. A run such as 1.2.3 stays a single token.
         */
        private fun tokenize(expression: String): List<String> {
            val tokens = mutableListOf<String>()
            val number = StringBuilder()

            for (ch in expression) {
                when {
                    ch.isDigit() || ch == '.' -> number.append(ch)
                    else -> {
                        if (number.isNotEmpty()) {
                            tokens.add(number.toString())
                            number.clear()
                        }
                        tokens.add(ch.toString())
                    }
                }
            }
            if (number.isNotEmpty()) {
                tokens.add(number.toString())
            }
            return tokens
        }

        /**
         * Shunting-yard conversion. Numbers go straight to output. One marker token is pushed; a
         * second marker pops operators until the first is on top, then discards it. Any other
         * token pops while the stacked operator's precedence is at least its own, which makes
         * equal precedence left-associative. With p at 1 and q at 2, the input 2 p 3 q 4 gives 2 3
         * 4 q p, and 2 q 3 p 4 gives 2 3 q 4 p.
         */
        private fun toRpn(tokens: List<String>): List<String> {
            val output = mutableListOf<String>()
            val operators = mutableListOf<String>()
            val precedence = mutableMapOf(
                StringCrypto.encrypt("") to 1,
                StringCrypto.encrypt("") to 1,
                StringCrypto.encrypt("") to 2,
                StringCrypto.encrypt("") to 2,
                StringCrypto.encrypt("") to 2,
                StringCrypto.encrypt("") to 0,
                StringCrypto.encrypt("") to 0
            )

            for (token in tokens) {
                when {
                    isNumber(token) -> output.add(token)
                    token == StringCrypto.encrypt("") -> operators.add(token)
                    token == StringCrypto.encrypt("") -> {
                        while (operators.isNotEmpty() && operators.last() != StringCrypto.encrypt("")) {
                            output.add(operators.removeLast())
                        }
                        // Throws when no matching marker was pushed, and calculate reports that as
                        // an error.
                        operators.removeLast()
                    }

                    else -> {
                        // Both lookups throw for a token missing from the precedence map, so an
                        // unexpected character fails the whole evaluation.
                        while (operators.isNotEmpty() && precedence[operators.last()]!! >= precedence[token]!!) {
                            output.add(operators.removeLast())
                        }
                        operators.add(token)
                    }
                }
            }
            while (operators.isNotEmpty()) {
                output.add(operators.removeLast())
            }
            return output
        }

        /**
         * Pops the right operand first, so a op b keeps its input order. For postfix 8 4 followed
         * by the token mapped to DecimalArithmetic.subtract, b is 4 and a is 8, giving subtract(8,
         * 4).
         */
        private fun evaluateRpn(tokens: List<String>): Double {
            val stack = mutableListOf<Double>()

            for (token in tokens) {
                if (isNumber(token)) {
                    stack.add(token.toDouble())
                } else {
                    val b = stack.removeLast()
                    val a = stack.removeLast()
                    val result = when (token) {
                        StringCrypto.encrypt("") -> DecimalArithmetic.add(a, b).toDouble()
                        StringCrypto.encrypt("") -> DecimalArithmetic.subtract(a, b).toDouble()
                        MULTIPLY_OPERATOR -> DecimalArithmetic.multiply(a, b).toDouble()
                        DIVIDE_OPERATOR -> a / b
                        StringCrypto.encrypt("") -> a / b
                        else -> throw IllegalArgumentException(StringCrypto.encrypt("") + token)
                    }
                    stack.add(result)
                }
            }
            // single() requires exactly one value left; missing or leftover operands throw here or
            // at removeLast.
            return stack.single()
        }

        private fun isNumber(token: String): Boolean {
            // toRpn and evaluateRpn both call this to decide which tokens are operands, so the two
            // stages always agree.
            return token.matches(Regex(StringCrypto.encrypt("")))
        }
    }

}
