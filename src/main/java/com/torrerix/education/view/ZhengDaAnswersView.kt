/*
 * Shows a two-column staggered grid of cards, each with a title, a subtitle and a remote icon, and
 * opens ZhengDaContentActivity with the card's page URL when a card is tapped. Item lists arrive
 * as JSON through setDataListJson and are parsed with Gson into the items of ZhengDaMainViewModel,
 * which belongs to the host activity. The observer registered in initView then pushes each list
 * into the adapter.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.activity.ZhengDaContentActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ZhengDaAnswersViewData
import com.torrerix.education.data.ZhengDaMainItemData
import com.torrerix.education.databinding.EducationItemZhengDaAnswersBinding
import com.torrerix.education.databinding.EducationViewZhengDaAnswersBinding
import com.torrerix.education.viewmodel.ZhengDaMainViewModel

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class ZhengDaAnswersView : JsonBaseView {

    private val binding by lazy { EducationViewZhengDaAnswersBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Both view models are scoped to the host activity, so their state outlives this view and is
     * shared with anything else in that activity that requests the same type.
     */
    private val jsonViewModel: JsonViewModel by getActivity().viewModels()
    private val viewModel: ZhengDaMainViewModel by getActivity().viewModels()

    private val adapter by lazy {
        BindingAdapter<ZhengDaMainItemData, EducationItemZhengDaAnswersBinding>(
            EducationItemZhengDaAnswersBinding::inflate,
            { adapter, binding, data, position ->
                binding.title.text = data.title
                binding.subtitle.text = data.subtitle
                // Glide binds the request to this ImageView, so a recycled holder drops its
                // earlier load before the new URL is shown.
                Glide.with(binding.icon).load(data.iconUrl).into(binding.icon)
                // The listener is set again on every bind, so it captures the current item rather
                // than one from an earlier use of this holder.
                binding.container.setOnClickListener {
                    context.startActivity(
                        Intent(
                            context,
                            ZhengDaContentActivity::class.java
                        ).putExtra(StringCrypto.decrypt(""), data.pageUrl)
                    )
                }
            })
    }

    /**
     * This is lateinit, so reading it before setDataJson has run throws.
     */
    private lateinit var data: ZhengDaAnswersViewData

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun setupRecyclerView() {
        binding.list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.list.adapter = adapter
    }

    private fun observeViewModel() {
        // Each emission replaces the adapter's whole list.
        viewModel.items.observe(this) { items -> adapter.setItems(items) }
    }

    override fun initView() {
        addView(binding.root)
        setupRecyclerView()
        observeViewModel()
    }

    fun initListener() {
    }

    fun initData() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, ZhengDaAnswersViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // The TypeToken keeps the generic element type, so Gson builds ZhengDaMainItemData objects
        // instead of maps.
        viewModel.items.value = Gson().fromJson(dataListJson, object : TypeToken<List<ZhengDaMainItemData>>() {}.type)
    }

    fun release() {
    }
}
