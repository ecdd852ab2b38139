/*
 * Presents a fixed list of ten classification entries in a vertical RecyclerView. Tapping an entry
 * marks its position selected in the adapter, passes that entry to the callback and closes the
 * dialog. The close button dismisses without calling the callback. The adapter and list are
 * created with the dialog instance. The click handler maps the tapped position straight back into
 * dataList, so the adapter's rows must keep the same order as the list.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.adapter.AccountBooksAddAdapter
import com.torrerix.tool.data.AccountBooksAddData
import com.torrerix.tool.databinding.ToolDialogAccountBooksClassificationBinding
import unnamed.StringCrypto

/**
 * Dialog listing the account book classifications; the picked one is passed to [callback].
 */
class ClassificationAccountBooksDialog(
    context: Context, private val color: String,
    private val callback: (AccountBooksAddData) -> Unit
) : BaseDialog<ToolDialogAccountBooksClassificationBinding>(context) {

    val adapter = AccountBooksAddAdapter()
    /**
     * Each entry holds two values produced by StringCrypto.encrypt. The click handler indexes this
     * list by adapter position, so its order and length must match what the adapter shows.
     */
    val dataList = mutableListOf(
        AccountBooksAddData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        AccountBooksAddData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        AccountBooksAddData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        AccountBooksAddData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        AccountBooksAddData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        AccountBooksAddData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        AccountBooksAddData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        AccountBooksAddData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        AccountBooksAddData(StringCrypto.encrypt(""), StringCrypto.encrypt("")),
        AccountBooksAddData(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
    )

    override fun createBinding(): ToolDialogAccountBooksClassificationBinding {
        return ToolDialogAccountBooksClassificationBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        initListener()
    }

    private fun initListener() {
        binding.close.setOnClickListener { dismiss() }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setList(dataList)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            callback.invoke(dataList[position])
            dismiss()
        }
        // The constructor's colour string is passed through unchanged to the adapter.
        adapter.setSelectedColor(color)
    }

    override fun getHeightPercent(): Int {
        // Returns a fixed 80 for BaseDialog's height percentage, regardless of how many of the ten
        // entries fit on screen.
        return 80
    }
}
