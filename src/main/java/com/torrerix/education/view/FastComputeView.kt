/*
 * Shows a drill of eight generated arithmetic problems in a list. It picks sum, difference,
 * product or multiplication-table problems from the numeric type in its view data. Data arrives
 * through setDataJson or setData. initView then builds the adapter, fills the list through
 * switchMode and applies the theme colors. The items list is shared between the generator methods
 * and the adapter: the adapter's answer callback writes each typed answer into it, and each
 * refresh press replaces only the unanswered problems until all eight are answered, when the whole
 * set is regenerated.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.adapter.CommonBrainsAdapter
import com.torrerix.component.data.CommonBrains
import com.torrerix.component.databinding.ComponentActivityBrainsCommonBinding
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.FastComputeViewData
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringCrypto
import unnamed.ThemeApplier2

class FastComputeView : JsonBaseView {
    /**
     * Starts as a default instance that switchMode and applyTheme read. Replace it before initView
     * so that the theme and the first mode follow it; the theme is applied only once, in initView.
     */
    private var viewData: FastComputeViewData = FastComputeViewData()

    private val layoutBinding: ComponentActivityBrainsCommonBinding

    private lateinit var adapter: CommonBrainsAdapter

    /**
     * Holds exactly eight problems once filled. The generators add to it only when it is empty and
     * otherwise overwrite entries in place; answers typed by the user live in each entry's myAns.
     */
    private val items: ArrayList<CommonBrains> = ArrayList<CommonBrains>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The binding is inflated with no parent, and its root is then added to this view so that
        // the layout becomes this view's child.
        layoutBinding = ComponentActivityBrainsCommonBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.getRoot())
    }

    fun getBinding(): ComponentActivityBrainsCommonBinding {
        return layoutBinding
    }

    fun getData(): FastComputeViewData {
        return viewData
    }

    fun setData(data: FastComputeViewData) {
        viewData = data
    }

    fun onReset() {
    }

    public override fun setDataJson(dataJson: String) {
        // A blank string leaves the current data untouched; otherwise Gson builds a new
        // FastComputeViewData that fully replaces the previous one.
        if (dataJson.isBlank()) return
        viewData = Gson().fromJson(dataJson, FastComputeViewData::class.java)
    }

    public override fun setDataListJson(dataListJson: String) {
    }

    public override fun setViewJson(viewJson: String) {
    }

    public override fun onDetach() {
    }

    fun onRecycle() {
    }

    override fun initView() {
        // The order matters: initViews creates the lateinit adapter that switchMode and applyTheme
        // both call, so running either of them first would throw.
        initViews()
        switchMode()
        applyTheme()
    }

    private fun initViews() {
        // The callback gets the edited text and the row position. It stores the text as that row's
        // answer, so later refreshes keep the row, and redraws only that row.
        adapter = CommonBrainsAdapter(items, { value: String, position: Int ->
            items[position].myAns = value
            adapter.notifyItemChanged(position)
        })

        adapter.setOnEditListener(object :
            CommonBrainsAdapter.OnEditListener {
            override fun onEdit() {
                // Block the refresh button for two seconds after an edit
                getBinding().refreshButton.setEnabled(false)
                // The wait runs off the main thread and the button is re-enabled on Main, where
                // view state is changed. Each edit starts its own timer, and any timer that
                // finishes re-enables the button.
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        getBinding().refreshButton.setEnabled(true)
                    }
                }
            }
        })

        layoutBinding.recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
        layoutBinding.recyclerView.setAdapter(adapter)

        layoutBinding.refreshButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Because items is already filled after initView, a press takes the refresh path
                // and does not build a new set from scratch.
                switchMode()
            }
        })

        layoutBinding.titleView.setVisibility(GONE)
        layoutBinding.tipText.setVisibility(GONE)
        layoutBinding.footerView.setVisibility(INVISIBLE)

        layoutBinding.refreshButton.setRadius(100)
        layoutBinding.refreshButton.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
    }

    private fun switchMode() {
        // A null type falls back to 0, the sum mode. A type outside 0 to 3 matches no branch, so
        // nothing is generated and the list stays as it was.
        when (viewData.type?.toInt() ?: 0) {
            0 -> {
                layoutBinding.tipText.text = StringCrypto.encrypt("")
                setupSumProblems()
            }

            1 -> {
                layoutBinding.tipText.text = StringCrypto.encrypt("")
                setupDifferenceProblems()
            }

            2 -> {
                layoutBinding.tipText.text = StringCrypto.encrypt("")
                setupProductProblems()
            }

            3 -> {
                layoutBinding.tipText.text = StringCrypto.encrypt("")
                setupTableProblems()
            }
        }

    }

    /**
     * replace unanswered table problems; regenerate all once every problem is answered
     */
    private fun refreshMultiplyAnswers() {
        // Counts the rows whose answer is not blank; those rows are left unchanged.
        var emptyCount = 0
        items.forEachIndexed { index, item ->
            if (item.myAns.isBlank()) {
                // Shuffling the list and taking its first element picks one value from 1 to 20
                // with equal chance.
                val product = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20).shuffled().take(1)[0]
                // nextInt(11) gives 0 to 10, so product 7 and height 4 store "28", "7", "4".
                val height = Random.nextInt(11)

                items[index] = CommonBrains(
                    height.times(product).toString(),
                    product.toString(),
                    height.toString(),
                    "",
                    StringCrypto.encrypt("")
                )
            } else {
                emptyCount++
            }
        }
        // When all eight rows are answered, the list is cleared so that switchMode, seeing it
        // empty, builds a full new set for the current type. The setData call below then passes
        // that new set.
        if (emptyCount == 8) {
            items.clear()
            switchMode()
        }
        adapter.setData(items)
    }

    /**
     * replace unanswered problems of the given operator; regenerate all once every problem is answered
     */
    private fun refreshAnswers(plusOrSub: String) {
        var emptyCount = 0
        items.forEachIndexed { index, item ->
            if (item.myAns.isBlank()) {
                // Both operands are 0 to 99, so sums reach at most 198 and products at most 9801.
                val rand1 = Random.nextInt(100)
                val rand2 = Random.nextInt(100)
                // The operator string passed in selects the stored answer: the first when yields
                // the sum, the second may overwrite it with the product, and the difference branch
                // below recomputes it after ordering the operands.
                var answer = when (plusOrSub) {
                    StringCrypto.encrypt("") -> rand1 + rand2
                    else -> 0
                }
                answer = when (plusOrSub) {
                    StringCrypto.encrypt("") -> rand1 * rand2
                    else -> answer
                }
                val firstNum: Int
                val secondNum: Int
                if (plusOrSub == StringCrypto.encrypt("")) {
                    if (rand1 < rand2) {
                        firstNum = rand2
                        secondNum = rand1
                    } else {
                        firstNum = rand1
                        secondNum = rand2
                    }
                    answer = firstNum.minus(secondNum)
                    items[index] = CommonBrains(
                        firstNum.toString(),
                        secondNum.toString(),
                        answer.toString(),
                        "",
                        plusOrSub
                    )
                } else {
                    items[index] = CommonBrains(
                        rand1.toString(),
                        rand2.toString(),
                        answer.toString(),
                        "",
                        plusOrSub
                    )
                }
            } else {
                emptyCount++
            }
        }
        // This uses the same rule as the table refresh: eight answered rows trigger a complete new
        // set.
        if (emptyCount == 8) {
            items.clear()
            switchMode()
        }
        adapter.setData(items)
    }

    /**
     * setup multiplication table problem
     */
    private fun setupTableProblems() {
        if (items.isNotEmpty()) {
            refreshMultiplyAnswers()
        } else {
            // Builds eight table problems. Each one stores the product first, then the factor from
            // 1 to 20, then the factor from 0 to 10, in the positions the other setups use for the
            // two operands and the answer.
            for (i in 0..7) {
                val product = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20).shuffled().take(1)[0]
                val rand = Random.nextInt(11)
                val multiply = rand.times(product)

                items.add(
                    CommonBrains(
                        multiply.toString(),
                        product.toString(),
                        rand.toString(),
                        "",
                        StringCrypto.encrypt("")
                    )
                )
            }
            adapter.setData(items)
        }
    }

    /**
     * setup two number product problem
     */
    private fun setupProductProblems() {
        if (items.isNotEmpty()) {
            refreshAnswers(StringCrypto.encrypt(""))
        } else {
            for (i in 0..7) {
                val rand1 = Random.nextInt(100)
                val rand2 = Random.nextInt(100)

                // Each row stores both operands and their product; for example, 12 and 34 store
                // the answer "408".
                items.add(CommonBrains(rand1.toString(), rand2.toString(), (rand1 * rand2).toString(), "", StringCrypto.encrypt("")))
            }
            adapter.setData(items)
        }
    }

    /**
     * setup two number difference problem
     */
    private fun setupDifferenceProblems() {
        if (items.isNotEmpty()) {
            refreshAnswers(StringCrypto.encrypt(""))
        } else {
            for (i in 0..7) {
                val rand1 = Random.nextInt(100)
                val rand2 = Random.nextInt(100)
                val firstNum: Int
                val secondNum: Int

                // The operands are ordered so the larger comes first and the answer is never
                // negative: rand1 = 23 and rand2 = 58 store "58", "23", "35".
                if (rand1 < rand2) {
                    firstNum = rand2
                    secondNum = rand1
                } else {
                    firstNum = rand1
                    secondNum = rand2
                }

                val answer = firstNum.minus(secondNum)

                items.add(CommonBrains(firstNum.toString(), secondNum.toString(), answer.toString(), "", StringCrypto.encrypt("")))
            }
            adapter.setData(items)
        }
    }

    /**
     * setup two number sum problem
     */
    private fun setupSumProblems() {
        if (items.isNotEmpty()) {
            refreshAnswers(StringCrypto.encrypt(""))
        } else {
            for (i in 0..7) {
                val rand1 = Random.nextInt(100)
                val rand2 = Random.nextInt(100)

                // For example, 45 and 67 store the answer "112".
                items.add(CommonBrains(rand1.toString(), rand2.toString(), (rand1 + rand2).toString(), "", StringCrypto.encrypt("")))
            }
            adapter.setData(items)
        }
    }

    private fun applyTheme() {
        ThemeApplier2.applyTheme(viewData, layoutBinding.themedView)
        // Color.parseColor throws IllegalArgumentException when themeColor is not a color string
        // it understands. The same color is also handed to the adapter for its rows.
        layoutBinding.refreshButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        adapter.setThemeColor(viewData.themeColor)
    }
}
