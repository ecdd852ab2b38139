/*
 * Shows a vertical RecyclerView of the idioms returned by DailyNewIdiomViewModel.loadIdioms, over
 * a background image taken from the DailyNewIdiomViewData intent extra. initData reads that extra
 * once for the background and again to build the ControlIdiomAdapter. When the loaded list is
 * empty, only the tip view is made visible and no adapter or layout manager is attached.
 */
package com.torrerix.education.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.ControlIdiomAdapter
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationActivityControllIdiomBinding
import com.torrerix.education.viewmodel.DailyNewIdiomViewModel
import com.torrerix.component.util.GlideUtils

import unnamed.StringCrypto

class ControlIdiomActivity : BaseActivity<EducationActivityControllIdiomBinding>() {
    override fun inflateBinding(): EducationActivityControllIdiomBinding {
        return EducationActivityControllIdiomBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The extra must be present and be a DailyNewIdiomViewData, because a null or other value
        // makes this cast throw.
        val data = intent.getSerializableExtra(StringCrypto.decrypt("")) as DailyNewIdiomViewData
        GlideUtils.loadBackground(data.bgImgUrl, getBinding().root)

        getBinding().back.setOnClickListener {
            finish()
        }
        val list = DailyNewIdiomViewModel().loadIdioms(this)
        if (list.isEmpty()) {
            getBinding().tip.visibility = View.VISIBLE
        } else {
            val adapter = ControlIdiomAdapter(intent.getSerializableExtra(StringCrypto.decrypt("")) as DailyNewIdiomViewData)
            adapter.setList(list)
            getBinding().recycler.adapter = adapter
            getBinding().recycler.layoutManager = LinearLayoutManager(this)
        }
    }
}
