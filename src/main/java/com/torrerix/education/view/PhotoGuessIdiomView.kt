/*
 * Runs a picture-guessing idiom quiz: for each level it shows the level's image and a three-column
 * grid of character choices, and each tap fills the next of four answer slots in order. The levels
 * come from the activity-scoped view model, which is fed the text of a bundled asset. After the
 * fourth tap, the typed string is compared with the level's name, and a shared dialog reports the
 * result. Confirming the dialog advances to the next level, while cancelling after a wrong answer
 * replays the same level. setDataJson must run before initView, because setupView does nothing
 * without parsed data.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.WordPearAnswerAdapter
import com.torrerix.education.data.KnowledgeLevelData
import com.torrerix.education.data.PhotoGuessIdiomViewData
import com.torrerix.education.databinding.EducationViewPhotoGuessIdiomBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import unnamed.StringCrypto

class PhotoGuessIdiomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private var viewData: PhotoGuessIdiomViewData? = null
    /**
     * Inflated without a parent, and forced immediately by addView in init, so the laziness only
     * delays creation until construction reaches that block.
     */
    private val bindingLazy = lazy {
        EducationViewPhotoGuessIdiomBinding.inflate(LayoutInflater.from(context))
    }
    private val binding by bindingLazy
    /**
     * Scoped to the hosting activity's view model store, so views in the same activity that
     * request KnowledgeParkourViewModel share one instance.
     */
    private val viewModelLazy =
        getActivity().let { activity -> ViewModelLazy(KnowledgeParkourViewModel::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory }) }
    private val viewModel by viewModelLazy
    private lateinit var dialog: KnowledgeParkourDialog
    private var levels = emptyList<KnowledgeLevelData>()
    /**
     * Every choice pairs a character with a flag, and in this view the flag is only ever set to
     * null.
     */
    private var charChoices = mutableListOf<Pair<Char, Boolean?>>()
    private val answerAdapterLazy = lazy { WordPearAnswerAdapter() }
    private val answerAdapter by answerAdapterLazy

    init {
        addView(binding.root)
    }
    /**
     * Slots in fill order, so index 0 to 3 lines up with answerIndex.
     */
    private var answerViews: List<TextView> = mutableListOf()
    private var questionIndex = 0
    /**
     * Index of the slot the next tap fills, from 0 to 3; it stays at 3 on the fourth tap.
     */
    private var answerIndex = 0
    /**
     * Adapter positions already tapped in this attempt, so the same choice cannot be used twice.
     */
    private val selectedIndices = mutableListOf<Int>()
    private val typedChars = mutableListOf<String>()

    private fun showQuestion() {
        // Clears the slots and counters first, so nothing from the previous attempt leaks into the
        // new level.
        reset()
        GlideUtils.load(context, binding.img, levels[questionIndex].imageUrl)
        charChoices = viewModel.buildCharChoices(levels[questionIndex], 4, 1).map { it to null }.toMutableList()
        answerAdapter.setNewData(charChoices)
    }

    private fun reset() {
        binding.first.text = ""
        binding.second.text = ""
        binding.third.text = ""
        binding.fourth.text = ""
        answerIndex = 0
        selectedIndices.clear()
        typedChars.clear()
    }

    private fun initAdapter() {
        binding.rvAnswer.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rvAnswer.adapter = answerAdapter
        answerAdapter.setOnItemClickListener { _, _, position ->
            if (selectedIndices.contains(position)) {
                return@setOnItemClickListener
            }
            selectedIndices.add(position)

            val selectedChar = charChoices[position].first
            // A slot is only written while empty, but typedChars grows on every accepted tap, so
            // the joined guess follows tap order.
            if (answerViews[answerIndex].text.toString().isEmpty()) {
                answerViews[answerIndex].text = selectedChar.toString()
            }
            typedChars.add(selectedChar.toString())

            // All four characters are entered: check the idiom
            if (answerIndex == 3) {
                // For example, if the four taps produce a string equal to the level's name, the
                // correct branch runs; any other order or character takes the wrong branch.
                if (typedChars.joinToString("") == levels[questionIndex].name) {
                    dialog.apply {
                        show()
                        setTitle(StringCrypto.encrypt(""))
                        setCancelText(null)
                        setAvatar(R.drawable.ic_correct)
                        setContent(null)
                        setConfirmText(StringCrypto.encrypt(""))
                        setConfirmCallback {
                            // Start over from the first level after the last one
                            if (questionIndex + 1 > levels.size - 1) {
                                questionIndex = 0
                                levels = levels.shuffled()
                                showQuestion()
                                dismiss()
                            } else {
                                questionIndex++
                                showQuestion()
                                dismiss()
                            }
                        }
                    }
                } else {
                    dialog.apply {
                        show()
                        setTitle(StringCrypto.encrypt(""))
                        setCancelText(StringCrypto.encrypt(""))
                        setAvatar(R.drawable.ic_wrong)
                        setContent(null)
                        setConfirmText(StringCrypto.encrypt(""))
                        setConfirmCallback {
                            // With 20 levels and questionIndex 19, 20 > 19 holds, so play wraps to
                            // 0 on a freshly shuffled list.
                            if (questionIndex + 1 > levels.size - 1) {
                                questionIndex = 0
                                levels = levels.shuffled()
                                showQuestion()
                                dismiss()
                            } else {
                                questionIndex++
                                showQuestion()
                                dismiss()
                            }
                        }
                        // Retry the same level
                        setCancelCallback {
                            showQuestion()
                            dismiss()
                        }
                    }
                }
            } else {
                // The index only advances before the fourth tap, so this path never moves it past
                // 3.
                answerIndex += 1
            }
            // Rewrites the tapped entry with a null flag and pushes the whole list back to the
            // adapter.
            charChoices[position] = selectedChar to null
            answerAdapter.setNewData(charChoices)
        }
        answerAdapter.setNewData(charChoices)
    }
    private fun setupView() {
        // Without parsed data, no listeners, dialog or question are set up.
        val data = viewData ?: return
        binding.backNav.setOnClickListener {
            getActivity().finish()
        }
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // accepts.
        binding.roundCircle.setStrokeColor(Color.parseColor(data.themeColor))
        // Play a random selection of at most 20 levels
        viewModel.getLevelList().observe(this) {
            // Each emission replaces the levels. For example, 35 items shrink to 20, while 8 stay
            // at 8.
            levels = it.shuffled().take(20)
        }
        // The whole asset is read as UTF-8 text, and use closes the stream once it has been read.
        viewModel.loadQuestions(context.assets.open(StringCrypto.encrypt("")).use { stream ->
            stream.readBytes().toString(Charsets.UTF_8)
        })

        answerViews = mutableListOf(
            binding.first,
            binding.second,
            binding.third,
            binding.fourth
        )

        // Built once and reused by every answer check; the click listener relies on this lateinit
        // field being assigned here first.
        dialog = KnowledgeParkourDialog.Builder(context)
            .setCancelable(true)
            .setViewData(data)
            .build()

        // The first question is loaded before the adapter is attached, and initAdapter then pushes
        // the same choices to the adapter again.
        showQuestion()
        initAdapter()
    }

    override fun initView() {
        setupView()
    }

    /**
     * View JSON is ignored, because the layout comes entirely from the binding.
     */
    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Only stores the parsed data; setupView reads it later, when initView runs.
        viewData = Gson().fromJson(dataJson, PhotoGuessIdiomViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    fun onRecycle() {
    }

    override fun onPause() {
    }

    fun onClear() {
    }
}
