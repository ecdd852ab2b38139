/*
 * Opens the idiom dictionary on the idioms page and checks which idioms it lists. Its search
 * screen must fail with a JsonSyntaxException when built, and its detail screen with a
 * StringIndexOutOfBoundsException. Each screen is built by Robolectric from the intent the page
 * started.
 */
package com.torrerix.education

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonSyntaxException
import com.torrerix.education.activity.IdiomDetailActivity
import com.torrerix.education.activity.IdiomSearchActivity
import com.torrerix.education.adapter.IdiomStoreAdapter
import com.torrerix.education.view.IdiomStoreView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdiomDictionaryTest {

    @Test
    fun dictionaryListsCompleteIdiomsAndItsScreensStopAtTheHiddenExtraKeys() {
        val page = IdiomsPage()
        val store = page.view<IdiomStoreView>()
        // The list is read from the dictionary's adapter as the view was built, with no further
        // loading.
        val list = store.findViewById<RecyclerView>(R.id.idiom_recycler).adapter as IdiomStoreAdapter
        // The sixth idiom of the page has no source and no example: only the five complete ones are listed.
        assertEquals(listOf("画蛇添足", "守株待兔", "亡羊补牢", "对牛弹琴", "一心一意"), list.data.map { it.name })

        // The search screen gets keyword, list and page data under one hidden key (""): the page data wins,
        // and it cannot be read as the idiom list.
        store.findViewById<View>(R.id.idiom_search).performClick()
        // page.started hands back the intent of the activity just started. It is then built and
        // set up here, so that its onCreate runs.
        val search = page.started(page.home, IdiomSearchActivity::class.java)
        assertThrows(JsonSyntaxException::class.java) { Robolectric.buildActivity(IdiomSearchActivity::class.java, search).setup() }

        // Likewise the detail screen reads the page data as the idiom, whose name is then empty.
        list.getOnItemClickListener()!!.onItemClick(list, store, 0)
        val detail = page.started(page.home, IdiomDetailActivity::class.java)
        assertThrows(StringIndexOutOfBoundsException::class.java) { Robolectric.buildActivity(IdiomDetailActivity::class.java, detail).setup() }
    }
}
