/*
 * Shows one step's music sheet. It reads a sheet record, view styling and an operate mode from the
 * launching intent, and lists the sheet's source entries in a vertical recycler. The save button
 * asks a view model for the stored sheets before saving. A per-activity flag also blocks a second
 * save from this screen.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.StepMusicSheetImgAdapter
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.databinding.EducationActivityStepMusicSheetImgBinding
import com.torrerix.education.viewmodel.StepMusicSheetViewModel
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepMusicSheetImgActivity : BaseActivity<EducationActivityStepMusicSheetImgBinding>() {
    /**
     * Cleared after the first save, so later taps in this activity show the other toast instead of
     * saving again. It resets only with a new activity instance.
     */
    private var addEnabled = true

    override fun inflateBinding(): EducationActivityStepMusicSheetImgBinding {
        return EducationActivityStepMusicSheetImgBinding.inflate(layoutInflater)
    }

    override fun initData() {
        Glide.with(this).load(StringCrypto.decrypt("")).into(binding.back)
        // These casts throw if an extra is missing or of another type, so the launcher must supply
        // both serializable objects.
        val data = intent.getSerializableExtra(StringCrypto.decrypt("")) as StepMusicSheetData
        val viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as BaseJsonViewData
        // Defaults to -1 when absent, which leaves the save button visible.
        val operate = intent.getIntExtra(StringCrypto.decrypt(""), -1)

        GlideUtils.updateGlide(viewData.bgImgUrl, binding.root)

        // operate mode 2 hides the save button but keeps its space
        if (operate == 2) {
            binding.like.visibility = View.INVISIBLE
        }

        binding.back.setOnClickListener {
            finish()
        }

        binding.title.text = data.name

        binding.like.setOnClickListener {
            val viewModel = StepMusicSheetViewModel()
            val loadSheets = viewModel.loadSheets(this)
            // contains relies on StepMusicSheetData equality, so a stored copy must compare equal
            // to this record to count as already saved.
            val saved = loadSheets.contains(data)
            if (saved.not() && addEnabled) {
                addEnabled = false
                viewModel.saveSheet(this, data)
                Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        val adapter = StepMusicSheetImgAdapter()
        adapter.setList(data.srcList)
        binding.recycler.adapter = adapter

        // Color.parseColor throws on a string it cannot parse, so themeColor must be a #RRGGBB or
        // #AARRGGBB value or a colour name Android knows.
        binding.like.setBackgroundColor(Color.parseColor(viewData.themeColor))

        GlideUtils.updateGlide(viewData.bgImgUrl, binding.root)
    }
}
