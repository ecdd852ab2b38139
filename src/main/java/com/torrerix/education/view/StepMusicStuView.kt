/*
 * Shows a music study panel made of a horizontal icon list and five knowledge cards, styled from
 * JSON data, where each tap opens a detail activity. setDataJson parses the data into viewData,
 * and initView then attaches the inflated layout, wires up the list and cards, and loads images
 * and the theme color from viewData. Because loadImages reads viewData only once, the data has to
 * be set before initView for the cards to show it. Taps pass an index or the parsed data to the
 * launched activity as Intent extras.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepMusicIconActivity
import com.torrerix.education.activity.StepMusicKnowledgeActivity
import com.torrerix.education.adapter.StepMusicIconAdapter
import com.torrerix.education.data.StepMusicStudyViewData
import com.torrerix.education.databinding.EducationItemMusicKnowledegeBinding
import com.torrerix.education.databinding.EducationViewStepMusicStudyBinding
import com.bumptech.glide.Glide
import unnamed.ys

class StepMusicStuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(
    context,
    attrs
) {
    private val binding = EducationViewStepMusicStudyBinding.inflate(LayoutInflater.from(context))
    private val iconAdapter = StepMusicIconAdapter()
    /**
     * Nine entries, matching the 9 that the more button sends as an extra.
     */
    private val iconList = mutableListOf(   ys.`O8〇oO8〇88hqhbf`(""),
        ys.`O8〇oO8〇88hqhbf`(""),
        ys.`O8〇oO8〇88hqhbf`(""),
        ys.`O8〇oO8〇88hqhbf`(""),
        ys.`O8〇oO8〇88hqhbf`(""),
        ys.`O8〇oO8〇88hqhbf`(""),
        ys.`O8〇oO8〇88hqhbf`(""),
        ys.`O8〇oO8〇88hqhbf`(""),
        ys.`O8〇oO8〇88hqhbf`(""))
    /**
     * Filled in initViews with the five card bindings; loadImages and setClickListeners both index
     * into it, so they must run after initViews.
     */
    private var knowledgeBindings = mutableListOf<EducationItemMusicKnowledegeBinding>()
    private var viewData: StepMusicStudyViewData? = null

    override fun initView() {
        addView(binding.root)
        // Must come before loadImages, which reads knowledgeBindings[0] through [4].
        initViews()
        loadImages()
    }

    override fun setDataJson(dataJson: String) {
        // Only stores the parsed object and redraws nothing, so the data shows only through a
        // later initView.
        viewData = Gson().fromJson(dataJson, StepMusicStudyViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    fun onDismiss() {
    }

    fun onReset() {
    }

    fun onRelease() {
    }

    private fun initViews() {
        binding.recycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        iconAdapter.setList(iconList)
        binding.recycler.adapter = iconAdapter

        // This order fixes each card's index, which its button sends: ver11 is 0, ver2 is 1, and
        // ver5 is 4.
        knowledgeBindings = mutableListOf(
            binding.ver11,
            binding.ver2,
            binding.ver3,
            binding.ver4,
            binding.ver5
        )

        binding.ver11.title.text = ys.`O8〇oO8〇88hqhbf`("")
        binding.ver2.title.text = ys.`O8〇oO8〇88hqhbf`("")
        binding.ver3.title.text = ys.`O8〇oO8〇88hqhbf`("")
        binding.ver4.title.text = ys.`O8〇oO8〇88hqhbf`("")
        binding.ver5.title.text = ys.`O8〇oO8〇88hqhbf`("")

        setClickListeners()
    }

    private fun loadImages() {
        // All five cards get the same pointImgUrl.
        for (i in 0..4) {
            Glide.with(context).load(viewData?.pointImgUrl).into(knowledgeBindings[i].point)
        }
        Glide.with(context).load(viewData?.docImgUrl).into(binding.image1)
        Glide.with(context).load(viewData?.docImgUrl).into(binding.image2)

        // One theme color is shared by all five card buttons.
        val color = Color.parseColor(viewData?.themeColor)
        binding.ver11.btn.setBackgroundColor(color)
        binding.ver2.btn.setBackgroundColor(color)
        binding.ver3.btn.setBackgroundColor(color)
        binding.ver4.btn.setBackgroundColor(color)
        binding.ver5.btn.setBackgroundColor(color)
    }

    private fun setClickListeners() {
        binding.more.setOnClickListener {
            context.startActivity(Intent(context, StepMusicIconActivity::class.java).apply {
                putExtra(ys.`O8〇oO8〇88hqhbf`(""), 9)
                // viewData is passed whole, so StepMusicStudyViewData must be a type that putExtra
                // accepts.
                putExtra(ys.`O8〇oO8〇88hqhbf`(""), viewData)
            })
        }

        // A tapped icon sends only its position (the third icon sends 2) and no viewData.
        iconAdapter.setOnItemClickListener { _, _, position ->
            context.startActivity(Intent(context, StepMusicIconActivity::class.java).apply {
                putExtra(ys.`O8〇oO8〇88hqhbf`(""), position)
            })
        }

        // Inside this loop, binding is the card's own binding, shadowing the view's layout
        // binding.
        for ((index, binding) in knowledgeBindings.withIndex()) {
            binding.btn.setOnClickListener {
                context.startActivity(Intent(context, StepMusicKnowledgeActivity::class.java).apply {
                    putExtra(ys.`O8〇oO8〇88hqhbf`(""), index)
                })
            }
        }
    }
}
