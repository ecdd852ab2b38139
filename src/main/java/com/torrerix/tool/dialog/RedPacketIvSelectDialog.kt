/*
 * Shows the stored used covers in a three-column grid and passes the tapped cover to onSelect,
 * then closes. Covers are loaded into the view model's usedCovers, which also feeds the adapter,
 * so a click position indexes the same list the grid shows.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.util.Log
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.adapter.PedPacketIvAdapter
import com.torrerix.tool.databinding.ToolDialogRedPacketRemainBinding
import com.torrerix.tool.viewmodel.RedPacketRemainViewmodel

import unnamed.StringCrypto

class RedPacketIvSelectDialog(
    context: Context,
    private val onSelect: (String) -> Unit,
) :
    BaseDialog<ToolDialogRedPacketRemainBinding>(context) {
    val adapter: PedPacketIvAdapter = PedPacketIvAdapter()

    val viewModel: RedPacketRemainViewmodel = RedPacketRemainViewmodel()

    private fun initContent() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        // Position is used directly as an index into usedCovers, so the adapter data and this list
        // must stay in the same order.
        adapter.setOnItemClickListener { adapter, view, position ->
            onSelect.invoke(viewModel.usedCovers[position])
            dismiss()
        }
        // Loading comes before setNewData so the adapter receives the filled list.
        viewModel.loadUsedCovers(context)
        adapter.setNewData(viewModel.usedCovers)
        Log.d(StringCrypto.encrypt(""), viewModel.usedCovers.toString())
    }

    override fun createBinding(): ToolDialogRedPacketRemainBinding {
        return ToolDialogRedPacketRemainBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        initContent()
    }
}
