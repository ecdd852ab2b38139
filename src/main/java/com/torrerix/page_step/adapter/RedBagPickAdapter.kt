/*
 * Runs a pair-matching card grid. A tap flips one card, and after it turns back handleFlip counts
 * the flip. Each second flip compares that card's type with the first card's type. A matched pair
 * gets state 1 and is hidden on rebind. The sixth matched pair calls checkWin.
 */
package com.torrerix.page_step.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.view.DoubleSidedCard
import com.torrerix.page_step.R
import com.torrerix.page_step.dialog.RedBagPickDialog
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class RedBagPickAdapter(val items: MutableList<RedBagPickDialog.RedBagPickCell>, val context: Context, val checkWin: () -> Unit) : RecyclerView.Adapter<RedBagPickAdapter.ViewHolder>() {
    private var matchedPairs = 0
    var flipping = false
    private var busy = false
    /**
     * Starts at 1, so an odd count means the next flip opens a pair and an even count means it
     * closes one.
     */
    private var flipCount = 1
    private var firstPosition = -1
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picOn: ImageView = itemView.findViewById(R.id.pic_on)
        val picOff: ImageView = itemView.findViewById(R.id.pic_off)
        val card = itemView.findViewById<DoubleSidedCard>(R.id.sided_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.red_bag_pick_item, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.card.setOnClickListener {
            // Taps are ignored while a flip animation runs, so a third card cannot open mid-pair.
            if (flipping || busy) {
                return@setOnClickListener
            }
            // Tapping the open first card again would compare it with itself and count as a match.
            if (viewHolder.adapterPosition == firstPosition) {
                return@setOnClickListener
            }
            if (items[viewHolder.adapterPosition].state == 1) {
                return@setOnClickListener
            }
            _handleClick(viewHolder, viewHolder.adapterPosition)
        }
        return viewHolder
    }

    private fun _handleClick(holder: ViewHolder, position: Int) {
        // Flipping stays disabled and busy stays true until the card reports it has turned back;
        // only then is the flip counted.
        holder.card.setEnableFlip(false)
        busy = true
        holder.card.setOnTurnBack {
            holder.card.setEnableFlip(true)
            busy = false
            handleFlip(position)
        }
        holder.card.flip()
    }

    private fun handleFlip(position: Int) {
        // Trace: flipCount 1 stores the first position and becomes 2; the next flip sees 2,
        // compares the two cards and becomes 3.
        if (flipCount % 2 == 0) {
            flipping = true
            if (items[firstPosition].type == items[position].type) {
                items[firstPosition].state = 1
                items[position].state = 1
                notifyItemChanged(firstPosition)
                notifyItemChanged(position)
                matchedPairs++
                if (matchedPairs == 6) {
                    checkWin()
                }
            } else {
                // On a mismatch the rebind calls reset on both cards, since flipCount is past 1.
                notifyItemChanged(firstPosition)
                notifyItemChanged(position)
            }
            flipCount++
            firstPosition = -1
            flipping = false
        } else {
            firstPosition = position
            flipCount++
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load(StringCrypto.encrypt("")).into(holder.picOn)
        when (items[position].type) {
            1 -> {
                Glide.with(context).load(StringCrypto.encrypt("")).into(holder.picOff)
            }

            2 -> {
                Glide.with(context).load(StringCrypto.encrypt("")).into(holder.picOff)
            }

            3 -> {
                Glide.with(context).load(StringCrypto.encrypt("")).into(holder.picOff)
            }

            4 -> {
                Glide.with(context).load(StringCrypto.encrypt("")).into(holder.picOff)
            }

            5 -> {
                Glide.with(context).load(StringCrypto.encrypt("")).into(holder.picOff)
            }

            6 -> {
                Glide.with(context).load(StringCrypto.encrypt("")).into(holder.picOff)
            }
        }
        // Matched cards are hidden instead of reset. Types outside 1 to 6 leave picOff as it is.
        if (items[position].state == 1) {
            holder.card.visibility = View.GONE
        } else {
            holder.card.visibility = View.VISIBLE
            // flipCount is 1 only before any flip, so the first binds do not reset the cards.
            if (flipCount != 1) {
                holder.card.reset()
            }
        }
    }
}
