/*
 * Runs one level of a character-filling game. The card's image is shown with the first and third
 * characters of its name, and the player taps shuffled answer chips to fill the second and fourth
 * slots. Questions come from an asset loaded into KnowledgeParkourViewModel, and each change of
 * its currentLevel LiveData drives loadLevel. Progress is restored from an MMKV store and written
 * back to it through restoreProgress and saveProgress callbacks, while wrong picks are recorded
 * through ErrorNoteBooksViewModel. One KnowledgeParkourDialog is reused for every verdict, with
 * its texts and button callbacks chosen by the mode extra and by whether the pick was right.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.WordPearAnswerAdapter
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityWordPearBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import com.tencent.mmkv.MMKV
import unnamed.MmkvManager
import unnamed.StringCrypto.encrypt

/**
 * initData must call initView before observeViewModels. initView assigns the lateinit fields and
 * loads the questions, and loadLevel then reads the level list, the dialog and the MMKV store.
 */
class WordPearActivity : BaseActivity<EducationActivityWordPearBinding>() {

    private lateinit var viewData: KnowledgeParkourViewData
    /**
     * Read from the intent with default 0. A wrong pick treats mode 0 differently from every other
     * value, and a right second pick treats mode 1 differently from every other value. Mode 1
     * together with a non-negative savedLevel also makes initView jump to that level.
     */
    private var mode = 0
    private lateinit var mmkv: MMKV
    private lateinit var dialog: KnowledgeParkourDialog

    private val parkourViewModel by viewModels<KnowledgeParkourViewModel>()
    private val errorNoteViewModel by viewModels<ErrorNoteBooksViewModel>()

    /**
     * Intent extra defaulting to -1. It is only passed to removeNote, when the player confirms
     * after a right second pick in mode 1.
     */
    private var levelIndex = -1
    /**
     * Intent extra defaulting to -1. It selects the starting level in mode 1 and is passed to
     * clearNote when a mode-1 player moves on after a right answer.
     */
    private var savedLevel = -1

    // The two characters picked so far: the first fills the second slot, the next one the fourth slot
    private var answerPair = Pair<Char?, Char?>(null, null)


    override fun inflateBinding(): EducationActivityWordPearBinding {
        return EducationActivityWordPearBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        initView()
        observeViewModels()
    }

