/*
 * Shows a list of reading articles from ReadBookManager under a background image and a sign image,
 * both taken from BoCaiData parsed in setDataJson. setDataJson has to run before initView, or the
 * images are skipped and the launched screens get no BoCaiData. initView fills the adapter with a
 * shuffled copy of the articles and writes that list back to the manager. Tapping an item opens
 * BoCaiReadActivity, and tapping the background opens BoCaiEditActivity. onResume reloads the list
 * only while the shared refresh flag is set.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.torrerix.component.data.BoCaiData
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.torrerix.education.activity.BoCaiEditActivity
import com.torrerix.education.activity.BoCaiReadActivity
import com.torrerix.education.adapter.ReadBookQuickAdapter
import com.torrerix.education.data.ReadBookManager
import com.torrerix.education.databinding.EducationBoCaiReadbookViewBinding

import java.util.Collections

import com.bumptech.glide.Glide
import unnamed.StringDecoder

class ReadBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    val binding = EducationBoCaiReadbookViewBinding.inflate(
        LayoutInflater.from(context)
    )
    val adapter = ReadBookQuickAdapter()
    /**
     * Stays null until setDataJson receives non-blank text, and it is also the extra passed to
     * both activities.
     */
    private var boCaiData: BoCaiData? = null

    companion object {
        /**
         * Kept in the companion, so a single flag is shared by every ReadBookView instance.
         */
        private var refreshEnabled = false;
        fun getRefreshEnabled() = refreshEnabled;
        fun setRefreshEnabled(ost: Boolean) {
            refreshEnabled = ost
        }
    }

    init {
        addView(binding.root)
        // Set here, before onResume or initView call requestData.
        ReadBookManager.setApplicationContext(context)
    }

    //过滤需要展示的文章:state == true
    private fun filterActiveItems() {
        val list =
            ReadBookManager.requestData().filter { it.state }
    }

    //开启刷新时重新加载列表数据
    override fun onResume() {
        if (adapter != null && refreshEnabled) {
            val allArticles = ReadBookManager.requestData()
            // Reloads in the manager's order, without initView's shuffle, and replaces the whole
            // list.
            adapter.setNewInstance(allArticles.toMutableList())
        }
    }

    /**
     * 初始化读书列表页
     */
    override fun initView() {
        boCaiData?.let {
            //背景图
            GlideUtils.loadImage(context, binding.image, it.bgImgUrl)
            //标语图片
            binding.sign.setData(ChouQianBaseData(it.doubleImg))
            binding.sign.invalidate()
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.addItemDecoration(VerticalSpacingItemDecoration(12, false))
        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //滑动停止时恢复加载图片，其他状态暂停加载
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> //停止
                        Glide.with(context).resumeRequests()
                    else ->
                        Glide.with(context).pauseRequests()
                }
            }
        })

        val allArticles = ReadBookManager.requestData().toMutableList();
        // Each initView shows the articles in a new random order.
        Collections.shuffle(allArticles)
        adapter.setNewInstance(allArticles)
        adapter.setOnItemClickListener {adapter,view,position ->
            val articleData = this@ReadBookView.adapter.getItem(position)
            val intent = Intent(context,BoCaiReadActivity::class.java)
            intent.putExtra(StringDecoder.decode(""),articleData)

            intent.putExtra(StringDecoder.decode(""),boCaiData)
            context.startActivity(intent)
        }
        binding.image.setOnClickListener {
            val intent = Intent(context,BoCaiEditActivity::class.java)
            intent.putExtra(StringDecoder.decode(""),boCaiData)
            context.startActivity(intent)
        }

        // Saves the shuffled list as a set, so items that are equal to each other collapse into
        // one.
        ReadBookManager.saveDataList(allArticles.toMutableSet())
        filterActiveItems()
    }

    override fun setDataJson(dataJson: String) {
        if (!dataJson.isBlank()) {
            // Blank or whitespace input keeps the previous value, and Gson throws on malformed
            // JSON.
            boCaiData = Gson().fromJson(dataJson, BoCaiData::class.java);
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    fun onShow() {
    }

    fun onHide() {
    }
}
