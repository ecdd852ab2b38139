package com.torrerix.component

import com.blankj.utilcode.util.ReflectUtils
import com.pelnoza.hqhbf.HomePage
import com.torrerix.component.databinding.ComponentCleverSmartSayingViewBinding
import com.torrerix.component.databinding.ComponentViewBannerTurnBinding
import com.torrerix.component.view.BannerTurnView
import com.torrerix.component.view.ChestCrashView
import com.torrerix.component.view.CleverSmartSayingView
import com.torrerix.component.view.EverydayWorkView
import com.torrerix.component.view.FloatingRedPacketView
import com.torrerix.component.view.GameTimeView
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.SignInView
import com.torrerix.component.view.StepPointGameView
import com.torrerix.component.view.TopPayoutsView
import com.torrerix.education.ExamsPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContentViewsJobTest {

    @Test
    fun bannerArrowsTurnPagesAndThePictureStripStopsAtItsHiddenTitleColour() {
        val home = openComponentPage()
        val banner = ComponentViewBannerTurnBinding.bind(home.window.decorView.find<BannerTurnView>().getChildAt(0))
        val first = banner.banner.currentItem
        banner.up.performClick()
        assertEquals(first + 1, banner.banner.currentItem)
        banner.back.performClick()
        assertEquals(first, banner.banner.currentItem)

        // the picture strip parses its title colour from a hidden string when it is shown
        assertThrows(StringIndexOutOfBoundsException::class.java) { selectTab(home, "component_strip") }
    }

    @Test
    fun sayingsTakeThePageColoursAndTurnOnTap() {
        // the data service at the base-URL setting answers two sayings: the first is shown, a tap turns to the next,
        // and after the last it starts over
        val service = ExamsPage.dataService("{\"idiom\":\"画蛇添足\"}", "{\"idiom\":\"守株待兔\"}")
        try {
            val home = openComponentPage("component_sayings")
            val b = ComponentCleverSmartSayingViewBinding.bind(home.window.decorView.find<CleverSmartSayingView>().getChildAt(0))
            val shown = { b.sayingTopTitleText.text.toString() }
            HomePage.settle(Duration.ZERO) { shown().isNotEmpty() }
            assertEquals("画蛇添足", shown())
            b.sayingControl.performClick()
            assertEquals("守株待兔", shown())
            b.sayingControl.performClick()
            assertEquals("画蛇添足", shown())
            assertEquals(listOf(0xFF3366CC.toInt(), 0xFF3366CC.toInt()),
                listOf(b.sayingTopTitleText.currentTextColor, b.sayingControl.currentTextColor))
        } finally {
            service.stop(0)
        }
    }

    @Test
    fun sayingsStartOverWhenTheKeptPlaceIsPastAShorterList() {
        // the place reached among three sayings is kept when the page is left; back on it the service answers one
        var service = ExamsPage.dataService("{\"idiom\":\"画蛇添足\"}", "{\"idiom\":\"守株待兔\"}", "{\"idiom\":\"亡羊补牢\"}")
        try {
            val home = openComponentPage("component_sayings")
            val b = { ComponentCleverSmartSayingViewBinding.bind(home.window.decorView.find<CleverSmartSayingView>().getChildAt(0)) }
            HomePage.settle(Duration.ZERO) { b().sayingTopTitleText.text.isNotEmpty() }
            repeat(2) { b().sayingControl.performClick() }
            assertEquals("亡羊补牢", b().sayingTopTitleText.text.toString())
            service.stop(0)
            selectTab(home, "component_quiz")
            service = ExamsPage.dataService("{\"idiom\":\"守株待兔\"}")
            selectTab(home, "component_sayings")
            HomePage.settle(Duration.ZERO) { b().sayingTopTitleText.text.isNotEmpty() }
            assertEquals("守株待兔", b().sayingTopTitleText.text.toString())
        } finally {
            service.stop(0)
        }
    }

    @Test
    fun pageFragmentsNamedByHiddenClassNamesAreNotAdded() {
        val home = openComponentPage()
        val hosts = listOf(EverydayWorkView::class.java, GameTimeView::class.java, SignInView::class.java,
            StepPointGameView::class.java, TopPayoutsView::class.java, FloatingRedPacketView::class.java, ChestCrashView::class.java)
            .map { type -> home.window.decorView.findAll<JsonBaseView>().single { type.isInstance(it) } }
        assertEquals(List(hosts.size) { 0 }, hosts.map { it.childCount })
        assertEquals(0, hosts.first().getHostFragment().childFragmentManager.fragments.size)
        // the steps view has no guard: the hidden class name fails as soon as it is shown
        assertThrows(ReflectUtils.ReflectException::class.java) { selectTab(home, "component_steps") }
    }
}
