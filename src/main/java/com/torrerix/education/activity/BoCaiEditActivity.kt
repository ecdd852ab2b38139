/*
 * Shows a two-column grid of reading items that are currently switched on, themed from a BoCaiData
 * passed in the intent, and lets the user switch items off and save that choice. initData applies
 * the theme and loads the items on a background coroutine. It also wires the grid so that taps
 * flip an item's state only in edit mode. enterEditMode shows the bottom bar. Its confirm button
 * calls saveSelection, which writes the changes back through ReadBookManager and refreshes the
 * grid.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BoCaiData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.torrerix.education.R
import com.torrerix.education.adapter.ReadBookEditQuickAdapter
import com.torrerix.education.data.ReadBookItemData
import com.torrerix.education.data.ReadBookManager
import com.torrerix.education.databinding.EducationBoCaiEditActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringCrypto

class BoCaiEditActivity : BaseActivity<EducationBoCaiEditActivityBinding>() {
    var isAllSelected = false
    lateinit var boCaiData: BoCaiData
    var isEditMode = false
    val adapter = ReadBookEditQuickAdapter(false)
    var checkedItems: List<ReadBookItemData> = ArrayList()
    var allItems: List<ReadBookItemData> = ArrayList()
    var positions: List<Int> = ArrayList()

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initData() {
        val binding = getBinding()
        binding.linear.setOnClickListener {
            onBackPressed()
        }
        binding.edit.setOnClickListener {
            enterEditMode()
        }
        // The cast throws if the extra is missing or is not a BoCaiData, so callers must always
        // supply it.
        boCaiData = intent.getSerializableExtra(StringCrypto.encrypt("")) as BoCaiData
        val themeColor = boCaiData.themeColor ?: StringCrypto.encrypt("")
        boCaiData.apply {
            // Color.parseColor throws on a string it cannot parse, so themeColor must hold a valid
            // colour.
            binding.confirm.setBackgroundColor(Color.parseColor(themeColor))
            // A background image wins over the gradient; the gradient is used only when both
            // colours are present, otherwise the layout's own background stays.
            if (!secondUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(this@BoCaiEditActivity, binding.root, secondUrl)
            } else {
                if (!bgColorStart.isNullOrBlank() && !bgColorEnd.isNullOrBlank()) {
                    val bgDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.parseColor(bgColorStart),
                            Color.parseColor(bgColorEnd)
                        )
                    )
                    binding.root.background = bgDrawable
                }
            }
        }
        // Data is read on IO and handed to the adapter on Main; the grid initially holds only
        // items whose state is true.
        lifecycleScope.launch(Dispatchers.IO) {
            checkedItems = ReadBookManager.requestData().filter { it.state }.toMutableList()
            allItems = ReadBookManager.requestData().toMutableList()
            withContext(Dispatchers.Main) {
                adapter.setList(checkedItems)
            }
        }
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(this, 2)
        binding.recycler.addItemDecoration(VerticalSpacingItemDecoration(10, false))
        // Taps flip state on the item object itself, so the change lives in memory until
        // saveSelection runs.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (isEditMode) {
                this.adapter.getItem(position).apply {
                    state = !state
                }
                this.adapter.notifyDataSetChanged()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun enterEditMode() {
        val binding = getBinding()

        isEditMode = true
        adapter.editMode = isEditMode
        adapter.notifyDataSetChanged()

        binding.bottom.visibility = View.VISIBLE
        binding.edit.visibility = View.INVISIBLE

        // Listeners are set on each entry into edit mode, replacing the earlier ones;
        // isAllSelected keeps its value across sessions.
        binding.select.setOnClickListener {
            isAllSelected = !isAllSelected
            if (isAllSelected) {
                // 选择所有项
                adapter.data.forEach { it.state = false }
                adapter.notifyDataSetChanged()
                binding.select.setImageResource(R.mipmap.round_select_yes)
            } else {
                // 取消选择所有项
                adapter.data.forEach { it.state = true }
                adapter.notifyDataSetChanged()
                binding.select.setImageResource(R.mipmap.round_hui_btn)
            }
        }

        // Edit mode is turned off before saving, so the refreshed grid is drawn in normal mode.
        binding.confirm.setOnClickListener {
            isEditMode = false
            adapter.editMode = isEditMode
            adapter.notifyDataSetChanged()
            saveSelection()

            binding.bottom.visibility = View.GONE
            binding.edit.visibility = View.VISIBLE
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun saveSelection() {
        // saveSelection reads a fresh list and flips the first same-named entry for each shown
        // item whose state is false. For example, if A and B are shown and B was tapped off, B is
        // flipped to false in the fresh list, the list is saved, and the grid then shows only A.
        val allList = ReadBookManager.requestData()
        adapter.data.forEach {
            if(!it.state){
                allList.find { one-> one.name == it.name }?.apply { state = !state }
            }
        }
        ReadBookManager.saveDataList(allList)
        adapter.setNewData(allList.filter { it.state }.toMutableList())
    }

    override fun inflateBinding(): EducationBoCaiEditActivityBinding {
        return EducationBoCaiEditActivityBinding.inflate(LayoutInflater.from(this))
    }
}
