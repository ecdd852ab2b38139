/*
 * Shows one text entry at a time from the list returned by GoldGeniusTextViewModel, marks each
 * displayed entry as learned, and moves through the list with the next button. initData reads the
 * view data and mode from the intent, chooses the starting index, then calls showCurrentItem. The
 * click handler and showCurrentItem share currentIndex and items. onPause saves the index and the
 * whole list, learned flags included, as JSON.
 */
package com.torrerix.education.activity

import android.graphics.Color
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.databinding.EducationActivityGoldGeniusTextBinding
import com.torrerix.education.dialog.GoldGeniusDialog
import com.torrerix.education.viewmodel.GoldGeniusTextViewModel
import com.torrerix.component.util.GlideUtils
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class GoldGeniusTextActivity : BaseActivity<EducationActivityGoldGeniusTextBinding>() {

  /**
   * Position in items that showCurrentItem renders; also saved to MMKV in onPause.
   */
  private var currentIndex = 0

  /**
   * Value 1 starts at the first unlearned entry; any other value takes the start index from the
   * intent.
   */
  private var mode = 1

  private lateinit var viewData: BaseJsonViewData

  override fun inflateBinding(): EducationActivityGoldGeniusTextBinding {
    return EducationActivityGoldGeniusTextBinding.inflate(layoutInflater)
  }

  private fun bindData() {
    Glide.with(this)
      .load(StringCrypto.decrypt(""))
      .into(binding.back)

    Glide.with(this)
      .load(StringCrypto.decrypt(""))
      .into(binding.img1)
    // parseColor throws IllegalArgumentException if themeColor is not a color string it can parse.
    val color = Color.parseColor(viewData.themeColor)
    binding.words.setTextColor(color)
    binding.next.setBackgroundColor(color)
  }

  override fun onPause() {
    super.onPause()
    MmkvManager.getInstance(this).putInt(StringCrypto.decrypt(""), currentIndex)
    // The saved JSON carries the isLearned flags set by showCurrentItem, so progress survives the
    // pause.
    GoldGeniusTextViewModel().saveTextList(this, Gson().toJson(items))
  }

  private var items: List<GoldGeniusTextData> = ArrayList()

  override fun initData() {
    viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as BaseJsonViewData

    binding.back.setOnClickListener {
      finish()
    }

    bindData()
    Glide.with(this)
      .load(StringCrypto.decrypt(""))
      .into(binding.back)

    Glide.with(this)
      .load(StringCrypto.decrypt(""))
      .into(binding.img1)

    mode = intent.getIntExtra(StringCrypto.decrypt(""), 1)


    items = GoldGeniusTextViewModel().getTextList(this)
    // Example: learned flags [true, false, false] give currentIndex 1; if every entry is learned,
    // the index falls back to 0.
    if (mode == 1) {
      currentIndex = -1
      items.forEachIndexed { index, goldGeniusTextData ->
        if (currentIndex == -1 && !goldGeniusTextData.isLearned) {
          currentIndex = index
        }
      }
      if (currentIndex == -1) {
        currentIndex = 0
      }
    } else {
      currentIndex = intent.getIntExtra(StringCrypto.decrypt(""), 0)
    }


    showCurrentItem()

    GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)

    binding.finish.setOnClickListener {
      finish()
    }
    binding.next.setOnClickListener {
      // The index is advanced before the checks, so it can equal items.size here.
      currentIndex++
      var isAll = true
      val shouldShow =
        MmkvManager.getInstance(this).getBoolean(StringCrypto.decrypt(""), false)
      items.forEach {
        if (!it.isLearned)
          isAll = false
      }
      // The completion dialog is shown only once, the first time every entry is learned
      if (isAll) {
        if (!shouldShow) {
          MmkvManager.getInstance(this).putBoolean(StringCrypto.decrypt(""), true)
          GoldGeniusDialog(
            this,
            1,
            viewData,
            object : GoldGeniusDialog.GoldGeniusListener {
              override fun finish() {
                this@GoldGeniusTextActivity.finish()
              }

              override fun next() {

              }
            }).show()
        } else {
          // Wraps around, e.g. with 3 items an index of 3 becomes 0.
          if (currentIndex >= items.size) currentIndex = 0
          showCurrentItem()
        }
      } else if (currentIndex == items.size) {
        // Only the first unlearned entry is taken, because the check stops matching once the index
        // changes. E.g. flags [true, false, true] and index 3 give 1.
        items.forEachIndexed { index, goldGeniusTextData ->
          if (currentIndex == items.size) {
            if (!goldGeniusTextData.isLearned) currentIndex = index
          }
        }
        showCurrentItem()
      } else showCurrentItem()
    }
  }

  private fun showCurrentItem() {
    // currentIndex must lie between 0 and items.size - 1, or this lookup throws.
    val item = items[currentIndex]
    // An entry counts as learned as soon as it is shown.
    item.isLearned = true
    binding.zi.text = item.name
    // Requires at least two words and two idioms per entry.
    binding.words.text =
      "${item.words[0]} ${item.words[1]}\n${item.idioms[0]} ${item.idioms[1]}"
    binding.story.text = item.story
  }
}
