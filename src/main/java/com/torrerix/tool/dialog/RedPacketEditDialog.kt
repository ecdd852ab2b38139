/*
 * Edits or deletes one entry of the remain-data list, chosen by position. initView first wires the
 * edit view's actions and then loads the list from storage. Saving only proceeds when the edit
 * view reports valid data; the edited entry then replaces the one at the same index, the list is
 * persisted, onSave runs and the dialog closes. Deleting only calls onDelete and closes, leaving
 * the list untouched here.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogRedpacketRemianBinding
import com.torrerix.tool.viewmodel.RedPacketRemainViewmodel

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class RedPacketEditDialog(
    context: Context,
    private val onSave: () -> Unit,
    private val onDelete: () -> Unit,
    private val position: Int,
    private val data: BaseJsonViewData,
) :
    BaseDialog<ToolDialogRedpacketRemianBinding>(context) {

    /**
     * Each dialog gets its own view model, and loadData fills its list.
     */
    private val viewModel: RedPacketRemainViewmodel = RedPacketRemainViewmodel()

    private fun initContent() {
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.deleteIcon)

        binding.editView.setPrimaryAction {
            dismiss()
        }

        binding.editView.setSecondaryAction {
            // When getRedPacketData returns false, nothing is stored and the dialog stays open.
            if (binding.editView.getRedPacketData()) {
                // Position must be a valid index into the list loaded in loadData.
                viewModel.remainDataList[position] = binding.editView.remainData
                viewModel.saveRemainDataList(context)
                onSave()
                dismiss()
            }
        }

        binding.deleteIcon.setOnClickListener {
            onDelete()
            dismiss()
        }

        // The edit dialog ignores text, status and date changes; they are only read on save
        binding.editView.setAddCoverListener {
        }
        binding.editView.setClearCoverAction {
        }
        binding.editView.setRemindCallbacks({
        }, {
        })

    }

    private fun loadData() {
        viewModel.loadRemainDataList(context)
        // Binding is posted, so it runs after loadData returns and the theme colour below has been
        // set.
        binding.editView.post {
            bindRedPacket()
        }
        binding.editView.setThemColor(data.themeColor)
    }


    private fun bindRedPacket() {
        binding.editView.bindRemainData(viewModel.remainDataList[position])
    }

    override fun createBinding(): ToolDialogRedpacketRemianBinding {
        return ToolDialogRedpacketRemianBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // Handlers are wired before data is loaded and bound.
        initContent()
        loadData()
    }
}
