/*
 * Hosts a two-page ViewPager2, with page 0 for receiving and page 1 for giving, plus two tab
 * buttons whose colors follow the selected page. setDataJson must run before initView, because
 * initView builds both fragments from the current data object and reads data.themeColor. A later
 * setDataJson replaces data, but the fragments keep the old instance. Swipes and tab clicks both
 * end in the same color-update methods.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.databinding.ToolViewAccountBooksBinding
import com.torrerix.tool.fragment.AccountBooksGiveFragment
import com.torrerix.tool.fragment.AccountBooksReceiveFragment

import unnamed.StringCrypto

class AccountBooksRecordView : JsonBaseView {

	val binding: ToolViewAccountBooksBinding =
		ToolViewAccountBooksBinding.inflate(LayoutInflater.from(context))

	//保存Fragment的列表，它将为ViewPager2提供Fragment视图页面
	val fragmentList = mutableListOf<Fragment>()

	/**
	 * Holds a default BaseJsonViewData until setDataJson parses one.
	 */
	var data = BaseJsonViewData()

	constructor(context: Context) : this(context, null)

	constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
		addView(binding.root)
	}

	/**
	 * Each call appends two more fragments to fragmentList and installs a new adapter and page
	 * callback.
	 */
	override fun initView() {
		setupViewPager()
		applyThemeTextColor()
	}

	private fun setupViewPager() {
		//分别添加收款和发款视图页面Fragment
		fragmentList.add(AccountBooksReceiveFragment(data))
		fragmentList.add(AccountBooksGiveFragment(data))

		// createFragment hands back the instances stored in fragmentList rather than building new
		// ones, so the page order follows the add order above.
		binding.viewPager.adapter = object : FragmentStateAdapter(hostFragment) { //实例化ViewPager2的适配器
			override fun createFragment(position: Int): Fragment =
				fragmentList[position] //给ViewPager2设置要显示的页面Fragment

			override fun getItemCount(): Int = fragmentList.size //给ViewPager2设置完成显示页面的数量
		}

		//给ViewPager注册页面切换监听器，用于处理标签栏的样式
		binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				super.onPageSelected(position)
				// Any position other than 0 is treated as the give page.
				if (position == 0) {
					updateReceiveTabColors()
				} else {
					updateGiveTabColors()
				}
			}
		})

		//收款标签栏的点击事件
		binding.receive.setOnClickListener {
			// If the pager was on page 1, setCurrentItem also fires onPageSelected, so the colors
			// are applied twice. If it was already on page 0, only this call changes them.
			updateReceiveTabColors()
			binding.viewPager.setCurrentItem(0)
		}

		//发款标签栏的点击事件
		binding.give.setOnClickListener {
			updateGiveTabColors()
			binding.viewPager.setCurrentItem(1)
		}
	}

	private fun updateReceiveTabColors() {
		// The selected tab takes the theme color as its background, and the other tab takes a
		// fixed background. Both tabs' text colors are also reset to fixed values.
		binding.receive.setBackgroundColor(Color.parseColor(data.themeColor))
		binding.give.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
		binding.receive.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
		binding.give.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
	}

	private fun updateGiveTabColors() {
		binding.give.setBackgroundColor(Color.parseColor(data.themeColor))
		binding.receive.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
		binding.give.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
		binding.receive.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
	}

	/**
	 * Sets only the receive tab's text to the theme color. The tab backgrounds keep their layout
	 * values until a page is selected or a tab is clicked.
	 */
	private fun applyThemeTextColor() {
		binding.receive.setTextColor(Color.parseColor(data.themeColor))
	}

	override fun setDataJson(dataJson: String) {
		// Blank JSON keeps the current data, and malformed JSON makes Gson throw.
		if (dataJson.isNotBlank()) {
			data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
		}
	}

	/**
	 * View JSON and list JSON are ignored by this view.
	 */
	override fun setViewJson(viewJson: String) {}

	override fun setDataListJson(dataListJson: String) {}

	fun onRefresh() {}

	fun onClear() {}

	override fun onDetach() {}
}
