/*
 * Shows a 3×3 grid of wheel cells over a themed background, where tapping the centre cell spins
 * the turn view and then runs the caller's callback. initView builds the grid first, then loads
 * the images, then may swap the labels according to stepData.isMan. The mutable items list is
 * shared by the first setList call and the isMan == 3 replacement. The close button is disabled
 * while the wheel spins and is enabled again 500 ms after the spin ends.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.page_step.R
import com.torrerix.page_step.adapter.WheelAdapter
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogWheelBinding

import com.bumptech.glide.Glide
import unnamed.ItemChildClickListener
import unnamed.StringCrypto

class WheelTurnDialog(
    context: Context,
    private val stepData: StepViewData,
    private val callback: () -> Unit
) : BaseDialog<CommonSdkStepDialogWheelBinding>(context) {

    private val adapter = WheelAdapter()
    /**
     * There are nine entries for a three-column grid, giving three rows, so adapter position 4 is
     * the centre cell that the click listener reacts to.
     */
    private var items = mutableListOf(
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt("")
    )


    /**
     * Only isMan == 3 changes anything here; 1, 2 and any other value keep the default labels and
     * background. The adapter is already attached at this point, so the replacement list is pushed
     * again through setList.
     */
    private fun setupGenderContent() {
        when {
            stepData.isMan == 1 -> {
            }
            stepData.isMan == 2 -> {
            }
            stepData.isMan == 3 -> {
                // This background request is made after the one in loadBackgroundImages because
                // initView calls that method first.
                GlideUtils.loadImageWithTheme(StringCrypto.decrypt(""), binding.layout)
                items =
                    mutableListOf(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt("")
                    )
                adapter.setList(items)
            }
        }
    }

    private fun loadBackgroundImages() {
        GlideUtils.loadImageWithTheme(StringCrypto.decrypt(""), binding.layout)
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.close)
    }

    /**
     * post waits for a layout pass so that the first cell has a measured width. If position 0 has
     * no view yet, the turn view's channel width is left unchanged.
     */
    private fun updateChannelWidth() {
        binding.wheelRecycler.post {
            val recyclerView = binding.wheelRecycler
            val layoutManager = recyclerView.layoutManager
            val itemView = layoutManager?.findViewByPosition(0)
            if (itemView != null) {
                val width = itemView.measuredWidth
                binding.turn.setChannelWidth(width)
            }
        }
    }

    private fun initRecyclerView() {
        binding.wheelRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.wheelRecycler.addItemDecoration(
            GridSpacingItemDecoration(3, 7, 6, true)
        )
        binding.wheelRecycler.adapter = adapter
        adapter.setList(items)
        updateChannelWidth()

        adapter.addChildClickViewIds(R.id.item_wheel)
        adapter.setOnItemChildClickListener(object : ItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Taps on the other eight cells are ignored. The centre cell's view holder is
                // looked up before the spin so that the start callback can disable that cell.
                if (position == 4) {
                    val viewHolder = binding.wheelRecycler.findViewHolderForAdapterPosition(4)
                    // Each spin is set to begin at index 0 and stop at index 1.
                    binding.turn.setCurrentIndex(0)
                    binding.turn.setStopIndex(1)
                    binding.turn.startTurn(
                        turnStartCallBack = {
                            binding.close.isEnabled = false
                            viewHolder?.itemView?.isEnabled = false
                        },
                        turnEndCallBack = {
                            callback.invoke()
                            binding.close.isEnabled = false
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.close.isEnabled = true
                            }, 500)
                        }
                    )
                }
            }

        })

        binding.close.setOnClickListener{
            dismiss()
        }
    }

    override fun createBinding(): CommonSdkStepDialogWheelBinding =
        CommonSdkStepDialogWheelBinding.inflate(LayoutInflater.from(context))

    /**
     * initRecyclerView must run before setupGenderContent, which relies on the adapter already
     * being attached to the grid.
     */
    override fun initView() {
        initRecyclerView()
        loadBackgroundImages()
        setupGenderContent()
    }
}
