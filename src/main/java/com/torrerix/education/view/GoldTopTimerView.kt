/*
 * Renders a task carousel card. setDataJson parses the Gson payload into viewData, and initView
 * attaches the layout, wires the click handlers and loads the add and edit icons. onResume reloads
 * the task list from GoldTopViewModel and shows either an empty-state image with a tip or a
 * manually paged banner. Because viewData is lateinit and is read by loadImages, the handlers and
 * onResume, setDataJson must run before initView. Each button opens GoldTopTimerActivity with
 * viewData and a numeric mode: 1 from add and round, 2 from edit.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GoldTopTimerActivity
import com.torrerix.education.adapter.GoldTopTimerBannerAdapter
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationViewGoldTopTimerBinding
import com.torrerix.education.viewmodel.GoldTopViewModel
import com.youth.banner.indicator.CircleIndicator
import com.bumptech.glide.Glide
import unnamed.StringCrypto

@SuppressLint("ViewConstructor")
class GoldTopTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    private var selectedIndex=0
    private lateinit var viewData: GoldTopTimerViewData
    /**
     * Inflated without a parent, so the layout is built at construction but only becomes a child
     * of this view in initView.
     */
    private val binding = EducationViewGoldTopTimerBinding.inflate(LayoutInflater.from(context))
    private var timerList: List<GoldTopTimerData> = ArrayList()

    private fun loadImages() {
        Glide.with(context).load(viewData.addImgUrl)
            .into(binding.add)
        Glide.with(context).load(viewData.editImgUrl)
            .into(binding.edit)
    }


    override fun setViewJson(viewJson: String) {

    }

    /**
     * Replaces viewData on every call; malformed JSON makes Gson throw before the assignment, so
     * the previous data is kept.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson<GoldTopTimerViewData>(
            dataJson,
            GoldTopTimerViewData::class.java
        )
    }

    override fun setDataListJson(dataListJson: String) {
    }

    private fun initListeners() {
        binding.edit.setOnClickListener {
            val intent = Intent(context, GoldTopTimerActivity::class.java)
            // Edit sends mode 2, together with the selected task and its position below.
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            intent.putExtra(StringCrypto.decrypt(""), 2)
            val goldTopViewModel = GoldTopViewModel()
            val list = goldTopViewModel.getTaskList(context)
            // With exactly one task, item 0 and index 0 are sent without reading the banner;
            // otherwise the position is shifted down by one, so banner position 2 sends task 1 and
            // index 1.
            if (list.size == 1) {
                intent.putExtra(StringCrypto.decrypt(""), list[0])
                intent.putExtra(StringCrypto.decrypt(""), 0)
            } else {
                intent.putExtra(StringCrypto.decrypt(""), list[binding.banner.currentItem - 1])
                intent.putExtra(StringCrypto.decrypt(""), binding.banner.currentItem - 1)
            }
            context.startActivity(intent)
        }

        binding.add.setOnClickListener {
            val intent = Intent(context, GoldTopTimerActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            // Add and the empty-state image both send mode 1 and no task.
            intent.putExtra(StringCrypto.decrypt(""), 1)
            context.startActivity(intent)
        }

        binding.round.setOnClickListener {
            val intent = Intent(context, GoldTopTimerActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            intent.putExtra(StringCrypto.decrypt(""), 1)
            context.startActivity(intent)
        }
    }

    override fun onPause() {

    }

    override fun onResume() {
        val goldTopViewModel = GoldTopViewModel()
        val list = goldTopViewModel.getTaskList(context)
        // An empty list hides the banner and both buttons and shows the round image and tip; any
        // task reverses all five visibilities.
        if (list.size == 0) {
            binding.banner.visibility = GONE
            binding.add.visibility = GONE
            binding.edit.visibility = GONE
            Glide.with(context).load(StringCrypto.decrypt(""))
                .into(binding.round)
            binding.round.visibility = VISIBLE
            binding.tip.visibility = VISIBLE
        } else {
            binding.banner.visibility = VISIBLE
            binding.add.visibility = VISIBLE
            binding.edit.visibility = VISIBLE
            binding.tip.visibility = GONE
            binding.round.visibility = GONE
            // A new adapter over the reloaded list is set on every resume, and the selected dot is
            // coloured with viewData.themeColor, which Color.parseColor must accept or it throws.
            binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(GoldTopTimerBannerAdapter(viewData, list))
                .setIndicator(CircleIndicator(context))
                .setIndicatorSelectedColor(Color.parseColor(viewData.themeColor))
                .setIndicatorNormalColor(Color.parseColor(StringCrypto.decrypt("")))
            // Auto paging is stopped and disabled so the banner does not turn pages by itself, and
            // currentItem stays where the user left it.
            binding.banner.stop()
            binding.banner.isAutoLoop(false)
        }
    }

    /**
     * The root is added first, then the listeners are set, then the images load, which reads
     * viewData.
     */
    override fun initView() {
        addView(binding.root)
        initListeners()
        loadImages()
    }

    fun onDestroy() {

    }
}
