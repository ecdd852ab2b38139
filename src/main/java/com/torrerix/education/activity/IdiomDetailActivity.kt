/*
 * Shows the details of one idiom: its characters on four separate tiles, plus its explanation,
 * example and source. All of it is parsed with Gson from JSON string extras on the launching
 * intent. initData fills the views first and then applies a background, which is either a remote
 * image or a left-to-right two-color gradient. When an extra is missing or blank, that step is
 * skipped and the layout stays as inflated.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.ACommonData
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationActivityIdiomDetailBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class IdiomDetailActivity : BaseActivity<EducationActivityIdiomDetailBinding>() {

    /**
     * Chooses the background. An image URL wins whenever it is present. Otherwise a gradient is
     * drawn only if both color ends are set; with neither, the layout's own background stays.
     */
    private fun initBackground() {
        val data = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (data.isNotBlank()) {
            val data = Gson().fromJson(data, ACommonData::class.java)
            if (!data.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(data.bgImgUrl ?: "", getBinding().root)
            } else {
                if (!data.bgColorStart.isNullOrBlank() && !data.bgColorEnd.isNullOrBlank()) {
                    // Color.parseColor throws on a string it cannot read, for example "FF8800"
                    // without its leading #, so both color fields must be valid color strings.
                    val background = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor(data.bgColorStart), Color.parseColor(data.bgColorEnd)
                        )
                    )
                    getBinding().root.background = background
                }
            }
        }
    }

    private fun initView() {
        getBinding().idiomBack.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        getBinding().idiomExplain.movementMethod =
            ScrollingMovementMethod.getInstance() // Enable scrolling

        getBinding().idiomFrom.movementMethod =
            ScrollingMovementMethod.getInstance() // Enable scrolling

        getBinding().idiomExample.movementMethod =
            ScrollingMovementMethod.getInstance() // Enable scrolling

        val data = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (data.isNotBlank()) {
            val data: IdiomStoreData = Gson().fromJson(data, IdiomStoreData::class.java)

            // One tile is filled per entry of name, so it must hold at least four entries. A
            // shorter name makes this indexing throw, and a longer one shows only the first four.
            getBinding().idiom1.idiomTv.setText(data.name[0].toString())
            getBinding().idiom2.idiomTv.setText(data.name[1].toString())
            getBinding().idiom3.idiomTv.setText(data.name[2].toString())
            getBinding().idiom4.idiomTv.setText(data.name[3].toString())

            // Background image of each character tile
            Glide.with(applicationContext).load(StringCrypto.encrypt(""))
                .into(getBinding().idiom1.idiomBg)

            Glide.with(applicationContext).load(StringCrypto.encrypt(""))
                .into(getBinding().idiom2.idiomBg)

            Glide.with(applicationContext).load(StringCrypto.encrypt(""))
                .into(getBinding().idiom3.idiomBg)

            Glide.with(applicationContext).load(StringCrypto.encrypt(""))
                .into(getBinding().idiom4.idiomBg)

            // These three fields are assigned as parsed; a null from the JSON leaves its TextView
            // showing no text.
            getBinding().idiomExplain.text = data.explain
            getBinding().idiomExample.text = data.example
            getBinding().idiomFrom.text = data.from
        }
    }

    override fun inflateBinding(): EducationActivityIdiomDetailBinding {
        return EducationActivityIdiomDetailBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * initView runs before initBackground, so if parsing the idiom JSON throws, the background is
     * never applied either.
     */
    override fun initData() {
        initView()
        initBackground()
    }
}
