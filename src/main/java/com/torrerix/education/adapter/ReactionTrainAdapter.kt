/*
 * Runs a drill in which the user taps numbered cells in order up to 25, tracking the next expected
 * number, wrong taps and the time between taps. The click listener set in onCreateViewHolder
 * records each tap's interval, and handleTap then sends the tap to onCorrectTap or onWrongTap.
 * Those methods change item states and call notifyItemChanged so that onBindViewHolder recolours
 * the cells. Cells tapped wrongly are queued in pendingPositions and reset on the next correct
 * tap. Tapping 25 ends the drill, and notifyResult reports the averages through callback.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.data.ReactionTrainAdapterViewData
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.StringCrypto

class ReactionTrainAdapter(val items: List<ReactionTrainAdapterViewData>, val callback: (accuracy: Double, speed: Double, mistake: Int) -> Unit) :
    RecyclerView.Adapter<ReactionTrainAdapter.ViewHolder>() {

    /**
     * The number the user must tap next; it starts at 1 and becomes 26 after 25 is tapped, after
     * which no tap matches or counts as wrong.
     */
    private var nextNumber = 1
    private var wrongTaps = 0
    private var correctTaps = 0
    private var totalCorrectTime = 0L
    /**
     * Null until the first correct tap, so that tap adds no interval; 25 correct taps therefore
     * give 24 intervals in totalCorrectTime.
     */
    private var lastCorrectTime: Long? = null
    private var totalTapInterval = 0L
    private var lastTapTime: Long? = null
    private var totalTaps = 0

    private var averageStepTime = 0.0
    private var averageTapInterval = 0.0

    /**
     * Maps a number to its adapter position, and onWrongTap reads it, so setPositionMap must be
     * called before any wrong tap.
     */
    private lateinit var positionMap: Map<Int, Int>

    val pendingPositions = mutableListOf<Int>()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.reaction_train_recycler_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.reaction_train_recycler_item, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.itemView.setOnClickListener {
            val now = System.currentTimeMillis()
            // Every tap counts here, whether right, wrong or ignored, and n taps give n−1 gaps.
            totalTaps++
            lastTapTime?.let { last -> totalTapInterval += (now - last) }
            lastTapTime = now
            handleTap(viewHolder, now)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.number.toString()
        // State 1 marks a cell that was tapped correctly or hinted after a mistake, state 2 a cell
        // tapped wrongly, and any other value gets the default look.
        when (item.state) {
            1 -> {
                holder.textView.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
                holder.textView.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            }
            2 -> {
                holder.textView.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
                holder.textView.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            }
            else -> {
                holder.textView.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
                holder.textView.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    private fun notifyResult() {
        // Divides by 24, the number of gaps between taps on 1 to 25, rounds the milliseconds to
        // two places, then converts to seconds: 10000 ms gives 416.666… → 416.67 → 0.41667 s.
        averageStepTime = if (correctTaps > 1) roundTwoDecimals(totalCorrectTime.toDouble() / 24) / 1000 else 0.0

        // For example, 30 taps over 14500 ms give 14500 / 29 = 500.0 ms, reported as 0.5 s; fewer
        // than two taps gives 0.0.
        averageTapInterval = if (totalTaps > 1) roundTwoDecimals(totalTapInterval.toDouble() / (totalTaps - 1)) / 1000 else 0.0

        callback.invoke(averageStepTime, averageTapInterval, wrongTaps)
    }

    private fun roundTwoDecimals(value: Double): Double {
        // BigDecimal(Double) keeps the exact binary value, so HALF_UP rounds that value rather
        // than its decimal text.
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    private fun handleTap(holder: ViewHolder, currentTime: Long) {
        val item = items[holder.layoutPosition]
        val correct = item.number == nextNumber

        if (correct) {
            onCorrectTap(holder, currentTime)
        } else {
            onWrongTap(holder)
        }
    }

    private fun onCorrectTap(holder: ViewHolder, currentTime: Long) {
        correctTaps++
        lastCorrectTime?.let { last -> totalCorrectTime += (currentTime - last) }
        lastCorrectTime = currentTime

        val pos = holder.layoutPosition
        // Tapping 25 ends the drill: nextNumber moves to 26, results are sent, and that cell is
        // not set to state 1.
        if (nextNumber == 25) {
            nextNumber++
            notifyResult()
        }  else {
            // Cells marked wrong since the last correct tap return to state 0 before the tapped
            // cell is marked.
            if (pendingPositions.isNotEmpty()) {
                val iter = pendingPositions.iterator() // 手动创建迭代器
                while (iter.hasNext()) {
                    val p = iter.next()
                    items[p].state = 0
                    notifyItemChanged(p)
                }
                pendingPositions.clear()
            }

            items[pos].state = 1
            nextNumber++
            notifyItemChanged(pos)
        }
    }

    private fun onWrongTap(holder: ViewHolder) {
        val pos = holder.layoutPosition

        // Only a number ahead of the expected one counts; tapping an earlier number that is
        // already cleared changes nothing here.
        if (nextNumber < items[pos].number) {

            items[pos].state = 2
            // Highlights the cell holding the expected number as a hint, and onCorrectTap sets it
            // to 1 again when it is tapped.
            items[positionMap[nextNumber]!!].state = 1

            notifyItemChanged(pos)
            notifyItemChanged(positionMap[nextNumber]!!)

            // Queued so the next correct tap resets this cell; a cell tapped wrongly twice is
            // queued twice, which only repeats the reset.
            pendingPositions.add(pos)
            wrongTaps++
        }
    }

    fun setPositionMap(numbers: Map<Int, Int>) {
        this.positionMap = numbers
    }
}
