/*
 * Shows a fixed list of consult items in a vertical recycler. When a tapped item has non-blank
 * content, it opens ConsultContentActivity and passes that item and the shared view data, each
 * serialized to JSON with Gson. Both the list and the view data come in through the constructor.
 */
package com.torrerix.education.fragment

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.education.activity.ConsultContentActivity
import com.torrerix.education.adapter.ConsultAdapter
import com.torrerix.education.data.ConsultData
import com.torrerix.education.databinding.EducationFragmentRecyclerBinding
import unnamed.StringCrypto

class ConsultFragment(private val dataList: List<ConsultData>, private val data: BaseJsonViewData) :
    BaseFragment<EducationFragmentRecyclerBinding>() {

    private val adapter = ConsultAdapter()

    override fun onViewInflate() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setList(dataList)
        adapter.setOnItemClickListener { _, _, position ->
            val data = dataList[position]
            val json = Gson().toJson(data)
            // The fragment label is required because the lambda's local data shadows the
            // constructor property of the same name.
            val viewJson = Gson().toJson(this@ConsultFragment.data)
            // Items without content have no detail page
            if (!data.content.isNullOrBlank()) {
                startActivity(Intent(requireContext(), ConsultContentActivity::class.java).apply {
                    putExtra(StringCrypto.decrypt(""), json)
                    putExtra(StringCrypto.decrypt(""), viewJson)
                })
            }
        }
    }

    /**
     * Returns the same adapter instance that is bound to the recycler.
     */
    fun getAdapter() = adapter

    override fun createBinding(): EducationFragmentRecyclerBinding {
        return EducationFragmentRecyclerBinding.inflate(LayoutInflater.from(requireContext()))
    }

}
