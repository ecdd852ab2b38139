/*
 * Drives the music view inside a home page against a local server whose answer lists one song,
 * then clicks that song's row. It checks both the stored last-played record and the name the view
 * shows. The release domain is global state, so it is captured when the test object is built and
 * put back after each test.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.hqhbf.HomePage
import com.torrerix.education.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountMusicTest {
    /**
     * Captured per test instance so serverBack can restore whatever the test run changed.
     */
    private val domain = SdkConfig2.releaseDomain

    @After
    fun serverBack() {
        SdkConfig2.releaseDomain = domain
    }

    /**
     * Depth-first walk that collects the receiver and every descendant that is an instance of
     * type, parents before children; a non-matching leaf adds nothing.
     */
    private fun <V : View> View.all(type: Class<V>): List<V> =
        listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
            ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    @Test
    fun musicPlayerListsTheServersSongsAndRemembersTheOnePlayed() {
        val song = """{\"name\":\"Spring\",\"url\":\"http://localhost/spring.mp3\"}"""
        val server = HomePage.server("""{"code":200,"data":{"records":[{"dataItem":"{\"type\":\"Songs\",\"items\":[$song]}"}]}}""")
        val page = HomePage("services")
        val activity = page.home
        val view = page.view<ZhiZhiMusicView>()
        // Polls for up to 10 s. Each pass drains the main looper and gives the background fetch 20
        // ms. It then re-measures and lays out the view at 1080x1920 so the RecyclerView binds its
        // first row. Only rows holding R.id.exp count.
        val end = System.currentTimeMillis() + 10_000
        var rows: List<View> = emptyList()
        while (rows.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            view.measure(1080, 1920)
            view.layout(0, 0, 1080, 1920)
            rows = view.all(RecyclerView::class.java).mapNotNull { it.findViewHolderForAdapterPosition(0)?.itemView }
                .filter { it.findViewById<View>(R.id.exp) != null }
        }
        server.stop(0)
        // If no row appeared within the 10 s, first() fails with NoSuchElementException.
        rows.first().findViewById<View>(R.id.btn).performClick()
        assertEquals("Spring", MusicHistoryStore.getLastPlayed(activity)?.name)
        assertEquals("Spring", view.findViewById<TextView>(R.id.name).text.toString())
    }
}
