/*
 * Shows one person's row: an initial badge, the full name and a money amount, with every setter
 * returning the view so calls can be chained. applyThemeColor stores the color that setMoney later
 * uses for type 0, so it must be called before setMoney for the amount to take that color. Long
 * presses are forwarded to a plain callback.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torrerix.tool.databinding.ToolItemAccountBooksPeopleBinding

import okhttp3.internal.format

import unnamed.StringCrypto

class AccountBooksPeopleView : FrameLayout {
	val binding: ToolItemAccountBooksPeopleBinding =
		ToolItemAccountBooksPeopleBinding.inflate(LayoutInflater.from(context))

	var themeColor: String = StringCrypto.encrypt("")

	init {
		addView(binding.root)
	}

	constructor(context: Context) : this(context, null)

	constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)


	fun setName(name: String): AccountBooksPeopleView {
		// The badge shows only the first character; an empty name makes first() throw
		// NoSuchElementException.
		binding.firstNameView.text = name.first().toString()
		binding.nameText.text = name
		return this
	}

	//type为0时金额使用主题色显示，否则使用固定颜色
	fun setMoney(money: Double, type: Int): AccountBooksPeopleView {
		binding.moneyText.text = (if (type == 0) StringCrypto.encrypt("") else StringCrypto.encrypt("")) +
				'￥' + format(StringCrypto.encrypt(""), money)
		// Reads themeColor at call time, and Color.parseColor throws IllegalArgumentException for
		// a string it cannot read as a color.
		binding.moneyText.setTextColor(if (type == 0) Color.parseColor(themeColor) else Color.parseColor(StringCrypto.encrypt("")))
		return this
	}

	fun applyThemeColor(color: String): AccountBooksPeopleView {
		themeColor = color
		binding.firstNameView.setBackgroundColor(Color.parseColor(themeColor))
		return this
	}

	fun setLongClickListener(listener: () -> Unit): AccountBooksPeopleView {
		binding.root.setOnLongClickListener {
			listener()
			// Returning true marks the long press as consumed, so the view does not go on to treat
			// it as a normal click.
			return@setOnLongClickListener true
		}
		return this
	}
}
