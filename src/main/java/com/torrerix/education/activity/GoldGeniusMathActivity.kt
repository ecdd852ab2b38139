/*
 * Runs a number-pair puzzle. A 4-column grid of 16 number cards is built around a random operator
 * (add, subtract or multiply) and two operands, and the target result is shown in ans. The user
 * taps one card as the first operand and another as the second. The click handler applies the
 * operator to the two card values and compares the result text with ans. A match saves progress in
 * MmkvManager storage and opens GoldGeniusDialog, whose next() raises level, clears state and
 * builds a new problem. A miss greys out both cards after a short delay, and the tip button takes
 * the same reward path as a match.
 */
package com.torrerix.education.activity

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.adapter.GoldGeniusMathAdapter
import com.torrerix.education.databinding.EducationActivityGoldGeniusMathBinding
import com.torrerix.education.dialog.GoldGeniusDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

/*
 * 此页面是一些数学计算
 */
class GoldGeniusMathActivity : BaseActivity<EducationActivityGoldGeniusMathBinding>() {
    /**
     * One grid card. The adapter draws it from state, and clickable stays false once the card has
     * been part of a wrong pair.
     */
    data class Item(
        var number: Int,
        var state:Int, // 0:选中 1：未选中 2：提示
        var clickable:Boolean = true // 答错后置为 false
    )

    private val items = mutableListOf<Item>()
    private lateinit var adapter : GoldGeniusMathAdapter
    /**
     * Read from the intent in initData, shown as the title, and used as the value for the progress
     * key.
     */
    private var level = 0
    private var pickStep = 1 // odd: pick first num, even: pick second num
    private var firstIndex = -1
    private var secondIndex = -1
    /**
     * 1 adds, 2 subtracts, 3 multiplies; generateProblem and the click handler must agree on this
     * mapping.
     */
    private var operator = 1
    private var isAnswering = false // 答题期间不能点击数字


    /**
     * Also empties ans, so callers must run generateProblem afterwards to put the target back, as
     * both next() callbacks do.
     */
    private fun resetState () {
        binding.number1.text = ""
        binding.number2.text = ""
        binding.ans.text = ""

        firstIndex = -1
        secondIndex = -1
        pickStep = 1
        isAnswering = false
    }

    /**
     * Always yields 16 cards. It adds 3 copies each of num2 and num1, then 4 pairs r and 9 - r
     * with r in 1..9, so values 0..8 can appear, and shuffles them.
     */
    private fun buildItems(num1: Int, num2: Int) {
        items.clear()
        for (i in 0 until 3) {
            items.add(Item(num2, 1))
            items.add(Item(num1, 1))
        }

        for (i in 0 until 4) {
            val randomNum = Random.nextInt(1,10)
            items.add(Item(randomNum, 1))
            items.add(Item((9 - randomNum)  ,1))
        }

        // 洗牌
        items.shuffle()
        // Appended after the shuffle so indices 14 and 15 always hold num2 and num1 for the tip
        // button.
        items.add(Item(num2,1))
        items.add(Item(num1,1))

        adapter.setList(items)
    }

    private fun generateProblem () {
        binding.title.text = "$level"

        // The upper bound is exclusive, so operator is 1, 2 or 3.
        operator = Random.nextInt(1,4)
        when(operator) {
            1 -> {
                binding.signature.text = StringCrypto.decrypt("")
                val randomNum1 = Random.nextInt(1,10)
                val randomNum2 = Random.nextInt(1,10)
                buildItems(randomNum1, randomNum2)
                // The target lives only as the text of ans, and the handler compares strings, so
                // any pair giving this value counts. For example, target 8 from 3 and 5 is also
                // matched by two cards showing 4.
                binding.ans.text = (randomNum2 + randomNum1).toString()

            }
            2 -> {
                binding.signature.text = StringCrypto.decrypt("")
                val randomNum1 = Random.nextInt(1,10)
                val randomNum2 = Random.nextInt(1,10)
                buildItems(randomNum1, randomNum2)
                // Can be zero or negative, for example 2 - 7 gives -5; the first card picked is
                // the minuend.
                binding.ans.text = ( randomNum1 - randomNum2).toString()
            }
            3 -> {
                binding.signature.text = StringCrypto.decrypt("")
                val randomNum1 = Random.nextInt(1,10)
                val randomNum2 = Random.nextInt(1,10)
                buildItems(randomNum1, randomNum2)
                binding.ans.text = (randomNum1 * randomNum2).toString()
            }
        }
    }

