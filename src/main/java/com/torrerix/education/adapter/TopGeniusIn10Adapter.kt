/*
 * Runs a pairing game in a grid of number cards: the player taps two cards, and if their numbers
 * add up to 10 both are cleared. Each card's state drives how it is drawn: 0, 1 and 2 show the
 * card image and 3 hides it. A tap handler tracks the first pick through selectedPosition and
 * clickCount, then checks the second pick in a main-thread coroutine. canClick blocks further taps
 * while a pair is being checked. When ten_win_num reaches 18, checkWin is called and the tap
 * counters are reset.
 */
package com.torrerix.education.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.education.R
import com.torrerix.education.activity.TopGeniusTwoGamesActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TopGeniusIn10Adapter(
    val context: Context,
    var list: List<TopGeniusTwoGamesActivity.Item>,
    val checkWin: () -> Unit
) : RecyclerView.Adapter<TopGeniusIn10Adapter.ViewHolder>() {

    /**
     * -1 means no first card is picked yet.
     */
    private var selectedPosition = -1
    /**
     * Starts at 1, so an odd count marks the first card of a pair and an even count the second.
     */
    private var clickCount = 1
    /**
     * False while a pair is being checked, so taps are ignored until the delayed coroutine
     * finishes.
     */
    private var canClick = true
    var ten_win_num = 0  // 已配对成功的组数
    /**
     * Cancelled before each new check, so only one pair check runs at a time.
     */
    private var lastClickJob: Job? = null
    /**
     * Runs on the main dispatcher, so the delayed state changes and notify calls happen on the UI
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)  // 主线程

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ten_container: ImageView = view.findViewById(R.id.in10_container)
        val ten_number: TextView = view.findViewById(R.id.in10_number)
        val ten_view: ViewGroup = view.findViewById(R.id.in10_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_top_genius_in10_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindCard(holder, position) //绑定卡片

        holder.itemView.setOnClickListener {
            if (canClick) {
                if ((list[position].state != 3) && selectedPosition != position) {  // 判断卡片是否已经配对
                    handleClickCard(holder, position)  // 处理点击卡片
                }
            }
        }
    }

    private fun bindCard(holder: ViewHolder, position: Int) {
        // Visibility is set back to visible on every bind because recycled holders may still be
        // hidden from a cleared card.
        holder.ten_view.visibility = View.VISIBLE

        when (list[position].state) {
            0, 1, 2 -> {
                Glide.with(context)
                    .load(StringCrypto.decrypt(""))
                    .into(holder.ten_container)
            }
            3 -> {
                // Invisible rather than gone, so a cleared card keeps its place in the grid and
                // the other cards do not shift.
                holder.ten_view.visibility = View.INVISIBLE
            }
        }

        holder.ten_number.text = list[position].type.toString()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateItems(newlist: List<TopGeniusTwoGamesActivity.Item>,flag:Int) {
        // flag seeds the pair count, so a restored board can keep its earlier progress.
        ten_win_num = flag
        list = newlist
        notifyDataSetChanged()
    }

    private fun handleClickCard(holder: ViewHolder, position: Int) {
        // 处理期间禁止点击
        canClick = false

        if (clickCount % 2 == 0) { // 偶数
            val matchPos = selectedPosition  // 保存上一个被点击到的
            list[position].state = 1
            notifyItemChanged(position)  // 更新当前牌的状态

            if (position != -1 && matchPos != -1) { // 连续点击两张牌
                lastClickJob?.cancel()
                lastClickJob = scope.launch {
                    // For example, types 3 and 7 sum to 10 and match, while 4 and 5 sum to 9 and
                    // are flipped back.
                    if (list[matchPos].type + list[position].type == 10) {
                        list[matchPos].state = 2
                        list[position].state = 2
                        notifyItemChanged(matchPos)
                        notifyItemChanged(position)

                        // The 500 ms pause keeps both cards on screen in state 2 before they are
                        // hidden.
                        delay(500)
                        list[matchPos].state = 3
                        list[position].state = 3
                        notifyItemChanged(matchPos)
                        notifyItemChanged(position)

                        // 配对成功，计数加一
                        ten_win_num++
                        if (ten_win_num == 18) {
                            // 全部配对完成
                            checkWin()
                            // Resets the tap counters so the board can be replayed after a full
                            // win.
                            reset()
                        }
                    } else {
                        // 没有配对
                        delay(500)
                        // After the same 500 ms pause, both cards return to state 0 so they can be
                        // picked again.
                        list[matchPos].state = 0
                        list[position].state = 0
                        notifyItemChanged(matchPos)
                        notifyItemChanged(position)
                    }
                    // Clears the pick and moves clickCount back to odd before taps are allowed
                    // again.
                    selectedPosition = -1
                    clickCount++
                    canClick = true
                }
            }
        } else { // 奇数，更改选择卡牌
            selectedPosition = position
            clickCount++

            list[position].state = 1
            notifyItemChanged(position)

            canClick = true
        }
    }

    fun reset() {
        ten_win_num = 0
        selectedPosition = -1
        clickCount = 1
        canClick = true
    }
}
