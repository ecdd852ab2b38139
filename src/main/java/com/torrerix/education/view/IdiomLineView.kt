/*
 * Runs an idiom-matching game: up to five idioms are each split into a first part shown on the
 * left list and a remainder shown on the right list, and each side is shuffled on its own. The
 * user taps one cell on each side. Once both are picked, a line is drawn between them and the
 * joined text is checked against the current idioms. After 500 ms the line clears and the pair is
 * either kept as matched or unmarked. All game state lives in the viewmodel, which is loaded in
 * initView and saved in onDetach; when enough pairs match, a dialog ends the activity or starts
 * the next five idioms.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.R
import com.torrerix.education.adapter.IdiomLineAdapter
import com.torrerix.education.data.IdiomLineHttpData
import com.torrerix.education.data.IdiomLineViewData
import com.torrerix.education.databinding.EducationViewIdiomLineBinding
import com.torrerix.education.dialog.IdiomTrainsDialog
import com.torrerix.education.viewmodel.IdiomLineViewmodel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import unnamed.ClickThrottle
import unnamed.StringCrypto
import java.util.Collections

class IdiomLineView(context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    /**
     * Inflated without a parent; the init block attaches it as this view's only child.
     */
    val binding = EducationViewIdiomLineBinding.inflate(LayoutInflater.from(context))

    /**
     * Holds the first parts. Item states used here are 1 or 2 while a line is showing, 3 for a
     * confirmed match and 0 for unselected.
     */
    val adapterLeft = IdiomLineAdapter()

    val adapterRight = IdiomLineAdapter()

    // 连线结果的延时处理任务，View detach 时要清理
    private var lineRunnable: Runnable? = null

    /** 模板数据（包含 code/themeColor 等），由 setDataJson 解析 */
    var data = IdiomLineViewData()

    val viewmodel = IdiomLineViewmodel()

    init {
        addView(binding.root)
    }

    /**
     * Adapters and listeners are attached before the state is loaded. A non-empty idiomList means
     * a saved game is restored rather than fetched.
     */
    override fun initView() {
        setupRecyclerViews()
        viewmodel.load(context)
        if (viewmodel.idiomList.isEmpty()) {
            // 从 API 拉取成语候选
            fetchIdioms()
        } else {
            adapterLeft.setList(viewmodel.idiomLeftList.take(5))
            adapterRight.setList(viewmodel.idiomRightList.take(5))
            Log.d(StringCrypto.encrypt(""), viewmodel.selectList.toString())
            // Each pair is (left position, right position) of a match that was confirmed earlier.
            viewmodel.selectList.forEach {
                // 两边 adapter 同步标记已恢复的连线（state=3）
                adapterLeft.setItemState(it.first,3)
                adapterRight.setItemState(it.second,3)
            }
        }
    }

    /**
     * Asks for page 1 with up to 100 items, keyed by data.code, so setDataJson must run before
     * initView for the code to apply. idiomList is given the same list instance as idiomTotalList.
     * This stays harmless because handleRoundDismiss swaps in a new list from drop instead of
     * editing it.
     */
    private fun fetchIdioms() {
        val education = JsonEducationViewModel()
        education.idiomLineHttpLiveData.observe(this) {
            viewmodel.idiomTotalList = it.map { it.idiom }.toMutableList()
            viewmodel.idiomList = viewmodel.idiomTotalList
            refreshIdiomLists()
        }
        education.requestSplitData(data.code ?: StringCrypto.encrypt(""), 1, 100, IdiomLineHttpData::class.java, education.idiomLineHttpLiveData)

    }

    /**
     * Splits each of the first five idioms after its second character, so "ABCD" gives "AB" and
     * "CD", and "ABCDE" gives "AB" and "CDE". Both halves are appended to the lists and shuffled
     * separately, so row indexes no longer line up.
     */
    private fun refreshIdiomLists() {
        adapterLeft.stateMap.clear()
        adapterRight.stateMap.clear()
        viewmodel.idiomList.take(5).forEach {
            viewmodel.idiomLeftList.add(it.take(2))
            viewmodel.idiomRightList.add(it.drop(2))
        }
        Collections.shuffle(viewmodel.idiomLeftList)
        Collections.shuffle(viewmodel.idiomRightList)
        adapterLeft.setList(viewmodel.idiomLeftList.take(5))
        adapterRight.setList(viewmodel.idiomRightList.take(5))
    }

    private fun setupRecyclerViews() {
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recycler.adapter = adapterLeft
        binding.recycler2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recycler2.adapter = adapterRight

        adapterLeft.setOnItemClickListener { adapter, view, position ->
            onLeftItemClick(adapter, view, position)
        }
        adapterRight.setOnItemClickListener { adapter, view, position ->
            onRightItemClick(adapter, view, position)
        }
    }

    /**
     * firstTime is false while a line is pending, so taps are ignored for those 500 ms. A value of
     * -1 in selectPair means that side is still unpicked, so either side may be tapped first.
     */
    private fun onLeftItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ClickThrottle.runClickOnce({
            if (!viewmodel.firstTime) return@runClickOnce
            viewmodel.selectPair = viewmodel.selectPair.copy(first = position)
            updateCellSelection(binding.recycler.findViewHolderForAdapterPosition(position)?.itemView, true)
            viewmodel.startText = viewmodel.idiomLeftList[position]
            if (viewmodel.selectPair.second != -1) {
                triggerLineDraw()
            }
        }, { })
    }

    private fun onRightItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ClickThrottle.runClickOnce({
            if (!viewmodel.firstTime) return@runClickOnce
            viewmodel.selectPair = viewmodel.selectPair.copy(second = position)
            updateCellSelection(binding.recycler2.findViewHolderForAdapterPosition(position)?.itemView, false)
            viewmodel.endText = viewmodel.idiomRightList[position]
            if (viewmodel.selectPair.first != -1) {
                triggerLineDraw()
            }
        }, { })
    }

    /**
     * Finds the cell centre relative to binding.root, then moves it to the inner edge. Example: a
     * cell at screen x 100 with width 80, and a root at x 20, gives a centre of 120. A left cell
     * is anchored at 160; a right cell would be at 80. If the holder is not found, nothing is
     * stored and the previous anchor stays.
     */
    private fun updateCellSelection(itemView: View?, isLeft: Boolean) {
        val tv = itemView?.findViewById<RoundTextView>(R.id.bg) ?: return
        val location = IntArray(2)
        val location2 = IntArray(2)
        tv.getLocationOnScreen(location)
        binding.root.getLocationOnScreen(location2)
        val x = location[0] - location2[0] + tv.width / 2f
        val y = location[1] - location2[1] + tv.height / 2f
        val pair = if (isLeft) {
            x + tv.width / 2 to y
        } else {
            x - tv.width / 2 to y
        }
        if (isLeft) viewmodel.startPosition = pair else viewmodel.endPosition = pair
    }

    /**
     * Taps are blocked first so that selectPair, startText and endText stay fixed. resolveLineType
     * is called again inside the Runnable and must give the same answer.
     */
    private fun triggerLineDraw() {
        viewmodel.firstTime = false
        if (resolveLineType() == 1) {
            binding.line.setColor(StringCrypto.encrypt(""))
        } else {
            binding.line.setColor(StringCrypto.encrypt(""))
        }
        binding.line.setPoints(viewmodel.startPosition, viewmodel.endPosition)
        adapterRight.setItemState(viewmodel.selectPair.second, resolveLineType())
        adapterLeft.setItemState(viewmodel.selectPair.first, resolveLineType())
        // Zero-length points hide the line. A match is recorded in both lists and its cells get
        // state 3. A miss returns the cells to state 0. selectPair is cleared before the finish
        // check and before taps are re-enabled.
        lineRunnable = Runnable {
            binding.line.setPoints(0f to 0f, 0f to 0f)
            val type = if (resolveLineType() == 1) {
                viewmodel.selectList.add(viewmodel.selectPair)
                (viewmodel.totalSelectList as MutableList).add(viewmodel.selectPair)
                3
            } else {
                0
            }
            adapterLeft.setItemState(viewmodel.selectPair.first, type)
            adapterRight.setItemState(viewmodel.selectPair.second, type)
            viewmodel.selectPair = viewmodel.selectPair.copy(first = -1, second = -1)
            showFinishDialog()
            viewmodel.firstTime = true
        }
        // Kept in lineRunnable so that onDetach can cancel it before it touches views.
        handler.postDelayed(lineRunnable!!, 500)
    }

    /**
     * Returns 1 if startText+endText equals one of the first five idioms after trimming, and 2
     * otherwise. For example, "AB"+"CD" matches " ABCD ".
     */
    private fun resolveLineType():Int {
        val type: Int
        val result = viewmodel.startText + viewmodel.endText
        val idiomList = viewmodel.idiomList.take(5)
        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("")+result)
        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("")+idiomList)
        val isFind = idiomList.find { result == it.trimEnd().trimStart() }
        if (isFind != null) {
            type = 1
        } else {
            type = 2
        }
        return type
    }

    private fun showFinishDialog() {
        // The threshold is the size of the left list. This is fewer than five when the pool has
        // fewer idioms left.
        if (viewmodel.selectList.size >= viewmodel.idiomLeftList.size) {
            IdiomTrainsDialog(context,
                StringCrypto.encrypt(""),
                {
                    // Choosing to finish closes the activity. The other callback moves on to the
                    // next round.
                    activity.finish()
                    handleRoundDismiss {
                    }
                },
                { handleRoundDismiss(it) },
                data.themeColor ?: StringCrypto.encrypt("")).show()
        }
    }

    /**
     * Removes the pending Runnable so it cannot run after detach, then saves the game for the next
     * initView.
     */
    override fun onDetach() {
        lineRunnable?.let { handler.removeCallbacks(it) }
        viewmodel.save(context)
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // A blank input keeps the previous data. Otherwise the whole object is replaced.
        if (dataJson.isBlank()) return
        data = Gson().fromJson(dataJson, IdiomLineViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * 一轮答完一组成语后的统一收尾：
     * - 把已用过的成语从候选池中 drop 掉（drop(5)）
     * - 池还有剩余 → reset + 刷新
     * - 池已用完 → reset，从完整成语列表重新开始并刷新
     */
    private fun handleRoundDismiss(onDismiss: ()->Unit) {
        // Example with a pool of 12: after the first round 7 remain, and after the second round 2
        // remain, so the third round shows two pairs. After that the pool is empty and play
        // restarts from idiomTotalList.
        viewmodel.idiomList = viewmodel.idiomList.drop(5).toMutableList()
        if (!viewmodel.idiomList.isEmpty()) {
            viewmodel.reset()
            refreshIdiomLists()
            onDismiss()
        } else {
            Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
            viewmodel.reset()
            viewmodel.idiomList = viewmodel.idiomTotalList
            refreshIdiomLists()
            onDismiss()
        }
    }

}
