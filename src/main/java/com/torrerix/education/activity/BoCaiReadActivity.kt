/*
 * Shows one reading item in a themed detail page and lets the user toggle its state with a single
 * button. initData takes a BoCaiData theme and a ReadBookItemData item from the launching intent,
 * paints the background from a second image or a two-colour gradient, fills the text and image
 * views, and sets the button. toggleState flips the item's state, restyles the button through
 * updateButton, and writes the change back through ReadBookManager so it is saved.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BoCaiData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.ReadBookItemData
import com.torrerix.education.data.ReadBookManager
import com.torrerix.education.databinding.EducationBoCaiReadLookActivityBinding
import com.torrerix.education.view.ReadBookView
import unnamed.StringCrypto

class BoCaiReadActivity : BaseActivity<EducationBoCaiReadLookActivityBinding>() {

    lateinit var readBookItem: ReadBookItemData
    lateinit var boCaiData: BoCaiData

    private fun toggleState(view: View) {
        updateButton()
        val readBookData = ReadBookManager.requestData()
        // indexOf matches by equals, so the intent's copy of the item can still be found in the
        // stored list; -1 means it is not there and only the local copy changes.
        val index = readBookData.indexOf(readBookItem)
        readBookItem.state = !readBookItem.state
        updateButton()
        if (index != -1) {
            // The matched element takes the new state, so the list handed to saveDataList carries
            // it.
            readBookData.toMutableList()[index].state = readBookItem.state
        }
        ReadBookManager.saveDataList(readBookData)
    }

    override fun inflateBinding(): EducationBoCaiReadLookActivityBinding {
        return EducationBoCaiReadLookActivityBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        ReadBookView.setRefreshEnabled(true)
        binding.linear.setOnClickListener(this::onBackClick)
        // A missing extra or one of the wrong type makes the cast throw, so the launcher must
        // supply both objects.
        boCaiData = intent.getSerializableExtra(StringCrypto.decrypt("")) as BoCaiData
        readBookItem = intent.getSerializableExtra(StringCrypto.decrypt("")) as ReadBookItemData

        val boCai = boCaiData
        // The second image takes priority over the gradient; if neither is set, the layout's own
        // background stays.
        if (!boCai.secondUrl.isNullOrBlank()) {
            GlideUtils.load(this, binding.root, boCai.secondUrl)
        } else if (!boCai.bgColorStart.isNullOrBlank() && !boCai.bgColorEnd.isNullOrBlank()) {
            // Color.parseColor throws on text it cannot parse; for example start "#FFFFFF" and end
            // "#000000" give white at the top fading to black at the bottom.
            val gradrentDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor(boCai.bgColorStart),
                    Color.parseColor(boCai.bgColorEnd)
                )
            )
            binding.root.background = gradrentDrawable
        }
        binding.apply {
            readBookItem.let {
                content.text = it.content
                GlideUtils.load(this@BoCaiReadActivity, image, it.img)
                textView.text = it.name
            }
            updateButton()
            button.setOnClickListener(this@BoCaiReadActivity::toggleState)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun updateButton() {
        binding.apply {
            // An item whose state is false uses the theme colour; one whose state is true uses a
            // fixed colour and different text.
            if (!readBookItem.state) {
                button.text = StringCrypto.decrypt("")
                button.setBackgroundColor(Color.parseColor(boCaiData.themeColor))
            } else {
                button.text = StringCrypto.decrypt("")
                button.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            }
        }
    }
}
