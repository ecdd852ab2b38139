/*
 * Shows a themed list of happiness plan items stored through HappinessViewmodel, with an add
 * button that opens HappinessPlanDialog and an edit toggle that shows or hides each row's delete
 * button. setDataJson must supply HappinessPlanData before initView, because loadContent reads its
 * image URL and theme color. initView wires the listeners, then loads the saved items and builds
 * one HappinessPlanItemView per item. Those views are kept in viewmodel.planViews in the same
 * order as viewmodel.items. New entries go to index 0 of both lists, and changes are written back
 * with saveItems.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.HappinessItemData
import com.torrerix.tool.data.HappinessPlanData
import com.torrerix.tool.databinding.ToolViewHappinessPlanBinding
import com.torrerix.tool.dialog.HappinessPlanDialog
import com.torrerix.tool.viewmodel.HappinessViewmodel
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class HappinessPlanView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent, then attached to this view with addView.
     */
    val binding = ToolViewHappinessPlanBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root)
    }
    /**
     * Replaced wholesale by setDataJson; until then it holds the defaults of HappinessPlanData.
     */
    var data: HappinessPlanData = HappinessPlanData()

    override fun onResume() {
    }

    private fun bindListeners() {
        binding.add.setOnClickListener {
            // The dialog callback receives the entered text; prependItem must run first so that
            // items.first() in addItemView is the new entry.
            HappinessPlanDialog(context, data) {
                prependItem(it)
                addItemView()
            }.show()
        }
        // 编辑切换
        binding.edit.setOnClickListener {
            // The button text doubles as the mode flag: when it matches this value, add is hidden
            // and every row shows its delete button; any other text leaves that mode.
            if (binding.edit.text == StringCrypto.encrypt("")) {
                binding.add.visibility = INVISIBLE
                clearInput()
            } else {
                binding.add.visibility = VISIBLE
                reset()
            }
        }
    }

    private fun reset() {
        binding.edit.setText(StringCrypto.encrypt(""))
        // Leaving the mode hides every delete button and saves the list, which also persists
        // removals from rows built by showListView, whose delete listener only changes memory.
        viewmodel.planViews.forEach { it.hideDeleteButton() }
        viewmodel.saveItems(context)
        updateEmptyState()
    }

    private fun showListView() {
        viewmodel.items.forEach { data ->
            HappinessPlanItemView(context).also { view ->
                binding.layout.addView(view)
                viewmodel.planViews.add(view)
                view.bindData(data)
                // The lambda parameter shadows the data property, which is why the title color
                // below uses this.data.
                view.setOnDeleteListener { data ->
                    binding.layout.removeView(view)
                    viewmodel.planViews.remove(view)
                    viewmodel.items.remove(data)
                }
                view.setOnPlanListener { data ->
                    viewmodel.items.indexOf(data).takeIf { it != -1 }?.let {
                        viewmodel.items[it].isPlan = true
                        viewmodel.saveItems(context)
                    }
                }
                view.setTitleColor(this.data.themeColor ?: StringCrypto.encrypt(""))
            }
        }
    }

    private fun updateEmptyState() {
        if (viewmodel.items.isEmpty()) {
            binding.nullIv.visibility = VISIBLE
        } else {
            binding.nullIv.visibility = GONE
        }
    }

    private fun addItemView() {
        HappinessPlanItemView(context).also { view ->
            viewmodel.planViews.add(0, view)
            // Index 0 in both the layout and planViews keeps the views lined up with items, where
            // prependItem put the new entry first.
            binding.layout.addView(view, 0)
            view.bindData(viewmodel.items.first())
            view.setOnDeleteListener { data ->
                binding.layout.removeView(view)
                viewmodel.planViews.remove(view)
                viewmodel.items.remove(data)
                viewmodel.saveItems(context)
            }
            view.setOnPlanListener { data ->
                viewmodel.items.indexOf(data).takeIf { it != -1 }?.let {
                    viewmodel.items[it].isPlan = true
                    viewmodel.saveItems(context)
                }
            }
            // The list cannot be empty right after an insert, so the empty image is hidden
            // directly instead of through updateEmptyState.
            binding.nullIv.visibility = GONE
            view.setTitleColor(data.themeColor ?: StringCrypto.encrypt(""))
        }
    }

    private fun clearInput() {
        binding.edit.setText(StringCrypto.encrypt(""))
        viewmodel.planViews.forEach { it.showDeleteButton() }
    }

    private fun loadContent() {
        // Items must be loaded before updateEmptyState and showListView read them.
        viewmodel.loadItems(context)
        updateEmptyState()
        showListView()
        Glide.with(context.applicationContext)
            .load(data.happinessUrl)
            .into(binding.icon)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.nullIv)

        // themeColor must be non-null and in a format Color.parseColor accepts, otherwise this
        // throws.
        binding.add.setTextColor(Color.parseColor(data.themeColor!!))
        binding.edit.setTextColor(Color.parseColor(data.themeColor!!))

    }

    /**
     * Holds the in-memory items and their row views, shared by every method here.
     */
    private val viewmodel = HappinessViewmodel()

    private fun prependItem(desc: String) {
        // Calls loadItems before inserting at index 0 and saves right after, so the new entry is
        // persisted at once.
        viewmodel.loadItems(context)
        viewmodel.items.add(0, HappinessItemData(desc, false))
        viewmodel.saveItems(context)
    }

    override fun onDetach() {
    }

    override fun initView() {
        bindListeners()
        loadContent()
    }

    override fun setDataJson(dataJson: String) {
        // Gson uses the no-argument constructor, so fields missing from the JSON keep those
        // defaults.
        data = Gson().fromJson<HappinessPlanData>(dataJson, HappinessPlanData::class.java)
    }

    override fun onPause() {
    }

    /**
     * View and list JSON are ignored; only setDataJson configures this view.
     */
    override fun setViewJson(viewJson: String)= Unit

    override fun setDataListJson(dataListJson: String) = Unit

}
