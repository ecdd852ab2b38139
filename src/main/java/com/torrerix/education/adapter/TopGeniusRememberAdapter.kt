/*
 * Runs a memory-matching card grid in which each item is drawn as a DoubleSidedCard whose look
 * follows the item's state, and a tap flips the card and then judges it. A tap goes from the
 * listener set in onBindViewHolder to handleClick, which locks input and flips the card. Once the
 * card turns back, judgeSelection either records a first pick or, for the second pick, starts a
 * main-thread coroutine that compares the two items' type. A mismatched pair is redrawn after 500
 * ms, while a matched pair is shown as state 2, then hidden as state 1, and every eighth match
 * calls checkWin. The fields clickCount, firstPosition, judging and locked are shared by the
 * listener and that coroutine, and together they keep one pair judged at a time.
 */
package com.torrerix.education.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.view.DoubleSidedCard
import com.torrerix.education.R
import com.torrerix.education.activity.TopGeniusTwoGamesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TopGeniusRememberAdapter(
    val context: Context,
    var list: List<TopGeniusTwoGamesActivity.Item>,
    val checkWin: () -> Unit
) : RecyclerView.Adapter<TopGeniusRememberAdapter.ViewHolder>() {

    /**
     * Counts matched pairs. At 8 it calls checkWin and goes back to 0, and updateItems overwrites
     * it with its flag.
     */
    var matchCount: Int = 0
    /**
     * Adapter position of the pending first pick, or -1 when no first pick is pending.
     */
    private var firstPosition: Int = -1
    /**
     * Starts at 1 and goes up once per judged pick, so an odd value means a first pick: at 1 a tap
     * is recorded, at 2 it is judged and the coroutine moves it to 3.
     */
    private var clickCount: Int = 1
    var judging = false  //判断中锁
    private var judgeJob: Job? = null
    private var locked :Boolean = false  //片刻锁

    /**
     * Dispatchers.Main keeps list writes and notifyItemChanged calls on the Android main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun handleClick(holder: ViewHolder, position: Int){

        // Flipping and taps stay blocked until the turn-back callback clears them, so a second tap
        // during a flip is ignored.
        holder.card.setEnableFlip(false)
        locked = true
        holder.card.setOnTurnBack {
            holder.card.setEnableFlip(true)
            locked = false
            judgeSelection(holder, position)  //翻转动画完成再判断
        }

        holder.card.flip()
    }

    private fun judgeSelection(holder: ViewHolder, position: Int) {
        // An even click count means this is the second card of a pair
        if (clickCount % 2 == 0) {
            judging = true

            judgeJob?.cancel()

            judgeJob = scope.launch {
                // Tapping the same position again also counts as a mismatch.
                if (list[firstPosition].type != list[position].type || position == firstPosition) {
                    delay(500)
                    this@TopGeniusRememberAdapter.notifyItemChanged(firstPosition)
                    this@TopGeniusRememberAdapter.notifyItemChanged(position)
                } else {
                    list[firstPosition].state = 2
                    list[position].state = 2
                    this@TopGeniusRememberAdapter.notifyItemChanged(firstPosition)
                    this@TopGeniusRememberAdapter.notifyItemChanged(position)

                    delay(500)
                    list[firstPosition].state = 1
                    list[position].state = 1

                    this@TopGeniusRememberAdapter.notifyItemChanged(firstPosition)
                    this@TopGeniusRememberAdapter.notifyItemChanged(position)
                    matchCount++
                    if (matchCount == 8){
                        checkWin()
                        matchCount = 0
                    }
                }

                // Runs after both branches, so the next tap becomes a new first pick.
                clickCount++
                firstPosition = -1
                judging = false
            }

        } else {
            firstPosition = position
            clickCount++
        }
    }


    inner class ViewHolder(view:View): RecyclerView.ViewHolder(view) {
        val frontImage: ImageView = view.findViewById(R.id.remember_front)
        val redBackImage: ImageView = view.findViewById(R.id.remember_back_red)
        val greenBackImage: ImageView = view.findViewById(R.id.remember_back_green)
        val numberText: TextView = view.findViewById(R.id.remember_back_number)
        val card: DoubleSidedCard = view.findViewById(R.id.remember_card)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_top_genius_remenber_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.numberText.text = list[position].type.toString()

        Glide.with( context)
            .load(
                StringCrypto.decrypt("")
            )
            .into(holder.frontImage)

        Glide.with( context)
            .load(
                StringCrypto.decrypt("")
            )
            .into(holder.redBackImage)
        Glide.with( context)
            .load(
                StringCrypto.decrypt("")
            )
            .into(holder.greenBackImage)

        // State 1 hides a matched card and state 2 shows its green back. Any other state redraws
        // the card as unmatched.
        if (list[position].state == 1) {
            holder.card.visibility = View.GONE
        }
        else if (list[position].state == 2) {
            holder.redBackImage.visibility = View.INVISIBLE
            holder.greenBackImage.visibility = View.VISIBLE
        }
        else {
            holder.card.visibility = View.VISIBLE

            // clickCount is 1 only before the first tap, so the first binding skips reset. Later
            // rebinds flip unmatched cards back and show the red back again.
            if (clickCount != 1){
                holder.card.reset()
                holder.greenBackImage.visibility = View.INVISIBLE
                holder.redBackImage.visibility = View.VISIBLE
            }
        }

        holder.itemView.setOnClickListener {
            if (judging || position == firstPosition || locked){
                return@setOnClickListener
            }

            if (list[position].state == 3){
                return@setOnClickListener
            }

            handleClick(holder, position)
        }
    }



    override fun getItemCount(): Int = list.size

    /**
     * flag sets the restored match count along with the new list, and then every row is rebound.
     */
    fun updateItems(newlist: List<TopGeniusTwoGamesActivity.Item>, flag:Int) {
        this.matchCount = flag
        this.list = newlist
        notifyDataSetChanged()
    }


}
