/*
 * Taps start on the random-city box and waits until the city label shows a name from
 * CityNameData.cityList. It then taps the foreign switch and waits for a name from foreignList.
 * Each settle is given the same condition that the following assert checks, so the wait can end as
 * soon as a picked city is shown.
 */
package com.torrerix.tool

import com.torrerix.tool.data.CityNameData
import com.torrerix.tool.databinding.ToolViewBlindBoxBinding
import com.torrerix.tool.view.BlindBoxView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The random-city box on the home page. */
@RunWith(RobolectricTestRunner::class)
class RandomCityTest {

    @Test
    fun startShowsHomeCitiesAndTheSwitchTurnsToCitiesAbroad() {
        val page = ToolPage("tool_cards")
        val binding: ToolViewBlindBoxBinding = page.view<BlindBoxView>().binding
        binding.start.performClick() // its three labels are one hidden value: the first branch, start, runs
        page.settle { binding.city.text.toString() in CityNameData.cityList }
        assertTrue(binding.city.text.toString() in CityNameData.cityList)

        binding.changeForeign.performClick()
        page.settle { binding.city.text.toString() in CityNameData.foreignList }
        assertTrue(binding.city.text.toString() in CityNameData.foreignList)
    }
}
