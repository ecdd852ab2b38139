/*
 * An idiom quiz view where the user picks the two wrong characters in a four-character idiom.
 * initView reads a level list from an asset JSON and then calls initViews, which connects the view
 * model's LiveData, the click handlers and a result dialog. viewModel.loadQuestion publishes the
 * characters to four TextViews, and addAnswer copies tapped ones into two answer slots. Submit
 * passes the tapped positions to checkAnswer, and the result LiveData opens the dialog, whose
 * buttons advance or retry through resetQuestion. setDataJson must run before initView, because
 * initViews wires nothing while syncViewData is null.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.IdiomFIndMistakesViewData
import com.torrerix.education.data.KnowledgeLevelData
import com.torrerix.education.databinding.EducationViewIdiomFindMistakesBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.viewmodel.IdiomFindMistakesViewModel
import unnamed.StringCrypto

class IdiomFindMistakesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Levels are filled by initView and indexed by currentIndex, so the first loadQuestion call
     * needs at least one entry.
     */
    private var levels: List<KnowledgeLevelData> = emptyList()

    /**
     * Stays within 0..levels.size-1 because the confirm callbacks wrap it back to 0 after the last
     * level.
     */
    private var currentIndex:Int =0

    private val binding: EducationViewIdiomFindMistakesBinding = EducationViewIdiomFindMistakesBinding.inflate(LayoutInflater.from(context))
    private val viewModel: IdiomFindMistakesViewModel by lazy {
        IdiomFindMistakesViewModel()
    }
    private var syncViewData: IdiomFIndMistakesViewData?=null
    /**
     * Holds the positions (0–3) of the tapped idiom characters, and being a set rules out
     * duplicates. It is passed as-is to checkAnswer.
     */
    private var selectedIndexes = mutableSetOf<Int>()
    /**
     * Counts the filled answer slots and doubles as the index of the next free slot, never
     * exceeding answerViews.size.
     */
    private var filledCount = 0

    private lateinit var idiomKnowledgeDialog: KnowledgeParkourDialog
    private var answerViews: List<TextView> = emptyList()

    init {
        addView(binding.root)
    }

    private fun initViews() {

        // The dialog is built from the parsed view data, so no listeners, observers or first
        // question are set up until setDataJson has produced it.
        syncViewData?.let { viewData ->

            answerViews = listOf(
                binding.error1,
                binding.error2,
            )

            idiomKnowledgeDialog = KnowledgeParkourDialog.Builder(context)
                .setCancelable(true)
                .setViewData(viewData)
                .build()

            // A true result shows the correct-answer dialog, where confirm moves on. A false
            // result shows the wrong-answer dialog, where confirm moves on and cancel retries.
            viewModel.getResultLiveData().observe(this) { result ->
                if(result){
                    idiomKnowledgeDialog.show()
                    idiomKnowledgeDialog.setTitle(StringCrypto.encrypt(""))
                    idiomKnowledgeDialog.setCancelText(null)
                    idiomKnowledgeDialog.setAvatar(R.drawable.ic_correct)
                    idiomKnowledgeDialog.setContent(null)
                    idiomKnowledgeDialog.setConfirmText(StringCrypto.encrypt(""))
                    idiomKnowledgeDialog.setConfirmCallback {
                        // After the last level, start over with a reshuffled list
                        if( currentIndex+1 >levels.size-1){
                            currentIndex=0
                            levels = levels.shuffled()
                            resetQuestion()
                            idiomKnowledgeDialog.dismiss()
                        }else{
                            currentIndex++
                            resetQuestion()
                            idiomKnowledgeDialog.dismiss()
                        }
                    }
                }else{
                    idiomKnowledgeDialog.show()
                    idiomKnowledgeDialog.setTitle(StringCrypto.encrypt(""))
                    idiomKnowledgeDialog.setCancelText(StringCrypto.encrypt(""))
                    idiomKnowledgeDialog.setAvatar(R.drawable.ic_wrong)
                    idiomKnowledgeDialog.setContent(null)
                    idiomKnowledgeDialog.setConfirmText(StringCrypto.encrypt(""))
                    idiomKnowledgeDialog.setConfirmCallback {
                      idiomKnowledgeDialog.dismiss()
                        // A wrong answer advances in the same way as a correct one when confirmed,
                        // including the wrap and reshuffle.
                        if( currentIndex+1 >levels.size-1){
                            currentIndex=0
                            levels = levels.shuffled()
                            resetQuestion()
                            idiomKnowledgeDialog.dismiss()
                        }else{
                            currentIndex++
                            resetQuestion()
                            idiomKnowledgeDialog.dismiss()
                        }
                    }
                    // Retry the same question
                    idiomKnowledgeDialog.setCancelCallback {
                        resetQuestion()
                         idiomKnowledgeDialog.dismiss()
                    }
                }
            }


            // Fills the four character slots from positions 0–3 of the emitted value, so it must
            // hold at least four elements.
            viewModel.getIdiomLiveData().observe(this@IdiomFindMistakesView) {
                binding.first.text = it[0].toString()
                binding.second.text = it[1].toString()
                binding.third.text = it[2].toString()
                binding.fourth.text = it[3].toString()
            }

            // Loads the first question, matching the index that later resetQuestion calls will
            // reuse.
            viewModel.loadQuestion(levels[currentIndex].name,currentIndex)


            binding.first.setOnClickListener {
                addAnswer(binding.first.text.toString(),0)
            }

            binding.second.setOnClickListener {
                addAnswer(binding.second.text.toString(),1)
            }

            binding.third.setOnClickListener {
                addAnswer(binding.third.text.toString(),2)
            }

            binding.fourth.setOnClickListener {
                addAnswer(binding.fourth.text.toString(),3)
            }

            binding.tvSubmit.setOnClickListener {
                // Both answer slots must be filled before checking, and addAnswer caps the
                // selection at two.
                if(selectedIndexes.size<2){
                    ToastUtils.showShort(StringCrypto.encrypt(""))
                    return@setOnClickListener
                }
                viewModel.checkAnswer(selectedIndexes, currentIndex)
            }

            binding.backNav.setOnClickListener {
                getActivity().finish()
            }
        }
    }

    override fun onDetach() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    // Loads the level list from assets, keeping at most 20 levels in random order
    override fun initView() {
        // The whole asset is read into memory. If the content is empty, levels keeps its previous
        // value.
        context.assets.open(StringCrypto.encrypt("")).bufferedReader().use { it.readText() }.let { json ->
            if (json.isNotEmpty()) {
                val data = Gson().fromJson<List<KnowledgeLevelData>>(json, object : TypeToken<List<KnowledgeLevelData>>() {}.type)
                // take runs before shuffled, so the levels are always the first 20 entries of the
                // file, only their order being random.
                levels = data.take(20).shuffled()
            }
        }
        initViews()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
       // Parsing happens here, but the parsed data is only used once initView later calls
       // initViews.
       syncViewData = Gson().fromJson(dataJson, IdiomFIndMistakesViewData::class.java)
    }


    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * Clears both slots and the selection state before reloading, so a retry or the next level
     * starts with no tapped characters.
     */
    private fun resetQuestion(){
        binding.error1.text =""
        binding.error2.text =""
        selectedIndexes.clear()
        filledCount=0
        viewModel.loadQuestion(levels[currentIndex].name,currentIndex)
    }


    private fun addAnswer(char: String,index: Int) {
        // Tapping the same character position twice has no effect.
        if(selectedIndexes.contains(index)){
            return
        }

        // After two taps filledCount is 2, so a third tap gives 3 > 2 and is ignored until
        // resetQuestion clears the slots.
        if (filledCount + 1 > answerViews.size) return
       answerViews[filledCount].text = char
        selectedIndexes.add(index)
        filledCount++

    }



}