    override fun inflateBinding(): EducationActivityGoldGeniusMathBinding {
        return EducationActivityGoldGeniusMathBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.back.setOnClickListener { finish() }

        // A missing extra throws NullPointerException, and a value of another type fails the cast.
        val viewData = intent.getSerializableExtra(StringCrypto.decrypt(""))?.let{it as BaseJsonViewData }?: throw NullPointerException(StringCrypto.decrypt(""))

        // Defaults to 1 when the extra is absent.
        level = intent.getIntExtra(StringCrypto.decrypt(""), 1)
        Glide.with(this).load(viewData.bgImgUrl).into(binding.img)

        Glide.with(this)
            .load(StringCrypto.decrypt(""))
            .into(binding.back)




        // Must exist before generateProblem, because buildItems calls adapter.setList and adapter
        // is lateinit.
        adapter = GoldGeniusMathAdapter(viewData)

        generateProblem()

        binding.run {
            // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
            // string.
            number1.setBackgroundColor(Color.parseColor(viewData.themeColor))
            number2.setBackgroundColor(Color.parseColor(viewData.themeColor))
            ans.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }

        // Four columns lay the 16 cards out as a 4x4 grid.
        binding.recycler.layoutManager = GridLayoutManager(this, 4)
        adapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < items.size) {
                // Retapping the first card, tapping while a wrong pair is pending, or tapping a
                // greyed card does nothing.
                if (position == firstIndex) return@setOnItemClickListener
                if (isAnswering) return@setOnItemClickListener
                if (!items[position].clickable) return@setOnItemClickListener

                // An even pickStep means a first card is already chosen, so this tap completes the
                // pair.
                if (pickStep % 2 == 0) {

                    isAnswering = true

                    secondIndex = position
                    if (firstIndex < 0 || firstIndex >= items.size
                        || secondIndex < 0 || secondIndex >= items.size) {
                        isAnswering = false
                        return@setOnItemClickListener
                    }

                    binding.number2.text = items[secondIndex].number.toString()
                    items[secondIndex].state = 0
                    adapter.setList(items)

                    // Same operator mapping as generateProblem, with the first pick as the left
                    // operand.
                    val prevOperate = when(operator) {
                        1 -> {
                            items[firstIndex].number + items[secondIndex].number
                        }
                        2 -> {
                            items[firstIndex].number - items[secondIndex].number
                        }
                        3 -> {
                            items[firstIndex].number * items[secondIndex].number
                        }
                        else -> 0
                    }

                    val answer  = prevOperate.toString()
                    if (answer == binding.ans.text.toString()) {
                        // Correct
                        val bonus = if (level == 14) 2 else 3
                        // getInt defaults to level, so an unset key is treated as equal and gets
                        // level + 1. For example, level 3 with stored 3 writes 4, while stored 6
                        // is left as is.
                        if (level >= MmkvManager.getStorage(this).getInt(StringCrypto.decrypt(""), level)) {

                            MmkvManager.getStorage(this).putInt(StringCrypto.decrypt(""), level + 1)
                        }

                        // At level 14 the 15 just written is overwritten with 14, matching the
                        // smaller bonus of 2.
                        if (level == 14) {
                            MmkvManager.getStorage(this).putInt(StringCrypto.decrypt(""), 14)
                        }

                        GoldGeniusDialog(this, bonus, viewData, object: GoldGeniusDialog.GoldGeniusListener {
                            override fun finish() {
                                this@GoldGeniusMathActivity.finish()
                            }

                            override fun next() {
                                level += 1
                                // resetState must run before generateProblem, since it blanks ans.
                                resetState()
                                generateProblem()
                            }

                        }).show()
                        isAnswering = false
                    } else {
                        // Copied so the delayed block clears exactly the pair that was checked.
                        val firstIndexCopy = firstIndex
                        val secondIndexCopy = secondIndex
                        lifecycleScope.launch {
                            // Keeps the wrong pair visible for 500 ms; isAnswering stays true
                            // until then, blocking grid and number1 taps.
                            delay(500)
                            binding.number1.text = ""
                            binding.number2.text = ""
                            if (firstIndexCopy >= 0 && firstIndexCopy <= items.size - 1) {
                                items[firstIndexCopy].state = 1
                                items[firstIndexCopy].clickable = false
                            }

                            if (secondIndexCopy >= 0 && secondIndexCopy <= items.size - 1) {
                                items[secondIndexCopy].state = 1
                                items[secondIndexCopy].clickable = false
                            }
                            adapter.setList(items)

                            firstIndex = -1
                            secondIndex = -1
                            isAnswering = false
                        }

                    }
                    // Incremented after either outcome, so pickStep returns to odd and the next
                    // tap starts a new pair.
                    pickStep += 1
                    return@setOnItemClickListener
                }

                // A first pick stores the index, marks the card selected and redraws only that
                // position.
                firstIndex = position
                pickStep += 1
                items[firstIndex].state = 0
                binding.number1.text = items[firstIndex].number.toString()
                adapter.notifyItemChanged(firstIndex)

            }
        }
        binding.recycler.adapter = adapter

        // Undoes the first pick and steps pickStep back to odd; ignored while a pair is being
        // checked.
        binding.number1.setOnClickListener {
            if (firstIndex != -1 && !isAnswering) {
                binding.number1.text = ""
                if (firstIndex >= 0 && firstIndex <= items.size - 1) {
                    items[firstIndex].state = 1
                }
                adapter.setList(items)

                pickStep -= 1
                firstIndex  = -1
            }
        }

        binding.tip.setOnClickListener {
            // 两个提示
            if (items.size > 15) {
                items[14].state = 2
                items[15].state = 2
                binding.number1.text = items[14].number.toString()
                binding.number2.text = items[15].number.toString()
            }

            // Applies the same progress update and dialog as a correct answer, without checking
            // any pick.
            val bonus = if (level == 14) 2 else 3
            if (level >= MmkvManager.getStorage(this).getInt(StringCrypto.decrypt(""), level)) {
                MmkvManager.getStorage(this).putInt(StringCrypto.decrypt(""),  level + 1)
            }

            if (level == 14) {
                MmkvManager.getStorage(this).putInt(StringCrypto.decrypt(""), 14)
            }

            GoldGeniusDialog(this, bonus, viewData, object: GoldGeniusDialog.GoldGeniusListener {
                override fun finish() {
                    this@GoldGeniusMathActivity.finish()
                }

                override fun next() {
                    level += 1
                    resetState()
                    generateProblem()
                }

            }).show()
        }
    }
}
