package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationActivityDailyNewIdiomEndBinding
import com.page.travel.util.GlideUtils

import unnamed.ImageLoader2
import unnamed.StringCrypto

class DailyNewIdiomEndActivity : BaseActivity<EducationActivityDailyNewIdiomEndBinding>() {
    override fun inflateBinding(): EducationActivityDailyNewIdiomEndBinding {
        return EducationActivityDailyNewIdiomEndBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val data = intent.getSerializableExtra(StringCrypto.decrypt("")) as DailyNewIdiomViewData
        GlideUtils.loadBackground(data.bgImgUrl, getBinding().root)
        ImageLoader2.with(this).load(data.endImgUrl1).into(getBinding().image)
        ImageLoader2.with(this).load(data.endImgUrl2).into(getBinding().image2)
        getBinding().button.setBackgroundColor(Color.parseColor(data.themeColor))
        getBinding().button.setOnClickListener {
            val intent = Intent(this@DailyNewIdiomEndActivity, DailyNewIdiomActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), data)
            intent.putExtra(StringCrypto.decrypt(""), 1)
            startActivity(intent)
            finish()
        }
    }
}
