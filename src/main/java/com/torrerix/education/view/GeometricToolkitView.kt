/*
 * Shows a card whose title image, icon, background image and card color come from a data object
 * parsed with Gson, and opens a detail activity carrying that object when the card is tapped. The
 * data must arrive through setDataJson before initView runs, because bindViews reads the lateinit
 * viewData and would throw if it were unset.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GeometricToolkitActivity
import com.torrerix.education.data.GeometricToolkitViewData
import com.torrerix.education.databinding.EducationViewGeometricToolkitBinding

import unnamed.StringCrypto

class GeometricToolkitView : JsonBaseView {
    private lateinit var viewData: GeometricToolkitViewData
    /**
     * Held as a Lazy so inflation happens on first access; property initializers run before the
     * constructor body, so addView below is that first access.
     */
    private val bindingLazy= lazy {
        EducationViewGeometricToolkitBinding.inflate(LayoutInflater.from(context))
    }
    constructor(context: Context) : this(context, null)
    /**
     * Attaches the inflated root as this view's only child; the binding is inflated without a
     * parent, so its layout params come from addView's defaults.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(binding.root)
    }

    private val binding by bindingLazy

    override fun initView() {
        bindViews()
    }

    fun onViewAttached() {

    }

    fun onViewDetached() {

    }

    fun onRecycle() {

    }

    override fun setViewJson(viewJson: String) {

    }

    /**
     * Each call replaces viewData with a new object; Gson throws on malformed JSON.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, GeometricToolkitViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    private fun bindViews(){
        binding.geometricMain.setOnClickListener { openDetail(this) }
        GlideUtils.loadImage(context,binding.geometricTitle,viewData.mainTitleUrl)
        GlideUtils.loadImage(context,binding.geometricIcon,viewData.mainIconUrl)
        GlideUtils.loadImage(context,binding.geometricMainBg,viewData.mainUrl)
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException otherwise, so mainBgColor must follow that form.
        binding.geometricMain.setCardBackgroundColor(Color.parseColor(viewData.mainBgColor))
    }

    private fun openDetail(view: GeometricToolkitView) {
        with(view) {
            // Inside with(view), context is the view's own context, which also starts the
            // activity.
            val intent = Intent(context, GeometricToolkitActivity::class.java)
            // The whole data object travels as an extra, so the detail activity receives the same
            // fields this card displayed.
            intent.putExtra(StringCrypto.encrypt(""), viewData)
            context.startActivity(intent)
        }
    }
}
