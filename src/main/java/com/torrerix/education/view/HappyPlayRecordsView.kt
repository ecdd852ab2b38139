/*
 * Shows the saved score records from HappyPlayViewModel in a vertical list, lets the user rename a
 * record through a text dialog, and opens HappyPlayRecordsActivity for a tapped record. initView
 * adds the layout and installs the rename handler. onResume reloads the records, hides the
 * empty-list tip, sets the item tap handler and attaches the adapter. Because adapter is lateinit,
 * initView must run before onResume. setDataJson must run before any item is tapped, since
 * viewData is forwarded to the activity.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.HappyPlayRecordsActivity
import com.torrerix.education.adapter.HappyPlayRecordsAdapter
import com.torrerix.education.databinding.EducationViewHappyPlayRecordsBinding
import com.torrerix.education.dialog.HappyStringDialog
import com.torrerix.education.viewmodel.HappyPlayViewModel

import unnamed.StringCrypto

class HappyPlayRecordsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    JsonBaseView(context,attrs) {
    private val binding = EducationViewHappyPlayRecordsBinding.inflate(LayoutInflater.from(context))
    private lateinit var adapter:HappyPlayRecordsAdapter
    private lateinit var viewData: BaseJsonViewData
    override fun initView() {
        addView(binding.root)
        val viewModel = HappyPlayViewModel()
        // The rename handler captures this list, loaded once at init, not the list reloaded in
        // onResume, so after a rename setList shows this list.
        val dataList = viewModel.getScoreList(context)
        adapter = HappyPlayRecordsAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemChildClickListener { dataAdapter, view, position ->
            if (view.id == R.id.happy_play_img3) {
                // Rename the record, save it and refresh the list
                HappyStringDialog(context, dataList[position].name){name->
                    dataList[position].name = name
                    val viewModel = HappyPlayViewModel()
                    // The edited record is saved together with its index in the list.
                    viewModel.updateScore(context,dataList[position],position)
                    adapter.setList(dataList)
                }.show()
            }
        }
    }

    override fun onResume() {
        val viewModel = HappyPlayViewModel()
        val dataList = viewModel.getScoreList(context)
        adapter.setList(dataList)
        // The tip stays visible when no records exist.
        if(!dataList.isEmpty()) binding.tip.visibility = GONE
        // The handler is set again on each resume so that it captures the freshly loaded list.
        adapter.setOnItemClickListener { dataAdapter, view, position ->
            val intent = Intent(context, HappyPlayRecordsActivity::class.java)
            // The extra keys come from StringCrypto.decrypt and must match the ones the records
            // activity reads.
            intent.putExtra(StringCrypto.decrypt(""),viewData)
            intent.putExtra(StringCrypto.decrypt(""),dataList[position])
            intent.putExtra(StringCrypto.decrypt(""),position)
            context.startActivity(intent)
        }
        binding.recycler.adapter = adapter
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Parsed only to be forwarded to the records activity.
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    fun clearData() {

    }

    override fun onDetach() {

    }
}
