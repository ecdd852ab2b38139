/*
 * Shows the entries of RedPacketData.icon in a grid and opens RedPacketRemainActivity when one is
 * tapped. The tapped entry's key selects a cover from RedPacketData.redPacketCover, and the
 * activity is launched in IV_LIST mode. The launch also passes the tapped position, the key and
 * the most recently parsed data. Because data is read when the user taps, a setDataJson call made
 * after setup still reaches the launch.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.RedPacketRemainActivity
import com.torrerix.tool.adapter.RedPacketClassificationAdapter
import com.torrerix.tool.data.RedPackActivityType
import com.torrerix.tool.data.RedPacketData
import com.torrerix.tool.databinding.ToolViewRedPacketClassificationBinding

class RedPacketClassificationView : JsonBaseView {

    val binding = ToolViewRedPacketClassificationBinding.inflate(LayoutInflater.from(context))
    val adapter = RedPacketClassificationAdapter()
    var data: BaseJsonViewData = BaseJsonViewData()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    override fun initView() {
        setupRecyclerView()
    }

    /**
     * Blank input keeps the previous data object.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataListJson(dataListJson: String) {}

    fun onAttach() {}

    override fun onDetach() {}

    fun onRelease() {}

    private fun setupRecyclerView() {
        // Three columns per row; for example, 7 entries lay out as rows of 3, 3 and 1.
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.adapter = adapter
        adapter.setList(RedPacketData.icon)
        adapter.setOnItemClickListener { adapter, view, position ->
            val key = RedPacketData.icon[position].first
            val value = RedPacketData.redPacketCover[key]
            RedPacketRemainActivity.launch(
                context,
                RedPackActivityType.IV_LIST,
                value,
                position,
                null,
                data,
                key
            )
        }
    }
}
