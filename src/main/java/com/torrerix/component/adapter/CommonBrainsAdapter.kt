/*
 * Builds each row in code as a horizontal pair of equal-width halves, with the problem text on the
 * left and a single-line answer field on the right. Answers leave only through onAnswer with the
 * row's position. The adapter never writes into its items, so a row's colour changes only after
 * the caller replaces the list with setData.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.data.CommonBrains

/**
 * Rows of arithmetic problems: "first operator second =" and a field for the answer. Finishing the field hands the
 * answer and the row to [onAnswer] and tells the [OnEditListener]; an answered row shows in the theme colour when
 * right, red when wrong.
 */
class CommonBrainsAdapter(
    private var items: List<CommonBrains>,
    private val onAnswer: (String, Int) -> Unit
) : RecyclerView.Adapter<CommonBrainsAdapter.ViewHolder>() {

    interface OnEditListener {
        fun onEdit()
    }

    private var editListener: OnEditListener? = null
    private var themeColor = Color.BLACK

    fun setOnEditListener(listener: OnEditListener) {
        editListener = listener
    }

    /**
     * Color.parseColor throws IllegalArgumentException on text it cannot parse; all rows then
     * rebind so that right answers pick up the new colour.
     */
    fun setThemeColor(color: String) {
        themeColor = Color.parseColor(color)
        notifyDataSetChanged()
    }

    fun setData(list: List<CommonBrains>) {
        items = list
        notifyDataSetChanged()
    }

    class ViewHolder(val row: LinearLayout, val problem: TextView, val answer: EditText) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val problem = TextView(context)
        val answer = EditText(context).apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            isSingleLine = true
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(problem, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(answer, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val holder = ViewHolder(row, problem, answer)
        /**
         * The listener is set once per holder, not per bind, so it reads the position at action
         * time. NO_POSITION means the holder is no longer tied to an item, and the answer is then
         * dropped.
         */
        answer.setOnEditorActionListener { view, _, _ ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onAnswer(view.text.toString().trim(), position)
                editListener?.onEdit()
            }
            // Returning true marks every editor action as handled, even when the answer was
            // dropped.
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.problem.text = "${item.first} ${item.operator} ${item.second} ="
        holder.answer.setText(item.myAns)
        // Blank answers stay black. Otherwise the stored text must equal the answer exactly: with
        // answer "12", a stored "12" shows the theme colour and "012" shows red.
        holder.answer.setTextColor(
            when {
                item.myAns.isBlank() -> Color.BLACK
                item.myAns == item.answer -> themeColor
                else -> Color.RED
            }
        )
    }

    override fun getItemCount(): Int = items.size
}
