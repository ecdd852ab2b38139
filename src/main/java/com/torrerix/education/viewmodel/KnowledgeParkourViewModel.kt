/*
 * Holds the game's state as LiveData for the screen to observe: the game phase, the paused flag,
 * hearts, the level list and the current level index. Levels come from loadQuestions, which parses
 * a JSON list and publishes it. The answer builders draw their wrong choices from that list, so it
 * must be loaded first. Progress is stored as a JSON object of level and heart through reader and
 * writer functions the caller supplies.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.KnowledgeLevelData

/**
 * The knowledge-parkour game: the runner's state, the hearts won by right answers, the levels (a picture and its
 * word each) and the level reached, which is kept as progress text by the caller's store.
 */
class KnowledgeParkourViewModel : ViewModel() {

    enum class GameState { START, RESUME, STOP }

    /**
     * Its field names are the keys of the stored progress JSON.
     */
    private data class Progress(val level: Int, val heart: Int)

    private val gameState = MutableLiveData<GameState>()
    private val heart = MutableLiveData(0)
    private val paused = MutableLiveData(false)
    private val levelList = MutableLiveData<List<KnowledgeLevelData>>()
    /**
     * Kept beside levelList so that refresh and the choice builders use the loaded list directly.
     */
    private var levels: List<KnowledgeLevelData> = emptyList()
    private val level = MutableLiveData(0)

    /** The level reached; it changes as levels are won, lost or picked. */
    val currentLevel: LiveData<Int> = level

    fun getGameState(): LiveData<GameState> = gameState

    fun getHeart(): LiveData<Int> = heart

    fun getPausedState(): LiveData<Boolean> = paused

    fun getLevelList(): LiveData<List<KnowledgeLevelData>> = levelList

    fun loadQuestions(json: String) {
        levels = Gson().fromJson(json, object : TypeToken<List<KnowledgeLevelData>>() {}.type)
        levelList.value = levels
    }

    fun restoreProgress(reader: () -> String?) {
        // A null read leaves the level and the hearts as they are.
        reader()?.let { Gson().fromJson(it, Progress::class.java) }?.let {
            level.value = it.level
            heart.value = it.heart
        }
    }

    fun saveProgress(writer: (String) -> Unit) {
        // Unset values are saved as 0.
        writer(Gson().toJson(Progress(level.value ?: 0, heart.value ?: 0)))
    }

    fun startGame() {
        // Starting or resuming also lifts a pause.
        paused.value = false
        gameState.value = GameState.START
    }

    fun resumeGame() {
        paused.value = false
        gameState.value = GameState.RESUME
    }

    fun stopGame() {
        gameState.value = GameState.STOP
    }

    /** Holds the answers back (after one was picked) until the level list is shown again. */
    fun pause() {
        paused.value = true
    }

    fun onAnswerCorrect() {
        heart.value = (heart.value ?: 0) + 1
    }

    /** Moves on to the next level; after the last one the game starts over at the first. */
    fun nextLevel() {
        // The index wraps: with 5 levels, level 4 goes to 0. With no levels loaded it stays at 0.
        level.value = if (levels.isEmpty()) 0 else ((level.value ?: 0) + 1) % levels.size
    }

    fun setLevelIndex(index: Int) {
        level.value = index
    }

    /** A lost game: the level record starts over at the first level. */
    fun clearLevelRecord() {
        level.value = 0
    }

    /** Drops what the current run won (its hearts) and keeps the level reached. */
    fun clearPartialProgress() {
        heart.value = 0
    }

    /** Shows the levels again and lets answers be picked. */
    fun refresh() {
        paused.value = false
        // Publishing the same list again lets observers redraw it.
        levelList.value = levels
    }

    /** The answer choices of [level]: its word and up to three other levels' words, in random order. */
    fun getOptions(level: KnowledgeLevelData): List<KnowledgeLevelData> =
        (levels.filter { it.name != level.name }.distinctBy { it.name }.shuffled().take(3) + level).shuffled()

    /**
     * The characters to pick from for an idiom whose second and fourth characters are to be found: those two and
     * four characters of other levels' idioms, in random order.
     */
    fun shuffleAnswers(level: KnowledgeLevelData): List<Char> {
        // Requires a word of at least four characters, or the indexing throws. For ABCD the
        // answers are B and D.
        val answer = listOf(level.name[1], level.name[3])
        // Fillers exclude every character of this level's word, so no filler can duplicate an
        // answer. Fewer than four are taken when the other words run short.
        val others = levels.flatMap { it.name.toList() }.filter { it !in level.name }.distinct().shuffled().take(4)
        return (answer + others).shuffled()
    }

    /**
     * The characters to pick from for a word to be found whole: its first [count] characters and those of [others]
     * other levels' words, in random order.
     */
    fun buildCharChoices(level: KnowledgeLevelData, count: Int, others: Int): List<Char> {
        val answer = level.name.take(count).toList()
        // Fillers exclude the answer characters and repeats, while repeats within the answer are
        // kept. Word ABC with count 3 and two other words, BCD and EFA, gives fillers D, E and F,
        // six choices in all.
        val extra = levels.filter { it.name != level.name }.shuffled().take(others).flatMap { it.name.toList() }
        return (answer + extra.filter { it !in answer }.distinct()).shuffled()
    }
}
