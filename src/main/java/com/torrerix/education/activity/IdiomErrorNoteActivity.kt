/*
 * Replays one recorded mistake as a multiple-choice question. The mistake and the screen's theme
 * arrive as Serializable intent extras; the question is tinted, numbered and shown, and the
 * options are listed through an adapter. Tapping an option marks it, compares it with the stored
 * answer and opens a result dialog. The isProcessing flag blocks further taps until the dialog's
 * retry callback clears the selection, while its finish callback closes the screen.
 */
package com.torrerix.education.activity

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.IdiomErrorNoteOptionsAdapter
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.data.MistakesData
import com.torrerix.education.databinding.EducationActivityIdiomErrorNoteBinding
import com.torrerix.education.dialog.IdiomErrorNoteDialog
import com.torrerix.component.util.GlideUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.StringCrypto

class IdiomErrorNoteActivity : BaseActivity<EducationActivityIdiomErrorNoteBinding>() {

    private lateinit var mistakesData: MistakesData
    private lateinit var viewData: KnowledgeParkourViewData
    private lateinit var optionsAdapter: IdiomErrorNoteOptionsAdapter
    /**
     * Set from an option tap until onRetry; while it is true, taps are ignored so a second tap
     * cannot open another dialog.
     */
    private var isProcessing = false
    private var isCorrect = false

    override fun initData() {
        // Both extras are cast to non-null types, so launching without either one makes this line
        // throw before anything is shown.
        mistakesData = intent.getSerializableExtra(StringCrypto.encrypt("")) as MistakesData
        viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as KnowledgeParkourViewData
        val color = Color.parseColor(viewData.themeColor)
        getBinding().question.setTextColor(color)

        // Setup click listeners
        getBinding().backNav.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        optionsAdapter = IdiomErrorNoteOptionsAdapter(viewData)
        // level counts from zero, so a mistake at level 0 is shown as "1." followed by the
        // question text.
        getBinding().question.text = "${mistakesData.level + 1}.${mistakesData.question}"
        // Load background
        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)
        // Setup options RecyclerView
        getBinding().options.layoutManager = LinearLayoutManager(this)
        optionsAdapter.setList(mistakesData.options)
        optionsAdapter.setOnItemClickListener { adapter, view, i ->
            if (isProcessing)
                return@setOnItemClickListener

            isProcessing = true
            optionsAdapter.setSelectedPosition(i)

            // The tapped option counts as correct only when it equals the stored answer exactly; a
            // near match is treated as wrong.
            isCorrect = mistakesData.options[i] == mistakesData.answer
            IdiomErrorNoteDialog(
                this,
                isCorrect,
                mistakesData.question,
                object : IdiomErrorNoteDialog.OnAnswerListener {
                    override fun onRetry() {
                        // Clear selection and enable clicks
                        optionsAdapter.clearSelection()
                        isProcessing = false
                    }

                    // isProcessing is not reset here because the screen is closing.
                    override fun onFinish() {
                        finish()
                    }
                }).show()
        }
        getBinding().options.adapter = optionsAdapter
    }

    override fun inflateBinding(): EducationActivityIdiomErrorNoteBinding {
        return EducationActivityIdiomErrorNoteBinding.inflate(layoutInflater)
    }
}
