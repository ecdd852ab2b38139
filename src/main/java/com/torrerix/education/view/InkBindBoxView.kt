/*
 * Shows one idiom card a day (image, explanation, allusion and name) inside a JSON-driven view,
 * styled from data parsed in setDataJson. initView adds the layout, starts a data request and then
 * applies the theme; when the list arrives through LiveData, showCurrentItem draws the card. The
 * card index persists in MmkvManager: showCurrentItem reads it and advances it according to
 * today's flag from InkIdiomViewModel, and onDetach writes it back. setDataJson must run before
 * initView, because applyThemeColors reads viewData.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.InkBindBoxBindQueData
import com.torrerix.education.data.InkBindBoxViewData
import com.torrerix.education.databinding.EducationInkBindBoxViewBinding
import com.torrerix.education.viewmodel.InkIdiomViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.launch
import unnamed.DateUtils3
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringDecoder.decode

class InkBindBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private val binding = EducationInkBindBoxViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays empty until the observer in getHttpData replaces it with the fetched list.
     */
    private var bindQueList: MutableList<InkBindBoxBindQueData> = mutableListOf()
    private var currentIndex = 0
    private var viewData: InkBindBoxViewData? = null
    /**
     * Tracks which of the two button images is showing, and so whether the panel is open.
     */
    private var showingFirstImage = true
    private var buttonReady = false
    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, InkBindBoxViewData::class.java)
    }

    private fun showCurrentItem() {
        // Resumes from the index saved in onDetach, or 0 on the first run.
        currentIndex = MmkvManager.getInstance(context).getInt(decode(""), 0)

        // 1. 获取今天日期
        val todayStr = DateUtils3.getTodayCompact()
        // 1. 读取所有打卡标志
        val flags = InkIdiomViewModel().loadFlags(context)
        // With no flag for today, this is the first display of a new day, so the card advances
        // once and the flag is recorded as 0.
        if(!flags.containsKey(todayStr)){
            currentIndex++
            InkIdiomViewModel().saveFlag(context,0)
        }
        // Flag 1 also advances the card and moves the flag to 2; flag 3 only resets the flag to 2
        // without advancing.
        if (flags[todayStr] == 1) {
            currentIndex++
            InkIdiomViewModel().saveFlag(context, 2)
        }
        if (flags[todayStr] == 3) {
            InkIdiomViewModel().saveFlag(context, 2)
        }
        //4，用完一轮。重新开始
        if (currentIndex == bindQueList.size) {
            currentIndex = 0
        }
        Glide.with(context).load(bindQueList[currentIndex].img).into(binding.inkBindImg)
        binding.inkBindExe.setText(bindQueList[currentIndex].explain)
        binding.inkBindOut.setText(bindQueList[currentIndex].allusion)
        binding.idiom.setText(bindQueList[currentIndex].name)
    }

    private fun initViews() {
        addView(binding.root)
        // Loading is asynchronous, so the card is filled in later by the observer.
        getHttpData()
        binding.inkBindBack.setOnClickListener { (context as Activity).finish() }
        binding.inkBindRnd.setOnClickListener {
            val flags = InkIdiomViewModel().loadFlags(context)
            val todayStr = DateUtils3.getTodayCompact()
            // The panel toggles only when today's flag is 2, which showCurrentItem sets after flag
            // 1 or 3; any other flag shows a toast.
            if (flags[todayStr] == 2) {
                // 只有两张图片：切换显示
                if (showingFirstImage) {
                    showingFirstImage = false
                    binding.inkBindLayout.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(viewData?.buttonImgUrl2)
                        .into(binding.inkBindRnd)
                    binding.inkBindTip.text = decode("")
                } else {
                    showingFirstImage = true
                    binding.inkBindLayout.visibility = View.INVISIBLE
                    Glide.with(context)
                        .load(viewData?.buttonImgUrl1)
                        .into(binding.inkBindRnd)
                    binding.inkBindTip.text = decode("")
                }
            } else {
                Toast.makeText(context, decode(""), Toast.LENGTH_SHORT).show()
            }
        }
        binding.inkBindTip.text = decode("")
    }

    private fun getHttpData() {
        val model = JsonEducationViewModel()
        // Each emission replaces the whole list and redraws the card from the stored index.
        model.inkBindBoxBindQueLiveData.observe(this) { list ->
            bindQueList = list.toMutableList()
            showCurrentItem()
        }
        lifecycleScope.launch {
            // The LiveData passed last is the one observed above, so the result reaches
            // showCurrentItem.
            model.requestSplitData(
                decode(""),
                1,
                100,
                InkBindBoxBindQueData::class.java,
                model.inkBindBoxBindQueLiveData
            )
        }
    }

    private fun applyThemeColors() {
        Glide.with(context).load(decode("")).into(binding.inkBindBack)
        // These colors come from viewData, which setDataJson must already have filled.
        binding.inkBindTitle.setTextColor(Color.parseColor(viewData?.titleColor))
        val themeColorInt = Color.parseColor(viewData?.themeColor)
        binding.inkBindTip.setTextColor(themeColorInt)
        binding.inkBindExe.setTextColor(themeColorInt)
        binding.inkBindOut.setTextColor(themeColorInt)
        binding.inkBindContainer1.setBackgroundColor(Color.parseColor(viewData?.container1Color))
        binding.idiom.setTextColor(themeColorInt)
        Glide.with(context)
            .load(viewData?.buttonImgUrl1)
            .into(binding.inkBindRnd)
    }

    override fun initView() {
        // Adds the layout and starts loading before the theme is applied to its child views.
        initViews()
        applyThemeColors()
    }

    override fun onPause() {

    }

    override fun onDetach() {
        // Saves the index so that the next showCurrentItem resumes from this card.
        MmkvManager.getInstance(context).putInt(decode(""), currentIndex)
    }

    override fun onResume() {

    }
}
