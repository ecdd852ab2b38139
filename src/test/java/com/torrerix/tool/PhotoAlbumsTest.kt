package com.torrerix.tool

import com.torrerix.tool.activity.HappyPhotosActivity
import com.torrerix.tool.databinding.ToolActivityHappyPhotoBinding
import com.torrerix.tool.databinding.ToolViewHappyPhotoBinding
import com.torrerix.tool.view.HappyPhotoView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** T9: the photo albums by date. */
@RunWith(RobolectricTestRunner::class)
class PhotoAlbumsTest {

    @Test
    fun moreOpensTheAlbumsWithTheBuiltInOnes() {
        val page = ToolPage("tool_ledgers_photo_albums")
        ToolViewHappyPhotoBinding.bind(page.view<HappyPhotoView>().getChildAt(0)).more.performClick()
        val albums = page.next() as HappyPhotosActivity
        ShadowLooper.idleMainLooper()
        assertEquals(7, ToolActivityHappyPhotoBinding.bind(albums.binding.root).recycler.adapter!!.itemCount)
    }
}
