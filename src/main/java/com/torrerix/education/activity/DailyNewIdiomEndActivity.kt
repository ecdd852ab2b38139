/*
 * Shows the background and two images from the DailyNewIdiomViewData extra, and tints the button
 * with its theme colour. Pressing the button starts DailyNewIdiomActivity with the same data plus
 * an int extra of 1. It then finishes this screen, so the screen does not stay on the back stack.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationActivityDailyNewIdiomEndBinding
import com.torrerix.component.util.GlideUtils

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class DailyNewIdiomEndActivity : BaseActivity<EducationActivityDailyNewIdiomEndBinding>() {
    override fun inflateBinding(): EducationActivityDailyNewIdiomEndBinding {
        return EducationActivityDailyNewIdiomEndBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val data = intent.getSerializableExtra(StringCrypto.decrypt("")) as DailyNewIdiomViewData
        GlideUtils.loadBackground(data.bgImgUrl, getBinding().root)
        Glide.with(this).load(data.endImgUrl1).into(getBinding().img)
        Glide.with(this).load(data.endImgUrl2).into(getBinding().img2)
        // Color.parseColor throws IllegalArgumentException unless themeColor is a colour string it
        // accepts, such as #RRGGBB.
        getBinding().btn.setBackgroundColor(Color.parseColor(data.themeColor))
        getBinding().btn.setOnClickListener {
            val intent = Intent(this@DailyNewIdiomEndActivity, DailyNewIdiomActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), data)
            intent.putExtra(StringCrypto.decrypt(""), 1)
            startActivity(intent)
            finish()
        }
    }
}
