/*
 * Exercises the drink and BMI views on the component page. The store is emptied before each test,
 * so counts and totals start from nothing. The drink test taps a cup, changes the plan through its
 * dialog, opens the history screen and finally leaves the tab. The BMI test enters a height and
 * then a weight.
 */
package com.torrerix.component

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonSyntaxException
import com.torrerix.component.activity.WalkEasilyDrinkActivity
import com.torrerix.component.databinding.ComponentWalkEasilyDrinkViewBinding
import com.torrerix.component.databinding.ComponentWalkEasilyMbiViewBinding
import com.torrerix.component.databinding.WalkEasilyDrinkChangePlanDialogBinding
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.view.WalkEasilyBMIView
import com.torrerix.component.view.WalkEasilyDrinkView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class WalkEasilyJobTest {

    @Before
    fun emptyStore() = MmkvManager.getInstance(RuntimeEnvironment.getApplication()).clearAll()

    @Test
    fun cupsCountTheDrinkPlanChangesAndHistoryOpens() {
        val home = openComponentPage("component_drink")
        val view = home.window.decorView.find<WalkEasilyDrinkView>()
        val binding = ComponentWalkEasilyDrinkViewBinding.bind(view.getChildAt(0))
        // The list holds one item per cup of the plan: 6 items for a 1200 ml target.
        assertEquals(6, binding.drinkRecycler.adapter!!.itemCount)

        binding.drinkRecycler.getChildAt(0).performClick()
        // One tap records a single 200 ml cup against the 1200 ml target, since 1200 / 6 = 200.
        assertEquals("200/1200", binding.drinkHave.text.toString())

        binding.drinkChangePlan.performClick()
        val dialog = ShadowDialog.getLatestDialog() as BaseDialog<*>
        val plan = dialog.binding as WalkEasilyDrinkChangePlanDialogBinding
        // From 6 cups of 200 ml, cup plus gives 7 and ml plus adds one 50 ml step to give 250. The
        // new target is 7 × 250 = 1750 ml, and the intake shown resets to 0.
        plan.changePlanCupPlus.performClick()
        plan.changePlanMlPlus.performClick()
        plan.changePlanContainer.performClick()
        assertEquals("0/1750", binding.drinkHave.text.toString())
        assertEquals(7, binding.drinkRecycler.adapter!!.itemCount)

        binding.drinkHistory.performClick()
        // nextStartedActivity takes the next queued start off the home activity's shadow.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(WalkEasilyDrinkActivity::class.java.name, started.component!!.className)
        // the history screen's calendar cells take their colours from hidden strings: it stops at drawing the first cell
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(WalkEasilyDrinkActivity::class.java, started).setup()
        }
        // leaving the page saves the day's total: all values share the hidden key, so the day map is read back
        // from the date string saved last and cannot be parsed
        assertThrows(JsonSyntaxException::class.java) { selectTab(home, "component") }
    }

    @Test
    fun bmiStopsAtTheHiddenColourOfItsBand() {
        val home = openComponentPage()
        val view = home.window.decorView.find<WalkEasilyBMIView>()
        val binding = ComponentWalkEasilyMbiViewBinding.bind(view.getChildAt(0))
        binding.walkBmiHeight.setText("170")
        assertEquals("170", binding.walkBmiHeight.text.toString())
        // Setting the height alone raises nothing; setting the weight is the step expected to
        // throw while the band is worked out.
        assertThrows(StringIndexOutOfBoundsException::class.java) { binding.walkBmiWeight.setText("65") }
    }
}
