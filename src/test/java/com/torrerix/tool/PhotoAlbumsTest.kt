/*
 * Adds a photo album from the albums screen, reached through the home card's more button. It
 * checks that the new album sits right after the first tile and that a fresh screen still shows
 * it. The list is measured and laid out by hand so its view holders exist before a row can be
 * clicked.
 */
package com.torrerix.tool

import com.torrerix.tool.activity.HappyPhotosActivity
import com.torrerix.tool.databinding.ToolViewHappyPhotoBinding
import com.torrerix.tool.dialog.HappyPhotoAddDialog
import com.torrerix.tool.view.HappyPhotoView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The photo albums by date. */
@RunWith(RobolectricTestRunner::class)
class PhotoAlbumsTest {

    @Test
    fun anAlbumNamedFromTheFirstTileComesAfterItAndIsKept() {
        val page = ToolPage("tool_ledgers_photo_albums")
        ToolViewHappyPhotoBinding.bind(page.view<HappyPhotoView>().getChildAt(0)).more.performClick()
        val albums = page.next() as HappyPhotosActivity
        ShadowLooper.idleMainLooper()
        // the first tile (the "new album" tile) asks for a name; the new album goes right after it
        val list = albums.binding.recycler.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as HappyPhotoAddDialog).getBinding().apply {
            // The surrounding spaces are trimmed, so the album is named Seaside.
            nameEdit.setText("  Seaside  ")
            confirmButton.performClick()
        }
        // Eight albums in order: the first tile, the new one, then the six that were already
        // there.
        val names = listOf("", "Seaside", "", "", "", "", "", "")
        assertEquals(names, albums.photoAdapter.data.map { it.name })
        // a new albums screen reads them back from the store
        assertEquals(names, Robolectric.buildActivity(HappyPhotosActivity::class.java).setup().get().photoAdapter.data.map { it.name })
    }
}
