/*
 * Checks the rules of the error notebook and knowledge parkour view models directly, without any
 * screen. Records are filtered by time windows counted back from a given moment. Records are also
 * stored as JSON in the key-value store, newest first, and can be cleared by way and level or
 * removed by position. The parkour model loads levels from a JSON array, counts hearts for right
 * answers, wraps past the last level, saves and restores its progress through callbacks, and
 * builds the character choices for a level.
 */
package com.torrerix.education

import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeLevelData
import com.torrerix.education.data.MistakesData
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel.FilterTimeMill
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class ErrorBooksRulesTest {

    /**
     * One day in milliseconds, used to place records at whole-day distances from now.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Test
    fun timeWindowsCountBackFromNowAndTodayStartsAtMidnight() {
        // Fixes now at 9:00, so a record 2 hours old falls after midnight and a record 10 hours
        // old falls on the previous day.
        val now = Calendar.getInstance().apply { set(2024, 4, 10, 9, 0, 0) }.timeInMillis
        val notes = listOf(2 * 60 * 60 * 1000L, 10 * 60 * 60 * 1000L, 2 * day, 5 * day, 20 * day, 40 * day).map {
            ErrorNoteBooksData(now - it, ErrorNoteBooksEnum.NATIVE_LOAD)
        }
        val vm = ErrorNoteBooksViewModel()
        fun count(filter: FilterTimeMill) = vm.filter(notes, filter, now).size
        // Traced counts: All keeps all 6 records. Today keeps only the 2-hour record, since the
        // 10-hour one is before midnight. Day3 adds the 10-hour and 2-day records (3). Week adds
        // the 5-day record (4). Mouth adds the 20-day record but not the 40-day one (5).
        assertEquals(listOf(6, 1, 3, 4, 5), listOf(FilterTimeMill.All, FilterTimeMill.Today, FilterTimeMill.Day3, FilterTimeMill.Week, FilterTimeMill.Mouth).map(::count))
    }

    @Test
    fun idiomMistakesFollowTheChosenTimeWindow() {
        val now = System.currentTimeMillis()
        val vm = ErrorNoteBooksViewModel()
        // Three idiom mistakes with timestamps at now, 2 days ago and 40 days ago. All other
        // fields are empty.
        vm.setIdiomErrorNotesData(listOf(now, now - 2 * day, now - 40 * day).map { MistakesData("", "", emptyList(), "", it, 0) })
        val shown = listOf(FilterTimeMill.Mouth, FilterTimeMill.Day3, FilterTimeMill.Today, FilterTimeMill.All).map {
            vm.setFilterTime(it)
            vm.idiomErrorNoteList.value!!.size
        }
        // Each setFilterTime call refilters idiomErrorNoteList at once. Mouth and Day3 both keep
        // now and 2 days ago, Today keeps only now, and All keeps all three.
        assertEquals(listOf(2, 2, 1, 3), shown)
    }

    @Test
    fun recordsAreKeptNewestFirstAndAReplayedLevelsRecordsGo() {
        val context = RuntimeEnvironment.getApplication()
        val vm = ErrorNoteBooksViewModel()
        val key = vm.getNoteKey()
        // Empties the stored list under the note key first, so records from an earlier test cannot
        // leak into this one.
        MmkvManager.getInstance(context).putString(key, "")
        vm.addNote(context, key, ErrorNoteBooksData(1, ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD, level = 3))
        vm.addNote(context, key, ErrorNoteBooksData(2, ErrorNoteBooksEnum.KNOWLEDGE_RUN_GAME_LOAD, level = 3))
        vm.addNote(context, key, ErrorNoteBooksData(3, ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD, level = 4))
        // Drops only the idiom-pick record of level 3. The level-4 idiom-pick record and the
        // knowledge-run record stay.
        vm.clearNote(context, key, ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD, 3)
        vm.removeNote(context, key, 0)
        // New records go to the front, so after the clear the list is [3, 2]. Removing position 0
        // drops record 3, leaving only record 2 serialised with its default remark and image list.
        assertEquals("[{\"recordDate\":2,\"recordWay\":\"KNOWLEDGE_RUN_GAME_LOAD\",\"recordRemark\":\"\",\"imgUrls\":[],\"level\":3}]", vm.getNotesJson(context, key))
    }

    @Test
    fun rightAnswersWinHeartsAndLevelsGoRoundAndAreSavedWithThem() {
        val vm = KnowledgeParkourViewModel()
        vm.loadQuestions("[{\"name\":\"画蛇添足\"},{\"name\":\"守株待兔\"},{\"name\":\"对牛弹琴\"}]")
        // Starts on the last of the three levels (index 2). After one right answer, nextLevel
        // wraps back to index 0.
        vm.setLevelIndex(2)
        vm.onAnswerCorrect()
        vm.nextLevel()
        assertEquals(0, vm.currentLevel.value)
        var saved = ""
        vm.saveProgress { saved = it }

        val again = KnowledgeParkourViewModel()
        // The restored model takes the text written by saveProgress and gets back the one heart
        // won above.
        again.restoreProgress { saved }
        assertEquals(1, again.getHeart().value)
        // clearPartialProgress resets both the level and the hearts to 0.
        again.clearPartialProgress()
        assertEquals(0 to 0, again.currentLevel.value to again.getHeart().value)

        val level = KnowledgeLevelData(name = "画蛇添足")
        // getOptions offers the names of all loaded levels, including the level's own idiom.
        assertEquals(setOf("画蛇添足", "守株待兔", "对牛弹琴"), vm.getOptions(level).map { it.name }.toSet())
        val picks = vm.shuffleAnswers(level)
        // For this idiom the six choices must include 蛇 and 足 and must not offer 画 or 添.
        assertTrue(picks.containsAll(listOf('蛇', '足')) && picks.size == 6 && picks.none { it in "画添" })

        // A photo guess offers the whole idiom and the other characters of one more level's idiom.
        val guess = KnowledgeParkourViewModel()
        guess.loadQuestions("[{\"name\":\"人山人海\"},{\"name\":\"山清水秀\"}]")
        // With two loaded levels, the choices are the four characters of 人山人海 (both 人 kept) plus
        // 清, 水 and 秀. 山 is already among them, giving 7 characters in any order.
        assertEquals("人山人海清水秀".toList().sorted(), guess.buildCharChoices(KnowledgeLevelData(name = "人山人海"), 4, 1).sorted())
    }
}
