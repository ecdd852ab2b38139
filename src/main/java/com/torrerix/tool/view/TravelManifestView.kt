/*
 * Shows an editable travel checklist and saves it as JSON in a key-value store. `setDataJson`
 * supplies the theme colour. `initView` then wires the list and button listeners and loads the
 * saved list into the adapter. Adding, renaming, toggling, deleting one item and clearing all each
 * change `travelList`, refresh the adapter and rewrite the whole stored list through
 * `saveTravelList`. `setDataJson` must run before `initView`, because `bindData` reads the theme
 * colour at that point.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.TravelManifestAdapter
import com.torrerix.tool.data.TravelManifestData
import com.torrerix.tool.databinding.ToolViewTravelMainfestBinding
import com.torrerix.tool.dialog.CertainCancelDialog
import com.torrerix.tool.dialog.TravelManifestAddDialog
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class TravelManifestView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent, so the `init` block must attach its root to this view.
     */
    val binding =
        ToolViewTravelMainfestBinding.inflate(LayoutInflater.from(context))

    val adapter = TravelManifestAdapter()

    /**
     * Nine entries, all unplanned, shown when nothing has been stored yet.
     */
    private val defaultTravelList = mutableListOf(
        TravelManifestData(StringCrypto.encrypt(""), false),
        TravelManifestData(StringCrypto.encrypt(""), false),
        TravelManifestData(StringCrypto.encrypt(""), false),
        TravelManifestData(StringCrypto.encrypt(""), false),
        TravelManifestData(StringCrypto.encrypt(""), false),
        TravelManifestData(StringCrypto.encrypt(""), false),
        TravelManifestData(StringCrypto.encrypt(""), false),
        TravelManifestData(StringCrypto.encrypt(""), false),
        TravelManifestData(StringCrypto.encrypt(""), false)
    )
    /**
     * The one list that the adapter shows and that storage mirrors: each handler changes it, then
     * refreshes the adapter and saves.
     */
    private var travelList = mutableListOf<TravelManifestData>()

    /**
     * Holds defaults until `setDataJson` replaces it; `themeColor` is read by each dialog when it
     * opens and by the add button in `bindData`.
     */
    private var viewData = BaseJsonViewData()

    init {
        addView(binding.root)
    }

    private fun setupViews() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        binding.delete.setOnClickListener {
            // Confirmation dialog: the first callback does nothing, and the second empties the
            // list, refreshes the view and saves the empty list.
            val dialog2 = CertainCancelDialog(
                context, StringCrypto.encrypt(""),
                StringCrypto.encrypt(""),
                StringCrypto.encrypt(""),
                StringCrypto.encrypt(""),
                viewData.themeColor,
                {

                },
                {
                    travelList.clear()
                    adapter.setList(travelList)
                    updateEmptyView()
                    saveTravelList()
                }
            )
            dialog2.show()
        }

        binding.addBt.setOnClickListener {
            val dialog = TravelManifestAddDialog(
                context,
                StringCrypto.encrypt(""),
                StringCrypto.encrypt(""),
                StringCrypto.encrypt(""),
                "",
                viewData.themeColor,
                0,
                {
                    // New items go to index 0 so they appear at the top, unplanned.
                    travelList.add(0, TravelManifestData(it, false))
                    adapter.setList(travelList)
                    saveTravelList()
                    updateEmptyView()
                },
                {

                }
            )
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }

        adapter.addChildClickViewIds(R.id.select_iv)
        // Only the `select_iv` icon flips `isPlan`; just that row is redrawn and the list is
        // saved.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.select_iv) {
                travelList[position].isPlan = !travelList[position].isPlan
                adapter.notifyItemChanged(position)
                saveTravelList()
            }
        }
        // Tapping a row opens the same add dialog prefilled with the item's name: the first
        // callback renames the item at `position`, the second removes it.
        adapter.setOnItemClickListener { _, _, position ->
            val dialog = TravelManifestAddDialog(
                context,
                StringCrypto.encrypt(""),
                StringCrypto.encrypt(""),
                StringCrypto.encrypt(""),
                travelList[position].name,
                viewData.themeColor,
                0,
                {
                    travelList[position].name = it
                    saveTravelList()
                    adapter.notifyItemChanged(position)
                },
                {
                    travelList.removeAt(position)
                    saveTravelList()
                    adapter.setList(travelList)
                    updateEmptyView()
                }
            )
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * `nullIv` is visible only when the list has no items.
     */
    private fun updateEmptyView() {
        if (travelList.isEmpty()) {
            binding.nullIv.visibility = View.VISIBLE
        } else {
            binding.nullIv.visibility = View.GONE
        }
    }

    /**
     * Serialises the whole list each time, replacing the previously stored value.
     */
    private fun saveTravelList() {
        MmkvManager.getInstance(context).putString(
            StringCrypto.encrypt(""),
            Gson().toJson(travelList)
        )
    }

    // Falls back to the built-in list when nothing has been saved yet.
    private fun getTravelList() {
        val s = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), "")
        // A null or blank stored value, as on first use, falls back to the nine built-in entries.
        travelList = if (s.isNullOrBlank()) {
            defaultTravelList
        } else {
            // The `TypeToken` keeps the generic element type, so Gson builds `TravelManifestData`
            // objects rather than plain maps.
            Gson().fromJson(s, object : TypeToken<MutableList<TravelManifestData>>() {}.type)
        }
    }

    private fun bindData() {
        Glide.with(context.applicationContext).load(StringCrypto.encrypt(""))
            .into(binding.nullIv)
        Glide.with(context.applicationContext).load(StringCrypto.encrypt(""))
            .into(binding.delete)
        // `themeColor` must be a string `Color.parseColor` accepts, such as "#FF8800", or this
        // call throws.
        binding.addBt.setBgColor(Color.parseColor(viewData.themeColor))
        // The stored list is loaded before it is handed to the adapter, so the first render
        // already shows saved items.
        getTravelList()
        adapter.setList(travelList)
        updateEmptyView()
    }

    /**
     * Lifecycle hooks do nothing; the list is written on every edit instead.
     */
    override fun onPause() {
    }

    override fun onResume() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onDetach() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Blank input leaves the current `viewData` and its theme colour unchanged.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    /**
     * Listeners are wired first, then stored data is loaded and displayed.
     */
    override fun initView() {
        setupViews()
       bindData()
    }
}
