/*
 * Exercises two stores: FootprintStore's lists and per-item ratings, and SensorDataStore's sensor
 * filter rules, which are kept as Gson-shaped data through MmkvManager.
 */
package unnamed

import android.app.Application
import com.google.gson.Gson
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.data.SensorFilterData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServicesStorageTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun footprintListsKeepNewestFirstWithoutDuplicates() {
        // The list key and the separator are hidden strings (all ""), so the code behaves as written: every
        // list shares one entry and the entries are joined with nothing, which keeps one-letter entries apart.
        FootprintStore.addEaten(app, "a")
        FootprintStore.addEaten(app, "b")
        // Adding "a" a second time moves it to the front instead of keeping a second copy.
        FootprintStore.addEaten(app, "a")
        assertEquals(listOf("b", "a"), FootprintStore.getEatenList(app).filter { it.isNotEmpty() })
        FootprintStore.removeEaten(app, "b")
        // The lists share one entry, so removing "b" through the eaten list is also seen in the
        // want list.
        assertEquals(listOf("a"), FootprintStore.getWantList(app).filter { it.isNotEmpty() })
        // The rating is keyed by the item id "x" and returns the stored float exactly.
        FootprintStore.setFootRating("x", app, 4.5f)
        assertEquals(4.5f, FootprintStore.getFootRating("x", app), 0f)
    }

    @Test
    fun sensorFilterRulesSurviveAStoreAndClear() {
        // Both initialisations come before the first SensorDataStore call.
        GameBusinessSdk.init(app, "1", "p", "c")
        MmkvManager.getInstance(app)
        // The JSON maps the event name "ev" to a list of rules, here one rule with userInitDays 2.
        val data = Gson().fromJson("""{"map":{"ev":[{"userInitDays":2}]}}""", SensorFilterData.Data::class.java)
        SensorDataStore.setSensorFilterData(data)
        assertEquals(2, SensorDataStore.getSensorFilterData()!!.map!!["ev"]!![0].userInitDays)
        // Storing null clears the rules, so the next read gives null rather than the previous
        // value.
        SensorDataStore.setSensorFilterData(null)
        assertNull(SensorDataStore.getSensorFilterData())
    }
}
