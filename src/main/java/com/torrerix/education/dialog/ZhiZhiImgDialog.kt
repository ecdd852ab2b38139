/*
 * Offers a five-column grid of task icons and reports the chosen one's position to onIconPicked
 * once the choice is confirmed. A tap only records the position and moves the adapter's highlight.
 * Nothing is reported until the confirm button, and cancel closes without a callback.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.adapter.ZhiZhiImgAdapter
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationDialogZhizhiImgBinding

/** Picks the icon of a planned task; [onIconPicked] gets the icon's position (the task's icon id). */
class ZhiZhiImgDialog(
    context: Context,
    private val viewData: ZhiZhiViewData,
    private val onIconPicked: (Int) -> Unit
) : BaseDialog<EducationDialogZhizhiImgBinding>(context) {

    private val adapter = ZhiZhiImgAdapter(viewData)
    /**
     * -1 means no icon has been tapped yet; confirming in that state closes without calling
     * onIconPicked.
     */
    private var selected = -1

    override fun createBinding(): EducationDialogZhizhiImgBinding =
        EducationDialogZhizhiImgBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.recycler.layoutManager = GridLayoutManager(context, 5)
        binding.recycler.adapter = adapter
        // the task icons the planning list shows, by id (their images come with the app's data)
        adapter.setList(List(ICON_COUNT) { "" })
        adapter.setOnItemClickListener { _, _, position ->
            selected = position
            adapter.setSelectedPosition(position)
        }
        binding.cancel.setOnClickListener { dismiss() }
        binding.yes.setOnClickListener {
            if (selected >= 0) onIconPicked(selected)
            dismiss()
        }
    }

    private companion object {
        /**
         * Fifteen positions fill three rows of the five-column grid, so the reported ids run from
         * 0 to 14.
         */
        const val ICON_COUNT = 15
    }
}
