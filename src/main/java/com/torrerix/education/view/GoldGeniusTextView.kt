/*
 * Shows two images, study and history, both loaded with Glide, and each one opens its own activity
 * carrying the parsed view data. When initView finds no stored text list, it requests one. The
 * request's LiveData observer serializes the result back to JSON and saves it through
 * GoldGeniusTextViewModel. The click handlers read viewData only when tapped, so setDataJson may
 * run after initView as long as it runs before the first tap.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GoldGeniusRecordActivity
import com.torrerix.education.activity.GoldGeniusTextActivity
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.databinding.EducationViewGoldGeniusTextBinding
import com.torrerix.education.viewmodel.GoldGeniusTextViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class GoldGeniusTextView : JsonBaseView {

    private val binding = EducationViewGoldGeniusTextBinding.inflate(LayoutInflater.from(context))

    private lateinit var viewData: BaseJsonViewData

    override fun setDataJson(dataJson: String) {
        this.viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun initView() {
        addView(binding.root)

        Glide
            .with(context)
            .load(StringCrypto.decrypt(""))
            .into(binding.history)

        Glide
            .with(context)
            .load(StringCrypto.decrypt(""))
            .into(binding.study)

        // Fetch the text list only when nothing is stored yet
        if (MmkvManager.getInstance(context)
                .getString(StringCrypto.decrypt(""), "").orEmpty().isBlank()
        ) {
            loadTextData()
        }

        binding.study.setOnClickListener {
            val intent = Intent(context, GoldGeniusTextActivity::class.java)

            // viewData is lateinit, so a tap before setDataJson throws
            // UninitializedPropertyAccessException.
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            context.startActivity(intent)
        }

        binding.history.setOnClickListener {
            val intent = Intent(context, GoldGeniusRecordActivity::class.java)

            intent.putExtra(StringCrypto.decrypt(""), viewData)
            context.startActivity(intent)
        }
    }

    private fun loadTextData() {
        // This instance owns the LiveData that is observed below.
        val viewModel = JsonEducationViewModel()

        // Passing the view as the lifecycle owner ties delivery to the view's lifecycle, and every
        // emission is saved again as JSON.
        viewModel.goldGeniusTextLiveData.observe(this) {
            GoldGeniusTextViewModel().saveTextList(context, Gson().toJson(it))
        }

        // A separate JsonEducationViewModel makes the request, but results still reach the
        // observer because it writes into the first instance's LiveData, which is passed as the
        // last argument.
        JsonEducationViewModel().requestSplitData(
            StringCrypto.decrypt(""),
            1,
            500,
            GoldGeniusTextData::class.java,
            viewModel.goldGeniusTextLiveData
        )
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setupViews() {
    }

    fun onRecycle() {
    }

    fun onRelease() {
    }
}
