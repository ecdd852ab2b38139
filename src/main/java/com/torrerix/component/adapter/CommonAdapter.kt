/*
 * Shows a list whose items arrive from a Flow, drawing every row with one delegate and passing a
 * tapped item to a callback. The Builder gathers the parts, and build() makes the adapter. When a
 * state flow was given, build() also launches a collector in the given scope that swaps in the
 * whole list on each emission. Updates stop when that scope is cancelled.
 */
package com.torrerix.component.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed.ViewHolderDelegate

/** A list adapter whose items come from a flow and are drawn by one [ViewHolderDelegate]; taps go to a callback. */
class CommonAdapter<T> private constructor(
    private val context: Context,
    private val delegate: ViewHolderDelegate<Any, RecyclerView.ViewHolder>,
    private val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<T> = emptyList()

    /**
     * Replaces the list wholesale and redraws every row with no diffing, so an emission equal to
     * the last one still rebinds all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun submit(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every position reports the delegate's single view type, so all rows share one holder kind.
     */
    override fun getItemViewType(position: Int): Int = delegate.getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = delegate.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        delegate.bindViewHolder(holder, item as Any, position, context)
        // The listener captures this bind's item, so a tap reports the item the row showed when it
        // was last bound.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class Builder<T> {
        private var context: Context? = null
        private var scope: CoroutineScope? = null
        private var delegate: ViewHolderDelegate<Any, RecyclerView.ViewHolder>? = null
        private var state: Flow<List<T>>? = null
        private var onItemClick: (T) -> Unit = {}

        fun context(context: Context) = apply { this.context = context }

        fun scope(scope: CoroutineScope) = apply { this.scope = scope }

        @Suppress("UNCHECKED_CAST")
        fun itemAdapter(delegate: ViewHolderDelegate<Any, out RecyclerView.ViewHolder>) =
            apply { this.delegate = delegate as ViewHolderDelegate<Any, RecyclerView.ViewHolder> }

        fun state(state: Flow<List<T>>) = apply { this.state = state }

        fun onItemClick(onItemClick: (T) -> Unit) = apply { this.onItemClick = onItemClick }

        /** The adapter; it follows [state] in [scope]. */
        fun build(): CommonAdapter<T> {
            // Throws if context or delegate was never set; scope is needed only when a state flow
            // was set.
            val adapter = CommonAdapter(context!!, delegate!!, onItemClick)
            val flow = state
            if (flow != null) scope!!.launch { flow.collect { adapter.submit(it) } }
            return adapter
        }
    }
}
