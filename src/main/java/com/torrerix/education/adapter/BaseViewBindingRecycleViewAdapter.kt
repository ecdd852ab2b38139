/*
 * Wraps RecyclerView's view-holder plumbing around a ViewBinding. onCreateViewHolder inflates a
 * binding with the constructor's inflate function, the holder keeps that binding, and
 * onBindViewHolder passes it to bindItem for subclasses to fill. Subclasses still supply
 * getItemCount.
 */
package com.torrerix.education.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingRecycleViewAdapter<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    RecyclerView.Adapter<BaseViewBindingRecycleViewAdapter.ViewBindingViewHolder<VB>>() {

    override fun onBindViewHolder(holder: ViewBindingViewHolder<VB>, position: Int) {
        bindItem(holder.binding, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<VB> {
        // Only the inflater reaches the inflate function; the parent is used just for its context.
        return ViewBindingViewHolder(inflate.invoke(LayoutInflater.from(parent.context)))
    }

    /**
     * Binds the item at [position]; subclasses override it, the default does nothing.
     */
    open fun bindItem(binding: VB, position: Int) {
    }

    class ViewBindingViewHolder<VB : ViewBinding>(binding: VB) :
        RecyclerView.ViewHolder(binding.root) {

        val binding: VB

        init {
            this.binding = binding
        }
    }
}
