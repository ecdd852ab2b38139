/*
 * Runs an idiom true-or-false quiz. The four characters of the current idiom fill four text views,
 * and an explanation drawn at random from the whole list is shown beside them. The player taps
 * right or wrong to judge whether the two belong together. setDataJson must store the view data
 * before initView calls setupView, which loads the idiom list from an asset, builds the result
 * dialog and wires the buttons. Each answer goes through checkAnswer, which opens the shared
 * dialog; its callbacks move currentIndex and redraw through showQuestion.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.IdiomAdjustData
import com.torrerix.education.data.IdiomAdjustViewData
import com.torrerix.education.databinding.EducationViewIdiomAdjustBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import unnamed.AssetJsonLoader
import unnamed.StringCrypto

class IdiomAdjustView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : JsonBaseView(context, attr) {

    private lateinit var dialog: KnowledgeParkourDialog
    /**
     * Position of the shown idiom in adjustData. It changes only in the dialog's confirm callbacks
     * and wraps to 0 after the last entry.
     */
    private var currentIndex = 0

    // View
    private val binding = EducationViewIdiomAdjustBinding.inflate(LayoutInflater.from(context))

    // 数据
    private var viewData: IdiomAdjustViewData? = null
    /**
     * Starts empty and is replaced by the asset list in setupView. showQuestion reads from it by
     * index.
     */
    private var adjustData: IdiomAdjustData = IdiomAdjustData()

    init {
        addView(binding.root)
    }

    private fun setupView() {
        // When no view data has been set, nothing is wired and the dialog is never built.
        viewData?.let { model ->
            // 数据
            adjustData = AssetJsonLoader.loadJsonAsset<IdiomAdjustData>(getContext(), StringCrypto.decrypt(""), IdiomAdjustData::class.java)
            dialog = KnowledgeParkourDialog.Builder(getContext())
                .setCancelable(true)
                .setViewData(model)
                .build()
            // 监听
            binding.backNav.setOnClickListener { getHostActivity().finish() }
            binding.tvError.setOnClickListener { checkAnswer(false) }
            binding.tvRight.setOnClickListener { checkAnswer(true) }
            showQuestion()
        }
    }

    private fun checkAnswer(isTrue: Boolean) {
        // The shown explanation counts as matching when its text equals the current idiom's
        // explain, so another entry with identical text also matches. The four branches below
        // cross this result with the button pressed.
        if (binding.tvExplain.text.toString() == adjustData[currentIndex].explain) {
            if (isTrue) {
                dialog.apply {
                    show()
                    setTitle(StringCrypto.decrypt(""))
                    setCancelText(null)
                    setAvatar(R.drawable.ic_correct)
                    setContent(null)
                    setConfirmText(StringCrypto.decrypt(""))
                    setConfirmCallback {
                        // With 5 idioms and currentIndex 4, 5 > 4 resets the index to 0; with
                        // currentIndex 2 the index simply becomes 3.
                        if (currentIndex + 1 > adjustData.size - 1) {
                            currentIndex = 0
                            showQuestion()
                            dismiss()
                        } else {
                            currentIndex += 1
                            showQuestion()
                            dismiss()
                        }
                    }
                }
            } else {
                dialog.apply {
                    show()
                    setTitle(StringCrypto.decrypt(""))
                    setCancelText(StringCrypto.decrypt(""))
                    setAvatar(R.drawable.ic_wrong)
                    setContent(null)
                    setConfirmText(StringCrypto.decrypt(""))
                    setConfirmCallback {
                        dismiss()
                        if (currentIndex + 1 > adjustData.size - 1) {
                            currentIndex = 0
                            showQuestion()
                            dismiss()
                        } else {
                            currentIndex += 1
                            showQuestion()
                            dismiss()
                        }
                    }
                    // Cancel keeps the same idiom, but showQuestion draws a fresh random
                    // explanation for it.
                    setCancelCallback {
                        showQuestion()
                        dismiss()
                    }
                }
            }
        } else {
            // The player called a mismatched explanation right, so the wrong-answer dialog appears
            // with the same retry option.
            if (isTrue) {
                dialog.apply {
                    show()
                    setTitle(StringCrypto.decrypt(""))
                    setCancelText(StringCrypto.decrypt(""))
                    setAvatar(R.drawable.ic_wrong)
                    setContent(null)
                    setConfirmText(StringCrypto.decrypt(""))
                    setConfirmCallback {
                        dismiss()
                        if (currentIndex + 1 > adjustData.size - 1) {
                            currentIndex = 0
                            showQuestion()
                            dismiss()
                        } else {
                            currentIndex += 1
                            showQuestion()
                            dismiss()
                        }
                    }
                    setCancelCallback {
                        showQuestion()
                        dismiss()
                    }
                }
            } else {
                // Rejecting a mismatched explanation is a correct answer, so this branch mirrors
                // the first one.
                dialog.apply {
                    show()
                    setTitle(StringCrypto.decrypt(""))
                    setCancelText(null)
                    setAvatar(R.drawable.ic_correct)
                    setContent(null)
                    setConfirmText(StringCrypto.decrypt(""))
                    setConfirmCallback {
                        if (currentIndex + 1 > adjustData.size - 1) {
                            currentIndex = 0
                            showQuestion()
                            dismiss()
                        } else {
                            currentIndex += 1
                            showQuestion()
                            dismiss()
                        }
                    }
                }
            }
        }
    }


    // 构建题目
    private fun showQuestion() {
        // Each idiom name needs at least four characters, one per text view.
        binding.first.text = adjustData[currentIndex].name[0].toString()
        binding.second.text = adjustData[currentIndex].name[1].toString()
        binding.third.text = adjustData[currentIndex].name[2].toString()
        binding.fourth.text = adjustData[currentIndex].name[3].toString()
        // 打乱顺序
        val shuffled = adjustData.shuffled()[0].explain
        binding.tvExplain.text = shuffled

    }


    /**
     * These lifecycle hooks need no work here.
     */
    override fun onResume() = Unit

    override fun onPause() = Unit

    override fun onDetach() = Unit

    /**
     * Relies on setDataJson having run first, since setupView does nothing without view data.
     */
    override fun initView() {
        // 初始化
        setupView()
    }

    /**
     * The layout comes from the binding, so view JSON is ignored.
     */
    override fun setViewJson(viewJson: String) = Unit

    override fun setDataJson(dataJson: String) {
        // Only stores the parsed data; setup waits for initView.
        viewData = Gson().fromJson(dataJson, IdiomAdjustViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) = Unit

}
