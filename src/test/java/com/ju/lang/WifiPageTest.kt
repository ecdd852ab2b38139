/*
 * Checks the Wi-Fi page in two ways. Opening it from the funnel ends in a NullPointerException
 * inside the list view-model's init. The list adapter and the password dialog are then driven
 * directly, hosted on a FunnelPage's home activity. The RecyclerView is measured and laid out by
 * hand so its rows exist as children without a real frame, and clicks on those rows and on the
 * dialog's buttons are checked against the callbacks passed in.
 */
package com.ju.lang

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ju.lang.web.page.wifi.adapter.TorreRixWifiListAdapter
import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo
import com.ju.lang.web.page.wifi.dialog.TorreRixWiFiPasswordInputDialog
import com.ju.lang.wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WifiPageTest {

    @Test
    fun wifiButtonOpensTheListWhoseViewModelStopsAtTheHiddenWifiServiceName() {
        // The view-model asks for the Wi-Fi and connectivity services by hidden names (""): there is none.
        val stop = assertThrows(NullPointerException::class.java) { FunnelPage().open("Wi-Fi") }
        // The view-model's frame is found by the suffix of its class name, which pins where the
        // exception arose. first throws when no frame matches, failing the test.
        assertEquals("init", stop.stackTrace.first { it.className.endsWith("TorreRixWifiListViewModel") }.methodName)
    }

    @Test
    fun theConnectedNetworkCannotBeTappedAgainAndALockedOneAsksForANonEmptyPassword() {
        val host = FunnelPage().home
        val tapped = mutableListOf<TorreRixWifiInfo>()
        // A row shows the second argument as a percentage: cafe's 77 is rendered as "77%" further
        // down.
        val home = TorreRixWifiInfo("home", 80, "", true, "", 3)
        val cafe = TorreRixWifiInfo("cafe", 77, "", true, "", 2)
        val adapter = TorreRixWifiListAdapter { tapped += it }
        // The connected entry shares only its name with home, yet home's row ignores taps below.
        // So the adapter does not need the other fields to match.
        adapter.setConnectedInfo(TorreRixWifiInfo("home", 0, "", false, "", 1))
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.findViewById<FrameLayout>(android.R.id.content).addView(list)
        adapter.setList(listOf(home, cafe))
        // measure(0, 0) passes unspecified sizes. Laying out at 1000 by 1000 gives the list room
        // to bind both rows as children.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals("77%", rows[1].findViewById<TextView>(R.id.tv_state).text.toString())
        // Both rows' connect buttons are clicked. Only cafe, the one not connected, reaches the
        // listener.
        rows.forEach { it.findViewById<View>(R.id.iv_connect).performClick() }
        assertEquals(listOf(cafe), tapped)

        val passwords = mutableListOf<String>()
        val dialog = TorreRixWiFiPasswordInputDialog(host, cafe.name) { passwords += it }.apply { show() }
        // With nothing typed, OK keeps the dialog open and a toast is shown instead of calling
        // back.
        dialog.findViewById<View>(R.id.tv_ok)!!.performClick()
        assertTrue(dialog.isShowing)
        assertEquals("", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<AppCompatEditText>(R.id.et_content)!!.setText("secret")
        // Once text is entered, OK dismisses the dialog and passes the password to the callback
        // exactly once.
        dialog.findViewById<View>(R.id.tv_ok)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("secret"), passwords)
    }
}
