/*
 * Hosts a picture quiz in which the player fills the second and fourth characters of a
 * four-character idiom by tapping characters in a shuffled grid. The host must call setDataJson
 * before initView, because initGame reads gameData for styling and the dialog. initGame opens the
 * MMKV store, loads the questions from an asset and restores saved progress. observeViewModel then
 * redraws the board whenever currentLevel changes. Each tap goes through recordInput into
 * answerPair and is judged in onAnswerClicked, which marks the tile, shows the result dialog, and
 * may save progress to MMKV or add an error-notebook entry.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.WordPearAnswerAdapter
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeLevelData
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationViewWordPearBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import com.tencent.mmkv.MMKV
import unnamed.MmkvManager
import unnamed.StringCrypto

class WordPearView : JsonBaseView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Inflated lazily on first access; initView attaches its root to this view before initGame
     * touches any child.
     */
    private val binding by lazy {
        EducationViewWordPearBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Both view models are scoped to the hosting activity, so they share state with anything else
     * in that activity that asks for the same types.
     */
    private val viewModel by activity.viewModels<KnowledgeParkourViewModel>()
    private val noteViewModel by activity.viewModels<ErrorNoteBooksViewModel>()
    private lateinit var gameData: KnowledgeParkourViewData

    private lateinit var mmkv: MMKV
    /**
     * Level requested by the launching intent; stays -1 when the extra is absent, and only then is
     * ignored.
     */
    private var levelIndex: Int = -1
    /**
     * Holds the player's picks for the current board: first is the second-character pick, second
     * is the fourth-character pick; null means not picked yet.
     */
    private var answerPair: Pair<Char?, Char?> = Pair(null, null)
    /**
     * Selects the ruleset: 1 plays a single requested level and closes the activity after a
     * correct answer; any other value runs the level-by-level flow (0 is the value checked).
     */
    private var gameType: Int = 0
    private lateinit var dialog: KnowledgeParkourDialog

    /**
     * Must run after setDataJson, or reading the lateinit gameData throws. Questions are loaded
     * before progress is restored, and both happen before setLevelIndex, so a requested level
     * overrides the restored one.
     */
    private fun initGame() {
        mmkv = MmkvManager.getInstance(
            context,
            StringCrypto.encrypt("")
        )

        // A background image URL wins; only a null or blank URL falls back to the two-colour
        // gradient.
        if (!gameData.bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(
                gameData.bgImgUrl,
                binding.root
            )
        } else {
            // bgColorStart and bgColorEnd must be strings Color.parseColor accepts, such as
            // "#RRGGBB"; otherwise it throws IllegalArgumentException.
            binding.root.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor(gameData.bgColorStart),
                    Color.parseColor(gameData.bgColorEnd)
                )
            )
        }

        binding.roundCircleView4.setBackgroundColor(Color.parseColor(gameData.themeColor))

        binding.backNav.setOnClickListener {
            onBackClick(it)
        }

        // Returns -1 when the launching intent carries no such extra.
        levelIndex = activity.intent.getIntExtra(
            StringCrypto.encrypt(""), -1
        )
        dialog = KnowledgeParkourDialog.Builder(context)
            .setCancelable(true)
            .setViewData(gameData)
            .build()

        // Reads the whole asset as UTF-8 text; use closes the stream even if reading fails.
        viewModel.loadQuestions(
            context.assets.open(StringCrypto.encrypt("")).use {
                it.readBytes().toString(Charsets.UTF_8)
            }
        )

        // The lambda returns the saved progress string, or null when nothing has been stored yet.
        viewModel.restoreProgress {
            mmkv.getString(StringCrypto.encrypt(""), null)
        }

        // Only mode 1 jumps to a level from the intent; a negative index keeps the restored
        // position.
        if (gameType == 1 && levelIndex >= 0) {
            viewModel.setLevelIndex(levelIndex)
        }

        // Lays the answer tiles out in three columns that scroll vertically.
        binding.answers.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Rebuilds the board for one level. The blanks and answerPair are cleared first, even when
     * level or the list is null, so every board starts with no picks.
     */
    private fun displayGameData(level: Int?) {
        binding.second.text = ""
        binding.fourth.text = ""
        answerPair = Pair(null, null)
        // If the list has not been loaded yet, only the cleared blanks remain and no tiles are
        // shown.
        val data = viewModel.getLevelList().value
        if (level != null && data != null) {
            // Throws IndexOutOfBoundsException if level is outside the loaded list.
            val item = data[level]
            GlideUtils.loadImage(
                context,
                binding.img,
                item.imageUrl
            )
            // The name must have at least four characters: indexes 0 and 2 are shown as hints, and
            // onAnswerClicked compares picks against indexes 1 and 3.
            val chars = item.name.toCharArray().toList()
            binding.first.text = chars[0].toString()
            binding.third.text = chars[2].toString()
            // Each tile starts as (character, null). onAnswerClicked later sets the flag to true
            // for a correct pick and false for a wrong one, and the adapter is given the updated
            // list.
            val shuffleChars = viewModel.shuffleAnswers(item).map {
                Pair<Char, Boolean?>(it, null)
            }.toMutableList()
            // Positions already tapped on this board; a new list is made on each redraw, so
            // redrawing makes every tile tappable again.
            val selected = mutableListOf<Int>()
            binding.answers.adapter = WordPearAnswerAdapter().also { adapter ->
                adapter.setList(
                    shuffleChars
                )
                adapter.setOnItemClickListener { _, _, position ->
                    onAnswerClicked(selected, shuffleChars, chars, adapter, level, item, position)
                }
            }
        }
    }

    /**
     * Judges one tap. Example for a name ABCD: the first tap X gives (X, null), which takes the
     * branch that checks X against B. The second tap Y gives (X, Y), which takes the branch that
     * checks Y against D. Any later tap replaces only the fourth pick and is checked against D
     * again.
     */
    private fun onAnswerClicked(
        selected: MutableList<Int>,
        shuffleChars: MutableList<Pair<Char, Boolean?>>,
        chars: List<Char>,
        adapter: WordPearAnswerAdapter,
        level: Int?,
        item: KnowledgeLevelData,
        position: Int
    ) {
        // Each answer can only be picked once
        if (selected.contains(position)) return
        selected.add(position)
        val char = shuffleChars[position].first
        // Must come before the branch test, which reads the updated answerPair.
        recordInput(char)
        binding.second.text = answerPair.first.toString()
        // The first pick must match the idiom's second character, the next one its fourth
        if (answerPair.first == null || answerPair.second != null) {
            // At this point the fourth pick is set, so it is shown in the fourth blank before
            // being compared.
            binding.fourth.text = answerPair.second.toString()
            if (answerPair.second != chars[3]) {
                shuffleChars[position] = Pair(char, false)
                adapter.setList(shuffleChars)

                // The dialog is shown first, then reset and reconfigured, so no text or callback
                // from the previous result carries over.
                dialog.show()
                dialog.setCancelable(true)
                dialog.reset()
                dialog.setAvatar(R.drawable.ic_wrong)
                // In mode 0 both buttons save progress and add an error-notebook entry for this
                // level's image. Cancel clears the level record; confirm moves to the next level.
                if (gameType == 0) {
                    dialog.setTitle(StringCrypto.encrypt(""))
                    dialog.setCancelText(StringCrypto.encrypt(""))
                    dialog.setConfirmText(StringCrypto.encrypt(""))
                    dialog.setCancelCallback {
                        viewModel.clearLevelRecord()
                        viewModel.saveProgress { output ->
                            mmkv.putString(
                                StringCrypto.encrypt(""),
                                output
                            )
                        }
                        noteViewModel.addNote(
                            dialog.context,
                            noteViewModel.getNoteKey(),
                            ErrorNoteBooksData(
                                System.currentTimeMillis(),
                                ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                level = level!!,
                                imgUrls = mutableListOf(
                                    ErrorNoteBooksData.NotesUrls(item.imageUrl)
                                )
                            )
                        )
                        dialog.dismiss()
                    }
                    dialog.setConfirmCallback {
                        viewModel.nextLevel()
                        viewModel.saveProgress { output ->
                            mmkv.putString(
                                StringCrypto.encrypt(""),
                                output
                            )
                        }
                        noteViewModel.addNote(
                            dialog.context,
                            noteViewModel.getNoteKey(),
                            ErrorNoteBooksData(
                                System.currentTimeMillis(),
                                ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                level = level!!,
                                imgUrls = mutableListOf(
                                    ErrorNoteBooksData.NotesUrls(item.imageUrl)
                                )
                            )
                        )
                        // Redraws using the level index captured when this board was built.
                        displayGameData(level)
                        dialog.dismiss()
                    }
                } else {
                    dialog.setTitle(StringCrypto.encrypt(""))
                    dialog.setCancelText(StringCrypto.encrypt(""))
                    dialog.setConfirmText(StringCrypto.encrypt(""))
                    dialog.setCancelCallback {
                        dialog.dismiss()
                    }
                    // In mode 1 a wrong answer saves nothing: cancel closes the dialog, and
                    // confirm redraws the same level so the player can try again.
                    dialog.setConfirmCallback {
                        displayGameData(level)
                        dialog.dismiss()
                    }
                }
            } else {
                // The fourth pick is correct. The first pick was already accepted on the earlier
                // tap, so the board is complete.
                shuffleChars[position] = Pair(char, true)
                adapter.setList(shuffleChars)
                dialog.show()
                // A correct result cannot be dismissed by tapping outside; the player must use a
                // button.
                dialog.setCancelable(false)
                dialog.reset()
                dialog.setAvatar(R.drawable.ic_correct)
                if (gameType == 1) {
                    dialog.setTitle(StringCrypto.encrypt(""))
                    dialog.setCancelText(StringCrypto.encrypt(""))
                    dialog.setConfirmText(StringCrypto.encrypt(""))
                    dialog.setCancelCallback {
                        activity.finish()
                    }
                    dialog.setConfirmCallback {
                        // In mode 1 the confirm button removes an entry from the error notebook
                        // under the current note key, then closes the activity.
                        noteViewModel.removeNote(
                            dialog.context,
                            noteViewModel.getNoteKey(),
                            position
                        )
                        activity.finish()
                    }
                } else {
                    dialog.setTitle(StringCrypto.encrypt(""))
                    // A null cancel text leaves only the confirm button for mode 0; confirm clears
                    // the level record and saves progress.
                    dialog.setCancelText(null)
                    dialog.setConfirmText(StringCrypto.encrypt(""))
                    dialog.setConfirmCallback {
                        viewModel.clearLevelRecord()
                        viewModel.saveProgress { output ->
                            mmkv.putString(
                                StringCrypto.encrypt(""),
                                output
                            )
                        }
                        dialog.dismiss()
                    }
                }
            }
        } else {
            // This branch handles the first pick, which must match index 1 of the name.
            if (answerPair.first != chars[1]) {
                shuffleChars[position] = Pair(char, false)
                adapter.setList(shuffleChars)

                dialog.show()
                dialog.setCancelable(true)
                dialog.reset()
                dialog.setAvatar(R.drawable.ic_wrong)
                if (gameType == 0) {
                    dialog.setTitle(StringCrypto.encrypt(""))
                    dialog.setCancelText(StringCrypto.encrypt(""))
                    dialog.setConfirmText(StringCrypto.encrypt(""))
                    dialog.setCancelCallback {
                        viewModel.clearLevelRecord()
                        viewModel.saveProgress { output ->
                            mmkv.putString(
                                StringCrypto.encrypt(""),
                                output
                            )
                        }
                        noteViewModel.addNote(
                            dialog.context,
                            noteViewModel.getNoteKey(),
                            ErrorNoteBooksData(
                                System.currentTimeMillis(),
                                ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                level = level!!,
                                imgUrls = mutableListOf(
                                    ErrorNoteBooksData.NotesUrls(item.imageUrl)
                                )
                            )
                        )
                        dialog.dismiss()
                    }
                    dialog.setConfirmCallback {
                        viewModel.nextLevel()
                        viewModel.saveProgress { output ->
                            mmkv.putString(
                                StringCrypto.encrypt(""),
                                output
                            )
                        }
                        noteViewModel.addNote(
                            dialog.context,
                            noteViewModel.getNoteKey(),
                            ErrorNoteBooksData(
                                System.currentTimeMillis(),
                                ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                level = level!!,
                                imgUrls = mutableListOf(
                                    ErrorNoteBooksData.NotesUrls(item.imageUrl)
                                )
                            )
                        )
                        displayGameData(level)
                        dialog.dismiss()
                    }
                } else {
                    dialog.setTitle(StringCrypto.encrypt(""))
                    dialog.setCancelText(StringCrypto.encrypt(""))
                    dialog.setConfirmText(StringCrypto.encrypt(""))
                    dialog.setCancelCallback {
                        dialog.dismiss()
                    }
                    dialog.setConfirmCallback {
                        displayGameData(level)
                        dialog.dismiss()
                    }
                }
            } else {
                // A correct first pick shows no dialog; the board waits for the fourth-character
                // pick.
                shuffleChars[position] = Pair(char, true)
                adapter.setList(shuffleChars)
            }
        }
    }

    /**
     * Stops the game before saving, so the saved progress reflects the stopped state when the view
     * leaves the window.
     */
    override fun onDetach() {
        viewModel.stopGame()
        viewModel.saveProgress {
            mmkv.putString(StringCrypto.encrypt(""), it)
        }
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    /**
     * Parses the JSON into KnowledgeParkourViewData with Gson; malformed JSON makes Gson throw.
     */
    override fun setDataJson(dataJson: String) {
        gameData = Gson().fromJson(
            dataJson,
            KnowledgeParkourViewData::class.java
        )
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Order matters: the root must be attached before setup, and the observer is registered last
     * so it receives the level that setup restored or set.
     */
    override fun initView() {
        addView(binding.root)
        initGame()
        observeViewModel()
    }

    /**
     * The observer is tied to this view as lifecycle owner; each emitted level index redraws the
     * whole board.
     */
    private fun observeViewModel() {
        viewModel.currentLevel.observe(this) {
            displayGameData(it)
        }
    }

    private fun onBackClick(view: View) {
        activity.finish()
    }

    /**
     * Fills the first free slot. Once the first slot is set, each new input overwrites only the
     * second, so the first pick stays fixed until displayGameData resets the pair.
     */
    fun recordInput(input: Char?) {
        answerPair = when {
            answerPair.first == null -> {
                Pair(input, null)
            }

            else -> {
                Pair(answerPair.first, input)
            }
        }
    }
}
