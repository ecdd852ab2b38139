/*
 * Runs one question of the knowledge parkour game. It reads the level index, mode, source id and
 * view data from the intent, styles the screen from that data, parses questions from an asset into
 * KnowledgeParkourViewModel and restores saved progress from MMKV. When the level list emits, the
 * entry at levelIndex fills the option rows labelled A, B, C and so on. Tapping a row pauses the
 * model, marks the row, sets KnowledgeParkourView.pendingAction and shows a
 * KnowledgeParkourDialog. A correct answer advances the level, a wrong one adds an error-note
 * entry, and progress is saved after each answer and again in onDestroy.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityKnowledgeParkourAnswerBinding
import com.torrerix.education.databinding.EducationItemKnowledgeParkourListBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.view.KnowledgeParkourView
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import com.tencent.mmkv.MMKV

import unnamed.MmkvManager
import unnamed.StringCrypto

class KnowledgeParkourAnswerActivity : BaseActivity<EducationActivityKnowledgeParkourAnswerBinding>() {

    private val knowledgeViewModel by viewModels<KnowledgeParkourViewModel>()

    private val errorNoteViewModel by viewModels<ErrorNoteBooksViewModel>()

    /**
     * Stays -1 unless the intent supplies a value; any negative value makes initView finish the
     * activity.
     */
    private var levelIndex: Int = -1

    /**
     * A value of 1 selects the alternate flow: the model is set to the intent's level, the dialogs
     * get a cancel button, and a correct confirm removes the note for sourceId. Any other value,
     * including the default 0, uses the standard flow.
     */
    private var mode: Int = 0

    private lateinit var dialog: KnowledgeParkourDialog

    private lateinit var itemBindings: List<EducationItemKnowledgeParkourListBinding>

    /**
     * Only read when mode is 1, as the id passed to removeNote; it is -1 when the intent has no
     * value.
     */
    private var sourceId: Int = -1

    private lateinit var mmkv: MMKV

    /**
     * May be null; every use goes through a safe call with a fixed fallback colour.
     */
    private var viewData: KnowledgeParkourViewData? = null

    @SuppressLint("")
    private fun initView() {
        // Assigned first because restoreProgress below and saveProgress in onDestroy both read
        // from it.
        mmkv = MmkvManager.getMmkv(this, StringCrypto.encrypt(""))
        viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as KnowledgeParkourViewData?
        mode = intent.getIntExtra(StringCrypto.encrypt(""),0)
        sourceId = intent.getIntExtra(StringCrypto.encrypt(""),-1)
        val bgImgUrl = viewData?.bgImgUrl
        // A non-blank image URL takes priority; a null or blank one falls back to a top-to-bottom
        // gradient built from the start and end colours.
        if (!bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(bgImgUrl, binding.root)
        } else {
            // 1.定义渐变的颜色数组
            val startColor = Color.parseColor(viewData?.bgColorStart ?: StringCrypto.encrypt(""))
            val endColor = Color.parseColor(viewData?.bgColorEnd ?: StringCrypto.encrypt(""))
            val gradientColors = intArrayOf(startColor, endColor)

            // 2.创建GradientDrawable对象，并指定渐变的类型和颜色
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)

            // 3.将GradientDrawable对象设置为布局的background
            binding.root.background = gradientDrawable
        }
        // Parsed once and applied to the text view and all four circle views.
        val themeColor = viewData?.themeColor?.let { Color.parseColor(it) } ?: Color.parseColor(StringCrypto.encrypt(""))
        binding.roundTextView4.setBackgroundColor(themeColor)
        binding.roundCircleView.setBackgroundColor(themeColor)
        binding.roundCircleView2.setBackgroundColor(themeColor)
        binding.roundCircleView3.setBackgroundColor(themeColor)
        binding.roundCircleView4.setBackgroundColor(themeColor)
        binding.backNav.setOnClickListener(this::onCloseClick)

        // List order matches the option index, so index 0 is the row labelled A.
        itemBindings = listOf(
            binding.first,
            binding.second,
            binding.third,
            binding.fourth,
        )


        levelIndex = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        // With no valid level the activity finishes and shows a toast, and neither the dialog nor
        // the observer is set up.
        if (levelIndex < 0) {
            finish()
            Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
        } else {
            dialog = KnowledgeParkourDialog.Builder(this)
                .setCancelable(false)
                .setViewData(viewData)
                .build()
            // Questions are parsed from a UTF-8 asset before restoreProgress receives the stored
            // string, which is null when nothing was saved.
            knowledgeViewModel.loadQuestions(assets.open(StringCrypto.encrypt("")).use { String(it.readBytes(), Charsets.UTF_8) })
            knowledgeViewModel.restoreProgress {
                mmkv.getString(StringCrypto.encrypt(""), null)
            }
            // In mode 1 the model is moved to the requested level before refresh publishes the
            // level list.
            if (mode == 1){
                knowledgeViewModel.setLevelIndex(levelIndex)
            }
            knowledgeViewModel.refresh()
            knowledgeViewModel.getLevelList().observe(this) {
                //监听数据的变化
                if (it.isNullOrEmpty() || (it.size - 1) < levelIndex) {
                    return@observe
                }
                val levelData = it[levelIndex]
                GlideUtils.loadImage(this, binding.img, levelData.imageUrl)
                val options = knowledgeViewModel.getOptions(levelData)
                options.forEachIndexed { index, data ->
                    itemBindings[index].title.text = "${(index + 65).toChar()}.${data.name}"
                    itemBindings[index].root.setOnClickListener {
                        //点击事件
                        if (knowledgeViewModel.getPausedState().value == true) {
                            return@setOnClickListener
                        }
                        // Correctness is decided by comparing the option name with the level's
                        // name.
                        val isCorrect = data.name == levelData.name
                        KnowledgeParkourView.pendingAction = if (isCorrect) KnowledgeParkourView.STATE_SUCCESS else KnowledgeParkourView.STATE_FINISH
                        showAnswerResult(index,isCorrect)
                        knowledgeViewModel.pause()
                        if (isCorrect) {
                            // The level is advanced before the dialog opens, so the saveProgress
                            // call at the end of this handler stores the advanced state.
                            knowledgeViewModel.nextLevel()
                            dialog.show()
                            dialog.setCancelable(false)
                            // reset runs before the setters, so the texts and callbacks set below
                            // are applied after it.
                            dialog.reset()
                            dialog.setAvatar(R.drawable.ic_correct)
                            if (mode == 1){
                                dialog.setTitle(StringCrypto.encrypt(""))
                                dialog.setCancelText(StringCrypto.encrypt(""))
                                dialog.setConfirmText(StringCrypto.encrypt(""))
                                dialog.setCancelCallback {
                                    finish()
                                }
                                dialog.setConfirmCallback {
                                    // Before closing, deletes the note matching sourceId under the
                                    // view model's note key.
                                    errorNoteViewModel.removeNote(this,errorNoteViewModel.getNoteKey(),sourceId)
                                    finish()
                                }
                            }else{
                                dialog.setTitle(StringCrypto.encrypt(""))
                                dialog.setContent(StringCrypto.encrypt(""))
                                dialog.setCancelText(null)
                                dialog.setConfirmText(StringCrypto.encrypt(""))
                                dialog.setConfirmCallback {
                                    finish()
                                }
                            }
                        } else {
                            // Records the miss with the current time, the game type, levelIndex
                            // and the level's image URL.
                            errorNoteViewModel.addNote(this,errorNoteViewModel.getNoteKey(),
                                ErrorNoteBooksData(
                                System.currentTimeMillis(),
                                ErrorNoteBooksEnum.KNOWLEDGE_RUN_GAME_LOAD,
                                level = levelIndex,
                                imgUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(levelData.imageUrl))
                            )
                            )
                            dialog.show()
                            dialog.setCancelable(false)
                            dialog.reset()
                            dialog.setAvatar(R.drawable.ic_wrong)
                            if (mode == 1){
                                dialog.setTitle(StringCrypto.encrypt(""))
                                dialog.setCancelText(StringCrypto.encrypt(""))
                                dialog.setConfirmText(StringCrypto.encrypt(""))
                                dialog.setCancelCallback {
                                    finish()
                                }
                                dialog.setConfirmCallback {
                                    // Retry path: clears the highlight, refreshes the model and
                                    // dismisses the dialog while the activity stays open.
                                    resetOptionViews()
                                    knowledgeViewModel.refresh()
                                    dialog.dismiss()
                                }
                            }else{
                                dialog.setTitle(StringCrypto.encrypt(""))
                                dialog.setContent(StringCrypto.encrypt(""))
                                dialog.setCancelText(null)
                                dialog.setConfirmText(StringCrypto.encrypt(""))
                                dialog.setConfirmCallback {
                                    resetOptionViews()
                                    knowledgeViewModel.refresh()
                                    dialog.dismiss()
                                }
                            }


                        }
                        // Runs after every tap that passed the pause check, whether the answer was
                        // right or wrong.
                        knowledgeViewModel.saveProgress {
                            mmkv.putString(StringCrypto.encrypt(""), it)
                        }
                    }
                }
            }
        }
    }


    private fun showAnswerResult(index: Int, isCorrect: Boolean) {
        // All rows are reset first so only the tapped row shows a highlight; the check mark is
        // visible only for a correct answer, and the background colour depends on correctness.
        resetOptionViews()
        itemBindings[index].check.visibility = (if (isCorrect) View.VISIBLE else View.INVISIBLE)
        itemBindings[index].container.setBackgroundColor(Color.parseColor(if (isCorrect) StringCrypto.encrypt("") else StringCrypto.encrypt("")))
    }

    private fun resetOptionViews() {
        // Hides every check mark and gives each row the same background colour.
        itemBindings.forEach {
            it.check.visibility = View.INVISIBLE
            it.container.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
        }
    }

    private fun onCloseClick(view: View) {
        // Progress is not saved here; the save in onDestroy covers this exit.
        finish()
    }

    override fun inflateBinding(): EducationActivityKnowledgeParkourAnswerBinding {
        return EducationActivityKnowledgeParkourAnswerBinding.inflate(LayoutInflater.from(this))
    }


    /**
     * Refreshes the model and then writes progress to MMKV, so leaving by any route keeps the
     * latest level.
     */
    override fun onDestroy() {
        super.onDestroy()
        knowledgeViewModel.refresh()
        knowledgeViewModel.saveProgress {
            mmkv.putString(StringCrypto.encrypt(""), it)
        }
    }
    override fun initData() {
        // Sets pendingAction to the finish state before any answer can set success.
        KnowledgeParkourView.pendingAction = KnowledgeParkourView.STATE_FINISH
        initView()
    }
}
