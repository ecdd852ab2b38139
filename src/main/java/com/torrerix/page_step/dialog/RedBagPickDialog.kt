/*
 * Runs a pick game of twelve shuffled cells, two for each of six types, in a three-column grid.
 * The close image only dismisses it. The adapter's callback dismisses it and opens
 * RedBagPickEndDialog, whose button in turn opens a fresh RedBagPickDialog.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.adapter.RedBagPickAdapter
import com.torrerix.page_step.databinding.RedBagPickDialogBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * 抽红包
 */
class RedBagPickDialog(
    context: Context
) : BaseDialog<RedBagPickDialogBinding>(context) {

    private lateinit var adapter: RedBagPickAdapter
    private val items = ArrayList<RedBagPickCell>()

    // Six types, each added twice, in random order
    private fun setupItems() {
        // Clearing first keeps the list at twelve cells if setup runs again, instead of appending
        // another twelve.
        items.clear()
        var typeCount = 6
        var index = 1
        for (i in 0 until typeCount) {
            items.add(RedBagPickCell(type = index))
            items.add(RedBagPickCell(type = index))
            index += 1
        }
        // Filled in sorted pairs 1,1,2,2,…,6,6, then shuffled so each grid position gets a random
        // type.
        items.shuffle()
    }

    override fun createBinding(): RedBagPickDialogBinding {
        return RedBagPickDialogBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        Glide.with(context).load(StringCrypto.encrypt("")).into(binding.pickTitle)
        Glide.with(context).load(StringCrypto.encrypt("")).into(binding.pickExi)
        binding.pickExi.setOnClickListener {
            dismiss()
        }

        setupItems()
        adapter = RedBagPickAdapter(items, context) {
            dismiss()
            RedBagPickEndDialog(context).show()
        }
        // Three columns over twelve cells gives four full rows.
        binding.pickRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.pickRecycler.adapter = adapter
    }

    /**
     * Each new cell starts with state 0, and type runs from 1 to 6.
     */
    inner class RedBagPickCell(var  state: Int = 0, val type: Int)
}