    private fun initView() {
        // Without the view data nothing can be themed, so a missing extra shows a toast and
        // finishes before any other field is assigned.
        val serializableExtra = intent.getSerializableExtra(encrypt("")) as KnowledgeParkourViewData?
        if (serializableExtra == null) {
            Toast.makeText(this, encrypt(""), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        viewData = serializableExtra

        mode = intent.getIntExtra(encrypt(""), 0)

        levelIndex = intent.getIntExtra(encrypt(""), -1)
        // This store is read once by restoreProgress and written by every saveProgress callback,
        // under the key produced by encrypt.
        mmkv = MmkvManager.instance.getMmkv(this, encrypt(""))

        // A non-blank image URL wins. Otherwise the two colour strings become a top-to-bottom
        // gradient. Color.parseColor throws IllegalArgumentException for a string it cannot parse,
        // so both colours must be valid when no image is given.
        if (!viewData.bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        } else {
            val start = Color.parseColor(viewData.bgColorStart)
            val end = Color.parseColor(viewData.bgColorEnd)
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(start, end)
            )
            binding.root.background = drawable
        }

        val themeColor = Color.parseColor(viewData.themeColor)
        binding.roundCircleView4.setBackgroundColor(themeColor)

        binding.backNav.setOnClickListener { finish() }

        savedLevel = intent.getIntExtra(encrypt(""), -1)

        // A single dialog instance is built once here and reconfigured by loadLevel for every
        // verdict.
        dialog = KnowledgeParkourDialog.Builder(this)
            .setCancelable(true)
            .setViewData(viewData)
            .build()

        // Questions must be loaded before restoreProgress and setLevelIndex so the level list
        // exists. The asset is read whole and decoded as UTF-8 by String(ByteArray), and use
        // closes the stream.
        parkourViewModel.loadQuestions(assets.open(encrypt("")).use { String(it.readBytes()) })
        // The lambda hands the view model the stored progress string, or null when nothing has
        // been saved yet.
        parkourViewModel.restoreProgress { mmkv.getString(encrypt(""), null) }

        // Only mode 1 with a saved level of 0 or more overrides the restored position. For
        // example, savedLevel 3 selects level 3, while -1 keeps whatever restoreProgress set.
        if (mode == 1 && savedLevel >= 0) {
            parkourViewModel.setLevelIndex(savedLevel)
        }
        // Three spans in vertical orientation, since StaggeredGridLayoutManager.VERTICAL is 1.
        binding.answers.setLayoutManager(StaggeredGridLayoutManager(3, 1))
    }

    private fun observeViewModels() {
        // Every new level index re-runs loadLevel, which rebuilds the slots and the answer adapter
        // from scratch.
        parkourViewModel.currentLevel.observe(this) { level ->
            loadLevel(level)
        }
    }

    /**
     * Slots and the picked pair are cleared before the null checks, so a null level or a missing
     * list still leaves an empty board. The card's name must be non-null with at least four
     * characters: indices 0 and 2 are displayed, and 1 and 3 are the expected picks.
     */
    private fun loadLevel(level: Int?) {
        binding.second.text = ""
        binding.fourth.text = ""
        answerPair = Pair(null, null)
        if (level == null || parkourViewModel.getLevelList().value == null) return
        val card = parkourViewModel.getLevelList().value!![level]


        GlideUtils.load(this, binding.img, card.imageUrl)
        val chars = card.name!!.toCharArray().toList()
        binding.first.text = chars[0].toString()
        binding.third.text = chars[2].toString()

        // Each answer pairs a character with its verdict, which is null until tapped and then true
        // or false. This list and clicked are created anew on every call, so a retry through
        // loadLevel starts with no tapped chips.
        val shuffleAnswers = parkourViewModel.shuffleAnswers(card)
        val answers =
            shuffleAnswers.map { Pair(it, null) }
                .toMutableList<Pair<Char, Boolean?>>()
        // Indices of the answers already tapped
        val clicked = mutableListOf<Int>()
        binding.answers.apply {
            // A new adapter is created per load, and its click listener closes over this load's
            // answers, clicked, chars, card and level.
            val wordPearAnswerAdapter = WordPearAnswerAdapter()
            wordPearAnswerAdapter.setList(answers)
            adapter = wordPearAnswerAdapter
            wordPearAnswerAdapter.setOnItemClickListener { _, _, i ->
                if (clicked.contains(i)) return@setOnItemClickListener
                clicked.add(i)

                val (char) = answers[i]
                // After this call the first slot always holds a character, so the branch below
                // runs only once a second pick exists. For a name ABCD, tapping B fills the first
                // slot and is judged in the else branch against B. The next tap fills the second
                // slot and is compared with D.
                addInputChar(char)
                binding.second.text = answerPair.first.toString()
                if (answerPair.first == null || answerPair.second != null) {
                    binding.fourth.text = answerPair.second.toString()
                    // The second pick is right only if it equals the name's fourth character.
                    if (answerPair.second == null || answerPair.second != chars[3]) {

                        // Setting the verdict and resubmitting the list lets the adapter redraw
                        // the chip. The wrong-answer dialog is made cancelable, while the
                        // right-answer one is not.
                        answers[i] = char to false
                        wordPearAnswerAdapter.setList(answers)
                        dialog.show()
                        dialog.setCancelable(true)
                        dialog.reset()
                        dialog.setAvatar(R.drawable.ic_wrong)
                        if (mode == 0) {
                            dialog.setTitle(encrypt(""))
                            dialog.setCancelText(encrypt(""))
                            dialog.setConfirmText(encrypt(""))
                            // In mode 0, cancel drops the level record, saves and files an error
                            // note. Confirm clears only partial progress, saves and reloads the
                            // same level for another try.
                            dialog.setCancelCallback {
                                parkourViewModel.clearLevelRecord()
                                parkourViewModel.saveProgress {
                                    mmkv.putString(encrypt(""), it)
                                }
                                errorNoteViewModel.addNote(
                                    this@WordPearActivity, errorNoteViewModel.getNoteKey(), ErrorNoteBooksData(
                                        System.currentTimeMillis(),
                                        ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                        level = level,
                                        imgUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(card.imageUrl))
                                    )
                                )
                                dialog.dismiss()
                            }
                            dialog.setConfirmCallback {
                                parkourViewModel.clearPartialProgress()
                                parkourViewModel.saveProgress {
                                    mmkv.putString(encrypt(""), it)
                                }
                                loadLevel(level)
                                dialog.dismiss()
                            }
                        } else {
                            // Outside mode 0, cancel only saves progress and confirm reloads the
                            // level. Neither button touches the level record.
                            dialog.setTitle(encrypt(""))
                            dialog.setCancelText(encrypt(""))
                            dialog.setConfirmText(encrypt(""))
                            dialog.setCancelCallback {
                                parkourViewModel.saveProgress {
                                    mmkv.putString(encrypt(""), it)
                                }
                                dialog.dismiss()
                            }
                            dialog.setConfirmCallback {
                                loadLevel(level)
                                dialog.dismiss()
                            }
                        }
                        // This note is filed as soon as the wrong verdict is shown, before either
                        // button is pressed.
                        errorNoteViewModel.addNote(
                            this@WordPearActivity, errorNoteViewModel.getNoteKey(), ErrorNoteBooksData(
                                System.currentTimeMillis(),
                                ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                level = level,
                                imgUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(card.imageUrl))
                            )
                        )
                    } else {
                        // A right second pick completes the word, and the non-cancelable dialog
                        // requires a button press.
                        answers[i] = char to true
                        wordPearAnswerAdapter.setList(answers)
                        dialog.show()
                        dialog.setCancelable(false)
                        dialog.reset()
                        dialog.setAvatar(R.drawable.ic_correct)
                        // In mode 1, cancel advances with nextLevel, saves and clears the note
                        // stored for savedLevel. Confirm removes the note at levelIndex and closes
                        // the activity.
                        if (mode == 1) {
                            dialog.setTitle(encrypt(""))
                            dialog.setCancelText(encrypt(""))
                            dialog.setConfirmText(encrypt(""))
                            dialog.setCancelCallback {
                                parkourViewModel.nextLevel()
                                parkourViewModel.saveProgress {
                                    mmkv.putString(encrypt(""), it)
                                }
                                errorNoteViewModel.clearNote(
                                    this@WordPearActivity,
                                    errorNoteViewModel.getNoteKey(),
                                    ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                    savedLevel
                                )
                                dialog.dismiss()
                            }
                            dialog.setConfirmCallback {
                                with(errorNoteViewModel) {
                                    removeNote(
                                        this@WordPearActivity,
                                        getNoteKey(),
                                        levelIndex
                                    )
                                }
                                finish()
                            }
                        } else {
                            // Other modes pass null as the cancel text and set only a confirm
                            // callback, which clears the level record and saves without changing
                            // the level.
                            dialog.setTitle(encrypt(""))
                            dialog.setCancelText(null)
                            dialog.setConfirmText(encrypt(""))
                            dialog.setConfirmCallback {
                                parkourViewModel.clearLevelRecord()
                                parkourViewModel.saveProgress {
                                    mmkv.putString(encrypt(""), it)
                                }
                                dialog.dismiss()
                            }
                        }

                    }
                } else {
                    // The first pick is checked against the name's second character. In mode 0,
                    // both buttons here file a note as well as the one filed below the branch.
                    if (answerPair.first != chars[1]) {
                        answers[i] = char to false
                        wordPearAnswerAdapter.setList(answers)
                        dialog.show()
                        dialog.setCancelable(true)
                        dialog.reset()
                        dialog.setAvatar(R.drawable.ic_wrong)
                        if (mode == 0) {
                            dialog.setTitle(encrypt(""))
                            dialog.setCancelText(encrypt(""))
                            dialog.setConfirmText(encrypt(""))
                            dialog.setCancelCallback {
                                parkourViewModel.clearLevelRecord()
                                parkourViewModel.saveProgress {
                                    mmkv.putString(encrypt(""), it)
                                }
                                errorNoteViewModel.addNote(
                                    this@WordPearActivity, errorNoteViewModel.getNoteKey(), ErrorNoteBooksData(
                                        System.currentTimeMillis(),
                                        ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                        level = level,
                                        imgUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(card.imageUrl))
                                    )
                                )
                                dialog.dismiss()
                            }
                            dialog.setConfirmCallback {
                                parkourViewModel.clearPartialProgress()
                                parkourViewModel.saveProgress {
                                    mmkv.putString(encrypt(""), it)
                                }
                                errorNoteViewModel.addNote(
                                    this@WordPearActivity, errorNoteViewModel.getNoteKey(), ErrorNoteBooksData(
                                        System.currentTimeMillis(),
                                        ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                        level = level,
                                        imgUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(card.imageUrl))
                                    )
                                )
                                loadLevel(level)
                                dialog.dismiss()
                            }
                        } else {
                            dialog.setTitle(encrypt(""))
                            dialog.setCancelText(encrypt(""))
                            dialog.setConfirmText(encrypt(""))
                            dialog.setCancelCallback {
                                parkourViewModel.saveProgress {
                                    mmkv.putString(encrypt(""), it)
                                }
                                dialog.dismiss()
                            }
                            dialog.setConfirmCallback {
                                loadLevel(level)
                                dialog.dismiss()
                            }
                        }
                        errorNoteViewModel.addNote(
                            this@WordPearActivity, errorNoteViewModel.getNoteKey(), ErrorNoteBooksData(
                                System.currentTimeMillis(),
                                ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                level = level,
                                imgUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(card.imageUrl))
                            )
                        )
                    } else {
                        // A right first pick only marks its chip, and no dialog appears until the
                        // second pick is judged.
                        answers[i] = char to true
                        wordPearAnswerAdapter.setList(answers)
                    }
                }
            }
        }
    }


    /**
     * Fills the first slot when it is empty and otherwise replaces the second slot, so a third tap
     * overwrites the character shown in the fourth slot. A null input while the first slot is
     * empty leaves it empty.
     */
    fun addInputChar(input: Char?) {
        if (answerPair.first == null) {
            answerPair = input to null
        } else {
            answerPair = answerPair.first to input
        }
    }

    /**
     * Progress is saved on every destroy, after stopGame, through the same saveProgress callback
     * and store the dialog buttons use.
     */
    override fun onDestroy() {
        super.onDestroy()
        parkourViewModel.stopGame()
        parkourViewModel.saveProgress { mmkv.putString(encrypt(""), it) }
    }
}
