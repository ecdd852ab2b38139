/*
 * Exercises the idiom notes page. A type named in the add dialog is written to the store, but the
 * row of types stays as it was. Adding an idiom must fail with a ClassCastException when its
 * screen is built. Adding the accumulation view must fail with a StringIndexOutOfBoundsException.
 */
package com.torrerix.education

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.hqhbf.HomePage
import com.torrerix.component.data.IdiomNoteTypeTitle
import com.torrerix.education.activity.IdiomNoteAddActivity
import com.torrerix.education.view.IdiomNoteView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class IdiomNotesTest {

    @Test
    fun notesTakeANewTypeFromTheirDialogAndAccumulationStopsAtItsHiddenSearchColour() {
        // On a page of its own: its type map goes under the hidden key "" that the daily idioms read as their list.
        val page = HomePage("education_idiom_notes", fresh = true)
        val notes = page.view<IdiomNoteView>()
        val types = notes.findViewById<RecyclerView>(R.id.typeRv)
        // Reads the type row's titles, using null for any item that is not a type title, such as
        // the add tile.
        val titles = { (types.adapter as com.torrerix.education.adapter.IdiomTypeAddAdapter).data.map { (it as? IdiomNoteTypeTitle)?.title } }
        // The type row: the default type (hidden name "") and the "add a type" tile.
        assertEquals(listOf("", null), titles())
        // Waits until the add tile at position 1 has a view holder that can be clicked.
        page.settle { types.findViewHolderForAdapterPosition(1) != null }
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.typeEd).setText("寓言")
        dialog.findViewById<View>(R.id.addSure).performClick()
        // The new type is stored; the view's reload then reads that store as its idiom list (both keys are the
        // hidden ""), which fails, so the row stays as it was.
        assertEquals("{\"\":true,\"寓言\":false}", MmkvManager.getInstance(page.home).getString("", null))
        assertEquals(listOf("", null), titles())
        // Adding an idiom: page data, mode and type go under one hidden key, and the type (a String) wins.
        notes.findViewById<View>(R.id.idiomIvAdd).performClick()
        // The add button only starts an intent. Setting up the activity from that intent is what
        // throws.
        val add = page.started(page.home, IdiomNoteAddActivity::class.java)
        assertThrows(ClassCastException::class.java) { Robolectric.buildActivity(IdiomNoteAddActivity::class.java, add).setup() }
        // The accumulation view stops when it is built, at its search box's hidden text colour.
        assertThrows(StringIndexOutOfBoundsException::class.java) { page.add("com.torrerix.education.view.IdiomAccView", "{\"themeColor\":\"#FF4A90E2\"}") }
    }
}
