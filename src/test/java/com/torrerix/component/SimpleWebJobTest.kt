/*
 * Follows the component page's Web page link through the router, then starts the web screen
 * directly with an address extra. The first half checks which activity the link starts and which
 * fragment that screen ends up showing. The second half checks that the web view loads the address
 * it was given.
 */
package com.torrerix.component

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.activity.SimpleWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SimpleWebJobTest {

    private val url = "x://com.torrerix.component.activity.SimpleWebActivity?=http://localhost:18080/"

    @Test
    fun pageLinkToTheWebScreenEndsOnAnEmptyPageAndTheScreenLoadsItsAddress() {
        val home = openComponentPage()
        // single requires exactly one TextView labelled Web page anywhere in the tree.
        home.window.decorView.findAll<TextView>().single { it.text == "Web page" }.performClick()

        // every scheme is the hidden "", so the router opens the home screen with the link as a page, and an
        // activity is no page: the page shown is an empty fragment
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ComponentTabActivity::class.java.name, started.component!!.className)
        // The started intent is replayed into a new tab activity, which must end with exactly one
        // fragment whose class is the plain Fragment.
        val page = Robolectric.buildActivity(ComponentTabActivity::class.java, started).setup().get()
        assertEquals(Fragment::class.java, page.supportFragmentManager.fragments.single().javaClass)

        // the screen itself, as the router's by-name branch would start it (the query under the hidden key)
        val web = Robolectric.buildActivity(SimpleWebActivity::class.java,
            Intent(home, SimpleWebActivity::class.java).putExtra("", "http://localhost:18080/")).setup().get()
        // lastLoadedUrl is Robolectric's record of the web view's last load call, so no real page
        // is fetched.
        assertEquals("http://localhost:18080/", shadowOf(web.binding.webView).lastLoadedUrl)
    }
}
