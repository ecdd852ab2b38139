/*
 * Shows the daily-idiom entry card, whose image and button color come from the data JSON; its
 * button starts DailyNewIdiomActivity with that data. setDataJson must run before initView for the
 * image and color to apply. The click handler reads viewData at the moment of the tap.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.DailyNewIdiomActivity
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationViewDailyNewIdiomBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/** Entry card of the daily new idioms (the view its layout was made for): its button opens the day's idioms. */
class DailyNewIdiomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent; initView attaches its root to this view.
     */
    private val binding = EducationViewDailyNewIdiomBinding.inflate(LayoutInflater.from(context))
    private var viewData = DailyNewIdiomViewData()

    override fun initView() {
        addView(binding.root)
        Glide.with(context).load(viewData.iconImgUrl).into(binding.image)
        // parseColor throws on a color string it cannot read.
        binding.button.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.button.setOnClickListener {
            val intent = Intent(context, DailyNewIdiomActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), viewData)
            context.startActivity(intent)
        }
    }

    /**
     * The view JSON and the list JSON are ignored; only the data JSON is used.
     */
    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, DailyNewIdiomViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }
}
